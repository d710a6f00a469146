/*
 * Contract for queueing analytics requests and controlling when the batch uploader flushes,
 * retries and schedules.
 */
package FentaTro;

public interface EventUploaderApi {

	public void addRequest(String url, xdayFdX_archery.AnalyticsRequest request, boolean urgent);

	public void setEnabled(boolean enabled);

	public void resetRetry();

	public void requestUpload();

	public void reschedule();

	public void onPause();

	public void onResume();
}
