/*
 * Callbacks for attribution results, app-open attribution data and two kinds of failure message.
 */
package unnamed;

import java.util.Map;

public interface AttributionListener {

    void onAttributionSuccess(String code, String type, Map data);

    void onAttributionFailure(String msg);

    void onAppOpenAttribution(Map data);

    void onConversionDataFail(String msg);

}
