// kotlinx.coroutines' Mutex under the name the store's initializer (StateHolder) uses: a twin that
// hands lock and unlock on to the served Mutex.
package sync

import kotlinx.coroutines.sync.Mutex

class AsyncMutex {
    private val mutex = Mutex()

    suspend fun lock() = mutex.lock()

    fun unlock(owner: Any?) = mutex.unlock(owner)
}
