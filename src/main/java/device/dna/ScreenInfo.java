package device.dna;

import android.content.Context;
import android.graphics.Point;
import android.os.Build;
import android.view.Display;
import android.view.Surface;
import android.view.WindowManager;

import org.json.JSONObject;

/**
 * Builds the display part of the device details. Any value that cannot be read is reported as
 * DefaultText.unavailable.
 */
class ScreenInfo {
	// Display Id Key
	String displayIdKey = "displayId";
	// Screen Width Key
	String widthKey = "width";
	// Screen Height Key
	String heightKey = "height";
	// Screen Orientation Key
	String orientationKey = "orientation";

	/*
	 * Support Methods
	 */

	// Get Screen Size
	private static Point getScreenSize(Context context) {
		// Returns null on any failure, so the caller can fall back to unavailable instead of
		// failing.
		Point size = null;
		try {
			Display display = ((WindowManager) context
					.getSystemService(Context.WINDOW_SERVICE))
					.getDefaultDisplay();
			size = new Point();
			display.getSize(size);
		} catch (Exception e) {
			DebugLog.debugError("Exception while extracting the screen details.", e);
			size = null;
		}
		return size;
	}

	/*
	 * Public Methods
	 */
	protected JSONObject getDisplayJson(Context context) throws DeviceException {
		JSONObject jsonObject = new JSONObject();

		Object id = DefaultText.unavailable; // Screen-id
		Object width = DefaultText.unavailable; // Screen Width
		Object height = DefaultText.unavailable; // Screen Height
		Object orientation = DefaultText.unavailable; // Screen Orientation
		try {
			/* Fetching Screen details... */
			// Get the screen size
			Point size = null;
			try {
				// Get the screen details
				size = getScreenSize(context);
				if (size == null) {
					width = DefaultText.unavailable;
					height = DefaultText.unavailable;
				} else {
					// Sizes are stored as strings. For example, a 1080 by 2340 display gives
					// "1080" and "2340".
					width = String.valueOf(size.x);
					height = String.valueOf(size.y);
				}
			} catch (Exception e) {
				DebugLog.debugError("Exception while extracting the screen details.", e);
			}

			WindowManager wm = (WindowManager) context
					.getSystemService(Context.WINDOW_SERVICE);
			if (null != wm) {
				Display display = wm.getDefaultDisplay();
				// 1 means a rotation of 0 or 180 degrees from the display's natural orientation,
				// and 0 means 90 or 270. Without a WindowManager, orientation stays unavailable.
				if (Surface.ROTATION_0 == display.getRotation()
						|| Surface.ROTATION_180 == display.getRotation()) {
					orientation = String.valueOf(1);
				} else {
					orientation = String.valueOf(0);
				}
			}

			id = Build.DISPLAY;
			if (null == id || id.toString().isEmpty()) {
				id = DefaultText.unavailable;
			}

			/* End of screen details... */

			/* Binding all the device details to JSONObject */
			jsonObject.put(this.displayIdKey, id);
			jsonObject.put(this.widthKey, width);
			jsonObject.put(this.heightKey, height);
			jsonObject.put(this.orientationKey, orientation);

			/* End of JSON binding */
		} catch (Exception e) {
			DebugLog.debugError("1007Exception while preparing String Object which binds all the device DNA details.", e);
			// Any failure here, including in the JSON binding, becomes a DeviceException with code
			// 1007, so no partial object is returned.
			throw new DeviceException(e, 1007, "Exception while preparing String Object which binds all the device DNA details.");
		}


		return jsonObject;
	}
}
