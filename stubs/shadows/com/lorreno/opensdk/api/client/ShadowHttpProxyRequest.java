// Stand-in for the native HTTP client of HttpProxyRequest (libLCOpenApiClient, not to be had
// here): a request on an open connection handle is sent with OkHttp to the URL given, with the header lines ("Name: value\r\n") and body given; the answer fills the
// HttpProxyResponse as the native side does.
package com.lorreno.opensdk.api.client;

import java.io.IOException;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(HttpProxyRequest.class)
public class ShadowHttpProxyRequest {
    private static final OkHttpClient sClient = new OkHttpClient();
    private static final Set<Long> sConnections = ConcurrentHashMap.newKeySet();
    private static final AtomicLong sNextHandle = new AtomicLong(1);

    /** The URLs that Client hands in already carry the prefix. */
    @Implementation
    protected static void setUrlPrefix(String apiPrefix) {
    }

    @Implementation
    protected static void setLogLevel(int level) {
    }

    @Implementation
    protected static long createConnection(String host, int port, int https) {
        long handle = sNextHandle.getAndIncrement();
        sConnections.add(handle);
        return handle;
    }

    @Implementation
    protected static boolean request(long handle, String url, String httpMethod, String contentType, String header,
            String body, boolean flag, HttpProxyResponse resp, int timeout, int isKeepAlive) {
        if (!sConnections.contains(handle)) {
            return false;
        }
        OkHttpClient client = sClient;
        if (timeout > 0) {
            client = client.newBuilder().callTimeout(timeout, TimeUnit.MILLISECONDS).build();
        }
        Request.Builder builder = new Request.Builder().url(url);
        for (String line : header.split("\r\n")) {
            int colon = line.indexOf(':');
            if (colon > 0) {
                builder.header(line.substring(0, colon).trim(), line.substring(colon + 1).trim());
            }
        }
        if (isKeepAlive == 0) {
            builder.header("Connection", "close");
        }
        // Only a POST gets its method and body here. OkHttp's Request.Builder defaults to GET, so
        // any other httpMethod, such as PUT or DELETE, goes out as a body-less GET in this stub,
        // unlike the native client, which sends the method it is given.
        if ("POST".equals(httpMethod)) {
            builder.post(RequestBody.create(body, MediaType.parse(contentType)));
        }
        try (Response response = client.newCall(builder.build()).execute()) {
            StringBuilder headers = new StringBuilder();
            for (int i = 0; i < response.headers().size(); i++) {
                headers.append(response.headers().name(i)).append(": ").append(response.headers().value(i)).append("\r\n");
            }
            resp.setRespCode(String.valueOf(response.code()));
            resp.setRespMsg(response.message());
            resp.setRespHeader(headers.toString());
            resp.setRespContent(response.body() == null ? "" : response.body().string());
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    @Implementation
    protected static void destroy(long handle) {
        sConnections.remove(handle);
    }
}
