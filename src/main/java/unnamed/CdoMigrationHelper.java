/*
 * Decides whether the current user was migrated today, either from a timestamp saved locally or by
 * asking a remote config service. Both paths turn a millisecond timestamp into a Calendar and
 * treat it as today when its day-of-year equals the current day-of-year. The local check returns
 * at once. The remote check answers asynchronously through a BooleanCallback and reports false
 * whenever the key, the response or the body is missing.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public abstract class CdoMigrationHelper {

    public static final List excludedClients = Arrays.asList("ciamedia", "gfs", "stoik", "emoji", "jaredco", "pansoft", "dbdigital", "quantic", "celltick", "speaktranslate", "leon", "emojigames", "belmedia");


    /**
     * Reads the last migration time in ms from the cdo_config_client preferences. A value of 0,
     * the default when the key is absent, means never migrated and gives false.
     */
    public static boolean isMigratedToday(Context context) {
        boolean result = false;
        SharedPreferences migrationPrefs = context.getSharedPreferences("cdo_config_client",
                Context.MODE_PRIVATE);

        long lastUserMigrationTimestamp = migrationPrefs.getLong(
                "user_migrated_from_cdo7",
                0); // default is 0 -> Never migrated

        if (lastUserMigrationTimestamp == 0) {
            return false;
        }

        // Example: a stamp taken this morning and a check this evening fall on the same
        // day-of-year, so the result is true; a stamp from yesterday gives false.
        Calendar lastUserMigrationDate = Calendar.getInstance();
        lastUserMigrationDate.setTimeInMillis(lastUserMigrationTimestamp);

        int currentDay = Calendar.getInstance().get(Calendar.DAY_OF_YEAR);
        int lastUserDay = lastUserMigrationDate.get(Calendar.DAY_OF_YEAR);

        if (currentDay == lastUserDay) {
            result = true;
        }

        return result;
    }


    /**
     * Sends the stored client key to ConfigService.checkUserMigration and reports through callback
     * whether the returned timestamp falls on today. The callback is called exactly once on each
     * path: empty key, failure, null body or a date result.
     */
    public static void checkMigration(Context ctx, final BooleanCallback callback) {
        SharedPreferences prefs = ctx.getSharedPreferences("doraSdk", Context.MODE_PRIVATE);
        String clientKey = prefs.getString("client_key", "");
        // A missing key reads as the empty default, so no request is made and the answer is false.
        if (clientKey.isEmpty()) {
            callback.onResult(false);
            return;
        }

        // A new Retrofit instance and Gson converter are built on every call; the converter maps
        // the JSON body to TimestampResponse.
        Retrofit.Builder builder = new Retrofit.Builder();
        builder.baseUrl("https://api.example/");
        Gson gson = new Gson();
        GsonConverterFactory factory = GsonConverterFactory.create(gson);
        builder.addConverterFactory(factory);
        builder.build().create(ConfigService.class).checkUserMigration(new ClientKeyRequest(clientKey)).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, Throwable ex) {
                callback.onResult(false);
            }

            @Override
            public void onResponse(Call call, Response response) {
                // body() is null for an unsuccessful HTTP status, so such responses report false
                // instead of reaching the date check.
                TimestampResponse lastUserMigration = (TimestampResponse) response.body();
                if (lastUserMigration == null) {
                    callback.onResult(false);
                    return;
                }

                long lastUserMigrationTimestamp = lastUserMigration.getTimestamp(); // Timestamp in ms

                Calendar currentDate = Calendar.getInstance();
                Calendar lastUserMigrationDate = Calendar.getInstance();
                lastUserMigrationDate.setTimeInMillis(lastUserMigrationTimestamp);

                boolean result = false;
                int currentDay = currentDate.get(Calendar.DAY_OF_YEAR);
                int lastUserDay = lastUserMigrationDate.get(Calendar.DAY_OF_YEAR);

                if (currentDay == lastUserDay) {
                    result = true;
                }

                callback.onResult(result);
            }
        });

    }

}
