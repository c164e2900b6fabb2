/*
 * Offers LiveData helpers: two functions merge a pair of sources into one derived stream, and two
 * observe while skipping nulls. Each combiner adds both sources to a MediatorLiveData and
 * recomputes from both current values whenever either emits. It returns a distinctUntilChanged
 * view, so an equal consecutive result reaches observers only once.
 */
package jp.jaldavel.app.player.utils

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.distinctUntilChanged

/**
 * 二つのliveDataを流れてきたデータを加工して流す
 *
 * @param source1 データ本体の供給元
 * @param source2 加工用のデータの供給元
 * @param block dataとadditionalDataを渡して加工処理をする
 */
inline fun <T1, T2, S> combineLatest(
    source1: LiveData<T1>,
    source2: LiveData<T2>,
    crossinline block: (data: T1, additionalData: T2) -> S
): LiveData<S> {
    val mediator = MediatorLiveData<S>()
    for (source in listOf(source1, source2)) {
        mediator.addSource(source) {
            val data = source1.value
            val additionalData = source2.value
            // Emits nothing until both sources hold non-null values, so the first result waits for
            // the later source.
            if (data != null && additionalData != null) {
                mediator.value = block.invoke(data, additionalData)
            }
        }
    }
    return mediator.distinctUntilChanged()
}

/**
 * @see combineLatest
 * combineLatestとの違いは各dataがNULLINGを許容するかしないか
 */
inline fun <T1, T2, S> combineLatestNullable(
    source1: LiveData<T1>,
    source2: LiveData<T2>,
    crossinline block: (data: T1?, additionalData: T2?) -> S
): LiveData<S> {
    val mediator = MediatorLiveData<S>()
    for (source in listOf(source1, source2)) {
        mediator.addSource(source) {
            val data = source1.value
            val additionalData = source2.value
            // Unlike combineLatest, runs block on every emission and passes null for a source with
            // no value yet.
            mediator.value = block.invoke(data, additionalData)
        }
    }
    return mediator.distinctUntilChanged()
}


/** Nullabilライブデータを NULLでない条件で オブザーブする */
inline fun <T> LiveData<T>.observeNonNull(owner: LifecycleOwner, crossinline observer: (T & Any) -> Unit) {
    observe(owner) { t -> if (t != null) observer(t) }
}

/** The callers' form: the LiveData first, then the owner. */
@JvmName("observeNonNullOf")
inline fun <T> observeNonNull(liveData: LiveData<T>, owner: LifecycleOwner, crossinline observer: (T & Any) -> Unit) {
    liveData.observe(owner) { t -> if (t != null) observer(t) }
}
