/*
 * Describes one attendance record mapped by Gson from snake_case JSON: user id, coordinates, a
 * happiness index id, a photo string, date and time strings, and an integer attendance flag.
 */
package org.dorverex.ablgeofencing.repository.beans

import com.google.gson.annotations.SerializedName

data class GeofencingLocalData(
    @SerializedName("id") val id: Int,
    @SerializedName("user_id") val userId: Int,
    @SerializedName("user_latitude") val userLatitude: Double,
    @SerializedName("user_longitude") val userLongitude: Double,
    @SerializedName("happiness_index_id") val happinessIndexId: Int,
    @SerializedName("photo") val photo: String,
    @SerializedName("attendance_date") val attendanceDate: String,
    @SerializedName("attendance_time") val attendanceTime: String,
    @SerializedName("attendance_flag") val attendanceFlag: Int
)
