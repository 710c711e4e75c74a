package com.crashlytics.android.answers;

/**
 * Stand-in for a part of the answers package that the first commit lacks (Fabric is not served
 * here): only what e, f and k call.
 */
public class Answers {

    private static Answers instance;

    /**
     * Created here on first call; Fabric's Answers returns the kit Fabric was started with.
     */
    public static synchronized Answers getInstance() {
        if (instance == null) {
            instance = new Answers();
        }
        return instance;
    }
}
