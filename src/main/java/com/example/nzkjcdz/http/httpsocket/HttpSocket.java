/*
 * Sends one JSON POST. A caller chains the setters, each returning the same instance, and ends
 * with star, passing that instance back in. star joins getBaseUrl and the interface name into the
 * URL and queues the call on one shared OkHttp client. It then posts either onPostFailure or
 * onPostResponse to the main thread through a shared Handler, so callbacks may touch views.
 * getBaseUrl prefers the address saved under "url" and "port" and also writes it into
 * RequestURL.URL.
 */
package com.example.nzkjcdz.http.httpsocket;

import android.os.Handler;
import android.os.Looper;

import com.example.nzkjcdz.app.App;
import com.example.nzkjcdz.constant.RequestURL;
import com.example.nzkjcdz.utils.SPUtils;
import com.example.nzkjcdz.utils.Utils;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * One request to the charging server: the JSON body is POSTed to the server's address followed by
 * the interface name; the reply or the failure comes back on the main thread.
 */
public class HttpSocket {

    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    /**
     * Shared by every request: 15 seconds to connect, 30 seconds to read.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS).readTimeout(30, TimeUnit.SECONDS).build();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private String interfaceName;
    private String contentJson;
    private SocketPostCallback callback;

    public interface SocketPostCallback {
        void onPostFailure();

        void onPostResponse(String response);
    }

    public HttpSocket setInterfaceName(String interfaceName) {
        this.interfaceName = interfaceName;
        return this;
    }

    public HttpSocket setContentJson(String contentJson) {
        this.contentJson = contentJson;
        return this;
    }

    public HttpSocket setnewContentJson(String contentJson) {
        return setContentJson(contentJson);
    }

    public HttpSocket setPostCallback(SocketPostCallback callback) {
        this.callback = callback;
        return this;
    }

    /**
     * The server's address: the one stored on the hidden page (SetIP, keys "url" and "port"), else
     * RequestURL.baseURL.
     */
    public static String getBaseUrl() {
        String url = SPUtils.getSharedStringData(App.getInstance(), "url");
        if (url == null) {
            return RequestURL.baseURL;
        }
        String port = SPUtils.getSharedStringData(App.getInstance(), "port");
        RequestURL.URL = url + ":" + (port != null ? port : String.valueOf(RequestURL.PORT));
        return "http://" + RequestURL.URL + "/";
    }

    /** Sends the request; socket is the instance the chain was built on. */
    public void star(HttpSocket socket) {
        Utils.out("请求 " + socket.interfaceName, socket.contentJson);
        Request request;
        try {
            // A null body is sent as "{}". An unusable URL makes the builder throw
            // IllegalArgumentException, which turns into onPostFailure on the main thread.
            request = new Request.Builder().url(getBaseUrl() + socket.interfaceName)
                    .post(RequestBody.create(JSON, socket.contentJson == null ? "{}" : socket.contentJson)).build();
        } catch (IllegalArgumentException e) {
            MAIN.post(socket.callback::onPostFailure);
            return;
        }
        // Captured now, so the reply goes to the callback that was set when the request was sent.
        final SocketPostCallback cb = socket.callback;
        CLIENT.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                MAIN.post(cb::onPostFailure);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Any status outside 200–299 counts as a failure, and the unread response is
                // closed.
                if (!response.isSuccessful()) {
                    response.close();
                    MAIN.post(cb::onPostFailure);
                    return;
                }
                // string() reads the whole body on OkHttp's worker thread; only the finished text
                // is posted to the main thread.
                final String body = response.body().string();
                MAIN.post(() -> cb.onPostResponse(body));
            }
        });
    }
}
