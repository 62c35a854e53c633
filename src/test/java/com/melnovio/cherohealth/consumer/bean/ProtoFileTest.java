/*
 * Saves ProtoFile rows through the model's own save and reads them back only through ProtoFile's
 * static queries. Each test uses its own role id (db-u1, db-u2, db-u3), so queries filtered by
 * role see only that test's rows even if earlier rows remain. The cases are a temperature file's
 * upload cycle, a downloaded file's stored form, and which files a report window selects.
 */
package com.melnovio.cherohealth.consumer.bean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** ProtoFile rows in the database MyApplication opens (ActiveAndroid), through the app's own queries. */
@RunWith(RobolectricTestRunner.class)
public class ProtoFileTest {

    /**
     * Builds and saves one row with path /data/ plus its name and upload state 0, which the
     * unuploaded queries treat as not yet uploaded.
     */
    private static ProtoFile file(String role, String name, int type, long start, long end, String reportCode) {
        ProtoFile f = new ProtoFile();
        f.setRoleId(role);
        f.setFileName(name);
        f.setFilePath("/data/" + name);
        f.setType(type);
        f.setStartTime(start);
        f.setEndTime(end);
        f.setReportCode(reportCode);
        f.setUploadState(0);
        f.save();
        return f;
    }

    private static List<String> names(List<ProtoFile> files) {
        List<String> names = new ArrayList<>();
        for (ProtoFile f : files) {
            names.add(f.getFileName());
        }
        return names;
    }

    /** A temperature file: listed for its day and as not uploaded, marked uploaded, then deleted. */
    @Test
    public void temperatureFileIsListedUploadedAndDeleted() {
        long day = 1_700_000_000_000L;
        file("db-u1", "db-u1_temp_1.dat", ProtoFile.TYPE_TEMP, day + 1000, day + 300_000, "LT1");

        // The window runs from day to day + 86,399,000 ms, one day less one second; the file lies
        // from 1,000 to 300,000 ms into it.
        assertEquals(1, ProtoFile.selectFileToday(day, day + 86_399_000, "db-u1", ProtoFile.TYPE_TEMP).size());
        assertTrue(names(ProtoFile.selectUnUploadFile()).contains("db-u1_temp_1.dat"));
        assertEquals(1, ProtoFile.selectUnupLoadTempFile("db-u1").size());

        // Setting state 1 by file name is what removes the row from the unuploaded temperature
        // query.
        ProtoFile.updateState(1, "db-u1_temp_1.dat");
        assertTrue(ProtoFile.selectUnupLoadTempFile("db-u1").isEmpty());
        assertEquals(1, ProtoFile.selectByFileName("db-u1_temp_1.dat").getUploadState());

        ProtoFile.deleteFromFileName("db-u1_temp_1.dat");
        assertNull(ProtoFile.selectByFileName("db-u1_temp_1.dat"));
    }

    /** A downloaded file is stored under its flattened name, counted as uploaded, short files with data1 0. */
    @Test
    public void downloadedFileIsStoredFlatAndUploaded() {
        // Gson accepts the unquoted keys and single quotes here; the name carries slashes on
        // purpose.
        FileDownLoadBean bean = new Gson().fromJson("{fileName:'db/u2/short.dat',reportCode:'SE9',fileType:0,"
                + "startTime:5000,endTime:9000}", FileDownLoadBean.class);
        ProtoFile.saveDownloadFileToDb(bean, "db-u2", "/data/db_u2_short.dat");

        // The row is found under the name with slashes turned into underscores, not under the
        // bean's original name.
        ProtoFile stored = ProtoFile.selectByFileName("db_u2_short.dat");
        assertEquals(1, stored.getUploadState());
        assertEquals(0, stored.getData1());
        // The TYPE_SMOOTH history query finds the row, while the unuploaded ECG query and the
        // report-flag query do not.
        assertEquals(1, ProtoFile.selectFilesForHistory("db-u2", ProtoFile.TYPE_SMOOTH, "SE9", 0).size());
        assertTrue(ProtoFile.selectUnupLoadEcgFile("db-u2", "SE9").isEmpty());
        assertTrue(ProtoFile.findByReportFlag("SE9", ProtoFile.TYPE_SMOOTH, "db-u2").isEmpty());
    }

    /** A report window takes the files crossing its bounds, once each, and not those wholly inside. */
    @Test
    public void reportWindowTakesFilesCrossingItsBounds() {
        // Window 100 to 200: a (50-150) crosses its start, b (120-180) lies wholly inside, and c
        // (190-260) crosses its end.
        file("db-u3", "db-u3_a", ProtoFile.TYPE_SMOOTH, 50, 150, "LE3");
        file("db-u3", "db-u3_b", ProtoFile.TYPE_SMOOTH, 120, 180, "LE3");
        file("db-u3", "db-u3_c", ProtoFile.TYPE_SMOOTH, 190, 260, "LE3");
        // d (40-300) spans both bounds yet must be listed once; e matches a's times but is
        // TYPE_DETECT, so the type filter drops it.
        file("db-u3", "db-u3_d", ProtoFile.TYPE_SMOOTH, 40, 300, "LE3");
        file("db-u3", "db-u3_e", ProtoFile.TYPE_DETECT, 50, 150, "LE3");

        List<String> found = names(ProtoFile.selectFileToStartAndEnd(100, 200, "db-u3", "LE3", ProtoFile.TYPE_SMOOTH));
        // The expected order is a, d, c, and b is absent.
        assertEquals("[db-u3_a, db-u3_d, db-u3_c]", found.toString());
    }
}
