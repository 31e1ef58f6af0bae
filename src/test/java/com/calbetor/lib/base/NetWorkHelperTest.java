/*
 * Runs NetWorkHelper.request against a local MockWebServer and checks each outcome a caller sees:
 * a JSON answer, HTTP failures tried twice, a non-JSON body, an unreachable server, bad params, a
 * null context and no network. It also runs a BaseHttpRequest directly with the proxy off. Each
 * request blocks on the Answer latch, so assertions read the callback's fields only after it
 * fired.
 */
package com.calbetor.lib.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import com.lorrivel.solitaire.AppActivity;
import com.lorrivel.solitaire.TestApp;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.BaseHttpRequest;
import unnamed.RequestCallback;

@RunWith(RobolectricTestRunner.class)
public class NetWorkHelperTest {

    AppActivity activity;
    MockWebServer server = new MockWebServer();

    static class Answer implements RequestCallback {
        /**
         * Counted down by either callback, so one answer of any kind releases await.
         */
        final CountDownLatch done = new CountDownLatch(1);
        JSONObject result;
        int code;
        String msg;

        @Override
        public void onRequestSuccess(JSONObject result) {
            this.result = result;
            done.countDown();
        }

        @Override
        public void onRequestFailed(int code, String msg) {
            this.code = code;
            this.msg = msg;
            done.countDown();
        }

        Answer await() throws InterruptedException {
            // Fails the test if no callback comes within 20 seconds, instead of hanging.
            assertTrue(done.await(20, TimeUnit.SECONDS));
            return this;
        }
    }

    @Before
    public void start() throws Exception {
        activity = TestApp.start();
        server.start();
    }

    @After
    public void stop() throws Exception {
        server.shutdown();
    }

    Answer request(Context context, String url) throws Exception {
        Answer answer = new Answer();
        // Every request posts the same body, which the first test checks byte for byte.
        NetWorkHelper.request(context, url, new JSONObject().put("level", 3), answer);
        return answer.await();
    }

    @Test
    public void postsJsonAndAnswersWithJson() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"coins\":100}"));
        Answer answer = request(activity, server.url("/api").toString());
        assertEquals(100, answer.result.getInt("coins"));
        RecordedRequest request = server.takeRequest();
        assertEquals("POST", request.getMethod());
        // The helper must send a JSON content type with UTF-8, not a bare body.
        assertEquals("application/json; charset=utf-8", request.getHeader("Content-Type"));
        assertEquals("{\"level\":3}", request.getBody().readUtf8());
    }

    @Test
    public void failures() throws Exception {
        String url = server.url("/api").toString();
        server.enqueue(new MockResponse().setResponseCode(500));
        // Two 500 answers are queued because the helper tries once more, and the reported code is
        // the last attempt's.
        server.enqueue(new MockResponse().setResponseCode(500));
        assertEquals(500, request(activity, url).code);
        assertEquals("a failed request is tried twice", 2, server.getRequestCount());

        // A body that is not JSON yields code -1; it is again queued twice for the second attempt.
        server.enqueue(new MockResponse().setBody("<html>"));
        server.enqueue(new MockResponse().setBody("<html>"));
        assertEquals(-1, request(activity, url).code);

        // With the server down the connection fails, which is also reported as -1.
        server.shutdown();
        assertEquals(-1, request(activity, url).code);

        // An empty url is reported with a message of its own.
        assertEquals("unavailable params!", request(activity, "").msg);
        assertEquals(-1, request(null, url).code);

        ConnectivityManager manager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network the helper reports -1 and its own message.
        shadowOf(manager).setActiveNetworkInfo(null);
        Answer offline = request(activity, url);
        assertEquals(-1, offline.code);
        assertEquals("no network!", offline.msg);
    }

    @Test
    public void baseRequestWithoutProxy() throws Exception {
        server.enqueue(new MockResponse().setBody("ok"));
        final String[] body = new String[1];
        // onResponse records the code and body together, so one assertion checks both: a 200 with
        // the body ok gives "200 ok".
        BaseHttpRequest request = new BaseHttpRequest(activity, "") {
            @Override
            public boolean onResponse(int responseCode, byte[] responseBody) {
                body[0] = responseCode + " " + new String(responseBody);
                return true;
            }
        };
        request.url = server.url("/base").toString();
        // The request goes straight to the local server, not through any configured proxy.
        request.useNoProxy = true;
        assertTrue(request.doRequest());
        assertEquals("200 ok", body[0]);
    }
}
