package com.bridetia.Dream11PredictionTips.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.bridetia.Dream11PredictionTips.R;
import com.chahinem.pageindicator.PageIndicator;

import app.ui.OnboardingPagerAdapter;
import base.BaseActivity;

/** Onboarding pages with their dots, and a button on to the main screen. */
public class IntroActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_intro);
        ViewPager pager = findViewById(R.id.pagerIntro);
        pager.setAdapter(new OnboardingPagerAdapter(this));
        // The dot count is taken from the adapter, so it is attached after setAdapter.
        ((PageIndicator) findViewById(R.id.indicatorIntro)).attachTo(pager);
        findViewById(R.id.btnStartIntro).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(IntroActivity.this, MainActivity.class));
                finish();
            }
        });
    }
}
