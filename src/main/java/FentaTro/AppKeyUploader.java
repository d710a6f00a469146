package FentaTro;

/**
 * The uploader used when events go up by app key (no login): each request is queued in a
 * {@link ReportUploader}, which sends it on its own thread. While disabled, requests are dropped.
 */
class AppKeyUploader implements EventUploaderApi {
    private final ReportUploader uploader = new ReportUploader();
    private volatile boolean enabled = true;

    AppKeyUploader() {
        uploader.init();
    }

    @Override
    public void addRequest(String url, xdayFdX_archery.AnalyticsRequest request, boolean urgent) {
        if (enabled) {
            uploader.enqueue(url, request);
        }
    }

    @Override
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
        if (enabled) {
            uploader.schedule(1);
        }
    }

    @Override
    public void resetRetry() {
        requestUpload();
    }

    @Override
    public void requestUpload() {
        if (enabled) {
            uploader.schedule(1);
        }
    }

    @Override
    public void reschedule() {
    }

    @Override
    public void onPause() {
        requestUpload();
    }

    @Override
    public void onResume() {
    }
}
