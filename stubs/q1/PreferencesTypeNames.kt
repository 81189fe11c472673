// DataStore's preference types under the renamed names that DataStoreHolder uses: q1.e_2 is a
// Preferences.Key, q1.b_2 is MutablePreferences (the served classes themselves, named again).
package q1

typealias e_2 = androidx.datastore.preferences.core.Preferences.Key<*>

typealias b_2 = androidx.datastore.preferences.core.MutablePreferences
