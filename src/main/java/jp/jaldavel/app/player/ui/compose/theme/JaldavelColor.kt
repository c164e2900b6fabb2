/*
 * Holds the app's fixed Compose colors as ARGB literals: top-level values, plus nested objects
 * that group colors by UI role (text, icon, button, divider, background, badge).
 * jaldavelLightColorPalette copies the top-level values, except alphaGray, into a
 * JaldavelColorPalette. Every other value is read directly, as in JaldavelColor.Text.black. There
 * is no mutable state; each value is created once, when its object is first used. Many groups
 * repeat the same hex values as separate literals, so changing one entry leaves its twins
 * unchanged.
 */
package jp.jaldavel.app.player.ui.compose.theme

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

/**
 * Keeps the IDE from flagging entries that nothing references yet.
 */
@Suppress("unused")
object JaldavelColor {

    /**
     * The alpha byte 0xDE is 222/255, about 87% black, so the shade depends on what lies beneath.
     * The light palette uses it as Material primary and onSurface.
     */
    val textPrimary = Color(0xDE000000)
    /**
     * Alpha 0x8A is 138/255, about 54% black.
     */
    val gray = Color(0x8A000000)
    /**
     * Alpha 0x61 is 97/255, about 38% black.
     */
    val lightGray = Color(0x61000000)
    /**
     * Alpha 0x1F is 31/255, about 12% black.
     */
    val moreLightGray = Color(0x1F000000)
    /**
     * Alpha 0x12 is 18/255, about 7% black.
     */
    val extraLightGray = Color(0x12000000)
    val tabBarBackground = Color(0xFFFAFAFA)
    val hashtag = Color(0xFF4DB9DA)
    val alert = Color(0xFFFF3232)
    val jaldavelOrange = Color(0xFFFF7D32)
    val lightOrange = Color(0xFFFFF2EB)
    /**
     * Lowercase hex gives the same opaque white as 0xFFFFFFFF. The palette uses it for both
     * background and surface.
     */
    val background = Color(0xFFffffff)
    val lightYellow = Color(0xFFFFF8E6)
    val orangeGradientStart = Color(0xFFFFAF2E)
    /**
     * Alpha 0x99 is 153/255, exactly 60% black. JaldavelColorPalette has no such member, so this
     * value is only reachable here.
     */
    val alphaGray = Color(0x99000000)

    /**
     * Unlike the translucent top-level grays, gray, lightGray, moreLightGray and extraLightGray
     * here are opaque. The translucent versions carry the alpha prefix instead.
     */
    @Suppress("ObjectPropertyName")
    object Text {
        val orange = Color(0xFFFF7D32)
        val black = Color(0xFF212121)
        val gray = Color(0xFF666666)
        val lightGray = Color(0xFF9e9e9e)
        val moreLightGray = Color(0xFFE0E0E0)
        val extraLightGray = Color(0xFFEDEDED)
        val white = Color(0xFFffffff)
        // The alpha entries repeat the top-level translucent blacks: alphaLightGray equals the
        // top-level lightGray, and so on.
        val alphaGray = Color(0x99000000)
        val alphaLightGray = Color(0x61000000)
        val alphaMoreLightGray = Color(0x1F000000)
        val alphaExtraLightGray = Color(0x12000000)
        val hashtag = Color(0xFF4DB9DA)
        val alert = Color(0xFFFF3232)
    }

    object Icon {
        val orange = Color(0xFFFF7D32)
        val black = Color(0xFF212121)
        val gray = Color(0xFF666666)
        val lightGray = Color(0xFF9e9e9e)
        val moreLightGray = Color(0xFFE0E0E0)
        val extraLightGray = Color(0xFFEDEDED)
        val white = Color(0xFFffffff)
        val alphaGray = Color(0x99000000)
        val alphaLightGray = Color(0x61000000)
        val alphaMoreLightGray = Color(0x1F000000)
        val alphaExtraLightGray = Color(0x12000000)
        /**
         * Alpha 0x4D is 77/255, about 30% white. This entry appears only in Icon.
         */
        val alphaWhite = Color(0x4DFFFFFF)
        val hashtag = Color(0xFF4DB9DA)
        val alert = Color(0xFFFF3232)

        /**
         * These four opaque tints exist only in Icon.
         */
        val mainichiZeroYen = Color(0xFF00A3FF)
        val zeroYenPlus = Color(0xFFE3001B)
        val coin = Color(0xFFFFBA00)
        val liveBooking = Color(0xFFFFCF62)
    }

    object Button {
        val orange = Color(0xFFFF7D32)
        val black = Color(0xFF212121)
        val gray = Color(0xFF666666)
        val lightGray = Color(0xFF9e9e9e)
        val moreLightGray = Color(0xFFE0E0E0)
        val extraLightGray = Color(0xFFEDEDED)
        val white = Color(0xFFffffff)
        val alphaGray = Color(0x99000000)
        val alphaLightGray = Color(0x61000000)
        val alphaMoreLightGray = Color(0x1F000000)
        val alphaExtraLightGray = Color(0x12000000)
    }

    object Divider {
        val orange = Color(0xFFFF7D32)
        val black = Color(0xFF212121)
        val gray = Color(0xFF666666)
        val lightGray = Color(0xFF9e9e9e)
        val moreLightGray = Color(0xFFE0E0E0)
        val extraLightGray = Color(0xFFEDEDED)
        val white = Color(0xFFffffff)
        val alphaGray = Color(0x99000000)
        val alphaLightGray = Color(0x61000000)
        val alphaMoreLightGray = Color(0x1F000000)
        val alphaExtraLightGray = Color(0x12000000)
    }

    object Main {
        val eggShell = Color(0xFFF0EAD6)
    }

    object Background {
        val black = Color(0xFF212121)
        val gray = Color(0xFF666666)
        val lightGray = Color(0xFF9e9e9e)
        val moreLightGray = Color(0xFFE0E0E0)
        val extraLightGray = Color(0xFFEDEDED)
        val white = Color(0xFFffffff)
        val alphaGray = Color(0x99000000)
        val alphaLightGray = Color(0x61000000)
        val alphaMoreLightGray = Color(0x1F000000)
        val alphaExtraLightGray = Color(0x12000000)
        val homeBackground = Color(0xFFECECEC)
        val tabBarBackground = Color(0xFFFAFAFA)
        val broadcastCardBackground = Color(0xFFF6F6F6)

        /**
         * This is a Brush, not a Color, so it must be drawn with a brush-taking API. With default
         * bounds it runs top to bottom, from fully transparent to opaque black, across the drawn
         * area.
         */
        val bannerTextBackground: Brush = Brush.verticalGradient(listOf(Color(0x00000000), Color(0xFF000000)))
        val coinListBackground = Color(0xFFFFF8E6)
    }


    /**
     * Both entries are Brushes. linearGradient's default bounds run from the top-left corner
     * toward the bottom-right. The three stops sit evenly at 0, 0.5 and 1.
     */
    object Badge {
        val premiumlistener = Brush.linearGradient(
            listOf(
                Color(0xFFFFDD63),
                Color(0xFFD8A800),
                Color(0xFFC19700)
            )
        )

        /**
         * With two stops, the first color is at the start and the second at the end.
         */
        val yuryo = Brush.linearGradient(
            listOf(
                Color(0xFF387AC6),
                Color(0xFF1A477C),
            )
        )
    }
}
