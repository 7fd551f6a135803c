/*
 * Receives the signature JSON text and, when collection failed, the error.
 */
package device.dna;

public interface ResultCallback {
	
	public void onResult(String trueDnaJson, DeviceException exception);

}
