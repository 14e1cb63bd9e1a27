package errors;

import java.io.IOException;

import app.resource.StringResourceIds;
import org.dorverex.ablgeofencing.common.AppController;

/**
 * Turns a failed request into the message the screens show: no internet for a connection failure,
 * something went wrong otherwise (also for a reply that could not be used).
 */
public final class ErrorMapper {

    /**
     * Null, which is passed for HTTP error replies, is not an IOException and maps to the
     * something-went-wrong text.
     */
    public static String toMessage(Throwable throwable) {
        int messageId = throwable instanceof IOException
                ? StringResourceIds.txt_no_internet_connection : StringResourceIds.txt_something_wrong;
        return AppController.instance.getString(messageId);
    }
}
