package network;

import app.attendance.SessionPrefs;

import androidx.core.content.ContextCompat;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.dorverex.ablgeofencing.R;
import org.dorverex.ablgeofencing.common.AppController;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * Builds the one ApiService on first use. The base URL is the string resource base_url; the
 * session token saved at login goes with every request as "Authorization: Bearer <token>".
 */
public final class ApiClient {
    private static ApiService service;

    private ApiClient() {
    }

    /**
     * synchronized, so two threads calling it on first use never build two services.
     */
    public static synchronized ApiService getService() {
        if (service == null) {
            OkHttpClient client = new OkHttpClient.Builder()
                    .addInterceptor(chain -> {
                        Request request = chain.request();
                        // Read on every request, so a token saved after the service was built is
                        // still sent. An empty or missing token adds no header.
                        String token = SessionPrefs.getSessionPrefs().getString("token", "");
                        if (token != null && !token.isEmpty()) {
                            request = request.newBuilder()
                                    .header("Authorization", "Bearer " + token)
                                    .build();
                        }
                        return chain.proceed(request);
                    })
                    .build();
            // Scalars first, so String bodies go out as they are and not as JSON strings.
            service = new Retrofit.Builder()
                    .baseUrl(AppController.instance.getString(R.string.base_url))
                    .client(client)
                    // Replies reach their callbacks on the main thread, as Retrofit does on Android.
                    .callbackExecutor(ContextCompat.getMainExecutor(AppController.instance))
                    .addConverterFactory(ScalarsConverterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build()
                    .create(ApiService.class);
        }
        return service;
    }
}
