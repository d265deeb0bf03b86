package com.gardenor.core.iab.validation;

import com.gardenor.ccgsocle.AppHost;
import com.gardenor.ccgsocle.AppTestRunner;
import com.gardenor.core.LibrarySupport;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * In-app purchase validation: a purchase is validated by checking in (app id, advertising
 * id) for a token, then posting the receipt and its signature with that token to the validation
 * server (here one the test starts, computing validity from the signature it gets); a server that
 * fails is reported to the listener.
 */
@RunWith(AppTestRunner.class)
public class EasyInAppServerValidationTest {

    private final List<Object> results = new ArrayList<>();

    /** Validates one purchase against the server, whose requests it returns. */
    private List<String> validate(int status, LibrarySupport.Answers answers) throws Exception {
        String oldBaseUrl = EasyInAppServerValidation.baseUrl;
        try (LibrarySupport.Server server = new LibrarySupport.Server(status, answers)) {
            EasyInAppServerValidation.baseUrl = server.url("api/1/");
            AppHost host = new AppHost();
            EasyInAppServerValidation.getInstance().validateSingleInApp(RuntimeEnvironment.getApplication(),
                    "{\"orderId\":\"GPA.1\"}", "sig-1", "com.gardenor.ccgsocle", new InAppServerValidationListener() {
                        public void onInAppValidated(InAppValidateResponse response) { results.add(response.isValid()); }
                        public void onException(Exception e) { results.add(e); }
                    });
            assertTrue(host.settleUntil(() -> !results.isEmpty(), 20000));
            return server.requests;
        } finally {
            EasyInAppServerValidation.baseUrl = oldBaseUrl;
        }
    }

    @Test
    public void aPurchaseIsCheckedInThenValidatedWithTheToken() throws Exception {
        List<String> requests = validate(200, (path, body) -> {
            JsonObject sent = JsonParser.parseString(body).getAsJsonObject();
            return (path.endsWith("checkIn") ? "{\"token\":\"tk-" + sent.get("appId").getAsString() + "\"}"
                    : "{\"valid\":" + "sig-1".equals(sent.get("signature").getAsString()) + "}").getBytes();
        });

        assertEquals(true, results.get(0));
        assertEquals(2, requests.size());
        assertTrue(requests.get(0), requests.get(0).startsWith("/api/1/account/checkIn null {\"appId\":\"com.gardenor.ccgsocle\",\"advertisingId\":"));
        assertEquals("/api/1/iap/validate tk-com.gardenor.ccgsocle {\"receipt\":\"{\\\"orderId\\\":\\\"GPA.1\\\"}\",\"signature\":\"sig-1\"}", requests.get(1));
    }

    @Test
    public void aServerErrorPageIsReportedToTheListener() throws Exception {
        assertEquals(1, validate(503, (path, body) -> "Service indisponible".getBytes()).size());
        assertTrue(results.get(0) instanceof Exception);
    }
}
