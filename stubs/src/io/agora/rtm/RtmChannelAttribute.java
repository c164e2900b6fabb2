// Stand-in for Agora RTM 1.x's RtmChannelAttribute; this stand-in keeps no channel attributes.
package io.agora.rtm;

public class RtmChannelAttribute {
    RtmChannelAttribute() {
    }
}
