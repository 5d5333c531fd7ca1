package app.util

import java.util.Locale

object StringUtils {
    /** The text with its first letter in upper case: "samsung" gives "Samsung". */
    @JvmStatic
    fun capitalize(text: String): String =
        text.replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString() }
}
