/*
 * Network callback that serves two roles, chosen by kind. When kind is 0, target is an ApiConfig
 * and callback a LoadConfigCallback: the response text has its relative paths resolved, the
 * section for proKey is extracted and parsed under key, and the outcome goes to success or error.
 * For any other kind, target is a SourceViewModel and callback a String flag: the body is parsed
 * as a JSON object, tagged, and posted to resultData, with null posted on any failure.
 * parseResponse reads the body with readBody, and the result then reaches handleResponseData or
 * onDataReceived.
 */
package com.lorretec;

import java.io.IOException;

import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONObject;

public final class ConfigCallback extends ResponseCallback {
    /**
     * 0 selects the config-loading role; every other value selects the view-model role.
     */
    public final int kind;
    public final Object target;
    public final String key;
    public final String proKey;
    public final Object callback;

    @Override
    public final void handleResponseData(ResultWrapper data) {
        switch (this.kind) {
            case 0:
                // The body's relative paths are resolved against key, and FindResult picks the
                // part for proKey before parseJson stores it under key; any exception, a wrong
                // cast included, goes to error with a fixed message.
                data.body = ((ApiConfig) target).fixRelativePath((String) data.body, key);
                ApiConfig config = (ApiConfig) target;
                LoadConfigCallback loadCallback = (LoadConfigCallback) callback;
                try {
                    config.parseJson(key, ApiConfig.FindResult((String) data.body, proKey));
                    loadCallback.success();
                } catch (Exception e) {
                    loadCallback.error("解析配置失败");
                }
                break;
            default:
                // For example, a body {"a":1} with no flag is posted as
                // {"a":1,"key":key,"proKey":proKey,"flag":callback}; an existing flag is kept.
                String json = (String) data.body;
                try {
                    JSONObject result = new JSONObject(json);
                    result.put("key", key);
                    result.put("proKey", proKey);
                    if (!result.has("flag")) {
                        result.put("flag", (String) callback);
                    }

                    ((SourceViewModel) target).resultData.postValue(result);
                } catch (Throwable e) {
                    // Any throwable, such as invalid JSON or a wrong cast, ends with null being
                    // posted, so observers always get a value.
                    e.printStackTrace();
                    ((SourceViewModel) target).resultData.postValue(null);
                }
                break;
        }

    }

    @Override
    public final void onDataReceived(ResultWrapper data) {
        switch (this.kind) {
            case 0:
                // Same handling as the config role in handleResponseData; for other kinds this
                // callback does nothing.
                data.body = ((ApiConfig) target).fixRelativePath((String) data.body, key);
                ApiConfig config = (ApiConfig) target;
                LoadConfigCallback loadCallback = (LoadConfigCallback) callback;

                try {
                    config.parseJson(key, ApiConfig.FindResult((String) data.body, proKey));
                    loadCallback.success();
                } catch (Exception e) {
                    loadCallback.error("解析配置失败");
                }
                break;
            default:
                break;
        }

    }

    @Override
    public final void onError(ResultWrapper data) {
        switch (this.kind) {
            case 0:
                SingletonList.handleThrowable(data.exception);
                LoadConfigCallback loadCallback = (LoadConfigCallback) callback;
                StringBuilder builder = new StringBuilder("拉取配置失败\n");
                Throwable error = data.exception;
                // The message is a fixed first line followed by the exception message, or by
                // nothing when there is no exception.
                loadCallback.error(builder.append(error != null ? error.getMessage() : "").toString());
                break;
            default:
                SingletonList.handleThrowable(data.exception);
                ((SourceViewModel) target).resultData.postValue(null);
                break;
        }

    }

    @Override
    public final Object parseResponse(Response response) throws IOException {
        switch (this.kind) {
            case 0:
                return readBody(response);
            default:
                return readBody(response);
        }

    }

    /**
     * Reads the whole body as a string. For kind 0 a missing body becomes empty text with relative
     * paths resolved, while other kinds throw IllegalStateException, which the failure path then
     * reports.
     */
    public final String readBody(Response response) throws IOException {
        switch (this.kind) {
            case 0:
                String body;
                if (response.body() != null) {
                    ResponseBody responseBody = response.body();
                    body = responseBody.string();
                } else {
                    body = "";
                }

                String text = body;
                return ((ApiConfig) target).fixRelativePath(text, key);
            default:
                if (response.body() == null) {
                    throw new IllegalStateException("网络请求错误");
                }

                return response.body().string();
        }
    }

    public ConfigCallback(Object target, String key, String proKey, Object callback, int kind) {
        super();
        this.kind = kind;
        this.target = target;
        this.key = key;
        this.proKey = proKey;
        this.callback = callback;
    }
}
