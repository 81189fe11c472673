// Kotlin's Function1 under the renamed name that DataStoreHolder.edit takes (td.l_2), in the
// form it uses there: a change made to the store's preferences.
package td

typealias l_2 = (androidx.datastore.preferences.core.MutablePreferences) -> Unit
