// Stand-in for CropIwa's ConfigChangeListener (cropiwa is not served here): told when apply() is
// called on a config.
package com.steelkiwi.cropiwa.config;

public interface ConfigChangeListener {
    void onConfigChanged();
}
