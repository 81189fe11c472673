/*
 * Receives identity-credential results over a binder interface and completes one task source. The
 * kind value picks the single result type that is accepted, and every other callback throws.
 */
package miretra

import app.messaging.g6_2

import c8.q_2

import com.google.android.gms.common.api.Status
import com.google.android.gms.tasks.TaskCompletionSource

import l7.b_2
import l7.e_2
import l7.m_2
import l7.r_2

class CredentialCallback(
    val kind: Int,
    val taskSource: TaskCompletionSource<Any>
) : q_2(9), IdentityCredentialCallbacks {

    init {
        // Registers this object as the local implementation of the named interface descriptor.
        attachInterface(this, "com.google.android.gms.identitycredentials.internal.IIdentityCredentialCallbacks")
    }

    override fun onCredentialResult(status: Status, response: e_2?) {
        // Kind 0 accepts only credential results, while kind 1 accepts only get results.
        when(kind) {
            0 -> g6_2.a(status, response, taskSource)
            else -> throw UnsupportedOperationException()
        }
    }

    override fun onGetResult(status: Status, result: m_2?) {
        when(kind) {
            1 -> g6_2.a(status, result, taskSource)
            else -> throw UnsupportedOperationException()
        }
    }

    override fun onPendingResult(status: Status, result: r_2?) {
        throw UnsupportedOperationException()
    }

    override fun onCreateResult(status: Status, result: b_2?) {
        throw UnsupportedOperationException()
    }
}
