// Stand-in for DataStore's internal data states.
package storage

import kotlinx.coroutines.flow.FlowCollector

/** A store's state; version only moves forward. */
sealed class StoreState(@JvmField val version: Int)

object Uninitialized : StoreState(-1)

class LoadedData(@JvmField val value: Any?, version: Int) : StoreState(version)

class FailedRead(version: Int) : StoreState(version)

class ClosedState(version: Int) : StoreState(version)

class UnexpectedState(version: Int) : StoreState(version)

/** Kind 0 forwards each upstream value to collector. */
class StateCollector(private val collector: FlowCollector<Any?>, @JvmField val kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) = collector.emit(value)
}
