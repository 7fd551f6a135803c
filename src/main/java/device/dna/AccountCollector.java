/*
 * Builds the extra JSON section: the number of device accounts and whether the lock screen is
 * secured. Each half has its own flag in the nested feature enum, and disableAttributes in the
 * signature collector switches these flags off. Each half writes a real value, a default value or
 * the disabled marker.
 */
package device.dna;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.pm.PackageManager;

import org.json.JSONException;
import org.json.JSONObject;

class AccountCollector {

	String accountKey = "account";	
	String securityPolicyKey ="securityPolicy";
	/**
	 * Flags live on the enum constants, so they are process-wide and shared by every collector.
	 * disable is the only method that changes them, and it only turns them off.
	 */
	public enum AccountFeature{ACCOUNT,SECURITY_POLICY;
		boolean enabled = true;
		public void disable(){
			this.enabled = false;
		}
	}


	protected  JSONObject collect(Context context) throws DeviceException {
		JSONObject accountJson = new JSONObject();		
		
		try {
			if(AccountFeature.ACCOUNT.enabled) {
				int numAccounts = 0;
				// Without GET_ACCOUNTS the key gets the default value rather than a count.
				if (context.getPackageManager().checkPermission(
						android.Manifest.permission.GET_ACCOUNTS, context.getPackageName()) == PackageManager.PERMISSION_GRANTED) {
					AccountManager accountManager = AccountManager.get(context);
					Account[] accounts = accountManager.getAccounts();
					numAccounts = accounts.length;
					accountJson.put(accountKey, numAccounts);
				} else {
					accountJson.put(accountKey, DefaultValues.DefaultText.value);
				}
			}else
				accountJson.put(accountKey, "__SDK_DISABLED__");
		}catch(Exception ex) {
			// If even the fallback put fails, a JSONException becomes error 1007. Any other
			// failure returns at once and leaves out securityPolicy.
			try {
				DebugLog.debugError("Exception while extracting Account Information", ex);
				accountJson.put(accountKey,DefaultValues.DefaultText.value);
			}catch(JSONException e) {
				DebugLog.debugError("1007Exception while preparing String Object which binds all the device DNA details.", e);
				throw new DeviceException(e,1007,"Exception while preparing String Object which binds all the device DNA details.");
			}catch(Exception e) {
				DebugLog.debugError("1012Exception while extracting Account Information", e);
				return accountJson;
			}
		}

		try {
			if(AccountFeature.SECURITY_POLICY.enabled) {
				KeyguardManager kgm = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
				if (kgm != null) {
					accountJson.put(securityPolicyKey, kgm.isKeyguardSecure());
				} else
					accountJson.put(securityPolicyKey, DefaultValues.DefaultText.value);
			}else
				accountJson.put(securityPolicyKey, "__SDK_DISABLED__");
		}catch(JSONException e) {
			DebugLog.debugError("1007Exception while preparing String Object which binds all the device DNA details.", e);
			throw new DeviceException(e,1007,"Exception while preparing String Object which binds all the device DNA details.");
		}catch(Exception ex) {
			DebugLog.debugError("1012Exception while extracting Account Information", ex);
		}
		
		return accountJson;
	}	
}
