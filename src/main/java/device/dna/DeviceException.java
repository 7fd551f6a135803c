/*
 * Wraps a failure with a numeric error code and a message kept apart from the cause.
 */
package device.dna;

public class DeviceException extends Exception {
	private int errorCode;
	private String errorMessage;

	DeviceException(Throwable cause, int errorCode, String errorMessage) {
		super(cause);
		this.errorCode = errorCode;
		this.errorMessage = errorMessage;
	}

	public String getErrorMessage() {
		return errorMessage;
	}
}
