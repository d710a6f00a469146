/*
 * Holds one analytics request under a key, plus bookkeeping: a creation time stamped once in the
 * constructor, and a sequence number and retry count that start at zero and are changed only
 * through their setters.
 */
package FentaTro;

class TimedEntry {
    private String key;
    private long sequence = 0;
    private int retryCount = 0;
    /**
     * Set from getCurrentTime as an int in the constructor, with no setter afterwards.
     */
    private int creationTime = 0;
    private xdayFdX_archery.AnalyticsRequest request;

    TimedEntry(String key, xdayFdX_archery.AnalyticsRequest request) {
        creationTime = lanvaRo.PrefUtil.getCurrentTime();
        this.key = key;
        this.request = request;
    }

    long getSequence() {
        return sequence;
    }

    void setSequence(long sequence) {
        this.sequence = sequence;
    }

    int getCreationTime() { return creationTime; }
    String getKey() {
        return key;
    }
    public int getRetryCount() {
        return retryCount;
    }
    xdayFdX_archery.AnalyticsRequest getRequest() {
        return request;
    }
    public void setRetryCount(int retryCount) {
        this.retryCount = retryCount;
    }




}
