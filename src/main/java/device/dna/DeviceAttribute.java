/*
 * Lists the attributes a caller can switch off. Each is tagged with the category that
 * disableAttributes uses to choose which feature enum to update by name.
 */
package device.dna;

public enum DeviceAttribute {

	/**
	 * Both location entries only turn off location as a whole.
	 */
	LATITUDE("location"),
	LONGITUDE("location"),
	/*WIFI*/
	NETMASK("wifi"),
	BROADCAST("wifi"),
	GATEWAY("wifi"),
	CONNECTED("wifi"),
	/*CAMERA*/
	FRONT_CAM_SUPPORTED_PICTURE_FORMATS("camera"),
	REAR_CAM_SUPPORTED_PICTURE_FORMATS("camera"),
	FRONT_CAM_SUPPORTED_PICTURE_SIZES("camera"),
	REAR_CAM_SUPPORTED_PICTURE_SIZES("camera"),
	NUMBER_OF_CAMERAS("camera"),
	REAR_CAM("camera"),
	FRONT_CAM("camera"),
	AUTO_FOCUS("camera"),
	FLASH("camera"),
	/*Bluetooth*/
	MAC_ADDRESS("bluetooth"),
	SUPPORTED("bluetooth"),
	BLUETOOTH_CONNECTED("bluetooth"),
	/*Telephony*/
	CARRIER_NAME("telephony"),
	IS_ROAMING_NETWORK("telephony"),
	CARRIER_ISO_COUNTRY_CODE("telephony"),
	NETWORK_TYPE("telephony"),
	SIM_OPERATOR_NAME("telephony"),
	CARRIER_MOBILE_COUNTRY_CODE("telephony"),
	CARRIER_MOBILE_NETWORK_CODE("telephony"),
	SIM_ISO_COUNTRY_CODE("telephony"),
	PHONE_TYPE("telephony"),
	/*System*/
	RADIO("system"),
	DEBUGGER_ATTACHED("system"),
	LOCALE("system"),
	/*Extra*/
	ACCOUNT("extra"),
	SECURITY_POLICY("extra");

	/**
	 * One of wifi, camera, bluetooth, telephony, system, location or extra, matching the switch
	 * cases in disableAttributes.
	 */
	String category;
	DeviceAttribute(String relatedClasss) {
		category = relatedClasss;
	}

	public String getCategory(){
		return category;
	}

}
