package com.example.nzkjcdz.app;

import android.app.Application;
import android.content.Intent;

import com.example.nzkjcdz.constant.Constants;
import com.example.nzkjcdz.db.DaoMaster;
import com.example.nzkjcdz.db.DaoSession;
import com.example.nzkjcdz.http.httpsocket.HttpSocket;
import com.example.nzkjcdz.ui.home.bean.PersonInfo;
import com.example.nzkjcdz.utils.SPUtils;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

/**
 * The application: holds the logged-in member (token and PersonInfo) and the current city.
 */
public class App extends Application {

    private static App instance;

    /** The current city; "全国" means all of the country. */
    public String cityName = "全国";

    /** The local database (seen messages). */
    public DaoSession daoSession;

    private String token;
    private PersonInfo personInfo;

    public static App getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // The seller number stored on the hidden page (SetIP) counts from this start on.
        String sellerNo = SPUtils.getSharedStringData(this, "sellerno");
        if (sellerNo != null) {
            Constants.SELLERNO = sellerNo;
        }
        // Sets RequestURL.URL to the stored address before any request, for the pictures read from it.
        HttpSocket.getBaseUrl();
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
        daoSession = new DaoMaster(new DaoMaster.DevOpenHelper(this, "nzkjcdz.db").getWritableDb()).newSession();
    }

    /** Screens start activities from this context too, so each start gets a task of its own. */
    @Override
    public void startActivity(Intent intent) {
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        super.startActivity(intent);
    }

    /** The login token, null when logged out. */
    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    /** The logged-in member, null when logged out. */
    public PersonInfo getPersonInfo() {
        return personInfo;
    }

    public void setPersonInfo(PersonInfo personInfo) {
        this.personInfo = personInfo;
    }
}
