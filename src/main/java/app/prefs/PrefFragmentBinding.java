/*
 * Holds typed references to the views of the layout R.layout.fragment_pref, so the code that fills
 * in or reacts to those views never calls findViewById itself. Callers usually start with inflate,
 * which builds the view tree, optionally adds it to a parent, and passes the root to bind. bind
 * can also be called on its own, for a tree that was inflated elsewhere. bind looks up each
 * required ID in a fixed order and builds the object only once every lookup has returned a view;
 * otherwise it throws a NullPointerException that names the first ID it could not find. The object
 * points at the live views of that tree, and root and scrollView both refer to the outer
 * ScrollView, which getRoot returns.
 */
package app.prefs;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TableRow;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.slider.Slider;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.zipoapps.ads.PhShimmerBannerAdView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.velraria.temperature.monitor.cpu.R;

/**
 * Implements the AndroidX ViewBinding contract, whose only method is getRoot; everything else is
 * exposed as public final fields. The constructor is private, so bind is the only way to get an
 * instance, and every instance has passed all of bind's null checks: each field filled from a
 * lookup is non-null. The fields are final, so a binding always describes the single view tree it
 * was built from. If the layout is inflated again, build a new binding, because an old one keeps
 * pointing at the views of the earlier tree.
 */
public final class PrefFragmentBinding implements ViewBinding {
    /**
     * Private, so outside code reaches it only through getRoot, which returns it as a ScrollView.
     * bind stores the same object here and in scrollView, because the outer element of the layout
     * is itself the ScrollView. If that outer element is changed to another view type, the cast in
     * bind throws ClassCastException and no binding is ever built.
     */
    private final ScrollView root;

    /**
     * Bound to R.id.banner, the first ID bind checks, so a layout without this view fails with
     * that ID in the message before any other view is looked at. Its type is an imported library
     * class, so the layout element under this ID must be that class or a subclass; any other class
     * passes the lookup but fails the cast in bind.
     */
    public final PhShimmerBannerAdView banner;
    /**
     * Same object as root, but public and under a different name. It is not looked up by ID; it is
     * cast from the view handed to bind, so the ScrollView needs no android:id in the layout for
     * this field to be filled.
     */
    public final ScrollView scrollView;

    /**
     * The next four fields come from prefAppAbout, prefAppRateRow, prefAppRateSum and
     * prefAppShareRow. aboutRow's ID has no Row suffix, unlike the other two rows, so searching
     * the layout for an ID ending in AboutRow finds nothing. rateSummary is the only TextView of
     * the four and is typed as TextView, so any TextView subclass is accepted under its ID.
     */
    public final TableRow aboutRow;
    public final TableRow rateRow;
    public final TextView rateSummary;
    public final TableRow shareRow;

    /**
     * The four pairs that follow each bind a TableRow and a TextView from IDs of the form
     * prefAppStatus…Row and prefAppStatus…Value. This pair comes from
     * prefAppStatusAlarmsRemindersRow and prefAppStatusAlarmsRemindersValue. bind checks the row
     * and then the value, so a layout that drops a whole pair reports the row ID, and one that
     * drops only the value reports the value ID.
     */
    public final TableRow alarmsRemindersRow;
    public final TextView alarmsRemindersValue;

    /**
     * From prefAppStatusBatteryWhitelistRow and prefAppStatusBatteryWhitelistValue. Both are
     * required. Because the value is cast only to TextView, the layout may use any TextView
     * subclass there, such as a Button, without any change in this class.
     */
    public final TableRow batteryWhitelistRow;
    public final TextView batteryWhitelistValue;

    /**
     * These IDs include a Permission segment that the field names leave out:
     * prefAppStatusPermissionPostNotificationRow and prefAppStatusPermissionPostNotificationValue.
     * If either ID is renamed in the layout, the matching R.id reference in bind must be renamed
     * too, or that reference no longer resolves and the class does not compile.
     */
    public final TableRow postNotificationRow;
    public final TextView postNotificationValue;

    /**
     * From prefAppStatusProtectedAppRow and prefAppStatusProtectedAppValue, the last of the four
     * row and value pairs that bind checks in sequence.
     */
    public final TableRow protectedAppRow;
    public final TextView protectedAppValue;

    /**
     * statusRow comes from prefAppStatusRow. That ID shares the prefAppStatus prefix with the four
     * pairs above, but it is a separate TableRow and is checked only after all eight of their
     * views. versionText comes from prefAppVersion, not from an ID ending in Text. Both names
     * differ from their IDs, so match these fields to layout elements by reading bind, not by
     * name.
     */
    public final TableRow statusRow;
    public final TextView versionText;

    /**
     * From prefAppVersionRow and prefAppVersionSum. versionText and versionSummary are two
     * different TextViews bound from two different IDs. Because they share a type, writing to the
     * wrong one compiles and runs without error.
     */
    public final TableRow versionRow;
    public final TextView versionSummary;

    /**
     * contactRow comes from prefContact, which also has no Row suffix. contactText, declared
     * further down, comes from tvContact, the only ID in this class without the pref prefix.
     * fahrenheitSwitch comes from prefFahrenheitSwitch and is typed SwitchMaterial, so isChecked,
     * setChecked and setOnCheckedChangeListener can be called on it directly without a cast.
     */
    public final TableRow contactRow;
    public final SwitchMaterial fahrenheitSwitch;

    /**
     * The eighteen fields from here through highThermalLevelRow are bound from IDs that begin with
     * prefHighTemperatureAlarm. The eighteen low fields after them repeat this group in the same
     * order and with the same types, so code can treat the two groups as parallel sets.
     * highCpuAlarmRow comes from prefHighTemperatureAlarmByCPUTemperatureExpandable. That ID says
     * Expandable, but the field is a TableRow, so the layout element must be a TableRow or a
     * subclass of it.
     */
    public final TableRow highCpuAlarmRow;
    /**
     * From prefHighTemperatureAlarmByCPUTemperatureSwitch. The CPU-temperature set is one row, one
     * switch, one slider and two labels. The slider's range and step are not set in this class, so
     * the values it can report depend only on what the layout or other code sets on it.
     */
    public final SwitchMaterial highCpuAlarmSwitch;
    /**
     * From prefHighTemperatureAlarmByCPUTemperatureThresholdSlider. Slider is the Material
     * Components class, whose getValue returns a float. Code that keeps the threshold as an
     * integer has to round or truncate the value itself.
     */
    public final Slider highCpuThresholdSlider;
    /**
     * highCpuThresholdText and highCpuThresholdValueText come from
     * prefHighTemperatureAlarmByCPUTemperatureThresholdTextView and
     * prefHighTemperatureAlarmByCPUTemperatureThresholdValueTextView. The IDs differ only by the
     * word Value and both views are TextViews, so if the two IDs are swapped in the layout, the
     * fields are swapped too and bind raises no error.
     */
    public final TextView highCpuThresholdText;
    public final TextView highCpuThresholdValueText;
    /**
     * The thermal-level set has the same shape as the CPU set, under
     * prefHighTemperatureAlarmByThermalLevel IDs: Expandable for the row, then Switch,
     * ThresholdSlider, ThresholdTextView and ThresholdValueTextView. Every one of them is
     * required, even when the CPU set is complete.
     */
    public final TableRow highThermalAlarmRow;
    public final SwitchMaterial highThermalAlarmSwitch;
    /**
     * From prefHighTemperatureAlarmByThermalLevelThresholdSlider. It is a separate Slider from
     * highCpuThresholdSlider, so range, step and listeners set on one are not shared with the
     * other.
     */
    public final Slider highThermalThresholdSlider;
    public final TextView highThermalThresholdText;
    public final TextView highThermalThresholdValueText;
    /**
     * From prefHighTemperatureAlarmCardView. It is typed MaterialCardView rather than View, so
     * card methods such as setStrokeColor or setChecked can be called without a cast.
     */
    public final MaterialCardView highAlarmCard;
    /**
     * highSoundContinuousRow, highSoundContinuousSwitch and highSoundContinuousText come from
     * prefHighTemperatureAlarmSoundContinuousRow, prefHighTemperatureAlarmSoundContinuousSwitch
     * and prefHighTemperatureAlarmSoundContinuousTextView. bind looks them up in that order, right
     * after the card.
     */
    public final TableRow highSoundContinuousRow;
    public final SwitchMaterial highSoundContinuousSwitch;
    public final TextView highSoundContinuousText;
    /**
     * From prefHighTemperatureAlarmSoundSelect. This is one of the two MaterialButton fields; the
     * other is lowSoundSelectButton. A plain Button under this ID passes the lookup but fails the
     * cast in bind.
     */
    public final MaterialButton highSoundSelectButton;
    /**
     * highSoundSummary comes from prefHighTemperatureAlarmSoundSum, and highAlarmText, on the next
     * line, comes from prefHighTemperatureAlarmTextView. Both are plain TextViews, so nothing in
     * the types stops text meant for one from being set on the other.
     */
    public final TextView highSoundSummary;
    public final TextView highAlarmText;
    /**
     * From prefHighTemperatureAlarmThermalLevelRow. This TableRow is not highThermalAlarmRow,
     * which comes from prefHighTemperatureAlarmByThermalLevelExpandable. The two names are close,
     * so check bind before using either one.
     */
    public final TableRow highThermalLevelRow;

    /**
     * The low group starts here, with prefLowTemperatureAlarmByCPUTemperatureExpandable, and runs
     * through prefLowTemperatureAlarmThermalLevelRow. Each ID matches its high counterpart with
     * Low in place of High. bind checks all eighteen high views before any low one, so if views
     * are missing from both groups, the ID reported is a high one.
     */
    public final TableRow lowCpuAlarmRow;
    public final SwitchMaterial lowCpuAlarmSwitch;
    /**
     * From prefLowTemperatureAlarmByCPUTemperatureThresholdSlider. Like its high counterpart, it
     * is a Material Slider that reports float values, and it keeps its own range and listeners.
     */
    public final Slider lowCpuThresholdSlider;
    public final TextView lowCpuThresholdText;
    public final TextView lowCpuThresholdValueText;
    /**
     * From prefLowTemperatureAlarmByThermalLevelExpandable, the low counterpart of
     * highThermalAlarmRow. Its Switch, ThresholdSlider, ThresholdTextView and
     * ThresholdValueTextView follow in the same order as in the high group.
     */
    public final TableRow lowThermalAlarmRow;
    public final SwitchMaterial lowThermalAlarmSwitch;
    public final Slider lowThermalThresholdSlider;
    public final TextView lowThermalThresholdText;
    public final TextView lowThermalThresholdValueText;
    /**
     * From prefLowTemperatureAlarmCardView. highAlarmCard and lowAlarmCard are separate
     * MaterialCardView instances, so visibility or styling applied to one does not carry over to
     * the other.
     */
    public final MaterialCardView lowAlarmCard;
    public final TableRow lowSoundContinuousRow;
    public final SwitchMaterial lowSoundContinuousSwitch;
    public final TextView lowSoundContinuousText;
    /**
     * From prefLowTemperatureAlarmSoundSelect. It is a separate MaterialButton from
     * highSoundSelectButton, so each of the two buttons needs its own click listener.
     */
    public final MaterialButton lowSoundSelectButton;
    public final TextView lowSoundSummary;
    public final TextView lowAlarmText;
    /**
     * From prefLowTemperatureAlarmThermalLevelRow. It is the last view of the low group, and bind
     * checks it just before the first prefNotiMonitor ID.
     */
    public final TableRow lowThermalLevelRow;

    /**
     * The next eight fields come from IDs that begin with prefNotiMonitor. The row comes from
     * RefreshDataPeriod, followed by RefreshDataPeriodSlider, RefreshDataPeriodSumTextView,
     * RefreshDataPeriodTextView and RefreshDataPeriodValueTextView, and then StatusBarRow,
     * StatusBarSum and Switch. refreshPeriodRow's ID has no Row suffix, but the field is still
     * cast to TableRow.
     */
    public final TableRow refreshPeriodRow;
    public final Slider refreshPeriodSlider;
    /**
     * refreshPeriodSummary, refreshPeriodText and refreshPeriodValueText are three TextViews from
     * prefNotiMonitorRefreshDataPeriodSumTextView, prefNotiMonitorRefreshDataPeriodTextView and
     * prefNotiMonitorRefreshDataPeriodValueTextView. The IDs differ only in their last segment and
     * all three views share a type, so a mix-up in the layout compiles and binds without any
     * error.
     */
    public final TextView refreshPeriodSummary;
    public final TextView refreshPeriodText;
    public final TextView refreshPeriodValueText;
    /**
     * statusBarRow and statusBarSummary come from prefNotiMonitorStatusBarRow and
     * prefNotiMonitorStatusBarSum. They are checked after the five refresh-period views.
     */
    public final TableRow statusBarRow;
    public final TextView statusBarSummary;
    /**
     * From prefNotiMonitorSwitch. It is declared after the status-bar fields, and bind looks it up
     * last of the prefNotiMonitor IDs; its position in the layout does not matter to bind.
     */
    public final SwitchMaterial notiMonitorSwitch;

    /**
     * From prefPurchase, prefPurchaseHeader and prefPurchaseValue. purchaseCard's ID has no
     * CardView suffix, unlike the two alarm cards, but it is cast to MaterialCardView all the
     * same.
     */
    public final MaterialCardView purchaseCard;
    public final TextView purchaseHeader;
    public final TextView purchaseValue;

    /**
     * rulesRow, themeRow and themeSummary come from prefRulesRow, prefThemeRow and prefThemeSum.
     * bind checks them in that order, just before the contact text.
     */
    public final TableRow rulesRow;
    public final TableRow themeRow;
    public final TextView themeSummary;
    /**
     * From tvContact, the last ID bind checks. Because it comes last, a layout that lacks only
     * this view still runs every other lookup before bind throws.
     */
    public final TextView contactText;

    /**
     * Takes one argument per field, in the order the fields are declared, and only assigns them;
     * it checks nothing and relies on bind having found every view. Many neighbouring parameters
     * share a type, such as TableRow, TextView or SwitchMaterial, so a reordered call in bind
     * still compiles but binds fields to the wrong views. For example, swapping rateRow and
     * shareRow in that call would make rateRow refer to the view with ID prefAppShareRow. When
     * adding a view, keep this list and the call in bind in the same order.
     */
    private PrefFragmentBinding(
            ScrollView root,
            PhShimmerBannerAdView banner,
            ScrollView scrollView,
            TableRow aboutRow,
            TableRow rateRow,
            TextView rateSummary,
            TableRow shareRow,
            TableRow alarmsRemindersRow,
            TextView alarmsRemindersValue,
            TableRow batteryWhitelistRow,
            TextView batteryWhitelistValue,
            TableRow postNotificationRow,
            TextView postNotificationValue,
            TableRow protectedAppRow,
            TextView protectedAppValue,
            TableRow statusRow,
            TextView versionText,
            TableRow versionRow,
            TextView versionSummary,
            TableRow contactRow,
            SwitchMaterial fahrenheitSwitch,
            TableRow highCpuAlarmRow,
            SwitchMaterial highCpuAlarmSwitch,
            Slider highCpuThresholdSlider,
            TextView highCpuThresholdText,
            TextView highCpuThresholdValueText,
            TableRow highThermalAlarmRow,
            SwitchMaterial highThermalAlarmSwitch,
            Slider highThermalThresholdSlider,
            TextView highThermalThresholdText,
            TextView highThermalThresholdValueText,
            MaterialCardView highAlarmCard,
            TableRow highSoundContinuousRow,
            SwitchMaterial highSoundContinuousSwitch,
            TextView highSoundContinuousText,
            MaterialButton highSoundSelectButton,
            TextView highSoundSummary,
            TextView highAlarmText,
            TableRow highThermalLevelRow,
            TableRow lowCpuAlarmRow,
            SwitchMaterial lowCpuAlarmSwitch,
            Slider lowCpuThresholdSlider,
            TextView lowCpuThresholdText,
            TextView lowCpuThresholdValueText,
            TableRow lowThermalAlarmRow,
            SwitchMaterial lowThermalAlarmSwitch,
            Slider lowThermalThresholdSlider,
            TextView lowThermalThresholdText,
            TextView lowThermalThresholdValueText,
            MaterialCardView lowAlarmCard,
            TableRow lowSoundContinuousRow,
            SwitchMaterial lowSoundContinuousSwitch,
            TextView lowSoundContinuousText,
            MaterialButton lowSoundSelectButton,
            TextView lowSoundSummary,
            TextView lowAlarmText,
            TableRow lowThermalLevelRow,
            TableRow refreshPeriodRow,
            Slider refreshPeriodSlider,
            TextView refreshPeriodSummary,
            TextView refreshPeriodText,
            TextView refreshPeriodValueText,
            TableRow statusBarRow,
            TextView statusBarSummary,
            SwitchMaterial notiMonitorSwitch,
            MaterialCardView purchaseCard,
            TextView purchaseHeader,
            TextView purchaseValue,
            TableRow rulesRow,
            TableRow themeRow,
            TextView themeSummary,
            TextView contactText
    ) {
        // root and scrollView get the same reference, because bind passes its scrollView local as
        // both the first and the third argument.
        this.root = root;
        // Every field is final, so leaving any assignment out of this constructor is a compile
        // error rather than a null field at run time.
        this.banner = banner;
        this.scrollView = scrollView;
        this.aboutRow = aboutRow;
        this.rateRow = rateRow;
        this.rateSummary = rateSummary;
        this.shareRow = shareRow;
        this.alarmsRemindersRow = alarmsRemindersRow;
        this.alarmsRemindersValue = alarmsRemindersValue;
        this.batteryWhitelistRow = batteryWhitelistRow;
        this.batteryWhitelistValue = batteryWhitelistValue;
        this.postNotificationRow = postNotificationRow;
        this.postNotificationValue = postNotificationValue;
        this.protectedAppRow = protectedAppRow;
        this.protectedAppValue = protectedAppValue;
        this.statusRow = statusRow;
        this.versionText = versionText;
        this.versionRow = versionRow;
        this.versionSummary = versionSummary;
        this.contactRow = contactRow;
        this.fahrenheitSwitch = fahrenheitSwitch;
        // The high-alarm assignments run from here through highThermalLevelRow, in parameter
        // order. Keeping this block lined up with the parameter list makes a wrong pairing of
        // field and parameter easy to spot.
        this.highCpuAlarmRow = highCpuAlarmRow;
        this.highCpuAlarmSwitch = highCpuAlarmSwitch;
        this.highCpuThresholdSlider = highCpuThresholdSlider;
        this.highCpuThresholdText = highCpuThresholdText;
        this.highCpuThresholdValueText = highCpuThresholdValueText;
        this.highThermalAlarmRow = highThermalAlarmRow;
        this.highThermalAlarmSwitch = highThermalAlarmSwitch;
        this.highThermalThresholdSlider = highThermalThresholdSlider;
        this.highThermalThresholdText = highThermalThresholdText;
        this.highThermalThresholdValueText = highThermalThresholdValueText;
        this.highAlarmCard = highAlarmCard;
        this.highSoundContinuousRow = highSoundContinuousRow;
        this.highSoundContinuousSwitch = highSoundContinuousSwitch;
        this.highSoundContinuousText = highSoundContinuousText;
        this.highSoundSelectButton = highSoundSelectButton;
        this.highSoundSummary = highSoundSummary;
        this.highAlarmText = highAlarmText;
        this.highThermalLevelRow = highThermalLevelRow;
        // The low-alarm assignments follow, one for one with the high ones above.
        this.lowCpuAlarmRow = lowCpuAlarmRow;
        this.lowCpuAlarmSwitch = lowCpuAlarmSwitch;
        this.lowCpuThresholdSlider = lowCpuThresholdSlider;
        this.lowCpuThresholdText = lowCpuThresholdText;
        this.lowCpuThresholdValueText = lowCpuThresholdValueText;
        this.lowThermalAlarmRow = lowThermalAlarmRow;
        this.lowThermalAlarmSwitch = lowThermalAlarmSwitch;
        this.lowThermalThresholdSlider = lowThermalThresholdSlider;
        this.lowThermalThresholdText = lowThermalThresholdText;
        this.lowThermalThresholdValueText = lowThermalThresholdValueText;
        this.lowAlarmCard = lowAlarmCard;
        this.lowSoundContinuousRow = lowSoundContinuousRow;
        this.lowSoundContinuousSwitch = lowSoundContinuousSwitch;
        this.lowSoundContinuousText = lowSoundContinuousText;
        this.lowSoundSelectButton = lowSoundSelectButton;
        this.lowSoundSummary = lowSoundSummary;
        this.lowAlarmText = lowAlarmText;
        this.lowThermalLevelRow = lowThermalLevelRow;
        // The remaining assignments cover the prefNotiMonitor, purchase, rules, theme and contact
        // views, in the same order as the parameters.
        this.refreshPeriodRow = refreshPeriodRow;
        this.refreshPeriodSlider = refreshPeriodSlider;
        this.refreshPeriodSummary = refreshPeriodSummary;
        this.refreshPeriodText = refreshPeriodText;
        this.refreshPeriodValueText = refreshPeriodValueText;
        this.statusBarRow = statusBarRow;
        this.statusBarSummary = statusBarSummary;
        this.notiMonitorSwitch = notiMonitorSwitch;
        this.purchaseCard = purchaseCard;
        this.purchaseHeader = purchaseHeader;
        this.purchaseValue = purchaseValue;
        this.rulesRow = rulesRow;
        this.themeRow = themeRow;
        this.themeSummary = themeSummary;
        this.contactText = contactText;
    }

    /**
     * Returns the ScrollView stored by the constructor. The return type is narrowed from the View
     * of the ViewBinding contract, so callers need no cast; the same object is also available as
     * scrollView.
     */
    @Override
    public ScrollView getRoot() {
        return root;
    }

    /**
     * Inflates with no parent and without attaching. With no parent, LayoutInflater does not turn
     * the root element's layout_width and layout_height into layout parameters. When the root is
     * later added to a container, it gets that container's defaults instead. Use the
     * three-argument form when the container is known at inflation time.
     */
    public static PrefFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates R.layout.fragment_pref and then binds it. The parent is passed to LayoutInflater so
     * that the root element's layout attributes become layout parameters for that parent.
     * Attaching is done here and not by the inflater, so inflater.inflate always returns the
     * layout's own root and never the parent, and that root is the view bind needs.
     */
    public static PrefFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_pref, parent, false);
        // When attachToParent is true, parent must not be null, or this addView call throws
        // NullPointerException. When attachToParent is false, a null parent is allowed, and the
        // root then has no layout parameters taken from the layout file.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any addView, so with attachToParent true the returned binding's root is
        // already inside parent. If bind throws, the root has already been added, and the caller
        // is left with the view in parent but no binding.
        return bind(root);
    }

    /**
     * Checks the required IDs one at a time, each check nested inside the one before, so the
     * constructor runs only when every lookup has returned a view. The id local is set before each
     * lookup and is not changed after a failed one. When a check fails, control falls out of the
     * nesting to the throw with id still holding the ID that failed. For example, if the layout
     * lacks prefAppRateSum, the lookups for banner, prefAppAbout and prefAppRateRow succeed, id is
     * set to R.id.prefAppRateSum, the lookup returns null, and the exception names that ID and no
     * later one.
     */
    public static PrefFragmentBinding bind(View rootView) {
        // Has no initial value and is assigned before every lookup. Its only job is to let the
        // final throw report which ID failed.
        int id;
        id = R.id.banner;
        // Each lookup casts its result to the field's type before the null check. If a view exists
        // under the ID but has an incompatible class, a ClassCastException is thrown here instead
        // of the NullPointerException at the end, and its message names the classes rather than
        // the ID. Only views below rootView are searched, so bind must be given the root of the
        // whole layout. If two views share an ID, only the first one the search reaches is bound.
        PhShimmerBannerAdView banner = (PhShimmerBannerAdView) ViewBindings.findChildViewById(rootView, id);
        // banner is checked before the root is cast, so a missing banner is reported even when the
        // root is not a ScrollView.
        if (banner != null) {
            // The view passed to bind becomes scrollView. This cast has no null check and no ID.
            // If the outer element is not a ScrollView, it throws ClassCastException here, and
            // only after the banner check has passed.
            ScrollView scrollView = (ScrollView) rootView;

            id = R.id.prefAppAbout;
            // From here on the lookups follow the order in which the fields are declared, starting
            // with prefAppAbout. If a layout edit removes several views, bind stops at the first
            // missing one in this order, not in the order of the layout file.
            TableRow aboutRow = (TableRow) ViewBindings.findChildViewById(rootView, id);
            if (aboutRow != null) {
                id = R.id.prefAppRateRow;
                TableRow rateRow = (TableRow) ViewBindings.findChildViewById(rootView, id);
                if (rateRow != null) {
                    id = R.id.prefAppRateSum;
                    TextView rateSummary = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (rateSummary != null) {
                        id = R.id.prefAppShareRow;
                        TableRow shareRow = (TableRow) ViewBindings.findChildViewById(rootView, id);
                        if (shareRow != null) {
                            // The four status pairs are checked row first, then value, and each
                            // pair only after the previous pair has been found in full.
                            id = R.id.prefAppStatusAlarmsRemindersRow;
                            TableRow alarmsRemindersRow = (TableRow) ViewBindings.findChildViewById(rootView, id);
                            if (alarmsRemindersRow != null) {
                                id = R.id.prefAppStatusAlarmsRemindersValue;
                                TextView alarmsRemindersValue = (TextView) ViewBindings.findChildViewById(rootView, id);
                                if (alarmsRemindersValue != null) {
                                    id = R.id.prefAppStatusBatteryWhitelistRow;
                                    TableRow batteryWhitelistRow = (TableRow) ViewBindings.findChildViewById(rootView, id);
                                    if (batteryWhitelistRow != null) {
                                        id = R.id.prefAppStatusBatteryWhitelistValue;
                                        TextView batteryWhitelistValue = (TextView) ViewBindings.findChildViewById(rootView, id);
                                        if (batteryWhitelistValue != null) {
                                            // The R.id names used here include Permission, which
                                            // the field names leave out. Check these two lines
                                            // when searching the layout for the post-notification
                                            // views.
                                            id = R.id.prefAppStatusPermissionPostNotificationRow;
                                            TableRow postNotificationRow = (TableRow) ViewBindings.findChildViewById(rootView, id);
                                            if (postNotificationRow != null) {
                                                id = R.id.prefAppStatusPermissionPostNotificationValue;
                                                TextView postNotificationValue = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                if (postNotificationValue != null) {
                                                    id = R.id.prefAppStatusProtectedAppRow;
                                                    TableRow protectedAppRow = (TableRow) ViewBindings.findChildViewById(rootView, id);
                                                    if (protectedAppRow != null) {
                                                        id = R.id.prefAppStatusProtectedAppValue;
                                                        TextView protectedAppValue = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                        if (protectedAppValue != null) {
                                                            // prefAppStatusRow is checked only after all four
                                                            // status pairs have been found, even though its ID
                                                            // has the same prefix.
                                                            id = R.id.prefAppStatusRow;
                                                            TableRow statusRow = (TableRow) ViewBindings.findChildViewById(rootView, id);
                                                            if (statusRow != null) {
                                                                id = R.id.prefAppVersion;
                                                                TextView versionText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                if (versionText != null) {
                                                                    id = R.id.prefAppVersionRow;
                                                                    TableRow versionRow = (TableRow) ViewBindings.findChildViewById(rootView, id);
                                                                    if (versionRow != null) {
                                                                        id = R.id.prefAppVersionSum;
                                                                        TextView versionSummary = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                        if (versionSummary != null) {
                                                                            // prefContact is bound as a TableRow. The separate
                                                                            // tvContact, checked last of all, is bound as a
                                                                            // TextView.
                                                                            id = R.id.prefContact;
                                                                            TableRow contactRow = (TableRow) ViewBindings.findChildViewById(rootView, id);
                                                                            if (contactRow != null) {
                                                                                id = R.id.prefFahrenheitSwitch;
                                                                                SwitchMaterial fahrenheitSwitch = (SwitchMaterial) ViewBindings.findChildViewById(rootView, id);
                                                                                if (fahrenheitSwitch != null) {
                                                                                    // Start of the high group. Its eighteen lookups each
                                                                                    // sit one level deeper than the last, so the low
                                                                                    // group and every later lookup run only when the
                                                                                    // whole high group is present.
                                                                                    id = R.id.prefHighTemperatureAlarmByCPUTemperatureExpandable;
                                                                                    TableRow highCpuAlarmRow = (TableRow) ViewBindings.findChildViewById(rootView, id);
                                                                                    if (highCpuAlarmRow != null) {
                                                                                        id = R.id.prefHighTemperatureAlarmByCPUTemperatureSwitch;
                                                                                        SwitchMaterial highCpuAlarmSwitch = (SwitchMaterial) ViewBindings.findChildViewById(rootView, id);
                                                                                        if (highCpuAlarmSwitch != null) {
                                                                                            // The threshold slider must be the Material Slider
                                                                                            // class. A platform SeekBar under this ID is found
                                                                                            // but fails the cast.
                                                                                            id = R.id.prefHighTemperatureAlarmByCPUTemperatureThresholdSlider;
                                                                                            Slider highCpuThresholdSlider = (Slider) ViewBindings.findChildViewById(rootView, id);
                                                                                            if (highCpuThresholdSlider != null) {
                                                                                                id = R.id.prefHighTemperatureAlarmByCPUTemperatureThresholdTextView;
                                                                                                TextView highCpuThresholdText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                if (highCpuThresholdText != null) {
                                                                                                    id = R.id.prefHighTemperatureAlarmByCPUTemperatureThresholdValueTextView;
                                                                                                    TextView highCpuThresholdValueText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                    if (highCpuThresholdValueText != null) {
                                                                                                        id = R.id.prefHighTemperatureAlarmByThermalLevelExpandable;
                                                                                                        TableRow highThermalAlarmRow = (TableRow) ViewBindings.findChildViewById(rootView, id);
                                                                                                        if (highThermalAlarmRow != null) {
                                                                                                            id = R.id.prefHighTemperatureAlarmByThermalLevelSwitch;
                                                                                                            SwitchMaterial highThermalAlarmSwitch = (SwitchMaterial) ViewBindings.findChildViewById(rootView, id);
                                                                                                            if (highThermalAlarmSwitch != null) {
                                                                                                                id = R.id.prefHighTemperatureAlarmByThermalLevelThresholdSlider;
                                                                                                                Slider highThermalThresholdSlider = (Slider) ViewBindings.findChildViewById(rootView, id);
                                                                                                                if (highThermalThresholdSlider != null) {
                                                                                                                    id = R.id.prefHighTemperatureAlarmByThermalLevelThresholdTextView;
                                                                                                                    TextView highThermalThresholdText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                    if (highThermalThresholdText != null) {
                                                                                                                        id = R.id.prefHighTemperatureAlarmByThermalLevelThresholdValueTextView;
                                                                                                                        TextView highThermalThresholdValueText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                        if (highThermalThresholdValueText != null) {
                                                                                                                            // The card is checked after both threshold sets. A
                                                                                                                            // layout that drops the card but keeps the views
                                                                                                                            // inside it still fails at this ID.
                                                                                                                            id = R.id.prefHighTemperatureAlarmCardView;
                                                                                                                            MaterialCardView highAlarmCard = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                            if (highAlarmCard != null) {
                                                                                                                                id = R.id.prefHighTemperatureAlarmSoundContinuousRow;
                                                                                                                                TableRow highSoundContinuousRow = (TableRow) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                if (highSoundContinuousRow != null) {
                                                                                                                                    id = R.id.prefHighTemperatureAlarmSoundContinuousSwitch;
                                                                                                                                    SwitchMaterial highSoundContinuousSwitch = (SwitchMaterial) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                    if (highSoundContinuousSwitch != null) {
                                                                                                                                        id = R.id.prefHighTemperatureAlarmSoundContinuousTextView;
                                                                                                                                        TextView highSoundContinuousText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                        if (highSoundContinuousText != null) {
                                                                                                                                            // prefHighTemperatureAlarmSoundSelect must be a
                                                                                                                                            // MaterialButton. A plain Button passes the lookup
                                                                                                                                            // but fails the cast.
                                                                                                                                            id = R.id.prefHighTemperatureAlarmSoundSelect;
                                                                                                                                            MaterialButton highSoundSelectButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                            if (highSoundSelectButton != null) {
                                                                                                                                                id = R.id.prefHighTemperatureAlarmSoundSum;
                                                                                                                                                TextView highSoundSummary = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                if (highSoundSummary != null) {
                                                                                                                                                    id = R.id.prefHighTemperatureAlarmTextView;
                                                                                                                                                    TextView highAlarmText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                    if (highAlarmText != null) {
                                                                                                                                                        id = R.id.prefHighTemperatureAlarmThermalLevelRow;
                                                                                                                                                        TableRow highThermalLevelRow = (TableRow) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                        if (highThermalLevelRow != null) {
                                                                                                                                                            // Start of the low group. Its lookups repeat the
                                                                                                                                                            // high group's order with Low in place of High, and
                                                                                                                                                            // the switch, slider and label casts match the high
                                                                                                                                                            // ones exactly.
                                                                                                                                                            id = R.id.prefLowTemperatureAlarmByCPUTemperatureExpandable;
                                                                                                                                                            TableRow lowCpuAlarmRow = (TableRow) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                            if (lowCpuAlarmRow != null) {
                                                                                                                                                                id = R.id.prefLowTemperatureAlarmByCPUTemperatureSwitch;
                                                                                                                                                                SwitchMaterial lowCpuAlarmSwitch = (SwitchMaterial) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                if (lowCpuAlarmSwitch != null) {
                                                                                                                                                                    id = R.id.prefLowTemperatureAlarmByCPUTemperatureThresholdSlider;
                                                                                                                                                                    Slider lowCpuThresholdSlider = (Slider) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                    if (lowCpuThresholdSlider != null) {
                                                                                                                                                                        id = R.id.prefLowTemperatureAlarmByCPUTemperatureThresholdTextView;
                                                                                                                                                                        TextView lowCpuThresholdText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                        if (lowCpuThresholdText != null) {
                                                                                                                                                                            id = R.id.prefLowTemperatureAlarmByCPUTemperatureThresholdValueTextView;
                                                                                                                                                                            TextView lowCpuThresholdValueText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                            if (lowCpuThresholdValueText != null) {
                                                                                                                                                                                id = R.id.prefLowTemperatureAlarmByThermalLevelExpandable;
                                                                                                                                                                                TableRow lowThermalAlarmRow = (TableRow) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                if (lowThermalAlarmRow != null) {
                                                                                                                                                                                    id = R.id.prefLowTemperatureAlarmByThermalLevelSwitch;
                                                                                                                                                                                    SwitchMaterial lowThermalAlarmSwitch = (SwitchMaterial) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                    if (lowThermalAlarmSwitch != null) {
                                                                                                                                                                                        id = R.id.prefLowTemperatureAlarmByThermalLevelThresholdSlider;
                                                                                                                                                                                        Slider lowThermalThresholdSlider = (Slider) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                        if (lowThermalThresholdSlider != null) {
                                                                                                                                                                                            id = R.id.prefLowTemperatureAlarmByThermalLevelThresholdTextView;
                                                                                                                                                                                            TextView lowThermalThresholdText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                            if (lowThermalThresholdText != null) {
                                                                                                                                                                                                id = R.id.prefLowTemperatureAlarmByThermalLevelThresholdValueTextView;
                                                                                                                                                                                                TextView lowThermalThresholdValueText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                if (lowThermalThresholdValueText != null) {
                                                                                                                                                                                                    id = R.id.prefLowTemperatureAlarmCardView;
                                                                                                                                                                                                    MaterialCardView lowAlarmCard = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                    if (lowAlarmCard != null) {
                                                                                                                                                                                                        id = R.id.prefLowTemperatureAlarmSoundContinuousRow;
                                                                                                                                                                                                        TableRow lowSoundContinuousRow = (TableRow) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                        if (lowSoundContinuousRow != null) {
                                                                                                                                                                                                            id = R.id.prefLowTemperatureAlarmSoundContinuousSwitch;
                                                                                                                                                                                                            SwitchMaterial lowSoundContinuousSwitch = (SwitchMaterial) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                            if (lowSoundContinuousSwitch != null) {
                                                                                                                                                                                                                id = R.id.prefLowTemperatureAlarmSoundContinuousTextView;
                                                                                                                                                                                                                TextView lowSoundContinuousText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                if (lowSoundContinuousText != null) {
                                                                                                                                                                                                                    // As with the high group, this ID must be a
                                                                                                                                                                                                                    // MaterialButton; a plain Button fails the cast.
                                                                                                                                                                                                                    id = R.id.prefLowTemperatureAlarmSoundSelect;
                                                                                                                                                                                                                    MaterialButton lowSoundSelectButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                    if (lowSoundSelectButton != null) {
                                                                                                                                                                                                                        id = R.id.prefLowTemperatureAlarmSoundSum;
                                                                                                                                                                                                                        TextView lowSoundSummary = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                        if (lowSoundSummary != null) {
                                                                                                                                                                                                                            id = R.id.prefLowTemperatureAlarmTextView;
                                                                                                                                                                                                                            TextView lowAlarmText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                            if (lowAlarmText != null) {
                                                                                                                                                                                                                                id = R.id.prefLowTemperatureAlarmThermalLevelRow;
                                                                                                                                                                                                                                TableRow lowThermalLevelRow = (TableRow) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                                if (lowThermalLevelRow != null) {
                                                                                                                                                                                                                                    // prefNotiMonitorRefreshDataPeriod is cast to
                                                                                                                                                                                                                                    // TableRow even though its ID has no Row suffix.
                                                                                                                                                                                                                                    id = R.id.prefNotiMonitorRefreshDataPeriod;
                                                                                                                                                                                                                                    TableRow refreshPeriodRow = (TableRow) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                                    if (refreshPeriodRow != null) {
                                                                                                                                                                                                                                        // Also a Material Slider cast, so a platform SeekBar
                                                                                                                                                                                                                                        // under this ID would throw ClassCastException.
                                                                                                                                                                                                                                        id = R.id.prefNotiMonitorRefreshDataPeriodSlider;
                                                                                                                                                                                                                                        Slider refreshPeriodSlider = (Slider) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                                        if (refreshPeriodSlider != null) {
                                                                                                                                                                                                                                            id = R.id.prefNotiMonitorRefreshDataPeriodSumTextView;
                                                                                                                                                                                                                                            TextView refreshPeriodSummary = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                                            if (refreshPeriodSummary != null) {
                                                                                                                                                                                                                                                id = R.id.prefNotiMonitorRefreshDataPeriodTextView;
                                                                                                                                                                                                                                                TextView refreshPeriodText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                                                if (refreshPeriodText != null) {
                                                                                                                                                                                                                                                    id = R.id.prefNotiMonitorRefreshDataPeriodValueTextView;
                                                                                                                                                                                                                                                    TextView refreshPeriodValueText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                                                    if (refreshPeriodValueText != null) {
                                                                                                                                                                                                                                                        id = R.id.prefNotiMonitorStatusBarRow;
                                                                                                                                                                                                                                                        TableRow statusBarRow = (TableRow) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                                                        if (statusBarRow != null) {
                                                                                                                                                                                                                                                            id = R.id.prefNotiMonitorStatusBarSum;
                                                                                                                                                                                                                                                            TextView statusBarSummary = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                                                            if (statusBarSummary != null) {
                                                                                                                                                                                                                                                                id = R.id.prefNotiMonitorSwitch;
                                                                                                                                                                                                                                                                SwitchMaterial notiMonitorSwitch = (SwitchMaterial) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                                                                if (notiMonitorSwitch != null) {
                                                                                                                                                                                                                                                                    // prefPurchase is cast to MaterialCardView, so the
                                                                                                                                                                                                                                                                    // layout element under that ID must be that class or
                                                                                                                                                                                                                                                                    // a subclass of it.
                                                                                                                                                                                                                                                                    id = R.id.prefPurchase;
                                                                                                                                                                                                                                                                    MaterialCardView purchaseCard = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                                                                    if (purchaseCard != null) {
                                                                                                                                                                                                                                                                        id = R.id.prefPurchaseHeader;
                                                                                                                                                                                                                                                                        TextView purchaseHeader = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                                                                        if (purchaseHeader != null) {
                                                                                                                                                                                                                                                                            id = R.id.prefPurchaseValue;
                                                                                                                                                                                                                                                                            TextView purchaseValue = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                                                                            if (purchaseValue != null) {
                                                                                                                                                                                                                                                                                id = R.id.prefRulesRow;
                                                                                                                                                                                                                                                                                TableRow rulesRow = (TableRow) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                                                                                if (rulesRow != null) {
                                                                                                                                                                                                                                                                                    id = R.id.prefThemeRow;
                                                                                                                                                                                                                                                                                    TableRow themeRow = (TableRow) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                                                                                    if (themeRow != null) {
                                                                                                                                                                                                                                                                                        id = R.id.prefThemeSum;
                                                                                                                                                                                                                                                                                        TextView themeSummary = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                                                                                        if (themeSummary != null) {
                                                                                                                                                                                                                                                                                            // tvContact is the last lookup. Reaching this point
                                                                                                                                                                                                                                                                                            // means every other required view was found and
                                                                                                                                                                                                                                                                                            // cast.
                                                                                                                                                                                                                                                                                            id = R.id.tvContact;
                                                                                                                                                                                                                                                                                            TextView contactText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                                                                                            if (contactText != null) {
                                                                                                                                                                                                                                                                                                // The arguments follow the constructor's parameter
                                                                                                                                                                                                                                                                                                // order exactly, with scrollView passed twice, first
                                                                                                                                                                                                                                                                                                // as root and third as scrollView.
                                                                                                                                                                                                                                                                                                return new PrefFragmentBinding(
                                                                                                                                                                                                                                                                                                        scrollView,
                                                                                                                                                                                                                                                                                                        banner,
                                                                                                                                                                                                                                                                                                        scrollView,
                                                                                                                                                                                                                                                                                                        aboutRow,
                                                                                                                                                                                                                                                                                                        rateRow,
                                                                                                                                                                                                                                                                                                        rateSummary,
                                                                                                                                                                                                                                                                                                        shareRow,
                                                                                                                                                                                                                                                                                                        alarmsRemindersRow,
                                                                                                                                                                                                                                                                                                        alarmsRemindersValue,
                                                                                                                                                                                                                                                                                                        batteryWhitelistRow,
                                                                                                                                                                                                                                                                                                        batteryWhitelistValue,
                                                                                                                                                                                                                                                                                                        postNotificationRow,
                                                                                                                                                                                                                                                                                                        postNotificationValue,
                                                                                                                                                                                                                                                                                                        protectedAppRow,
                                                                                                                                                                                                                                                                                                        protectedAppValue,
                                                                                                                                                                                                                                                                                                        statusRow,
                                                                                                                                                                                                                                                                                                        versionText,
                                                                                                                                                                                                                                                                                                        versionRow,
                                                                                                                                                                                                                                                                                                        versionSummary,
                                                                                                                                                                                                                                                                                                        contactRow,
                                                                                                                                                                                                                                                                                                        fahrenheitSwitch,
                                                                                                                                                                                                                                                                                                        highCpuAlarmRow,
                                                                                                                                                                                                                                                                                                        highCpuAlarmSwitch,
                                                                                                                                                                                                                                                                                                        highCpuThresholdSlider,
                                                                                                                                                                                                                                                                                                        highCpuThresholdText,
                                                                                                                                                                                                                                                                                                        highCpuThresholdValueText,
                                                                                                                                                                                                                                                                                                        highThermalAlarmRow,
                                                                                                                                                                                                                                                                                                        highThermalAlarmSwitch,
                                                                                                                                                                                                                                                                                                        highThermalThresholdSlider,
                                                                                                                                                                                                                                                                                                        highThermalThresholdText,
                                                                                                                                                                                                                                                                                                        highThermalThresholdValueText,
                                                                                                                                                                                                                                                                                                        highAlarmCard,
                                                                                                                                                                                                                                                                                                        highSoundContinuousRow,
                                                                                                                                                                                                                                                                                                        highSoundContinuousSwitch,
                                                                                                                                                                                                                                                                                                        highSoundContinuousText,
                                                                                                                                                                                                                                                                                                        highSoundSelectButton,
                                                                                                                                                                                                                                                                                                        highSoundSummary,
                                                                                                                                                                                                                                                                                                        highAlarmText,
                                                                                                                                                                                                                                                                                                        highThermalLevelRow,
                                                                                                                                                                                                                                                                                                        lowCpuAlarmRow,
                                                                                                                                                                                                                                                                                                        lowCpuAlarmSwitch,
                                                                                                                                                                                                                                                                                                        lowCpuThresholdSlider,
                                                                                                                                                                                                                                                                                                        lowCpuThresholdText,
                                                                                                                                                                                                                                                                                                        lowCpuThresholdValueText,
                                                                                                                                                                                                                                                                                                        lowThermalAlarmRow,
                                                                                                                                                                                                                                                                                                        lowThermalAlarmSwitch,
                                                                                                                                                                                                                                                                                                        lowThermalThresholdSlider,
                                                                                                                                                                                                                                                                                                        lowThermalThresholdText,
                                                                                                                                                                                                                                                                                                        lowThermalThresholdValueText,
                                                                                                                                                                                                                                                                                                        lowAlarmCard,
                                                                                                                                                                                                                                                                                                        lowSoundContinuousRow,
                                                                                                                                                                                                                                                                                                        lowSoundContinuousSwitch,
                                                                                                                                                                                                                                                                                                        lowSoundContinuousText,
                                                                                                                                                                                                                                                                                                        lowSoundSelectButton,
                                                                                                                                                                                                                                                                                                        lowSoundSummary,
                                                                                                                                                                                                                                                                                                        lowAlarmText,
                                                                                                                                                                                                                                                                                                        lowThermalLevelRow,
                                                                                                                                                                                                                                                                                                        refreshPeriodRow,
                                                                                                                                                                                                                                                                                                        refreshPeriodSlider,
                                                                                                                                                                                                                                                                                                        refreshPeriodSummary,
                                                                                                                                                                                                                                                                                                        refreshPeriodText,
                                                                                                                                                                                                                                                                                                        refreshPeriodValueText,
                                                                                                                                                                                                                                                                                                        statusBarRow,
                                                                                                                                                                                                                                                                                                        statusBarSummary,
                                                                                                                                                                                                                                                                                                        notiMonitorSwitch,
                                                                                                                                                                                                                                                                                                        purchaseCard,
                                                                                                                                                                                                                                                                                                        purchaseHeader,
                                                                                                                                                                                                                                                                                                        purchaseValue,
                                                                                                                                                                                                                                                                                                        rulesRow,
                                                                                                                                                                                                                                                                                                        themeRow,
                                                                                                                                                                                                                                                                                                        themeSummary,
                                                                                                                                                                                                                                                                                                        contactText
                                                                                                                                                                                                                                                                                                );
                                                                                                                                                                                                                                                                                            }
                                                                                                                                                                                                                                                                                        }
                                                                                                                                                                                                                                                                                    }
                                                                                                                                                                                                                                                                                }
                                                                                                                                                                                                                                                                            }
                                                                                                                                                                                                                                                                        }
                                                                                                                                                                                                                                                                    }
                                                                                                                                                                                                                                                                }
                                                                                                                                                                                                                                                            }
                                                                                                                                                                                                                                                        }
                                                                                                                                                                                                                                                    }
                                                                                                                                                                                                                                                }
                                                                                                                                                                                                                                            }
                                                                                                                                                                                                                                        }
                                                                                                                                                                                                                                    }
                                                                                                                                                                                                                                }
                                                                                                                                                                                                                            }
                                                                                                                                                                                                                        }
                                                                                                                                                                                                                    }
                                                                                                                                                                                                                }
                                                                                                                                                                                                            }
                                                                                                                                                                                                        }
                                                                                                                                                                                                    }
                                                                                                                                                                                                }
                                                                                                                                                                                            }
                                                                                                                                                                                        }
                                                                                                                                                                                    }
                                                                                                                                                                                }
                                                                                                                                                                            }
                                                                                                                                                                        }
                                                                                                                                                                    }
                                                                                                                                                                }
                                                                                                                                                            }
                                                                                                                                                        }
                                                                                                                                                    }
                                                                                                                                                }
                                                                                                                                            }
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. getResourceName turns the numeric ID into its
        // full package:type/entry name, for example one ending in id/prefAppRateSum, so the
        // message identifies the layout element to restore. getResourceName throws
        // Resources.NotFoundException for an ID it does not know, so the concat never receives
        // null.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
