package com.jalsarix.health.meditor.Retrofit;

import com.jalsarix.health.meditor.Utils.URLs;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the APIInterface for the app's server (URLs.RootURL) and for the health directory
 * (URLs.RootURLDocSearch). The system properties meditor.api.root and meditor.api.docsearch
 * override the two bases, so runs and tests can point them at another server.
 */
public class ApiClient {
    private static Retrofit retrofit = null;
    private static Retrofit retrofitDocSearch = null;

    public static APIInterface getAPIInterface() {
        String baseUrl = System.getProperty("meditor.api.root", URLs.RootURL);
        if (retrofit == null || !retrofit.baseUrl().toString().equals(baseUrl)) {
            retrofit = build(baseUrl);
        }
        return retrofit.create(APIInterface.class);
    }

    public static APIInterface getAPIInterfaceDocSearch() {
        String baseUrl = System.getProperty("meditor.api.docsearch", URLs.RootURLDocSearch);
        if (retrofitDocSearch == null || !retrofitDocSearch.baseUrl().toString().equals(baseUrl)) {
            retrofitDocSearch = build(baseUrl);
        }
        return retrofitDocSearch.create(APIInterface.class);
    }

    private static Retrofit build(String baseUrl) {
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(new OkHttpClient())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }
}
