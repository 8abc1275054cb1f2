// Stand-in for the Facebook Audience Network SDK, which no registry here serves: the view showing a native ad's icon; here always empty.
package com.facebook.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class AdIconView extends ImageView {
    public AdIconView(Context context) { super(context); }

    public AdIconView(Context context, AttributeSet attrs) { super(context, attrs); }
}
