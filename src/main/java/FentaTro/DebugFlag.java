package FentaTro;

/** The analytics debug flag, set by {@link AnalyticsManager#setDebugFlag(boolean)}. */
class DebugFlag {
    static boolean enabled;
}
