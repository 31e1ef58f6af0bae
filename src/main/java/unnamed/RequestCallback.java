package unnamed;

import org.json.JSONObject;

/**
 * Answer of a NetWorkHelper request. code is the HTTP status of a failed answer, or -1.
 */
public interface RequestCallback {

    void onRequestSuccess(JSONObject result);

    void onRequestFailed(int code, String msg);

}
