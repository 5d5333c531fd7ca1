/*
 * Stateless helpers that read device state (battery optimization, battery temperature, network
 * type, running services, intent resolution) and do small number conversions. Methods that take a
 * nullable Context return a fixed fallback on null or on a caught exception instead of throwing.
 * isNetworkAvailable builds on getNetworkType, openBatterySettings on
 * isBatteryOptimizationIgnored, and convertKHzToGHz on roundToDecimals.
 */
package com.velraria.temperature.monitor.cpu.helper

import android.app.ActivityManager
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.BatteryManager
import android.os.PowerManager
import androidx.core.content.ContextCompat
import java.util.Random
import kotlin.math.pow
import kotlin.math.roundToInt

object DeviceHelper {
    /**
     * A null context, a missing PowerManager or any failure counts as ignored (true), so
     * openBatterySettings then does nothing.
     */
    fun isBatteryOptimizationIgnored(context: Context?): Boolean {
        if (context == null) return true

        try {
            val powerManager = context.getSystemService(Context.POWER_SERVICE) as PowerManager?
            if (powerManager != null) {
                return powerManager.isIgnoringBatteryOptimizations(context.packageName)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return true
    }

    fun getBatteryTemperature(context: Context?): Float? {
        if (context == null) return null

        return try {
            // Registering a null receiver for the sticky ACTION_BATTERY_CHANGED broadcast just
            // returns its last Intent, or null if there is none.
            val batteryStatus = ContextCompat.registerReceiver(context, null,
                IntentFilter(Intent.ACTION_BATTERY_CHANGED), ContextCompat.RECEIVER_NOT_EXPORTED)
            batteryStatus?.let { intent ->
                val temperature = intent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0)
                // The extra is in tenths of a degree Celsius, so 325 becomes 32.5; a missing extra
                // gives 0.0.
                temperature / 10f
            }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Truncates rather than rounds: 1,987,654 kHz is 1.987654 GHz, which roundToDecimals cuts to
     * 1.98.
     */
    fun convertKHzToGHz(kHz: Int): Float {
        val gHz = kHz / 1_000_000.0
        return roundToDecimals(gHz, 2)
    }

    fun createTintedBitmap(drawable: Drawable?, size: Int, color: Int): Bitmap {
        val tintedDrawable: Drawable = drawable ?: ColorDrawable(Color.TRANSPARENT)
        // The tint is set on the given drawable object itself, and size must be positive for
        // createBitmap.
        tintedDrawable.setTint(color)

        val bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)

        with(tintedDrawable) {
            setBounds(0, 0, canvas.width, canvas.height)
            draw(canvas)
        }

        return bitmap
    }

    fun celsiusToFahrenheit(celsius: Int?): Int {
        if (celsius == null) return 0
        // 37 gives 98.6, which rounds to 99; null maps to 0.
        val fahrenheit = (celsius * 1.8) + 32
        return fahrenheit.roundToInt()
    }

    fun randomInt(minInclusive: Int, maxInclusive: Int): Int {
        // Both ends are inclusive: (3, 5) gives nextInt(3), that is 0 to 2, plus 3. maxInclusive
        // must not be below minInclusive, or nextInt gets a bound under 1 and throws.
        return Random().nextInt(maxInclusive - minInclusive + 1) + minInclusive
    }

    fun getNetworkType(context: Context?): Int {
        // Codes are 0 cellular, 1 Wi-Fi, 2 Bluetooth, 3 Ethernet and -1 none or unknown;
        // isNetworkAvailable treats -1 as offline.
        if (context == null) return -1

        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

        try {
            val capabilities = cm.getNetworkCapabilities(cm.activeNetwork)
            if (capabilities != null) {
                // Checked in this order, so a network with both cellular and Wi-Fi transport
                // reports 0; any other transport falls through to the legacy lookup.
                when {
                    capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> return 0
                    capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> return 1
                    capabilities.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH) -> return 2
                    capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> return 3
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Fall back to the legacy network type
        try {
            @Suppress("DEPRECATION")
            val networkInfo = cm.activeNetworkInfo
            if (networkInfo != null) {
                when (networkInfo.type) {
                    ConnectivityManager.TYPE_MOBILE -> return 0
                    // The legacy path reports Bluetooth as 1, not 2.
                    ConnectivityManager.TYPE_WIFI,
                    ConnectivityManager.TYPE_BLUETOOTH -> return 1
                    ConnectivityManager.TYPE_ETHERNET -> return 3
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return -1
    }

    fun canResolveIntent(context: Context?, intent: Intent?): Boolean {
        // Null input or a failed query is treated as resolvable.
        if (context == null || intent == null) return true

        return try {
            val packageManager = context.packageManager
            val activities = packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)
            activities.size > 0
        } catch (e: Exception) {
            e.printStackTrace()
            true
        }
    }

    fun isNetworkAvailable(context: Context?): Boolean {
        return getNetworkType(context) != -1
    }

    fun isServiceRunning(serviceClass: Class<*>, context: Context?): Boolean {
        if (context == null) return false

        val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager? ?: return false

        // Integer.MAX_VALUE asks for the whole list, and a match compares fully qualified class
        // names.
        val services = manager.getRunningServices(Integer.MAX_VALUE)

        return services.any { serviceClass.name == it.service.className }
    }

    fun openBatterySettings(context: Context?) {
        if (context == null) return

        try {
            if (isBatteryOptimizationIgnored(context).not()) {
                val intent = IntentFactory(context).batteryOptimizationRequest()

                with(intent) {
                    // NEW_TASK lets the activity start from a Context that is not an Activity.
                    setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                context.startActivity(intent)
            }
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun roundToDecimals(number: Double, decimals: Int): Float {
        // A decimals value of zero or less is treated as 1, so roundToDecimals(2.567, 0) gives
        // 2.5. toInt cuts toward zero, so -1.239 with 2 decimals gives -1.23.
        val dotAt = if (decimals <= 0) 1 else decimals
        val multiplicator = 10.0.pow(dotAt)
        return ((number * multiplicator).toInt() / multiplicator).toFloat()
    }
}
