/*
 * Builds a named preference data store once, from a corruption handler, a migrations producer and
 * a coroutine scope. It then passes edits and keyed reads to that store through lambda objects.
 */
package datastore

import android.content.Context

import androidx.lifecycle.j0_2

import be.f0_2
import be.y1_2

import o1.PreferenceDataStoreSingletonDelegate as v

import de.l_2

import m1.e0_2

import q1.d
import q1.h

class DataStoreHolder(
    context: Context,
    val name: String
) {
    val threadLocal = ThreadLocal<Any?>()
    val dataStore: d

    init {
        val corruptionHandler = androidx.datastore.core.handlers.ReplaceFileCorruptionHandler(DataStoreHolderLambda(this, 0))
        // Both lambdas are the same class, told apart by the second argument: 0 for corruption
        // handling and 1 for migrations.
        val produceMigrations = DataStoreHolderLambda(this, 1)
        val scope = f0_2.b(ie.d.c + y1_2())
        val delegate = v(name, corruptionHandler, produceMigrations, scope)
        // The store is built once, under the delegate's lock.
        dataStore = delegate.b as d? ?: synchronized(delegate.c) {
            if ((delegate.b as d?) == null) {
                val applicationContext = context.applicationContext
                val migrations = produceMigrations.invoke(applicationContext) as List<*>
                val produceFile = o1.a_2(1, applicationContext, delegate)
                val storage = m1.f0_2(h.a, e0_2.b, j0_2(produceFile, 3))
                // The migrations list is wrapped as the store's single init task.
                val initTasks = listOf(l_2(migrations, null, 7))
                val impl = m1.b0_2(storage, initTasks, corruptionHandler, scope)
                delegate.b = d(d(impl))
            }
            delegate.b as d
        }
    }

    fun edit(transform: td.l_2) {
        f0_2.u(l_2(this, transform, null, 11)) as q1.b_2
    }

    fun get(key: q1.e_2, value: Long?): Any? {
        return f0_2.u(fe.c_2(this, key, value, null))
    }
}
