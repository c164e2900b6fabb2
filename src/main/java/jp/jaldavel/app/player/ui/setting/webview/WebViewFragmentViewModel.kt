/*
 * Holds the UI state of a web view screen as Boolean flags for loading, error, back navigation and
 * forward navigation, plus a domain string. Each getter hands out the same mutable holder it
 * wraps, so bound views and callers read and write one shared instance.
 */
package jp.jaldavel.app.player.ui.setting.webview

import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import jp.jaldavel.app.core.BaseViewModel

class WebViewFragmentViewModel : BaseViewModel() {
    private val isLoadingField: ObservableField<Boolean> = ObservableField(false)
    val isLoading: ObservableField<Boolean> get() = isLoadingField

    private val isErrorField: ObservableField<Boolean> = ObservableField(false)
    val isError: ObservableField<Boolean> get() = isErrorField

    private val canGoBackField: ObservableField<Boolean> = ObservableField(false)
    val canGoBack: ObservableField<Boolean> get() = canGoBackField

    private val canGoForwardField: ObservableField<Boolean> = ObservableField(false)
    val canGoForward: ObservableField<Boolean> get() = canGoForwardField

    /**
     * Unlike the Boolean flags, domain has no initial value until something posts one.
     */
    private val domainField: MutableLiveData<String> = MutableLiveData()
    val domain: MutableLiveData<String>
        get() = domainField
}
