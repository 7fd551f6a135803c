/*
 * Builds a JSON object describing Bluetooth on the device: whether an adapter exists and its MAC
 * address. Each value is written only when its BluetoothField switch is on, and otherwise the
 * "__SDK_DISABLED__" marker is written. getBluetoothDetails reads the live adapter, while toJson
 * fills the field keys with one given value. The enum switches are static state shared by every
 * caller, so disable() must run before collecting for the change to show.
 */
package device.dna;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

class BluetoothInfoCollector {
    /**
     * These keys repeat the BluetoothField keys, so getBluetoothDetails and toJson write the same
     * names; change both together.
     */
    static String macAddressKey = "macAddress";
    static String supportedKey = "supported";
    static String connectedKey = "connected";
    /**
     * A JSONException is rethrown as DeviceException with code 1007. Any other failure, such as a
     * null BluetoothManager from getSystemService, is only logged, and the keys put so far are
     * returned.
     */
    protected JSONObject getBluetoothDetails(Context context) throws DeviceException {
        JSONObject obj = new JSONObject();
        try {
            // Stays JSONObject.NULL when there is no adapter, so macAddress is then written as a
            // JSON null rather than the default text.
            Object returnObjValue = JSONObject.NULL;
            if (BluetoothField.SUPPORTED.enabled || BluetoothField.MAC_ADDRESS.enabled) {
                BluetoothAdapter mBluetoothAdapter = ((BluetoothManager)context.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
                if (BluetoothField.SUPPORTED.enabled) {
                    if (mBluetoothAdapter != null) { // Device supports Bluetooth
                        obj.put(supportedKey, true);
                    }
                    else {
                        obj.put(supportedKey, false);
                    }
                } else {
                    obj.put(supportedKey, "__SDK_DISABLED__");
                }
                if (BluetoothField.MAC_ADDRESS.enabled) {
                    if (mBluetoothAdapter != null) {
                        returnObjValue = mBluetoothAdapter.getAddress();
                        // Null and empty addresses both become DefaultValues.DefaultText.value.
                        if (returnObjValue == null || returnObjValue.toString().isEmpty()) {
                            returnObjValue = DefaultValues.DefaultText.value;
                        }
                    }
                    obj.put(macAddressKey, returnObjValue);
                }
                else {
                    obj.put(macAddressKey, "__SDK_DISABLED__");
                }
            } else {
                // Only this branch writes connectedKey; BluetoothField has no such constant, so
                // toJson never emits it.
                obj.put(connectedKey, "__SDK_DISABLED__");
                obj.put(macAddressKey, "__SDK_DISABLED__");
                obj.put(supportedKey, "__SDK_DISABLED__");
            }

        } catch (JSONException jsex) {
            DebugLog.debugError("1007Exception while preparing String Object which binds all the device DNA details.",jsex);
            throw new DeviceException(jsex,1007,"Exception while preparing String Object which binds all the device DNA details.");
        } catch (Exception e) {
            DebugLog.debugError("1011Exception while extracting the bluetooth details",e);
        }
        return obj;
    }

    /**
     * Unlike CameraInfoCollector.toJson, this ignores each field's enabled flag and puts
     * defaultValue under both keys.
     */
    public static JSONObject toJson(Object defaultValue) throws DeviceException {
        JSONObject obj = new JSONObject();
        try {
            for (BluetoothField bluetoothField : BluetoothField.values()) {
                obj.put(bluetoothField.key, defaultValue);
            }
        } catch (JSONException jsex) {
            DebugLog.debugError("1007Exception while preparing String Object which binds all the device DNA details.",jsex);
            throw new DeviceException(jsex,1007,"Exception while preparing String Object which binds all the device DNA details.");
        }
        return obj;
    }

    public enum BluetoothField {
        MAC_ADDRESS("macAddress"),
        SUPPORTED("supported")
        ;
        String key;
        boolean enabled;
        BluetoothField(String key) {
            this.key = key;
            this.enabled = true;
        }
        /**
         * Nothing in this file turns a field back on, so once disabled it stays off.
         */
        public void disable() {
            this.enabled = false;
        }
    }
}
