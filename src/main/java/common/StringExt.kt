package common

import androidx.core.text.HtmlCompat

/**
 * The text of a string that may hold HTML: tags dropped, entities decoded.
 */
fun String.filterHtml(): String {
    return HtmlCompat.fromHtml(this, HtmlCompat.FROM_HTML_MODE_LEGACY).toString()
}
