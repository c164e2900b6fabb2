/*
 * Implements the settings contract by passing saves and current-value reads straight through to
 * UserPreference, with no caching or conversion in between. It holds no state beyond that
 * UserPreference, so what a getCurrent method returns depends only on what UserPreference stores.
 * CommonSettingRepository wraps this class and supplies the observable side by keeping its own
 * LiveData.
 */
package jp.jaldavel.app.player.repository.common

import androidx.lifecycle.LiveData
import jp.jaldavel.app.player.data.local.prefs.UserPreference
import jp.jaldavel.app.player.repository.BaseRepository
import jp.jaldavel.app.player.utils.TabLibraryTypeSelected
import jp.jaldavel.app.player.utils.TabTypeSelected
import jp.jaldavel.app.player.utils.TypePlayOrder
import jp.jaldavel.app.player.utils.TypeSortOrder

/**
 * Each save method and each getCurrent method in this class uses only this UserPreference
 * instance.
 */
class CommonSettingLocalRepository constructor(
    private val userPreference: UserPreference,
) : BaseRepository(), CommonSettingDataSource {

    override fun saveTypeSortOrder(typeSortOrder: TypeSortOrder) {
        userPreference.saveTypeSortOrder(typeSortOrder)
    }

    /**
     * Reads from UserPreference on every call rather than from a copy held in this class, so it
     * reflects the latest saveTypeSortOrder made through this class.
     */
    override fun getCurrentTypeSortOrder(): TypeSortOrder {
        return userPreference.getTypeSortOrder()
    }

    override fun getTypeSortOrder(): LiveData<TypeSortOrder> {
        TODO("Not yet implemented")
    }

    override fun saveTypePlayOrder(typePlayOrder: TypePlayOrder) {
        userPreference.saveTypePlayOrder(typePlayOrder)
    }

    override fun getCurrentTypePlayOrder(): TypePlayOrder {
        return userPreference.getTypePlayOrder()
    }

    override fun getTypePlayOrder(): LiveData<TypePlayOrder> {
        TODO("Not yet implemented")
    }

    override fun saveTypeTabListener(tabTypeSelected: TabTypeSelected) {
        userPreference.saveTypeTabListener(tabTypeSelected)
    }

    override fun getCurrentTypeTabListener(): TabTypeSelected {
        return userPreference.getTypeTabListener()
    }

    override fun getTypeTabListener(): LiveData<TabTypeSelected> {
        TODO("Not yet implemented")
    }

    override fun saveTypeLibraryTabListener(tabLibraryTypeSelected: TabLibraryTypeSelected) {
        userPreference.saveTypeLibraryTabListener(tabLibraryTypeSelected)
    }

    override fun getCurrentTypeLibraryTabListener(): TabLibraryTypeSelected {
        return userPreference.getTypeLibraryTabListener()
    }

    override fun getTypeLibraryTabListener(): LiveData<TabLibraryTypeSelected> {
        TODO("Not yet implemented")
    }
}
