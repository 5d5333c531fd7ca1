/*
 * Gathers typed references to the views of the permission_dialog layout, whose root is a
 * ConstraintLayout holding a bottom bar, an info text, a button, an image, a recycler and a terms
 * text. inflate and bind follow one path: the layout is inflated detached and optionally added to
 * the parent. bind then checks six ids in order and throws on the first missing one.
 */
package app.prefs;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velraria.temperature.monitor.cpu.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public final class PermissionDialogBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView; bind fills both from the one root it is given.
   */
  public final ConstraintLayout container;

  public final LinearLayout bottomBar;

  public final MaterialTextView info;

  public final MaterialButton button;

  public final ImageView image;

  public final RecyclerView recycler;

  public final MaterialTextView terms;

  private PermissionDialogBinding(ConstraintLayout rootView,
      ConstraintLayout container, LinearLayout bottomBar,
      MaterialTextView info, MaterialButton button, ImageView image,
      RecyclerView recycler, MaterialTextView terms) {
    this.rootView = rootView;
    this.container = container;
    this.bottomBar = bottomBar;
    this.info = info;
    this.button = button;
    this.image = image;
    this.recycler = recycler;
    this.terms = terms;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static PermissionDialogBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, since that branch calls addView on it.
   */
  public static PermissionDialogBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.permission_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Example: if only permissionsDialogImage is missing, three lookups succeed, the fourth returns
   * null, and the message names that id.
   */
  public static PermissionDialogBinding bind(View rootView) {
    int id;
    // Left early with the id of the first view that is missing.
    missingId: {
      // The root is cast before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException before any id is checked.
      ConstraintLayout container = (ConstraintLayout) rootView;

      // Each id is set before its lookup; a new lookup must do the same, since the code after the
      // block reads id and would otherwise name the wrong view.
      id = R.id.permissionDialogBottomBar;
      LinearLayout bottomBar = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.permissionDialogInfo;
      MaterialTextView info = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.permissionsDialogButton;
      MaterialButton button = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.permissionsDialogImage;
      ImageView image = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.permissionsDialogRecycler;
      RecyclerView recycler = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.permissionsDialogTerms;
      MaterialTextView terms = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (terms == null) {
        break missingId;
      }

      return new PermissionDialogBinding((ConstraintLayout) rootView, container, bottomBar, info,
          button, image, recycler, terms);
    }
    // Reached only through a break; getResourceName gives the id's package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
