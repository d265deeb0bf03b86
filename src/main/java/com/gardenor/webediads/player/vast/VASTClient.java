/*
 * Fetches and parses a VAST document on a background thread, then reports the outcome on the main
 * thread through a Response callback. doInBackground passes the first URL to parse, which runs a
 * VASTProcessor, and any exception thrown is stored in eventualException rather than propagated.
 * onPostExecute first sends the model's VAST error URLs with a computed error code whenever a
 * model came back. It then calls either publishResult or publishError. Both publish methods stay
 * silent when no callback is set or the task has been cancelled.
 */
package com.gardenor.webediads.player.vast;

import android.os.AsyncTask;

import com.gardenor.util.network.NetworkUtil;
import com.gardenor.webediads.player.vast.errors.UnknownException;

import java.io.IOException;
import java.util.List;

import javax.xml.parsers.ParserConfigurationException;

import org.nexage.sourcekit.util.XmlOutput;
import org.nexage.sourcekit.vast.model.VASTErrors;
import org.nexage.sourcekit.vast.model.VASTModel;
import org.nexage.sourcekit.vast.processor.VASTProcessor;

public class VASTClient extends AsyncTask<String, Void, VASTModel> {

    /**
     * Callback that receives either the parsed model or the failure; onPostExecute calls it on the
     * main thread.
     */
    public interface Response {
        void onVASTSuccess(VASTModel vastModel);

        void onVASTError(Exception exception);
    }

    /**
     * Written by doInBackground and read by onPostExecute; a non-null value makes the run report
     * an error even when a model was also returned.
     */
    protected Exception eventualException;
    private Response response;

    /**
     * This is the asynchronous VAST parsing task that is used to parse the VAST xml file and its potential
     * wrappers.
     *
     * @param r Response that is called upon success or error
     */
    public VASTClient(Response r) {
        setOnResponse(r);
    }

    protected VASTModel doInBackground(String... urls) {
        // Only urls[0] is parsed and extra arguments are ignored; with no argument the task
        // returns null with an IllegalArgumentException, which ends up in onVASTError.
        if (urls == null || urls.length == 0) {
            eventualException = new IllegalArgumentException("No VAST document to parse");
            return null;
        }
        VASTModel vastModel = null;
        try {
            vastModel = parse(urls[0]);
        } catch (Exception e) {
            e.printStackTrace();
            eventualException = e;
        }
        return vastModel;
    }

    @Override
    protected void onPostExecute(VASTModel vastModel) {
        super.onPostExecute(vastModel);
        // The code starts at 403 and is then narrowed: an IOException gives 303, for example, and
        // an interrupted model gives 301 whatever the exception, because that check runs last.
        if (vastModel != null) {
            int code = 403;
            if ((eventualException instanceof IllegalArgumentException) || (eventualException instanceof IOException)) {
                code = 303; // No VAST response after one or more Wrappers = 303
            } else if (eventualException instanceof ParserConfigurationException) {
                code = 100; // XML parsing error = 100
            }
            if (vastModel.isInterrupted) {
                code = 301; // Timeout of VAST URI provided in Wrapper element, or of VAST URI provided in a subsequent Wrapper element. = 301
            }
            // Each error URL of the model is formatted with the code and requested; when there are
            // any, the model's VAST documents are also written out through XmlOutput.
            List<String> urls = VASTErrors.format(vastModel.getErrorOnVAST(), code);
            NetworkUtil.hit(urls);

            if(urls != null && !urls.isEmpty()) {
                    XmlOutput.write(vastModel.getVastsDocument(),"some-error");
            }
        }

        // Success needs both a model and no stored exception; a null model with nothing thrown is
        // reported as an UnknownException.
        if (eventualException == null && vastModel != null) {
            publishResult(vastModel);
        } else {
            publishError(eventualException == null
                    ? new UnknownException("Unknown Exception from VASTParsingTask")
                    : eventualException);
        }
    }

    /**
     * Called from doInBackground, so it runs off the main thread; subclasses can override how a
     * URL becomes a model.
     */
    protected VASTModel parse(String url) throws IOException, ParserConfigurationException {
        VASTProcessor processor = new VASTProcessor();
        return processor.processURL(url);
    }

    public void setOnResponse(Response r) {
        response = r;
    }

    /**
     * Skipped when no callback is set or the task was cancelled, so a cancelled load never reaches
     * the listener.
     */
    protected void publishError(Exception e) {
        if (response != null) {
            if (!isCancelled()) {
                response.onVASTError(e);
            }
        }
    }

    protected void publishResult(VASTModel vastModel) {
        if (response != null) {
            if (!isCancelled()) {
                // An exception thrown by the success callback is passed to onVASTError on the same
                // listener, so one run can reach both callbacks.
                try {
                    response.onVASTSuccess(vastModel);
                } catch (Exception e) {
                    publishError(e);
                }
            }
        }
    }

}
