/*
 * Wraps a value with a SUCCESS, ERROR or LOADING status; each companion factory fills only the
 * fields its status uses and leaves the rest null or false.
 */
package org.dorverex.ablgeofencing.repository.beans

data class Resource<T>(val status: Status, val data: T?, val message: String?, val progress: Boolean) {
    enum class Status {
        SUCCESS,
        ERROR,
        LOADING
    }

    companion object {

        /**
         * Success with no payload leaves data null, just as success(null) would.
         */
        fun<T> success() : Resource<T> {
            return Resource(
                Status.SUCCESS,
                null,
                null,
                false
            )
        }
        fun <T> success(data: T): Resource<T> {
            return Resource(
                Status.SUCCESS,
                data,
                null,
                false
            )
        }

        fun <T> error(msg: String?): Resource<T> {
            return Resource(
                Status.ERROR,
                null,
                msg,
                false
            )
        }

        /**
         * Only loading sets progress from its argument; every other factory sets it false.
         */
        fun <T> loading(progress: Boolean): Resource<T> {
            return Resource(
                Status.LOADING,
                null,
                null,
                progress
            )
        }
    }
}
