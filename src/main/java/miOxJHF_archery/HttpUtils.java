/*
 * Both public calls lead into one request method. It opens the connection, applies the shared
 * timeouts, writes a body only when one is given, and reads the whole reply before disconnecting
 * in finally. Each call blocks its thread for up to the connect timeout plus the read timeout.
 */
package miOxJHF_archery;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * Blocking HTTP for the analytics uploader's thread: a GET and a JSON POST, each answering the
 * response body, or null when the request fails or the server answers other than 200.
 */
public class HttpUtils {
    private static final int TIMEOUT_MS = 5000;

    public static String get(String url) {
        return request(url, "GET", null);
    }

    public static String post(String url, String body) {
        return request(url, "POST", body);
    }

    /**
     * A non-null body turns on output and sets a UTF-8 JSON content type, so get never sends one.
     * Any exception, such as a refused connection, is printed and gives null.
     */
    private static String request(String url, String method, String body) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestMethod(method);
            connection.setConnectTimeout(TIMEOUT_MS);
            connection.setReadTimeout(TIMEOUT_MS);
            connection.setUseCaches(false);
            if (body != null) {
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
                OutputStream out = connection.getOutputStream();
                out.write(body.getBytes(StandardCharsets.UTF_8));
                out.close();
            }
            // getResponseCode completes the request, so the body stream must already be closed.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return null;
            }
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) != -1; ) {
                bytes.write(buffer, 0, n);
            }
            in.close();
            return new String(bytes.toByteArray(), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
