// Stand-in for the Outbrain SDK: no recommendation server here, every fetch answers "no
// recommendations" (on the main thread), and viewability is not reported.
package com.outbrain.OBSDK.Entities;

/** One recommended article (none is delivered here). */
public class OBRecommendation {
    private final String content;
    private final String url;
    private final String sourceName;
    private final boolean paid;

    public OBRecommendation(String content, String url, String sourceName, boolean paid) {
        this.content = content;
        this.url = url;
        this.sourceName = sourceName;
        this.paid = paid;
    }

    public String getContent() {
        return content;
    }

    public String getUrl() {
        return url;
    }

    public String getSourceName() {
        return sourceName;
    }

    public boolean isPaid() {
        return paid;
    }
}
