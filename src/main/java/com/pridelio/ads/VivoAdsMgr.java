/*
 * Wraps the vivo mobile ad SDK in static helpers for reward video, interstitial, banner, splash
 * and exit ads, all sharing one Activity and one RelativeLayout. initSDk configures the SDK from
 * an Application; initVideo then stores the Activity, layout and reward callback and starts the
 * first reward load, so it must run before the interstitial, banner and splash calls, which read
 * that shared state. Each ad type keeps static loaded or loading flags that its SDK listener
 * updates, and closing a reward or interstitial ad clears its flag and requests the next one. The
 * reward outcome goes back to the caller through onVideoCompletedCallBack.
 */
package com.pridelio.ads;

import android.app.Activity;
import android.app.Application;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.vivo.mobilead.manager.VInitCallback;
import com.vivo.mobilead.manager.VivoAdManager;
import com.vivo.mobilead.model.VAdConfig;
import com.vivo.mobilead.model.VCustomController;
import com.vivo.mobilead.model.VLocation;
import com.vivo.mobilead.unified.banner.UnifiedVivoBannerAd;
import com.vivo.mobilead.unified.banner.UnifiedVivoBannerAdListener;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.base.callback.MediaListener;
import com.vivo.mobilead.unified.exitFloat.UnifiedVivoExitFloadAdHelper;
import com.vivo.mobilead.unified.exitFloat.UnifiedVivoExitFloatExtraAdListener;
import com.vivo.mobilead.unified.interstitial.UnifiedVivoInterstitialAd;
import com.vivo.mobilead.unified.interstitial.UnifiedVivoInterstitialAdListener;
import com.vivo.mobilead.unified.reward.UnifiedVivoRewardVideoAd;
import com.vivo.mobilead.unified.reward.UnifiedVivoRewardVideoAdListener;
import com.vivo.mobilead.unified.splash.UnifiedVivoSplashAd;
import com.vivo.mobilead.unified.splash.UnifiedVivoSplashAdListener;

/**
 * Every member is static, so one set of ad objects and flags serves the whole process.
 */
public class VivoAdsMgr {
    private static String TAG = "vivo广告";
    /**
     * Null until initVideo runs; requestVideoAd, loadInterstitialAd, initBannerAd and showExitAd
     * all pass it to the SDK.
     */
    private static Activity _Activity;
    /**
     * Set by the interstitial onAdReady and cleared by its onAdClose.
     */
    private static boolean _mIsInterstitialReady = false;
    /**
     * True from loadInterstitialAd until onAdReady or onAdFailed; while set, insertAdIsReady and
     * showInsertAd start no second load.
     */
    private static boolean _mIsInterstitialLoading = false;
    /**
     * Cleared by showVideoAd, set by onRewardVerify and reported in onAdClose, so only a verify
     * for the current showing counts.
     */
    private static boolean _IsCompleted = false;
    /**
     * onAdClose calls this without a null check, so initVideo must have supplied a non-null
     * callback before any reward ad closes.
     */
    private static onVideoCompletedCallBack _onVideoCompletedCallBack;
    /**
     * Receives true only when onRewardVerify fired between showVideoAd and the close of that ad.
     */
    public interface onVideoCompletedCallBack{
        void completed(boolean IsCompleted);
    }

    /**
     * Replaced by each showSplashAD call; the splash listener reads its price for logging.
     */
    private static UnifiedVivoSplashAd  _mVivoSplashAd;
    /**
     * Set by the splash onAdReady and nulled on skip or time-over, so a second end callback finds
     * null and does nothing.
     */
    private static View _mSplashadView;
    /**
     * Filled only by the banner onAdReady; showBanner attaches it when present and hideBannerAd
     * clears it.
     */
    private static View _mBannerAdView;

    //VIVO视频
    public static void initVideo(Activity activity, RelativeLayout layout, onVideoCompletedCallBack CompletedCallBack) {
        // The same layout serves as the splash host (mLayout) and the banner container. _Activity
        // is assigned before requestVideoAd because the reward ad is built with it.
        _onVideoCompletedCallBack = CompletedCallBack;
        _Activity = activity;
        mLayout = layout;
        mBannerContainer = layout;
        requestVideoAd();
    }

    private static UnifiedVivoRewardVideoAd vivoRewardVideoAd;
    /**
     * Set in onAdReady and cleared by requestVideoAd and onAdClose.
     */
    private static boolean mVideoAdLoaded = false;
    /**
     * Set in requestVideoAd and cleared by onAdReady or onAdFailed, so isVideoAdReady does not
     * stack loads.
     */
    private static boolean mVideoAdLoading = false;

    public static void showVideoAd() {
        // Resetting first keeps a verify from an earlier showing from being reported for this one.
        _IsCompleted = false;
        if (vivoRewardVideoAd != null && mVideoAdLoaded) {
            vivoRewardVideoAd.showAd(_Activity);
        } else {
            // When nothing is loaded, this call only starts a load: no ad shows, so the callback
            // is not called for this request.
            requestVideoAd();
        }
    }

    /**
     * A false result also starts a new load, unless one is still under way, so polling before
     * onAdReady lets that load finish.
     */
    public static boolean isVideoAdReady(){
        if (!mVideoAdLoaded) {
            if (!mVideoAdLoading) {requestVideoAd();}
            return false;
        }
        return true;
    }

    private static UnifiedVivoRewardVideoAdListener rewardVideoAdListener = new UnifiedVivoRewardVideoAdListener() {

        @Override
        public void onAdReady() {
            // An ad carrying a price or a non-empty price level goes to handlerBidding; otherwise
            // isLoadAndShow is cleared.
            if (vivoRewardVideoAd.getPrice() > 0 || !TextUtils.isEmpty(vivoRewardVideoAd.getPriceLevel())) {
                handlerBidding();
            } else {
                if (isLoadAndShow) {
                    isLoadAndShow = false;
                }
            }

            // The ready flags are set after either branch, so the bidding step does not decide
            // readiness.
            mVideoAdLoaded = true;
            mVideoAdLoading = false;
            Log.d(TAG, "视频广告onAdReady");
        }

        @Override
        public void onAdFailed(VivoAdError vivoAdError) {
            Log.d(TAG, "激励视频onAdFailed: " + vivoAdError.toString());
            // Only the loading flag clears; there is no automatic retry, and the next
            // isVideoAdReady or showVideoAd call starts a new load.
            mVideoAdLoading = false;
        }

        @Override
        public void onAdClick() {
            Log.d(TAG, "onAdClick");
        }

        @Override
        public void onAdShow() {
            Log.d(TAG, "onAdShow");
        }

        @Override
        public void onAdClose() {
            Log.d(TAG, "onAdClose");
            // The result is reported before the flags reset. A new load then starts at once, so
            // the next showVideoAd finds an ad or one already on its way.
            _onVideoCompletedCallBack.completed(_IsCompleted);
            mVideoAdLoaded = false;
            requestVideoAd();
        }

        @Override
        public void onRewardVerify() {
            Log.d(TAG, "onRewardVerify");
            _IsCompleted = true;
        }
    };


    private static boolean isLoadAndShow = false;

    /**
     * Shared by the reward and interstitial ads; it only logs.
     */
    private static MediaListener mediaListener = new MediaListener() { // 下面是视频广告的视频相关回调
        @Override
        public void onVideoStart() {
            Log.d(TAG, "onVideoStart");
        }

        @Override
        public void onVideoPause() {
            Log.d(TAG, "onVideoPause");
        }

        @Override
        public void onVideoPlay() {
            Log.d(TAG, "onVideoPlay");
        }

        @Override
        public void onVideoError(VivoAdError vivoAdError) {
            Log.d(TAG, "onVideoError: " + vivoAdError.toString());
        }

        @Override
        public void onVideoCompletion() {
            Log.d(TAG, "onVideoCompletion");
        }

        @Override
        public void onVideoCached() {
            Log.d(TAG, "onVideoCached");
        }
    };

    public static void requestVideoAd() {
        // Flags are set before loadAd so a check made during the load sees it as under way.
        mVideoAdLoaded = false;
        mVideoAdLoading = true;
        AdParams.Builder builder = new AdParams.Builder(VIVO_VIDEO_ID);
        builder.setWxAppid(WECHAT_OPENID);//微信登录 appid
        // Bid floor handed to the SDK for reward ads.
        builder.setFloorPrice(1500);
        // A fresh object replaces any earlier one, so a loaded but unshown ad is dropped.
        vivoRewardVideoAd = new UnifiedVivoRewardVideoAd(_Activity, builder.build(), rewardVideoAdListener);
        vivoRewardVideoAd.setMediaListener(mediaListener);
        vivoRewardVideoAd.loadAd();
    }


    //VIVO插屏
    public static void loadInterstitialAd() {
        // Does not touch _mIsInterstitialReady; onAdClose clears it first, and the other callers
        // reach here only when it is already false.
        Log.d(TAG, "插屏loadInterstitialAd：" );
        _mIsInterstitialLoading = true;
        AdParams.Builder builder = new AdParams.Builder(VIVO_INTERSTITIAL_IMGAGE_ID);
        builder.setWxAppid(WECHAT_OPENID);//微信登录 appid
        // Replaces the previous interstitial object, which showInsertAd would otherwise have
        // shown.
        _mVivoInterstitialAd = new UnifiedVivoInterstitialAd(_Activity, builder.build(), interstitialAdListener);
        _mVivoInterstitialAd.setMediaListener(mediaListener);
        _mVivoInterstitialAd.loadAd();
    }

    /**
     * Like isVideoAdReady, a false result also triggers a new load unless one is under way.
     */
    public static boolean insertAdIsReady() {
        Log.d(TAG, "插屏insertAdIsReady：" + _mIsInterstitialReady);
        if (!_mIsInterstitialReady && !_mIsInterstitialLoading) {loadInterstitialAd();}
        return _mIsInterstitialReady;
    }

    /**
     * A load is started when not ready and none is under way. showAd then goes to whatever object
     * _mVivoInterstitialAd holds at that moment.
     */
    public static void showInsertAd() {
        Log.d(TAG, "插屏showInsertAd1");
        if (!_mIsInterstitialReady && !_mIsInterstitialLoading) {loadInterstitialAd();}
        if (_mVivoInterstitialAd != null) {
            Log.d(TAG, "插屏showInsertAd2");
            _mVivoInterstitialAd.showAd();
        }
    }

    private static UnifiedVivoInterstitialAd _mVivoInterstitialAd;

    private static UnifiedVivoInterstitialAdListener interstitialAdListener = new UnifiedVivoInterstitialAdListener() {

        @Override
        public void onAdReady() {
            Log.d(TAG, "插屏onAdReady");
            // Ready on, loading off, so insertAdIsReady reports true and starts no new load.
            _mIsInterstitialReady = true;
            _mIsInterstitialLoading = false;
        }

        @Override
        public void onAdFailed(VivoAdError vivoAdError) {
            Log.d(TAG, "插屏onAdFailed: " + vivoAdError.toString());
            // Ready stays false, so the next insertAdIsReady or showInsertAd call retries the
            // load.
            _mIsInterstitialLoading = false;
        }

        @Override
        public void onAdClick() {
            Log.d(TAG, "插屏onAdClick");
        }

        @Override
        public void onAdShow() {
            Log.d(TAG, "插屏onAdShow");
        }

        @Override
        public void onAdClose() {
            Log.d(TAG, "插屏onAdClose");
            // Clearing ready before the reload keeps insertAdIsReady at false until the next ad
            // arrives.
            _mIsInterstitialReady = false;
            loadInterstitialAd();
        }
    };

    //VIVO Banner
    private static UnifiedVivoBannerAd _mVivoBannerAd;
    /**
     * The same RelativeLayout as mLayout, assigned in initVideo.
     */
    private static  RelativeLayout mBannerContainer;

    public static void initBannerAd() {
        // 根据申请的广告类型 appid、posid
        String appid = WECHAT_OPENID;
        // The ad view is not attached here; it arrives later through onAdReady and is attached by
        // showBanner.
        String posid = VIVO_BANNER_ID;
        AdParams.Builder builder = new AdParams.Builder(posid);
        builder.setWxAppid(appid);//微信登录 appid
        // Asks the SDK to rotate banner content every 30 seconds.
        builder.setRefreshIntervalSeconds(30);
        // The previous banner is destroyed before its reference is overwritten.
        if (_mVivoBannerAd != null) {
            _mVivoBannerAd.destroy();
        }
        _mVivoBannerAd = new UnifiedVivoBannerAd(_Activity, builder.build(), bannerAdListener);
        _mVivoBannerAd.loadAd();
    }

    public static void showBanner(boolean x) {
        if (_mVivoBannerAd != null) {
            // With no view delivered yet, the else branch only reloads and nothing is shown, so
            // the caller must call again after onAdReady.
            if (_mBannerAdView != null) {
                // The container is the layout passed to initVideo, so this also detaches anything
                // else in it, including a splash FrameLayout added by showSplashAD.
                mBannerContainer.removeAllViews();
                mBannerContainer.addView(_mBannerAdView);
                mBannerContainer.setVisibility(View.VISIBLE);
                // After addView the RelativeLayout has converted the view's params to its own
                // type, so the cast holds; the rules pin the banner to the bottom centre.
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) _mBannerAdView.getLayoutParams();
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);

            } else {
                initBannerAd();
            }
        } else {
            initBannerAd();
        }
    }

    public static void hideBannerAd() {

        // Does nothing when no banner was ever created. Otherwise the banner and its view are
        // dropped, the container is hidden, and a new banner loads at once so a later showBanner
        // can attach it.
        if (_mVivoBannerAd != null) {
            _mVivoBannerAd.destroy();
            _mBannerAdView = null;
            mBannerContainer.removeAllViews();
            mBannerContainer.setVisibility(View.GONE);
            initBannerAd();
        }
    }

    /**
     * Only onAdReady changes state; failures are logged, so showBanner keeps reloading until a
     * view arrives.
     */
    private static UnifiedVivoBannerAdListener bannerAdListener = new UnifiedVivoBannerAdListener() {
        @Override
        public void onAdShow() {
            Log.d(TAG, "onAdShow");
        }

        @Override
        public void onAdFailed(VivoAdError vivoAdError) {
            Log.d(TAG, "onAdFailed");
        }

        @Override
        public void onAdReady(View adView) {
            Log.d(TAG, "Banner-onAdReady");
            _mBannerAdView = adView;
        }

        @Override
        public void onAdClick() {
            Log.d(TAG, "onAdClick");
        }

        @Override
        public void onAdClose() {
            Log.d(TAG, "onAdClose");
        }
    };

    //VIVO开屏
    private static void splashHandlerBidding() {
        Log.d(TAG,"开屏splashHandlerBidding 竞价");
        if (_mVivoSplashAd != null) {
            Log.d(TAG, "vivo ad price: " + _mVivoSplashAd.getPrice());
            if (_mVivoSplashAd.getPrice() >= 0) {
                if (1 > _mVivoSplashAd.getPrice()) {
                    _mVivoSplashAd.sendWinNotification(_mVivoSplashAd.getPrice());
                } else {
                    _mVivoSplashAd.sendWinNotification(1);
                }
                showSplashAd();
            } else {
                _mVivoSplashAd.sendLossNotification(1, 0);            //竞价失败-不参与竞价
            }
        }
    }
    private static void showSplashAd() {
        // mContainer must exist, so showSplashAD has to run first.
        if (_mSplashadView != null) {
            mContainer.addView(_mSplashadView);
        }
    }

    private static FrameLayout mContainer;
    private static RelativeLayout mLayout;

    /**
     * mLayout must already be set by initVideo. The container is added to it before sizing, so the
     * params changed below are the ones the container actually holds.
     */
    public static void showSplashAD(Activity activity, boolean isLandScape) {
        mContainer = new FrameLayout(activity);
        mContainer.setLayoutParams(mLayout.getLayoutParams());
        mLayout.addView(mContainer);
        ViewGroup.LayoutParams params = mContainer.getLayoutParams();
        int orientation = activity.getResources().getConfiguration().orientation;
        // Locks sensor rotation to the current orientation. Landscape takes 90% of the width, e.g.
        // 2400x1080 gives 2160x1080. Portrait takes the full screen, and an undefined orientation
        // falls back to portrait with 85% height, e.g. 1080x2400 gives 1080x2040.
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
            params.width = (int) (activity.getResources().getDisplayMetrics().widthPixels * 0.9);
            params.height = activity.getResources().getDisplayMetrics().heightPixels;
        } else if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
            params.width = activity.getResources().getDisplayMetrics().widthPixels;
            params.height = (int) (activity.getResources().getDisplayMetrics().heightPixels * 1.0);
        } else {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
            params.width = activity.getResources().getDisplayMetrics().widthPixels;
            params.height = (int) (activity.getResources().getDisplayMetrics().heightPixels * 0.85);
        }
        Log.d(TAG,"showSplashAD: "+VIVO_SPLASH_ID);
        //开屏广告
        AdParams.Builder builder = new AdParams.Builder(VIVO_SPLASH_ID);
        builder.setFetchTimeout(5000);
        builder.setWxAppid(WECHAT_OPENID);//微信登录 appid
        builder.setSplashOrientation(1);
        // Bid floor handed to the SDK for splash ads.
        builder.setFloorPrice(1000); //竞价底价
        // Each call replaces the previous splash object and loads at once.
        _mVivoSplashAd = new UnifiedVivoSplashAd(activity, unifiedVivoSplashAdListener, builder.build());
        _mVivoSplashAd.loadAd();
    }

    private static UnifiedVivoSplashAdListener unifiedVivoSplashAdListener = new UnifiedVivoSplashAdListener() {

    @Override
    public void onAdShow() {
        Log.d(TAG,"开屏onAdShow");
    }

    @Override
    public void onAdFailed(VivoAdError vivoAdError) {

        Log.d(TAG,"开屏onAdFailed: " + vivoAdError.getMsg());
    }

    @Override
    public void onAdReady(View adView) {
        Log.d(TAG,"开屏onAdReady，price：" + _mVivoSplashAd.getPrice()+
                "，PriceLevel：" + _mVivoSplashAd.getPriceLevel());
        // The view is attached as soon as it is ready; price and price level are only logged.
        _mSplashadView = adView;
        showSplashAd();
    }

    @Override
    public void onAdClick() {
        Log.d(TAG,"onAdClick");
    }

    @Override
    public void onAdSkip() {
        Log.d(TAG,"onAdSkip");
        // Skip and time-over both remove and null the view, so whichever callback comes second
        // finds null and does nothing.
        if(_mSplashadView!=null){
            _mSplashadView.setVisibility(View.GONE);
            mContainer.removeView(_mSplashadView);
            _mSplashadView = null;
        }
    }

    @Override
    public void onAdTimeOver() {
        Log.d(TAG,"onAdTimeOver");
        if(_mSplashadView!=null){
            _mSplashadView.setVisibility(View.GONE);
            mContainer.removeView(_mSplashadView);
            _mSplashadView = null;
        }
    }
};

    //VIVO退出广告
    public static boolean showExitAd(){
        // Returns false when the SDK has no exit ad ready, leaving the exit to the caller. When it
        // returns true, the activity is finished only on onAdFailed; onAdClose just logs.
        if(UnifiedVivoExitFloadAdHelper.hasAd()){
            UnifiedVivoExitFloadAdHelper.showAd(_Activity, new UnifiedVivoExitFloatExtraAdListener() {
                @Override
                public void onAdShow() {
                    Log.d("VIVO游戏退出", "onAdShow");
                }
                @Override
                public void onAdClick(int i) {
                    Log.d("VIVO游戏退出", "onAdClick");
                }
                @Override
                public void onAdFailed(VivoAdError vivoAdError) {
                    Log.d("VIVO游戏退出", "onAdFailed: " + vivoAdError.getMsg());
                    _Activity.finish();
                }
                @Override
                public void onAdClose() {
                    Log.d("VIVO游戏退出", "onAdClose");
                }
            });
            return true;
        }
        else {

            return false;
        }
    }

    public interface onSplashAdCallBack {
        void completed(boolean IsCompleted);
    }

    private static void handlerBidding(){

    }

    public static void onPause()
    {
    }
    public static void onResume()
    {
    }

    public static void initSDk(Application application) {
        // The controller answers true to every permission query and returns null for location and
        // IMEI.
        VAdConfig config = new VAdConfig.Builder()
                .setMediaId(VIVO_APPID)
                .setDebug(false)
                .setCustomController(new VCustomController() {
                    @Override
                    public boolean isCanPersonalRecommend() {
                        return true;
                    }

                    @Override
                    public boolean isCanUseLocation() {
                        return true;
                    }

                    @Override
                    public VLocation getLocation() {
                        return null;
                    }

                    @Override
                    public boolean isCanUsePhoneState() {
                        return true;
                    }

                    @Override
                    public String getImei() {
                        return null;
                    }

                    @Override
                    public boolean isCanUseWifiState() {
                        return true;
                    }

                    @Override
                    public boolean isCanUseWriteExternal() {
                        return true;
                    }

                    @Override
                    public boolean isCanUseImsi() {
                        return true;
                    }

                    @Override
                    public boolean isCanUseApplist() {
                        return true;
                    }
                })
                .build();
        // Initialization runs asynchronously and its outcome is only logged; no ad call here waits
        // for success.
        VivoAdManager.getInstance().init(application, config, new VInitCallback() {
            @Override
            public void suceess() {
                Log.d("SDKInit", "suceess");
            }

            @Override
            public void failed(VivoAdError vivoAdError) {
                Log.e("SDKInit", "failed: " + vivoAdError.toString());
            }
        });
    }

    /**
     * Each ad type builds its AdParams with its own position id, read at the moment a builder is
     * created.
     */
    private static String VIVO_VIDEO_ID = "YOUR_VIVO_VIDEO_POS_ID";
    private static String VIVO_INTERSTITIAL_IMGAGE_ID = "YOUR_VIVO_INTERSTITIAL_POS_ID";
    private static String VIVO_BANNER_ID = "YOUR_VIVO_BANNER_POS_ID";
    private static String VIVO_SPLASH_ID = "YOUR_VIVO_SPLASH_POS_ID";
    /**
     * Passed as the media id in initSDk.
     */
    private static String VIVO_APPID = "YOUR_VIVO_APP_ID";

    /**
     * Passed to setWxAppid on every AdParams builder.
     */
    private static String WECHAT_OPENID = "YOUR_WECHAT_APP_ID";
}
