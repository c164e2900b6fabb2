/*
 * Declares the contract for reading and writing the shared player settings: sort order, play
 * order, the selected tab and the selected library tab. Each setting has a save method, a getter
 * for its current value and a getter returning LiveData that observers can watch for changes.
 */
package jp.jaldavel.app.player.repository.common

import androidx.lifecycle.LiveData
import jp.jaldavel.app.player.utils.TabLibraryTypeSelected
import jp.jaldavel.app.player.utils.TabTypeSelected
import jp.jaldavel.app.player.utils.TypePlayOrder
import jp.jaldavel.app.player.utils.TypeSortOrder

interface CommonSettingDataSource {

    fun saveTypeSortOrder(typeSortOrder: TypeSortOrder)

    fun getCurrentTypeSortOrder(): TypeSortOrder

    fun getTypeSortOrder(): LiveData<TypeSortOrder>

    fun saveTypePlayOrder(typePlayOrder: TypePlayOrder)

    fun getCurrentTypePlayOrder(): TypePlayOrder

    fun getTypePlayOrder(): LiveData<TypePlayOrder>

    fun saveTypeTabListener(tabTypeSelected: TabTypeSelected)

    fun getCurrentTypeTabListener(): TabTypeSelected

    fun getTypeTabListener(): LiveData<TabTypeSelected>

    fun saveTypeLibraryTabListener(tabLibraryTypeSelected: TabLibraryTypeSelected)

    fun getCurrentTypeLibraryTabListener(): TabLibraryTypeSelected

    fun getTypeLibraryTabListener(): LiveData<TabLibraryTypeSelected>

}
