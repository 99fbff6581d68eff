// Stand-in for Play services' Task, as far as the Remote Config stand-in needs it: a finished task
// whose listeners run on the main thread.
package com.google.android.gms.tasks

import android.os.Handler
import android.os.Looper

class Task<TResult>(val result: TResult) {
    fun addOnCompleteListener(listener: OnCompleteListener<TResult>): Task<TResult> {
        Handler(Looper.getMainLooper()).post { listener.onComplete(this) }
        return this
    }
}

fun interface OnCompleteListener<TResult> {
    fun onComplete(task: Task<TResult>)
}
