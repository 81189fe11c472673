// DataStore's public FileStorage under the renamed name that DataStoreHolder uses (m1.f0_2): the
// served class itself, named again.
package m1

typealias f0_2<T> = androidx.datastore.core.FileStorage<T>
