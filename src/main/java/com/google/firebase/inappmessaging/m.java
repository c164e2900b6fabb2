/*
 * Declares read-only getters of a protobuf-lite content message or its builder.
 */
package com.google.firebase.inappmessaging;

import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Read access to a message content message.
 */
public interface m extends MessageLiteOrBuilder {
    n_2 I1();

    l_2 M0();

    boolean N0();

    boolean O();

    boolean P0();

    /**
     * Tells which message-details branch of the oneof is set, so callers know which typed getter
     * holds data.
     */
    MessagesProto$Content.MessageDetailsCase W0();

    j_2 Z0();

    @Override
    MessageLite getDefaultInstanceForType();

    boolean h0();

    @Override
    boolean isInitialized();

    o_2 w1();
}
