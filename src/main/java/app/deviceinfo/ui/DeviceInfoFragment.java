/*
 * Shows static CPU, device, Android and system facts as table rows. onCreate sets up the view
 * model, the CpuTemperatureReader and the StringFormatter. onViewCreated registers one observer
 * per LiveData and then asks the reader for data; the reader's listener callbacks write into the
 * view model, and the observers turn each field into a row. Every row value goes through
 * setRowValue, which trims it, may capitalize it, may make it a clickable web search or link, and
 * hides the row when the value is null or any step throws. onPause stops the reader, and
 * Factory.newInstance builds instances with an empty argument bundle.
 */
package app.deviceinfo.ui;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import app.base.BaseFragment;
import app.prefs.InfoFragmentBinding;
import app.util.StringUtils;

import com.velraria.temperature.monitor.cpu.helper.CpuTemperatureReader;
import com.velraria.temperature.monitor.cpu.helper.IntentFactory;
import com.velraria.temperature.monitor.cpu.helper.StringFormatter;
import com.google.firebase.analytics.FirebaseAnalytics;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Ref;
import kotlin.text.StringsKt;

import java.net.URL;
import java.net.URLEncoder;

/**
 * The binding type comes from inflateBinding, and the observers read rows and text views through
 * getBinding, so they touch views only while a view exists.
 */
public final class DeviceInfoFragment extends BaseFragment<InfoFragmentBinding> {

    /**
     * The null argument selects Factory's public constructor, which ignores it and delegates to
     * the private one.
     */
    public static final Factory Companion = new Factory(null);

    /**
     * Assigned in onCreate. onViewCreated reads it to attach observers, so it relies on onCreate
     * having run first, which the fragment lifecycle ensures.
     */
    private FragmentInfoViewModel infoViewModel;

    /**
     * Created once per fragment instance in onCreate. Requests are started from onViewCreated and
     * stopped in onPause.
     */
    private CpuTemperatureReader deviceData;

    /**
     * Only used to turn the in-deep-sleep value into a percentage string before it reaches
     * setRowValue.
     */
    private StringFormatter stringFormatter;


    private final String tag = DeviceInfoFragment.class.getSimpleName();


    private final String adUnitId = "ca-app-pub-0000000000000000/0000000000";


    // Requests the static device information and pushes each result into the view model.
    private void observeDeviceData() {



        // LiveData.setValue must run on the main thread, so these callbacks depend on the reader
        // delivering its results there.
        deviceData.requestCpuStatic(new CpuTemperatureReader.CpuStaticListener() {

            @Override
            public void onCpuStatic(final CpuTemperatureReader.DataStatic dataStatic) {
                infoViewModel.getCpuInfo().setValue(dataStatic);
            }
        });

        deviceData.requestDeviceStatic(new CpuTemperatureReader.DeviceStaticListener() {

            @Override
            public void onDeviceStatic(final CpuTemperatureReader.DeviceStatic deviceStatic) {
                infoViewModel.getDeviceInfo().setValue(deviceStatic);

            }
        });

        deviceData.requestAndroidStatic(new CpuTemperatureReader.AndroidStaticListener() {

            @Override
            public void onAndroidStatic(final CpuTemperatureReader.AndroidStatic androidStatic) {
                infoViewModel.getAndroidInfo().setValue(androidStatic);

            }
        });

        deviceData.requestSystemStatic(new CpuTemperatureReader.SystemStaticListener() {

            @Override
            public void onSystemStatic(final CpuTemperatureReader.SystemStatic systemStatic) {
                infoViewModel.getSystemInfo().setValue(systemStatic);
            }
        });

    }

    // Shows the value in the row, optionally as a web search or link; hides the row when there is no value.
    private void setRowValue(final TableRow tableRow,
                             final TextView textView,
                             final Object object,
                             final boolean spell,
                             final boolean search,
                             final String url) {

        // A null object leaves text null, and the explicit NullPointerException then jumps to the
        // catch below, which hides the row. For example, a null brand removes the brand row. A
        // blank value trims to "", which is not null, so that row stays visible with empty text.
        final String text;
        try {
            // Kotlin's trim drops leading and trailing whitespace, so "  arm64-v8a\n" becomes
            // "arm64-v8a".
            text = object != null
                            ? StringsKt.trim(object.toString()).toString()
                            : null;

            if (text == null) {
                throw new NullPointerException();
            }

            // A mutable box is used because the click lambdas below must capture the final,
            // possibly capitalized text, and a reassigned local cannot be captured.
            final Ref.ObjectRef<String> textRef = new Ref.ObjectRef<>();
            textRef.element = text;
            // The brand and manufacturer rows pass spell=true.
            if (spell) {
                textRef.element = StringUtils.capitalize(text);
            }

            // search is checked before url, so when both are set the url argument is ignored.
            if (search) {
                // OR-ing in the underline flag keeps the TextView's existing paint flags.
                textView.setPaintFlags(textView.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
                // On each tap the text is URL-encoded as UTF-8 into a search query; for example,
                // "Octa core" becomes q=Octa+core. Any failure, such as a malformed URL or no
                // activity able to handle the intent, is only printed, so the tap does nothing.
                textView.setOnClickListener(view -> {
                    try {
                        final IntentFactory factory = new IntentFactory(
                                    getAppContext()
                        );
                        final Intent intent = factory.createUrlIntent(
                                    new URL("https://www.google.com/search?q="
                                            + URLEncoder.encode(textRef.element, "UTF-8"))
                        );
                        startActivity(intent);
                    } catch (Exception exc) {
                        exc.printStackTrace();
                    }
                });
            } else if (url != null) {
                textView.setPaintFlags(textView.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
                // The link branch is used for the CPU architecture row and the deep sleep time
                // row, each with its own fixed URL.
                textView.setOnClickListener(view -> {
                    try {
                        final IntentFactory factory = new IntentFactory(
                                    getAppContext()
                        );
                        final Intent intent =
                                    factory.createLinkIntent(url);
                        startActivity(intent);
                    } catch (Exception exc) {
                        exc.printStackTrace();
                    }
                });
            }
            // Nothing in this method makes the row visible again, so a row that an earlier call
            // set to GONE stays GONE even when a later value is present.
            textView.setText(textRef.element);
        } catch (Exception exc) {

            // Any exception ends up here, including the deliberate null one and failures in
            // capitalize. The text view then keeps whatever text it had before.
            tableRow.setVisibility(View.GONE);
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        // Requests are only issued from onViewCreated, so resuming without a new view does not
        // restart them. The view model keeps and shows the last values.
        deviceData.stop();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // getLayoutTransition returns null unless contentLayout has a LayoutTransition, for
        // example through animateLayoutChanges in its layout, so this line requires one. Turning
        // off parent animation keeps the animation of rows appearing or hiding inside
        // contentLayout.
        getBinding().contentLayout.getLayoutTransition().setAnimateParentHierarchy(false);


        // Observing with the view lifecycle owner detaches these observers when the view is
        // destroyed, so a later value never reaches a dead binding. A new view registers fresh
        // observers, and LiveData replays the latest value to them.
        infoViewModel.getCpuInfo().observe(getViewLifecycleOwner(), new FunctionObserver(
                (Function1<CpuTemperatureReader.DataStatic, Unit>) cpuStatic -> {
                    final TableRow systemCPUModelRow = getBinding().systemCpuModelRow;
                    final TextView systemCPUModelTextView = getBinding().systemCpuModelText;
                    setRowValue(systemCPUModelRow, systemCPUModelTextView, cpuStatic.getModel(), false, true, null);
                    final TableRow systemCPUArchitectureRow = getBinding().systemCpuArchitectureRow;
                    final TextView systemCPUArchitectureTextView = getBinding().systemCpuArchitectureText;
                    // Only the first architecture entry is shown. The array must hold at least one
                    // element, because the index is read before setRowValue's catch can apply.
                    setRowValue(systemCPUArchitectureRow, systemCPUArchitectureTextView, cpuStatic.getArchitecture()[0], false, false, "https://developer.android.com/ndk/guides/abis");
                    final TableRow systemCPUCoresRow = getBinding().systemCpuCoresRow;
                    final TextView systemCPUCoresTextView = getBinding().systemCpuCoresText;
                    // String.valueOf always returns a non-null string, even "null" for a null
                    // object, so this row is not hidden for a missing value the way null fields
                    // are. For example, 8 cores gives "8".
                    setRowValue(systemCPUCoresRow, systemCPUCoresTextView, String.valueOf(cpuStatic.getCores()), false, false, null);
                    return Unit.INSTANCE;
                }));
        infoViewModel.getDeviceInfo().observe(getViewLifecycleOwner(), new FunctionObserver(
                (Function1<CpuTemperatureReader.DeviceStatic, Unit>) deviceStatic -> {
                    final TableRow systemDeviceBrandRow = getBinding().systemDeviceBrandRow;
                    final TextView systemDeviceBrandTextView = getBinding().systemDeviceBrandText;
                    // Brand and manufacturer are capitalized through spell=true; the model and SoC
                    // fields are shown as trimmed.
                    setRowValue(systemDeviceBrandRow, systemDeviceBrandTextView, deviceStatic.getBrand(), true, false, null);
                    final TableRow systemDeviceManufacturerRow = getBinding().systemDeviceManufacturerRow;
                    final TextView systemDeviceManufacturerTextView = getBinding().systemDeviceManufacturerText;
                    setRowValue(systemDeviceManufacturerRow, systemDeviceManufacturerTextView, deviceStatic.getManufacturer(), true, false, null);
                    final TableRow systemDeviceModelRow = getBinding().systemDeviceModelRow;
                    final TextView systemDeviceModelTextView = getBinding().systemDeviceModelText;
                    setRowValue(systemDeviceModelRow, systemDeviceModelTextView, deviceStatic.getModel(), false, false, null);
                    final TableRow systemDeviceSocManufacturerRow = getBinding().systemDeviceSocManufacturerRow;
                    final TextView systemDeviceSocManufacturerTextView = getBinding().systemDeviceSocManufacturerText;
                    setRowValue(systemDeviceSocManufacturerRow, systemDeviceSocManufacturerTextView, deviceStatic.getSocManufacturer(), false, false, null);
                    final TableRow systemDeviceSocModelRow = getBinding().systemDeviceSocModelRow;
                    final TextView systemDeviceSocModelTextView = getBinding().systemDeviceSocModelText;
                    setRowValue(systemDeviceSocModelRow, systemDeviceSocModelTextView, deviceStatic.getSocModel(), false, false, null);
                    return Unit.INSTANCE;
                }));
        infoViewModel.getAndroidInfo().observe(getViewLifecycleOwner(), new FunctionObserver(
                (Function1<CpuTemperatureReader.AndroidStatic, Unit>) androidStatic -> {
                    final TableRow systemAndroidVersionRow = getBinding().systemAndroidVersionRow;
                    final TextView systemAndroidVersionTextView = getBinding().systemAndroidVersionText;
                    setRowValue(systemAndroidVersionRow, systemAndroidVersionTextView, androidStatic.getVersion(), false, false, null);
                    final TableRow systemCodeNameRow = getBinding().systemCodeNameRow;
                    final TextView systemCodeNameTextView = getBinding().systemCodeNameText;
                    setRowValue(systemCodeNameRow, systemCodeNameTextView, androidStatic.getCodeName(), false, false, null);
                    final TableRow systemAndroidApiLevelRow = getBinding().systemAndroidApiLevelRow;
                    final TextView systemAndroidApiLevelTextView = getBinding().systemAndroidApiLevelText;
                    // The API level is passed as an Object; setRowValue only calls toString on it,
                    // so a numeric value works the same as a string.
                    setRowValue(systemAndroidApiLevelRow, systemAndroidApiLevelTextView, androidStatic.getApiLevel(), false, false, null);
                    final TableRow systemSecurityPatchRow = getBinding().systemSecurityPatchRow;
                    final TextView systemSecurityPatchTextView = getBinding().systemSecurityPatchText;
                    setRowValue(systemSecurityPatchRow, systemSecurityPatchTextView, androidStatic.getSecurityPatch(), false, false, null);
                    return Unit.INSTANCE;
                }));
        infoViewModel.getSystemInfo().observe(getViewLifecycleOwner(), new FunctionObserver(
                (Function1<CpuTemperatureReader.SystemStatic, Unit>) systemStatic -> {
                    final TableRow systemKernelVersionRow = getBinding().systemKernelVersionRow;
                    final TextView systemKernelVersionTextView = getBinding().systemKernelVersionText;
                    setRowValue(systemKernelVersionRow, systemKernelVersionTextView, systemStatic.getKernelVersion(), false, false, null);
                    final TableRow systemStartUpRow = getBinding().systemStartUpRow;
                    final TextView systemStartUpTextView = getBinding().systemStartUpText;
                    setRowValue(systemStartUpRow, systemStartUpTextView, systemStatic.getStartUp(), false, false, null);
                    final TableRow systemUpTimeRow = getBinding().systemUpTimeRow;
                    final TextView systemUpTimeTextView = getBinding().systemUpTimeText;
                    setRowValue(systemUpTimeRow, systemUpTimeTextView, systemStatic.getUpTime(), false, false, null);
                    final TableRow systemDeepSleepTimeRow = getBinding().systemDeepSleepTimeRow;
                    final TextView systemDeepSleepTimeTextView = getBinding().systemDeepSleepTimeText;
                    setRowValue(systemDeepSleepTimeRow, systemDeepSleepTimeTextView, systemStatic.getDeepSleepTime(), false, false, "https://source.android.com/devices/tech/power/platform_mgmt#doze");
                    final Object inDeepSleepTime;
                    // A null in-deep-sleep value is passed through as null so setRowValue hides
                    // the row. Otherwise it is formatted as a percentage first.
                    if (systemStatic.getInDeepSleepTime() != null) {
                        inDeepSleepTime = stringFormatter.formatPercent(systemStatic.getInDeepSleepTime());
                    } else {
                        inDeepSleepTime = null;
                    }

                    final TableRow systemInDeepSleepTimeRow = getBinding().systemInDeepSleepTimeRow;
                    final TextView systemInDeepSleepTimeTextView = getBinding().systemInDeepSleepTimeText;
                    setRowValue(systemInDeepSleepTimeRow, systemInDeepSleepTimeTextView, inDeepSleepTime, false, false, null);
                    return Unit.INSTANCE;
                }));
        // Runs after all four observers are attached, and runs again each time a view is created,
        // which issues a new set of requests to the reader.
        this.observeDeviceData();
    }

    @Override
    public InfoFragmentBinding inflateBinding(LayoutInflater layoutInflater) {
        // The binding is inflated without a parent; attaching the root to the container is left to
        // the caller.
        return InfoFragmentBinding.inflate(layoutInflater);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoping the provider to this fragment returns the same view model across configuration
        // changes, so earlier results survive and are replayed to observers of a new view.
        infoViewModel = new ViewModelProvider(this).get(FragmentInfoViewModel.class);
        this.deviceData = new CpuTemperatureReader(getAppContext());
        stringFormatter = new StringFormatter(getAppResources());
        // Logs an "info_screen" event with no parameters on every onCreate, including a
        // re-creation after a configuration change.
        FirebaseAnalytics.getInstance(requireContext()).logEvent("info_screen", null);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }


    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    /**
     * Companion-style holder reached through the static Companion field. The
     * DefaultConstructorMarker parameter only gives callers a public constructor; its value is
     * never used.
     */
    public static final class Factory {

        private Factory() {
        }

        public Factory(DefaultConstructorMarker constructorMarker) {
            this();
        }

        public final app.deviceinfo.ui.DeviceInfoFragment newInstance() {
            app.deviceinfo.ui.DeviceInfoFragment fragment = new app.deviceinfo.ui.DeviceInfoFragment();
            // An empty Bundle makes getArguments non-null for this fragment.
            fragment.setArguments(new Bundle());
            return fragment;
        }
    }
}
