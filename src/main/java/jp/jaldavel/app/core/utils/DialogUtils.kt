package jp.jaldavel.app.core.utils

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.text.InputType
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import jp.jaldavel.app.player.R

/**
 * Plain alert dialogs shared by the screens. Only one dialog is tracked at a time: the last one
 * shown.
 */
object DialogUtils {

    private var currentDialog: Dialog? = null

    /**
     * Shows a message with up to two buttons. The positive button defaults to OK; the negative
     * button is shown only when [negativeText] is given. [onNegative] also runs when the dialog is
     * cancelled by the back key or an outside touch.
     */
    fun showDialog(
        context: Context,
        title: String? = null,
        message: String? = null,
        positiveText: String? = null,
        negativeText: String? = null,
        onPositive: (() -> Unit)? = null,
        onNegative: (() -> Unit)? = null,
        cancelable: Boolean = true,
        cancelOnTouchOutside: Boolean = cancelable
    ): Dialog {
        val builder = AlertDialog.Builder(context)
            .setMessage(message)
            .setCancelable(cancelable)
            .setPositiveButton(positiveText ?: context.getString(R.string.ok)) { _, _ ->
                onPositive?.invoke()
            }
            .setOnCancelListener { onNegative?.invoke() }
        if (!title.isNullOrEmpty()) builder.setTitle(title)
        if (negativeText != null) {
            builder.setNegativeButton(negativeText) { _, _ -> onNegative?.invoke() }
        }
        val dialog = builder.create()
        dialog.setCanceledOnTouchOutside(cancelOnTouchOutside)
        return show(dialog)
    }

    /**
     * Two-button confirmation; only the positive button runs an action.
     */
    fun showConfirmDialog(
        context: Context,
        title: String?,
        message: String?,
        positiveText: String,
        negativeText: String,
        onPositive: () -> Unit
    ): Dialog = showDialog(
        context,
        title = title,
        message = message,
        positiveText = positiveText,
        negativeText = negativeText,
        onPositive = onPositive
    )

    /**
     * A list of choices with a neutral button that only closes the dialog. [onItemClick] gets the
     * index of the tapped label.
     */
    fun showChoiceDialog(
        activity: Activity,
        labelButtons: Array<String>,
        btnNeutral: String,
        onItemClick: (Int) -> Unit,
        cancelable: Boolean = true
    ): Dialog {
        val dialog = AlertDialog.Builder(activity)
            .setItems(labelButtons) { _, which -> onItemClick(which) }
            .setNeutralButton(btnNeutral, null)
            .setCancelable(cancelable)
            .create()
        return show(dialog)
    }

    /**
     * Asks for the e-mail address the password reset mail is sent to. The trimmed address is
     * passed on only when it is not blank.
     */
    fun showDialogInputEmail(context: Context, onEmailEntered: (String) -> Unit): Dialog {
        val input = EditText(context).apply {
            inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
            hint = context.getString(R.string.please_enter_your_email_address)
        }
        val dialog = AlertDialog.Builder(context)
            .setMessage(context.getString(R.string.please_enter_your_email_address))
            .setView(input)
            .setPositiveButton(context.getString(R.string.ok)) { _, _ ->
                val email = input.text.toString().trim()
                if (email.isNotEmpty()) onEmailEntered(email)
            }
            .setNegativeButton(context.getString(R.string.cancel), null)
            .create()
        return show(dialog)
    }

    fun isDialogShowing(): Boolean = currentDialog?.isShowing == true

    /**
     * True while no dialog from here covers the current screen.
     */
    fun isAtCurrentActivity(): Boolean = !isDialogShowing()

    private fun show(dialog: Dialog): Dialog {
        currentDialog = dialog
        dialog.show()
        return dialog
    }
}
