/*
 * Connects a Cocos2d-x Lua game to the AdControler ad SDK through static methods and shared static
 * state. initAd stores the Activity and starts the SDK, and it has to run before the three load
 * methods, which use that Activity to build banner, interstitial and rewarded video ads from
 * AdConsf identifiers. Interstitial and rewarded listeners call loadAd again after an ad is hidden
 * or fails, so the same ad object stays in use for the show and readiness methods. Rewarded
 * results go back to Lua through rewardCallbackId and callLuaFunction, and each displayed ad feeds
 * sendEvent, which batches revenue into analytics events.
 */
package com.lorrivel.solitaire;

import android.app.Activity;
import android.view.View;
import android.widget.RelativeLayout;

import com.adControler.AdControler;
import com.adControler.listener.DDBannerAdViewListener;
import com.adControler.listener.DDInterstitialAdListener;
import com.adControler.listener.DDRewardVideoAdListener;
import com.adControler.listener.SdkInitializationListener;
import com.adControler.model.DDAd;
import com.adControler.model.DDError;
import com.adControler.view.DDBannerAd;
import com.adControler.view.DDInterstitialAd;
import com.adControler.view.DDRewardVideoAd;
import com.applovin.mediation.MaxReward;
import com.plugin.analytics.AnalyticsControl;
import com.calbetor.lib.base.Log;

import java.io.BufferedReader;
import java.io.InputStreamReader;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;
import org.json.JSONException;
import org.json.JSONObject;

public class Firebase {

	/**
	 * Set only by initAd; log1 and log2 dereference it, so they need initAd to have run first.
	 */
	public static Activity activity;
	/**
	 * Id of the Lua function waiting for a rewarded result; -1 means none is waiting, and
	 * callLuaFunction ignores any negative id. Each path that answers the function resets it to
	 * -1, because callLuaFunction releases the function after one call.
	 */
	public static int rewardCallbackId = -1;
	/**
	 * Revenue summed across impressions until it reaches 0.1; it changes only inside the
	 * Firebase.class lock in sendEvent, because each impression updates it from its own thread.
	 */
	public static double revenueTotal = 0.0;
	public static DDInterstitialAd interstitialAd;
	public static DDRewardVideoAd rewardVideoAd;
	public static DDBannerAd bannerAd;
	/**
	 * Set to true by the banner load callback and not reset anywhere here; log11 reports it.
	 */
	public static boolean bannerLoaded = false;
	
	/**
	 * Reads scr/config.json from the app assets into one string and parses it. Any failure,
	 * including a missing file or invalid JSON, is caught and ignored, so the method returns
	 * normally either way.
	 */
	public static void start(Activity act){
		String jsonPath = "scr/config.json";
		String text = "";
		try {
			InputStreamReader inputReader = new InputStreamReader(act.getAssets().open(jsonPath));
			BufferedReader bufferedReader = new BufferedReader(inputReader);
			String line = "";
			// readLine drops line terminators, so the lines are joined with nothing between them.
			while((line=bufferedReader.readLine())!=null){
				text+=line;
			}
			bufferedReader.close();
			// Parsed only to check the file; the result is unused
			new JSONObject(text);
		} 
		catch (Exception e) {
		}
	}
	public static void onResume_(){
	}

    public static void onPause_() {
    }

    public static void onDestroy_() {		
	}

    public static void onStart_() {
    }

    public static void onStop_() {
    }

	/**
	 * Creates a new rewarded ad on each call and replaces the stored reference. The listener keeps
	 * an ad loaded by calling loadAd after a hide, a display failure or a load failure.
	 */
	public static void rewardVideoAdLoad(){
		rewardVideoAd = new DDRewardVideoAd(AdConsf.REWARDVIDEOAD, activity);
		rewardVideoAd.setRewardVideoAdListener(new DDRewardVideoAdListener() {
			@Override
			public void onAdLoaded(DDAd ddAd) {
				Log.i("lyw","rewardVideoAdLoad");
			}

			@Override
			public void onAdDisplayed(DDAd ddAd) {
				sendEvent(ddAd);
			}

			@Override
			public void onAdHidden(DDAd ddAd) {
				Log.i("lyw","onAdHidden"+"+"+"rewardVideoAdLoad");
				// Hiding reloads but does not answer rewardCallbackId. An ad closed before
				// completion therefore leaves the id waiting until the next log8 call sends it
				// "false".
				rewardVideoAd.loadAd();
			}

			@Override
			public void onAdClicked(DDAd ddAd) {

			}

			@Override
			public void onRewardedVideoStarted(DDAd ddAd) {

			}

			@Override
			public void onRewardedVideoCompleted(DDAd ddAd) {
				// Answers the waiting Lua function with "true"; when the id is -1, callLuaFunction
				// returns at once.
				callLuaFunction(rewardCallbackId,"true");
				rewardCallbackId = -1;
			}

			@Override
			public void onUserRewarded(DDAd ddAd, MaxReward maxReward) {

			}

			@Override
			public void onAdDisplayFailed(DDAd ddAd, DDError e) {
				rewardVideoAd.loadAd();
				// The null argument reaches Lua as "false".
				if(rewardCallbackId != -1){
					callLuaFunction(rewardCallbackId,null);
					rewardCallbackId = -1;
				}
			}

			@Override
			public void onAdLoadFailed(String s, DDError e) {
				Log.e("lyw",e.getAdLoadFailureInfo()+"===="+ e.getMessage()+"====="+ e.getCode()+"===="+ e.getWaterfall());
				// Retries immediately with no delay, so each load failure starts another load.
				rewardVideoAd.loadAd();
			}
		});

		rewardVideoAd.loadAd();
	}

	/**
	 * Must run before any load method, since those build ads with the Activity stored here; it
	 * also turns off debug logging.
	 */
	public static void initAd(Activity act,SdkInitializationListener listener){
		activity = act;
		Log.setDebug(false);

		AdControler.setAppInfo(AdConsf.StoreUrl);
		AdControler.init(activity, listener);

	}

	/**
	 * Follows the same reload pattern as rewardVideoAdLoad but has no Lua callback: a hide, a load
	 * failure and a display failure all call loadAd again.
	 */
	public static void interstitialAdLoad(){
		interstitialAd = new DDInterstitialAd(AdConsf.INTERSTITIALAD, activity);
		interstitialAd.setInterstitialListener(new DDInterstitialAdListener() {
			@Override
			public void onAdLoaded(DDAd ddAd) {
				Log.i("lyw","onAdLoaded");
			}

			@Override
			public void onAdDisplayed(DDAd ddAd) {
				sendEvent(ddAd);
			}

			@Override
			public void onAdHidden(DDAd ddAd) {
				Log.i("lyw","onAdHidden"+"+"+"rewardVideoAdLoad");
				interstitialAd.loadAd();
			}

			@Override
			public void onAdClicked(DDAd ddAd) {

			}

			@Override
			public void onAdLoadFailed(String s, DDError e) {
				Log.e("lyw",e.getAdLoadFailureInfo()+"===="+ e.getMessage()+"====="+ e.getCode()+"===="+ e.getWaterfall());
				interstitialAd.loadAd();
			}

			@Override
			public void onAdDisplayFailed(DDAd ddAd, DDError ddError) {
				interstitialAd.loadAd();
			}
		});

		interstitialAd.loadAd();
	}

	public static void bannerAdLoad(RelativeLayout layout){
		bannerAd = new DDBannerAd(AdConsf.BANNERAD, activity);
		bannerAd.setBannerAdViewListener(new DDBannerAdViewListener() {
			@Override
			public void onAdLoaded(DDAd ddAd) {
				Log.i("lyw","bannerAdLoad");
				bannerLoaded = true;
			}

			@Override
			public void onAdDisplayed(DDAd ddAd) {
				sendEvent(ddAd);
				Log.i("lyw", "onAdDisplayed");
			}

			@Override
			public void onAdHidden(DDAd ddAd) {
				Log.i("lyw", "onAdHidden");
			}

			@Override
			public void onAdClicked(DDAd ddAd) {

			}

			@Override
			public void onAdLoadFailed(String s, DDError e) {
				Log.e("lyw",e.getAdLoadFailureInfo()+"===="+ e.getMessage()+"====="+ e.getCode()+"===="+ e.getWaterfall());
			}

			@Override
			public void onAdExpanded(DDAd ddAd) {

			}

			@Override
			public void onAdCollapsed(DDAd ddAd) {

			}

			@Override
			public void onAdDisplayFailed(DDAd ddAd, DDError error) {
				Log.e("lyw",error.getAdLoadFailureInfo()+"===="+ error.getMessage()+"====="+ error.getCode()+"===="+ error.getWaterfall());
			}
		});

		// With a null layout, the banner object and listener exist but nothing is loaded.
		// Otherwise the banner loads into the layout and is shown, then log2 hides it and stops
		// auto refresh, so it stays out of view until log1 runs.
		if(layout != null){
			bannerAd.loadAd(layout, null);

			bannerAd.showAd();
			log2();
		}
	}

	public static void sendEvent(final DDAd ddAd) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				JSONObject impressionData = null;
				double revenue = 0.0;

				try {
					impressionData = new JSONObject();
					// If a put fails after this line, the revenue already read is still added in
					// finally, because impressionData is non-null.
					revenue = ddAd.getRevenue();

					impressionData
							.put("publisher_revenue", revenue)
							.put("network_name", ddAd.getNetworkName())
							// If there are multiple ad units within one
							// application,
							// an ad unit ID helps differentiate them.
							.put("rit_id", ddAd.getAdUnitId())
							// DDAd format, for example, banner, interstitial,
							// native.
							.put("adunit_format", ddAd.getFormat())
							// The ad placement locates where an ad is placed in
							// the
							// application.
							.put("placement", ddAd.getPlacement())
					;
				} catch (JSONException e) {
					android.util.Log.e("JSONException",e.getMessage());
				}finally{
					if(impressionData != null){
						synchronized (Firebase.class) {
							// Once the total reaches 0.1, one event is sent carrying only the
							// current impression's data, and the total resets. For example,
							// impressions of 0.04, 0.03 and 0.05 give totals of 0.04, 0.07 and
							// 0.12, so only the third sends an event and the total returns to 0.
							revenueTotal += revenue;
							if(revenueTotal >= 0.1)
							{
								android.util.Log.e("UserRevenue", String.valueOf(revenueTotal));
								revenueTotal = 0;
								AnalyticsControl.sendAdRevenueEvent("sdk_impression_ad_0_1_fba", "", impressionData.toString());
							}
						}
					}
				}
			}
		}).start();

	}

	/**
	 * Shows the banner by making its view visible and restarting auto refresh on the UI thread.
	 * The view is left alone if bannerAdLoad has not run.
	 */
	public static void log1(String s){
		Log.i("lywbanner","showbanner");
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if(bannerAd != null){
					bannerAd.getAdView().setVisibility(View.VISIBLE);
					bannerAd.getAdView().startAutoRefresh();
				}
			}
		});
	}

	/**
	 * Reverses log1: hides the view and stops auto refresh on the UI thread.
	 */
	public static void log2(){
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if(bannerAd != null){
					bannerAd.getAdView().setVisibility(View.GONE);
					bannerAd.getAdView().stopAutoRefresh();
				}
			}
		});
	}

	/**
	 * Shows the interstitial only when it is ready; otherwise it returns without showing anything
	 * or starting a load.
	 */
	public static void log() {
		Log.i("lyw","showInterstitial--->>> isInterstitialAdReady: "+(interstitialAd != null && interstitialAd.isReady()));
		if (interstitialAd != null && interstitialAd.isReady()) {
			Log.i("lyw","showInterstitial");
			interstitialAd.showAd();
		}
	}

	public static void log8(int id){
		// The id is stored before the readiness check. If no ad is ready, nothing answers now and
		// the id waits for a later completion or display failure. An id still waiting from an
		// earlier call gets "false" and is released.
		callLuaFunction(rewardCallbackId,null);
		rewardCallbackId = id;
		Log.i("lyw","showReward");
		if(rewardVideoAd != null && rewardVideoAd.isReady())
		{
			rewardVideoAd.showAd();
		}
	}

	/**
	 * Needs rewardVideoAdLoad to have run, because rewardVideoAd is read without a null check;
	 * log12 needs interstitialAdLoad for the same reason.
	 */
	public static boolean log10(){
		Log.i("lyw","ddRewardVideoAd.isReady()"+rewardVideoAd.isReady());
		return rewardVideoAd.isReady();
	}

	public static boolean log12() {
		Log.i("lyw","ddInterstitialAd.isReady()"+interstitialAd.isReady());
		return interstitialAd.isReady();
	}

	public static boolean log11(){
		return bannerLoaded;
	}

    /**
     * Queues the Lua call onto the GL thread through queueEvent rather than running it on the
     * caller's thread. A null argument is sent as "false", and the function is released after the
     * call, so each id can be answered only once.
     */
    public static void callLuaFunction(final int functionId, final String  argument) {
        if (functionId < 0) {
            return;
        }
        Cocos2dxGLSurfaceView.getInstance().queueEvent(new Runnable() {
            @Override
            public void run() {
                if (argument != null)
                    Cocos2dxLuaJavaBridge.callLuaFunctionWithString(functionId, argument);
                else
                    Cocos2dxLuaJavaBridge.callLuaFunctionWithString(functionId, "false");
                Cocos2dxLuaJavaBridge.releaseLuaFunction(functionId);
            }
        });
    }

	public static boolean log20() {
		return false;
	}

	public static void log19(String s) {
	}

	public static void log18() {
	}

	public static boolean log17() {
		return false;
	}

	public static void log16() {
	}

	public static void log15(String skuId) {
	}

	public static void log14() {
	}

	public static boolean log13() {
		return false;
	}

	public static boolean log9() {
		return false;
	}

	public static void log7() {
	}

    public static void log6() {
	}

	public static void log5(float percent) {
	}

	public static void log4() {
	}

	public static void log3(String message) {
	}

	/**
	 * Returns the AdConsf JSON text as it is, without parsing it.
	 */
	public static String getConfigConstant() {
		return AdConsf.ConstantConf;
	}
}
