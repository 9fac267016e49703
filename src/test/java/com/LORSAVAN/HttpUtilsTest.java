/*
 * Runs HttpUtils against a MockWebServer whose address replaces the backend address. The signed
 * web API call is checked both ways: the request carries the app key header and a time and sign
 * form, and the answer's sign must match its time and data before the data reaches onSuccess. The
 * other helpers are checked for bodies, cookies, redirects, downloads with progress, and failures.
 */
package com.LORSAVAN;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import com.LORSAVAN.utils.Utils;
import com.LORSAVAN.utils.okhttp.HttpCallBack;
import com.LORSAVAN.utils.okhttp.HttpDownBack;
import com.LORSAVAN.utils.okhttp.HttpUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.mockwebserver.SocketPolicy;

@RunWith(RobolectricTestRunner.class)
public class HttpUtilsTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private final MockWebServer server = new MockWebServer();
    private final HttpUtils http = HttpUtils.getInstance();
    private final List<String> results = new ArrayList<>();
    /**
     * Records each async outcome as text; a success must arrive on the main looper, and an error
     * is stored with a prefix so the tests can tell the two apart.
     */
    private final HttpCallBack record = new HttpCallBack() {
        @Override
        public void onSuccess(String s) {
            assertSame(Looper.getMainLooper(), Looper.myLooper());
            results.add(s);
        }

        @Override
        public void onError(Exception e) {
            results.add("error: " + e.getMessage());
        }
    };

    @Before
    public void start() throws Exception {
        server.start();
        String url = server.url("/").toString();
        // The server URL's trailing slash is cut off, so a path such as /user/api/open.php added
        // by the client does not produce a double slash.
        System.setProperty("backend.address", url.substring(0, url.length() - 1));
    }

    @After
    public void stop() throws Exception {
        server.shutdown();
    }

    /**
     * Queues one answer, calls the open API and runs the main looper until the callback has
     * recorded its single result.
     */
    private String webApi(String answer) throws Exception {
        server.enqueue(new MockResponse().setBody(answer));
        HashMap<String, String> map = new HashMap<>();
        map.put("app_key", "k");
        results.clear();
        http.doWebApi("open", map, record);
        AppTest.waitFor(() -> !results.isEmpty());
        return results.get(0);
    }

    @Test
    public void webApiSignsItsRequestAndChecksTheAnswersSign() throws Exception {
        String data = "{\"vip\":true}";
        // The expected answer sign is the MD5 of the literal prefix, the time 7, the literal key
        // and the data text; a matching answer yields only the data part.
        String sign = Utils.MD5Encryption("<SIGN_PREFIX>7<SIGN_KEY>" + data);
        assertEquals(data, webApi("{\"time\":\"7\",\"sign\":\"" + sign + "\",\"data\":" + data + "}"));
        RecordedRequest request = server.takeRequest();
        assertEquals("/user/api/open.php", request.getPath());
        assertEquals("k", request.getHeader("app_key"));
        // The form may hold time and sign in either order, so each value is taken from whichever
        // field starts with its name; the request sign covers the map written as JSON.
        String[] form = request.getBody().readUtf8().split("&");
        String time = form[0].startsWith("time=") ? form[0].substring(5) : form[1].substring(5);
        String sent = form[0].startsWith("sign=") ? form[0].substring(5) : form[1].substring(5);
        assertEquals(Utils.MD5Encryption("<SIGN_PREFIX>" + time + "<SIGN_KEY>{\"app_key\":\"k\"}"), sent);

        // A time changed to 8 under the old sign, a missing sign, and a non-JSON answer all end in
        // onError.
        assertEquals("error: 非法请求", webApi("{\"time\":\"8\",\"sign\":\"" + sign + "\",\"data\":" + data + "}"));
        assertEquals("error: 非法请求", webApi("{\"time\":\"7\",\"data\":" + data + "}"));
        assertTrue(webApi("not json").startsWith("error: "));
    }

    @Test
    public void otherCallsAgainstAServer() throws Exception {
        String url = server.url("/p").toString();
        server.enqueue(new MockResponse().setBody("async"));
        http.doGetCa(url, record);
        AppTest.waitFor(() -> !results.isEmpty());
        assertEquals("async", results.get(0));

        server.enqueue(new MockResponse().setBody("got"));
        assertEquals("got", http.doGet(url, "c=1"));
        HashMap<String, String> params = new HashMap<>();
        params.put("a", "b");
        server.enqueue(new MockResponse().setBody("posted"));
        assertEquals("posted", http.doPost(url, params));
        // The first recorded request is the async GET and is skipped; the next two show the cookie
        // string sent as a Cookie header and the map posted as a form body.
        server.takeRequest();
        assertEquals("c=1", server.takeRequest().getHeader("Cookie"));
        assertEquals("a=b", server.takeRequest().getBody().readUtf8());

        server.enqueue(new MockResponse().addHeader("Set-Cookie", "x=1; Path=/").addHeader("Set-Cookie", "y=2"));
        // Only the name=value part of each Set-Cookie header is kept, each followed by a
        // semicolon, so Path=/ is dropped.
        assertEquals("x=1;y=2;", http.doGetCookie(url));
        server.enqueue(new MockResponse().setResponseCode(302).addHeader("Location", "/next"));
        // The 302 is not followed; its Location header is returned as given.
        assertEquals("/next", http.doGetLocation(url));
        assertNull(http.doPutJson("ftp://host/p", "{}", "c=1"));

        server.enqueue(new MockResponse().setBody("0123456789"));
        // A 10-byte body gives one total event, a single progress event at 10/10 and success, and
        // the file is created inside a dl folder that did not exist before.
        assertEquals(List.of("total 10", "speed 10/10", "success"), download(url));
        assertEquals("0123456789", new String(Files.readAllBytes(new File(folder.getRoot(), "dl/f.bin").toPath())));
    }

    /**
     * Downloads into dl/f.bin under the temporary folder with null as the fourth argument, and
     * runs the looper until success or an error is reported.
     */
    private List<String> download(String url) throws Exception {
        List<String> events = new ArrayList<>();
        http.doDownloadFileCa(url, folder.getRoot().getPath() + "/dl", "f.bin", null, new HttpDownBack() {
            @Override
            public void onTotal(int total) {
                events.add("total " + total);
            }

            @Override
            public void onSpeed(int done, int total) {
                events.add("speed " + done + "/" + total);
            }

            @Override
            public void onSuccess() {
                events.add("success");
            }

            @Override
            public void onError(Exception e) {
                events.add("error");
            }
        });
        AppTest.waitFor(() -> events.contains("success") || events.contains("error"));
        return events;
    }

    @Test
    public void failedAnswersReachTheCallerAsFailures() throws Exception {
        String url = server.url("/p").toString();
        server.enqueue(new MockResponse().setBody("no redirect"));
        // Without a redirect the sync call returns null and the async one delivers null to
        // onSuccess, not to onError.
        assertNull(http.doPostLocation(url, null, "c=1", null));
        server.enqueue(new MockResponse().setBody("no redirect"));
        http.doPostLocationCa(url, null, null, record);
        AppTest.waitFor(() -> !results.isEmpty());
        assertNull(results.get(0));

        server.enqueue(new MockResponse().setBody("0123456789").setSocketPolicy(SocketPolicy.DISCONNECT_DURING_RESPONSE_BODY));
        // The list still holds that null, so it is cleared before the next call.
        results.clear();
        http.doGetCa(url, record);
        AppTest.waitFor(() -> !results.isEmpty());
        assertTrue(results.get(0).startsWith("error: "));
        server.enqueue(new MockResponse().setBody("0123456789").setSocketPolicy(SocketPolicy.DISCONNECT_DURING_RESPONSE_BODY));
        assertTrue(download(url).contains("error"));

        server.enqueue(new MockResponse().setResponseCode(404).setBody("not found"));
        // A 404 gives only an error event, with no total or progress, and the sync download
        // returns false and leaves no file.
        assertEquals(List.of("error"), download(url));
        server.enqueue(new MockResponse().setResponseCode(404).setBody("not found"));
        assertFalse(http.doDownloadFile(url, folder.getRoot().getPath(), "g.bin"));
        assertFalse(new File(folder.getRoot(), "g.bin").exists());
    }
}
