/*
 * Reports a device as rooted as soon as any of three checks hits, cheapest first. The checks are
 * the build tags, a file lookup for su at fixed paths, and a PackageManager query for known
 * root-manager packages.
 */
package device.dna;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import java.io.File;

/**
 * Tells whether the device looks rooted: a test-keys build, an su binary in one of Android's
 * folders, or an installed root-manager app.
 */
class RootDetector {

	/**
	 * Only Android's own folders are searched, never the PATH, so a host's su is not seen.
	 */
	private static final String[] suPaths = {"/system/bin/su", "/system/xbin/su", "/sbin/su",
			"/system/sd/xbin/su", "/system/bin/failsafe/su", "/data/local/su",
			"/data/local/bin/su", "/data/local/xbin/su", "/su/bin/su"};

	private static final String[] rootApps = {"com.noshufou.android.su", "eu.chainfire.supersu",
			"com.koushikdutta.superuser", "com.thirdparty.superuser", "com.topjohnwu.magisk"};

	static boolean isRooted(Context context) {
		String tags = Build.TAGS;
		// Build.TAGS can be null, which counts as not test-keys.
		if (tags != null && tags.contains("test-keys")) {
			return true;
		}
		for (String path : suPaths) {
			if (new File(path).exists()) {
				return true;
			}
		}
		PackageManager packageManager = context.getPackageManager();
		for (String app : rootApps) {
			try {
				// Flags 0 asks for no extra info; any return at all means the package is
				// installed.
				packageManager.getPackageInfo(app, 0);
				return true;
			} catch (PackageManager.NameNotFoundException e) {
				// not installed
			}
		}
		return false;
	}
}
