// Stand-in for the Outbrain SDK: no recommendation server here, every fetch answers "no
// recommendations" (on the main thread), and viewability is not reported.
package com.outbrain.OBSDK.Viewability;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/** A text view (a widget's title) whose viewability Outbrain tracks. */
public class OBTextView extends TextView {
    private String widgetId;
    private String url;

    public OBTextView(Context context) {
        super(context);
    }

    public OBTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setWidget(String widgetId, String url) {
        this.widgetId = widgetId;
        this.url = url;
    }
}
