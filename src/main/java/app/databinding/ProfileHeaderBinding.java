/*
 * Declares the profile header's bound views and its ProfileViewModel for a subclass that
 * implements setViewModel. The constructor stores the seven views it is given. It gives
 * ViewDataBinding no binding component and one local field slot, so a subclass can observe a
 * single field, at local id 0.
 */
package app.databinding;

import agency.tango.android.avatarview.views.AvatarView;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import app.viewmodel.ProfileViewModel;

public abstract class ProfileHeaderBinding extends ViewDataBinding {
  public ProfileViewModel viewModel;

  public final Button logoutButton;

  public final AvatarView avatarView;

  public final Toolbar toolbar;

  public final TextView emailIdText;

  public final TextView genderText;

  public final TextView mobileNoText;

  public final TextView nameText;

  public ProfileHeaderBinding(View root, Button logoutButton, AvatarView avatarView, Toolbar toolbar,
      TextView emailIdText, TextView genderText, TextView mobileNoText, TextView nameText) {
    super(null, root, 1);
    this.logoutButton = logoutButton;
    this.avatarView = avatarView;
    this.toolbar = toolbar;
    this.emailIdText = emailIdText;
    this.genderText = genderText;
    this.mobileNoText = mobileNoText;
    this.nameText = nameText;
  }

  public abstract void setViewModel(ProfileViewModel viewModel);
}
