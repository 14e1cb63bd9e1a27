package org.dorverex.ablgeofencing.repository.beans

import android.graphics.Bitmap

/**
 * One enrolled face, as stored in tbl_face_entry: the user, the face picture and its FaceSDK
 * template.
 */
data class Person(val name: String, val userId: Int, val bitmap: Bitmap, val templates: ByteArray)
