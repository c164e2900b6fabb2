// Stand-in for CropIwa's CropIwaOverlayConfig: the colour drawn outside the crop frame and the
// frame's aspect ratio (square unless set).
package com.steelkiwi.cropiwa.config;

import java.util.ArrayList;
import java.util.List;

public class CropIwaOverlayConfig {
    private final List<ConfigChangeListener> listeners = new ArrayList<>();
    private int overlayColor = 0x99000000;
    private int aspectWidth = 1;
    private int aspectHeight = 1;

    public static CropIwaOverlayConfig createDefault() {
        return new CropIwaOverlayConfig();
    }

    public CropIwaOverlayConfig setOverlayColor(int overlayColor) {
        this.overlayColor = overlayColor;
        return this;
    }

    public int getOverlayColor() {
        return overlayColor;
    }

    /**
     * No setter exists here, so the ratio is always 1, whereas CropIwa's config lets the aspect
     * ratio be set.
     */
    public float getAspectRatio() {
        return aspectWidth / (float) aspectHeight;
    }

    public void addConfigChangeListener(ConfigChangeListener listener) {
        listeners.add(listener);
    }

    public void apply() {
        for (ConfigChangeListener listener : new ArrayList<>(listeners)) {
            listener.onConfigChanged();
        }
    }
}
