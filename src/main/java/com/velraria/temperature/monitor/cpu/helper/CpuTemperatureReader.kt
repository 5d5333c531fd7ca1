/*
 * Gathers CPU, device, OS and uptime readings on Android and passes them to callers through
 * listener callbacks. start() builds a coroutine scope on the IO dispatcher and registers a
 * thermal status listener. Each request method launches a coroutine in that scope, reads sysfs and
 * procfs files or SystemClock values, refreshes one of five holder objects and hands it to its
 * listener on the main dispatcher. Temperatures are read only from paths saved in preferences;
 * resolvePaths probes a fixed candidate list and returns those giving a plausible reading. After
 * stop() cancels the scope, request methods do nothing until start() runs again.
 */
package com.velraria.temperature.monitor.cpu.helper

import android.content.Context
import android.os.Build
import android.os.PowerManager
import android.os.SystemClock
import android.text.TextUtils
import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.io.InputStreamReader
import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.concurrent.TimeUnit
import kotlin.math.min
import kotlin.math.roundToInt
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Construction loads the saved temperature paths and calls start(), so a new instance accepts
 * requests at once.
 */
class CpuTemperatureReader(private val context: Context) {
    private val tag = CpuTemperatureReader::class.java.simpleName
    private val savedPaths: ArrayList<String>

    companion object {
        // Companion fields are shared by every instance, so the one-second headroom cache is
        // common to all readers.
        private var lastThermalHeadroom = 0f
        private var lastHeadroomTime: Long = 0

        // Clamped to at least 1, so the per-core arrays sized from it are never empty.
        private fun countCores(): Int {
            var cores = Runtime.getRuntime().availableProcessors()

            if (cores <= 0) {
                cores = 1
            }
            return cores
        }
    }

    private val powerManager: PowerManager = context.getSystemService(Context.POWER_SERVICE) as PowerManager
    private var scope: CoroutineScope? = null
    private var thermalListener: PowerManager.OnThermalStatusChangedListener? = null

    private val prefs = SharedPref(context)

    /**
     * The list is read once here and savedPaths is never reassigned, so preference changes made
     * later are not seen by this instance.
     */
    init {
        savedPaths = prefs.getStringList("prefTemperaturePaths", ArrayList())
    }

    /**
     * Expands each wildcard path over indices 0 to 15 and keeps every expanded or literal path
     * that readTempFile accepts, in candidate order; it reads the files but does not store the
     * result.
     */
    suspend fun resolvePaths(): ArrayList<String> {
        val discovered = ArrayList<String>()
        for (path in paths) {
            if (path.contains('*')) {
                for (i in 0 until wildcardIndexCount) {
                    // replace substitutes every '*' in the path with the same index.
                    val resolvedPath = path.replace("*", "$i")
                    readTempFile(resolvedPath)?.let {
                        discovered.add(resolvedPath)
                    }
                }
            } else {
                readTempFile(path)?.let {
                    discovered.add(path)
                }
            }
        }
        return discovered
    }

    /**
     * codeName stays null until requestAndroidStatic fills it.
     */
    data class AndroidStatic(
        val version: String = Build.VERSION.RELEASE,
        var codeName: String? = null,
        val apiLevel: Int = Build.VERSION.SDK_INT,
        val securityPatch: String = Build.VERSION.SECURITY_PATCH,
    )

    data class SystemStatic(
        val kernelVersion: String? = System.getProperty(SystemPropertyKey.KERNEL_VERSION.path),
        var startUp: String? = null,
        var upTime: String? = null,
        var deepSleepTime: String? = null,
        var inDeepSleepTime: Int? = null,
    )


    data class DeviceStatic(
        val brand: String = Build.BRAND,
        val manufacturer: String = Build.MANUFACTURER,
        val model: String = Build.MODEL,
        val socManufacturer: String? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            Build.SOC_MANUFACTURER
        } else {
            null
        },
        val socModel: String? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            Build.SOC_MODEL
        } else {
            null
        },
    )


    data class DataStatic(
        val cores: Int = countCores(),
        val architecture: Array<String> = Build.SUPPORTED_ABIS,
        var model: String? = null,
    )


    /**
     * thermalStatus stays -1 until the platform listener first fires, thermalLevel stays NaN below
     * API 30, and cpuTempIsLegacy stays true until a saved path yields a reading.
     */
    data class DataDynamic(
        var cpuTempCelsius: Int = 0,
        var cpuTempIsLegacy: Boolean = true,
        var cpuUsage: Int = 0,
        var coresUsage: FloatArray = floatArrayOf(),
        var coresClockSpeedKHzCurrent: IntArray = intArrayOf(),
        var coresClockSpeedMinKHz: IntArray = intArrayOf(),
        var coresClockSpeedMaxKHz: IntArray = intArrayOf(),
        var batteryTempCelsius: Int = 0,
        var thermalStatus: Int = -1,
        var thermalLevel: Float = Float.NaN,
    )

    /**
     * Each holder is created once and mutated in place, so listeners receive the same object on
     * every call, and later requests overwrite it.
     */
    private val androidStatic: AndroidStatic = AndroidStatic()
    private val systemStatic: SystemStatic = SystemStatic()
    private val deviceStatic: DeviceStatic = DeviceStatic()
    private val dataStatic: DataStatic = DataStatic()
    private val dataDynamic: DataDynamic = DataDynamic()

    private val datePattern = "yyyy-MM-dd HH:mm:ss"
    private val dateFormatter = DateTimeFormatter.ofPattern(datePattern)

    /**
     * Highest wildcard index tried is 15.
     */
    private val wildcardIndexCount = 16

    private enum class SystemPropertyKey(val path: String) {
        KERNEL_VERSION("os.version")
    }

    /**
     * Must stay below the declarations of powerManager, scope, thermalListener and dataDynamic,
     * which start() uses; property initializers run in source order.
     */
    init {
        start()
    }

    private val paths = arrayOf(
        "/sys/class/thermal/thermal_zone*/temp",
        "/sys/devices/virtual/thermal/thermal_zone*/temp",
        "/sys/devices/system/cpu/cpu*/cpufreq/cpu_temp",
        "/sys/devices/system/cpu/cpu*/cpufreq/FakeShmoo_cpu_temp",
        "/sys/class/i2c-adapter/i2c-4/4-004c/temperature",
        "/sys/devices/platform/tegra-i2c.3/i2c-4/4-004c/temperature",
        "/sys/devices/platform/tegra-i2c.3/i2c-4/4-004c/ext_temperature",
        "/sys/devices/platform/tegra_tmon/temp*_input",
        "/sys/devices/platform/tegra-tsensor/tsensor_temperature",
        "/sys/kernel/debug/tegra_thermal/temp_tj",
        "/sys/devices/platform/omap/omap_temp_sensor.*/temperature",
        "/sys/devices/platform/s5p-tmu/temperature",
        "/sys/devices/platform/s5p-tmu/curr_temp",
        "/sys/devices/platform/coretemp.0/temp*_input",
        "/sys/devices/virtual/hwmon/hwmon1/temp1_input",
        "/sys/class/hwmon/hwmon0/device/temp1_input",
        "/sys/class/hwmon/hwmon0/temp1_input",
        "/sys/class/hwmon/hwmonX/temp1_input",
        "/sys/htc/cpu_temp",
        "/proc/acpi/thermal_zone/THRM/temperature",
        "/sys/class/thermal/cooling_device*/temp",
        "/sys/devices/platform/f71882fg.1152/temp*_input",
    )

    /**
     * Smooths the CPU temperature readings, created on the first reading.
     */
    private lateinit var cpuTempMovingAVG: MovingAverage


    /**
     * Produces one smoothed CPU temperature from the saved paths, or an estimate from battery
     * temperature when none read, and stores it with the battery temperature in dataDynamic.
     */
    private suspend fun collectCpuTemps() {
        var temps: MutableList<Float> = ArrayList()

        // When the battery reading is null, a random value from DeviceHelper.randomInt(35, 41) is
        // used instead.
        val batteryTemp = DeviceHelper.getBatteryTemperature(context) ?: DeviceHelper.randomInt(35, 41).toFloat()
        dataDynamic.batteryTempCelsius = batteryTemp.roundToInt()

        try {
            for (path in savedPaths) {
                readTempFile(path)?.let { temp ->
                    temps.add(temp)
                    // Nothing in this code sets the flag back to true once a real reading has
                    // arrived.
                    dataDynamic.cpuTempIsLegacy = false
                }
            }

            if (temps.size == 0) {
                // Estimate from battery temperature plus up to 6 degrees by CPU load: battery 38
                // with cpuUsage 50 gives 38 + 3 = 41.
                temps.add(batteryTemp + (dataDynamic.cpuUsage * 6f / 100f))
            } else if (temps.size > 5) {
                // With 7 readings, subList(3, 7) keeps the 4 highest; with 6, subList(3, 6) keeps
                // the top 3.
                temps.sort()
                // keep the upper half of the readings
                temps = temps.subList(temps.size / 2, temps.size)
            }

            // The window size is fixed on the first call from the legacy flag at that moment and
            // is not changed if real readings start later.
            if (!::cpuTempMovingAVG.isInitialized) {
                cpuTempMovingAVG = if (dataDynamic.cpuTempIsLegacy) {
                    MovingAverage(5)
                } else {
                    MovingAverage(3)
                }
            }

            val calculated = temps.average().toFloat()
            cpuTempMovingAVG.add(calculated)
            dataDynamic.cpuTempCelsius = cpuTempMovingAVG.average().roundToInt()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * Cores whose file is missing, unparsable or non-positive keep 0, which computeCoreUsage
     * treats as unknown.
     */
    private suspend fun readCoreCurrentFrequencies(): IntArray {
        val freqs = IntArray(dataStatic.cores)

        for (coreIndex in freqs.indices) {
            val path = "/sys/devices/system/cpu/cpu$coreIndex/cpufreq/scaling_cur_freq"
            val frequencyKHz = readFirstLine(path)?.toIntOrNull()
            if (frequencyKHz != null && frequencyKHz > 0) {
                freqs[coreIndex] = frequencyKHz
            }
        }
        return freqs
    }

    private suspend fun readCoreMaxFrequencies(): IntArray {
        val freqs = IntArray(dataStatic.cores)
        for (coreIndex in freqs.indices) {
            val path = "/sys/devices/system/cpu/cpu$coreIndex/cpufreq/cpuinfo_max_freq"
            val frequencyKHz = withContext(Dispatchers.IO) { readFirstLine(path) }?.toIntOrNull()
            if (frequencyKHz != null && frequencyKHz > 0) {
                freqs[coreIndex] = frequencyKHz
            }
        }
        return freqs
    }

    private suspend fun readCoreMinFrequencies(): IntArray {
        val freqs = IntArray(dataStatic.cores)
        for (coreIndex in freqs.indices) {
            val path = "/sys/devices/system/cpu/cpu$coreIndex/cpufreq/cpuinfo_min_freq"
            val frequencyKHz = withContext(Dispatchers.IO) { readFirstLine(path) }?.toIntOrNull()
            if (frequencyKHz != null && frequencyKHz > 0) {
                freqs[coreIndex] = frequencyKHz
            }
        }
        return freqs
    }

    /**
     * Usage is current clock as a percentage of maximum clock, for example 1200000 of 2400000 kHz
     * gives 50; a zero on either side gives 0.
     */
    private fun computeCoreUsage(
        coresClockSpeeds: IntArray,
        coresClockSpeedMaxs: IntArray
    ): FloatArray {
        val usages = FloatArray(dataStatic.cores)

        try {
            for (coreIndex in 0 until dataStatic.cores) {
                val coreClockSpeed = coresClockSpeeds[coreIndex]
                val coreClockSpeedMax = coresClockSpeedMaxs[coreIndex]
                usages[coreIndex] = if (coreClockSpeed == 0 || coreClockSpeedMax == 0) {
                    0f
                } else {
                    coreClockSpeed.toFloat() / coreClockSpeedMax * 100
                }
            }
        } catch (ignored: Exception) {
        }

        return usages
    }

    /**
     * Splits into whole days, then hours and minutes of the remainder; 90061000 ms becomes "1
     * days, 1 hours, 1 minutes".
     */
    private fun formatDuration(millis: Long): String? {
        try {
            val day = TimeUnit.MILLISECONDS.toDays(millis)
            val hour = TimeUnit.MILLISECONDS.toHours(millis - TimeUnit.DAYS.toMillis(day))
            val minute = TimeUnit.MILLISECONDS.toMinutes(
                millis
                        - TimeUnit.DAYS.toMillis(day)
                        - TimeUnit.HOURS.toMillis(hour)
            )
            val second = TimeUnit.MILLISECONDS.toSeconds(
                millis
                        - TimeUnit.DAYS.toMillis(day)
                        - TimeUnit.HOURS.toMillis(hour)
                        - TimeUnit.MINUTES.toMillis(minute)
            )
            return String.format("%d days, %d hours, %d minutes", day, hour, minute)
        } catch (ignored: Exception) {
        }
        return null
    }

    /**
     * elapsedRealtime counts time spent in deep sleep while uptimeMillis does not, so their
     * difference is the deep sleep total since boot.
     */
    private fun getDeepSleepMillis(): Long {
        val elapsedRealtime = SystemClock.elapsedRealtime()
        val uptimeMillis = SystemClock.uptimeMillis()
        return elapsedRealtime - uptimeMillis
    }

    private fun getStartUpTime(): String? {
        try {
            // Current wall-clock time minus time since boot gives the boot moment, shown in the
            // device's default zone.
            return Instant.ofEpochMilli(System.currentTimeMillis() - SystemClock.elapsedRealtime())
                .atZone(ZoneId.systemDefault())
                .format(dateFormatter)
        } catch (ignored: Exception) {
        }
        return null
    }

    private fun getUpTimeMillis(): Long {
        return SystemClock.elapsedRealtime()
    }

    /**
     * Accepts only unsigned integer text; signs and decimal points fail the digits check and yield
     * null.
     */
    private suspend fun readTempFile(path: String): Float? {
        if (!File(path).exists()) {
            return null
        }

        val readValue: String? = readFirstLine(path)

        var temp: Float
        if (readValue != null && readValue.isNotEmpty() && TextUtils.isDigitsOnly(readValue)) {
            temp = readValue.toFloat()
            // values in Celsius or in millidegrees Celsius
            when {
                temp < 1f -> return null
                temp < 100f -> return temp
                temp < 1000f -> return null
                temp < 100000f -> return temp / 1e3f
                else -> return null
            }
        }

        return null
    }

    /**
     * Returns the thermal headroom reported by the PowerManager, cached for one second.
     */
    private fun getThermalHeadroom(): Float {

        // A call within 1000 ms of the last platform query returns the cached value.
        if (System.currentTimeMillis() - lastHeadroomTime < 1000) {
            return lastThermalHeadroom
        }

        lastHeadroomTime = System.currentTimeMillis()
        // A forecast of 0 seconds asks for the current headroom; the method exists only from API
        // 30, which is why the caller checks the version.
        lastThermalHeadroom = powerManager.getThermalHeadroom(0)

        return lastThermalHeadroom
    }

    private fun averageOfCores(data: FloatArray): Int {
        return try {
            // An empty array gives 0/0 = NaN, roundToInt throws, and the catch returns 0; results
            // are capped at 100.
            min((data.sum() / data.size).roundToInt(), 100)
        } catch (ignored: Exception) {
            0
        }
    }

    private suspend fun readFileText(path: String): String? {
        try {
            return withContext(Dispatchers.IO) {
                File(path).bufferedReader().use {
                    it.readText()
                }
            }
        } catch (ignored: java.lang.Exception) {
        }
        return null
    }

    /**
     * A missing file, an empty file (readLine returns null and trim then throws) or any read error
     * yields null.
     */
    private suspend fun readFirstLine(path: String): String? {
        try {
            return withContext(Dispatchers.IO) {
                BufferedReader(
                    InputStreamReader(FileInputStream(File(path)), Charsets.UTF_8)
                ).use { reader ->
                    reader.readLine()
                        .trim()
                }
            }
        } catch (ignored: java.lang.Exception) {
        }

        return null
    }

    /**
     * Finds a VERSION_CODES constant equal to the running SDK level by reflection and maps levels
     * 23 to 30 to display names, otherwise returning that constant's name; null if none matches.
     */
    private fun getAndroidVersionName(): String? {
        val fields = Build.VERSION_CODES::class.java.fields

        for (field in fields) {
            val fieldName = field.name
            var fieldValue = -1

            try {
                // If the read fails, fieldValue stays -1, which cannot match SDK_INT.
                fieldValue = field.getInt(Build.VERSION_CODES::class.java)
            } catch (e: Exception) {
                e.printStackTrace()
            }

            if (fieldValue == Build.VERSION.SDK_INT) {
                return when (fieldValue) {
                    23 -> "Marshmallow"
                    24, 25 -> "Nougat"
                    26, 27 -> "Oreo"
                    28 -> "Pie"
                    29 -> "Android10"
                    30 -> "Android11"
                    else -> fieldName
                }
            }
        }

        return null
    }

    /**
     * Reads the value of the "Hardware" line from /proc/cpuinfo.
     */
    private suspend fun parseHardwareName(): String? {
        // Requires exactly one whitespace character between "Hardware" and the colon; the group
        // takes the rest of that line, since '.' does not match a newline.
        val pattern = Regex("Hardware\\s: (.*)")

        val text: String? = readFileText("/proc/cpuinfo")

        if (text != null) {
            val match = pattern.find(text, 0)

            if (match != null) {
                return match.groupValues[1]
            }
        }

        return null
    }

    interface DynamicListener {
        fun onDynamic(dataDynamic: DataDynamic)
    }

    /**
     * Frequencies must be read before usage, and usage computed before collectCpuTemps, because
     * the temperature estimate uses cpuUsage.
     */
    fun requestCpuDynamic(listener: DynamicListener?) {
        scope?.launch(CoroutineName("getCPUTemperature()")) {
            dataDynamic.coresClockSpeedKHzCurrent = readCoreCurrentFrequencies()
            dataDynamic.coresClockSpeedMinKHz = readCoreMinFrequencies()
            dataDynamic.coresClockSpeedMaxKHz = readCoreMaxFrequencies()
            dataDynamic.coresUsage =
                computeCoreUsage(dataDynamic.coresClockSpeedKHzCurrent, dataDynamic.coresClockSpeedMaxKHz)
            dataDynamic.cpuUsage = averageOfCores(dataDynamic.coresUsage)

            // Below API 30 thermalLevel keeps its earlier value, NaN by default.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                dataDynamic.thermalLevel = getThermalHeadroom()
            }

            collectCpuTemps()

            withContext(Dispatchers.Main) {
                listener?.onDynamic(dataDynamic)
            }
        }
    }

    interface CpuStaticListener {
        fun onCpuStatic(dataStatic: DataStatic)
    }

    fun requestCpuStatic(listener: CpuStaticListener?) {
        scope?.launch(CoroutineName("getCPUStatic()")) {
            dataStatic.model = parseHardwareName()
            withContext(Dispatchers.Main) {
                listener?.onCpuStatic(dataStatic)
            }
        }
    }

    interface AndroidStaticListener {
        fun onAndroidStatic(androidStatic: AndroidStatic)
    }

    fun requestAndroidStatic(listener: AndroidStaticListener?) {
        scope?.launch(CoroutineName("getAndroidStatic()")) {
            // The reflection lookup runs on the main dispatcher along with the callback.
            withContext(Dispatchers.Main) {
                androidStatic.codeName = getAndroidVersionName()
                listener?.onAndroidStatic(androidStatic)
            }
        }
    }

    interface SystemStaticListener {
        fun onSystemStatic(systemStatic: SystemStatic)
    }

    fun requestSystemStatic(listener: SystemStaticListener?) {
        scope?.launch(CoroutineName("getSystemStatic()")) {
            withContext(Dispatchers.Main) {
                val upTimeMillis = getUpTimeMillis()
                val deepSleepMillis = getDeepSleepMillis()
                val startUpString = getStartUpTime()
                val upTimeString = formatDuration(upTimeMillis)
                val deepSleepString = formatDuration(deepSleepMillis)
                // Share of uptime spent in deep sleep, for example 3 hours of 10 gives 30.
                val deepSleepPercent =
                    ((deepSleepMillis.toFloat() / upTimeMillis) * 100).roundToInt()
                systemStatic.startUp = startUpString
                systemStatic.upTime = upTimeString
                systemStatic.deepSleepTime = deepSleepString
                systemStatic.inDeepSleepTime = deepSleepPercent
                listener?.onSystemStatic(systemStatic)
            }
        }
    }

    interface DeviceStaticListener {
        fun onDeviceStatic(deviceStatic: DeviceStatic)
    }

    fun requestDeviceStatic(listener: DeviceStaticListener?) {
        scope?.launch(CoroutineName("getDeviceStatic()")) {
            withContext(Dispatchers.Main) {
                listener?.onDeviceStatic(deviceStatic)
            }
        }
    }

    /**
     * Safe to call repeatedly: the scope and listener are created only when absent, so calling
     * start() after stop() restores both.
     */
    fun start() {
        if (scope == null) {
            // SupervisorJob keeps one failed request from cancelling the other running requests.
            scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            if (thermalListener == null) {
                // The callback only stores the latest status; it reaches listeners on the next
                // requestCpuDynamic.
                thermalListener = PowerManager.OnThermalStatusChangedListener {
                    dataDynamic.thermalStatus = it
                }
                powerManager.addThermalStatusListener(thermalListener!!)
            }
        }
    }

    /**
     * Cancels running requests and clears the scope, so later request calls skip their launch
     * entirely.
     */
    fun stop() {
        scope?.cancel()
        scope = null

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            if (thermalListener != null) {
                powerManager.removeThermalStatusListener(thermalListener!!)
                thermalListener = null
            }
        }
    }
}
