/*
 * Runs one of two deferred actions, and the type that target must have depends on the selector.
 * With 0 it must be a KeyboardEventListener, and with any other value a BgmSettingFragment; a
 * mismatch throws ClassCastException when run executes.
 */
package jp.jaldavel.app.player.ui.widget;

import jp.jaldavel.app.player.ui.setting.bgm.BgmSettingFragment;

public final class KeyboardSettingRunnable implements Runnable {
    public final Object target;
    public final int selector;

    public KeyboardSettingRunnable(Object obj, int i) {
        this.selector = i;
        this.target = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.selector) {
            case 0:
                KeyboardEventListener$listener$1.runGlobalLayoutAction((KeyboardEventListener) this.target);
                return;
            default:
                BgmSettingFragment.attachSpinnerListener((BgmSettingFragment) this.target);
                return;
        }
    }
}
