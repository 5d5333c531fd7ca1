package util

import android.content.Context
import android.net.Uri

/**
 * The android.resource Uri of a raw resource of this app, playable by MediaPlayer.
 */
fun rawResourceUri(context: Context, resId: Int): Uri =
    Uri.parse("android.resource://${context.packageName}/$resId")
