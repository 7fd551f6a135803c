/*
 * Assembles the full device signature JSON and hands it to a ResultCallback, either at once or
 * after a location fix. collect fills a deviceSignature object section by section from the other
 * collectors, with wifi, camera and bluetooth each depending on their permission. It then reports
 * at once when location is disabled or not permitted, or otherwise starts the inner location
 * listener. That listener, and a handler that fires after a timeout, write into the same
 * signatureJson field and call the callback later. disableAttributes must run before collect to
 * take effect, and its flags persist across later calls.
 */
package device.dna;

import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class DefaultSignatureCollector extends SignatureCollector {

	/**
	 * Single shared instance. The context and mode from the first getInstance call are kept, and
	 * later arguments are ignored.
	 */
	private static SignatureCollector instance;
	/**
	 * Delay before the timeout handler reports the signature without coordinates if no fix has
	 * arrived.
	 */
	private static long locationTimeoutMs = 3000L;
	private Context context = null;
	@SuppressWarnings("unused")
	private String sessionId = null;
	@SuppressWarnings("unused")
	private LocationCollector locationCollector = null;
	/**
	 * Rebuilt on every collect and shared with the location listener and timeout handler, which
	 * write into it and serialize it later.
	 */
	private JSONObject signatureJson = null;
	@SuppressWarnings("unused")
	private TimeoutHandler timeoutHandler = null;
	@SuppressWarnings("unused")
	private CollectorMode mode = CollectorMode.DEFAULT;
	/**
	 * Last chosen IP, either the wifi address or the unavailable value; kept on the singleton
	 * between calls.
	 */
	Object ipAddress = DefaultValues.DefaultText.value;
	/**
	 * Set by disableAttributes for any location attribute and never cleared here, so location
	 * stays disabled for later collects.
	 */
	boolean locationDisabled=false;
	/**
	 * True when the result must be reported synchronously at the end of collect because no
	 * location request will be made.
	 */
	boolean locationPending=false;
	CameraInfoCollector cameraDetails;

	DefaultSignatureCollector(Context context, CollectorMode mode) {
		this.context = context;
		this.mode = mode;
		cameraDetails = new CameraInfoCollector();
	}

	public static SignatureCollector getInstance(Context context, CollectorMode mode) {
		if (instance == null) {
			instance = new DefaultSignatureCollector(context, mode);
		}
		return instance;
	}
	
	@Override
	public void disableAttributes(List<DeviceAttribute> disabledAttributes) {
		try {
			// Each attribute's category picks the feature enum, and valueOf needs the attribute
			// name to match a constant there exactly. For example, SECURITY_POLICY with category
			// extra disables the SECURITY_POLICY flag in AccountCollector. A name with no match
			// throws, and the catch below then skips every remaining attribute.
			if(disabledAttributes.size()!=0){
				for (DeviceAttribute attribute : disabledAttributes) {

					String name = attribute.name();
					String category = attribute.getCategory();
					DebugLog.debug( "Name " + name);
					switch (category) {
						case "wifi":
							WifiInfo2.WifiFeature.valueOf(name).disable();
							break;
						case "system":
							DeviceDetails.SdkFeature.valueOf(name).disable();
							break;
						case "camera":
							CameraInfoCollector.CameraField.valueOf(name).disable();
							break;
						case "telephony":
							TelephonyInfo.TelephonyFeature.valueOf(name).disable();
							break;
						case "bluetooth":
							BluetoothInfoCollector.BluetoothField.valueOf(name).disable();
							break;
						// Both LATITUDE and LONGITUDE only set the shared location flag; the name
						// is not looked up.
						case "location":
							locationDisabled=true;
							break;
						case "extra":
							AccountCollector.AccountFeature.valueOf(name).disable();
							break;
					}
				}
			}
		}catch (Exception e){
			DebugLog.debug("Something Rong!!");
		}
	}


	@Override
	public void collect(ResultCallback callback) {
//		Initialising Json Object

		signatureJson = new JSONObject();
		// Reset on each call so that state from a previous run does not force the synchronous
		// report.
		locationPending = false;
		try {
			JSONObject json;
//		Collect Wifi details
			Object wifiIpAddress = DefaultValues.DefaultText.value;
			cameraDetails = new CameraInfoCollector();

			json = new JSONObject();
			signatureJson.put("deviceSignature", json);

			signatureJson.getJSONObject("deviceSignature").put("collector",
					"Android");
			signatureJson.getJSONObject("deviceSignature").put(
					"collectorVersion", this.getVersion());

			DeviceDetails sys = new DeviceDetails();
// collecting and putting System or Device Details into json String
			JSONObject system = sys.collect(context);
			signatureJson.getJSONObject("deviceSignature").put("system", system);

			ScreenInfo screen = new ScreenInfo();
// Collecting and putting Screen Details into json String
			JSONObject screenJson = screen.getDisplayJson(context);
			signatureJson.getJSONObject("deviceSignature").put("screen",
					screenJson);

			JSONObject browser = new JSONObject();
			String userAgent = System.getProperty("http.agent");
			// Backslashes are removed and slashes become spaces, so Agent/1.0 (X) becomes Agent
			// 1.0 (X). A null agent is put as null, which leaves the browser object without a
			// userAgent key.
			if (userAgent != null && !userAgent.equalsIgnoreCase("")) {
				userAgent = userAgent.replace("\\", "");
				userAgent = userAgent.replace("/", " ");
			}
			browser.put("userAgent", userAgent);
			signatureJson.getJSONObject("deviceSignature").put("browser",
					browser);

			JSONObject locationDetails = new JSONObject();
//		checks the required permissions are given or not
			if (context.getPackageManager().checkPermission(
					android.Manifest.permission.ACCESS_WIFI_STATE,
					context.getPackageName()) == PackageManager.PERMISSION_GRANTED) {
				JSONObject wifiJson = new WifiInfo2().getWifiDetails(context);

				wifiJson.put("userEnabled", true);
				signatureJson.getJSONObject("deviceSignature").put("wifi",
						wifiJson);

				// Read from the static field right after the wifi details call. Without the
				// permission it stays at the default value, and that default is what telephony
				// receives.
				wifiIpAddress = WifiInfo2.ipAddress;

			} else {
				// Without the permission, a placeholder section built from JSON null is stored
				// with userEnabled false.
				JSONObject wifiJson = WifiInfo2.withAllKeys(JSONObject.NULL);
				wifiJson.put("userEnabled", false);
				signatureJson.getJSONObject("deviceSignature").put("wifi",
						wifiJson);
				DebugLog.debug("Mandatory Permission READ_WIFI_STATE is not given which returns wifi attributes as empty ");
			}

			TelephonyInfo telephonyInfo = new TelephonyInfo();
			JSONObject telephonyDetails = telephonyInfo.getTelephonyDetails(context, wifiIpAddress);
			signatureJson.getJSONObject("deviceSignature").put("telephony",telephonyDetails);

			Object unavailable = DefaultText.unavailable;

			if (context.getPackageManager().checkPermission(android.Manifest.permission.CAMERA,context.getPackageName()) == PackageManager.PERMISSION_GRANTED) {
				JSONObject cameraJson = cameraDetails.getCameraDetails(context);
				signatureJson.getJSONObject("deviceSignature").put("camera",cameraJson);
			} else {
				signatureJson.getJSONObject("deviceSignature").put("camera",CameraInfoCollector.toJson(JSONObject.NULL));
			}

			if (context.getPackageManager().checkPermission(android.Manifest.permission.BLUETOOTH,context.getPackageName()) == PackageManager.PERMISSION_GRANTED) {
				JSONObject bluetoothDetails = new BluetoothInfoCollector().getBluetoothDetails(context);
				signatureJson.getJSONObject("deviceSignature").put("bluetooth",bluetoothDetails);
			} else {
				signatureJson.getJSONObject("deviceSignature").put("bluetooth",BluetoothInfoCollector.toJson(JSONObject.NULL));
			}

			AccountCollector accountCollector = new AccountCollector();
			JSONObject accountJson = accountCollector.collect(context);
			signatureJson.getJSONObject("deviceSignature").put("extra",accountJson);


			// JSONObject.NULL and the string null both print as null, so either maps to the
			// unavailable value.
			if (wifiIpAddress.toString().equalsIgnoreCase("null")){
				ipAddress = unavailable;
			} else {
				ipAddress = wifiIpAddress;
			}

			signatureJson.put("ipAddress", ipAddress);

			int locationPermission = context.getPackageManager().checkPermission(
					android.Manifest.permission.ACCESS_FINE_LOCATION, context.getPackageName());
			// When location is disabled, the marker is written and the result is reported at once.
			// A missing permission writes nulls and also reports at once. Otherwise the nulls are
			// placeholders that the listener overwrites when a fix arrives.
			if(locationDisabled){
				locationDetails.put("latitude","__SDK_DISABLED__");
				locationDetails.put("longitude","__SDK_DISABLED__");
				locationPending = true;
			}else {
				if (locationPermission == PackageManager.PERMISSION_GRANTED) {
					locationDetails.put("latitude", JSONObject.NULL);
					locationDetails.put("longitude", JSONObject.NULL);
					locationCollector = new LocationCollector(context, callback);
				} else {
					locationDetails.put("latitude", JSONObject.NULL);
					locationDetails.put("longitude", JSONObject.NULL);
					locationPending = true;
				}
			}
			signatureJson.getJSONObject("deviceSignature").put("location", locationDetails);

			// When pending is false, the callback is left to the location listener, the timeout
			// handler or the listener's own error path.
			if(locationPending){
				callback.onResult(signatureJson.toString(),null);
			}
		} catch(JSONException e){
			DebugLog.debugError("1007Exception while preparing String Object which binds all the device DNA details.", e);
			// Caught errors report the partial JSON together with the error. Exceptions other than
			// JSON and device errors are reported as 1007 as well.
			callback.onResult(signatureJson.toString(),new DeviceException(e,1007,"Exception while preparing String Object which binds all the device DNA details."));
		} catch (DeviceException e){
			callback.onResult(signatureJson.toString(),e);
		}
		catch (Exception e) {
			e.printStackTrace();
			callback.onResult(signatureJson.toString(),new DeviceException(e,1007,"Exception while preparing String Object which binds all the device DNA details."));
		}
	}

	public String getVersion() {
		return "8.2.4.1";

	}

	/**
	 * Fires once, after locationTimeoutMs. It reports only if the message matches the current
	 * listener's request code and the listener is still active, meaning no fix, disabled provider
	 * or setup error has ended it. In that case it stops updates and sends the JSON with null
	 * coordinates.
	 */
	private class TimeoutHandler extends Handler {
		@Override
		public void handleMessage(Message msg) {

			if (locationCollector != null
					&& msg.what == locationCollector.requestCode
					&& locationCollector.isActive()) {
				locationCollector.stopUpdates();
				locationCollector.callback.onResult(signatureJson.toString(), null);
			}
			super.handleMessage(msg);
		}
	}

	/* Class for collecting Location Details of the Device */
	private class LocationCollector implements LocationListener {
		private LocationManager locationManager = null;
		/**
		 * Cleared when a fix, a disabled provider or a setup error ends the request, so a later
		 * timeout message does nothing.
		 */
		private boolean active = true;
		/**
		 * Low 32 bits of the current time, used only as the what value that ties the timeout
		 * message to this listener.
		 */
		private int requestCode;
		private ResultCallback callback;

		@SuppressWarnings("unused")
		private LocationCollector(Context context,ResultCallback callback) {

			try {
				this.callback=callback;
				locationManager = (LocationManager)context.getSystemService(Context.LOCATION_SERVICE);

				Message msg = new Message();
				requestCode = (int) System.currentTimeMillis();
				msg.what =requestCode;

				// A Handler with no Looper argument binds to the calling thread's Looper. Without
				// one, construction throws and is caught below, so no updates are requested and the
				// callback gets error 1003.
				timeoutHandler = new TimeoutHandler();
				// The timeout is posted before updates are requested. If the request throws
				// SecurityException, which is only logged, the timeout still delivers the result
				// after three seconds.
				timeoutHandler.sendMessageDelayed(msg, locationTimeoutMs);
				
				// Network positioning is used when a data network is active, otherwise GPS.
				// Updates are requested at most every 15000 ms and 100 m, but the first fix ends
				// them.
				if(DataConnectivity.isDataNetworkActive(DefaultSignatureCollector.this.context)){
					locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER,15000, 100, this);
				}else{
					locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER,15000, 100, this);					
				}

			} catch (SecurityException ex){
				DebugLog.debug( "Location Required Permissions are not given" );
			} catch (Exception ex) {
				DebugLog.debugError( "1003Exception while extracting Location Details", ex);
				setActive(false);
				callback.onResult(signatureJson.toString(),new DeviceException(ex,1003,"Exception while extracting Location Details"));
			}
		}

		private void stopUpdates() {
			locationManager.removeUpdates(this);
		}

		public boolean isActive() {
			return active;
		}

		public void setActive(boolean active) {
			this.active = active;
		}



		@Override
		public void onLocationChanged(Location location) {
			if (location != null) {
				try {
					DebugLog.debug("GPS Info:" + "Latitude:"
							+ location.getLatitude() + ","
							+ "Longitude:" + location.getLongitude());
					// Updates are stopped and the pending timeout message is removed before the
					// coordinates are written and reported.
					stopUpdates();
					setActive(false);

					timeoutHandler.removeMessages(locationCollector.requestCode);

					JSONObject locationJson = signatureJson.getJSONObject(
							"deviceSignature").getJSONObject("location");

					locationJson.put("latitude", location.getLatitude());
					locationJson.put("longitude", location.getLongitude());

					signatureJson.getJSONObject("deviceSignature").put(
							"location", locationJson);
					DebugLog.debug("****on location changed");
					callback.onResult(signatureJson.toString(), null);

				} catch (Exception ex) {
					DebugLog.debugError("1003Exception while extracting Location Details",ex);
					callback.onResult(signatureJson.toString(),new DeviceException(ex,1003,"Exception while extracting Location Details"));
				}

			}
		}

		@Override
		public void onProviderDisabled(String provider) {

			try {

				DebugLog.debug( "Risk Minder GPS Information: GPS Provider is Disabled");
				// A disabled provider ends the request early and reports the signature with the
				// placeholder coordinates.
				stopUpdates();
				setActive(false);

				timeoutHandler
						.removeMessages(locationCollector.requestCode);
				callback.onResult(signatureJson.toString(),null);
			} catch (Exception ex) {
				DebugLog.debugError("1003Exception while extracting Location Details", ex);
				callback.onResult(signatureJson.toString(),new DeviceException(ex,1003,"Exception while extracting Location Details"));
			}
		}

		@Override
		public void onProviderEnabled(String provider) {
			DebugLog.debug("Risk Minder GPS Information:"
					+ "GPS Provider is Enabled ");
		}

		@Override
		public void onStatusChanged(String provider, int status, Bundle extras) {
			DebugLog.debug("Risk Minder GPS Information:" + "GPS status has been changed.");
		}
	}
}
