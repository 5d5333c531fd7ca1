/*
 * Turns a sound Uri into a display title without ever throwing.
 */
package util

import android.content.Context
import android.media.RingtoneManager
import android.net.Uri

object RingtoneNames {
    /**
     * The title of the sound at uri, or fallback when there is none or it can't be read.
     */
    fun resolve(context: Context, uri: Uri?, fallback: String): String {
        // A null uri returns the fallback without calling RingtoneManager. A null ringtone, or any
        // Exception while reading it, also yields the fallback.
        if (uri == null) return fallback
        return try {
            RingtoneManager.getRingtone(context, uri)?.getTitle(context) ?: fallback
        } catch (e: Exception) {
            fallback
        }
    }
}
