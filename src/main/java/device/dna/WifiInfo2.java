package device.dna;

import android.content.Context;
import android.net.DhcpInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Collects Wi-Fi address details. ipAddress is static, so every instance reads and writes the same
 * value.
 */
class WifiInfo2 {
	// Mac Address Key
	static String macAddressKey = "macAddress";
	// IP Address Key
	static String ipAddressKey = "ipAddress";
	// Netmask Address Key
	static String netmaskAddressKey = "netmaskAddress";
	// Gateway Address Key
	static String gatewayAddressKey = "gatewayAddress";
	// Broadcast Address Key
	static String broadcastAddressKey = "broadcastAddress";
	// Connected Key
	static String connectedKey = "connected";
	// IP Address
	static Object ipAddress = DefaultText.unavailable;
	
	/*
	 * Support Methods
	 */
	/**
	 * Returns a JSONObject with the key of every WifiFeature, using the given
	 * object as the value associated with each key.
	 * 
	 * @param something
	 *            The object to put as the value of every key.
	 * @return A JSONObject
	 * @throws DeviceException
	 *             if JSONObject.put fails
	 */
	public static JSONObject withAllKeys(Object something) throws DeviceException {
		JSONObject jsonObject = new JSONObject();

		try {
			// For each WifiFeature, associate the given object
			for (WifiFeature feature : WifiFeature.values()) {
				// Only the four WifiFeature keys are set; macAddress and ipAddress are not, so the
				// permission fallback in getWifiDetails has four keys.
				jsonObject.put(feature.key, something);
			}
		} catch (JSONException e) {
			// IF we hit this, it's terribly wrong.. stop everything
			DebugLog.debugError("1007Exception while preparing String Object which binds all the device DNA details.", e);
			throw new DeviceException(e, 1007, "Exception while preparing String Object which binds all the device DNA details.");
		}

		return jsonObject;
	}

	// convert int to ip address
	public static Object intToIpAddress(int i) {
		Object ipAddress = DefaultText.unavailable;
		try {
			ipAddress = (i & 0xFF) + "." + ((i >> 8) & 0xFF) + "." + ((i >> 16) & 0xFF) + "."
					+ ( i >> 24 & 0xFF);
		} catch (Exception e) {
			DebugLog.debugError("Exception while generating IP Address", e);
		}
		return ipAddress;
	}

	/*
	 * Public Methods
	 */

	// Wifi enum
	public enum WifiFeature {
		CONNECTED("connected"), NETMASK("netmaskAddress"), GATEWAY(
				"gatewayAddress"), BROADCAST("broadcastAddress");

		private WifiFeature(String key) {
			this.key = key;
			this.enabled = true;
		}

		String key = "";
		boolean enabled = true;
		/**
		 * Disable the DNA feature. Without this, the feature will be
		 * considered "enabled".
		 */
		public void disable() {
			this.enabled = false;
		}
	}

	protected JSONObject getWifiDetails(Context context) throws DeviceException {
		JSONObject jsonObject = new JSONObject();
		try {
			Object defaultValue = DefaultText.unavailable;
			String disabledString = "__SDK_DISABLED__";
			Object macAddress = defaultValue; // Mac Address
			Object netmaskAddress = defaultValue; // Netmask Address
			Object gatewayAddress = defaultValue; // Gateway Address
			Object broadcastAddress = defaultValue; // Broadcast Address

			WifiManager wifiManager = (WifiManager) context
					.getSystemService(Context.WIFI_SERVICE);
			WifiInfo wifiInfo = wifiManager.getConnectionInfo();
			
			if (WifiFeature.CONNECTED.enabled) {
				// Reports whether Wi-Fi is enabled on the device.
				jsonObject.put(WifiInfo2.connectedKey, wifiManager.isWifiEnabled());
			} else {
				jsonObject.put(WifiInfo2.connectedKey, disabledString);
			}

			if (wifiInfo != null) {

				// The IP address is read only while Wi-Fi is enabled. Otherwise unavailable is
				// reported.
				String inMacAddress = wifiInfo.getMacAddress(); // Fetching Mac
																// Address
				if (wifiManager.isWifiEnabled())
					ipAddress = intToIpAddress(wifiInfo.getIpAddress()); // Fetching
																				// IP
																				// Address
				else
					ipAddress = defaultValue;
				if (null == inMacAddress || inMacAddress.isEmpty()) {
					macAddress = defaultValue;
				} else {
					macAddress = inMacAddress;
				}
				if (null == ipAddress || ipAddress.toString().isEmpty()) {
					ipAddress = defaultValue;
				}
			} else {
				DebugLog.debug("Exception while extracting wifi Mac Address and IP Address");
			}

			/* Binding Mac Address and IP Address to JSONObject */
			jsonObject.put(WifiInfo2.macAddressKey, macAddress);
			jsonObject.put(ipAddressKey, ipAddress);
			/* End of Mac Address and IP Address */
			// To fetch wifi information
			DhcpInfo dhcpInfo = wifiManager.getDhcpInfo();

			/* Binding Netmask, Gateway, Broadcast Address to JSONObject */
			if (WifiFeature.NETMASK.enabled) {
				if (dhcpInfo != null) {
					netmaskAddress = intToIpAddress(dhcpInfo.netmask); // Fetching
																		// Netmask
																		// address
					if (null == netmaskAddress
							|| netmaskAddress.toString().isEmpty()) {
						netmaskAddress = defaultValue;
					}
				} else {
					netmaskAddress = defaultValue;
				}
			} else {
				netmaskAddress = disabledString;
			}

			if (WifiFeature.GATEWAY.enabled) {
				if (dhcpInfo != null) {
					gatewayAddress = intToIpAddress(dhcpInfo.gateway); // Fetching
																		// Gateway
					if (null == gatewayAddress
							|| gatewayAddress.toString().isEmpty()) {
						gatewayAddress = defaultValue;
					}
				} else {
					gatewayAddress = defaultValue;
				}
			} else {
				gatewayAddress = disabledString;
			}

			if (WifiFeature.BROADCAST.enabled) {
				if (dhcpInfo != null) {
					// Code snippet to fetch broadcast address
					// Broadcast address is ip | ~netmask
					int broadcast = dhcpInfo.ipAddress
							| (~dhcpInfo.netmask & 0xffffffff);

					// ip address broadcast
					broadcastAddress = intToIpAddress(broadcast);

					if (null == broadcastAddress
							|| broadcastAddress.toString().isEmpty()) {
						broadcastAddress = defaultValue;
					}
				} else {
					broadcastAddress = defaultValue;
				}
			} else {
				broadcastAddress = disabledString;
			}

			jsonObject.put(netmaskAddressKey, netmaskAddress);
			jsonObject.put(gatewayAddressKey, gatewayAddress);
			jsonObject.put(broadcastAddressKey, broadcastAddress);
			/* End of JSON binding */

		}catch (SecurityException e) {
			DebugLog.debugError("ACCESS_WIFI_STATE Mandatory permissions are not given", e);
			// A missing ACCESS_WIFI_STATE permission replaces anything already bound with
			// unavailable under the four feature keys.
			jsonObject = withAllKeys(DefaultText.unavailable);
		} catch (JSONException e) {
			DebugLog.debugError("1007Exception while preparing String Object which binds all the device DNA details.", e);
			// JSON failures are not recovered here and surface as DeviceException 1007.
			throw new DeviceException(e, 1007, "Exception while preparing String Object which binds all the device DNA details.");
		}
		return jsonObject;
	}
}
