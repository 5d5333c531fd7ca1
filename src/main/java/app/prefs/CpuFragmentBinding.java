/*
 * Gathers typed references to the views of the fragment_cpu layout so callers need no findViewById
 * calls or casts. The layout is a scroll view holding overview, cores and thermal level cards and
 * a banner. Both inflate overloads inflate the layout and end in bind, which can also be called
 * alone on a tree that is already inflated. bind checks each required id in a fixed order, then
 * passes all found views to the private constructor, which only stores them. A missing id ends
 * binding with an exception naming it, so a returned binding never holds a null view.
 */
package app.prefs;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velraria.temperature.monitor.cpu.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.zipoapps.ads.PhShimmerBannerAdView;

/**
 * The fields are final and set once, so a binding reflects only the view tree it was built from; a
 * new tree needs a new binding.
 */
public final class CpuFragmentBinding implements ViewBinding {
  /**
   * Always the same object as scrollView. It is kept separately so that getRoot() can return the root
   * typed as ScrollView.
   */
  private final ScrollView rootView;

  public final PhShimmerBannerAdView banner;

  public final MaterialCardView coresCard;

  public final ImageView coresIcon;

  public final LinearLayout coresLayout;

  public final TextView cpuCoresTitle;

  public final ImageView cpuIcon;

  /**
   * Filled in bind by casting the root rather than by an id lookup, so it has no id of its own to
   * check.
   */
  public final ScrollView scrollView;

  public final TextView overviewActiveCores;

  public final MaterialCardView overviewCard;

  public final TextView overviewCpuModel;

  public final TextView overviewCpuTemperatureLegacy;

  public final TextView overviewCpuTemperature;

  public final LinearProgressIndicator overviewCpuUsageBar;

  public final TextView overviewCpuUsagePercent;

  public final TextView overviewCpuUsage;

  public final TextView overviewTitle;

  public final ImageView thermalIcon;

  public final CircularProgressIndicator thermalLevelBar;

  public final MaterialCardView thermalLevelCard;

  public final TextView thermalLevelDescription;

  public final TextView thermalLevelName;

  public final TextView thermalLevelText;

  public final TextView thermalLevelTitle;

  public final ConstraintLayout thermalLevelWrap;

  /**
   * Only bind calls this, after every argument has passed its null check, so nothing is checked
   * here. Many neighbouring parameters share a type, such as the runs of TextView, so a reordering
   * here or at the call in bind still compiles but stores views in the wrong fields.
   */
  private CpuFragmentBinding(ScrollView rootView, PhShimmerBannerAdView banner,
      MaterialCardView coresCard, ImageView coresIcon,
      LinearLayout coresLayout, TextView cpuCoresTitle,
      ImageView cpuIcon, ScrollView scrollView,
      TextView overviewActiveCores, MaterialCardView overviewCard,
      TextView overviewCpuModel, TextView overviewCpuTemperatureLegacy,
      TextView overviewCpuTemperature,
      LinearProgressIndicator overviewCpuUsageBar,
      TextView overviewCpuUsagePercent, TextView overviewCpuUsage,
      TextView overviewTitle, ImageView thermalIcon,
      CircularProgressIndicator thermalLevelBar,
      MaterialCardView thermalLevelCard, TextView thermalLevelDescription,
      TextView thermalLevelName, TextView thermalLevelText,
      TextView thermalLevelTitle, ConstraintLayout thermalLevelWrap) {
    this.rootView = rootView;
    this.banner = banner;
    this.coresCard = coresCard;
    this.coresIcon = coresIcon;
    this.coresLayout = coresLayout;
    this.cpuCoresTitle = cpuCoresTitle;
    this.cpuIcon = cpuIcon;
    this.scrollView = scrollView;
    this.overviewActiveCores = overviewActiveCores;
    this.overviewCard = overviewCard;
    this.overviewCpuModel = overviewCpuModel;
    this.overviewCpuTemperatureLegacy = overviewCpuTemperatureLegacy;
    this.overviewCpuTemperature = overviewCpuTemperature;
    this.overviewCpuUsageBar = overviewCpuUsageBar;
    this.overviewCpuUsagePercent = overviewCpuUsagePercent;
    this.overviewCpuUsage = overviewCpuUsage;
    this.overviewTitle = overviewTitle;
    this.thermalIcon = thermalIcon;
    this.thermalLevelBar = thermalLevelBar;
    this.thermalLevelCard = thermalLevelCard;
    this.thermalLevelDescription = thermalLevelDescription;
    this.thermalLevelName = thermalLevelName;
    this.thermalLevelText = thermalLevelText;
    this.thermalLevelTitle = thermalLevelTitle;
    this.thermalLevelWrap = thermalLevelWrap;
  }

  /**
   * Returns ScrollView instead of View, which the ViewBinding interface allows as a covariant
   * override, so callers get scroll methods without casting.
   */
  @Override
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the inflater has nothing to build layout params from and the root's
   * layout attributes are dropped; whoever adds the root later must supply params.
   */
  public static CpuFragmentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, since the true branch calls addView on
   * it. The layout is always inflated detached, with parent passed only so the root gets layout
   * params from it, and then added by hand.
   */
  public static CpuFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_cpu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so when a view is missing the exception leaves the root already
    // inside parent.
    return bind(root);
  }

  /**
   * Example: if only coresIcon is missing, banner and coresCard are found, the third lookup
   * returns null, id still holds R.id.coresIcon at the break, and the exception names that id. A
   * view found under a listed id but of another class fails instead with ClassCastException at its
   * cast.
   */
  public static CpuFragmentBinding bind(View rootView) {
    int id;
    // Left early with the id of the first view that is missing.
    missingId: {
      // id is set before each lookup so that after any break it names the view that failed; every
      // break comes after an assignment, which also lets the code after the block read id.
      id = R.id.banner;
      // findChildViewById searches the views below the root, not the root itself, and returns null
      // when none has the id.
      PhShimmerBannerAdView banner = (PhShimmerBannerAdView) ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.coresCardView;
      MaterialCardView coresCard = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (coresCard == null) {
        break missingId;
      }

      id = R.id.coresIcon;
      ImageView coresIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (coresIcon == null) {
        break missingId;
      }

      id = R.id.coresLinearLayout;
      LinearLayout coresLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (coresLayout == null) {
        break missingId;
      }

      id = R.id.cpuCoresTitleTextView;
      TextView cpuCoresTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (cpuCoresTitle == null) {
        break missingId;
      }

      id = R.id.cpuIcon;
      ImageView cpuIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (cpuIcon == null) {
        break missingId;
      }

      // The root needs no lookup. The cast throws ClassCastException if the root is not a
      // ScrollView, but only once the six lookups above have succeeded.
      ScrollView scrollView = (ScrollView) rootView;

      id = R.id.overviewActiveCoresTextView;
      TextView overviewActiveCores = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (overviewActiveCores == null) {
        break missingId;
      }

      id = R.id.overviewCardView;
      MaterialCardView overviewCard = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (overviewCard == null) {
        break missingId;
      }

      id = R.id.overviewCpuModelTextview;
      TextView overviewCpuModel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (overviewCpuModel == null) {
        break missingId;
      }

      id = R.id.overviewCpuTemperatureIsLegacyTextView;
      TextView overviewCpuTemperatureLegacy = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (overviewCpuTemperatureLegacy == null) {
        break missingId;
      }

      id = R.id.overviewCpuTemperatureTextView;
      TextView overviewCpuTemperature = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (overviewCpuTemperature == null) {
        break missingId;
      }

      id = R.id.overviewCpuUsageBar;
      LinearProgressIndicator overviewCpuUsageBar = (LinearProgressIndicator) ViewBindings.findChildViewById(rootView, id);
      if (overviewCpuUsageBar == null) {
        break missingId;
      }

      id = R.id.overviewCpuUsagePercentTextView;
      TextView overviewCpuUsagePercent = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (overviewCpuUsagePercent == null) {
        break missingId;
      }

      id = R.id.overviewCpuUsageTextView;
      TextView overviewCpuUsage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (overviewCpuUsage == null) {
        break missingId;
      }

      id = R.id.overviewTitleTextView;
      TextView overviewTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (overviewTitle == null) {
        break missingId;
      }

      id = R.id.thermalIcon;
      ImageView thermalIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (thermalIcon == null) {
        break missingId;
      }

      id = R.id.thermalLevelBar;
      CircularProgressIndicator thermalLevelBar = (CircularProgressIndicator) ViewBindings.findChildViewById(rootView, id);
      if (thermalLevelBar == null) {
        break missingId;
      }

      id = R.id.thermalLevelCardView;
      MaterialCardView thermalLevelCard = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (thermalLevelCard == null) {
        break missingId;
      }

      id = R.id.thermalLevelDescriptionTextView;
      TextView thermalLevelDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (thermalLevelDescription == null) {
        break missingId;
      }

      id = R.id.thermalLevelNameTextView;
      TextView thermalLevelName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (thermalLevelName == null) {
        break missingId;
      }

      id = R.id.thermalLevelTextView;
      TextView thermalLevelText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (thermalLevelText == null) {
        break missingId;
      }

      id = R.id.thermalLevelTitleTextView;
      TextView thermalLevelTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (thermalLevelTitle == null) {
        break missingId;
      }

      id = R.id.thermalLevelWrap;
      ConstraintLayout thermalLevelWrap = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (thermalLevelWrap == null) {
        break missingId;
      }

      // Reached only when all 23 id lookups returned a view; the root fills both rootView and
      // scrollView.
      return new CpuFragmentBinding((ScrollView) rootView, banner, coresCard, coresIcon,
          coresLayout, cpuCoresTitle, cpuIcon, scrollView, overviewActiveCores, overviewCard,
          overviewCpuModel, overviewCpuTemperatureLegacy, overviewCpuTemperature, overviewCpuUsageBar,
          overviewCpuUsagePercent, overviewCpuUsage, overviewTitle, thermalIcon, thermalLevelBar,
          thermalLevelCard, thermalLevelDescription, thermalLevelName, thermalLevelText,
          thermalLevelTitle, thermalLevelWrap);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry name, for example ending in id/coresIcon, which makes the message
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null means bind has no partial result: the caller gets a
    // complete binding or an exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
