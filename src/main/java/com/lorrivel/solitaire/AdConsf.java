/*
 * Holds compile-time constants for the ad setup: a store page link, a JSON configuration string
 * and the ad unit identifiers. Firebase passes StoreUrl to AdControler.setAppInfo and hands
 * ConstantConf out unparsed through getConfigConstant. It also gives BANNERAD, INTERSTITIALAD and
 * REWARDVIDEOAD to the banner, interstitial and rewarded video ad constructors.
 */
package com.lorrivel.solitaire;

/***
 * 广告常量配置
 * **/
public class AdConsf {
	/**
	 * Given to AdControler.setAppInfo in Firebase.initAd, ahead of the AdControler.init call.
	 */
	public static final String StoreUrl = "https://play.google.com/store/apps/details?id=com.example.tripeaks&hl=en_US&pli=1";

	/**
	 * One JSON object built only from string literals, so Java treats it as a compile-time
	 * constant and copies it into each class that reads it; those classes must be recompiled after
	 * a change. Every value is a JSON string, even numbers and booleans such as "300" or "true",
	 * so readers convert types themselves. Some values pack lists: "magicFreeCDTable" holds nine
	 * numbers split by ";", and "completesumcd" holds "|"-separated entries of two ";"-separated
	 * numbers, so "2;1|5;2" yields the pairs (2,1) and (5,2). Every entry but the last ends in a
	 * comma, so a key appended at the end needs a comma after the one before it.
	 */
	public static final String ConstantConf = "{" +
			"\"config042\":\"0.5\"," +
			"\"loadVideoMaxTime\":\"300\"," +
			"\"shopUrl\":\"\"," +
			"\"discardNative\":\"1800\"," +
			"\"config050\":\"https://publisher.example/terms\"," +
			"\"interstitialNPV\":\"4\"," +
			"\"config051\":\"https://publisher.example/privacy\"," +
			"\"config060\":\"0\"," +
			"\"config001\":\"1\"," +
			"\"config005\":\"3\"," +
			"\"nativeTemplateId\":\"1\"," +
			"\"discardInterstitial\":\"1800\"," +
			"\"discardRewardVideo\":\"1800\"," +
			"\"aolBannerRefreshTime\":\"30\"," +
			"\"config048\":\"true\"," +
			"\"delayToNextCache\":\"60\"," +
			"\"loadTimeCD\":\"40\"," +
			"\"adLoadWaitingTime\":\"5\"," +
			"\"interstitialTimeCD\":\"90\"," +
			"\"config002\":\"0\"," +
			"\"config003\":\"0\"," +
			"\"tryCacheTimes\":\"0\"," +
			"\"videoLoadWaitingTime\":\"10\"," +
			"\"InterstitialCoverTime\":\"1.5\"," +
			"\"config043\":\"0\"," +
			"\"discardMenu\":\"1800\"," +
			"\"discardVideo\":\"1800\"," +
			"\"discardBanner\":\"1800\"," +
			"\"config004\":\"3\"," +
			"\"config040\":\"false\"," +
			"\"bannerTimeCD\":\"30\"," +
			"\"config061\":\"0\"," +
			"\"config052\":\"\"," +
			"\"delayToChangeText\":\"5\"," +
			"\"nativeRefreshInterval\":\"1\"," +
			"\"interstitialCD\":\"1\"," +
			"\"config041\":\"\"," +
			"\"nativeMenuTimeCD\":\"180\"," +
			"\"nativeAdsCloseTime\":\"0\"," +
			"\"bannerRefreshTime\":\"20\"," +
			"\"config068\":\"43200\"," +
			"\"weightGroup\":\"condition79_s17new_native_default\"," +
			"\"rewardsumcd\":\"0\"," +
			"\"battleCoin3\":\"20\"," +
			"\"SERVER_URL\":\"https://game-server.example\"," +
			"\"freeMagicPopAlertCD\":\"7200\"," +
			"\"rewardsumch\":\"0\"," +
			"\"OpenAd\":\"3\"," +
			"\"entersumch\":\"0\"," +
			"\"rewardWandNumEveryDay\":\"3\"," +
			"\"returnAd_switch\":\"3\"," +
			"\"easyJudgeCDMax\":\"1.5\"," +
			"\"cleanCDCost\":\"100\"," +
			"\"isEmailLogic\":\"0\"," +
			"\"unLockWinCount2\":\"10\"," +
			"\"freeCoinTimes\":\"5\"," +
			"\"GameConfig001\":\"0\"," +
			"\"openAd_switch\":\"3\"," +
			"\"QuickUndo\":\"1\"," +
			"\"praiseNormalCD\":\"5\"," +
			"\"config007\":\"0.1\"," +
			"\"battleReward_type3\":\"10\"," +
			"\"intervalsumch\":\"0\"," +
			"\"unLockWinCount3\":\"16\"," +
			"\"playdaysum\":\"0\"," +
			"\"rewardVideoNumPerDay\":\"3\"," +
			"\"unLockWinCount1\":\"4\"," +
			"\"enterForegroundInterstitial\":\"0\"," +
			"\"easyCollectCDMax\":\"2\"," +
			"\"battleCoinDeal1\":\"5\"," +
			"\"entersumcd\":\"0\"," +
			"\"flipNumMax\":\"0\"," +
			"\"flipCoin\":\"2\"," +
			"\"New_Rate_switch\":\"1\"," +
			"\"magicFreeCDTable\":\"390;600;2250;3330;6660;13320;26640;53280;106560\"," +
			"\"ThemeVer\":\"7\"," +
			"\"battleCoin1\":\"10\"," +
			"\"endBattleCD\":\"75\"," +
			"\"QuickPlay\":\"1\"," +
			"\"battleCoinDeal3\":\"10\"," +
			"\"praiseFirstCD\":\"10\"," +
			"\"Rate_battle_num\":\"7\"," +
			"\"battleReward_type2\":\"30\"," +
			"\"config006\":\"true\"," +
			"\"freeCoinNum\":\"200\"," +
			"\"returnAd_time\":\"10\"," +
			"\"videoTipsSwitch\":\"1\"," +
			"\"normalCollectCDMax\":\"1.5\"," +
			"\"easyCollectCDMin\":\"0.5\"," +
			"\"easyJudgeCDMin\":\"1.2\"," +
			"\"hardJudgeCDMax\":\"1\"," +
			"\"battleReward_type1\":\"10\"," +
			"\"dailyMagicNum\":\"1\"," +
			"\"Rate_type\":\"0\"," +
			"\"completesumch\":\"2;24|5;48\"," +
			"\"ignoreFiveStarPraise\":\"1\"," +
			"\"hardJudgeCDMin\":\"0.5\"," +
			"\"normalCollectCDMin\":\"0.5\"," +
			"\"flipNumMin\":\"0\"," +
			"\"normalJudgeCDMin\":\"0.75\"," +
			"\"hardCollectCDMin\":\"0.5\"," +
			"\"intervalsumcd\":\"0\"," +
			"\"normalJudgeCDMax\":\"1.5\"," +
			"\"classicMagicNum\":\"3\"," +
			"\"coinFreeCDTable\":\"390;600;2250;3330;6660;13320;26640;53280;106560\"," +
			"\"rewardVideoShopNumPerDay\":\"5\"," +
			"\"battleMagicNum\":\"3\"," +
			"\"fiveStarsNotice\":\"0\"," +
			"\"APPK_EY\":\"YOUR_APP_KEY\"," +
			"\"battleCD\":\"1800\"," +
			"\"openNativeBannerAddition\":\"1\"," +
			"\"collectCDRate\":\"1\"," +
			"\"APP_ID\":\"YOUR_APP_ID\"," +
			"\"foregroundAdCD\":\"999999\"," +
			"\"mainAppPackageName\":\"com.cardgame.solitaire.full\"," +
			"\"battleReward_type4\":\"30\"," +
			"\"completesumcd\":\"2;1|5;2\"," +
			"\"hardCollectCDMax\":\"1\"," +
			"\"ThemePublisherName\":\"SamplePublisher\"," +
			"\"nativeMenuTemplate\":\"1\"" +
			"}";

	//亚马逊APPID
	public static final String AMAZONAPPID = "YOUR_AMAZON_APP_ID";
	//亚马逊BANNERID
	public static final String AMAZONBANNERID = "YOUR_AMAZON_BANNER_ID";
	//亚马逊SCREENID
	public static final String AMAZONINTERID = "YOUR_AMAZON_INTERSTITIAL_ID";
	/**
	 * Firebase.bannerAdLoad passes this identifier to the DDBannerAd constructor.
	 */
	public static final String BANNERAD = "YOUR_BANNER_AD_UNIT_ID";
	/**
	 * Firebase.interstitialAdLoad passes this identifier to the DDInterstitialAd constructor.
	 */
	public static final String INTERSTITIALAD = "YOUR_INTERSTITIAL_AD_UNIT_ID";
	/**
	 * Firebase.rewardVideoAdLoad passes this identifier to the DDRewardVideoAd constructor.
	 */
	public static final String REWARDVIDEOAD = "YOUR_REWARD_VIDEO_AD_UNIT_ID";

}
