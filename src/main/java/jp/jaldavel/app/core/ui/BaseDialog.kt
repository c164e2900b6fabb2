/*
 * Reusable text dialog with a title, a message, and OK and Cancel buttons, built from one inflated
 * layout. The constructor's listener runs on every dismissal, whether from the Cancel button, the
 * back key, an outside touch or a dismiss() call. The dialog appears only through showTextDialog
 * or showResDialog, since show() is overridden to do nothing.
 */
package jp.jaldavel.app.core.ui

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatDialog
import jp.jaldavel.app.player.R

class BaseDialog(context: Context, listener: ((AppCompatDialog)-> Unit)? = null) :
AppCompatDialog(context, 0) {

    /**
     * Inflated on first access, which happens in init through setContentView; the lookups below
     * then read from this view.
     */
    private val view: View by lazy { LayoutInflater.from(context).inflate(R.layout.dialog_view, null) }

    private val tvTitle: TextView by lazy { view.findViewById<TextView>(R.id.title_dialog)!! }

    private val tvMessage: TextView by lazy { view.findViewById<TextView>(R.id.message_dialog)!! }

    private val btnOk: TextView by lazy { view.findViewById<TextView>(R.id.btn_ok_dialog)!! }

    private val btnCancel: TextView by lazy { view.findViewById<TextView>(R.id.btn_cancel_dialog)!! }

    init {
        requestWindowFeature(Window.FEATURE_NO_TITLE)

        setContentView(view)

        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        // バックキーなどで消された時の処理
        this.setOnDismissListener(
            DialogDismissListener(
                listener,
                this
            )
        )
    }

    /**
     * ダイアログを表示したいときはこのメソッドで.
     * @param title タイトル.
     * @param message メッセージ.
     * @param onOk OKボタンのリスナ.
     * @param onCancel CANCELボタンのリスナ.
     * @param cancelFromOutSide 枠外を触ってキャンセルを可能にするのかどうか.
     */
 fun showTextDialog(
        title: String,
        message: String,
        onOk: ((AppCompatDialog) -> Unit)? = null,
        onCancel: ((AppCompatDialog) -> Unit)? = null,
        cancelFromOutSide: Boolean = false
    ) {
        // Passing false also stops the back key from closing the dialog.
        setCancelable(cancelFromOutSide)
        tvTitle.text = title
        tvMessage.text = message
        // OK only runs onOk and leaves the dialog open, while Cancel runs onCancel and then
        // dismisses, which also triggers the dismiss listener. Each call replaces both click
        // listeners, and a call made while the dialog is already showing updates the texts and
        // listeners in place.
        btnOk.setOnClickListener(DialogButtonListener(onOk, this))
        btnCancel.setOnClickListener(DialogButtonListener(onCancel, this, true))
        // 二重でダイアログが出ないように
        if (!isShowing) {
            super.show()
        }
    }

    fun showResDialog(
        @StringRes titleRes: Int,
        @StringRes messageRes: Int,
        onOk: ((AppCompatDialog) -> Unit)? = null,
        onCancel: ((AppCompatDialog) -> Unit)? = null,
        cancelFromOutSide: Boolean = false
    ) {
        try {
            setCancelable(cancelFromOutSide)
            tvTitle.text = context.getString(titleRes)
            tvMessage.text = context.getString(messageRes)
            btnOk.setOnClickListener(DialogButtonListener(onOk, this))
            btnCancel.setOnClickListener(DialogButtonListener(onCancel, this, true))
            // 二重でダイアログが出ないように
            if (!isShowing) {
                super.show()
            }
        } catch (ex: Exception) {
            // Any failure, such as an unknown string id, is only printed, and the steps after it
            // are skipped.
            ex.printStackTrace()
        }
    }

    override fun show() {
    }
}
