/*
 * Collects carrier, SIM, radio, roaming, cell IPv4 and IMEI details from the Android telephony
 * service into one JSONObject under the static key strings. getTelephonyDetails drives the work:
 * for each field it checks the matching TelephonyFeature flag, reads the value directly or through
 * the private helpers, and turns null or empty readings into DefaultText.unavailable. It also
 * writes two pieces of state that outlive the call, the instance field cellIpAddress and the
 * static field imeiNumber, so later calls and other instances can see earlier results. Feature
 * flags are process-wide, so a feature disabled once stays disabled for later calls.
 */
package device.dna;

import android.content.Context;
import android.telephony.TelephonyManager;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Enumeration;

import org.json.JSONException;
import org.json.JSONObject;

class TelephonyInfo {
	// Carrier Name Key
	static String carrierNameKey = "carrierName";
	// Carrier ISO Country Code Key
	static String carrierIsoCountryCodeKey = "carrierIsoCountryCode";
	// Network Type Key
	static String networkTypeKey = "networkType";
	// Phone Type Key
	static String phoneTypeKey = "phoneType";
	// SIM ISO Country Code Key
	static String simIsoCountryCodeKey = "simIsoCountryCode";
	// SIM Operator Name Key
	static String simOperatorNameKey = "simOperatorName";
	// SIM Serial Number Key
	static String simSerialNumberKey = "simSerialNumber";
	// Subscriber Id Key
	static String subscriberIdKey = "subscriberId";
	// Cell IP Address Key
	static String cellIpAddressKey = "cellIpAddress";
	// IS Roaming Network Key
	static String isRoamingNetworkKey = "isRoamingNetwork";
	// IMEI Number Key
	static String imeiNumberKey = "imeiNumber";
	// Carrier Mobile Country Code Key
	static String carrierMobileCountryCodeKey = "carrierMobileCountryCode";
	// Carrier Mobile Network Code Key
	static String carrierMobileNetworkCodeKey = "carrierMobileNetworkCode";
	// IMEI Number
	static Object imeiNumber;
	// Cell IP Address, kept between calls
	public Object cellIpAddress = DefaultText.unavailable;

	/*
	 * Support Methods
	 */
	// Get IPV4 Address
	private Object getIpv4Address() {
		// Stays unavailable when no interface has a non-loopback IPv4 address or when enumeration
		// fails.
		Object ipv4Address = DefaultText.unavailable; // default value
		String logMessage = "Exception while extracting Mobile Data Connection Information"; // default log message
		try {
			// Walks every address of every interface without stopping at the first match, so each
			// match overwrites the previous one and the result is the final non-loopback IPv4
			// address in enumeration order, for example that of whichever of a Wi-Fi and a
			// cellular interface is listed later.
			for (Enumeration<NetworkInterface> networkInterfaceEnum = NetworkInterface.getNetworkInterfaces(); networkInterfaceEnum
					.hasMoreElements();) {
				NetworkInterface networkInterface = networkInterfaceEnum
						.nextElement();
				for (Enumeration<InetAddress> networkAddressEnum = networkInterface
						.getInetAddresses(); networkAddressEnum.hasMoreElements();) {
					InetAddress inetAddress = networkAddressEnum.nextElement();
					if (!inetAddress.isLoopbackAddress()
							&& (inetAddress instanceof Inet4Address)) {
						// getHostAddress yields dotted-decimal text, for example 10.0.0.5.
						ipv4Address = inetAddress.getHostAddress();
					}

				}
			}
		} catch (SecurityException se) {
			// A refused permission is logged with its own message; every other failure uses the
			// default message set above.
			logMessage = "INTERNET Mandatory permissions are not given";
			DebugLog.debugError(logMessage, se);
		} catch (Exception e) {
			DebugLog.debugError(logMessage, e);
		}
		return ipv4Address;
	}

	// Get IMEI Number
	private static Object getImei(Context context) {
		// Starts as unavailable and keeps that value when the service is missing or the read
		// throws.
		Object imei = DefaultText.unavailable; // IMEI Number
		String logMessage = "Exception while extracting IMEI Number"; // default log message
		try {
			TelephonyManager telephonyManager = (TelephonyManager) context
					.getSystemService(Context.TELEPHONY_SERVICE);
			if (telephonyManager != null) {
				// Whatever the manager returns, null included, is passed back; the caller replaces
				// null or empty results.
				imei = telephonyManager.getImei();
			}
			// Returning here on success skips the log call below.
			return imei;
		} catch (SecurityException se) {
			logMessage = "READ_PHONE_STATE Mandatory permissions are not given";
		} catch (Exception e) {
			// any other failure is only logged below
		}
		DebugLog.debug(logMessage);

		return imei;
	}

	// Get Network Type
	private static Object getNetworkType(Context context) {
		TelephonyManager mTelephonyManager = (TelephonyManager) context
				.getSystemService(Context.TELEPHONY_SERVICE);
		Object networkTypeTem = DefaultText.unavailable;

		if (mTelephonyManager != null) {
			// Each known radio type maps to a fixed label that goes into the JSON exactly as
			// spelled here, so a label such as "HSPA+ " keeps its trailing space.
			int networkType = mTelephonyManager.getNetworkType();
			switch (networkType) {
			case TelephonyManager.NETWORK_TYPE_LTE:
				networkTypeTem = "LTE";
				break;
			case TelephonyManager.NETWORK_TYPE_HSPAP:
				networkTypeTem = "HSPA+ ";
				break;
			case TelephonyManager.NETWORK_TYPE_EHRPD:
				networkTypeTem = " eHRPD ";
				break;
			case TelephonyManager.NETWORK_TYPE_UMTS:
				networkTypeTem = "UMTS";
				break;
			case TelephonyManager.NETWORK_TYPE_HSDPA:
				networkTypeTem = "HSDPA ";
				break;
			case TelephonyManager.NETWORK_TYPE_HSPA:
				networkTypeTem = "HSPA";
				break;
			case TelephonyManager.NETWORK_TYPE_HSUPA:
				networkTypeTem = "HSUPA";
				break;
			case TelephonyManager.NETWORK_TYPE_GPRS:
				networkTypeTem = "GPRS";
				break;
			case TelephonyManager.NETWORK_TYPE_EDGE:
				networkTypeTem = "EDGE";
				break;
			case TelephonyManager.NETWORK_TYPE_CDMA:
				networkTypeTem = "CDMA: Either IS95A or IS95B";
				break;
			case TelephonyManager.NETWORK_TYPE_IDEN:
				networkTypeTem = "iDEN";
				break;
			// Any type not listed above becomes UNKNOWN, so unavailable is returned only when
			// there is no telephony manager.
			default:
				networkTypeTem = "UNKNOWN";
				break;

			}
		} else {
			DebugLog.debug("Exception while extracting the telephony details.");

		}
		return networkTypeTem;
	}

	// Get Phone Type
	private static Object getPhoneType(Context context) {
		TelephonyManager mTelephonyManager = (TelephonyManager) context
				.getSystemService(Context.TELEPHONY_SERVICE);
		// There is no default branch below, so a phone type outside the four listed constants
		// leaves this as unavailable.
		Object phoneTypeTem = DefaultText.unavailable;
		if (mTelephonyManager != null) {
			int phoneType = mTelephonyManager.getPhoneType();
			switch (phoneType) {
			case TelephonyManager.PHONE_TYPE_NONE:
				phoneTypeTem = "NONE";
				break;
			case TelephonyManager.PHONE_TYPE_GSM:
				phoneTypeTem = "GSM";
				break;
			case TelephonyManager.PHONE_TYPE_CDMA:
				phoneTypeTem = "CDMA";
				break;
			case TelephonyManager.PHONE_TYPE_SIP:
				phoneTypeTem = "SIP";
				break;
			}
		}
		return phoneTypeTem;
	}

	/*
	 * Public Methods
	 */
	// TelephonyInfo Features to enable
	public enum TelephonyFeature 
	{
		CARRIER_NAME,
		IS_ROAMING_NETWORK,
		CARRIER_ISO_COUNTRY_CODE,
		NETWORK_TYPE,
		SIM_OPERATOR_NAME,
		CARRIER_MOBILE_COUNTRY_CODE,
		CARRIER_MOBILE_NETWORK_CODE,
		SIM_ISO_COUNTRY_CODE,
		PHONE_TYPE;

		/**
		 * Each constant is a single shared instance, so disable() switches its field off for every
		 * TelephonyInfo in the process, and nothing in this class turns it back on.
		 */
		boolean enabled = true;
		public void disable() 
		{
			enabled = false;
		}
	}
	
	/**
	 * wifiIpAddress must not be null: wifiIpAddress.equals would throw, the general catch below
	 * would swallow it, and an empty object would be returned. The cell IP address is looked up
	 * only when wifiIpAddress is DefaultText.unavailable. Disabled features report
	 * "__SDK_DISABLED__", unreadable ones DefaultText.unavailable.
	 */
	protected JSONObject getTelephonyDetails(Context context, Object wifiIpAddress) throws DeviceException {
		JSONObject jsonObject = new JSONObject();

		// Every field starts as unavailable, which is what reaches the JSON when a reading is
		// missing or its source is absent.
		Object defaultValue = DefaultText.unavailable;
		Object carrierName = defaultValue; // Carrier Name
		Object mobileCountryCode = defaultValue; 
		Object mobileNetworkCode = defaultValue; 
		Object simOperatorName = defaultValue;
		Object carrierIsoCountryCode = defaultValue; 
		Object networkType = defaultValue; 
		Object phoneType = defaultValue; 
		Object simIsoCountryCode = defaultValue;
		Object simSerialNumber = defaultValue; // SIM Serial Number
		Object subscriberId = defaultValue; // Subscriber Id
		Object isRoamingNetwork = defaultValue; // IS Roaming Network
		Object imeiNumber = defaultValue; // IMEI Number

		// This marker tells a feature switched off by disable() apart from one that could not be
		// read.
		String disabledString = "__SDK_DISABLED__";
		try {
			// To fetch Telephony information
            TelephonyManager tm = (TelephonyManager) context
                    .getSystemService(Context.TELEPHONY_SERVICE);

			/*set carrier name*/
            if (TelephonyFeature.CARRIER_NAME.enabled) {
                // With no telephony manager, carrierName keeps the unavailable default.
                if (tm != null) 
                {
                    carrierName = tm.getNetworkOperatorName();
                    if (null == carrierName || carrierName.toString().isEmpty()) 
                    {
                        carrierName = defaultValue;
                    }
                }
            } else {
                carrierName = disabledString;
            }
            
			/*set mobile country service code*/
			if (TelephonyFeature.CARRIER_MOBILE_COUNTRY_CODE.enabled) {
				// The country code is read only with a ready SIM; any other SIM state reports
				// unavailable.
				if (tm != null && tm.getSimState() == TelephonyManager.SIM_STATE_READY)
				{
					String networkOperator =  tm.getNetworkOperator();
					// getNetworkOperator returns the numeric MCC followed by the MNC, so the first
					// three characters are the country code, for example "310260" gives "310"; the
					// length check keeps substring from throwing on shorter strings.
					if (null != networkOperator && networkOperator.length() >= 3) 
					{
						mobileCountryCode = networkOperator.substring(0, 3);
					}
					else 
					{
						mobileCountryCode = defaultValue;
					}
				}
				else 
				{
					mobileCountryCode = defaultValue;
				}
			} else {
				mobileCountryCode = disabledString;
			}
			
			/*set mobile network service code*/
			if (TelephonyFeature.CARRIER_MOBILE_NETWORK_CODE.enabled) {
				if (tm != null && tm.getSimState() == TelephonyManager.SIM_STATE_READY)
				{
					String operator = tm.getNetworkOperator();
					// The network code needs at least one character after the three-digit country
					// code: "310260" gives "260", while "310" alone reports unavailable.
					if (null != operator && operator.length() > 3) 
					{
						mobileNetworkCode = operator.substring(3);
					}
					else 
					{
						mobileNetworkCode = defaultValue;
					}
				}
				else 
				{
					mobileNetworkCode = defaultValue;
				}
			} else {
				mobileNetworkCode = disabledString;
			}
			
			/*set simOperater name*/
			if (TelephonyFeature.SIM_OPERATOR_NAME.enabled) {
				// Like the country and network codes, the SIM operator name is read only when the
				// SIM state is ready.
				if (tm != null && tm.getSimState() == TelephonyManager.SIM_STATE_READY)
				{
					simOperatorName =  tm.getSimOperatorName();
					if (simOperatorName == null || simOperatorName.toString().isEmpty()) 
					{
						simOperatorName = defaultValue;
					}
				}
				else
				{
					simOperatorName = defaultValue;
				}
			} else {
				simOperatorName = disabledString;
			}
			
			
			/*set carrier CountryIso code*/

			if (TelephonyFeature.CARRIER_ISO_COUNTRY_CODE.enabled) {
                if (tm != null) 
                {
                    carrierIsoCountryCode = tm.getNetworkCountryIso();
                    if (null == carrierIsoCountryCode || carrierIsoCountryCode.toString().isEmpty()) 
                    {
                        carrierIsoCountryCode = defaultValue;
                    }
                }		
            } else {
                carrierIsoCountryCode = disabledString;
            }
			
			/*set Network type*/
            if (TelephonyFeature.NETWORK_TYPE.enabled) {
                networkType = TelephonyInfo.getNetworkType(context);
                if (null == networkType || networkType.toString().isEmpty()) 
                {
                    networkType = defaultValue;
                }
            } else {
                networkType = disabledString;
            }

			
			// set phone type
            if (TelephonyFeature.PHONE_TYPE.enabled) {
                phoneType = TelephonyInfo.getPhoneType(context);
                if (null == phoneType || phoneType.toString().isEmpty()) 
                {
                    phoneType = defaultValue;
                }
            } else {
                phoneType = disabledString;
            }

    
            /*set simCountryIso code*/ 
            if (TelephonyFeature.SIM_ISO_COUNTRY_CODE.enabled) {
                if (tm != null) 
                {
                    simIsoCountryCode = tm.getSimCountryIso();
                    if (simIsoCountryCode == null || simIsoCountryCode.toString().isEmpty()) 
                    {
                        simIsoCountryCode = defaultValue;
                    }
                }		
            } else {
                simIsoCountryCode = disabledString;
            }
           

			/* Fetching SIM details */
            if (tm != null) 
            {
                // The inner catch handles a refused phone-state permission here so the remaining
                // details are still collected; if the serial read succeeds and the subscriber read
                // throws, the serial keeps its raw value without the empty check below.
                try {
                	simSerialNumber = tm.getSimSerialNumber();
                    subscriberId = tm.getSubscriberId();
                    if (null == simSerialNumber || simSerialNumber.toString().isEmpty()) 
                    {
                        simSerialNumber = defaultValue;
                    }
                    if (null == subscriberId || subscriberId.toString().isEmpty()) 
                    {
                        subscriberId = defaultValue;
                    }
                } catch (SecurityException se) {
                    DebugLog.debugError("READ_PHONE_STATE Mandatory permissions are not given", se);
                }
                
            } else 
            {
            	simSerialNumber = defaultValue;
                subscriberId = defaultValue;
            }
            /* End of SIM details */
            /* Fetching Cell and Network details */

            /*
             * Cell Ip Address
             */
            if (wifiIpAddress.equals(DefaultText.unavailable)) {
                // The cell address is looked up only when no Wi-Fi address is known; otherwise
                // this.cellIpAddress keeps whatever an earlier call stored, which starts as
                // unavailable.
                this.cellIpAddress = getIpv4Address();
                // An all-zero address is reported as unavailable rather than as 0.0.0.0.
                if (this.cellIpAddress.toString().equalsIgnoreCase("0.0.0.0")) 
                {
                    this.cellIpAddress = defaultValue;
                }
            }
            /* End of cell ip address */

            /*
             * Network Roaming status
             */
            if (TelephonyFeature.IS_ROAMING_NETWORK.enabled) {
                if (null != tm) 
                {
                    // The roaming flag goes into the JSON as a boolean, unlike the string fields;
                    // without a manager it stays unavailable.
                    isRoamingNetwork = tm.isNetworkRoaming();
                }
            } else {
                isRoamingNetwork = disabledString;
            }
            /* End of network roaming status */
            /* End of Cell and Network details */

            /* Fetching IMEI/SEID number */
			/*
			 * IMEI number for telephones
			 */
			imeiNumber = TelephonyInfo.getImei(context);
			// The raw result is stored in the static field shared by all instances and overwritten
			// on every call, and it is the static field, not the local, that gets bound below.
			TelephonyInfo.imeiNumber = imeiNumber;
			// Null or empty becomes unavailable in the static field only; the local keeps its raw
			// value but is not used afterwards.
			if (null == imeiNumber || imeiNumber.toString().isEmpty())
			{
			    TelephonyInfo.imeiNumber = defaultValue;
			}
			/* End of imei number */

			/* End of IMEI number */

			/* Binding all the device details to JSONObject */
			jsonObject.put(imeiNumberKey, TelephonyInfo.imeiNumber);
			// The keys are bound only after every reading is finished, so a failure earlier in the
			// method leaves nothing in the object.
			jsonObject.put(carrierIsoCountryCodeKey, carrierIsoCountryCode);
			jsonObject.put(carrierNameKey, carrierName);
			jsonObject.put(carrierMobileCountryCodeKey, mobileCountryCode);
			jsonObject.put(simOperatorNameKey, simOperatorName);
			jsonObject.put(carrierMobileNetworkCodeKey, mobileNetworkCode);
			jsonObject.put(networkTypeKey, networkType);
			jsonObject.put(phoneTypeKey, phoneType);
			jsonObject.put(simIsoCountryCodeKey, simIsoCountryCode);
			jsonObject.put(isRoamingNetworkKey, isRoamingNetwork);
			jsonObject.put(cellIpAddressKey, this.cellIpAddress);
			jsonObject.put(simSerialNumberKey, simSerialNumber);
			jsonObject.put(subscriberIdKey, subscriberId);

			/* End of JSON binding */

		} catch (JSONException e) {
			DebugLog.debugError("1007Exception while preparing String Object which binds all the device DNA details.", e);
			// A failure while binding a value is rethrown as DeviceException with code 1007, so
			// the caller gets no partial object.
			throw new DeviceException(e, 1007, "Exception while preparing String Object which binds all the device DNA details.");
		} catch (Exception e) {
			// Any other exception is logged with code 1005 and swallowed, so the method returns
			// the object as it stood, usually empty because binding comes last.
			DebugLog.debugError("1005Exception while extracting the telephony details.", e);
		}


		return jsonObject;
	}
}
