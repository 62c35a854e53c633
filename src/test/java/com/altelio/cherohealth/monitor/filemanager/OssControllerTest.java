package com.altelio.cherohealth.monitor.filemanager;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.net.InetAddresses;

import com.altelio.cherohealth.monitor.protobuf.ProtoTempFile;
import com.melnovio.cherohealth.consumer.AppTest;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import standin.server.StandInServer;

/**
 * The monitor module's upload as FileUploadController's thread runs it: OssController fetches
 * the credentials from file/uploading, decrypts the bucket name with AESUtil and puts the file
 * into that bucket on the stand-in OSS endpoint.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = OssControllerTest.ShadowInetAddresses.class)
public class OssControllerTest {

    /**
     * Robolectric's InetAddresses.isNumericAddress answers true for any host name that resolves
     * (e.g. "localhost"), so the OSS SDK would refuse the stand-in endpoint as "https://ip"; on a
     * device it is true only for an address literal, as here.
     */
    @Implements(InetAddresses.class)
    public static class ShadowInetAddresses {
        @Implementation
        protected static boolean isNumericAddress(String address) {
            if (address == null || !address.matches("[0-9.]+|[0-9A-Fa-f:.%]*:[0-9A-Fa-f:.%]*")) {
                return false;
            }
            try {
                InetAddress.getByName(address);
                return true;
            } catch (UnknownHostException e) {
                return false;
            }
        }
    }

    private static StandInServer server;

    @BeforeClass
    public static void up() {
        server = StandInServer.start();
    }

    @AfterClass
    public static void down() {
        server.stop();
    }

    /** In each test: the OSS endpoint's TLS listener made in @BeforeClass does not serve under Robolectric. */
    @Before
    public void trustOss() {
        server.trustOssEndpoint();
    }

    private final List<String> outcomes = new CopyOnWriteArrayList<>();

    private final OSSUploadCallback callback = new OSSUploadCallback() {
        @Override
        public void uploadSuccess(ProtoTempFile file) {
            outcomes.add("success");
        }

        @Override
        public void uploadFailed(ProtoTempFile file) {
            outcomes.add("failed");
        }

        @Override
        public void uploadNoSuchFileFailed(ProtoTempFile file) {
            outcomes.add("no such file");
        }
    };

    private static ProtoTempFile tempFile(String name, File path) {
        ProtoTempFile file = new ProtoTempFile();
        file.setFileName(name);
        file.setFilePath(path.getAbsolutePath());
        file.setRoleId("oss-role");
        file.setType(ProtoTempFile.TYPE_TEMP);
        file.setStartTime(1_700_000_000_000L);
        file.setEndTime(1_700_000_300_000L);
        file.save();
        return file;
    }

    /** Uploads on a worker thread, as the app does: OssController blocks it until the credentials arrive on the main thread. */
    private void upload(ProtoTempFile file) {
        Context context = RuntimeEnvironment.getApplication();
        new Thread(() -> OssController.getInstance(context).uploadFile(file, callback)).start();
        assertTrue("no upload outcome", AppTest.waitFor(() -> !outcomes.isEmpty(), 15000));
    }

    @Test
    public void temperatureFileReachesTheDecryptedBucket() throws IOException {
        AppTest.loginDemo();
        byte[] data = "temperature packets".getBytes(StandardCharsets.UTF_8);
        File path = new File(RuntimeEnvironment.getApplication().getFilesDir(), "oss-u1_20240101_temp.pb");
        try (FileOutputStream out = new FileOutputStream(path)) {
            out.write(data);
        }

        upload(tempFile("oss-u1_20240101_temp.pb", path));

        assertEquals("[success]", outcomes.toString());
        assertTrue(server.fileKeys().toString(), server.fileKeys().contains("cherohealth-monitor/oss-u1/20240101/temp.pb"));
        assertArrayEquals(data, server.fileBytes("cherohealth-monitor/oss-u1/20240101/temp.pb"));
        assertEquals(1, ProtoTempFile.selectByFileName("oss-u1_20240101_temp.pb").getUploadState());
    }

    @Test
    public void fileGoneFromDiskIsReportedAsMissing() {
        AppTest.loginDemo();
        File gone = new File(RuntimeEnvironment.getApplication().getFilesDir(), "oss-u2_20240102_temp.pb");

        upload(tempFile("oss-u2_20240102_temp.pb", gone));

        assertEquals("[no such file]", outcomes.toString());
    }
}
