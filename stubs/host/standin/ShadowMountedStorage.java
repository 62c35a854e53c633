/*
 * Correction of a host difference, applied by Robolectric to every run of the app (shadows= in
 * src/test/resources/robolectric.properties): Robolectric reports the external storage as removed,
 * so MyApplication would keep its ECG and temperature files under /data/data/<package> on the real
 * file system, which every test JVM and every run shares; on a device the storage is mounted, as
 * here, and the app keeps its files in getExternalFilesDir, in the test's own temp folder. The rest is
 * Robolectric's ShadowEnvironment. For tests and the start only; the app's code does not know it.
 */
package standin;

import android.os.Environment;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowEnvironment;

@Implements(Environment.class)
public class ShadowMountedStorage extends ShadowEnvironment {

    @Implementation
    protected static String getExternalStorageState() {
        return Environment.MEDIA_MOUNTED;
    }
}
