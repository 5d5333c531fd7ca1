/*
 * Gathers typed references to the views of the fragment_info layout. The layout is a scroll view
 * whose content container holds a banner and seventeen table rows, each paired by name with the
 * text view that shows its value. Both inflate overloads inflate the layout and end in bind, which
 * can also be called alone on a tree that is already inflated. bind looks up the banner and
 * container, casts the root, then checks the rows in pairs, row before text, and stops at the
 * first missing id. Only after all thirty-six lookups succeed does the private constructor store
 * the views, so a returned binding never holds a null view.
 */
package app.prefs;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velraria.temperature.monitor.cpu.R;
import com.zipoapps.ads.PhShimmerBannerAdView;

/**
 * The row and text of each pair are separate fields, so a caller can change a row's visibility and
 * set its value independently.
 */
public final class InfoFragmentBinding implements ViewBinding {
  /**
   * Always the same object as scrollView. It is kept separately so that getRoot() can return the root
   * typed as ScrollView.
   */
  private final ScrollView rootView;

  /**
   * Checked first in bind, so when the layout lacks several ids and this is one of them, the
   * banner is the one reported.
   */
  public final PhShimmerBannerAdView banner;

  /**
   * The container of the banner and the rows; its LayoutTransition animates rows that are hidden.
   */
  public final LinearLayout contentLayout;

  /**
   * Filled by casting the root, not by an id lookup, so no id in the layout maps to this field.
   */
  public final ScrollView scrollView;

  /**
   * bind looks up each row and its text view separately under the root, so binding succeeds even
   * if a text view sits outside its row; the pairing is by name only.
   */
  public final TableRow systemAndroidApiLevelRow;

  public final TextView systemAndroidApiLevelText;

  public final TableRow systemAndroidVersionRow;

  public final TextView systemAndroidVersionText;

  public final TableRow systemCpuArchitectureRow;

  public final TextView systemCpuArchitectureText;

  public final TableRow systemCpuCoresRow;

  public final TextView systemCpuCoresText;

  public final TableRow systemCpuModelRow;

  public final TextView systemCpuModelText;

  public final TableRow systemCodeNameRow;

  public final TextView systemCodeNameText;

  /**
   * A separate row from systemInDeepSleepTimeRow, with a separate id; bind requires both.
   */
  public final TableRow systemDeepSleepTimeRow;

  public final TextView systemDeepSleepTimeText;

  public final TableRow systemDeviceBrandRow;

  public final TextView systemDeviceBrandText;

  public final TableRow systemDeviceManufacturerRow;

  public final TextView systemDeviceManufacturerText;

  public final TableRow systemDeviceModelRow;

  public final TextView systemDeviceModelText;

  public final TableRow systemDeviceSocManufacturerRow;

  public final TextView systemDeviceSocManufacturerText;

  public final TableRow systemDeviceSocModelRow;

  public final TextView systemDeviceSocModelText;

  public final TableRow systemInDeepSleepTimeRow;

  public final TextView systemInDeepSleepTimeText;

  public final TableRow systemKernelVersionRow;

  public final TextView systemKernelVersionText;

  public final TableRow systemSecurityPatchRow;

  public final TextView systemSecurityPatchText;

  /**
   * A separate row from systemUpTimeRow; each has its own id and both are required.
   */
  public final TableRow systemStartUpRow;

  public final TextView systemStartUpText;

  public final TableRow systemUpTimeRow;

  public final TextView systemUpTimeText;

  /**
   * Only bind calls this, after all thirty-six lookups passed their null checks, so nothing is
   * checked here. After the first four, the parameters alternate TableRow and TextView in pairs;
   * swapping two of the same type, here or at the call, compiles but wires a value into the wrong
   * row.
   */
  private InfoFragmentBinding(ScrollView rootView, PhShimmerBannerAdView banner,
      LinearLayout contentLayout, ScrollView scrollView, TableRow systemAndroidApiLevelRow,
      TextView systemAndroidApiLevelText, TableRow systemAndroidVersionRow,
      TextView systemAndroidVersionText, TableRow systemCpuArchitectureRow,
      TextView systemCpuArchitectureText, TableRow systemCpuCoresRow,
      TextView systemCpuCoresText, TableRow systemCpuModelRow,
      TextView systemCpuModelText, TableRow systemCodeNameRow,
      TextView systemCodeNameText, TableRow systemDeepSleepTimeRow,
      TextView systemDeepSleepTimeText, TableRow systemDeviceBrandRow,
      TextView systemDeviceBrandText, TableRow systemDeviceManufacturerRow,
      TextView systemDeviceManufacturerText, TableRow systemDeviceModelRow,
      TextView systemDeviceModelText, TableRow systemDeviceSocManufacturerRow,
      TextView systemDeviceSocManufacturerText,
      TableRow systemDeviceSocModelRow, TextView systemDeviceSocModelText,
      TableRow systemInDeepSleepTimeRow, TextView systemInDeepSleepTimeText,
      TableRow systemKernelVersionRow, TextView systemKernelVersionText,
      TableRow systemSecurityPatchRow, TextView systemSecurityPatchText,
      TableRow systemStartUpRow, TextView systemStartUpText,
      TableRow systemUpTimeRow, TextView systemUpTimeText) {
    this.rootView = rootView;
    this.banner = banner;
    this.contentLayout = contentLayout;
    this.scrollView = scrollView;
    this.systemAndroidApiLevelRow = systemAndroidApiLevelRow;
    this.systemAndroidApiLevelText = systemAndroidApiLevelText;
    this.systemAndroidVersionRow = systemAndroidVersionRow;
    this.systemAndroidVersionText = systemAndroidVersionText;
    this.systemCpuArchitectureRow = systemCpuArchitectureRow;
    this.systemCpuArchitectureText = systemCpuArchitectureText;
    this.systemCpuCoresRow = systemCpuCoresRow;
    this.systemCpuCoresText = systemCpuCoresText;
    this.systemCpuModelRow = systemCpuModelRow;
    this.systemCpuModelText = systemCpuModelText;
    this.systemCodeNameRow = systemCodeNameRow;
    this.systemCodeNameText = systemCodeNameText;
    this.systemDeepSleepTimeRow = systemDeepSleepTimeRow;
    this.systemDeepSleepTimeText = systemDeepSleepTimeText;
    this.systemDeviceBrandRow = systemDeviceBrandRow;
    this.systemDeviceBrandText = systemDeviceBrandText;
    this.systemDeviceManufacturerRow = systemDeviceManufacturerRow;
    this.systemDeviceManufacturerText = systemDeviceManufacturerText;
    this.systemDeviceModelRow = systemDeviceModelRow;
    this.systemDeviceModelText = systemDeviceModelText;
    this.systemDeviceSocManufacturerRow = systemDeviceSocManufacturerRow;
    this.systemDeviceSocManufacturerText = systemDeviceSocManufacturerText;
    this.systemDeviceSocModelRow = systemDeviceSocModelRow;
    this.systemDeviceSocModelText = systemDeviceSocModelText;
    this.systemInDeepSleepTimeRow = systemInDeepSleepTimeRow;
    this.systemInDeepSleepTimeText = systemInDeepSleepTimeText;
    this.systemKernelVersionRow = systemKernelVersionRow;
    this.systemKernelVersionText = systemKernelVersionText;
    this.systemSecurityPatchRow = systemSecurityPatchRow;
    this.systemSecurityPatchText = systemSecurityPatchText;
    this.systemStartUpRow = systemStartUpRow;
    this.systemStartUpText = systemStartUpText;
    this.systemUpTimeRow = systemUpTimeRow;
    this.systemUpTimeText = systemUpTimeText;
  }

  /**
   * Returns ScrollView instead of View as a covariant override, so callers can scroll without
   * casting.
   */
  @Override
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root's layout attributes are not turned into layout params; whoever
   * attaches the root later must supply them.
   */
  public static InfoFragmentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, since that branch calls addView on it.
   * Inflation is always detached, with parent used only to build the root's layout params, and
   * attaching is done by hand before binding.
   */
  public static InfoFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // A missing view throws here after the root has already been added to parent.
    return bind(root);
  }

  /**
   * Example: if a layout lacks only systemKernelVersionTextView, the banner, the container, the
   * first thirteen row pairs and systemKernelVersionRow are found, so twenty-nine lookups succeed,
   * the thirtieth returns null and the message names that id. A view found under a listed id but
   * of another class throws ClassCastException at its cast.
   */
  public static InfoFragmentBinding bind(View rootView) {
    int id;
    // Left early with the id of the first view that is missing.
    missingId: {
      // id is set before each lookup so that after any break it names the view that failed;
      // because every break follows an assignment, the code after the block may read id.
      id = R.id.banner;
      // findChildViewById searches below the root, not the root itself, and returns null when no
      // descendant has the id.
      PhShimmerBannerAdView banner = (PhShimmerBannerAdView) ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      // Like the banner, the container is checked before the root is cast, so a layout without it
      // fails with its id named rather than with a cast error.
      id = R.id.contentLayout;
      LinearLayout contentLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      // The root is cast after only the banner and container checks. A root that is not a
      // ScrollView therefore fails here with ClassCastException whenever both were found, before
      // any row is checked.
      ScrollView scrollView = (ScrollView) rootView;

      // From here each of the seventeen rows is checked before its text view, so when a row and
      // its text are both missing, the row's id is the one reported.
      id = R.id.systemAndroidApiLevelRow;
      TableRow systemAndroidApiLevelRow = (TableRow) ViewBindings.findChildViewById(rootView, id);
      if (systemAndroidApiLevelRow == null) {
        break missingId;
      }

      id = R.id.systemAndroidApiLevelTextView;
      TextView systemAndroidApiLevelText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (systemAndroidApiLevelText == null) {
        break missingId;
      }

      id = R.id.systemAndroidVersionRow;
      TableRow systemAndroidVersionRow = (TableRow) ViewBindings.findChildViewById(rootView, id);
      if (systemAndroidVersionRow == null) {
        break missingId;
      }

      id = R.id.systemAndroidVersionTextView;
      TextView systemAndroidVersionText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (systemAndroidVersionText == null) {
        break missingId;
      }

      // These ids spell CPU in capitals while the fields use Cpu; renaming a field leaves the id
      // alone, and the id must keep matching the layout.
      id = R.id.systemCPUArchitectureRow;
      TableRow systemCpuArchitectureRow = (TableRow) ViewBindings.findChildViewById(rootView, id);
      if (systemCpuArchitectureRow == null) {
        break missingId;
      }

      id = R.id.systemCPUArchitectureTextView;
      TextView systemCpuArchitectureText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (systemCpuArchitectureText == null) {
        break missingId;
      }

      id = R.id.systemCPUCoresRow;
      TableRow systemCpuCoresRow = (TableRow) ViewBindings.findChildViewById(rootView, id);
      if (systemCpuCoresRow == null) {
        break missingId;
      }

      id = R.id.systemCPUCoresTextView;
      TextView systemCpuCoresText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (systemCpuCoresText == null) {
        break missingId;
      }

      id = R.id.systemCPUModelRow;
      TableRow systemCpuModelRow = (TableRow) ViewBindings.findChildViewById(rootView, id);
      if (systemCpuModelRow == null) {
        break missingId;
      }

      id = R.id.systemCPUModelTextView;
      TextView systemCpuModelText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (systemCpuModelText == null) {
        break missingId;
      }

      id = R.id.systemCodeNameRow;
      TableRow systemCodeNameRow = (TableRow) ViewBindings.findChildViewById(rootView, id);
      if (systemCodeNameRow == null) {
        break missingId;
      }

      id = R.id.systemCodeNameTextView;
      TextView systemCodeNameText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (systemCodeNameText == null) {
        break missingId;
      }

      // Deep sleep time and in deep sleep time are two different ids, each with a row and a text
      // view that must both exist.
      id = R.id.systemDeepSleepTimeRow;
      TableRow systemDeepSleepTimeRow = (TableRow) ViewBindings.findChildViewById(rootView, id);
      if (systemDeepSleepTimeRow == null) {
        break missingId;
      }

      id = R.id.systemDeepSleepTimeTextView;
      TextView systemDeepSleepTimeText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (systemDeepSleepTimeText == null) {
        break missingId;
      }

      id = R.id.systemDeviceBrandRow;
      TableRow systemDeviceBrandRow = (TableRow) ViewBindings.findChildViewById(rootView, id);
      if (systemDeviceBrandRow == null) {
        break missingId;
      }

      id = R.id.systemDeviceBrandTextView;
      TextView systemDeviceBrandText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (systemDeviceBrandText == null) {
        break missingId;
      }

      id = R.id.systemDeviceManufacturerRow;
      TableRow systemDeviceManufacturerRow = (TableRow) ViewBindings.findChildViewById(rootView, id);
      if (systemDeviceManufacturerRow == null) {
        break missingId;
      }

      id = R.id.systemDeviceManufacturerTextView;
      TextView systemDeviceManufacturerText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (systemDeviceManufacturerText == null) {
        break missingId;
      }

      id = R.id.systemDeviceModelRow;
      TableRow systemDeviceModelRow = (TableRow) ViewBindings.findChildViewById(rootView, id);
      if (systemDeviceModelRow == null) {
        break missingId;
      }

      id = R.id.systemDeviceModelTextView;
      TextView systemDeviceModelText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (systemDeviceModelText == null) {
        break missingId;
      }

      id = R.id.systemDeviceSocManufacturerRow;
      TableRow systemDeviceSocManufacturerRow = (TableRow) ViewBindings.findChildViewById(rootView, id);
      if (systemDeviceSocManufacturerRow == null) {
        break missingId;
      }

      id = R.id.systemDeviceSocManufacturerTextView;
      TextView systemDeviceSocManufacturerText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (systemDeviceSocManufacturerText == null) {
        break missingId;
      }

      id = R.id.systemDeviceSocModelRow;
      TableRow systemDeviceSocModelRow = (TableRow) ViewBindings.findChildViewById(rootView, id);
      if (systemDeviceSocModelRow == null) {
        break missingId;
      }

      id = R.id.systemDeviceSocModelTextView;
      TextView systemDeviceSocModelText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (systemDeviceSocModelText == null) {
        break missingId;
      }

      id = R.id.systemInDeepSleepTimeRow;
      TableRow systemInDeepSleepTimeRow = (TableRow) ViewBindings.findChildViewById(rootView, id);
      if (systemInDeepSleepTimeRow == null) {
        break missingId;
      }

      id = R.id.systemInDeepSleepTimeTextView;
      TextView systemInDeepSleepTimeText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (systemInDeepSleepTimeText == null) {
        break missingId;
      }

      id = R.id.systemKernelVersionRow;
      TableRow systemKernelVersionRow = (TableRow) ViewBindings.findChildViewById(rootView, id);
      if (systemKernelVersionRow == null) {
        break missingId;
      }

      id = R.id.systemKernelVersionTextView;
      TextView systemKernelVersionText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (systemKernelVersionText == null) {
        break missingId;
      }

      id = R.id.systemSecurityPatchRow;
      TableRow systemSecurityPatchRow = (TableRow) ViewBindings.findChildViewById(rootView, id);
      if (systemSecurityPatchRow == null) {
        break missingId;
      }

      id = R.id.systemSecurityPatchTextView;
      TextView systemSecurityPatchText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (systemSecurityPatchText == null) {
        break missingId;
      }

      // Start up and up time are likewise separate ids, each needing its row and text view.
      id = R.id.systemStartUpRow;
      TableRow systemStartUpRow = (TableRow) ViewBindings.findChildViewById(rootView, id);
      if (systemStartUpRow == null) {
        break missingId;
      }

      id = R.id.systemStartUpTextView;
      TextView systemStartUpText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (systemStartUpText == null) {
        break missingId;
      }

      id = R.id.systemUpTimeRow;
      TableRow systemUpTimeRow = (TableRow) ViewBindings.findChildViewById(rootView, id);
      if (systemUpTimeRow == null) {
        break missingId;
      }

      // The last lookup; when it succeeds, every field of the binding has a non-null view.
      id = R.id.systemUpTimeTextView;
      TextView systemUpTimeText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (systemUpTimeText == null) {
        break missingId;
      }

      // The root is passed once cast for rootView and again as scrollView; the remaining arguments
      // follow the constructor's pair order exactly.
      return new InfoFragmentBinding((ScrollView) rootView, banner, contentLayout, scrollView,
          systemAndroidApiLevelRow, systemAndroidApiLevelText, systemAndroidVersionRow,
          systemAndroidVersionText, systemCpuArchitectureRow, systemCpuArchitectureText,
          systemCpuCoresRow, systemCpuCoresText, systemCpuModelRow, systemCpuModelText,
          systemCodeNameRow, systemCodeNameText, systemDeepSleepTimeRow, systemDeepSleepTimeText,
          systemDeviceBrandRow, systemDeviceBrandText, systemDeviceManufacturerRow,
          systemDeviceManufacturerText, systemDeviceModelRow, systemDeviceModelText,
          systemDeviceSocManufacturerRow, systemDeviceSocManufacturerText, systemDeviceSocModelRow,
          systemDeviceSocModelText, systemInDeepSleepTimeRow, systemInDeepSleepTimeText,
          systemKernelVersionRow, systemKernelVersionText, systemSecurityPatchRow,
          systemSecurityPatchText, systemStartUpRow, systemStartUpText, systemUpTimeRow,
          systemUpTimeText);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry name, so the message ends in, for example,
    // id/systemKernelVersionTextView.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null leaves bind with no partial result: the caller gets a
    // complete binding or an exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
