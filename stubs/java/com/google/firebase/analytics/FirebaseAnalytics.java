// Stand-in for Firebase Analytics, which no registry here serves: it records the logged events.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class FirebaseAnalytics
{
    public static final List<String> events = new ArrayList<>();
    private static final FirebaseAnalytics instance = new FirebaseAnalytics();

    public static FirebaseAnalytics getInstance(Context context)
    {
        return instance;
    }

    /**
     * Only records and logs the event; Firebase Analytics would upload it.
     */
    public void logEvent(String name, Bundle params)
    {
        events.add(name);
        Log.i("FirebaseAnalytics", name + " " + params);
    }

    public static class Param
    {
        public static final String ITEM_NAME = "item_name";
    }
}
