/*
 * Carries dashboard data that Gson maps from snake_case JSON keys: check-in and check-out times,
 * enabled and geofencing flags as ints, and day counts.
 */
package org.dorverex.ablgeofencing.repository.beans

import com.google.gson.annotations.SerializedName

/**
 * Day counts are Float, so fractional values such as 0.5 parse.
 */
data class DashboardDetails(
    @SerializedName("checkin_time") var checkInTime: String,
    @SerializedName("checkout_time") var checkOutTime: String,
    @SerializedName("updated_date") var updatedDate: String,
    @SerializedName("is_check_in_enabled") var isCheckInEnabled: Int,
    @SerializedName("project_id") var projectId: String,
    @SerializedName("geo_fencing_flag") val geoFencingFlag: Int,
    @SerializedName("present_days") val presentCount: Float,
    @SerializedName("absent_days") val absentCount: Float,
    @SerializedName("remaining_days") val remainingCount: Float
)
