package com.melnovio.cherohealth.proto;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class TempDataProtoTest {
    @Test
    public void temperatureRecordSurvivesARoundTrip() throws Exception {
        TempDataProto.ChTemperatureData data = TempDataProto.ChTemperatureData.newBuilder()
                .setTime(1700000000).setTemp1(3650).setStatus(2).build();
        TempDataProto.ChTemperatureData back = TempDataProto.ChTemperatureData.parseFrom(data.toByteArray());
        assertEquals(data, back);
        assertEquals(3650, back.getTemp1());
    }
}
