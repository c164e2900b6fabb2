// Stand-in for CropIwa's CropIwaImageViewConfig: the zoom limits of the image under the crop frame
// (kept; the stand-in view has no zoom gesture).
package com.steelkiwi.cropiwa.config;

import java.util.ArrayList;
import java.util.List;

public class CropIwaImageViewConfig {
    private final List<ConfigChangeListener> listeners = new ArrayList<>();
    private float minScale = 0.7f;
    private float maxScale = 3f;

    public static CropIwaImageViewConfig createDefault() {
        return new CropIwaImageViewConfig();
    }

    public CropIwaImageViewConfig setMinScale(float minScale) {
        this.minScale = minScale;
        return this;
    }

    public CropIwaImageViewConfig setMaxScale(float maxScale) {
        this.maxScale = maxScale;
        return this;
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
