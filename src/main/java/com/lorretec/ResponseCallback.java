package com.lorretec;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * okhttp callback that parses the body with parseResponse and hands the result on: a response
 * served from okhttp's cache to onDataReceived, any other to handleResponseData, and every failure
 * to onError.
 */
public abstract class ResponseCallback implements Callback {
    public abstract void handleResponseData(ResultWrapper data);

    public abstract void onDataReceived(ResultWrapper data);

    public abstract void onError(ResultWrapper data);

    public abstract Object parseResponse(Response response) throws IOException;

    @Override
    public void onFailure(Call call, IOException e) {
        ResultWrapper data = new ResultWrapper();
        data.exception = e;
        onError(data);
    }

    @Override
    public void onResponse(Call call, Response response) {
        ResultWrapper data = new ResultWrapper();
        try {
            data.body = parseResponse(response);
        } catch (Throwable e) {
            data.exception = e;
            onError(data);
            return;
        }
        // Only a pure cache hit goes to onDataReceived; a conditional request revalidated over the
        // network has both responses and goes to handleResponseData.
        if (response.cacheResponse() != null && response.networkResponse() == null) {
            onDataReceived(data);
        } else {
            handleResponseData(data);
        }
    }
}
