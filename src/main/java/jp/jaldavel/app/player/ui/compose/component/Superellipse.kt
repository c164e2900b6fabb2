/*
 * Builds a rounded-square clip shape from four cubic Bézier curves and previews it clipping a
 * profile image.
 */
package jp.jaldavel.app.player.ui.compose.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.GenericShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import jp.jaldavel.app.player.R

/**
 * Only the width is read, so the path spans width by width even on a non-square size; rate moves
 * each control point from a side midpoint toward the corners, so 0 gives straight edges (a
 * diamond) and 1 puts the control points at the corners.
 */
fun superellipseShape(rate: Float) = GenericShape { size, _ ->
    val halfWidth = size.width / 2F
    // top
    moveTo(halfWidth, 0F)
    // top right
    cubicTo(halfWidth * rate + halfWidth, 0F, halfWidth * 2F, halfWidth - rate * halfWidth, 2 * halfWidth, halfWidth)
    // bottom right
    cubicTo(2 * halfWidth, halfWidth * rate + halfWidth, rate * halfWidth + halfWidth, 2 * halfWidth, halfWidth, 2 * halfWidth)
    // bottom left
    cubicTo(halfWidth - halfWidth * rate, 2 * halfWidth, 0F, rate * halfWidth + halfWidth, 0F, halfWidth)
    // top left
    cubicTo(0F, halfWidth - halfWidth * rate, halfWidth - rate * halfWidth, 0F, halfWidth, 0F)
}

@Preview(showBackground = true)
@Composable
fun PreviewSuperellipse() {
    // At 100.dp, halfWidth is 50.dp and rate 0.69 places each control point 34.5.dp from its side
    // midpoint.
    Image(
        painter = painterResource(id = R.drawable.default_profile),
        contentDescription = null,
        modifier = Modifier
            .size(100.dp)
            .clip(superellipseShape(0.69f))
    )
}
