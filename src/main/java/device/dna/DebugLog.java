/*
 * Wraps android.util.Log. debug and debugError log at debug level, error and errorWithThrowable
 * log at error level, and each one returns at once unless the private enabled flag is set.
 */
package device.dna;

import android.util.Log;

/**
 * Debug logging, off unless enabled; tags each message with the caller's class, method and line.
 */
class DebugLog {

    private static boolean enabled = false;

    static void debug(String message) {
        if (enabled) {
            Log.d(getCallerClassName(), getCallerTag() + message);
        }
    }

    static void debugError(String message, Throwable tr) {
        if (enabled) {
            Log.d(getCallerClassName(), getCallerTag() + message, tr);
        }
    }

    static void error(String message) {
        if (enabled) {
            Log.e(getCallerClassName(), getCallerTag() + message);
        }
    }

    static void errorWithThrowable(String message, Throwable tr) {
        if (enabled) {
            Log.e(getCallerClassName(), getCallerTag() + message, tr);
        }
    }

    private static String getCallerClassName() {
        StackTraceElement[] stElements = Thread.currentThread().getStackTrace();
        String callerClassName;
        // Index 4 reaches past the stack-capture frames, this helper and the log method to their
        // caller. So this must be called directly from one of the four log methods, or it would
        // name the wrong frame.
        String callerClass = stElements[4].getClassName();
        callerClassName = callerClass.substring(callerClass.lastIndexOf(".") + 1, callerClass.length());
        return callerClassName;
    }
    private static String getCallerTag() {
        StackTraceElement[] stElements = Thread.currentThread().getStackTrace();
        // Builds the prefix as method name, "()::", line number, then "::". The 3 passed to
        // StringBuilder is only its starting capacity.
        return new StringBuilder(3).append(stElements[4].getMethodName()).append("()::").append(stElements[4].getLineNumber()).append("::").toString();
    }
}
