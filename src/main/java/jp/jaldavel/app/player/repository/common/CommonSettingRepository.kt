/*
 * Gives the app one settings source that both stores changes and lets screens observe them. Each
 * save writes through CommonSettingLocalRepository, then posts the same value to a private
 * MutableLiveData, which the matching LiveData getter hands out. Current-value getters skip the
 * LiveData and read from storage. The constructor seeds the play-order and tab streams from
 * storage, while the sort-order stream gets its first value only on the first saveTypeSortOrder
 * call. Separate public MutableLiveData fields carry follow, clip and like results, which this
 * class never writes itself.
 */
package jp.jaldavel.app.player.repository.common

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import jp.jaldavel.app.player.repository.BaseRepository
import jp.jaldavel.app.player.ui.main.library.RequestSourceClipped
import jp.jaldavel.app.player.utils.TabLibraryTypeSelected
import jp.jaldavel.app.player.utils.TabTypeSelected
import jp.jaldavel.app.player.utils.TypePlayOrder
import jp.jaldavel.app.player.utils.TypeSortOrder

class CommonSettingRepository constructor(
    private val commonSettingLocalRepository: CommonSettingLocalRepository,
) : BaseRepository(), CommonSettingDataSource {

    private val typeSortOrderLiveData: MutableLiveData<TypeSortOrder> = MutableLiveData()
    private val typePlayOrderLiveData: MutableLiveData<TypePlayOrder> = MutableLiveData()
    private val typeTabListenerLiveData: MutableLiveData<TabTypeSelected> = MutableLiveData()
    private val typeTabLibraryListenerLiveData: MutableLiveData<TabLibraryTypeSelected> =
        MutableLiveData()

    val channelFollowSuccess = MutableLiveData<String>()
    val channelUnFollowSuccess = MutableLiveData<String>()
    val storyClippedSuccessLiveData = MutableLiveData<RequestSourceClipped>()
    val storyUnClippedSuccessLiveData = MutableLiveData<RequestSourceClipped>()
    val storyLikeSuccessLiveData = MutableLiveData<String>()
    val storyUnLikeSuccessLiveData = MutableLiveData<String>()

    /**
     * postValue delivers later on the main thread, so observers attached right after construction
     * still receive the stored values, but reading value straight away may still give null.
     */
    init {
        typePlayOrderLiveData.postValue(commonSettingLocalRepository.getCurrentTypePlayOrder())
        typeTabListenerLiveData.postValue(commonSettingLocalRepository.getCurrentTypeTabListener())
        typeTabLibraryListenerLiveData.postValue(commonSettingLocalRepository.getCurrentTypeLibraryTabListener())
    }

    /**
     * Storage is written before the post, so getCurrentTypeSortOrder right after a save already
     * sees the new value before observers are notified. If several saves run before delivery,
     * observers receive only the last value.
     */
    override fun saveTypeSortOrder(typeSortOrder: TypeSortOrder) {
        commonSettingLocalRepository.saveTypeSortOrder(typeSortOrder)
        typeSortOrderLiveData.postValue(typeSortOrder)
    }

    override fun getCurrentTypeSortOrder(): TypeSortOrder {
        return commonSettingLocalRepository.getCurrentTypeSortOrder()
    }

    override fun getTypeSortOrder(): LiveData<TypeSortOrder> {
        return typeSortOrderLiveData
    }

    override fun saveTypePlayOrder(typePlayOrder: TypePlayOrder) {
        commonSettingLocalRepository.saveTypePlayOrder(typePlayOrder)
        typePlayOrderLiveData.postValue(typePlayOrder)
    }

    override fun getCurrentTypePlayOrder(): TypePlayOrder {
        return commonSettingLocalRepository.getCurrentTypePlayOrder()
    }

    /**
     * The return type is MutableLiveData, so callers can set a value directly; such a value
     * reaches observers but is not written to storage.
     */
    override fun getTypePlayOrder(): MutableLiveData<TypePlayOrder> {
        return typePlayOrderLiveData
    }

    override fun saveTypeTabListener(tabTypeSelected: TabTypeSelected) {
        commonSettingLocalRepository.saveTypeTabListener(tabTypeSelected)
        typeTabListenerLiveData.postValue(tabTypeSelected)
    }

    override fun getCurrentTypeTabListener(): TabTypeSelected {
        return commonSettingLocalRepository.getCurrentTypeTabListener()
    }

    override fun getTypeTabListener(): MutableLiveData<TabTypeSelected> {
        return typeTabListenerLiveData
    }

    override fun saveTypeLibraryTabListener(tabLibraryTypeSelected: TabLibraryTypeSelected) {
        commonSettingLocalRepository.saveTypeLibraryTabListener(tabLibraryTypeSelected)
        typeTabLibraryListenerLiveData.postValue(tabLibraryTypeSelected)
    }

    override fun getCurrentTypeLibraryTabListener(): TabLibraryTypeSelected {
        return commonSettingLocalRepository.getCurrentTypeLibraryTabListener()
    }

    override fun getTypeLibraryTabListener(): LiveData<TabLibraryTypeSelected> {
        return typeTabLibraryListenerLiveData
    }
}
