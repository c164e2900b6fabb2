/*
 * Rewrites an image URL onto the ImageFlux host, keeping only its path.
 */
package jp.jaldavel.app.player.utils

import android.net.Uri

/** ImageFluxの圧縮設定 */
const val IMAGE_FLUX_FORMAT = "/a=0,f=webp:jpg,q=85"

fun String.imageFluxUrl(): String {
    val uri = Uri.parse(this)
    return "https://imageflux.example$IMAGE_FLUX_FORMAT${uri.path}"
}
