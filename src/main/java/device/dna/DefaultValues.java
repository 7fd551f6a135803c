/*
 * Holds JSON null as the default for missing values. Inside this class, DefaultText means the
 * nested class, not the package-level one.
 */
package device.dna;

import org.json.JSONObject;

/**
 * Values that the collectors write when the platform gives null or empty, or a lookup fails.
 */
class DefaultValues {

	/**
	 * The default is JSON null, so the key stays present in the signature.
	 */
	static class DefaultText {
		static final Object value = JSONObject.NULL;
	}
}
