package jp.jaldavel.app.player.utils;

/**
 * The cast of target depends on selector: 0 and 1 need a kotlin.jvm.functions.Function0 and anything else a LiveModel, or
 * run throws ClassCastException.
 */
public final class DispatchRunnable implements Runnable {
    public final Object target;
    public final int selector;

    public DispatchRunnable(Object obj, int i) {
        this.selector = i;
        this.target = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.selector) {
            case 0:
                ((kotlin.jvm.functions.Function0) this.target).invoke();
                return;
            case 1:
                ((kotlin.jvm.functions.Function0) this.target).invoke();
                return;
            default:
                LiveModelHandler.resetConnectionState((LiveModel) this.target);
                return;
        }
    }
}
