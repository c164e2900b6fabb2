// Stand-in for Agora RTC 4's LastmileProbeConfig (the Agora full-sdk needs native libraries that
// cannot load here): what a last-mile network probe should test.
package io.agora.rtc2.internal;

public class LastmileProbeConfig {
    public boolean probeUplink;
    public boolean probeDownlink;
    public int expectedUplinkBitrate;
    public int expectedDownlinkBitrate;

    public LastmileProbeConfig() {
    }
}
