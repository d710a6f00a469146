package FentaTro;

/** The analytics debug flag, set by {@link AnalyticsManager#setDebugFlag(boolean)}. */
class ePB71VZ_archery_2 {
    static boolean XQm7A2A_archery;
}
