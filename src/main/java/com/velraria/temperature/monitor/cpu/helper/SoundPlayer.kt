package com.velraria.temperature.monitor.cpu.helper

import android.content.Context
import android.media.AudioManager
import android.media.MediaPlayer
import android.net.Uri
import audio.getVolumeLevel
import com.velraria.temperature.monitor.cpu.DeviceTemperatureMonitor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import logging.Logger

class SoundPlayer(private val context: Context) {
    private var player: MediaPlayer? = null
    private var job: Job? = null

    private val tag: String = SoundPlayer::class.java.simpleName

    fun isPlaying(): Boolean {
        return player?.isPlaying == true
    }

    /**
     * With no volume given, the level comes from the AudioManager with 0.5f passed as fallback. An
     * explicit volume is clamped to 0..1. duration is in milliseconds.
     */
    @Synchronized
    fun play(soundUri: Uri, volume: Float? = null, duration: Long = Long.MAX_VALUE) {
        // A sound still playing or being created is stopped first, so only one player loops.
        release()
        val finalVolume = if (volume == null) {
            val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager?
            audioManager.getVolumeLevel(0.5f)
        } else {
            volume.coerceIn(0f, 1f)
        }

        // play returns immediately, and creation and playback happen on the IO pool.
        job = DeviceTemperatureMonitor.applicationScope.launch(Dispatchers.IO) {
            try {
                val mediaPlayer = MediaPlayer.create(context, soundUri)
                if (mediaPlayer == null) {
                    Logger.i("Failed to create MediaPlayer")
                    return@launch
                }
                synchronized(this@SoundPlayer) {
                    // release() came before the player was made: it is freed and never started.
                    if (!isActive) {
                        mediaPlayer.release()
                        return@launch
                    }
                    player = mediaPlayer.apply {
                        isLooping = true
                        setVolume(finalVolume, finalVolume)
                    }
                    // Playback loops, so without a finite duration it runs until release() is called.
                    player?.start()
                }
                // Long.MAX_VALUE means play until stopped
                if (duration != Long.MAX_VALUE) {
                    delay(duration)
                } else {
                    return@launch
                }
                // stop keeps the player allocated, and release() is still what frees it.
                synchronized(this@SoundPlayer) { player?.stop() }
            } catch (e: Exception) {
                Logger.d(e)
            }
        }
    }

    /**
     * Null-safe calls make this a no-op when no player was created. A player still being created
     * is freed by its coroutine.
     */
    @Synchronized
    fun release() {
        job?.cancel()
        job = null
        player?.stop()
        player?.release()
        player = null
    }
}
