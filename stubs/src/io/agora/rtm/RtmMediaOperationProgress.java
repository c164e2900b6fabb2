// Stand-in for Agora RTM 1.x's RtmMediaOperationProgress; this stand-in transfers no media.
package io.agora.rtm;

public class RtmMediaOperationProgress {
    RtmMediaOperationProgress() {
    }
}
