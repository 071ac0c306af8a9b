/*
 * Drives ConfigCallback as a real okhttp callback against a MockWebServer and records what it
 * reports. Each test queues a canned body with serve, then enqueue runs one request and waits for
 * the client's dispatcher to finish. This means the callback has run before the assertions read
 * results or the target object. One constructor form loads an ApiConfig and reports through
 * LoadConfigCallback. Another fills a SourceViewModel, whose posted value only appears after the
 * main looper is idled.
 */
package com.lorretec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

@RunWith(RobolectricTestRunner.class)
public class ConfigCallbackTest {
    /**
     * Each test gets a fresh server, which is shut down after the test.
     */
    private final MockWebServer server = new MockWebServer();
    /**
     * Collects callback outcomes in call order: "success" or the error message passed to error.
     */
    private final List<String> results = new ArrayList<>();
    private final LoadConfigCallback loadCallback = new LoadConfigCallback() {
        @Override
        public void success() {
            results.add("success");
        }

        @Override
        public void error(String msg) {
            results.add(msg);
        }
    };

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    /** Enqueues the callback as the app does and waits until okhttp has called it. */
    private static void enqueue(String url, ConfigCallback callback) throws InterruptedException {
        OkHttpClient client = new OkHttpClient();
        client.newCall(new Request.Builder().url(url).build()).enqueue(callback);
        // Shutting down the executor lets awaitTermination return once the single queued call,
        // callback included, has completed. The assert fails if that takes longer than ten
        // seconds.
        client.dispatcher().executorService().shutdown();
        assertTrue(client.dispatcher().executorService().awaitTermination(10, TimeUnit.SECONDS));
    }

    private String serve(String body) {
        server.enqueue(new MockResponse().setBody(body));
        // Every body is served under /cfg/api.json, so relative paths inside it resolve against
        // /cfg/.
        return server.url("/cfg/api.json").toString();
    }

    @Test
    public void configLoadsWithRelativePathsMadeAbsolute() throws Exception {
        ApiConfig config = new ApiConfig();
        String url = serve("{\"spider\":\"./x.jar\",\"sites\":[]}");
        enqueue(url, new ConfigCallback(config, url, null, loadCallback, 0));

        assertEquals(List.of("success"), results);
        assertEquals(url, config.url);
        // The ./x.jar spider path is resolved against the config URL, giving /cfg/x.jar on the
        // same server.
        assertEquals(server.url("/cfg/x.jar").toString(), config.json.getString("spider"));
    }

    @Test
    public void configFailuresReachTheCallback() throws Exception {
        String url = serve("not json");
        enqueue(url, new ConfigCallback(new ApiConfig(), url, null, loadCallback, 0));
        // After shutdown the second request cannot connect, so it produces the second error
        // message.
        server.shutdown();
        enqueue(url, new ConfigCallback(new ApiConfig(), url, null, loadCallback, 0));

        // The first message comes from the unparseable body and must match exactly. The second,
        // from the failed connection, must start with its fixed text and a newline.
        assertEquals("解析配置失败", results.get(0));
        assertTrue(results.get(1), results.get(1).startsWith("拉取配置失败\n"));
    }

    private Object postedSource(String body) throws Exception {
        SourceViewModel model = new SourceViewModel();
        String url = serve(body);
        enqueue(url, new ConfigCallback(model, "site", "pro", "default", 1));
        // postValue hands the value to the main looper, so the looper must be idled before
        // getValue can see the result.
        shadowOf(Looper.getMainLooper()).idle();
        return model.resultData.getValue();
    }

    @Test
    public void sourceReplyIsPostedWithKeysAndFlag() throws Exception {
        // The posted JSON carries the key, the proKey and a default flag, all taken from the
        // constructor arguments.
        JSONObject result = (JSONObject) postedSource("{\"list\":[]}");
        assertEquals("site", result.getString("key"));
        assertEquals("pro", result.getString("proKey"));
        assertEquals("default", result.getString("flag"));
        // A flag already present in the body is kept instead of the default.
        assertEquals("own", ((JSONObject) postedSource("{\"flag\":\"own\"}")).getString("flag"));
        // A body that is not JSON leaves the posted value null.
        assertNull(postedSource("<html>"));
    }

    @Test
    public void findResultPicksTheProKeyMember() {
        // FindResult returns the member named by the key when it exists, and otherwise the whole
        // input text.
        assertEquals("{\"a\":1}", ApiConfig.FindResult("{\"pro\":{\"a\":1}}", "pro"));
        assertEquals("{\"other\":1}", ApiConfig.FindResult("{\"other\":1}", "pro"));
    }
}
