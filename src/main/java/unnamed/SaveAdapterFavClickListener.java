/*
 * Click handler for the second action on a SaveAdapter row. It passes the video at its stored
 * position to the adapter's onFavClick, which SaveItemListener, when it is the registered
 * listener, answers with a delete prompt.
 */
package unnamed;

import android.view.View;

import com.fentefen.tiktcok.video.Model.Video;
import com.fentefen.tiktcok.video.adapter.SaveAdapter;

public final class SaveAdapterFavClickListener implements View.OnClickListener {
    final SaveAdapter adapter;
    final int position;

    public SaveAdapterFavClickListener(SaveAdapter saveAdapter, int position) {
        this.adapter = saveAdapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        if (SaveAdapter.getOnItemClickListener(adapter) != null) {
            SaveAdapter.getOnItemClickListener(adapter).onFavClick((Video) SaveAdapter.getVideos(adapter).get(this.position));
        }
    }
}
