/*
 * Declares the operations the bridge invokes on the game's handler, including
 * loadHandlerPostMethod, which receives the tasks the bridge posts.
 */
package org.cocos2dx.cpp;

public interface GameHandlerInterface {

    boolean showGameInterstitialAd();

    boolean getUnityAds();

    void showUnityAds();

    boolean getVungle();

    void showVungle();

    void rate();

    void gotoMore();

    void push(String info);

    void showAds();

    void hideAds();

    void GoogleItemBuy(String info);

    void GoogleItemInit(String info);

    void share(String info, int score);

    void moreGames();

    void localPush(String info, int seconds);

    /**
     * The implementation decides where and when the posted Runnable runs.
     */
    void loadHandlerPostMethod(Runnable runnable);

}
