/*
 * Inflates the activity_webview layout as this fragment's view and applies the app font to the
 * whole tree through HelperUiFont. It then calls definePageComponents before defaultPageCondition
 * and returns the layout.
 */
package com.dralerix.engdic;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import modules.HelperUiFont;

public class FragmentWebView extends Fragment
{
    private ViewGroup layout;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        layout = (ViewGroup) inflater.inflate(R.layout.activity_webview, container, false);
        HelperUiFont.setFont(layout);
        definePageComponents();
        defaultPageCondition();
        return layout;
    }

    private void definePageComponents() {

    }

    private void defaultPageCondition() {

    }
}
