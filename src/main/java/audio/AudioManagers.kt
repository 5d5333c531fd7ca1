package audio

import android.media.AudioManager

/**
 * The media volume as a fraction of its maximum, or fallback without an AudioManager.
 */
fun AudioManager?.getVolumeLevel(fallback: Float): Float {
    if (this == null) return fallback
    val max = getStreamMaxVolume(AudioManager.STREAM_MUSIC)
    if (max <= 0) return fallback
    return getStreamVolume(AudioManager.STREAM_MUSIC).toFloat() / max
}
