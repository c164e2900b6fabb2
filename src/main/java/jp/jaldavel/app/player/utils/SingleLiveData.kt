/*
 * Gives each value set here to observers at most once: setValue raises a pending flag, and a
 * wrapped observer passes the value on only if it clears that flag first.
 */
package jp.jaldavel.app.player.utils

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

/**
 * LiveDataだとthis?.observe{ _ ->  }で通知を受け取ると画面復帰で必ず複数回処理が呼ばれてしまう
 * ↓のクラスを作っておけば処理を一度だけ実行する事が出来る
 */
class SingleLiveData<T> : MutableLiveData<T>() {
    companion object {
        val TAG = "SingleLiveData"
    }

    private val pending = AtomicBoolean(false)

    /**
     * Sends null as a bare one-shot signal.
     */
    fun call() {
        this.value = null
    }

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        hasActiveObservers()

        super.observe(
            owner,
            Observer<T> {
                // With several observers, only the first to run gets the value.
                if (pending.compareAndSet(true, false)) {
                    observer.onChanged(it)
                }
            }
        )
    }

    override fun setValue(t: T?) {
        pending.set(true)
        super.setValue(t)
    }
}
