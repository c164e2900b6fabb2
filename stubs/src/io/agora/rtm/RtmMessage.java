// Stand-in for Agora RTM 1.x's RtmMessage (rtm-sdk is not served here): a text message.
package io.agora.rtm;

public class RtmMessage {
    private String text = "";

    RtmMessage() {
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text == null ? "" : text;
    }

    RtmMessage copy() {
        RtmMessage m = new RtmMessage();
        m.text = text;
        return m;
    }
}
