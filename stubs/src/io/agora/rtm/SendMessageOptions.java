// Stand-in for Agora RTM 1.x's SendMessageOptions.
package io.agora.rtm;

public class SendMessageOptions {
    public boolean enableOfflineMessaging;
    public boolean enableHistoricalMessaging;

    public SendMessageOptions() {
    }
}
