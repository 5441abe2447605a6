package com.selbelor.modules.industryinfo.utils;

import org.apache.http.HttpEntity;
import org.apache.http.client.methods.CloseableHttpResponse;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.util.EntityUtils;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * HTTP helpers of the talent pictures.
 */
public class HttpRequestUtils {

    /**
     * Static helpers only; never instantiated.
     */
    private HttpRequestUtils() {
    }

    /**
     * Runs the GET request of a picture with the login cookies of the platform and gives the body
     * of its answer; an answer other than 2xx fails.
     */
    public static InputStream httpGetImg(HttpUriRequest request, CloseableHttpClient client, String cookies) throws IOException {
        // setHeader replaces any Cookie header already on the request.
        request.setHeader("Cookie", cookies);
        try (CloseableHttpResponse response = client.execute(request)) {
            int status = response.getStatusLine().getStatusCode();
            if (status < 200 || status >= 300) {
                throw new IOException("GET " + request.getURI() + " answered " + status);
            }
            HttpEntity entity = response.getEntity();
            // The whole body is copied into memory before the response closes, so the returned
            // stream stays readable after the try block; an answer without a body gives an empty
            // stream.
            return new ByteArrayInputStream(entity == null ? new byte[0] : EntityUtils.toByteArray(entity));
        }
    }
}
