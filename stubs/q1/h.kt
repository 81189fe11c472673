// DataStore's preferences serializer in the form the app's store uses: a Serializer over plain
// streams (the served 1.1.1 PreferencesSerializer reads and writes okio buffers, not in the
// build). The proto classes are the served ones.
package q1

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.Serializer
import androidx.datastore.preferences.PreferencesMapCompat
import androidx.datastore.preferences.PreferencesProto.PreferenceMap
import androidx.datastore.preferences.PreferencesProto.StringSet
import androidx.datastore.preferences.PreferencesProto.Value
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.byteArrayPreferencesKey
import androidx.datastore.preferences.core.doublePreferencesKey
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.core.floatPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.mutablePreferencesOf
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.core.stringSetPreferencesKey
import androidx.datastore.preferences.protobuf.ByteString
import java.io.InputStream
import java.io.OutputStream

/** DataStore's preferences serializer under its renamed name: {@code a} is the serializer. */
object h {
    @JvmField
    val a: Serializer<Preferences> = PreferencesStreamSerializer
}

/** Reads and writes preferences as the PreferenceMap proto of a preferences_pb file. */
private object PreferencesStreamSerializer : Serializer<Preferences> {
    override val defaultValue: Preferences
        get() = emptyPreferences()

    override suspend fun readFrom(input: InputStream): Preferences {
        val preferencesProto = PreferencesMapCompat.readFrom(input)
        val mutablePreferences = mutablePreferencesOf()
        for ((name, value) in preferencesProto.preferencesMap) {
            addProtoEntryToPreferences(name, value, mutablePreferences)
        }
        return mutablePreferences.toPreferences()
    }

    override suspend fun writeTo(t: Preferences, output: OutputStream) {
        val protoBuilder = PreferenceMap.newBuilder()
        for ((key, value) in t.asMap()) {
            protoBuilder.putPreferences(key.name, getValueProto(value))
        }
        protoBuilder.build().writeTo(output)
    }

    private fun getValueProto(value: Any): Value = when (value) {
        is Boolean -> Value.newBuilder().setBoolean(value).build()
        is Float -> Value.newBuilder().setFloat(value).build()
        is Double -> Value.newBuilder().setDouble(value).build()
        is Int -> Value.newBuilder().setInteger(value).build()
        is Long -> Value.newBuilder().setLong(value).build()
        is String -> Value.newBuilder().setString(value).build()
        is Set<*> -> Value.newBuilder()
            .setStringSet(StringSet.newBuilder().addAllStrings(value.map { it as String }))
            .build()
        is ByteArray -> Value.newBuilder().setBytes(ByteString.copyFrom(value)).build()
        else -> throw IllegalStateException(
            "PreferencesSerializer does not support type: ${value.javaClass.name}"
        )
    }

    private fun addProtoEntryToPreferences(
        name: String,
        value: Value,
        mutablePreferences: MutablePreferences
    ) {
        when (value.valueCase) {
            Value.ValueCase.BOOLEAN -> mutablePreferences[booleanPreferencesKey(name)] = value.boolean
            Value.ValueCase.FLOAT -> mutablePreferences[floatPreferencesKey(name)] = value.float
            Value.ValueCase.DOUBLE -> mutablePreferences[doublePreferencesKey(name)] = value.double
            Value.ValueCase.INTEGER -> mutablePreferences[intPreferencesKey(name)] = value.integer
            Value.ValueCase.LONG -> mutablePreferences[longPreferencesKey(name)] = value.long
            Value.ValueCase.STRING -> mutablePreferences[stringPreferencesKey(name)] = value.string
            Value.ValueCase.STRING_SET -> mutablePreferences[stringSetPreferencesKey(name)] =
                value.stringSet.stringsList.toSet()
            Value.ValueCase.BYTES -> mutablePreferences[byteArrayPreferencesKey(name)] =
                value.bytes.toByteArray()
            // A missing value and a null value case both give the same "Value not set." error in
            // this stub, while DataStore's own PreferencesSerializer reports a null value case
            // with a separate message.
            Value.ValueCase.VALUE_NOT_SET, null -> throw CorruptionException("Value not set.")
        }
    }
}
