package org.dorverex.ablgeofencing.repository.beans

import com.google.gson.annotations.SerializedName

/**
 * One attendance mark, sent to the server as JSON and kept offline in tbl_geofencing_attendance.
 * The keys are the table's column names, as in GeofencingLocalData. A flag of 1 is a check-in,
 * any other value a check-out.
 */
data class MarkAttendance(
    @SerializedName("user_id") val empId: Int,
    @SerializedName("user_latitude") val userLatitude: Double,
    @SerializedName("user_longitude") val userLongitude: Double,
    @SerializedName("attendance_flag") val flag: Int,
    @SerializedName("happiness_index_id") val happinessIndexId: Int,
    @SerializedName("photo") val photo: String,
    @SerializedName("attendance_date") val date: String,
    @SerializedName("attendance_time") val time: String
)
