// kotlinx.coroutines' CoroutineDispatcher under the renamed name the app's ContinuationImpl uses
// (be.a0_2): the served class itself, named again.
package be

typealias a0_2 = kotlinx.coroutines.CoroutineDispatcher
