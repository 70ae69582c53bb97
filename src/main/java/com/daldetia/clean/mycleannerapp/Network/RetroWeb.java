package com.daldetia.clean.mycleannerapp.Network;

import android.os.Handler;
import android.os.Looper;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetroWeb {

    private static Retrofit retrofit;

    /**
     * Built again whenever Urls.ENDPOINT has changed since the last call.
     */
    public static Retrofit getClient() {
        if (retrofit == null || !retrofit.baseUrl().toString().equals(Urls.ENDPOINT)) {
            // Callbacks run on the main thread, as Retrofit does on a device.
            final Handler handler = new Handler(Looper.getMainLooper());
            retrofit = new Retrofit.Builder()
                    .baseUrl(Urls.ENDPOINT)
                    .callbackExecutor(handler::post)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        return retrofit;
    }
}
