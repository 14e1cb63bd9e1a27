package app.databinding;

import agency.tango.android.avatarview.views.AvatarView;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import app.viewmodel.ProfileViewModel;

/**
 * Holds the profile header views and the ProfileViewModel for a subclass to bind. It sets up one
 * observed local field.
 */
public abstract class ProfileHeaderBinding extends ViewDataBinding {
  public ProfileViewModel viewModel;

  public final Button logoutButton;

  public final AvatarView avatarView;

  public final Toolbar toolbar;

  public final TextView nameText;

  public final TextView emailText;

  public final TextView roleText;

  public final TextView statusText;

  /**
   * The subclass passes the views in this order, taken from its bindings array.
   */
  public ProfileHeaderBinding(View root, Button logoutButton, AvatarView avatarView, Toolbar toolbar,
      TextView nameText, TextView emailText, TextView roleText, TextView statusText) {
    super(null, root, 1);
    this.logoutButton = logoutButton;
    this.avatarView = avatarView;
    this.toolbar = toolbar;
    this.nameText = nameText;
    this.emailText = emailText;
    this.roleText = roleText;
    this.statusText = statusText;
  }

  public abstract void setViewModel(ProfileViewModel viewModel);
}
