package com.melnovio.cherohealth.consumer.api;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.melnovio.cherohealth.consumer.application.MyApplication;
import com.melnovio.cherohealth.consumer.common.Constants;
import com.valrovio.commonlib.utils.SPUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit clients for ApiService: JSON through Gson, calls as RxJava 1 Observables, over one
 * OkHttp client. A request that carries no Authorization header gets "bearer " plus the access
 * token stored at login, the form the screens send themselves.
 */
public class ApiRetrofitClient {

    /**
     * Reads JSON null as the type's default value (see NullToDefaultValueAdapterFactory).
     */
    private static final Gson GSON = new GsonBuilder()
            .registerTypeAdapterFactory(new NullToDefaultValueAdapterFactory<>())
            .create();

    private static final Map<String, Retrofit> sRetrofitMap = new HashMap<>();
    private static OkHttpClient sClient;
    private static OkHttpClient sUploadClient;

    /**
     * 默认服务器（账号、用户、订单……）
     */
    public static Retrofit builderRetrofit() {
        return builderRetrofit(Constants.SERVER_URL);
    }

    /**
     * Built once per base URL and then reused.
     */
    public static synchronized Retrofit builderRetrofit(String baseUrl) {
        Retrofit retrofit = sRetrofitMap.get(baseUrl);
        if (retrofit == null) {
            retrofit = create(baseUrl, client());
            sRetrofitMap.put(baseUrl, retrofit);
        }
        return retrofit;
    }

    /**
     * A new Retrofit for this one base URL, on the shared client.
     */
    public static Retrofit buildSingleRetrofit(String baseUrl) {
        return create(baseUrl, client());
    }

    /**
     * For report file uploads: the same client with longer timeouts.
     */
    public static synchronized Retrofit uploadRetrofit(String baseUrl) {
        if (sUploadClient == null) {
            sUploadClient = client().newBuilder()
                    .connectTimeout(30, TimeUnit.SECONDS)
                    .readTimeout(120, TimeUnit.SECONDS)
                    .writeTimeout(120, TimeUnit.SECONDS)
                    .build();
        }
        return create(baseUrl, sUploadClient);
    }

    private static Retrofit create(String baseUrl, OkHttpClient client) {
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create(GSON))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
    }

    private static synchronized OkHttpClient client() {
        if (sClient == null) {
            sClient = new OkHttpClient.Builder()
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(20, TimeUnit.SECONDS)
                    .writeTimeout(20, TimeUnit.SECONDS)
                    .retryOnConnectionFailure(true)
                    .addInterceptor(new TokenInterceptor())
                    .build();
        }
        return sClient;
    }

    /**
     * Adds the stored token to requests whose caller set no Authorization header. A header the
     * caller set (a token, or the login's client credentials) is left as it is.
     */
    static class TokenInterceptor implements Interceptor {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            if (request.header("Authorization") == null) {
                Context context = MyApplication.mApplication;
                String token = context == null ? null : SPUtils.getAccessToken(context);
                if (!TextUtils.isEmpty(token)) {
                    request = request.newBuilder().header("Authorization", "bearer " + token).build();
                }
            }
            return chain.proceed(request);
        }
    }

    /**
     * Gson factory that reads a JSON null as "" for String, 0 for the boxed numbers and false for
     * Boolean, so fields the server leaves null are not null in the beans. Everything else, and
     * writing, is done by Gson's own adapters.
     */
    public static class NullToDefaultValueAdapterFactory<T> implements TypeAdapterFactory {

        @Override
        public <R> TypeAdapter<R> create(Gson gson, TypeToken<R> type) {
            Class<? super R> rawType = type.getRawType();
            final Object defaultValue;
            if (rawType == String.class) {
                defaultValue = "";
            } else if (rawType == Integer.class) {
                defaultValue = 0;
            } else if (rawType == Long.class) {
                defaultValue = 0L;
            } else if (rawType == Float.class) {
                defaultValue = 0f;
            } else if (rawType == Double.class) {
                defaultValue = 0d;
            } else if (rawType == Boolean.class) {
                defaultValue = false;
            } else {
                return null;
            }
            final TypeAdapter<R> delegate = gson.getDelegateAdapter(this, type);
            return new TypeAdapter<R>() {
                @Override
                public void write(JsonWriter out, R value) throws IOException {
                    delegate.write(out, value);
                }

                @SuppressWarnings("unchecked")
                @Override
                public R read(JsonReader in) throws IOException {
                    if (in.peek() == JsonToken.NULL) {
                        in.nextNull();
                        return (R) defaultValue;
                    }
                    return delegate.read(in);
                }
            };
        }
    }
}
