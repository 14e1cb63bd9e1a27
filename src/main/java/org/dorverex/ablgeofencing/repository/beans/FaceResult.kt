/*
 * Pairs an identified name with its matched face bitmap and enrolled face bitmap.
 */
package org.dorverex.ablgeofencing.repository.beans

import android.graphics.Bitmap
import java.io.Serializable

data class FaceResult(
    val identifiedName: String,
    val identifiedFace: Bitmap,
    val enrolledFace: Bitmap
) : Serializable
