/*
 * Correction of a host difference, applied by Robolectric to every run of the app (shadows= in
 * src/test/resources/robolectric.properties): Robolectric's InetAddresses.isNumericAddress answers
 * true for any host name that resolves (e.g. "localhost"), so the monitor module's OSS client would
 * refuse the stand-in endpoint as "https://ip"; on a device it is true only for an address
 * literal, as here. For tests and the start only; the app's code does not know it.
 */
package standin;

import android.net.InetAddresses;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.net.InetAddress;
import java.net.UnknownHostException;

@Implements(InetAddresses.class)
public class ShadowInetAddresses {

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
