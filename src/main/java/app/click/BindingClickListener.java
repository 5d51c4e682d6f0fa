/*
 * Wraps a view click so that the shared ClickCallback receives the sourceId fixed at construction,
 * which lets one callback object tell apart clicks from several views.
 */
package app.click;

import android.view.View;

public final class BindingClickListener implements View.OnClickListener {
    public final ClickCallback listener;
    public final int sourceId;

    public BindingClickListener(ClickCallback listener, int sourceId) {
        this.listener = listener;
        this.sourceId = sourceId;
    }

    @Override
    public void onClick(View view) {
        this.listener._internalCallbackOnClick(this.sourceId, view);
    }

    public interface ClickCallback {
        void _internalCallbackOnClick(int sourceId, View view);
    }
}
