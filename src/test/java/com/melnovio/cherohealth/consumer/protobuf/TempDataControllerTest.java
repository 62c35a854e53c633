/*
 * Round trips temperature readings through file and database and back. save feeds a
 * TempDataController three readings 4 s apart, keeps the TempDataSet that createTempData builds,
 * writes it with saveData and finds its single ProtoFile row. The first test reads the file back
 * with ProtoBufUtil.revertTempProto, compares it with the built proto and checks the stored values
 * and the TempHistoryData summary. The second test cuts the file by one byte, then deletes it, and
 * checks what each reader gives back.
 */
package com.melnovio.cherohealth.consumer.protobuf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.melnovio.cherohealth.consumer.bean.ProtoFile;
import com.melnovio.cherohealth.consumer.bean.TempHistoryBean;
import com.melnovio.cherohealth.proto.TempDataProto;
import com.melnovio.cherosdk.temp.model.ChTempData;
import com.melnovio.cherosdk.temp.model.ChTempStatus;
import com.valrovio.commonlib.utils.FileUtils;
import com.valrovio.commonlib.utils.Settings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** Temperature readings saved by TempDataController and read back by the app's history code. */
@RunWith(RobolectricTestRunner.class)
public class TempDataControllerTest {

    /**
     * A fixed start time keeps the times exact; all readings fall in the 60 s window queried
     * below.
     */
    private static final long T0 = 1_700_000_000_000L;

    private static ChTempData reading(long time, float temp) {
        ChTempData data = new ChTempData();
        data.time = time;
        data.temp = temp;
        // The temps array holds the reading's temp minus 0.5 and two fixed values.
        data.temps = new float[]{temp - 0.5f, 30.25f, 25.5f};
        data.status = ChTempStatus.OXTER_OPEN_STATUS;
        return data;
    }

    /** Saves three readings as one file; returns its database row. */
    private static ProtoFile save(String role, TempDataProto.TempDataSet[] built) {
        TempDataController controller = new TempDataController(5, 1, role);
        controller.setData(reading(T0, 36.5f));
        controller.setData(reading(T0 + 4000, 37.25f));
        controller.setData(reading(T0 + 8000, 36.75f));
        // Built before saveData, so built[0] holds what the saved file must equal.
        built[0] = controller.createTempData();
        controller.saveData(role + "_temp.dat");
        List<ProtoFile> rows = ProtoFile.selectFileToday(T0, T0 + 60_000, role, ProtoFile.TYPE_TEMP);
        // Exactly one row: the three readings are saved as one file.
        assertEquals(1, rows.size());
        return rows.get(0);
    }

    @Test
    public void savedReadingsReadBackEqual() {
        TempDataProto.TempDataSet[] built = new TempDataProto.TempDataSet[1];
        ProtoFile row = save("pb-u1", built);

        // The file lands under Settings.DATA_FILE_PATH with the name given to saveData.
        assertEquals(Settings.DATA_FILE_PATH + "/pb-u1_temp.dat", row.getFilePath());
        // The end time is the last reading's time, T0 + 8000.
        assertEquals(T0 + 8000, row.getEndTime());
        TempDataProto.TempDataSet read = ProtoBufUtil.revertTempProto(row.getFilePath());
        assertEquals(built[0], read);
        // temp1 is stored in hundredths: 36.5 gives 3650, 37.25 gives 3725 and 36.75 gives 3675.
        assertEquals(Arrays.asList(3650, 3725, 3675), Arrays.asList(read.getTempData(0).getTemp1(),
                read.getTempData(1).getTemp1(), read.getTempData(2).getTemp1()));
        // The time is stored relative to the first reading: T0 + 4000 is saved as 4000.
        assertEquals(4000, read.getTempData(1).getTime());
        assertEquals(2, read.getTempData(0).getStatus());

        TempHistoryBean history = TempHistoryData.getHistoryBean(Collections.singletonList(row), 37.0f);
        // The high is the largest of the three readings, 37.25.
        assertEquals(37.25f, history.getHighTemp(), 0.001f);
        assertEquals(T0, history.getStartTime());
        assertEquals(T0 + 8000, history.getEndTime());
        assertEquals(3, history.getEntryList().size());
    }

    @Test
    public void truncatedOrMissingFileIsNotRead() {
        ProtoFile row = save("pb-u2", new TempDataProto.TempDataSet[1]);
        byte[] bytes = FileUtils.readFile(row.getFilePath());
        // Rewrites the file without its last byte.
        FileUtils.saveBytesToFile(Arrays.copyOf(bytes, bytes.length - 1), new File(row.getFilePath()));

        assertNull(ProtoBufUtil.revertTempProto(row.getFilePath()));
        // A file that fails to parse gives no history at all.
        assertNull(TempHistoryData.getHistoryBean(Collections.singletonList(row), 37.0f));

        // The delete must succeed, which proves the file was there.
        assertTrue(new File(row.getFilePath()).delete());
        assertNull(ProtoBufUtil.revertTempProto(row.getFilePath()));
        // A missing file gives an empty bean rather than null: its start time is 0.
        TempHistoryBean none = TempHistoryData.getHistoryBean(Collections.singletonList(row), 37.0f);
        assertNotNull(none);
        assertEquals(0, none.getStartTime());
    }
}
