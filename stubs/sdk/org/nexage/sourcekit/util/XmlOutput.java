// Stand-in for the VAST parser (org.nexage.sourcekit, the variant the player library uses): reads
// VAST 2/3 XML for real (InLine ads, Wrapper chains, impressions, errors, tracking events, ad
// parameters); nothing else.
package org.nexage.sourcekit.util;

import android.util.Log;

import org.w3c.dom.Document;

import java.io.StringWriter;
import java.util.List;

import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

/** Dumps VAST documents to Logcat (for a VAST chain that went wrong). */
public final class XmlOutput {
    private static final String TAG = "VAST";

    private XmlOutput() {
    }

    public static void write(List<Document> documents, String label) {
        if (documents == null) {
            return;
        }
        for (int i = 0; i < documents.size(); i++) {
            Log.d(TAG, label + " [" + i + "]: " + toString(documents.get(i)));
        }
    }

    public static String toString(Document document) {
        try {
            Transformer transformer = TransformerFactory.newInstance().newTransformer();
            transformer.setOutputProperty(OutputKeys.INDENT, "yes");
            StringWriter writer = new StringWriter();
            transformer.transform(new DOMSource(document), new StreamResult(writer));
            return writer.toString();
        } catch (Exception e) {
            return "<unprintable VAST document: " + e + ">";
        }
    }
}
