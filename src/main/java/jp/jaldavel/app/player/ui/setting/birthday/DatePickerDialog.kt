/*
 * Shows a birthday picker dialog whose spinner-style date picker spans 1 January 1900 through
 * today. Future dates are blocked in two ways: by the picker's max date, and by a change listener
 * that snaps any later pick back to today. Callers set the start date with setCurrentDate before
 * the dialog is first created. The static onOkClick runs the OK listener, closes the dialog and
 * passes the chosen Date to the callback from setDateSelectCallback.
 */
package jp.jaldavel.app.player.ui.setting.birthday

import android.view.View
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Window
import androidx.databinding.DataBindingUtil
import jp.jaldavel.app.player.R
import jp.jaldavel.app.player.databinding.DatePickerDialogSpinnerBinding
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * DatePickerDialog - 生年月日選択ダイアログ
 *
 * - 未来の日付は選択不可
 */
class DatePickerDialog(
    context: Context,
    private val onOkListener: () -> Unit = {}
) : Dialog(context) {

    // Assigned in onCreate, so the static click handlers must only run after the dialog has been
    // created.
    private lateinit var viewBinding: DatePickerDialogSpinnerBinding
    private var onDateSelected: ((Date) -> Unit)? = null
    // Read only once, when the picker is initialised in onCreate; changing it after creation does
    // not move the picker.
    private var currentDate: Calendar = Calendar.getInstance()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        // Back and outside taps do not close the dialog, so only the two buttons can dismiss it.
        setCancelable(false)
        // Changes the default locale for the whole process, not just this dialog.
        Locale.setDefault(Locale.JAPAN)
        viewBinding = DataBindingUtil.inflate(
            LayoutInflater.from(context), R.layout.date_picker_dialog_spinner, null, false
        )

        val datePicker = viewBinding.dialogDateDatePicker
        datePicker.init(
            currentDate.get(Calendar.YEAR),
            currentDate.get(Calendar.MONTH),
            currentDate.get(Calendar.DAY_OF_MONTH)
        ) { _, year, monthOfYear, dayOfMonth ->
            val calSet = Calendar.getInstance()
            calSet[Calendar.YEAR] = year
            calSet[Calendar.MONTH] = monthOfYear
            calSet[Calendar.DAY_OF_MONTH] = dayOfMonth
            val nowCal = Calendar.getInstance()
            // Each pick is compared with the current moment; for example, choosing tomorrow moves
            // the picker back to today's year, month and day.
            if (calSet.time.after(nowCal.time)) {
                viewBinding.dialogDateDatePicker.updateDate(
                    nowCal[Calendar.YEAR],
                    nowCal[Calendar.MONTH],
                    nowCal[Calendar.DAY_OF_MONTH]
                )
            }
        }

        val calMinDate = Calendar.getInstance()
        // Calendar months are zero-based, so (1900, 0, 1) means 1 January 1900, keeping the
        // current time of day.
        calMinDate.set(1900, 0, 1)
        datePicker.minDate = calMinDate.timeInMillis
        datePicker.maxDate = Calendar.getInstance().timeInMillis

        // 先頭のタッチ可能な子ビューをクリックする
        datePicker.touchables[0].performClick()

        viewBinding.btnOkDialog.setOnClickListener(DatePickerClickListener(this, 0))
        viewBinding.btnCancelDialog.setOnClickListener(DatePickerClickListener(this, 1))
        setContentView(viewBinding.root)
    }

    /**
     * 現在の日付を設定
     */
    fun setCurrentDate(date: Date) {
        currentDate.time = date
    }

    /**
     * 日付選択時のコールバック設定
     */
    fun setDateSelectCallback(onDateListener: (Date) -> Unit) {
        onDateSelected = onDateListener
    }

    companion object {
        @JvmStatic
        fun onOkClick(dialog: DatePickerDialog, view: View): Unit = with(dialog) {
            // The OK listener runs before the picker is read and before the date callback, so it
            // cannot see the chosen date.
            onOkListener.invoke()
            dismiss()
            val calendar = Calendar.getInstance()
            // Fields are copied onto a calendar for now, so the result keeps the current time of
            // day; picker month 4 with day 12 yields 12 May.
            calendar[Calendar.YEAR] = viewBinding.dialogDateDatePicker.year
            calendar[Calendar.MONTH] = viewBinding.dialogDateDatePicker.month
            calendar[Calendar.DAY_OF_MONTH] = viewBinding.dialogDateDatePicker.dayOfMonth
            // If no callback was set, the chosen date is dropped.
            onDateSelected?.invoke(calendar.time)
        }

        @JvmStatic
        fun onCancelClick(dialog: DatePickerDialog, view: View): Unit = with(dialog) {
            dismiss()
        }
    }
}
