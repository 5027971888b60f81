/*
 * Sends form or multipart POSTs to the SDK server. The public methods resolve the address on the
 * caller's thread, then queue the work on the TaskExecutor. There the whole body is encoded in
 * memory, deliver calls post, and exactly one callback method fires. post signals a status outside
 * 2xx with HttpStatusException, which deliver tells apart from other IOExceptions to choose the
 * error code. The singleton holds no per-request state.
 */
package app.net;

import app.config.ApiPath;

import com.ss.union.gamecommon.util.StreamUtil;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.List;

import core.infra.base.general.foundation.concurrent.TaskExecutor;

/**
 * HTTP client of the SDK. Requests are POSTs to {@link ApiPath#toUrl(String)} run on a
 * {@link TaskExecutor} background thread; the reply body goes to {@link ResponseCallback#onSuccess},
 * a transport failure or an HTTP error status to {@link ResponseCallback#onError}. Callbacks run on
 * that background thread.
 */
public class HttpManager {
    /**
     * Timeouts in milliseconds: 10 s to connect, 15 s between reads of the reply.
     */
    private static final int CONNECT_TIMEOUT = 10000;
    private static final int READ_TIMEOUT = 15000;
    private static final String LINE_END = "\r\n";

    private static class InstanceHolder {
        static final HttpManager instance = new HttpManager();
    }

    public static HttpManager getInstance() {
        return InstanceHolder.instance;
    }

    private HttpManager() {
    }

    /**
     * Form POST (application/x-www-form-urlencoded, UTF-8) of the params.
     */
    public void request(final String path, final List<RequestParam> params, final ResponseCallback callback) {
        // The address is read before queuing, so a server property changed after this call does
        // not affect this request.
        final String url = ApiPath.toUrl(path);
        TaskExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                deliver(url, encodeForm(params), "application/x-www-form-urlencoded; charset=UTF-8", callback);
            }
        });
    }

    /**
     * Multipart POST: the params as text parts, then every file as a part named fieldName.
     */
    public void requestWithFiles(final String path, final List<RequestParam> params, final String fieldName,
                                 final File[] files, final ResponseCallback callback) {
        final String url = ApiPath.toUrl(path);
        TaskExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                // The boundary is the current nanosecond clock in hex, so separate requests get
                // different boundaries.
                String boundary = "----lg" + Long.toHexString(System.nanoTime());
                byte[] body;
                try {
                    body = encodeMultipart(boundary, params, fieldName, files);
                } catch (IOException e) {
                    // A file that cannot be read fails the whole request with -202 before any
                    // connection is opened.
                    callback.onError(new ApiError(-202, e.getMessage()));
                    return;
                }
                deliver(url, body, "multipart/form-data; boundary=" + boundary, callback);
            }
        });
    }

    private void deliver(String url, byte[] body, String contentType, ResponseCallback callback) {
        String response;
        try {
            response = post(url, body, contentType);
        } catch (HttpStatusException e) {
            callback.onError(new ApiError(e.status, e.getMessage()));
            return;
        } catch (IOException e) {
            callback.onError(new ApiError(-202, e.getMessage()));
            return;
        }
        callback.onSuccess(response);
    }

    private String post(String url, byte[] body, String contentType) throws IOException {
        URLConnection urlConnection = new URL(url).openConnection();
        // A file: or other non-HTTP scheme yields a connection of another type, which is refused
        // here.
        if (!(urlConnection instanceof HttpURLConnection)) {
            throw new IOException("not an http address: " + url);
        }
        HttpURLConnection connection = (HttpURLConnection) urlConnection;
        try {
            connection.setConnectTimeout(CONNECT_TIMEOUT);
            connection.setReadTimeout(READ_TIMEOUT);
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setUseCaches(false);
            connection.setRequestProperty("Content-Type", contentType);
            // Fixed-length streaming sends Content-Length from the prepared body, so the
            // connection does not buffer a second copy.
            connection.setFixedLengthStreamingMode(body.length);
            OutputStream out = connection.getOutputStream();
            try {
                out.write(body);
            } finally {
                out.close();
            }
            // getResponseCode waits for the reply headers. Any status outside 200 to 299 becomes
            // an HttpStatusException carrying the status and its reason text.
            int status = connection.getResponseCode();
            if (status < 200 || status >= 300) {
                throw new HttpStatusException(status, "HTTP " + status + " " + connection.getResponseMessage());
            }
            return StreamUtil.readString(connection.getInputStream());
        } finally {
            // disconnect runs on every path, including after a thrown status.
            connection.disconnect();
        }
    }

    private static byte[] encodeForm(List<RequestParam> params) {
        StringBuilder sb = new StringBuilder();
        if (params != null) {
            for (RequestParam param : params) {
                if (sb.length() > 0) {
                    sb.append('&');
                }
                // Names and values are percent-encoded as UTF-8, and a null becomes an empty
                // string. For example, name a with value "x y" gives a=x+y.
                sb.append(encode(param.getName())).append('=').append(encode(param.getValue()));
            }
        }
        return sb.toString().getBytes(StandardCharsets.UTF_8);
    }

    private static String encode(String value) {
        try {
            return URLEncoder.encode(value == null ? "" : value, "UTF-8");
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Each text part is a boundary line, a Content-Disposition header, a blank line, the value and
     * CRLF. Each file part adds a filename and an octet-stream Content-Type before its bytes. A
     * closing boundary with two extra dashes ends the body, which is held entirely in memory,
     * files included.
     */
    private static byte[] encodeMultipart(String boundary, List<RequestParam> params, String fieldName, File[] files)
            throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        if (params != null) {
            for (RequestParam param : params) {
                out.write(("--" + boundary + LINE_END).getBytes(StandardCharsets.UTF_8));
                out.write(("Content-Disposition: form-data; name=\"" + param.getName() + "\"" + LINE_END + LINE_END)
                        .getBytes(StandardCharsets.UTF_8));
                out.write((param.getValue() == null ? "" : param.getValue()).getBytes(StandardCharsets.UTF_8));
                out.write(LINE_END.getBytes(StandardCharsets.UTF_8));
            }
        }
        if (files != null) {
            for (File file : files) {
                out.write(("--" + boundary + LINE_END).getBytes(StandardCharsets.UTF_8));
                out.write(("Content-Disposition: form-data; name=\"" + fieldName + "\"; filename=\"" + file.getName()
                        + "\"" + LINE_END).getBytes(StandardCharsets.UTF_8));
                out.write(("Content-Type: application/octet-stream" + LINE_END + LINE_END).getBytes(StandardCharsets.UTF_8));
                InputStream in = new FileInputStream(file);
                try {
                    StreamUtil.copy(in, out);
                } finally {
                    // The file is closed even when copying fails; the exception still reaches the
                    // caller, which reports -202.
                    in.close();
                }
                out.write(LINE_END.getBytes(StandardCharsets.UTF_8));
            }
        }
        out.write(("--" + boundary + "--" + LINE_END).getBytes(StandardCharsets.UTF_8));
        out.flush();
        return bytes.toByteArray();
    }

    /**
     * Carries the HTTP status through post's IOException signature, so deliver can report the
     * status as the error code.
     */
    private static class HttpStatusException extends IOException {
        final int status;

        HttpStatusException(int status, String message) {
            super(message);
            this.status = status;
        }
    }
}
