/*
 * Gates acceptInvitation behind the audio-recording permission. The check function calls it at
 * once when the permission is already held and requests it otherwise. The result handler must be
 * fed the platform's permission callback, and then calls acceptInvitation or onRejectPermission
 * depending on the grant results.
 */
@file:JvmName("LiveListeningFragmentPermissionsDispatcher")

package jp.jaldavel.app.player.ui.live.listening

import permissions.dispatcher.PermissionUtils

private const val REQUEST_ACCEPTINVITATION = 0

private val PERMISSION_ACCEPTINVITATION = arrayOf("android.permission.RECORD_AUDIO")

fun LiveListeningFragment.acceptInvitationWithPermissionCheck() {
    if (PermissionUtils.hasSelfPermissions(requireActivity(), *PERMISSION_ACCEPTINVITATION)) {
        acceptInvitation()
    } else {
        requestPermissions(PERMISSION_ACCEPTINVITATION, REQUEST_ACCEPTINVITATION)
    }
}

fun LiveListeningFragment.onRequestPermissionsResult(
    requestCode: Int,
    grantResults: IntArray
) {
    // Results for any other request code are ignored.
    when (requestCode) {
        REQUEST_ACCEPTINVITATION -> {
            if (PermissionUtils.verifyPermissions(*grantResults)) {
                acceptInvitation()
            } else {
                onRejectPermission()
            }
        }
        else -> {
        }
    }
}
