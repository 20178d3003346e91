/*
 * Adapts a View click into a call on one shared Listener, tagging it with a fixed source id so a
 * single listener can tell which bound view fired.
 */
package dorvotec.smartamcu.lite.generated.callback;

import android.view.View;

public final class OnClickListener implements View.OnClickListener
{
    final Listener mListener;
    final int mSourceId;
    
    public OnClickListener(final Listener mListener, final int mSourceId) {
        this.mListener = mListener;
        this.mSourceId = mSourceId;
    }
    
    @Override
    public void onClick(final View view) {
        // Each click passes the id fixed at construction, together with the clicked view.
        this.mListener._internalCallbackOnClick(this.mSourceId, view);
    }
    
    public interface Listener
    {
        void _internalCallbackOnClick(final int sourceId, final View view);
    }
}
