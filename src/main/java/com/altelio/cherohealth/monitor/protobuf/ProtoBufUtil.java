/*
 * Reads a file and parses it as a TempDataSet, returning null when the file yields no bytes or the
 * bytes are not a valid message.
 */
package com.altelio.cherohealth.monitor.protobuf;

import com.melnovio.cherohealth.proto.TempDataProto;
import com.valrovio.commonlib.utils.FileUtils;
import com.google.protobuf.InvalidProtocolBufferException;

public class ProtoBufUtil {
    static TempDataProto.TempDataSet revertTempProto(String path) {
        byte[] bytes = FileUtils.readFile(path);
        if(bytes==null||bytes.length==0) return null;
        try {
            return TempDataProto.TempDataSet.parseFrom(bytes);
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }
        return null;
    }
}
