/*
 * Declares the Retrofit endpoints that register a device for push at login and unregister it at
 * logout, each posting a DTO and returning a Result.
 */
package app.auth2

import com.elvevan.android.push_lite.repo.push.arch.Result
import com.elvevan.android.push_x.auth.dto.LoginDto
import com.elvevan.android.push_x.auth.dto.LogoutDto
import retrofit2.http.Body
import retrofit2.http.POST

public interface AuthApi {


        @POST(value = "device/registration")
        suspend fun registerDevice(@Body loginDto: LoginDto): Result<Unit>

        @POST(value = "device/logout")
        suspend fun logoutDevice(@Body logoutDto: LogoutDto): Result<Unit>

}
