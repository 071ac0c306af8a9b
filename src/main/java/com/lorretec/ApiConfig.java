package com.lorretec;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The loaded config: the url it came from and its parsed JSON.
 */
public final class ApiConfig {
    public String url;
    public JSONObject json;

    /**
     * Each quoted value that opens with "./" is made relative to the folder of url.
     */
    public String fixRelativePath(String content, String url) {
        // Example: url "a/b/c.json" turns "./x.jar" into "a/b/x.jar". With no '/' in url the
        // prefix is empty and "./" is just dropped.
        return content.replace("\"./", "\"" + url.substring(0, url.lastIndexOf('/') + 1));
    }

    /**
     * The member named proKey when the body is a JSON object holding one, else the body itself.
     */
    public static String FindResult(String body, String proKey) {
        // A JSON array or non-JSON body throws here and falls through to return body unchanged.
        try {
            JSONObject object = new JSONObject(body);
            if (object.has(proKey)) {
                return object.get(proKey).toString();
            }
        } catch (JSONException e) {
            // not a JSON object: the body is the config itself
        }
        return body;
    }

    /**
     * json is parsed first, so a bad body throws before url changes and both fields keep their old
     * values.
     */
    public void parseJson(String url, String json) throws JSONException {
        this.json = new JSONObject(json);
        this.url = url;
    }
}
