package org.cocos2dx.cpp;

/** Holds the game handler that BridgeJNI hands every call to. */
public class PublicService {

    private static final PublicService instance = new PublicService();

    private GameHandlerInterface gameHandler;

    public static PublicService getInstance() {
        return instance;
    }

    public GameHandlerInterface getGameHandler() {
        return gameHandler;
    }

    public void setGameHandler(GameHandlerInterface gameHandler) {
        this.gameHandler = gameHandler;
    }
}
