/*
 * Stand-in for AMap's input tips (com.amap.api.services.help.Inputtips of com.amap.api:search
 * 9.7.1, which this class replaces on the class path): AMap's tips service cannot be reached here,
 * so the keyword goes to the stand-in server ("inputtips", the app's stored server address), which
 * finds places in its seeded list. The answer comes on the main thread, as AMap's does.
 */
package com.amap.api.services.help;

import android.content.Context;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.example.nzkjcdz.http.httpsocket.HttpSocket;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

public final class Inputtips {

    public interface InputtipsListener {
        void onGetInputtips(List<Tip> tips, int rCode);
    }

    private final InputtipsQuery query;
    private InputtipsListener listener;

    public Inputtips(Context context, InputtipsQuery query) {
        this.query = query;
    }

    public final void setInputtipsListener(InputtipsListener listener) {
        this.listener = listener;
    }

    public final void requestInputtipsAsyn() {
        JsonObject request = new JsonObject();
        request.addProperty("keywords", query.getKeyword());
        request.addProperty("city", query.getCity());
        HttpSocket socket = new HttpSocket();
        socket.setInterfaceName("inputtips").setContentJson(request.toString())
                .setPostCallback(new HttpSocket.SocketPostCallback() {
                    @Override
                    public void onPostFailure() {
                        listener.onGetInputtips(new ArrayList<Tip>(), AMapException.CODE_AMAP_CLIENT_NETWORK_EXCEPTION);
                    }

                    @Override
                    public void onPostResponse(String response) {
                        List<Tip> tips = new ArrayList<>();
                        for (JsonElement element : new JsonParser().parse(response).getAsJsonObject().getAsJsonArray("tips")) {
                            JsonObject place = element.getAsJsonObject();
                            Tip tip = new Tip();
                            tip.setName(place.get("name").getAsString());
                            // AMap gives a place's location as "longitude,latitude"
                            String[] location = place.get("location").getAsString().split(",");
                            tip.setPostion(new LatLonPoint(Double.parseDouble(location[1]), Double.parseDouble(location[0])));
                            tips.add(tip);
                        }
                        listener.onGetInputtips(tips, AMapException.CODE_AMAP_SUCCESS);
                    }
                }).star(socket);
    }
}
