/*
 * Stand-in for the app's servers: the data a fresh server starts with (see StandInServer), and
 * the small files it makes for it: PCM WAV audio, PNG images, and a firmware image.
 */
package standin.server;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.zip.CRC32;
import java.util.zip.Deflater;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

final class Seed {

    private Seed() {
    }

    static void all(StandInServer s) {
        AccountApi.seed(s);
        RecordApi.seed(s);
        ShopApi.seed(s);
        MediaApi.seed(s);
        MonitorApi.seed(s);
    }

    /** A mono 16-bit 8 kHz WAV file: a soft tone of the given frequency, fading in and out. */
    static byte[] wav(int frequency, int seconds) {
        int rate = 8000;
        int samples = rate * seconds;
        ByteBuffer b = ByteBuffer.allocate(44 + samples * 2).order(ByteOrder.LITTLE_ENDIAN);
        b.put("RIFF".getBytes(StandardCharsets.US_ASCII)).putInt(36 + samples * 2).put("WAVE".getBytes(StandardCharsets.US_ASCII));
        b.put("fmt ".getBytes(StandardCharsets.US_ASCII)).putInt(16).putShort((short) 1).putShort((short) 1)
                .putInt(rate).putInt(rate * 2).putShort((short) 2).putShort((short) 16);
        b.put("data".getBytes(StandardCharsets.US_ASCII)).putInt(samples * 2);
        for (int i = 0; i < samples; i++) {
            double envelope = Math.min(1.0, Math.min(i, samples - i) / (rate * 0.5));
            b.putShort((short) (Math.sin(2 * Math.PI * frequency * i / rate) * 6000 * envelope));
        }
        return b.array();
    }

    /** A 64 x 64 PNG image with a vertical gradient from the given colour. */
    static byte[] png(int r, int g, int bl) {
        int w = 64;
        int h = 64;
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        for (int y = 0; y < h; y++) {
            raw.write(0);
            for (int x = 0; x < w; x++) {
                double f = 0.6 + 0.4 * y / h;
                raw.write((int) (r * f));
                raw.write((int) (g * f));
                raw.write((int) (bl * f));
            }
        }
        Deflater deflater = new Deflater();
        deflater.setInput(raw.toByteArray());
        deflater.finish();
        byte[] buf = new byte[65536];
        ByteArrayOutputStream z = new ByteArrayOutputStream();
        while (!deflater.finished()) {
            z.write(buf, 0, deflater.deflate(buf));
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'}, 0, 8);
        ByteBuffer ihdr = ByteBuffer.allocate(13);
        ihdr.putInt(w).putInt(h).put((byte) 8).put((byte) 2).put((byte) 0).put((byte) 0).put((byte) 0);
        chunk(out, "IHDR", ihdr.array());
        chunk(out, "IDAT", z.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
        ByteBuffer len = ByteBuffer.allocate(4).putInt(data.length);
        out.write(len.array(), 0, 4);
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        out.write(t, 0, 4);
        out.write(data, 0, data.length);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        ByteBuffer c = ByteBuffer.allocate(4).putInt((int) crc.getValue());
        out.write(c.array(), 0, 4);
    }

    /** A zip holding a manifest and a binary image, as a DFU package is laid out. */
    static byte[] firmwareImage(String version) {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
                zip.putNextEntry(new ZipEntry("manifest.json"));
                zip.write(("{\"manifest\":{\"application\":{\"bin_file\":\"app.bin\",\"dat_file\":\"app.dat\"},"
                        + "\"version\":\"" + version + "\"}}").getBytes(StandardCharsets.UTF_8));
                zip.closeEntry();
                // Here app.dat holds only the version text and app.bin holds 4096 bytes computed
                // from the index and the version's hash, whereas a real DFU package's .dat file is
                // an init packet that describes the binary beside it.
                zip.putNextEntry(new ZipEntry("app.dat"));
                zip.write(version.getBytes(StandardCharsets.UTF_8));
                zip.closeEntry();
                zip.putNextEntry(new ZipEntry("app.bin"));
                byte[] image = new byte[4096];
                for (int i = 0; i < image.length; i++) {
                    image[i] = (byte) (i * 31 + version.hashCode());
                }
                zip.write(image);
                zip.closeEntry();
            }
            return bytes.toByteArray();
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
