/*
 * Asks the backend's open endpoint for the app's settings, sending the app key, and hands the
 * parsed answer to the caller. HttpUtils.doWebApi delivers the answer text, Gson turns it into
 * Info with its Rotation_chart list, and the caller's callback gets onSuccess with that Info or
 * onError with the exception.
 */
package com.LORSAVAN.webApi;

import com.LORSAVAN.App;
import com.LORSAVAN.utils.okhttp.HttpCallBack;
import com.LORSAVAN.utils.okhttp.HttpUtils;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.util.HashMap;
import java.util.List;

/**
 * The backend's "open" API: the app info (membership, switches and the banner's rotation charts).
 */
public class WebOpen {

    public interface OpenCallBack {
        void onSuccess(Info info);

        void onError(Exception e);
    }

    public static void open(OpenCallBack callBack) {
        HashMap<String, String> map = new HashMap<>();
        map.put("app_key", App.getApp_key());
        HttpUtils.getInstance().doWebApi("open", map, new HttpCallBack() {
            @Override
            public void onSuccess(String s) {
                Info info;
                // A malformed answer goes to onError and returns, so onSuccess never sees a
                // half-parsed answer; Gson gives null for an empty answer, which would reach
                // onSuccess as null.
                try {
                    info = new Gson().fromJson(s, Info.class);
                } catch (JsonParseException e) {
                    callBack.onError(e);
                    return;
                }
                callBack.onSuccess(info);
            }

            @Override
            public void onError(Exception e) {
                callBack.onError(e);
            }
        });
    }

    /**
     * Gson fills these fields by reflection from keys of the same names; keys missing from the
     * answer leave the booleans false and the list null.
     */
    public static class Info {
        private boolean vip;
        private boolean task_switch;
        private boolean card_switch;
        private List<Rotation_chart> rotation_chart;

        public boolean isVip() {
            return vip;
        }

        public boolean isTask_switch() {
            return task_switch;
        }

        public boolean isCard_switch() {
            return card_switch;
        }

        public List<Rotation_chart> getRotation_chart() {
            return rotation_chart;
        }
    }

    public static class Rotation_chart {
        private String image;
        private String address;
        private int type;

        public String getImage() {
            return image;
        }

        public String getAddress() {
            return address;
        }

        public int getType() {
            return type;
        }
    }
}
