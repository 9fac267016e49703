/*
 * Wraps one shared OkHttp client, set to bypass every proxy, in blocking and callback-style
 * helpers for GET, form POST, JSON and text POST, PUT, redirect and cookie probing, and file
 * download. The callback-style methods (names ending in Ca) enqueue the call and post each result
 * through one main-looper Handler, so HttpCallBack and HttpDownBack methods run on the UI thread.
 * The blocking methods return the body string, or null on IOException, and run the call on the
 * calling thread. Overloads that take a cookie string turn it into a Cookie header and defer to
 * the map-based variant. doWebApi adds a time-and-MD5 signature on top of doPostCa and checks the
 * reply's signature before passing its data on.
 */
package com.LORSAVAN.utils.okhttp;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.LORSAVAN.utils.Utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class HttpUtils {

    /**
     * Eager singleton, built at class load, so the Handler and client exist before the first
     * getInstance call.
     */
    private static final HttpUtils instance = new HttpUtils();

    /**
     * Clients that do not follow redirects are derived from this one through newBuilder, so they
     * keep the direct-connection proxy settings.
     */
    private final OkHttpClient mOkHttpClient;
    /**
     * Bound to the main looper. Every asynchronous result in this class is posted through it
     * rather than delivered on OkHttp's worker thread.
     */
    private final Handler mHandler;

    private HttpUtils() {
        mHandler = new Handler(Looper.getMainLooper());
        // Always connect directly, ignoring any system proxy
        mOkHttpClient = new OkHttpClient.Builder()
                .proxy(Proxy.NO_PROXY)
                .proxySelector(new ProxySelector() {

                    @Override
                    public List<Proxy> select(URI uri) {
                        // Returning NO_PROXY for every URI keeps connections direct even when
                        // OkHttp consults the selector instead of the fixed proxy.
                        return Collections.singletonList(Proxy.NO_PROXY);
                    }

                    @Override
                    public void connectFailed(URI uri, SocketAddress sa, IOException ioe) {
                    }
                })
                .build();
    }

    /**
     * Always returns the same instance, so all callers share one client and one Handler.
     */
    public static HttpUtils getInstance() {
        return instance;
    }

    /**
     * Signs the request map, posts it as form fields with the time and sign as URL query-style
     * params, and then validates the signed reply. The caller gets only the reply's data object as
     * a string, or an exception through onError.
     */
    public void doWebApi(String file , HashMap<String, String> map , HttpCallBack httpCallBack){
        HashMap<String,String> params = new HashMap<>();
        // Unix time in whole seconds as a string; for example, a clock of 1234567 ms gives "1234".
        String time = (System.currentTimeMillis() / 1000) + "" ;
        params.put("time", time);
        // The signature is the MD5 of a fixed prefix, the time, a fixed key and the JSON text of
        // map, so the server must serialize the same map into the same text to match.
        params.put("sign", Utils.MD5Encryption("<SIGN_PREFIX>" + time + "<SIGN_KEY>" + new JSONObject(map)));
        // The system property "backend.address" can point the backend elsewhere.
        doPostCa(System.getProperty("backend.address", "http://backend.example") + "/user/api/" + file + ".php" , params , map , new HttpCallBack() {
            @Override
            public void onSuccess(String s) {
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    // The reply must carry non-null time and sign fields. Otherwise it is rejected
                    // through onError without looking at data.
                    if (!jsonObject.isNull("time") && !jsonObject.isNull("sign")) {
                        // data must be a JSON object. If it is missing or of another type, a
                        // JSONException is thrown and the catch below reports it.
                        String data = jsonObject.getJSONObject("data").toString();
                        // Recomputes the signature over the reply's own time and data text. Only a
                        // match releases data to the caller.
                        if (jsonObject.getString("sign").equals(Utils.MD5Encryption("<SIGN_PREFIX>" + jsonObject.getString("time") + "<SIGN_KEY>" + data))) {
                            httpCallBack.onSuccess(data);
                        }
                        else {
                            httpCallBack.onError(new Exception("非法请求"));
                        }
                    } else {
                        httpCallBack.onError(new Exception("非法请求"));
                    }
                } catch (JSONException e) {
                    httpCallBack.onError(e);
                }
            }

            @Override
            public void onError(Exception e) {
                httpCallBack.onError(e);
            }
        });
    }

    /**
     * Null headers means the request is sent with no extra headers.
     */
    public void doGetCa(String url , HttpCallBack httpCallBack) {
        doGetCa(url,(HashMap<String, String>) null,httpCallBack);
    }

    /**
     * A null cookie is stored in the map and then makes requireNonNull throw NullPointerException
     * in the map overload.
     */
    public void doGetCa(String url,String cookie,HttpCallBack httpCallBack) {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("Cookie",cookie);
        doGetCa(url,hashMap,httpCallBack);
    }

    /**
     * Each map entry becomes one header. Null values throw NullPointerException before any call is
     * made, because of requireNonNull.
     */
    public void doGetCa(String url, HashMap<String, String> headers, HttpCallBack httpCallBack) {
        final Request.Builder requestBuilder = new Request.Builder();
        requestBuilder.url(url);
        if (headers != null) {
            Headers.Builder builder = new Headers.Builder();
            for (String k : headers.keySet()) {
                builder.add(k, Objects.requireNonNull(headers.get(k)));
            }
            requestBuilder.headers(builder.build());
        }
        sendRequest(mOkHttpClient.newCall(requestBuilder.build()), httpCallBack);
    }

    /**
     * Sends the form with no extra headers.
     */
    public void doPostCa(String url, HashMap<String, String> params, HttpCallBack httpCallBack) {
        doPostCa(url,params,(HashMap<String, String>) null,httpCallBack);
    }

    public void doPostCa(String url, HashMap<String, String> params,String cookie, HttpCallBack httpCallBack) {
        HashMap<String,String> headers = new HashMap<>();
        headers.put("Cookie", cookie);
        doPostCa(url,params,headers,httpCallBack);
    }

    /**
     * params must be non-null because it is iterated directly; an empty map gives an empty form
     * body.
     */
    public void doPostCa(String url, HashMap<String, String> params , HashMap<String, String> headers , HttpCallBack httpCallBack) {
        FormBody.Builder formBody = new FormBody.Builder();
        for (String k : params.keySet())
            formBody.add(k, Objects.requireNonNull(params.get(k)));
        Headers.Builder builder = new Headers.Builder();
        if (headers != null) {
            for (String k : headers.keySet())
                builder.add(k, Objects.requireNonNull(headers.get(k)));
        }
        Request.Builder requestBuilder = new Request.Builder()
                .url(url)
                .headers(builder.build())
                .post(formBody.build());
        sendRequest(mOkHttpClient.newCall(requestBuilder.build()), httpCallBack);
    }

    /**
     * Posts raw JSON text with a UTF-8 JSON content type and no extra headers.
     */
    public void doPostJsonCa(String url, String json, HttpCallBack httpCallBack) {
        final RequestBody requestBody = RequestBody.create(json, MediaType.parse("application/json; charset=utf-8"));
        final Request request = new Request.Builder()
                .url(url)
                .post(requestBody)
                .build();
        sendRequest(mOkHttpClient.newCall(request), httpCallBack);
    }

    /**
     * Shared completion path for the Ca methods. Network failures go to onError. Any HTTP
     * response, including 4xx and 5xx, goes to onSuccess with its body text, because no status
     * check is made.
     */
    private void sendRequest(Call call, HttpCallBack httpCallBack) {
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                mHandler.post(() -> httpCallBack.onError(e));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read on OkHttp's worker thread so the main thread only receives the
                // finished string.
                ResponseBody body = response.body();
                final String bodyStr;
                try {
                    // string() reads the whole body into memory and closes it. A missing body is
                    // delivered to onSuccess as null.
                    bodyStr = body != null ? body.string() : null;
                } catch (IOException e) {
                    mHandler.post(() -> httpCallBack.onError(e));
                    return;
                }
                mHandler.post(() -> httpCallBack.onSuccess(bodyStr));
            }
        });
    }

    /**
     * Posts plain text labelled text/x-markdown, with no headers, through the shared asynchronous
     * path.
     */
    public void doPostTextCa(String url, String text, HttpCallBack httpCallBack) {
        RequestBody requestBody = RequestBody.create(text,
                MediaType.parse("text/x-markdown"));
        Request request = new Request.Builder()
                .url(url)
                .post(requestBody)
                .build();
        sendRequest(mOkHttpClient.newCall(request), httpCallBack);
    }

    /**
     * Blocking GET with no extra headers. It returns the body of any status, or null on
     * IOException.
     */
    public String doGet(String url){
        return doGet(url, (HashMap<String, String>) null);
    }

    public String doGet(String url, String cookie){
        HashMap<String,String> headers = new HashMap<>();
        headers.put("Cookie", cookie);
        return doGet(url,headers);
    }

    /**
     * Puts Cookie into the caller's own map, so headers must be non-null and keeps the cookie
     * after the call.
     */
    public String doGet(String url,String cookie,HashMap<String,String> headers){
        headers.put("Cookie", cookie);
        return doGet(url,headers);
    }

    /**
     * Returns the body text whatever the status code. It returns null when there is no body or
     * when any IOException occurs, so callers cannot tell those cases apart.
     */
    public String doGet(String url, HashMap<String, String> headers) {
        try {
            final Headers.Builder builder = new Headers.Builder();
            if (headers != null) {
                for (String k : headers.keySet())
                    builder.add(k, Objects.requireNonNull(headers.get(k)));
            }
            Request request = new Request.Builder().headers(builder.build()).url(url).build();
            ResponseBody body = mOkHttpClient.newCall(request).execute().body();
            return body != null ? body.string() : null;
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Issues a GET that does not follow redirects and returns the Location header of a 3xx reply.
     * It returns null for any other status or on failure.
     */
    public String doGetLocation(String url) {
        try {
            final Request request = new Request.Builder().url(url).build();
            // Disabling redirects makes execute return the 3xx response itself instead of the
            // final page.
            final OkHttpClient okHttpClient = mOkHttpClient.newBuilder().followRedirects(false).build();
            Response response = okHttpClient.newCall(request).execute();
            // Closing releases the connection. The status and headers are already in memory, so
            // they can still be read afterwards.
            response.close();
            if (response.isRedirect()) {
                return response.header("Location");
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Sends the URL itself as the Referer.
     */
    public String doGetCookie(String url) {
        HashMap<String,String> headers = new HashMap<>();
        headers.put("Referer", url);
        return doGetCookie(url, headers);
    }    

    public String doGetCookie(String url,String cookie) {
        HashMap<String,String> headers = new HashMap<>();
        headers.put("Cookie", cookie);
        headers.put("Referer", url);
        return doGetCookie(url, headers);
    }

    /**
     * Collects the cookies a server sets on a 2xx or 3xx reply into one Cookie header value. It
     * returns null for other statuses or on IOException.
     */
    public String doGetCookie(String url, HashMap<String, String> headers) {
        try {
            final Headers.Builder builder = new Headers.Builder();
            if (headers != null) {
                for (String k : headers.keySet())
                    builder.add(k, Objects.requireNonNull(headers.get(k)));
            }
            final Request request = new Request.Builder().headers(builder.build()).url(url).build();
            final OkHttpClient okHttpClient = mOkHttpClient.newBuilder().followRedirects(false).build();
            Response response = okHttpClient.newCall(request).execute();
            response.close();
            if (response.isRedirect() || response.isSuccessful()) {
                // With no Set-Cookie headers the loop does not run and an empty string, not null,
                // is returned.
                List<String> c = response.headers("Set-Cookie");
                StringBuilder cookie = new StringBuilder();
                // Keeps only the name=value part before the first semicolon. For example, "a=1;
                // Path=/" and "b=2; HttpOnly" give "a=1;b=2;".
                for (String a : c)
                    cookie.append(a.split(";")[0]).append(";");
                return cookie.toString();
            }
        }catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Blocking form POST with no extra headers.
     */
    public String doPost(String url, HashMap<String, String> params) {
        return doPost(url, params, (HashMap<String, String>)null);
    }

    public String doPost(String url, HashMap<String, String> params , String cookie) {
        HashMap<String,String> headers = new HashMap<>();
        headers.put("Cookie", cookie);
        return doPost(url, params,headers);
    }

    /**
     * Adds Cookie into the caller's map, so headers must be non-null.
     */
    public String doPost(String url, HashMap<String, String> params , String cookie , HashMap<String, String> headers) {
        headers.put("Cookie", cookie);
        return doPost(url, params,headers);
    }

    /**
     * Null params sends an empty form. Like doGet, it returns the body of any status, or null on
     * IOException.
     */
    public String doPost(String url, HashMap<String, String> params , HashMap<String, String> headers) {
        try {
            FormBody.Builder formBody = new FormBody.Builder();
            if (params != null) {
                    for (String k : params.keySet())
                        formBody.add(k, Objects.requireNonNull(params.get(k)));
            }
            final Headers.Builder builder = new Headers.Builder();
            if (headers != null) {
                for (String k : headers.keySet())
                    builder.add(k, Objects.requireNonNull(headers.get(k)));
            }
            Request request = new Request.Builder().url(url).headers(builder.build()).post(formBody.build()).build();
            ResponseBody body = mOkHttpClient.newCall(request).execute().body();
            return body != null ? body.string() : null;
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Form POST that does not follow redirects and returns the Location header. It also returns
     * Location for a 2xx reply, where it is null if the server sent none.
     */
    public String doPostLocation(String url, HashMap<String, String> params , String cookie , HashMap<String, String> headers) {
        try {
            final FormBody.Builder formBody = new FormBody.Builder();
            if (params != null) {
                for (String k : params.keySet())
                    formBody.add(k, Objects.requireNonNull(params.get(k)));
            }
            final Headers.Builder builder = new Headers.Builder();
            if (headers != null) {
                for (String k : headers.keySet())
                    builder.add(k, Objects.requireNonNull(headers.get(k)));
            }
            // Added after the map's entries, so a Cookie key already in headers results in two
            // Cookie lines.
            builder.add("Cookie", cookie);
            final Request request = new Request.Builder().url(url).headers(builder.build()).post(formBody.build()).build();
            final OkHttpClient okHttpClient = mOkHttpClient.newBuilder().followRedirects(false).build();
            Response response = okHttpClient.newCall(request).execute();
            response.close();
            if(response.isRedirect() || response.isSuccessful()) {
                return response.header("Location");
            }
        }catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Asynchronous form POST without redirect following. Every response, whatever its status, is
     * passed to onSuccess with its Location header, or null when there is none.
     */
    public void doPostLocationCa(String url, HashMap<String, String> params, HashMap<String, String> headers, HttpCallBack httpCallBack) {
        final FormBody.Builder formBody = new FormBody.Builder();
        if (params != null) {
            for (String k : params.keySet())
                formBody.add(k, Objects.requireNonNull(params.get(k)));
        }
        final Headers.Builder builder = new Headers.Builder();
        if (headers != null) {
            for (String k : headers.keySet())
                builder.add(k, Objects.requireNonNull(headers.get(k)));
        }
        final Request request = new Request.Builder().url(url).headers(builder.build()).post(formBody.build()).build();
        final OkHttpClient okHttpClient = mOkHttpClient.newBuilder().followRedirects(false).build();
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                mHandler.post(() -> httpCallBack.onError(e));
            }

            @Override
            public void onResponse(Call call, Response response) {
                // Headers remain readable after close, so the lambda can still read Location.
                response.close();
                mHandler.post(() -> httpCallBack.onSuccess(response.header("Location")));
            }
        });
    }

    /**
     * Blocking JSON POST with no extra headers.
     */
    public String doPostJson(String url, String json){
        return doPostJson(url,json,(HashMap<String, String>) null);
    }

    public String doPostJson(String url, String json,String cookie){
        HashMap<String,String> headers = new HashMap<>();
        headers.put("Cookie", cookie);
        return doPostJson(url,json,headers);
    }

    /**
     * Writes Cookie into the caller's map before sending, so headers must be non-null.
     */
    public String doPostJson(String url,String json,String cookie,HashMap<String,String> headers){
        headers.put("Cookie", cookie);
        return doPostJson(url,json,headers);
    }

    /**
     * Returns the body of any status, or null on IOException or when there is no body.
     */
    public String doPostJson(String url, String json, HashMap<String, String> header) {
        try {
            final Headers.Builder builder = new Headers.Builder();
            if (header != null) {
                for (String k : header.keySet())
                    builder.add(k, Objects.requireNonNull(header.get(k)));
            }
            RequestBody body = RequestBody.create(json, MediaType.parse("application/json; charset=utf-8"));
            Request request = new Request.Builder().url(url).headers(builder.build()).post(body).build();
            ResponseBody responseBody = mOkHttpClient.newCall(request).execute().body();
            return responseBody != null ? responseBody.string() : null;
        }catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * The guard returns null without a request for an empty url or one that does not start with
     * "http"; an https URL passes the first test.
     */
    public String doPutJson(String url, String json, String cookie){
        if (TextUtils.isEmpty(url) || !(url.startsWith("http") || url.startsWith("https"))) {
            return null;
        }
        try {
            final Headers headers = new Headers.Builder().add("Cookie", cookie).build();
            final RequestBody body = RequestBody.create(json, MediaType.parse("application/json; charset=utf-8"));
            final Request request = new Request.Builder().url(url).headers(headers).put(body).build();
            ResponseBody responseBody = mOkHttpClient.newCall(request).execute().body();
            return responseBody != null ? responseBody.string() : null;
        }catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Same as the cookie variant but takes arbitrary headers, and the URL is not checked first.
     */
    public String doPutJson(String url, String json, HashMap<String, String> header) {
        try {
            Headers.Builder builder = new Headers.Builder();
            if (header != null) {
                for (String k : header.keySet())
                    builder.add(k, Objects.requireNonNull(header.get(k)));
            }
            RequestBody body = RequestBody.create(json, MediaType.parse("application/json; charset=utf-8"));
            final Request request = new Request.Builder().url(url).headers(builder.build()).put(body).build();
            ResponseBody responseBody = mOkHttpClient.newCall(request).execute().body();
            return responseBody != null ? responseBody.string(): null;
        }catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Unlike the other blocking methods, IOException is thrown to the caller instead of being
     * turned into null.
     */
    public String doPostTextEx(String url, String text) throws IOException {
        RequestBody requestBody = RequestBody.create(text, MediaType.parse("text/x-markdown"));
        Request request = new Request.Builder().url(url).post(requestBody).build();
        ResponseBody body = mOkHttpClient.newCall(request).execute().body();
        return body != null ? body.string() : null;
    }

    /**
     * Posts markdown-typed text with caller headers. It returns the body of any status, or null on
     * IOException.
     */
    public String doPostText(String url, String text, HashMap<String, String> header) {
        try {
            Headers.Builder builder = new Headers.Builder();
            if (header != null) {
                for (String k : header.keySet())
                    builder.add(k, Objects.requireNonNull(header.get(k)));
            }
            RequestBody body = RequestBody.create(text, MediaType.parse("text/x-markdown"));
            Request request = new Request.Builder().url(url).post(body).headers(builder.build()).build();
            ResponseBody responseBody = mOkHttpClient.newCall(request).execute().body();
            return responseBody != null ? responseBody.string() : null;
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Blocking download to outDir/name. It returns false for a non-2xx status or any IOException,
     * including a missing outDir, since this variant creates no directories.
     */
    public boolean doDownloadFile(String url, String outDir, String name) {
        InputStream is ;
        Request request = new Request.Builder().url(url).build();
        // try-with-resources closes the response, and with it the body stream, on every exit path.
        try (Response response = mOkHttpClient.newCall(request).execute()) {
            if (!response.isSuccessful()) return false;
            is = Objects.requireNonNull(response.body()).byteStream();
            File file = new File(outDir, name);
            try (FileOutputStream fos = new FileOutputStream(file)) {
                // Copies in 10240-byte chunks, so the whole file never has to sit in memory.
                byte[] bytes = new byte[10240];
                int len;
                while ((len = is.read(bytes)) != -1)
                    fos.write(bytes, 0, len);
            }
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    /**
     * Asynchronous download that reports the total, progress for each chunk and completion on the
     * main thread. The directory is created here if it is missing.
     */
    public void doDownloadFileCa(String url, String outDir, String name, HashMap<String, String> header, HttpDownBack httpDownBack) {
        final Headers.Builder builder = new Headers.Builder();
        if (header != null) {
            for (String k : header.keySet())
                builder.add(k, Objects.requireNonNull(header.get(k)));
        }
        Request request = new Request.Builder().url(url).headers(builder.build()).build();
        mOkHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                mHandler.post(() -> httpDownBack.onError(e));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                InputStream is;
                ResponseBody body = response.body();
                // A null body is reported before the status check, with a message of its own.
                if (body == null) {
                    mHandler.post(() -> httpDownBack.onError(new Exception("Body异常")));
                    return;
                }
                // A non-2xx status is reported as "HTTP" plus the code, and nothing is written.
                if (!response.isSuccessful()) {
                    response.close();
                    mHandler.post(() -> httpDownBack.onError(new Exception("HTTP " + response.code())));
                    return;
                }
                // contentLength is -1 when the server sends no length, so onTotal and onSpeed then
                // receive -1 as the total.
                int total = (int) body.contentLength();
                is = body.byteStream();
                mHandler.post(() -> httpDownBack.onTotal(total));
                File dir = new File(outDir);
                // Goes ahead if the directory already exists or mkdirs creates it, and otherwise
                // reports an error and stops.
                if (!(dir.exists() || dir.mkdirs())) {
                    response.close();
                    mHandler.post(()-> httpDownBack.onError(new Exception("创建文件夹失败")));
                    return;
                }
                File file = new File(outDir, name);
                // Declaring is as a resource closes the body stream, and so the response, together
                // with the file.
                try (is; FileOutputStream fos = new FileOutputStream(file)) {
                    int len;
                    int done = 0;
                    byte[] bytes = new byte[20480];
                    while ((len = is.read(bytes)) != -1) {
                        fos.write(bytes, 0, len);
                        // done is a running byte count. For example, chunks of 20480 and then 5000
                        // bytes report 20480 and then 25480.
                        final int progress = done += len;
                        mHandler.post(() -> httpDownBack.onSpeed(progress,total));
                    }
                } catch (IOException e) {
                    mHandler.post(() -> httpDownBack.onError(e));
                    return;
                }
                // The Handler runs posts in order, so onSuccess is delivered after every onSpeed
                // update queued above.
                mHandler.post(httpDownBack::onSuccess);
            }
        });
    }
}
