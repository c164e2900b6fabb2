/*
 * Holds library screen state: whether ordered play is visible, whether the like, clip and history
 * lists are empty, and which tab is selected, starting at CLIP.
 */
package jp.jaldavel.app.player.ui.main.library

import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import jp.jaldavel.app.core.BaseViewModel
import jp.jaldavel.app.player.utils.LibraryTab

class LibraryViewModel : BaseViewModel() {
    val isVisibleOrderPlay: ObservableField<Boolean> = ObservableField(false)
    val isEmptyLike: MutableLiveData<Boolean> = MutableLiveData()
    val isEmptyClip: MutableLiveData<Boolean> = MutableLiveData()
    val isEmptyHistory: MutableLiveData<Boolean> = MutableLiveData()
    val selectedTab = MutableLiveData<LibraryTab>(LibraryTab.CLIP)
}
