package com.velraria.temperature.monitor.cpu.helper

import model.SoundSelection

/**
 * Stores a sound selection as JSON under key, the form AlarmSoundStore reads back.
 */
class PrefSoundSaver(
    private val sharedPref: SharedPref,
    private val selection: SoundSelection,
    private val key: String,
) : Runnable {
    override fun run() {
        sharedPref.putStringPreference(key, sharedPref.gson.toJson(selection))
    }
}
