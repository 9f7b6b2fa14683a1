package com.dralerix.engdic;

import androidx.fragment.app.FragmentActivity;

/**
 * Base of the app's activities. It keeps G.currentActivity pointing at the activity on screen.
 */
public class ActivityEnhanced extends FragmentActivity
{
    @Override
    protected void onResume()
    {
        super.onResume();
        G.currentActivity = this;
    }
}
