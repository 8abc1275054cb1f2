/*
 * An ImageView that measures itself square whenever exactly one of its dimensions is fixed by the
 * parent.
 */
package com.fentefen.tiktcok.video.admanage;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class SquareImageView extends ImageView {
    public SquareImageView(Context context) {
        super(context);
    }

    public SquareImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SquareImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // MeasureSpec packs a mode and a size into each int; both parts are pulled out here.
        int fixedWidth = MeasureSpec.getSize(widthMeasureSpec);

        int fixedHeight = MeasureSpec.getSize(heightMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);

        boolean wMatch = widthMode == MeasureSpec.EXACTLY;
        boolean hMatch = heightMode == MeasureSpec.EXACTLY;

        // Make the view square along whichever dimension is fixed
        if (wMatch && !hMatch) {

            // Width EXACTLY 300 px with a wrap or bounded height gives 300 by 300, whatever the
            // drawable's aspect ratio.
            setMeasuredDimension(fixedWidth, fixedWidth );
        } else if (!wMatch && hMatch) {

            setMeasuredDimension(fixedHeight,  fixedHeight);

        } else {
            // Both fixed or neither fixed: normal ImageView measuring applies, so the result need
            // not be square.
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }

    }
}
