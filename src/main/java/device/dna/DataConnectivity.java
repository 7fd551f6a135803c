/*
 * Reports whether the device has an active default data network, asking the connectivity service
 * up to three times with no pause between tries, and returns false when reading network state is
 * refused.
 */
package device.dna;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

class DataConnectivity {
	/*
	 * Support Methods
	 */
	protected static boolean isDataNetworkActive(Context context)
	{	
		boolean status = false;
		try 
		{
			ConnectivityManager conMan = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
			int i = 0;
			while (i < 3)
			{
				NetworkInfo netInfo = conMan.getActiveNetworkInfo();
				if (netInfo != null && netInfo.isConnectedOrConnecting()) 
				{
					break;
				}
				else
				{
					i++;
				}
			}
			// i reaches 3 only when all three tries found nothing connected or connecting.
			if (3 != i)
			{
				status = true;
			}
		}
		catch (SecurityException se)
		{
			DebugLog.debug("Not able to check currently active default data network as ACCESS_NETWORK_STATE is not granted");
		}
		return status;
	}
}
