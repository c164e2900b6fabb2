/*
 * Declares read-only getters of a protobuf-lite experiment payload: strings, raw ByteStrings,
 * longs, ints, an overflow policy enum and a list of f_2 entries.
 */
package com.google.firebase.inappmessaging;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

import java.util.List;

/**
 * Read access to an experiment payload message.
 */
public interface g_2 extends MessageLiteOrBuilder {
    ByteString A();

    List<f_2> B1();

    ByteString D0();

    String F0();

    long G2();

    String J0();

    int K1();

    ByteString P2();

    int Q0();

    String R0();

    String T2();

    /**
     * Returns the enum value held in the payload's overflow policy field.
     */
    ExperimentPayloadProto$ExperimentPayload.ExperimentOverflowPolicy X0();

    /**
     * Takes an index and returns one f_2, while B1 returns all of them as a List.
     */
    f_2 Y(int index);

    @Override
    MessageLite getDefaultInstanceForType();

    long b0();

    String e2();

    String g2();

    @Override
    boolean isInitialized();

    ByteString j1();

    long k1();

    String l1();

    ByteString m0();

    ByteString n2();

    ByteString v0();

    ByteString x1();

    String y();
}
