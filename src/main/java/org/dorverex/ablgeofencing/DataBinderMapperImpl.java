/*
 * Maps layout resource ids and root-view tags to binding objects for fifteen layouts. The static
 * table layoutIds turns each layout resource id into a case number from 1 to 15. getDataBinder
 * uses that number to pick a branch, checks the root view's tag against the expected string, and
 * then either returns a new binding or throws. getLayoutId goes the other way, from tag to
 * resource id, through layoutTags, which must stay indexed by the same case numbers. Four branches
 * build their binding inline: they map the child views, clear their tags, mark the root, set the
 * dirty flags and request the first rebind.
 */
package org.dorverex.ablgeofencing;

import app.resource.LayoutRes;

import app.databinding.AttendanceBinding;
import app.databinding.AttendanceItemBinding;
import app.databinding.ActivitySignInBinding;
import app.databinding.AppBarBinding;
import app.databinding.DashboardBindingImpl;
import app.databinding.DialogHappinessIndexBinding;
import app.databinding.DialogProjectDetailsBinding;
import app.databinding.EditFormBinding;
import app.databinding.FaceResultBinding;
import app.databinding.ForgotPasswordBinding;
import app.databinding.LanguageItemBinding;
import app.databinding.OtpBinding;
import app.databinding.PasswordBinding;
import app.databinding.TextBinding;
import app.databinding.UserDetailsBinding;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The key is the layout resource id and the value is the case number. SparseIntArray.get returns
   * 0 for an absent key, so callers treat only values above 0 as known. Adding a layout needs a
   * new put, a switch case and a layoutTags entry, all using the same number.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(15);

  static {
    // The case numbers must match both the switch in getDataBinder and each tag's position in
    // layoutTags. For example, activity_otp maps to 6, and layoutTags[6] is
    // "layout/activity_otp_0".
    layoutIds.put(app.resource.LayoutRes.activity_apply_leave, 1);
    layoutIds.put(app.resource.LayoutRes.activity_attendance_report, 2);
    layoutIds.put(app.resource.LayoutRes.activity_forgot_password, 3);
    layoutIds.put(app.resource.LayoutRes.activity_landing, 4);
    layoutIds.put(app.resource.LayoutRes.activity_other_attendance, 5);
    layoutIds.put(app.resource.LayoutRes.activity_otp, 6);
    layoutIds.put(app.resource.LayoutRes.activity_profile, 7);
    layoutIds.put(app.resource.LayoutRes.activity_reset_password, 8);
    layoutIds.put(app.resource.LayoutRes.activity_result, 9);
    layoutIds.put(app.resource.LayoutRes.activity_sign_in, 10);
    layoutIds.put(app.resource.LayoutRes.dialog_happiness_index, 11);
    layoutIds.put(app.resource.LayoutRes.dialog_project_details, 12);
    layoutIds.put(app.resource.LayoutRes.row_attendance_report, 13);
    layoutIds.put(app.resource.LayoutRes.row_language, 14);
    layoutIds.put(app.resource.LayoutRes.row_project, 15);
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // The base-adapters mapper is listed as the one dependency, so its mappings sit alongside this
    // class's.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown layout id gives 0 here, which skips the switch and ends in a null return rather
    // than an exception.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A mapped layout whose root has no tag cannot be matched to a variant, so that case throws,
      // unlike an unmapped id.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  1: {
          // Each case accepts only the one tag ending in _0. Any other tag throws
          // IllegalArgumentException naming the layout and the tag received.
          if("layout/activity_apply_leave_0".equals(tag)) {
            return new EditFormBinding(view);
          }
          throw new IllegalArgumentException("The tag for activity_apply_leave is invalid. Received: " + tag);
        }
        case  2: {
          if("layout/activity_attendance_report_0".equals(tag)) {
            return new AttendanceBinding(view);
          }
          throw new IllegalArgumentException("The tag for activity_attendance_report is invalid. Received: " + tag);
        }
        case  3: {
          if("layout/activity_forgot_password_0".equals(tag)) {
            return new ForgotPasswordBinding(view);
          }
          throw new IllegalArgumentException("The tag for activity_forgot_password is invalid. Received: " + tag);
        }
        case  4: {
          if("layout/activity_landing_0".equals(tag)) {
            return new DashboardBindingImpl(view);
          }
          throw new IllegalArgumentException("The tag for activity_landing is invalid. Received: " + tag);
        }
        case  5: {
          if("layout/activity_other_attendance_0".equals(tag)) {
            return new AppBarBinding(view);
          }
          throw new IllegalArgumentException("The tag for activity_other_attendance is invalid. Received: " + tag);
        }
        case  6: {
          if("layout/activity_otp_0".equals(tag)) {
            return new OtpBinding(view);
          }
          throw new IllegalArgumentException("The tag for activity_otp is invalid. Received: " + tag);
        }
        case  7: {
          if("layout/activity_profile_0".equals(tag)) {
            return new UserDetailsBinding(view);
          }
          throw new IllegalArgumentException("The tag for activity_profile is invalid. Received: " + tag);
        }
        case  8: {
          if("layout/activity_reset_password_0".equals(tag)) {
            return new PasswordBinding(view);
          }
          throw new IllegalArgumentException("The tag for activity_reset_password is invalid. Received: " + tag);
        }
        case  9: {
          if("layout/activity_result_0".equals(tag)) {
            // Builds the binding: map child views, clear their tags and schedule the first bind
            Object[] bindings = FaceResultBinding.mapBindings(view, 24, FaceResultBinding.viewIndexMap);
            // The array indices come from FaceResultBinding.viewIndexMap and the layout. Reordering
            // views in the layout without updating these casts gives a ClassCastException or a
            // wrong field.
            FaceResultBinding binding = new FaceResultBinding(view, (ImageButton) bindings[3], (ImageButton) bindings[2], (ImageButton) bindings[1], (ImageView) bindings[9], (ImageView) bindings[23], (ImageView) bindings[12], (Toolbar) bindings[5], (TextView) bindings[6]);
            // The flags are first set to every bit. They are then overwritten with 2 under the
            // binding's lock just before requestRebind, so the first bind sees the value 2.
            binding.dirtyFlags = -1L;
            // The layout tags on views that became binding fields are cleared once those views
            // have been mapped.
            binding.excitedButton.setTag(null);
            binding.happyButton.setTag(null);
            binding.sadButton.setTag(null);
            ((ConstraintLayout) bindings[0]).setTag(null);
            // The root view is marked with this binding so that later lookups from the view find
            // it.
            binding.setRootTag(view);
            // The flag write is done while holding the binding's monitor, which orders it with any
            // other access to the flags synchronized on the binding.
            synchronized (binding) {
              binding.dirtyFlags = 2L;
            }
            binding.requestRebind();
            return binding;
          }
          throw new IllegalArgumentException("The tag for activity_result is invalid. Received: " + tag);
        }
        case  10: {
          if("layout/activity_sign_in_0".equals(tag)) {
            return new ActivitySignInBinding(view);
          }
          throw new IllegalArgumentException("The tag for activity_sign_in is invalid. Received: " + tag);
        }
        case  11: {
          if("layout/dialog_happiness_index_0".equals(tag)) {
            // mapBindings fills an array of 14 slots using the id table sViewsWithIds. Index 0 is
            // the root ConstraintLayout, and indices 1 to 3 are the three buttons passed to the
            // constructor.
            Object[] bindings = DialogHappinessIndexBinding.mapBindings(view, 14, DialogHappinessIndexBinding.sViewsWithIds);
            DialogHappinessIndexBinding binding = new DialogHappinessIndexBinding(view, (ImageButton) bindings[3], (ImageButton) bindings[2], (ImageButton) bindings[1]);
            // The same flag sequence as the activity_result case applies, but through the fields
            // named mDirtyFlags and m-prefixed buttons on this binding.
            binding.mDirtyFlags = -1L;
            binding.mExcitedButton.setTag(null);
            binding.mHappyButton.setTag(null);
            binding.mSadButton.setTag(null);
            ((ConstraintLayout) bindings[0]).setTag(null);
            binding.setRootTag(view);
            synchronized (binding) {
              binding.mDirtyFlags = 2L;
            }
            binding.requestRebind();
            return binding;
          }
          throw new IllegalArgumentException("The tag for dialog_happiness_index is invalid. Received: " + tag);
        }
        case  12: {
          if("layout/dialog_project_details_0".equals(tag)) {
            return new DialogProjectDetailsBinding(view);
          }
          throw new IllegalArgumentException("The tag for dialog_project_details is invalid. Received: " + tag);
        }
        case  13: {
          if("layout/row_attendance_report_0".equals(tag)) {
            // Index 0 is the CardView root and indices 1 to 6 are text views. The constructor
            // takes them in the order 1, 4, 3, 6, 5, 2, so each cast must follow the field it
            // fills.
            Object[] bindings = AttendanceItemBinding.mapBindings(view, 13, AttendanceItemBinding.viewIdMap);
            AttendanceItemBinding binding = new AttendanceItemBinding(view, (TextView) bindings[1], (TextView) bindings[4], (TextView) bindings[3], (TextView) bindings[6], (TextView) bindings[5], (TextView) bindings[2]);
            binding.dirtyFlags = -1L;
            ((CardView) bindings[0]).setTag(null);
            // Tags are cleared on the six text fields and the root, one for each view handed to
            // the constructor.
            binding.dateText.setTag(null);
            binding.checkInLocationText.setTag(null);
            binding.checkInTimeText.setTag(null);
            binding.checkOutLocationText.setTag(null);
            binding.checkOutTimeText.setTag(null);
            binding.durationText.setTag(null);
            binding.setRootTag(view);
            synchronized (binding) {
              binding.dirtyFlags = 2L;
            }
            binding.requestRebind();
            return binding;
          }
          throw new IllegalArgumentException("The tag for row_attendance_report is invalid. Received: " + tag);
        }
        case  14: {
          if("layout/row_language_0".equals(tag)) {
            // No id table is passed here, unlike the other inline cases. The array has 3 slots:
            // the root ConstraintLayout at 0, the TextView at 1 and the RadioButton at 2.
            Object[] bindings = LanguageItemBinding.mapBindings(view, 3, null);
            LanguageItemBinding binding = new LanguageItemBinding(view, (ConstraintLayout) bindings[0], (RadioButton) bindings[2], (TextView) bindings[1]);
            binding.dirtyFlags = -1L;
            binding.rootLayout.setTag(null);
            binding.radioButton.setTag(null);
            binding.nameText.setTag(null);
            // This case stores the binding on the view directly under the dataBinding id, where
            // the other inline cases call setRootTag.
            view.setTag(androidx.databinding.library.R.id.dataBinding, binding);
            synchronized (binding) {
              binding.dirtyFlags = 2L;
            }
            binding.requestRebind();
            return binding;
          }
          throw new IllegalArgumentException("The tag for row_language is invalid. Received: " + tag);
        }
        case  15: {
          if("layout/row_project_0".equals(tag)) {
            // The simple cases hand the tagged view straight to a binding constructor, with no
            // mapping or flag setup done here.
            return new TextBinding(view);
          }
          throw new IllegalArgumentException("The tag for row_project is invalid. Received: " + tag);
        }
      }
    }
    // This is reached only for a layout id that is not in layoutIds.
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // An empty array returns null before any lookup is made.
    if(views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked. A mapped layout with an untagged first view throws;
      // every other input returns null, so this overload never builds a binding.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Root tags of the layouts above, indexed by their case number.
   */
  private static final String[] layoutTags = {null,
      "layout/activity_apply_leave_0", "layout/activity_attendance_report_0", "layout/activity_forgot_password_0",
      "layout/activity_landing_0", "layout/activity_other_attendance_0", "layout/activity_otp_0",
      "layout/activity_profile_0", "layout/activity_reset_password_0", "layout/activity_result_0",
      "layout/activity_sign_in_0", "layout/dialog_happiness_index_0", "layout/dialog_project_details_0",
      "layout/row_attendance_report_0", "layout/row_language_0", "layout/row_project_0"};

  /**
   * The layout id for a root tag, or 0 for a tag not listed here.
   */
  @Override
  public final int getLayoutId(String tag) {
    // The loop is a linear scan over the 15 entries. For the tag layout/activity_otp_0, the entry
    // whose value is 6 matches layoutTags[6], and its key, LayoutRes.activity_otp, is returned. A
    // null tag matches nothing and gives 0.
    for (int i = 0; i < layoutIds.size(); i++) {
      if (layoutTags[layoutIds.valueAt(i)].equals(tag)) {
        return layoutIds.keyAt(i);
      }
    }
    return 0;
  }

  /**
   * There is no BR class here to give these bindings' variable ids a name.
   */
  @Override
  public final String convertBrIdToString(int localId) {
    return null;
  }
}
