package model

import android.net.Uri

/**
 * An alarm's sound: its title and the Uri to play; both null when no sound is chosen.
 */
data class SoundSelection(
    val enabled: Boolean = true,
    val title: String? = null,
    val uri: Uri? = null,
)
