/*
 * Keeps a lock-guarded FIFO of linked TweetNode items: add appends at the tail and wakes waiting
 * threads, poll removes from the head, and take waits up to one second when the queue is empty.
 * get instead reads head and tail as a config and a provider to build a TikTokDataSourceImpl.
 */
package app.sport.model

import api.remote.OembedApi
import app.common.TweetNode
import app.di.Provider
import app.inject.InstanceProvider
import app.network4.ApiConfig
import app.oembed.TikTokDataSourceImpl

class TweetQueue : Provider {

    var head: Any? = null
    var tail: Any? = null

    @Synchronized
    fun add(element: TweetNode) {
        val last = tail as TweetNode?
        if (last != null) {
            last.next = element
            tail = element
        } else {
            // Head and tail are set and cleared together, so a head without a tail breaks that
            // invariant.
            if (head != null) throw IllegalStateException("Head present, but no tail")
            tail = element
            head = element
        }
        (this as java.lang.Object).notifyAll()
    }

    @Synchronized
    fun poll(): TweetNode? {
        val ret = head as TweetNode?
        if (ret != null) {
            head = ret.next
            if (head == null) {
                tail = null
            }
        }
        return ret
    }

    @Synchronized
    @Throws(InterruptedException::class)
    fun take(): TweetNode? {
        // Waits only once; if the queue is still empty afterward, poll returns null.
        if (head == null) {
            (this as java.lang.Object).wait(1000)
        }
        return poll()
    }

    override fun get(): Any {
        val module = head as ApiConfig?
        val twitterService = (tail as InstanceProvider).get() as OembedApi?
        // The module is only null-checked here.
        module!!
        return TikTokDataSourceImpl(twitterService!!)
    }

}
