/*
 * Creates unstarted threads that all carry the same name and the same daemon flag.
 */
package unnamed

import java.util.concurrent.ThreadFactory

internal class DaemonThreadFactory(private val name: String, private val daemon: Boolean) :
    ThreadFactory {
    override fun newThread(runnable: Runnable): Thread {
        val thread: Thread = Thread(runnable, name)
        thread.isDaemon = daemon
        return thread
    }
}
