/*
 * Reads framing fields out of raw packet bytes: the validation result, the declared total length,
 * the payload copy, the decoder id, the data length, and the start and end codes. Validation
 * returns negative values on failure.
 */
package com.garvirio.support.v2.serial.packet;

import com.garvirio.support.v2.utils.Nullable;

public interface PacketExtractor {
    //校验包,负值表示校验失败
    int validate(byte[] data, int len);
    //返回数据包长度
    int packetLength(byte[] data);
    //解码数据
    int extractData(byte[] input, byte[] output, int len);
    //解码器编号
    int decoderId(byte[] pkt);
    //数据长度
    int dataLength(byte[] pkt);
    /**
     * PacketReaderImpl compares this against PacketStructure.endCode().
     */
    @Nullable
    byte[] endCode(byte[] input, int len);

    byte[] startCode(byte[] input);
}
