/*
 * Builds, once per text value, an annotated copy in which each web address matched by the platform
 * pattern is styled and tagged with that address; ClickableText then maps a tap offset back to the
 * tag.
 */
package jp.jaldavel.app.player.ui.compose.component

import android.util.Patterns
import androidx.compose.foundation.text.ClickableText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.sp
import jp.jaldavel.app.player.ui.compose.theme.JaldavelColor

/**
 * Shared by the annotation writer and the tap lookup; both must use this same string or taps find
 * nothing.
 */
private const val URL_TAG = "URL"

/**
 * Text whose web addresses are underlined links; a tap on one passes its address to [onClick].
 * Taps elsewhere in the text do nothing.
 */
@Composable
fun JaldavelLinkedText(
    text: String,
    modifier: Modifier = Modifier,
    onClick: (linkUrl: String) -> Unit
) {
    // Keyed on text, so the search and styling rerun only when the string changes, not on every
    // recomposition.
    val annotatedText = remember(text) {
        val links = findLinks(text)
        buildAnnotatedString {
            append(text)
            links.forEach { link ->
                addStyle(
                    SpanStyle(color = JaldavelColor.hashtag, textDecoration = TextDecoration.Underline),
                    link.start,
                    link.end
                )
                addStringAnnotation(URL_TAG, link.url, link.start, link.end)
            }
        }
    }
    ClickableText(
        text = annotatedText,
        modifier = modifier,
        style = TextStyle(color = JaldavelColor.textPrimary, fontSize = 14.sp),
        onClick = { offset ->
            annotatedText.getStringAnnotations(URL_TAG, offset, offset)
                .firstOrNull()
                ?.let { onClick(it.item) }
        }
    )
}

/**
 * Collects matches left to right, each with an inclusive start and exclusive end, the range form
 * addStyle and addStringAnnotation take; text without a match gives an empty list.
 */
private fun findLinks(text: String): List<LinkInfos> {
    val matcher = Patterns.WEB_URL.matcher(text)
    val links = mutableListOf<LinkInfos>()
    while (matcher.find()) {
        links.add(LinkInfos(matcher.group(), matcher.start(), matcher.end()))
    }
    return links
}
