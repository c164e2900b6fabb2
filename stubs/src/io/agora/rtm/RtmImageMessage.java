// Stand-in for Agora RTM 1.x's RtmImageMessage (rtm-sdk is not served here); this stand-in sends text only.
package io.agora.rtm;

public class RtmImageMessage extends RtmMessage {
    RtmImageMessage() {
    }
}
