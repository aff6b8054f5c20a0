/*
 * OkHttp interceptor that refuses requests while the device has no connected network. When
 * CalldoradoApplication.r(context).a.c().e() is true, it logs each request body, the response
 * time, headers, body and status code. The context field must be set before the first request. The
 * chain is cast to RealInterceptorChain, so this interceptor must run inside OkHttp's own chain.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.calldorado.CalldoradoApplication;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.internal.http.RealInterceptorChain;

import okio.Buffer;

public class NetworkLoggingInterceptor implements Interceptor {
    public Context context;

    @Override
    public final Response intercept(Chain chain) throws IOException {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();

        if (info == null || !info.isConnected()) {
            throw new NoNetworkException();
        } else if (CalldoradoApplication.r(context).a.c().e()) {
            RealInterceptorChain realChain = (RealInterceptorChain) chain;
            Request request = realChain.request();
            Response response = null;
            try {
                long t1 = System.nanoTime();
                AppLogger.i("kGm", String.format("--> Sending request %s", request.url()));

                Buffer requestBuffer = new Buffer();
                // A request without a body, such as a GET whose body() is null, fails here, and
                // the catch then sends it on unlogged.
                request.body().writeTo(requestBuffer);

                String requestBodyStr = requestBuffer.readUtf8();

                AppLogger.i("kGm", "Req body " + requestBodyStr);
                response = realChain.proceed(request);
                long t2 = System.nanoTime();

                // Elapsed time is nanoseconds divided by 1e6, so 12,500,000 ns prints as 12.5ms.
                AppLogger.i("kGm", String.format("<-- Received response for %s in %.1fms%n%s", response.request().url(), (t2 - t1) / 1e6d, response.headers()));


                MediaType contentType = response.body().contentType();
                // string() reads the whole body and consumes it. That is why a new body is built
                // from the same text and content type before returning.
                String content = response.body().string();

                AppLogger.i("kGm", "Res body: " + content + ", code: " + response.code());

                ResponseBody wrappedBody = ResponseBody.create(contentType, content);

                Response.Builder builder = response.newBuilder();
                builder.body(wrappedBody);

                response = builder.build();
            } catch (Exception e) {
                e.printStackTrace();
                // Once a response exists, it is closed and the error is rethrown as an
                // IOException; earlier failures send a rebuilt copy of the request on without
                // logging.
                if (response != null) {
                    response.close();
                    throw e instanceof IOException ? (IOException) e : new IOException(e);
                }
                Request rebuiltRequest = request.newBuilder().build();
                return realChain.proceed(rebuiltRequest);
            }
            return response;
        } else {
            // With logging off, a rebuilt copy of the request goes on unchanged.
            RealInterceptorChain realChain = (RealInterceptorChain) chain;
            Request rebuiltRequest = realChain.request().newBuilder().build();
            return realChain.proceed(rebuiltRequest);
        }
    }
}
