/*
 * Downloads a URL's body as text. Utils.CopyStream copies the stream into memory, the bytes are
 * decoded as UTF-8, and the connection is disconnected in finally whether the read returned or
 * threw.
 */
package com.obnetra.bollywoodgirls_viewpager;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

public class JsonUtils {

    /**
     * Returns the body of an HTTP GET of url. A connection failure or an error status throws.
     */
    public static String getJSONString(String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            Utils.CopyStream(connection.getInputStream(), body);
            return body.toString("UTF-8");
        } finally {
            connection.disconnect();
        }
    }
}
