/*
 * Tells a grid layout how many spans each position takes: positions that FBNativeAdAdapter.isAdAt
 * reports as ads take 2, and content rows take 1.
 */
package unnamed;

import androidx.recyclerview.widget.GridLayoutManager;

import com.fentefen.tiktcok.video.adapter.FBNativeAdAdapter;

public final class FBNativeAdSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    final FBNativeAdAdapter adapter;

    public FBNativeAdSpanSizeLookup(FBNativeAdAdapter fBNativeAdAdapter) {
        this.adapter = fBNativeAdAdapter;
    }

    @Override
    public final int getSpanSize(int position) {
        return FBNativeAdAdapter.isAdAt(adapter, position) ? 2 : 1;
    }
}
