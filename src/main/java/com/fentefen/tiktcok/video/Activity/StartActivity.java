/*
 * Turns the terms text into a SpannableString, attaches a TermsConditionsSpan and a
 * PrivacyPolicySpan to their phrases, and lets the TextView pass taps to them; the start button
 * gets a StartButtonClickListener.
 */
package com.fentefen.tiktcok.video.Activity;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.fentefen.funny.musically.R;

import unnamed.PrivacyPolicySpan;
import unnamed.StartButtonClickListener;
import unnamed.TermsConditionsSpan;

/**
 * First-run screen: the terms and privacy links, and a start button.
 */
public class StartActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);
        String text = getString(R.string.terms_text);
        SpannableString spannable = new SpannableString(text);
        setSpan(spannable, "Terms & Conditions", new TermsConditionsSpan(this));
        setSpan(spannable, "Privacy Policy", new PrivacyPolicySpan(this));
        TextView termsView = findViewById(R.id.tv_terms);
        termsView.setText(spannable);
        // LinkMovementMethod routes taps in the TextView to clickable spans; without it the
        // phrases would be shown but would not react.
        termsView.setMovementMethod(LinkMovementMethod.getInstance());
        findViewById(R.id.btn_start).setOnClickListener(new StartButtonClickListener(this));
    }

    private static void setSpan(SpannableString spannable, String part, Object span) {
        // The phrase has to occur in terms_text, because otherwise indexOf returns -1 and setSpan
        // rejects the range. Only the first occurrence is covered: in "Agree to Terms &
        // Conditions" the span runs from 9 to 27.
        int start = spannable.toString().indexOf(part);
        spannable.setSpan(span, start, start + part.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}
