// Stand-in for a Calldorado SDK internal (not the vendor's code): only the members this project calls.
package unnamed;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/** The SDK's config endpoint. */
public interface ConfigService {
    @POST("migration")
    Call<TimestampResponse> checkUserMigration(@Body ClientKeyRequest request);
}
