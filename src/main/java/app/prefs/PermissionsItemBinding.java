package app.prefs;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velraria.temperature.monitor.cpu.R;

/**
 * Holds typed references to the views of R.layout.permission_item, one row of the permissions
 * dialog.
 */
public final class PermissionsItemBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ImageView icon;

  public final TextView title;

  public final TextView text;

  public final TextView required;

  private PermissionsItemBinding(LinearLayout rootView, ImageView icon, TextView title,
      TextView text, TextView required) {
    this.rootView = rootView;
    this.icon = icon;
    this.title = title;
    this.text = text;
    this.required = required;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static PermissionsItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.permission_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static PermissionsItemBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.permissionItemIcon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }
      id = R.id.permissionItemTitle;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      id = R.id.permissionItemText;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }
      id = R.id.permissionItemRequired;
      TextView required = ViewBindings.findChildViewById(rootView, id);
      if (required == null) {
        break missingId;
      }
      return new PermissionsItemBinding((LinearLayout) rootView, icon, title, text, required);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
