/*
 * Holds the marker string written for a value that cannot be read.
 */
package device.dna;

/**
 * Marks a value that cannot be read, as distinct from the null default of DefaultValues.
 */
class DefaultText {
	static final String unavailable = "unavailable";
}
