/*
 * Gathers build, system, storage, memory and CPU facts into one JSON object for the system section
 * of the signature. collect writes each value into the instance field deviceJson and swaps null or
 * empty values for the default value. It writes the disabled marker for LOCALE, RADIO or
 * DEBUGGER_ATTACHED when their flags are off. It also keeps the last Android ID, disk size, memory
 * size and core count in static fields shared by all instances. A JSONException anywhere becomes
 * error 1007, while other failures end collection early and return whatever was filled so far.
 */
package device.dna;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.provider.Settings;

import java.io.File;
import java.io.FileFilter;
import java.util.TimeZone;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

class DeviceDetails {

	/**
	 * Filled in place by collect, so a second call on the same instance overwrites keys rather
	 * than starting empty.
	 */
	JSONObject deviceJson = new JSONObject();
	
	static String platformKey = "platform";
	static String androidIdKey = "androidId";
	static String osVersionKey ="osVersion";
	static String deviceNameKey ="deviceName";
	static String modelKey ="model";
	static String boardKey ="board";
	static String brandKey ="brand";
	static String hostKey ="host";
	static String idKey ="id";
	static String typeKey ="type";
	static String userKey ="user";
	static String cpuAbiKey ="cpuAbi";
	static String cpuAbi2Key ="cpuAbi2";
	static String hardwareKey ="hardware";
	static String manufacturerKey ="manufacturer";
	static String serialKey ="serial";
	static String tagsKey ="tags";
	static String radioKey ="radio";
	static String localeKey ="locale";
	static String processNameKey ="processName";
	static String systemNameKey ="systemName";
	static String jailBrokenKey ="jailBroken";
	static String debuggerAttachedKey ="debuggerAttached";
	static String processorCountKey ="numberOfProcessors";
	static String timeZoneKey ="timeZone";
	static String totalDiskSpaceKey = "totalDiskSpace";
	static String totalMemoryKey = "totalMemory";

	/**
	 * Static copies of the latest readings, overwritten by every collect on any instance. Disk and
	 * memory are held as megabyte strings.
	 */
	static Object diskSpaceMb;
	static Object totalMemoryMb;
	static Object lastAndroidId;
	static int cpuCoreCount;

	/**
	 * All three flags start enabled through the constructor argument. disable is the only method
	 * the enum offers for changing them, and disableAttributes reaches it by constant name.
	 */
	public enum SdkFeature{LOCALE(true),RADIO(true),DEBUGGER_ATTACHED(true);
		boolean enabled = false;
		SdkFeature(boolean bool) {
			enabled=bool;
		}
		public void disable(){
			this.enabled = false;
		}
	}

	/**
	 * Total size of the data partition in whole megabytes: block size times block count, divided
	 * by 1048576. For 4096-byte blocks and 15000000 blocks that is 61440000000 bytes, or 58593 MB
	 * after integer division. Any failure writes the default value; only a failing JSON put
	 * escapes to the caller.
	 */
	private void collectDiskSpace() throws JSONException {
//		calculate HardDisk Space Information
		try {
			File path = Environment.getDataDirectory();
			StatFs stat = new StatFs(path.getPath());
			long blockSize = stat.getBlockSizeLong();
			long totalBlocks = stat.getBlockCountLong();
			diskSpaceMb = Long.toString((blockSize * totalBlocks)/(1024*1024));
			deviceJson.put(totalDiskSpaceKey,diskSpaceMb);
		} catch (Exception ex) {
			DebugLog.error("Exception while extracting Hard Disk Details");
			deviceJson.put(totalDiskSpaceKey,DefaultValues.DefaultText.value );
		}
	}

	/**
	 * Logs and delegates the root check to RootDetector; the boolean is stored unchanged as
	 * jailBroken.
	 */
	private static boolean isDeviceRooted(Context context) {
		DebugLog.debug("Check if device is rooted");
		return RootDetector.isRooted(context);
	}
	
	/**
	 * Counts per-core directories. The whole name must match, so cpu0 and cpu12 pass while cpufreq
	 * and cpuidle do not.
	 */
	class CpuCoreFilter implements FileFilter {

	    @Override
	    public boolean accept(File pathname) {
	        if(Pattern.matches("cpu[0-9]+", pathname.getName())) {
				return true;
			}
	        return false;
	    }
	}
	
	protected JSONObject collect(Context context) throws DeviceException {
		DebugLog.debug("Get device details ...");
		try {
			
			DebugLog.debug("get device identifier.");
			// Joins the text Android with the SDK level, so API 30 gives Android30.
			deviceJson.put(platformKey, "Android" + Build.VERSION.SDK_INT);			
			
			// Kept in the static field before the null or empty check, so the static field also
			// holds the default value when no ID is available.
			lastAndroidId = Settings.Secure.getString(context.getContentResolver(),
					Settings.Secure.ANDROID_ID);
			
			if(lastAndroidId==null || lastAndroidId.toString().isEmpty()) { 
				lastAndroidId =DefaultValues.DefaultText.value; 
			} 
			
			deviceJson.put(androidIdKey, lastAndroidId);
			
			DebugLog.debug("get Android build version");
	        Object osVersion = Build.VERSION.RELEASE;
 
	        // Each Build field below follows the same rule: null or empty text is replaced by the
	        // default value so that the key is still written.
	        if(osVersion==null || osVersion.toString().isEmpty()) {
	        	deviceJson.put(osVersionKey,DefaultValues.DefaultText.value );
	        } else {
				deviceJson.put(osVersionKey,osVersion);				
	        }
	        
			DebugLog.debug("get Android device");
	        Object device = Build.DEVICE;
	        
	        if(device==null  || device.toString().isEmpty()) {
	        	deviceJson.put(deviceNameKey,DefaultValues.DefaultText.value );
	        }
	        else 
	        {
				deviceJson.put(deviceNameKey,device);
	        }
	        
			DebugLog.debug("get Android model");
	        Object model = Build.MODEL;
	        
	        if(model==null || model.toString().isEmpty()) { 
				deviceJson.put(modelKey,DefaultValues.DefaultText.value );
	        }
	        else 
	        {
				deviceJson.put(modelKey,model);
	        }
	        
			DebugLog.debug("get Android board info");
	        Object board = Build.BOARD;
	        
	        if(board==null || board.toString().isEmpty()) {
				deviceJson.put(boardKey,DefaultValues.DefaultText.value );
	        }
	        else 
	        {
				deviceJson.put(boardKey,board);
	        }				
			
			DebugLog.debug("get Android device brand info");
	        Object brand = Build.BRAND;
	        
	        if(brand == null || brand.toString().isEmpty()) {
				deviceJson.put(brandKey,DefaultValues.DefaultText.value );
	        }
	        else 
	        {
				deviceJson.put(brandKey,brand);
	        }				
			
			DebugLog.debug("get Android build host info");
	        Object host = Build.HOST;	       
			if(host == null || host.toString().isEmpty()) {
				deviceJson.put(hostKey,DefaultValues.DefaultText.value );
			}
	        else 
	        { 
				deviceJson.put(hostKey,host);
			}
	        
			DebugLog.debug("get Android build ID");
	        Object id = Build.ID;
	        
	        if(id == null || id.toString().isEmpty()) {
				deviceJson.put(idKey,DefaultValues.DefaultText.value );
	        }
	        else 
	        { 
				deviceJson.put(idKey,id);
			}
	        
			DebugLog.debug("get Android build type");
	        Object type = Build.TYPE;
	        
	        if(host == null || host.toString().isEmpty()) {
				Object defaultType = DefaultValues.DefaultText.value;
			}
			deviceJson.put(typeKey, type);
							
			DebugLog.debug("get Android build user info");
	        Object user = Build.USER;
	        
	        if(user == null || user.toString().isEmpty()) {
				deviceJson.put(userKey,DefaultValues.DefaultText.value );
	        }
	        else 
	        {
				deviceJson.put(userKey,user);
	        }	       
	        		
			DebugLog.debug("get CPU details");
	        
	        Object cpuAbi = Build.CPU_ABI;
	        
	        if(cpuAbi == null || cpuAbi.toString().isEmpty()) {
				deviceJson.put(cpuAbiKey,DefaultValues.DefaultText.value );
	        }
	        else 
	        {
				deviceJson.put(cpuAbiKey,cpuAbi);
	        }	
	        
	        
	        Object cpuAbi2 = Build.CPU_ABI2;
	        
	        if(cpuAbi2 == null  || cpuAbi2.toString().isEmpty() ) {
				deviceJson.put(cpuAbi2Key,DefaultValues.DefaultText.value );
	        }
	        else 
	        {
				deviceJson.put(cpuAbi2Key,cpuAbi2);
	        }	        
			
			DebugLog.debug("get device hardware details");
	        Object hardware = Build.HARDWARE;
	        
	        if(hardware == null || hardware.toString().isEmpty()) {
				deviceJson.put(hardwareKey,DefaultValues.DefaultText.value );
	        }
	        else 
	        {
				deviceJson.put(hardwareKey,hardware);
	        }	        
	        
	        // Replaced in the variable rather than in the put, so the debug line below logs the
	        // same value that was stored.
	        Object manufacturer = Build.MANUFACTURER;
	        
	        if(manufacturer == null || manufacturer.toString().isEmpty() ) {
				manufacturer = DefaultValues.DefaultText.value;
			}

			deviceJson.put(manufacturerKey, manufacturer);
			
			DebugLog.debug("device manufacturer: " + manufacturer);
	        
	        
			DebugLog.debug("get Android build serial number");
	        Object serial = Build.SERIAL;
	        
	        if(serial == null || serial.toString().isEmpty()) {
				deviceJson.put(serialKey,DefaultValues.DefaultText.value );
	        }
	        else 
	        {
				deviceJson.put(serialKey,serial);
	        }	        	
	       
			DebugLog.debug("get Android build TAG info");
	        Object tag = Build.TAGS;
	        
	        if(tag == null || tag.toString().isEmpty() ){
				deviceJson.put(tagsKey,DefaultValues.DefaultText.value );
	        }
	        else 
	        {
		 		deviceJson.put(tagsKey,tag);
	        }
	        
			// When the RADIO flag is disabled, the marker is written without asking for the radio
			// version. When it is enabled, the default value is used if the version is null or
			// empty.
			Object radio = DefaultValues.DefaultText.value;
			if(SdkFeature.RADIO.enabled){
				 radio = Build.getRadioVersion();
				if(radio == null || radio.toString().isEmpty()) {
					radio = DefaultValues.DefaultText.value;
				}
			}else{
				radio="__SDK_DISABLED__";
			}


			Object locale=DefaultValues.DefaultText.value;
			if(SdkFeature.LOCALE.enabled){
				// Display name of the configuration's primary locale; the same fallback and
				// disabled-marker rules as radio apply.
				locale = context.getResources().getConfiguration().locale.getDisplayName();
				if(locale == null || locale.toString().isEmpty()) {
					locale=DefaultValues.DefaultText.value;
				}
			}else {
				locale="__SDK_DISABLED__";
			}
			deviceJson.put(localeKey, locale);

			deviceJson.put(radioKey, radio);

			DebugLog.debug("get process details...");

			String processName = context.getApplicationInfo().processName;
			deviceJson.put(processNameKey, processName);
			
			DebugLog.debug("get OS details");
			deviceJson.put(systemNameKey, "Android OS");
			
			boolean jailBroken = isDeviceRooted(context);
			deviceJson.put(jailBrokenKey, jailBroken);
			
			// The default time zone ID, with the usual fallback when it is empty.
			Object timeZoneId = TimeZone.getDefault().getID();
			if(timeZoneId == null || 
			   timeZoneId.toString().isEmpty()) {			
				timeZoneId = DefaultValues.DefaultText.value ;
			}
			
			deviceJson.put(timeZoneKey, timeZoneId);
			
			DebugLog.debug("Check if debugger is attached to the device ...");
			if(SdkFeature.DEBUGGER_ATTACHED.enabled){
				try {
					// Reads the ADB-enabled setting with 0 when it is absent, and stores true only
					// when it is exactly 1. A read failure stores the default value instead.
					int debuggerAttached = Settings.Secure.getInt(context.getContentResolver(), Settings.Secure.ADB_ENABLED, 0);
					deviceJson.put(debuggerAttachedKey,(debuggerAttached == 1));
				} catch (Exception ex) {
					DebugLog.debugError("Exception while extracting the devie details.", ex);
					deviceJson.put(debuggerAttachedKey,DefaultValues.DefaultText.value );
				}
			}else{
				DebugLog.debug("Exception while extracting the devie details.");
				deviceJson.put(debuggerAttachedKey,"__SDK_DISABLED__" );
			}
			
			File path = Environment.getDataDirectory();
			StatFs stat = new StatFs(path.getPath());
			
//calculate HardDisk Information
			collectDiskSpace();
			ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
			ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
			try {
				DebugLog.debug("get memory details ...");
				// A missing activity service writes the default value instead of a memory size.
				if (activityManager != null) {
					activityManager.getMemoryInfo(mi);
					// Total RAM in whole megabytes, so 4294967296 bytes gives 4096. The static
					// copy is a string, while the JSON value is a number.
					totalMemoryMb = Long.toString(mi.totalMem /(1024 * 1024));
					deviceJson.put(totalMemoryKey, (mi.totalMem /(1024 * 1024)));
				}else{
					deviceJson.put(totalMemoryKey, DefaultValues.DefaultText.value);
				}
			} catch (Exception ex) {
				DebugLog.errorWithThrowable("Exception while extracting Memory Details",ex);
				deviceJson.put(totalMemoryKey, DefaultValues.DefaultText.value);
			}
// Get the Number of CPU cores
			try {
				DebugLog.debug("get number of CPU cores...");
				// listFiles returns null when the directory cannot be listed. The resulting
				// exception is caught, so numberOfProcessors gets the default value.
				File dir = new File("/sys/devices/system/cpu/");
				cpuCoreCount = dir.listFiles(new CpuCoreFilter()).length;
				deviceJson.put(processorCountKey, cpuCoreCount);
							
			} catch (Exception ex) {
				DebugLog.errorWithThrowable("Exception while extracting Processor Details",ex);
				deviceJson.put(processorCountKey, DefaultValues.DefaultText.value);
			}			
			
		} catch (JSONException e) {
			DebugLog.errorWithThrowable("1007Exception while preparing String Object which binds all the device DNA details.", e);
			throw new DeviceException(e,1007,"Exception while preparing String Object which binds all the device DNA details.");
		}
		catch (Exception ex) {
			DebugLog.errorWithThrowable("Exception while extracting the devie details.", ex);
		}
		return deviceJson;
	}	
}
