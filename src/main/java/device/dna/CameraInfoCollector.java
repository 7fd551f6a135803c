/*
 * Describes the device's cameras as JSON. getCameraDetails first writes a camera count and four
 * yes/no features (rear, front, autofocus and flash) using Camera and PackageManager. If any of
 * the four picture-list fields is on, it then opens each camera id through collectCameraDetails to
 * add the supported picture sizes and formats under rear or front keys. Each CameraField switch
 * that is off puts the "__SDK_DISABLED__" marker in place of a value, and toJson builds the same
 * nine keys filled with one value. The switches are static enum state shared by every caller.
 */
package device.dna;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.ImageFormat;
import android.hardware.Camera;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class CameraInfoCollector {
    /**
     * These keys duplicate the CameraField keys that toJson uses, so both methods emit matching
     * names only while the two sets agree.
     */
    static String numberOfCamerasKey = "numberOfCameras";
    static String rearCameraKey = "rearCamera";
    static String frontCameraKey = "frontCamera";
    static String autoFocusKey = "autoFocus";
    static String flashKey = "flash";
    static String rearCameraSizesKey = "rearCameraSupportedSizes";
    static String rearCameraFormatsKey = "rearCameraSupportedFormats";
    static String frontCameraSizesKey = "frontCameraSupportedSizes";
    static String frontCameraFormatsKey = "frontCameraSupportedFormats";
    /**
     * Fills obj for camera id i and returns that same object. A back-facing camera writes the two
     * rear keys and a front-facing one the two front keys. Each key gets a list, the default text
     * if the read fails, or the marker if its field is off.
     */
    private JSONObject collectCameraDetails(int i, JSONObject obj) {
        Camera c = null;
        DebugLog.debug("Get camera details - camera id:" + i);
        try {
            Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
            Camera.getCameraInfo(i, cameraInfo);
            // Opening can throw, for instance when the camera is already in use. The outer catch
            // then logs it, and obj gains no keys for this id.
            c = Camera.open(i);
            Camera.Parameters cameraParameters = c.getParameters();
            if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                DebugLog.debug("Get camera back facing camera's internal details ...");
                if (CameraField.REAR_CAM_SUPPORTED_PICTURE_SIZES.enabled) {
                    // Each list read has its own try, so a failed size list still lets the format
                    // list be tried. A JSONException from the put inside its catch falls through
                    // to the outer catch.
                    try {
                        DebugLog.debug("picture sizes");
                        JSONArray rearCamArray = formatSupportedSizes(cameraParameters.getSupportedPictureSizes());
                        obj.put(rearCameraSizesKey, rearCamArray);
                    } catch (Exception exc) {
                        DebugLog.debugError("1009Exception while extracting Camera Details", exc);
                        obj.put(rearCameraSizesKey, DefaultValues.DefaultText.value);
                    }
                } else {
                    obj.put(rearCameraSizesKey, "__SDK_DISABLED__");
                }
                if (CameraField.REAR_CAM_SUPPORTED_PICTURE_FORMATS.enabled) {
                    try {
                        DebugLog.debug("picture formats");
                        JSONArray rearCamArray = formatSupportedFormats(cameraParameters.getSupportedPictureFormats());
                        obj.put(rearCameraFormatsKey, rearCamArray);
                    } catch (Exception exc) {
                        DebugLog.debugError("1009Exception while extracting Camera Details", exc);
                        obj.put(rearCameraFormatsKey, DefaultValues.DefaultText.value);
                    }
                } else {
                    obj.put(rearCameraFormatsKey, "__SDK_DISABLED__");
                }
            } else if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                DebugLog.debug("Get front facing camera's internal details ...");
                if (CameraField.FRONT_CAM_SUPPORTED_PICTURE_SIZES.enabled) {
                    try {
                        DebugLog.debug("picture sizes");
                        JSONArray frontCamArray = formatSupportedSizes(cameraParameters.getSupportedPictureSizes());
                        obj.put(frontCameraSizesKey, frontCamArray);
                    } catch (Exception exc) {
                        DebugLog.debugError("1009Exception while extracting Camera Details", exc);
                        obj.put(frontCameraSizesKey, DefaultValues.DefaultText.value);
                    }
                } else {
                    obj.put(frontCameraSizesKey, "__SDK_DISABLED__");
                }
                if (CameraField.FRONT_CAM_SUPPORTED_PICTURE_FORMATS.enabled) {
                    try {
                        DebugLog.debug("picture formats");
                        JSONArray frontCamArray = formatSupportedFormats(cameraParameters.getSupportedPictureFormats());
                        obj.put(frontCameraFormatsKey, frontCamArray);
                    } catch (Exception exc) {
                        DebugLog.debugError("1009Exception while extracting Camera Details", exc);
                        obj.put(frontCameraFormatsKey, DefaultValues.DefaultText.value);
                    }
                } else {
                    obj.put(frontCameraFormatsKey, "__SDK_DISABLED__");
                }
            } else {
                // A camera facing neither way adds nothing to obj.
                DebugLog.debug("1009: Unknown camera type detected");
            }
        } 
        catch (Exception ex) {
            DebugLog.debug("1009: Exception while extracting Camera Details");
        }
        finally {
            // Releasing in finally frees the camera even after a failure, so the next id in the
            // loop and later callers can open it.
            if (c != null) {
                c.release();
            }
        }

        return obj;
    }

    /**
     * Writes all nine CameraField keys: defaultValue where the field is on and the marker where it
     * is off. For example, with only FLASH disabled and a defaultValue of 0, flash maps to the
     * marker and the other eight keys map to 0.
     */
    public static JSONObject toJson(Object defaultValue) throws DeviceException {
        JSONObject obj = new JSONObject();
        try {
            for (CameraField p : CameraField.values()) {
                obj.put(p.key, p.enabled ? defaultValue : "__SDK_DISABLED__");
            }
        } catch (JSONException jsex) {
            DebugLog.debugError("1007Exception while preparing String Object which binds all the device DNA details.",jsex);
            throw new DeviceException(jsex,1007,"Exception while preparing String Object which binds all the device DNA details.");
        }
        return obj;
    }

    /**
     * Turns ImageFormat codes into labels in list order and drops any code not in the switch. For
     * example, [JPEG, NV21, YV12] gives ["JPEG", "YCrCb", "Android YUV"].
     */
    private static JSONArray formatSupportedFormats(List<Integer> supportedFormats){
        JSONArray jArrray = new JSONArray();
        for (Integer format : supportedFormats) {
            // "__SDK_DISABLED__" marks formats that are left out of the list
            String stringValue = "__SDK_DISABLED__";
            switch (format) {
                case ImageFormat.UNKNOWN:
                    stringValue = "UNKNOWN";
                    break;
                case ImageFormat.RGB_565:
                    stringValue = "RGB";
                    break;
                case ImageFormat.JPEG:
                    stringValue = "JPEG";
                    break;
                case ImageFormat.YV12:
                    stringValue = "Android YUV";
                    break;
                // NV16 and YUY2 both map to YCbCr, so a camera that reports both gets that label
                // twice.
                case ImageFormat.NV16:
                case ImageFormat.YUY2:
                    stringValue = "YCbCr";
                    break;
                case ImageFormat.NV21:
                    stringValue = "YCrCb";
            }
            if (!stringValue.equals("__SDK_DISABLED__")) {
                jArrray.put(stringValue);
            }
        }
        return jArrray;
    }

    private static JSONArray formatSupportedSizes(List<Camera.Size> supportedSizes){
        JSONArray jArrray = new JSONArray();
        for (Camera.Size cameraSize : supportedSizes) {
            // Each size becomes "widthxheight" in the order the camera reports them; for example,
            // width 1920 and height 1080 give "1920x1080".
            jArrray.put("" + cameraSize.width + "x" + cameraSize.height);
        }
        return jArrray;
    }
    /**
     * Fills obj one field at a time. Each feature read has its own try that writes 0 or false on
     * failure, so one failing query does not stop the rest. A JSONException from a put ends the
     * call as DeviceException 1007, while other exceptions are logged and the partly filled obj is
     * returned.
     */
    protected JSONObject getCameraDetails(Context context) throws DeviceException {
        JSONObject obj = new JSONObject();
        DebugLog.debug("Get camera details ...");
        try {
            PackageManager cameraPackageManager = context.getPackageManager();
            int totalCameraCount = 0;
            if (CameraField.NUMBER_OF_CAMERAS.enabled) {
                try {
                    DebugLog.debug("Get number of cameras on the device");
                    // If this throws, or if the field is off, totalCameraCount stays 0, which the
                    // list step below treats as not yet known.
                    totalCameraCount = Camera.getNumberOfCameras();
                    obj.put(CameraInfoCollector.numberOfCamerasKey, totalCameraCount);
                } catch (Exception e) {
                    DebugLog.debugError("Exception while extracting Camera Details", e);
                    obj.put(CameraInfoCollector.numberOfCamerasKey, 0);
                }
            } else {
                obj.put(CameraInfoCollector.numberOfCamerasKey, "__SDK_DISABLED__");
            }
            if (CameraField.REAR_CAM.enabled) {
                try {
                    DebugLog.debug("Get rear camera information...");
                    // Feature checks read the package manager's system feature list and open no
                    // camera.
                    boolean hasRearCam = cameraPackageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA);
                    obj.put(CameraInfoCollector.rearCameraKey, hasRearCam);
                } catch (Exception e) {
                    DebugLog.debugError("Exception while extracting Camera Details", e);
                    obj.put(CameraInfoCollector.rearCameraKey, false);
                }
            } else {
                obj.put(CameraInfoCollector.rearCameraKey, "__SDK_DISABLED__");
            }
            if (CameraField.FRONT_CAM.enabled) {
                try {
                    DebugLog.debug("Get rear camera information...");
                    boolean hasFrontCam = cameraPackageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_FRONT);
                    obj.put(CameraInfoCollector.frontCameraKey, hasFrontCam);
                } catch (Exception e) {
                    DebugLog.debugError("Exception while extracting Camera Details", e);
                    obj.put(CameraInfoCollector.frontCameraKey, false);
                }
            } else {
                obj.put(CameraInfoCollector.frontCameraKey, "__SDK_DISABLED__");
            }
            if (CameraField.AUTO_FOCUS.enabled) {
                try {
                    DebugLog.debug("Get auto focus feature deatilas ...");
                    boolean hasAutioFocus = cameraPackageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_AUTOFOCUS);
                    obj.put(CameraInfoCollector.autoFocusKey, hasAutioFocus);
                } catch (Exception e) {
                    DebugLog.debugError("Exception while extracting Camera Details", e);
                    obj.put(CameraInfoCollector.autoFocusKey, false);
                }
            } else {
                obj.put(CameraInfoCollector.autoFocusKey, "__SDK_DISABLED__");
            }
            if (CameraField.FLASH.enabled) {
                try {
                    DebugLog.debug("Get flash feature details ...");
                    boolean hasFlash = cameraPackageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH);
                    obj.put(CameraInfoCollector.flashKey, hasFlash);
                } catch (Exception e) {
                    DebugLog.debugError("Exception while extracting Camera Details", e);
                    obj.put(CameraInfoCollector.flashKey, false);
                }
            } else {
                obj.put(CameraInfoCollector.flashKey, "__SDK_DISABLED__");
            }

            if (CameraField.REAR_CAM_SUPPORTED_PICTURE_SIZES.enabled || CameraField.REAR_CAM_SUPPORTED_PICTURE_FORMATS.enabled ||
                    CameraField.FRONT_CAM_SUPPORTED_PICTURE_SIZES.enabled || CameraField.FRONT_CAM_SUPPORTED_PICTURE_FORMATS.enabled) {
                // A value of 0 means the count was skipped or failed above, or the device reports
                // no cameras. In every case the count is read again here, and a real 0 leads to no
                // loop passes.
                if (totalCameraCount == 0) {
                    totalCameraCount = Camera.getNumberOfCameras();
                }
                // Visits ids from count-1 down to 0, so with 2 cameras it calls id 1 and then id
                // 0. If two cameras face the same way, the lower id is written last and its lists
                // are the ones kept.
                while (totalCameraCount > 0) {
                    obj = collectCameraDetails(--totalCameraCount, obj);
                }
            } else {
                // With all four list fields off, no camera is opened and the four list keys get
                // the marker directly.
                obj.put(CameraInfoCollector.rearCameraSizesKey, "__SDK_DISABLED__");
                obj.put(CameraInfoCollector.rearCameraFormatsKey, "__SDK_DISABLED__");
                obj.put(CameraInfoCollector.frontCameraSizesKey, "__SDK_DISABLED__");
                obj.put(CameraInfoCollector.frontCameraFormatsKey, "__SDK_DISABLED__");
            }

        } catch (JSONException jsex) {
            DebugLog.debugError("1007: Exception while preparing String Object which binds all the device DNA details.",jsex);
            throw new DeviceException(jsex,1007,"Exception while preparing String Object which binds all the device DNA details.");
        }
        catch (Exception e) {
            // Other failures, such as Camera.getNumberOfCameras throwing in the list step, are
            // logged, and obj is returned with whatever was filled so far.
            DebugLog.debug("1009: Exception while extracting Camera Details");
        }
        return obj;
    }
    public enum CameraField {
        NUMBER_OF_CAMERAS("numberOfCameras", true),
        REAR_CAM("rearCamera", true),
        FRONT_CAM("frontCamera", true),
        AUTO_FOCUS("autoFocus", true),
        FLASH("flash", true),
        REAR_CAM_SUPPORTED_PICTURE_SIZES("rearCameraSupportedSizes", true),
        REAR_CAM_SUPPORTED_PICTURE_FORMATS("rearCameraSupportedFormats", true),
        FRONT_CAM_SUPPORTED_PICTURE_SIZES("frontCameraSupportedSizes", true),
        FRONT_CAM_SUPPORTED_PICTURE_FORMATS("frontCameraSupportedFormats", true)
        ;
        /**
         * Each constant starts enabled from its constructor argument, which is true for all of
         * them here. disable() is the only change made in this file, so a field that is switched
         * off stays off.
         */
        boolean enabled;
        String key;
        CameraField(String key, boolean enabled) {
            this.enabled = enabled;
            this.key = key;
        }

        public void disable() {
            this.enabled = false;
        }
    }
}
