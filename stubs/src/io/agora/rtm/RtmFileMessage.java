// Stand-in for Agora RTM 1.x's RtmFileMessage (rtm-sdk is not served here); this stand-in sends text only.
package io.agora.rtm;

public class RtmFileMessage extends RtmMessage {
    RtmFileMessage() {
    }
}
