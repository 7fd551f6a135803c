/*
 * Checks that attributes passed to disableAttributes come back as the __SDK_DISABLED__ string in
 * their sections, while the rest keep their normal values.
 */
package device.dna;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Disabling lasts for the JVM, so this class runs in a JVM of its own.
 */
@RunWith(RobolectricTestRunner.class)
public class DisableAttributesTest {

    @Test
    public void disabledAttributesComeBackAsMarkersAndLocationAtOnce() throws Exception {
        SignatureCollector collector = new DefaultSignatureCollector(
                RuntimeEnvironment.getApplication(), SignatureCollector.CollectorMode.DEFAULT);
        // One attribute comes from each of several sections, so the marker is checked in
        // telephony, camera, wifi, system, extra and location.
        collector.disableAttributes(Arrays.asList(DeviceAttribute.CARRIER_NAME,
                DeviceAttribute.FLASH, DeviceAttribute.NETMASK, DeviceAttribute.LOCALE,
                DeviceAttribute.ACCOUNT, DeviceAttribute.LATITUDE));
        String[] result = new String[1];
        // result[0] is read right after collect, with no Looper idling, so disabling LATITUDE also
        // skips the location wait.
        collector.collect((json, exception) -> result[0] = json);

        JSONObject signature = new JSONObject(result[0]).getJSONObject("deviceSignature");
        String disabled = "__SDK_DISABLED__";
        assertEquals(disabled, signature.getJSONObject("telephony").get("carrierName"));
        assertEquals(disabled, signature.getJSONObject("camera").get("flash"));
        assertEquals(disabled, signature.getJSONObject("wifi").get("netmaskAddress"));
        assertEquals(disabled, signature.getJSONObject("system").get("locale"));
        assertEquals(disabled, signature.getJSONObject("extra").get("account"));
        // Disabling LATITUDE marks longitude as well, though LONGITUDE is not in the list.
        assertEquals(disabled, signature.getJSONObject("location").get("latitude"));
        assertEquals(disabled, signature.getJSONObject("location").get("longitude"));
        // An attribute that is not disabled but cannot be read shows the unavailable marker, so
        // the two markers stay distinct.
        assertEquals("unavailable", signature.getJSONObject("telephony").get("imeiNumber"));
    }
}
