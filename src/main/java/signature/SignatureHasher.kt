/*
 * Builds a fingerprint of the app's signing certificates: each signature's SHA-1 digest is
 * Base64-encoded and the results are joined with colons. It returns an empty string when the
 * package lookup or the algorithm fails.
 */
package signature

import android.content.Context
import android.content.pm.PackageManager
import android.util.Base64
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

object SignatureHasher {

    fun prepare() {}

    fun getSignatureHash(ctx: Context): String {
        return try {
            @Suppress("PackageManagerGetSignatures")
            val signatures = ctx.packageManager.getPackageInfo(ctx.packageName, 
                PackageManager.GET_SIGNATURES).signatures
            val builder = StringBuilder()
            val dig = MessageDigest.getInstance("SHA1")
            for (sig in signatures.orEmpty()) {
                // digest() also resets the MessageDigest, so each signature is hashed on its own;
                // two signatures give "A:B" once the trailing colon is cut.
                dig.update(sig.toByteArray())
                builder.append(android.util.Base64.encodeToString(dig.digest(), 0))
                builder.append(":")
            }
            val length = builder.length
            if (0 < length) {
                builder.setLength(builder.length - 1)
            }
            builder.toString()
        } catch (unused: PackageManager.NameNotFoundException) {
            ""
        } catch (unused2: NoSuchAlgorithmException) {
            ""
        }
    }
}
