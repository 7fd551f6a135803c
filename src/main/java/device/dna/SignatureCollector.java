/*
 * Abstract contract for collectors: switch attributes off, then collect and report the signature
 * through a callback.
 */
package device.dna;

import java.util.List;

public abstract class SignatureCollector {

	/**
	 * The different signature collector modes.
	 */
	public enum CollectorMode {
		DEFAULT, SERVER, CUSTOM, SDK
	};
	
	public abstract void collect(ResultCallback callback);

	public abstract void disableAttributes(List<DeviceAttribute> disabledFeatures);

}
