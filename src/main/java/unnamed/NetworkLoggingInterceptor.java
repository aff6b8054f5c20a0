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

/**
 * OkHttp interceptor that refuses requests when no network is connected. When the
 * CalldoradoApplication flag is set, it also logs request and response bodies. context must be set
 * before the first request.
 */
public class NetworkLoggingInterceptor implements Interceptor {
    public Context context;

    @Override
    public final Response intercept(Chain chain) throws IOException {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();

        // This throws before the request reaches the chain.
        if (info == null || !info.isConnected()) {
            throw new NoNetworkException();
        } else if (CalldoradoApplication.r(context).a.c().e()) {
            RealInterceptorChain realChain = (RealInterceptorChain) chain;
            Request request = realChain.e;
            Response response;
            try {
                long t1 = System.nanoTime();
                AppLogger.i("kGm", String.format("--> Sending request %s", request.a));

                Buffer requestBuffer = new Buffer();
                request.d.writeTo(requestBuffer);

                String requestBodyStr = requestBuffer.D();

                AppLogger.i("kGm", "Req body " + requestBodyStr);
                response = realChain.a(request);
                long t2 = System.nanoTime();

                // Dividing by 1e6 turns nanoseconds into milliseconds, so 2,500,000 ns logs as
                // 2.5ms.
                AppLogger.i("kGm", String.format("<-- Received response for %s in %.1fms%n%s", response.b.a, (t2 - t1) / 1e6d, response.h));


                MediaType contentType = response.i.contentType();
                // string() consumes the one-shot body. The response is therefore rebuilt below
                // around the text already read, so the caller still gets a readable body.
                String content = response.i.string();

                AppLogger.i("kGm", "Res body: " + content + ", code: " + response.f);

                ResponseBody wrappedBody = ResponseBody.create(contentType, content);

                Response.Builder builder = response.v();
                builder.g = wrappedBody;

                response = builder.a();
            } catch (Exception e) {
                e.printStackTrace();
                Request rebuiltRequest = request.b().b();
                return realChain.a(rebuiltRequest);
            }
            return response;
        } else {
            // With logging off, the request passes on rebuilt from realChain.e without being read.
            RealInterceptorChain realChain = (RealInterceptorChain) chain;
            Request rebuiltRequest = realChain.e.b().b();
            return realChain.a(rebuiltRequest);
        }
    }
}
