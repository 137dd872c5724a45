/*
 * Forwards requests for ads, rating, store purchases, sharing and notifications to the
 * GameHandlerInterface held by the PublicService singleton. Most action methods wrap the call in a
 * Runnable and pass it to the handler's loadHandlerPostMethod, so the handler decides when and on
 * which thread the work runs. The two getters instead query the handler directly and return its
 * answer on the caller's thread. getGameHandler() must return a handler before any of these
 * methods is called, since each one dereferences it at once. The native declarations at the end
 * are entry points into the native library.
 */
package org.cocos2dx.cpp;

import android.util.Log;

public class BridgeJNI {
	
	public static void showAD(boolean show)
	{
	}

	
	public static void cacheInterstritial()
	{
	}

	/**
	 * Logs under the tag adTest before posting; the posted task then calls showGameInterstitialAd
	 * and ignores its boolean result.
	 */
	public static void showInterstritial() {
		Log.d("adTest", "showInterstritial");
		PublicService pubService = PublicService.getInstance();

		// The task looks up the singleton again at run time instead of reusing pubService, so it
		// reaches whichever handler PublicService returns when the task executes; every posted
		// method below repeats this pattern.
		Runnable r = new Runnable() {
			@Override
			public void run() {
				PublicService pubService = PublicService.getInstance();
				GameHandlerInterface act = pubService.getGameHandler();
				act.showGameInterstitialAd();
			}
		};

			pubService.getGameHandler().loadHandlerPostMethod(r);

	}
	
    public static void showVungle() {
		PublicService pubService = PublicService.getInstance();

		Runnable r = new Runnable() {
			@Override
			public void run() {
				PublicService pubService = PublicService.getInstance();
				GameHandlerInterface act = pubService.getGameHandler();
				act.showVungle();
			}
		};
		pubService.getGameHandler().loadHandlerPostMethod(r);

    }

	/**
	 * Not posted: the handler is queried synchronously on the calling thread, because the caller
	 * needs the boolean back immediately.
	 */
	public static boolean getUnityAds() {
		PublicService pubService = PublicService.getInstance();
		GameHandlerInterface act = pubService.getGameHandler();
		return act.getUnityAds();
	}

	public static void showUnityAds() {
		PublicService pubService = PublicService.getInstance();

		Runnable r = new Runnable() {
			@Override
			public void run() {
				PublicService pubService = PublicService.getInstance();
				GameHandlerInterface act = pubService.getGameHandler();
				act.showUnityAds();
			}
		};
		pubService.getGameHandler().loadHandlerPostMethod(r);

	}

    /**
     * Works like getUnityAds and returns the handler's Vungle flag directly.
     */
    public static boolean getVungle()
    {
        PublicService pubService = PublicService.getInstance();
		GameHandlerInterface act = pubService.getGameHandler();
		return act.getVungle();
    }
    
    public static void rate()
    {
		PublicService pubService = PublicService.getInstance();

		Runnable r = new Runnable() {
			@Override
			public void run() {
				PublicService pubService = PublicService.getInstance();
				GameHandlerInterface act = pubService.getGameHandler();
				act.rate();
			}
		};
		pubService.getGameHandler().loadHandlerPostMethod(r);

    }
    
	public static void gotoMore() {
		PublicService pubService = PublicService.getInstance();

		Runnable r = new Runnable() {
			@Override
			public void run() {
				PublicService pubService = PublicService.getInstance();
				GameHandlerInterface act = pubService.getGameHandler();
				act.gotoMore();
			}
		};
		pubService.getGameHandler().loadHandlerPostMethod(r);

	}
	
	/**
	 * The anonymous Runnable captures title, which Java allows because the parameter is never
	 * reassigned; the handler receives it as its info argument.
	 */
	public static void push(String title) {
		PublicService pubService = PublicService.getInstance();

		Runnable r = new Runnable() {
			@Override
			public void run() {
				PublicService pubService = PublicService.getInstance();
				GameHandlerInterface act = pubService.getGameHandler();
				act.push(title);
			}
		};
		pubService.getGameHandler().loadHandlerPostMethod(r);

	}
	
	public static void showAds() {
		PublicService pubService = PublicService.getInstance();

		Runnable r = new Runnable() {
			@Override
			public void run() {
				PublicService pubService = PublicService.getInstance();
				GameHandlerInterface act = pubService.getGameHandler();
				act.showAds();
			}
		};
		pubService.getGameHandler().loadHandlerPostMethod(r);

	}
	
	public static void hideAds() {
		PublicService pubService = PublicService.getInstance();

		Runnable r = new Runnable() {
			@Override
			public void run() {
				PublicService pubService = PublicService.getInstance();
				GameHandlerInterface act = pubService.getGameHandler();
				act.hideAds();
			}
		};
		pubService.getGameHandler().loadHandlerPostMethod(r);

	}

	/**
	 * The item string reaches GoogleItemBuy unchanged, but only when the posted task runs, not by
	 * the time this method returns.
	 */
	public static void GoogleItemBuy(String item)
	{
		PublicService pubService = PublicService.getInstance();

		Runnable r = new Runnable() {
			@Override
			public void run() {
				PublicService pubService = PublicService.getInstance();
				GameHandlerInterface act = pubService.getGameHandler();
				act.GoogleItemBuy(item);
			}
		};
		pubService.getGameHandler().loadHandlerPostMethod(r);


	}


	
	public static void GoogleItemInit(String info)
	{
		PublicService pubService = PublicService.getInstance();

		Runnable r = new Runnable() {
			@Override
			public void run() {
				PublicService pubService = PublicService.getInstance();
				GameHandlerInterface act = pubService.getGameHandler();
				act.GoogleItemInit(info);
			}
		};
		pubService.getGameHandler().loadHandlerPostMethod(r);

	}
	
	
	/**
	 * Both values are captured and forwarded unchanged; for example, share("text", 120) ends in
	 * act.share("text", 120) once the task runs.
	 */
	public static void share(String info, int score)
	{
		PublicService pubService = PublicService.getInstance();

		Runnable r = new Runnable() {
			@Override
			public void run() {
				PublicService pubService = PublicService.getInstance();
				GameHandlerInterface act = pubService.getGameHandler();
				act.share(info,score);
			}
		};
		pubService.getGameHandler().loadHandlerPostMethod(r);

		
	}
	
	public static void moreGames()
	{
		PublicService pubService = PublicService.getInstance();

		Runnable r = new Runnable() {
			@Override
			public void run() {
				PublicService pubService = PublicService.getInstance();
				GameHandlerInterface act = pubService.getGameHandler();
				act.moreGames();
			}
		};
		pubService.getGameHandler().loadHandlerPostMethod(r);

		
	}
	
	/**
	 * seconds is forwarded as given with no range check here, so localPush("x", 0) still posts a
	 * task that passes 0.
	 */
	public static void localPush(String info, int seconds)
	{
		PublicService pubService = PublicService.getInstance();

		Runnable r = new Runnable() {
			@Override
			public void run() {
				PublicService pubService = PublicService.getInstance();
				GameHandlerInterface act = pubService.getGameHandler();
				act.localPush(info,seconds);
			}
		};
		pubService.getGameHandler().loadHandlerPostMethod(r);

		
	}
	
    /**
     * Implemented in native code; calling any of these before the library that provides it is
     * loaded throws UnsatisfiedLinkError.
     */
    public static native void OnBackPressed();
    public static native void OnGoogleItemBuyFailed();
    public static native void OnGoogleItemBuyOk(String gsItem);
    public static native void OnGoogleItemOwned(String gsItem);
    public static native void OnVungleVideoFinished(boolean gbSuc);
    public static native void OnUnitAdsVideoFinished(boolean gbSuc);
    public static native void OnAdsImageDownloadOk(String gsItem, String gsURL);

}
