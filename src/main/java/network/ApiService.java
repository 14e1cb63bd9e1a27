package network;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import org.dorverex.ablgeofencing.repository.beans.AttendanceDetails;
import org.dorverex.ablgeofencing.repository.beans.DashboardDetails;
import org.dorverex.ablgeofencing.repository.beans.Result;
import org.dorverex.ablgeofencing.repository.beans.UserDetails;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * The attendance server's endpoints. Every String body is the encoded JSON made by
 * encoding.RequestEncoder; every reply is the plain JSON envelope {"code","result","data"}.
 */
public interface ApiService {

    /** {"mobile_number"} or {"email_or_mobile"}: sends an OTP; result is the message. */
    @POST("api/login")
    Call<Result<Object>> login(@Body String body);

    /** {"email_or_mobile","otp"}: data is the signed-in user with a fresh token. */
    @POST("api/verify_otp")
    Call<Result<UserDetails>> verifyOtp(@Body String body);

    /** {"email_or_mobile"}: forgot password, sends an OTP. */
    @POST("api/forgot_password")
    Call<Result<Object>> submitEmail(@Body String body);

    /** {"user_password"} (and "email_or_mobile" when no token is held): sets a new password. */
    @POST("api/reset_password")
    Call<Result<Object>> resetPassword(@Body String body);

    /** {"emp_id"}: data is the employee's profile. */
    @POST("api/profile")
    Call<Result<UserDetails>> getProfile(@Body String body);

    /** Multipart image; data is the new profile photo URL. */
    @Multipart
    @POST("api/profile_photo")
    Call<Result<String>> uploadProfileImage(@Part MultipartBody.Part image);

    /** Multipart face photo; result is the message, data the photo URL. */
    @Multipart
    @POST("api/face_photo")
    Call<Result<Object>> upload(@Part MultipartBody.Part image);

    /** The employee is taken from the token. */
    @GET("api/dashboard")
    Call<Result<DashboardDetails>> getDashboard();

    /** {"pages","from_date","to_date"}: ten rows per page, newest first. */
    @POST("api/attendance_report")
    Call<Result<List<AttendanceDetails>>> fetchRecords(@Body String body);

    /** Encoded MarkAttendance JSON. */
    @POST("api/mark_attendance")
    Call<Result<Object>> submitAttendance(@Body String body);

    /** The same call as submitAttendance, run with execute() by DataSyncWorker. */
    @POST("api/mark_attendance")
    Call<Result<Object>> syncAttendance(@Body String body);

    @Streaming
    @GET
    Call<ResponseBody> downloadFile(@Url String fileUrl);
}
