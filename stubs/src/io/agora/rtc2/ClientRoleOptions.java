// Stand-in for Agora RTC 4's ClientRoleOptions: the audience latency level of a role change.
package io.agora.rtc2;

public class ClientRoleOptions {
    public int audienceLatencyLevel = Constants.AUDIENCE_LATENCY_LEVEL_ULTRA_LOW_LATENCY;

    public ClientRoleOptions() {
    }
}
