// The pigeon-generated reply lambdas: hand a channel reply on as a kotlin.Result.
package async

import errors.ChannelError

open class ReplyLambda(@JvmField val kind: Int, @JvmField val target: Any?) : oa.c_2 {
    /** [x] is success(x), [] (a void call's answer) success(null); [code, message, details] or null (no Dart side) a failure. */
    override fun z(reply: Any?) {
        val result: Result<Any?> = when {
            reply !is List<*> -> Result.failure(ChannelError("channel-error", "Unable to establish connection on channel.", ""))
            reply.size > 1 -> Result.failure(ChannelError(reply[0] as String?, reply[1] as String?, reply[2]))
            else -> Result.success(reply.getOrNull(0))
        }
        if (kind == 23) {
            result.exceptionOrNull()?.let {
                android.util.Log.e("PigeonInstanceManager", "Failed to remove Dart strong reference with identifier: " + (target as ta.Arg).identifier, it)
            }
        } else {
            (target as (Any?) -> Any?)(result)
        }
    }

    companion object {
        @JvmStatic
        fun fail(message: String) {
            throw IllegalStateException(message)
        }
    }
}
