package com.example.nzkjcdz;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.content.FileProvider;

import com.example.nzkjcdz.app.App;
import com.example.nzkjcdz.http.httpsocket.HttpSocket;
import com.example.nzkjcdz.ui.home.bean.PersonInfo;
import com.example.nzkjcdz.utils.SPUtils;

import org.junit.rules.ExternalResource;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Map;
import java.util.function.BooleanSupplier;

import okhttp3.OkHttpClient;
import standin.Accounts;
import standin.StandInServer;

/**
 * Starts the stand-in server on a free port for a test and points the app at it through the
 * hidden page's setting (url and port); stops it after the test.
 */
public class StandIn extends ExternalResource {

    public StandInServer server;

    @Override
    protected void before() throws Throwable {
        // Each test is a new phone with its own storage; FileProvider keeps the last one's paths.
        Field paths = FileProvider.class.getDeclaredField("sCache");
        paths.setAccessible(true);
        ((Map<?, ?>) paths.get(null)).clear();
        server = StandInServer.start(0);
        SPUtils.setSharedStringData(App.getInstance(), "url", "127.0.0.1");
        SPUtils.setSharedStringData(App.getInstance(), "port", String.valueOf(server.port()));
    }

    @Override
    protected void after() {
        server.stop();
    }

    /** Logs the app in as a member of the stand-in (made if new), as a log-in would. */
    public Accounts.Member loginAs(String phone) {
        Accounts.Member member = server.accounts.find(phone);
        if (member == null) {
            member = server.accounts.add(phone, "");
        }
        App.getInstance().setToken(server.accounts.login(member));
        PersonInfo info = new PersonInfo();
        info.name = member.name;
        info.memberType = member.memberType;
        info.izLeaguer = member.izLeaguer;
        App.getInstance().setPersonInfo(info);
        return member;
    }

    /** Runs the main thread until the condition holds (replies arrive there), at most 10 s. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            AppRunner.idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Waits until no request of the app is in flight and its replies have been handled. */
    public static void settle() {
        OkHttpClient client = ReflectionHelpers.getStaticField(HttpSocket.class, "CLIENT");
        do {
            waitFor(() -> client.dispatcher().runningCallsCount() + client.dispatcher().queuedCallsCount() == 0);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        } while (client.dispatcher().runningCallsCount() + client.dispatcher().queuedCallsCount() > 0);
    }
}
