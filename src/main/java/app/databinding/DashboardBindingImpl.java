/*
 * Binds the dashboard layout to a DashboardViewModel and keeps it current as the view model's
 * observable fields change. setViewModel goes through setVariable, which stores the view model,
 * sets bit 0x200 and requests a rebind. Field listeners each set their own bit through
 * onFieldChange. executeBindings takes and clears the pending bits, then reads and re-registers
 * only the fields whose bits are set. It then writes texts, visibility, the avatar, click
 * listeners and the pie chart under those same masks. mDirtyFlags is shared by all these paths and
 * is only changed inside synchronized(this).
 */
package app.databinding;

import agency.tango.android.avatarview.views.AvatarView;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.google.android.material.appbar.MaterialToolbar;

import java.util.Locale;

import org.dorverex.ablgeofencing.common.AppController;

import app.adapters.BindingAdapters;
import app.attendance.SessionPrefs;
import app.resource.StringResourceIds;
import app.viewmodel.DashboardViewModel;

@SuppressWarnings("unchecked")
public final class DashboardBindingImpl extends DashboardBinding {

    /**
     * Maps view ids to slots 19 to 59 of the array that mapBindings returns; slots 0 to 18 come
     * from the layout's binding tags, with slot 0 the root.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(app.resource.IdRes.toolbar, 20);
        sViewsWithIds.put(app.resource.IdRes.appBarLayout, 19);
        sViewsWithIds.put(app.resource.IdRes.middleCardView, 38);
        sViewsWithIds.put(app.resource.IdRes.txtMyApplication, 42);
        sViewsWithIds.put(app.resource.IdRes.scrollbarLayout, 22);
        sViewsWithIds.put(app.resource.IdRes.landingSwipeRefreshLayout, 21);
        sViewsWithIds.put(app.resource.IdRes.topConstraintLayout, 23);
        sViewsWithIds.put(app.resource.IdRes.constraintWelcome, 24);
        sViewsWithIds.put(app.resource.IdRes.txtAttendance, 26);
        sViewsWithIds.put(app.resource.IdRes.txtFacial, 27);
        sViewsWithIds.put(app.resource.IdRes.txtWelcome, 25);
        sViewsWithIds.put(app.resource.IdRes.constraintBottom, 31);
        sViewsWithIds.put(app.resource.IdRes.constraintCheckIn, 32);
        sViewsWithIds.put(app.resource.IdRes.constraintCheckOut, 34);
        sViewsWithIds.put(app.resource.IdRes.txtLeaveDetails, 36);
        sViewsWithIds.put(app.resource.IdRes.imgApplyLeave, 37);
        sViewsWithIds.put(app.resource.IdRes.imgTodayAttendance, 28);
        sViewsWithIds.put(app.resource.IdRes.txtTodayAttendance, 29);
        sViewsWithIds.put(app.resource.IdRes.viewAttendance, 30);
        sViewsWithIds.put(app.resource.IdRes.txtCheckIn, 33);
        sViewsWithIds.put(app.resource.IdRes.txtCheckOut, 35);
        sViewsWithIds.put(app.resource.IdRes.firstConstraint, 39);
        sViewsWithIds.put(app.resource.IdRes.btnLeaveList, 40);
        sViewsWithIds.put(app.resource.IdRes.txtRequest, 45);
        sViewsWithIds.put(app.resource.IdRes.imgRequest, 44);
        sViewsWithIds.put(app.resource.IdRes.txtGrievance, 58);
        sViewsWithIds.put(app.resource.IdRes.imgGrievance, 57);
        sViewsWithIds.put(app.resource.IdRes.txtService, 52);
        sViewsWithIds.put(app.resource.IdRes.imgService, 51);
        sViewsWithIds.put(app.resource.IdRes.imgList, 41);
        sViewsWithIds.put(app.resource.IdRes.btnRequest, 43);
        sViewsWithIds.put(app.resource.IdRes.btnGrievance, 56);
        sViewsWithIds.put(app.resource.IdRes.secondConstraint, 49);
        sViewsWithIds.put(app.resource.IdRes.txtEss, 55);
        sViewsWithIds.put(app.resource.IdRes.btnService, 50);
        sViewsWithIds.put(app.resource.IdRes.imgEss, 54);
        sViewsWithIds.put(app.resource.IdRes.btnEss, 53);
        sViewsWithIds.put(app.resource.IdRes.imgAttendanceList, 47);
        sViewsWithIds.put(app.resource.IdRes.txtMyAttendance, 48);
        sViewsWithIds.put(app.resource.IdRes.btnAttendanceList, 46);
        sViewsWithIds.put(app.resource.IdRes.btnChart, 59);
    }

    /**
     * Created once on the first pass that has a view model and then reused; each later pass with
     * bit 0x200 or 0x400 only points its target at the current view model.
     */
    public ViewClickListener clickListener;
    /**
     * Bits 0x1 to 0x100 stand for the nine observed fields at local ids 0 to 8, 0x200 for a
     * replaced view model and 0x400 for a full rebind; the all-ones start value is replaced by
     * 0x400 in the constructor.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;

    public DashboardBindingImpl(View root) {
        // Sixty slots, one more than the highest index 59 used in sViewsWithIds.
        this(root, mapBindings(root, 60, sViewsWithIds));
    }

    private DashboardBindingImpl(View root, Object[] bindings) {
        // Slots 20 and 21, the toolbar and the swipe refresh layout, come from the id map and not
        // from tags.
        super(root, (Button) bindings[5], (CardView) bindings[11], (Button) bindings[7], (TextView) bindings[3],
                (CardView) bindings[4], (CardView) bindings[6], (ConstraintLayout) bindings[14],
                (ConstraintLayout) bindings[16], (ConstraintLayout) bindings[17], (ConstraintLayout) bindings[12],
                (ConstraintLayout) bindings[13], (ConstraintLayout) bindings[15], (AvatarView) bindings[1],
                (SwipeRefreshLayout) bindings[21], (PieChart) bindings[18], (CardView) bindings[8],
                (MaterialToolbar) bindings[20], (TextView) bindings[9], (TextView) bindings[10],
                (TextView) bindings[2]);
        // These tags only served to find the views in mapBindings, so they are cleared once the
        // views are held in fields.
        checkInButton.setTag(null);
        menuCard.setTag(null);
        actionButton.setTag(null);
        languageText.setTag(null);
        headerCard.setTag(null);
        statusCard.setTag(null);
        thirdTileLayout.setTag(null);
        fifthTileLayout.setTag(null);
        sixthTileLayout.setTag(null);
        firstTileLayout.setTag(null);
        secondTileLayout.setTag(null);
        fourthTileLayout.setTag(null);
        avatarView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        pieChart.setTag(null);
        timeCard.setTag(null);
        checkInTimeText.setTag(null);
        checkOutTimeText.setTag(null);
        userNameText.setTag(null);
        setRootTag(root);
        synchronized (this) {
            // 0x400 alone is enough for the first pass, because every mask tested in
            // executeBindings includes 0x400.
            mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and clearing under the lock means a field change that arrives during the
            // pass sets a fresh bit and gets its own pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        DashboardViewModel viewModel = this.viewModel;
        boolean viewModelCheckInEnabledFlagValue;
        String viewModelProfilePhotoValue;
        String viewModelUserNameValue;
        String viewModelCheckInTimeValue;
        String viewModelCheckInLabelValue;
        boolean viewModelCheckInEnabledStatusValue;
        OnChartValueSelectedListener viewModelChartListener;
        String viewModelCheckOutTimeValue;
        PieData viewModelChartDataValue;
        String viewModelLanguageValue;
        ViewClickListener viewModelClickListener;
        // 0x7ff is the union of all eleven bits; with none set, every local takes its default and
        // nothing below is applied.
        if ((dirtyFlags & 0x7ffL) != 0L) {
            // Each mask is one field bit plus 0x600, so a field is read again when it changed
            // itself, when the view model was replaced, or on a full rebind.
            if ((dirtyFlags & 0x601L) != 0L) {
                ObservableField<Boolean> viewModelCheckInEnabledFlag = null;
                if (viewModel != null) {
                    viewModelCheckInEnabledFlag = viewModel.checkInEnabledFlag;
                }
                // Listens to this field under local id 0 so that a later change calls onFieldChange
                // and sets bit 0x1; passing null drops the earlier listener.
                updateRegistration(0, viewModelCheckInEnabledFlag);
                Boolean value = null;
                if (viewModelCheckInEnabledFlag != null) {
                    value = viewModelCheckInEnabledFlag.get();
                }
                // A missing view model, a missing field or a null value all become false, so the
                // status card is hidden.
                viewModelCheckInEnabledFlagValue = value != null ? value : false;
            } else {
                viewModelCheckInEnabledFlagValue = false;
            }
            if ((dirtyFlags & 0x602L) != 0L) {
                ObservableField<String> viewModelLanguage = null;
                if (viewModel != null) {
                    viewModelLanguage = viewModel.language;
                }
                // Registered under local id 1, so a change calls onChangeViewModelLanguage and
                // sets bit 0x2.
                updateRegistration(1, viewModelLanguage);
                viewModelLanguageValue = viewModelLanguage != null ? viewModelLanguage.get() : null;
            } else {
                viewModelLanguageValue = null;
            }
            // Photo and user name are read together because the avatar needs both; for example, a
            // user name change sets 0x8, which matches 0x60c here and 0x608 for the name text.
            if ((dirtyFlags & 0x60cL) != 0L) {
                ObservableField<String> viewModelProfilePhoto = null;
                ObservableField<String> viewModelUserName = null;
                if (viewModel != null) {
                    viewModelProfilePhoto = viewModel.profilePhoto;
                    viewModelUserName = viewModel.userName;
                }
                updateRegistration(2, viewModelProfilePhoto);
                updateRegistration(3, viewModelUserName);
                viewModelProfilePhotoValue = viewModelProfilePhoto != null ? viewModelProfilePhoto.get() : null;
                viewModelUserNameValue = viewModelUserName != null ? viewModelUserName.get() : null;
            } else {
                viewModelProfilePhotoValue = null;
                viewModelUserNameValue = null;
            }
            if ((dirtyFlags & 0x610L) != 0L) {
                ObservableField<String> viewModelCheckInTime = null;
                if (viewModel != null) {
                    viewModelCheckInTime = viewModel.checkInTime;
                }
                updateRegistration(4, viewModelCheckInTime);
                viewModelCheckInTimeValue = viewModelCheckInTime != null ? viewModelCheckInTime.get() : null;
            } else {
                viewModelCheckInTimeValue = null;
            }
            // Click listeners are only rebuilt when the view model was replaced or on a full
            // rebind; with a null view model the listener stays null, which clears every click
            // handler below.
            if ((dirtyFlags & 0x600L) != 0L && viewModel != null) {
                viewModelClickListener = this.clickListener;
                if (viewModelClickListener == null) {
                    viewModelClickListener = new ViewClickListener(2);
                    this.clickListener = viewModelClickListener;
                }
                viewModelClickListener.target = viewModel;
            } else {
                viewModelClickListener = null;
            }
            if ((dirtyFlags & 0x620L) != 0L) {
                ObservableField<String> viewModelCheckInLabel = null;
                if (viewModel != null) {
                    viewModelCheckInLabel = viewModel.checkInLabel;
                }
                updateRegistration(5, viewModelCheckInLabel);
                viewModelCheckInLabelValue = viewModelCheckInLabel != null ? viewModelCheckInLabel.get() : null;
            } else {
                viewModelCheckInLabelValue = null;
            }
            if ((dirtyFlags & 0x640L) != 0L) {
                ObservableField<Boolean> viewModelCheckInEnabledStatus = null;
                if (viewModel != null) {
                    viewModelCheckInEnabledStatus = viewModel.checkInEnabledStatus;
                }
                updateRegistration(6, viewModelCheckInEnabledStatus);
                Boolean value = null;
                if (viewModelCheckInEnabledStatus != null) {
                    value = viewModelCheckInEnabledStatus.get();
                }
                viewModelCheckInEnabledStatusValue = value != null ? value : false;
            } else {
                viewModelCheckInEnabledStatusValue = false;
            }
            // chartListener is a plain field with no change listener, so it is refreshed only with
            // the chart data, on bit 0x80 or 0x600.
            if ((dirtyFlags & 0x680L) != 0L) {
                ObservableField<PieData> viewModelChartData;
                if (viewModel != null) {
                    viewModelChartData = viewModel.chartData;
                    viewModelChartListener = viewModel.chartListener;
                } else {
                    viewModelChartData = null;
                    viewModelChartListener = null;
                }
                // Registered under local id 7; only the data field is observed, not the listener.
                updateRegistration(7, viewModelChartData);
                viewModelChartDataValue = viewModelChartData != null ? viewModelChartData.get() : null;
            } else {
                viewModelChartDataValue = null;
                viewModelChartListener = null;
            }
            if ((dirtyFlags & 0x700L) != 0L) {
                ObservableField<String> viewModelCheckOutTime = null;
                if (viewModel != null) {
                    viewModelCheckOutTime = viewModel.checkOutTime;
                }
                // Local id 8 is the last of the nine slots that onFieldChange routes.
                updateRegistration(8, viewModelCheckOutTime);
                viewModelCheckOutTimeValue = viewModelCheckOutTime != null ? viewModelCheckOutTime.get() : null;
            } else {
                viewModelCheckOutTimeValue = null;
            }
        } else {
            // These defaults are never written to views, because each write below tests the same
            // mask that would have read the real value.
            viewModelCheckInLabelValue = null;
            viewModelLanguageValue = null;
            viewModelChartDataValue = null;
            viewModelCheckOutTimeValue = null;
            viewModelCheckInEnabledFlagValue = false;
            viewModelProfilePhotoValue = null;
            viewModelUserNameValue = null;
            viewModelClickListener = null;
            viewModelCheckInTimeValue = null;
            viewModelCheckInEnabledStatusValue = false;
            viewModelChartListener = null;
        }
        // The same listener object is attached to all fourteen clickable views, and the view's id
        // is all that tells one click apart from another.
        if ((dirtyFlags & 0x600L) != 0L) {
            checkInButton.setOnClickListener(viewModelClickListener);
            menuCard.setOnClickListener(viewModelClickListener);
            actionButton.setOnClickListener(viewModelClickListener);
            languageText.setOnClickListener(viewModelClickListener);
            headerCard.setOnClickListener(viewModelClickListener);
            statusCard.setOnClickListener(viewModelClickListener);
            thirdTileLayout.setOnClickListener(viewModelClickListener);
            fifthTileLayout.setOnClickListener(viewModelClickListener);
            sixthTileLayout.setOnClickListener(viewModelClickListener);
            firstTileLayout.setOnClickListener(viewModelClickListener);
            secondTileLayout.setOnClickListener(viewModelClickListener);
            fourthTileLayout.setOnClickListener(viewModelClickListener);
            avatarView.setOnClickListener(viewModelClickListener);
            timeCard.setOnClickListener(viewModelClickListener);
        }
        if ((dirtyFlags & 0x620L) != 0L) {
            // TextViewBindingAdapter.setText returns without touching the view when the new text
            // equals the current one, so re-applying an unchanged value does not reset the cursor
            // or call text watchers.
            TextViewBindingAdapter.setText(checkInButton, viewModelCheckInLabelValue);
        }
        if ((dirtyFlags & 0x640L) != 0L) {
            // The check-in button's visibility follows checkInEnabledStatus, while the status card
            // below follows checkInEnabledFlag.
            BindingAdapters.setVisible(checkInButton, viewModelCheckInEnabledStatusValue);
        }
        if ((dirtyFlags & 0x602L) != 0L) {
            TextViewBindingAdapter.setText(languageText, viewModelLanguageValue);
        }
        if ((dirtyFlags & 0x601L) != 0L) {
            BindingAdapters.setVisible(statusCard, viewModelCheckInEnabledFlagValue);
        }
        if ((dirtyFlags & 0x60cL) != 0L) {
            // Both values are handed over together, which is why a change to either photo (0x4) or
            // user name (0x8) reloads the avatar.
            BindingAdapters.loadAvatar(avatarView, viewModelProfilePhotoValue, viewModelUserNameValue);
        }
        if ((dirtyFlags & 0x680L) != 0L) {
            PieChart chart = pieChart;
            // When the data is null the chart is left as it was, still showing any earlier data
            // and settings.
            if (viewModelChartDataValue != null) {
                // Context in the user's chosen language for the chart's center text
                Context context = AppController.instance;
                // Besides building the localized context, these steps make the stored language the
                // process-wide default Locale.
                String languageCode = SessionPrefs.getLanguageCode();
                Locale locale = new Locale(languageCode);
                Locale.setDefault(locale);
                Resources resources = context.getResources();
                // The configuration is copied so that the application's own resources keep their
                // configuration.
                Configuration configuration = new Configuration(resources.getConfiguration());
                configuration.setLocale(locale);
                configuration.setLayoutDirection(locale);
                // The localized context is used only to fetch the center text string below.
                Context localizedContext = context.createConfigurationContext(configuration);
                chart.setData(viewModelChartDataValue);
                // Animate the chart's Y phase from 0 to 1 over two seconds
                ChartAnimator chartAnimator = chart.getAnimator();
                Easing.EasingFunction easing = Easing.Linear;
                // The property name resolves to ChartAnimator's setPhaseY by reflection, and a new
                // animation starts on every pass that brings non-null data.
                ObjectAnimator animator = ObjectAnimator.ofFloat(chartAnimator, "phaseY", new float[]{0.0F, 1.0F});
                animator.setInterpolator(easing);
                animator.setDuration(2000);
                // Changing the phase does not redraw the chart by itself, so each animation frame
                // posts an invalidate.
                animator.addUpdateListener(animation -> chart.postInvalidate());
                animator.start();
                // MPAndroidChart takes the hole radius as a percent of the chart's radius.
                chart.setHoleRadius(70.0F);
                chart.setDrawCenterText(true);
                chart.setCenterTextColor(Color.parseColor("#757575"));
                chart.setCenterTextSize(14.0F);
                chart.setCenterText(localizedContext.getString(StringResourceIds.txt_current_month));
                chart.getDescription().setText("");
                chart.setDrawEntryLabels(false);
                chart.setCenterTextTypeface(Typeface.DEFAULT_BOLD);
                // A null listener from the view model detaches any earlier one.
                chart.setOnChartValueSelectedListener(viewModelChartListener);
            }
        }
        if ((dirtyFlags & 0x610L) != 0L) {
            TextViewBindingAdapter.setText(checkInTimeText, viewModelCheckInTimeValue);
        }
        if ((dirtyFlags & 0x700L) != 0L) {
            TextViewBindingAdapter.setText(checkOutTimeText, viewModelCheckOutTimeValue);
        }
        // Uses 0x608 instead of 0x60c, so a change to the profile photo alone leaves the name text
        // untouched.
        if ((dirtyFlags & 0x608L) != 0L) {
            TextViewBindingAdapter.setText(userNameText, viewModelUserNameValue);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags == 0L) {
                return false;
            }
        }
        // True while any bit is set, including bits set by field changes that have not yet been
        // bound.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids match the updateRegistration calls in executeBindings; an unknown id reports
        // no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCheckInEnabledFlag((ObservableField<Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelLanguage((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeViewModelProfilePhoto((ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeViewModelUserName((ObservableField<String>) object, fieldId);
            case 4 :
                return onChangeViewModelCheckInTime((ObservableField<String>) object, fieldId);
            case 5 :
                return onChangeViewModelCheckInLabel((ObservableField<String>) object, fieldId);
            case 6 :
                return onChangeViewModelCheckInEnabledStatus((ObservableField<Boolean>) object, fieldId);
            case 7 :
                return onChangeViewModelChartData((ObservableField<PieData>) object, fieldId);
            case 8 :
                return onChangeViewModelCheckOutTime((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCheckInEnabledFlag(ObservableField<Boolean> ViewModelCheckInEnabledFlag, int fieldId) {
        // ObservableField.set notifies with field id 0; returning true tells ViewDataBinding to
        // schedule a rebind, which then finds bit 0x1 set.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
            return false;
    }
    private boolean onChangeViewModelLanguage(ObservableField<String> ViewModelLanguage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
            return false;
    }
    private boolean onChangeViewModelProfilePhoto(ObservableField<String> ViewModelProfilePhoto, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
            return false;
    }
    private boolean onChangeViewModelUserName(ObservableField<String> ViewModelUserName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
            return false;
    }
    /**
     * Same pattern as the other handlers: bit 0x10 makes executeBindings read checkInTime again
     * and refresh the check-in time text.
     */
    private boolean onChangeViewModelCheckInTime(ObservableField<String> ViewModelCheckInTime, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
            return false;
    }
    private boolean onChangeViewModelCheckInLabel(ObservableField<String> ViewModelCheckInLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
            return false;
    }
    private boolean onChangeViewModelCheckInEnabledStatus(ObservableField<Boolean> ViewModelCheckInEnabledStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
            return false;
    }
    private boolean onChangeViewModelChartData(ObservableField<PieData> ViewModelChartData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
            return false;
    }
    /**
     * Bit 0x100 is the highest field bit; bits 0x200 and 0x400 are set only by setVariable and
     * invalidateAll.
     */
    private boolean onChangeViewModelCheckOutTime(ObservableField<String> ViewModelCheckOutTime, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
            return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Only variable id 7 is accepted; any other id is ignored and reported as not handled.
        if (variableId != 7) {
            return false;
        }
        viewModel = (DashboardViewModel) variable;
        synchronized (this) {
            mDirtyFlags |= 0x200L;
        }
        // Notifies callbacks registered on the binding itself, separate from the field bits
        // handled in executeBindings.
        notifyPropertyChanged(7);
        requestRebind();
        return true;
    }

    @Override
    public final void setViewModel(DashboardViewModel viewModel) {
        // Routing through setVariable keeps the flag, the notification and the rebind in one
        // place.
        setVariable(7, viewModel);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Plain assignment replaces any pending bits, which is enough because 0x400 is in
            // every mask.
            mDirtyFlags = 0x400L;
        }
        requestRebind();
    }
}
