package attendance;

import org.dorverex.ablgeofencing.repository.beans.UserDetails;

/**
 * Implemented by the OTP screen: the SMS receiver hands it the code read from the verification
 * SMS, and the login ends with the verified user's details.
 */
public interface LoginSuccessListener {

    /**
     * Receives the code read from the SMS, for the OTP field.
     */
    void onOtpReceived(String otp);

    void onLoginSuccess(UserDetails userDetails);
}
