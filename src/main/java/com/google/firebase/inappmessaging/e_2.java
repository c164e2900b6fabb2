/*
 * Declares read-only getters of a protobuf-lite message or builder, as a MessageLiteOrBuilder
 * subtype.
 */
package com.google.firebase.inappmessaging;

import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Read access to a triggering condition message.
 */
public interface e_2 extends MessageLiteOrBuilder {
    int A0();

    c H1();

    @Override
    MessageLite getDefaultInstanceForType();

    @Override
    boolean isInitialized();

    boolean l0();

    CommonTypesProto$Trigger v1();

    /**
     * Tells which branch of the condition oneof is currently set.
     */
    CommonTypesProto$TriggeringCondition.ConditionCase z1();
}
