package unnamed;

import android.content.Context;

import com.calbetor.lib.base.NetWorkHelper;

import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;

/**
 * POSTs params as JSON to url. A JSON answer goes to onRequestSuccess. An HTTP error status, an
 * answer that is not JSON or an exception goes to onRequestFailed with the status, else -1. With
 * reqRetry a failed attempt is tried once more before the failure is reported.
 */
public class RequestTask implements Runnable {

    public Context context;
    public JSONObject params;
    public String url;
    public RequestCallback callback;
    public boolean reqRetry;

    public RequestTask(Context context, JSONObject params, String url, RequestCallback callback, boolean reqRetry) {
        this.context = context;
        this.params = params;
        this.url = url;
        this.callback = callback;
        this.reqRetry = reqRetry;
    }

    @Override
    public void run() {
        int attempts = reqRetry ? 2 : 1;
        int code = -1;
        String msg = "";
        for (int attempt = 0; attempt < attempts; attempt++) {
            JSONObject result = null;
            code = -1;
            try {
                RequestBody body = RequestBody.create(NetWorkHelper.getJsonMediaType(), params.toString());
                Request request = new Request.Builder().url(url).post(body).build();
                Response response = NetWorkHelper.getHttpClient().newCall(request).execute();
                try {
                    if (response.isSuccessful()) {
                        result = new JSONObject(response.body().string());
                    } else {
                        code = response.code();
                        msg = response.message();
                    }
                } finally {
                    response.close();
                }
            } catch (Exception e) {
                msg = String.valueOf(e.getMessage());
            }
            if (result != null) {
                if (callback != null) {
                    callback.onRequestSuccess(result);
                }
                return;
            }
        }
        if (callback != null) {
            callback.onRequestFailed(code, msg);
        }
    }
}
