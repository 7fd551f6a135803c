/*
 * Drives DefaultSignatureCollector under Robolectric and checks the JSON handed to the callback:
 * which sections appear, what falls back to JSON null or the unavailable marker, and when the
 * callback fires. The main Looper is paused, so timed work runs only when idle advances its clock,
 * which pins the location wait between two and three seconds. Permissions are withdrawn by editing
 * the package's requested list. Most tests withdraw fine location, so the callback arrives during
 * collect itself, with no idling.
 */
package device.dna;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.PackageInfo;
import android.location.Location;
import android.location.LocationManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.telephony.TelephonyManager;

import java.net.InetAddress;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowLocationManager;
import org.robolectric.shadows.ShadowWifiInfo;

/**
 * Collects signatures under Robolectric with the manifest's permissions.
 */
@RunWith(RobolectricTestRunner.class)
public class DefaultSignatureCollectorTest {

    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Each callback appends its JSON here; section and the size checks expect exactly one entry
     * unless the test clears the list first.
     */
    private final List<String> results = new ArrayList<>();

    private void collect(SignatureCollector collector) {
        // Fails the test on any error passed to the callback, so runs that report an error go
        // through collectFailing instead.
        collector.collect((json, exception) -> {
            assertNull(exception);
            results.add(json);
        });
    }

    private void collect() {
        collect(new DefaultSignatureCollector(context, SignatureCollector.CollectorMode.DEFAULT));
    }

    /** Collects on a thread without a Looper, where something fails, and expects that error. */
    private DeviceException collectFailing(Context on) throws Exception {
        DeviceException[] error = new DeviceException[1];
        // The new thread has no Looper, unlike the test thread; the callback keeps the JSON even
        // when an error comes with it.
        Thread thread = new Thread(() -> new DefaultSignatureCollector(on,
                SignatureCollector.CollectorMode.DEFAULT).collect((json, exception) -> {
                    results.add(json);
                    error[0] = exception;
                }));
        thread.start();
        thread.join();
        // Advances the main Looper five seconds after the thread ends, so a late second callback
        // would show up in the size check.
        idle(5);
        assertEquals(1, results.size());
        assertNotNull(error[0]);
        return error[0];
    }

    private JSONObject section(String name) throws Exception {
        assertEquals(1, results.size());
        // Fails if the JSON has no deviceSignature object or no section of that name.
        return new JSONObject(results.get(0)).getJSONObject("deviceSignature").getJSONObject(name);
    }

    private void idle(long seconds) {
        // Runs every main-Looper task due within the given time and moves the shadow clock
        // forward; idle(0) runs only tasks already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /** Robolectric grants the app every permission that its package info still requests. */
    private void deny(String... permissions) {
        PackageInfo info = shadowOf(context.getPackageManager())
                .getInternalMutablePackageInfo(context.getPackageName());
        // A new array replaces the old one, so a caller holding the earlier array can grant the
        // permissions again by assigning it back.
        info.requestedPermissions = Arrays.stream(info.requestedPermissions)
                .filter(p -> !Arrays.asList(permissions).contains(p)).toArray(String[]::new);
    }

    /** Data is active on Robolectric's device, so the collector listens to the network provider. */
    private ShadowLocationManager networkProvider() {
        ShadowLocationManager locations =
                shadowOf(context.getSystemService(LocationManager.class));
        locations.setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        return locations;
    }

    @Test
    public void collectReportsEverySectionAfterTheLocationWait() throws Exception {
        networkProvider();
        // Goes through getInstance instead of the constructor used by the other tests.
        collect(DefaultSignatureCollector.getInstance(context,
                SignatureCollector.CollectorMode.DEFAULT));
        // No fix arrives, so nothing is reported after two seconds, and the callback comes once
        // the third second has passed.
        idle(2);
        assertTrue(results.isEmpty());
        idle(1);
        JSONObject json = new JSONObject(results.get(0));
        JSONObject signature = json.getJSONObject("deviceSignature");
        assertEquals("Android", signature.getString("collector"));
        assertEquals("8.2.4.1", signature.getString("collectorVersion"));
        for (String name : new String[] {"system", "screen", "browser", "wifi", "telephony",
                "camera", "bluetooth", "extra", "location"}) {
            assertTrue(name, signature.has(name));
        }
        assertEquals("device.dna", section("system").getString("processName"));
        assertFalse(section("system").getBoolean("jailBroken"));
        assertTrue(section("wifi").getBoolean("userEnabled"));
        // The top-level ipAddress repeats the Wi-Fi section's value.
        assertEquals(section("wifi").get("ipAddress"), json.get("ipAddress"));
        // With no fix, the coordinates stay JSON null rather than the unavailable marker.
        assertTrue(section("location").isNull("latitude"));
        assertTrue(section("location").isNull("longitude"));
        // Ten more seconds bring no second callback.
        idle(10);
        assertEquals(1, results.size());
    }

    @Test
    public void locationFixFillsCoordinatesAndCallsBackOnce() throws Exception {
        ShadowLocationManager locations = networkProvider();
        collect();
        Location fix = new Location(LocationManager.NETWORK_PROVIDER);
        fix.setLatitude(48.5);
        fix.setLongitude(-2.25);
        locations.simulateLocation(fix);
        // idle(0) delivers the simulated fix at the current clock time, so the callback fires long
        // before the three-second wait would end.
        idle(0);
        assertEquals(48.5, section("location").getDouble("latitude"), 0);
        assertEquals(-2.25, section("location").getDouble("longitude"), 0);
        idle(5);
        assertEquals(1, results.size());
    }

    @Test
    public void laterCollectWithLocationGrantedWaitsForTheFix() throws Exception {
        PackageInfo info = shadowOf(context.getPackageManager())
                .getInternalMutablePackageInfo(context.getPackageName());
        // Keeps the original array; deny swaps in a new one, so assigning this back grants fine
        // location again.
        String[] granted = info.requestedPermissions;
        deny(Manifest.permission.ACCESS_FINE_LOCATION);
        SignatureCollector collector =
                new DefaultSignatureCollector(context, SignatureCollector.CollectorMode.DEFAULT);
        collect(collector);
        // With fine location denied, the callback has already run during collect.
        assertEquals(1, results.size());
        info.requestedPermissions = granted;
        networkProvider();
        // The same collector now waits for a fix, so the denial seen by its first collect is not
        // remembered.
        collect(collector);
        assertEquals(1, results.size());
        idle(3);
        // The three-second wait ends with no fix and brings the second callback.
        assertEquals(2, results.size());
    }

    @Test
    public void collectFailuresReachTheCallback() throws Exception {
        // a thread without a Looper cannot wait for a location fix
        networkProvider();
        // The provider is enabled and the collecting thread has no Looper, which yields this error
        // message.
        assertEquals("Exception while extracting Location Details",
                collectFailing(context).getErrorMessage());
        // a device without Wi-Fi has no WifiManager
        results.clear();
        // collectFailing expects exactly one result, hence the clear above; this wrapper answers
        // null for the Wi-Fi service only and passes every other lookup on.
        collectFailing(new ContextWrapper(context) {
            @Override
            public Object getSystemService(String name) {
                return Context.WIFI_SERVICE.equals(name) ? null : super.getSystemService(name);
            }
        });
        // Even with an error, the callback gets a JSON string that still holds the screen section.
        assertTrue(new JSONObject(results.get(0)).getJSONObject("deviceSignature").has("screen"));
    }

    @Test
    public void disabledProviderCallsBackWithoutCoordinates() throws Exception {
        ShadowLocationManager locations = networkProvider();
        collect();
        // After one second of waiting nothing has arrived; disabling the provider then makes the
        // callback fire at the next idle, without coordinates.
        idle(1);
        assertTrue(results.isEmpty());
        locations.setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        idle(0);
        assertTrue(section("location").isNull("latitude"));
        idle(5);
        assertEquals(1, results.size());
    }

    @Test
    public void deniedPermissionsFallBackToNullsAtOnce() throws Exception {
        // Fine location is among the denied permissions, so the callback is already in results
        // when section reads it.
        deny(Manifest.permission.ACCESS_WIFI_STATE, Manifest.permission.CAMERA,
                Manifest.permission.BLUETOOTH, Manifest.permission.ACCESS_FINE_LOCATION);
        collect();
        JSONObject wifi = section("wifi");
        for (String key : new String[] {"connected", "netmaskAddress", "gatewayAddress",
                "broadcastAddress"}) {
            assertTrue(key, wifi.isNull(key));
        }
        // userEnabled falls back to false rather than null.
        assertFalse(wifi.getBoolean("userEnabled"));
        // The top-level ipAddress uses the unavailable marker, not the JSON null used by the Wi-Fi
        // fields above.
        assertEquals("unavailable", new JSONObject(results.get(0)).get("ipAddress"));
        // The camera section keeps all nine keys even though values such as flash are null.
        assertEquals(9, section("camera").length());
        assertTrue(section("camera").isNull("flash"));
        assertTrue(section("bluetooth").isNull("supported"));
        assertTrue(section("bluetooth").isNull("macAddress"));
        assertTrue(section("location").isNull("latitude"));
        assertTrue(section("location").isNull("longitude"));
    }

    @Test
    public void wifiOffReportsNoAddressFromAnEarlierCollect() throws Exception {
        deny(Manifest.permission.ACCESS_FINE_LOCATION);
        WifiManager wifi = context.getSystemService(WifiManager.class);
        WifiInfo info = ShadowWifiInfo.newInstance();
        // The address bytes come back as the dotted text 10.1.2.3.
        shadowOf(info).setInetAddress(InetAddress.getByAddress(new byte[] {10, 1, 2, 3}));
        shadowOf(wifi).setConnectionInfo(info);
        collect();
        assertEquals("10.1.2.3", new JSONObject(results.get(0)).get("ipAddress"));
        // With Wi-Fi off, the next collect, on a new collector, reports the marker in both places
        // instead of the earlier address.
        wifi.setWifiEnabled(false);
        results.clear();
        collect();
        assertEquals("unavailable", new JSONObject(results.get(0)).get("ipAddress"));
        assertEquals("unavailable", section("wifi").get("ipAddress"));
    }

    @Test
    public void jailBrokenFollowsTestKeysAndRootApps() throws Exception {
        deny(Manifest.permission.ACCESS_FINE_LOCATION);
        // The test-keys tag alone makes jailBroken true.
        ShadowBuild.setTags("test-keys");
        collect();
        assertTrue(section("system").getBoolean("jailBroken"));

        // With release keys, an installed root-manager package still makes jailBroken true.
        ShadowBuild.setTags("release-keys");
        PackageInfo rootApp = new PackageInfo();
        rootApp.packageName = "eu.chainfire.supersu";
        shadowOf(context.getPackageManager()).installPackage(rootApp);
        results.clear();
        collect();
        assertTrue(section("system").getBoolean("jailBroken"));
    }

    @Test
    public void telephonyReadsNetworkTypeAndSubscriberId() throws Exception {
        deny(Manifest.permission.ACCESS_FINE_LOCATION);
        TelephonyManager telephony = context.getSystemService(TelephonyManager.class);
        // Numeric constants come back as names: NETWORK_TYPE_LTE as LTE and PHONE_TYPE_GSM as GSM.
        shadowOf(telephony).setPhoneType(TelephonyManager.PHONE_TYPE_GSM);
        shadowOf(telephony).setNetworkType(TelephonyManager.NETWORK_TYPE_LTE);
        // The SIM serial and the subscriber ID pass through unchanged as strings.
        shadowOf(telephony).setSimSerialNumber("8901260");
        shadowOf(telephony).setSubscriberId("310260000000000");
        collect();
        assertEquals("LTE", section("telephony").getString("networkType"));
        assertEquals("GSM", section("telephony").getString("phoneType"));
        assertEquals("8901260", section("telephony").getString("simSerialNumber"));
        assertEquals("310260000000000", section("telephony").getString("subscriberId"));
    }
}
