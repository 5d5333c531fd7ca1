/*
 * Reads and writes typed values in the app's default SharedPreferences and keeps string lists as a
 * single JSON array string. Getters catch exceptions and return the given default, and put methods
 * catch and log failures. The set...Async methods run the matching put method on Dispatchers.IO in
 * the application scope and return at once. A Gson instance that can write and read Uri values is
 * exposed to callers.
 */
package com.velraria.temperature.monitor.cpu.helper

import android.content.Context
import android.content.SharedPreferences
import android.net.Uri
import androidx.preference.PreferenceManager
import com.velraria.temperature.monitor.cpu.DeviceTemperatureMonitor
import com.velraria.temperature.monitor.cpu.R
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONArray

class SharedPref(val context: Context) {
    /**
     * Uri gets its own adapter, which stores it in its string form and parses it back with
     * Uri.parse.
     */
    val gson: Gson = GsonBuilder().apply {
        registerTypeAdapter(Uri::class.java, UriTypeAdapter)
    }.create()

    fun addToList(name: String, item: String) {
        // Skips duplicates: adding "a" to ["a","b"] leaves the stored list unchanged and writes
        // nothing.
        val list = getStringList(name, ArrayList())

        if (list.contains(item).not()) {
            list.add(item)
            putStringList(name, list)
        }
    }

    private object UriTypeAdapter : JsonSerializer<Uri>, JsonDeserializer<Uri> {
        override fun serialize(src: Uri?, typeOfSrc: Type?, context: JsonSerializationContext?): JsonElement {
            return JsonPrimitive(src.toString())
        }

        override fun deserialize(
            json: JsonElement?,
            typeOfT: Type?,
            context: JsonDeserializationContext?,
        ): Uri {
            return Uri.parse(json?.asString.toString())
        }
    }

    fun getIntPreference(name: String, defValue: Int): Int {
        return try {
            PreferenceManager.getDefaultSharedPreferences(context).getInt(name, defValue)
        } catch (e: Exception) {
            e.printStackTrace()
            defValue
        }
    }

    fun getStringPreference(name: String, defValue: String): String {
        return try {
            // A stored null falls back to defValue, so the result is never null.
            PreferenceManager.getDefaultSharedPreferences(context).getString(name, defValue) ?: defValue
        } catch (e: Exception) {
            e.printStackTrace()
            defValue
        }
    }

    fun getStringList(name: String, defList: ArrayList<String>): ArrayList<String> {
        // Starts empty and is filled only from a parsed array, so a bad stored string returns the
        // items read before the error, not defList.
        val list = ArrayList<String>()

        try {
            // defList is serialized as the fallback, so a missing key yields a fresh copy of
            // defList.
            val listString = PreferenceManager.getDefaultSharedPreferences(context).getString(name, JSONArray(defList).toString())
            val jsonArray = JSONArray(listString)
            for (i in 0 until jsonArray.length()) {
                list.add(jsonArray.getString(i))
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return list
    }

    fun getBooleanPreference(name: String, defValue: Boolean): Boolean {
        // Declared outside try so the catch branch can reuse the same instance.
        var sharedPref: SharedPreferences? = null

        return try {
            sharedPref = PreferenceManager.getDefaultSharedPreferences(context)
            // getBoolean throws ClassCastException when the key holds another type.
            sharedPref.getBoolean(name, defValue)
        } catch (e: ClassCastException) {
            // The value is stored as an int: 1 means true
            if (sharedPref != null) {
                // Any int other than 1 reads as false; defValue is mapped to 1 or 0 for the
                // lookup.
                val intValue = sharedPref.getInt(name, if (defValue) 1 else 0)
                intValue == 1
            } else {
                defValue
            }
        } catch (e: Exception) {
            e.printStackTrace()
            defValue
        }
    }

    fun putIntPreference(name: String, value: Int) {
        try {
            val sp = PreferenceManager.getDefaultSharedPreferences(context)
            val editor = sp.edit()
            editor.putInt(name, value)
            // apply updates memory now and writes to disk in the background without blocking the
            // caller.
            editor.apply()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun putStringPreference(name: String, value: String) {
        try {
            val sp = PreferenceManager.getDefaultSharedPreferences(context)
            val editor = sp.edit()
            editor.putString(name, value)
            editor.apply()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun putStringList(name: String, list: ArrayList<String>) {
        try {
            val sp = PreferenceManager.getDefaultSharedPreferences(context)
            // Stored as one JSON array string, such as ["a","b"], which getStringList parses back.
            val listString = JSONArray(list).toString()
            val editor = sp.edit()
            editor.remove(name).apply()
            editor.putString(name, listString)
            editor.apply()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun putBooleanPreference(name: String, value: Boolean) {
        try {
            val sp = PreferenceManager.getDefaultSharedPreferences(context)
            val editor = sp.edit()
            editor.putBoolean(name, value)
            editor.apply()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun setIntPreferenceAsync(name: String, value: Int) {
        // Returns before the write happens; two async calls for the same key run on IO threads and
        // may finish in either order.
        DeviceTemperatureMonitor.applicationScope.launch(Dispatchers.IO + CoroutineName("sharedPref.setPreferenceAsync(Int)")) {
            putIntPreference(name, value)
        }
    }

    fun setStringPreferenceAsync(name: String, value: String) {
        DeviceTemperatureMonitor.applicationScope.launch(Dispatchers.IO + CoroutineName("sharedPref.setPreferenceAsync(String)")) {
            putStringPreference(name, value)
        }
    }

    fun setStringListAsync(name: String, list: ArrayList<String>) {
        DeviceTemperatureMonitor.applicationScope.launch(Dispatchers.IO + CoroutineName("sharedPref.setPreferenceAsync(ArrayList<String>)")) {
            putStringList(name, list)
        }
    }

    fun setBooleanPreferenceAsync(name: String, value: Boolean) {
        DeviceTemperatureMonitor.applicationScope.launch(Dispatchers.IO + CoroutineName("sharedPref.setPreferenceAsync(Boolean)")) {
            putBooleanPreference(name, value)
        }
    }

    companion object {
        private val tag: String = SharedPref::class.java.simpleName

        /**
         * id is a string key and stringId a string resource id.
         */
        enum class ThemeMode(val id: String, val stringId: Int) {
            SYSTEM("0", R.string.system),
            LIGHT("1", R.string.light),
            DARK("2", R.string.dark),
        }

        enum class MonitorMetric(val id: String, val stringId: Int) {
            CPU_USAGE("0", R.string.cpuUsage),
            CPU_TEMPERATURE("1", R.string.cpuTemperature),
            THERMAL_LEVEL("2", R.string.thermalLevel),
        }
    }
}
