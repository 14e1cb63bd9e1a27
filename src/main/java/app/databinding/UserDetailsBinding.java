/*
 * Fills the name, mobile, email and gender texts and the avatar from the UserDetails held in a
 * ProfileViewModel's profileInput field. Clicks on the logout button and the avatar go to one
 * shared listener that targets that view model. Setting the view model sets bit 2 and a change to
 * profileInput sets bit 1 through onFieldChange. The constructor and invalidateAll set bit 4, and
 * each of these requests a rebind. executeBindings clears the bits under the lock and registers
 * the current profileInput. It rewrites the texts and avatar on any bit, and reapplies the
 * listener only for bits 2 and 4.
 */
package app.databinding;

import agency.tango.android.avatarview.views.AvatarView;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.adapters.BindingAdapters;
import app.resource.IdRes;
import app.viewmodel.ProfileViewModel;

import com.google.android.material.appbar.AppBarLayout;

import org.dorverex.ablgeofencing.repository.beans.UserDetails;

public final class UserDetailsBinding extends ProfileHeaderBinding {
    /**
     * Maps view ids to slots 7 to 20 of the binding array. Slot 0 is the root layout and slots 1
     * to 6 are the views passed up to the super constructor.
     */
    public static final SparseIntArray viewIndexMap;
    /**
     * Bit 1 is profileInput (local id 0), bit 2 is the view model and bit 4 is the initial or
     * invalidated state.
     */
    public long dirtyFlags;

    public ViewClickListener clickListener;

    static {
        viewIndexMap = new SparseIntArray();
        viewIndexMap.put(IdRes.appBarLayout, 7);
        viewIndexMap.put(IdRes.toolbar, 8);
        viewIndexMap.put(IdRes.scrollView, 9);
        viewIndexMap.put(IdRes.topCardView, 10);
        viewIndexMap.put(IdRes.topConstraintLayout, 11);
        viewIndexMap.put(IdRes.imgCoverPhoto, 12);
        viewIndexMap.put(IdRes.cardBasicDetails, 13);
        viewIndexMap.put(IdRes.txtBasicInfo, 14);
        viewIndexMap.put(IdRes.mobileConstraint, 15);
        viewIndexMap.put(IdRes.txtMobile, 16);
        viewIndexMap.put(IdRes.emailConstraint, 17);
        viewIndexMap.put(IdRes.txtEmail, 18);
        viewIndexMap.put(IdRes.genderConstraint, 19);
        viewIndexMap.put(IdRes.txtGenderLabel, 20);
    }

    public UserDetailsBinding(
            View view
    ) {
        // 21 slots cover indexes 0 to 20, 20 being the highest index in viewIndexMap.
        this(view, mapBindings(null, view, 21, null, viewIndexMap));
    }

    // Views are resolved once and then handed to the super constructor.
    private UserDetailsBinding(View view, Object[] bindings) {
        super(view, (Button) bindings[6], (AvatarView) bindings[1], (Toolbar) bindings[8],
                (TextView) bindings[4], (TextView) bindings[5], (TextView) bindings[3], (TextView) bindings[2]);
        AppBarLayout appBarLayout = (AppBarLayout) bindings[7];
        CardView cardBasicDetails = (CardView) bindings[13];
        ConstraintLayout emailConstraint = (ConstraintLayout) bindings[17];
        ConstraintLayout genderConstraint = (ConstraintLayout) bindings[19];
        ImageView imgCoverPhoto = (ImageView) bindings[12];
        ConstraintLayout mobileConstraint = (ConstraintLayout) bindings[15];
        ScrollView scrollView = (ScrollView) bindings[9];
        CardView topCardView = (CardView) bindings[10];
        ConstraintLayout topConstraintLayout = (ConstraintLayout) bindings[11];
        TextView txtBasicInfo = (TextView) bindings[14];
        TextView txtEmail = (TextView) bindings[18];
        TextView txtGenderLabel = (TextView) bindings[20];
        TextView txtMobile = (TextView) bindings[16];
        this.dirtyFlags = -1L;

        this.logoutButton.setTag(null);
        this.avatarView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.nameText.setTag(null);
        this.mobileNoText.setTag(null);
        this.emailIdText.setTag(null);
        this.genderText.setTag(null);
        setRootTag(view);
        synchronized (this) {
            // Bit 4 alone passes both mask 6 and mask 7 in executeBindings, so the first pass
            // binds the listener and all texts.
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelProfileInput((ObservableField) object, fieldId);
        }
        return false;
    }

    /**
     * ObservableField reports its changes with field id 0. Only then is bit 1 set and a rebind
     * requested through the true result.
     */
    private boolean onChangeViewModelProfileInput(ObservableField viewModelProfileInput, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long flags;
        String emailId;
        String mobileNo;
        String profilePhoto;
        String empName;
        String gender;
        ViewClickListener listener = null;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        ProfileViewModel profileViewModel = this.viewModel;
        if ((flags & 7L) != 0) {
            // Bit 1 alone, meaning new UserDetails, leaves the click listeners as they are. With a
            // null view model the listener stays null and the clicks are cleared.
            if ((flags & 6L) != 0 && profileViewModel != null) {
                if (this.clickListener == null) {
                    this.clickListener = new ViewClickListener(4);
                    listener = this.clickListener;
                } else {
                    listener = this.clickListener;
                }
                listener.target = profileViewModel;
            }
            UserDetails userDetails = null;
            ObservableField bindableValue = profileViewModel != null ? profileViewModel.profileInput : null;
            // Keeps local id 0 attached to the current view model's profileInput, so replacing the
            // view model stops updates from the old one. With a null view model the registration
            // is dropped.
            updateRegistration(0, bindableValue);
            if (bindableValue != null) {
                userDetails = (UserDetails) bindableValue.get();
            }
            // A missing view model or UserDetails clears every text and passes a null photo and
            // name to loadAvatar.
            if (userDetails != null) {
                gender = userDetails.getGender();
                mobileNo = userDetails.getMobileNo();
                profilePhoto = userDetails.getProfilePhoto();
                empName = userDetails.getEmpName();
                emailId = userDetails.getEmailId();
            } else {
                emailId = null;
                mobileNo = null;
                profilePhoto = null;
                empName = null;
                gender = null;
            }
        } else {
            empName = null;
            gender = null;
            emailId = null;
            mobileNo = null;
            profilePhoto = null;
        }
        if ((flags & 6L) != 0) {
            this.logoutButton.setOnClickListener(listener);
            this.avatarView.setOnClickListener(listener);
        }
        if ((flags & 7L) != 0) {

            // Runs on any of the three bits: bit 1 changes only the data, while bits 2 and 4 can
            // bring a new view model.
            BindingAdapters.loadAvatar(this.avatarView, profilePhoto, empName);
            TextViewBindingAdapter.setText(this.genderText, gender);
            TextViewBindingAdapter.setText(this.emailIdText, emailId);
            TextViewBindingAdapter.setText(this.nameText, empName);
            TextViewBindingAdapter.setText(this.mobileNoText, mobileNo);

        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Only variable id 11 is bound, and other ids return false.
        if (variableId != 11) {
            return false;
        }
        this.viewModel = (ProfileViewModel) variable;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        notifyPropertyChanged(11);
        requestRebind();
        return true;
    }

    @Override
    public final void setViewModel(ProfileViewModel viewModel) {
        setVariable(11, viewModel);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Replaces any pending bits with 4, which both masks include, so the listener and
            // every text are rebound.
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }


}
