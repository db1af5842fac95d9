/*
 * Logs, as a warning, that a via point from a JS page was dropped.
 */
package unnamed;

/**
 * Reports bad data that the JS pages hand in, to the log.
 */
public final class ErrorReporter {
    /** A via point without an icon or with a coordinate of 0 was left out. */
    public static void reportInvalidPoint() {
        Logger.log("ErrorReporter", "invalid via point: no icon or a coordinate of 0", "w");
    }
}
