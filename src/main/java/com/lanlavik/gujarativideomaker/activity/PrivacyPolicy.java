/*
 * Displays the privacy_policy string resource as scrollable text, built in code without a layout
 * file.
 */
package com.lanlavik.gujarativideomaker.activity;

import android.os.Bundle;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.lanlavik.gujarativideomaker.R;

public class PrivacyPolicy extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView policy = new TextView(this);
        policy.setText(R.string.privacy_policy);
        // The padding is given in raw pixels, not dp, so how large it looks depends on screen
        // density.
        policy.setPadding(32, 32, 32, 32);
        ScrollView scroll = new ScrollView(this);
        // A ScrollView accepts only one direct child, so the text view is its whole content.
        scroll.addView(policy);
        setContentView(scroll);
    }
}
