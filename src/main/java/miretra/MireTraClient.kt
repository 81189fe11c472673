/*
 * A client bound to the named API that turns a credential request into one call and returns its
 * Task.
 */
package miretra

import a9.u_2

import android.content.Context

import com.google.android.gms.common.api.Api.ApiOptions.NoOptions as b_2
import com.google.android.gms.common.api.Api.ClientKey as d
import com.google.android.gms.common.api.Api as e_2
import com.google.android.gms.common.api.GoogleApi.Settings as i_2
import com.google.android.gms.common.api.j_2
import com.google.android.gms.identitycredentials.GetCredentialRequest
import com.google.android.gms.tasks.Task

import i6.o_2

class MireTraClient(context: Context, api: e_2<b_2>, options: b_2, settings: i_2) :
    j_2(context, api, options, settings) {

    fun getCredential(request: GetCredentialRequest): Task<*> {
        // Every builder field is set before builder.a() builds the call that is passed to e.
        val builder = com.google.android.gms.common.api.internal.u_2.b()
        builder.d = arrayOf<q6.c_2>(v7.b_2.a)
        builder.c = o_2(request, 18)
        builder.a = 32701
        return e(0, builder.a())
    }

    companion object {
        /**
         * A shared descriptor naming the API, exposed as a static field.
         */
        @JvmField
        val API = e_2("MireTra.API", u_2(10), d())
    }
}
