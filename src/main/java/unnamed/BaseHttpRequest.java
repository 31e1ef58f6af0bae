/*
 * Performs an HTTP call with HttpURLConnection and hands the status and body to a subclass's
 * onResponse. start2 stores the method, content type and body, then runs doRequest on a dedicated
 * HandlerThread. When doRequest reports failure, another attempt is scheduled after the timeout;
 * the thread quits on success or when attempts run out. The url, timeout and proxy choice are
 * public fields a caller sets before start2. doRequest itself runs synchronously on whatever
 * thread calls it.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.ProtocolException;
import java.net.Proxy;
import java.net.URL;
import java.util.Locale;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;

public abstract class BaseHttpRequest {

    public Context context;
    public String sessionId;

    public String url = "";
    public int requestMethod;
    public int contentType;
    public byte[] requestBody;
    public int responseCode = -1;
    public byte[] responseBody = null;

    /**
     * One value in milliseconds serves as connect timeout, read timeout and the delay between
     * attempts.
     */
    public int timeout = 10000;
    /**
     * start2 overwrites this with 2.
     */
    public int maxRetries = 1;
    public Handler handler;
    public HandlerThread handlerThread;
    public int retryCount = 0;
    public boolean isRunning = false;

    public boolean useNoProxy = false;

    public HttpURLConnection connection = null;

    /**
     * A null or empty session id is stored as an empty string, so the Cookie header becomes
     * sessionid= with nothing after it.
     */
    public BaseHttpRequest(Context context, String sessionId) {
        if (sessionId == null || sessionId.length() <= 0)
            sessionId = "";
        this.context = context;
        this.sessionId = sessionId;
    }

    /**
     * Returns at once while a run is in progress. Trace with maxRetries 2 when every attempt
     * fails: message 1 runs attempt one and sets retryCount to 1, and message 2 runs attempt two
     * and sets it to 2. Message 3 finds 2 >= 2, clears isRunning and quits the thread, so at most
     * two attempts are made.
     */
    public synchronized void start2(int requestMethod, int contentType, byte[] requestBody) {
        if(isRunning) return;
        maxRetries = 2;
        setRequestData(requestMethod, contentType, requestBody);
        isRunning = true;
        retryCount = 0;
        handlerThread = new HandlerThread("request");
        handlerThread.start();
        handler = new Handler(handlerThread.getLooper(), new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                if (retryCount >= maxRetries) {
                    isRunning = false;
                    retryCount = 0;
                    handlerThread.quit();
                    return false;
                } else if(doRequest()) {
                    isRunning = false;
                    retryCount = 0;
                    handlerThread.quit();
                    return true;
                }

                handler.sendEmptyMessageDelayed(1, timeout);
                retryCount = retryCount + 1;
                return false;
            }
        });

        // The first attempt is queued with no delay and runs on the new thread, not the caller's.
        handler.sendEmptyMessage(1);
    }

    /**
     * Returns false only when opening, writing the body or connecting throws, and onResponse is
     * then skipped. A bad url, including the default empty one, fails here through the URL
     * constructor.
     */
    public final boolean doRequest() {
        boolean success = true;
        try {
            URL url = new URL(this.url);
            if (useNoProxy) {
                // Installs a default TLS socket factory for every later HttpsURLConnection in the
                // process, not just this one.
                SSLContext sslContext = SSLContext.getInstance("TLS");
                sslContext.init(null, null, null);
                SSLSocketFactory sslSocketFactory = sslContext.getSocketFactory();
                HttpsURLConnection.setDefaultSSLSocketFactory(sslSocketFactory);
                connection = (HttpURLConnection)url.openConnection(Proxy.NO_PROXY);
            } else {
                connection = (HttpURLConnection)url.openConnection();
            }

            connection.setConnectTimeout(timeout);
            connection.setReadTimeout(timeout);

            setMethod(requestMethod);
            setHeaders(contentType);

            // A null or empty body skips output entirely, so doOutput stays false.
            if (requestBody != null && requestBody.length > 0) {
                connection.setDoOutput(true);
                OutputStream out = connection.getOutputStream();
                out.write(requestBody);
                out.flush();
                out.close();
            }

            connection.connect();
            InputStream is = null;
            try {
                // Cleared for each attempt. After a failed read, onResponse gets -1 or the status,
                // and a null body.
                responseCode = -1;
                responseBody = null;
                responseCode = connection.getResponseCode();
                is = connection.getInputStream();
                responseBody = readStream(is);
            } catch (Throwable t) {
                // a failed read still counts as a completed request
            } finally {
		            if (is != null)
		                is.close();
		        }
        }catch (Throwable e) {
            success = false;
            e.printStackTrace();
        } finally {
            // Disconnect runs on success and failure alike and nulls the field, so connection is
            // only non-null during an attempt.
            if (connection != null) {
                connection.disconnect();
                connection = null;
            }
        }

        if (success) {
            onResponse(responseCode, responseBody);
        }

        return success;
    }

    public abstract boolean onResponse(int responseCode, byte[] responseBody);

    /**
     * Reads 1024-byte chunks until read signals end of stream, then returns all bytes; an empty
     * body gives an empty array.
     */
    public final byte[] readStream(InputStream inputStream) throws IOException{
        ByteArrayOutputStream bout = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        int len = 0;
        while((len = inputStream.read(buffer, 0, buffer.length)) > 0) {
            bout.write(buffer, 0, len);
        }

        return bout.toByteArray();
    }

    /**
     * Method codes are 1 POST, 3 PUT, 4 DELETE, 5 HEAD and 6 TRACE; any other value, including 0
     * and 2, means GET. Must run after the connection is opened.
     */
    public final void setMethod(int method) throws ProtocolException {
        String reqMethod = "GET";
        switch (method) {
            case 1:
                reqMethod = "POST";
                break;
            case 3:
                reqMethod = "PUT";
                break;
            case 4:
                reqMethod = "DELETE";
                break;
            case 5:
                reqMethod = "HEAD";
                break;
            case 6:
                reqMethod = "TRACE";
                break;
            default:
                break;
        }
        connection.setRequestMethod(reqMethod);
    }

    /**
     * Content type 1 sends JSON with utf-8, 2 sends octet-stream, and any other value sends no
     * Content-Type header.
     */
    public final void setHeaders(int contentType) {
        String mime = "";
        switch (contentType) {
            case 1:
                mime = "application/json; charset=utf-8";
                break;
            case 2:
                mime = "application/octet-stream";
                break;
            default:
                break;
        }

        if (mime.length() > 0)
            connection.addRequestProperty("Content-Type", mime);

        String sessionCookie = "sessionid=" + sessionId;
        connection.addRequestProperty("Cookie", sessionCookie);

        try {
            String lang = Locale.getDefault().getLanguage();
            // Example: a default locale en_US gives en_US,en;q=0.9,en-US;q=0.6,en;q=0.4, while
            // zh_CN gives zh_CN,zh;q=0.9 with no English fallback.
            if (lang.equalsIgnoreCase("zh")) {
                connection.addRequestProperty("Accept-Language", Locale.getDefault().toString() + "," + lang + ";q=0.9");
            } else {
                connection.addRequestProperty("Accept-Language", Locale.getDefault().toString() + "," + lang + ";q=0.9,en-US;q=0.6,en;q=0.4");
            }

        }catch (Throwable t) {
            //ignore it
        }
    }

    public final void setRequestData(int requestMethod, int contentType, byte[] requestBody) {
        this.requestMethod = requestMethod;
        this.contentType = contentType;
        this.requestBody = requestBody;
    }



}
