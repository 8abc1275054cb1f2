/*
 * Clickable span for StartActivity text that opens the privacy policy page through an ACTION_VIEW
 * intent and draws its text underlined.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.fentefen.tiktcok.video.Activity.StartActivity;

public final class PrivacyPolicySpan extends ClickableSpan {
    final StartActivity activity;

    public PrivacyPolicySpan(StartActivity startActivity) {
        this.activity = startActivity;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://publisher.example/privacy-policy.html"));
        activity.startActivity(intent);

    }

    @Override
    public final void updateDrawState(TextPaint textPaint) {
        super.updateDrawState(textPaint);
        // Calling super first keeps the default link colour from the paint; the underline is then
        // set on explicitly.
        textPaint.setUnderlineText(true);
    }
}
