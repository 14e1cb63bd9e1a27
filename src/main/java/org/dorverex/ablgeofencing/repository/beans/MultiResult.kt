package org.dorverex.ablgeofencing.repository.beans

/**
 * A success message tagged with the request it came from: 1 is the face-picture upload, 2 the
 * request that leads to the camera.
 */
data class MultiResult(val result: String?, val from: Int)
