/*
 * One class serves two separate roles, chosen by what value holds. As a growable list (kind 4), it
 * supports add, addSpread, size and toArray. As an array of SequenceableLoader children, the
 * overridden loader methods combine the children's positions and loading. List methods cast value
 * to ArrayList and loader methods cast it to Array<SequenceableLoader>, so calling the wrong group
 * throws ClassCastException. kind only affects toString.
 */
package app.analytics2

import com.google.android.exoplayer2.source.SequenceableLoader
import java.io.Serializable
import java.net.URL
import java.util.Collections

class CompositeSequenceableLoader : SequenceableLoader {
  // Selects the role of this instance: 2 wraps a URL, 3 holds a name, 4 collects spread elements
  @JvmField val kind: Int
  @JvmField var value: Any? = null

  /**
   * Leaves value null, so every list or loader method fails on it.
   */
  constructor() {
    kind = 0
  }

  /**
   * kind and value are stored without checking that they agree; toString relies on value being a
   * URL when kind is 2.
   */
  constructor(value: Serializable?, kind: Int) {
    this.kind = kind
    this.value = value
  }

  constructor(name: String) {
    kind = 3
    value = name
  }

  /**
   * capacity only sizes the backing list up front; the list still grows past it.
   */
  constructor(capacity: Int) {
    kind = 4
    value = ArrayList<Any?>(capacity)
  }

  fun add(element: Any?) {
    (value as ArrayList<Any?>).add(element)
  }

  /**
   * A null container is ignored. Arrays, collections, other iterables and iterators are appended
   * in iteration order, and any other type throws UnsupportedOperationException. An iterator is
   * consumed.
   */
  fun addSpread(container: Any?) {
    if (container == null) {
      return
    }
    if (container is Array<*>) {
      if (container.size > 0) {
        val list = value as ArrayList<Any?>
        // Grows the backing array once before the bulk add.
        list.ensureCapacity(list.size + container.size)
        Collections.addAll(list, *container)
      }
    } else if (container is Collection<*>) {
      (value as ArrayList<Any?>).addAll(container)
    } else if (container is Iterable<*>) {
      for (element in container) {
        (value as ArrayList<Any?>).add(element)
      }
    } else {
      if (container !is Iterator<*>) {
        throw UnsupportedOperationException("Don't know how to spread " + container.javaClass)
      }
      while (container.hasNext()) {
        (value as ArrayList<Any?>).add(container.next())
      }
    }
  }

  /**
   * Returns the smallest next position among children that have not ended. For children at 5000,
   * MIN_VALUE and 3000 it returns 3000. If there are no children, or all have ended, it returns
   * MIN_VALUE.
   */
  override fun getNextLoadPositionUs(): Long {
    val loaders = value as Array<SequenceableLoader>
    var nextLoadPositionUs = Long.MAX_VALUE
    for (dataSource in loaders) {
      val dataSourceNextLoadPositionUs = dataSource.nextLoadPositionUs
      // Long.MIN_VALUE marks the end of the source
      if (dataSourceNextLoadPositionUs != Long.MIN_VALUE) {
        nextLoadPositionUs = Math.min(nextLoadPositionUs, dataSourceNextLoadPositionUs)
      }
    }
    return if (nextLoadPositionUs == Long.MAX_VALUE) Long.MIN_VALUE else nextLoadPositionUs
  }

  fun size(): Int {
    return (value as ArrayList<*>).size
  }

  /**
   * Returns true as soon as any child is loading; an empty array gives false.
   */
  override fun isLoading(): Boolean {
    val loaders = value as Array<SequenceableLoader>
    for (dataSource in loaders) {
      if (dataSource.isLoading) {
        return true
      }
    }
    return false
  }

  /**
   * Uses the given array if it is large enough; otherwise a new array of the same type is
   * returned.
   */
  fun toArray(array: Array<Any?>): Array<Any?> {
    return (value as ArrayList<Any?>).toArray(array)
  }

  /**
   * Runs rounds until no selected child makes progress. Each round recomputes the minimum next
   * position, then calls continueLoading on children at that minimum and on children at or behind
   * positionUs. Returns true if any round made progress.
   */
  override fun continueLoading(positionUs: Long): Boolean {
    var madeProgress = false
    var dataSourceMadeProgress: Boolean
    do {
      val nextLoadPositionUs = getNextLoadPositionUs()
      if (nextLoadPositionUs == Long.MIN_VALUE) {
        break
      }
      dataSourceMadeProgress = false
      for (dataSource in value as Array<SequenceableLoader>) {
        val dataSourceNextLoadPositionUs = dataSource.nextLoadPositionUs
        // Loaders that are behind the playback position also continue loading
        val isBehind = dataSourceNextLoadPositionUs != Long.MIN_VALUE && dataSourceNextLoadPositionUs <= positionUs
        // With positionUs 4000 and children at 3000 and 6000, the minimum is 3000, so only the
        // first child loads.
        if (dataSourceNextLoadPositionUs == nextLoadPositionUs || isBehind) {
          // The non-short-circuit or still calls each selected child after another one has already
          // made progress.
          dataSourceMadeProgress = dataSourceMadeProgress or dataSource.continueLoading(positionUs)
        }
      }
      madeProgress = madeProgress or dataSourceMadeProgress
    } while (dataSourceMadeProgress)
    return madeProgress
  }

  /**
   * Uses the same rule as getNextLoadPositionUs: the minimum over children not at MIN_VALUE, or
   * MIN_VALUE if none remain.
   */
  override fun getBufferedPositionUs(): Long {
    val loaders = value as Array<SequenceableLoader>
    var bufferedPositionUs = Long.MAX_VALUE
    for (dataSource in loaders) {
      val dataSourceBufferedPositionUs = dataSource.bufferedPositionUs
      if (dataSourceBufferedPositionUs != Long.MIN_VALUE) {
        bufferedPositionUs = Math.min(bufferedPositionUs, dataSourceBufferedPositionUs)
      }
    }
    return if (bufferedPositionUs == Long.MAX_VALUE) Long.MIN_VALUE else bufferedPositionUs
  }

  override fun reevaluateBuffer(positionUs: Long) {
    for (dataSource in value as Array<SequenceableLoader>) {
      dataSource.reevaluateBuffer(positionUs)
    }
  }

  override fun toString(): String {
    return when (kind) {
      // Only kind 2 gets its own string, and value must then be a URL.
      2 -> (value as URL).toString()
      else -> super.toString()
    }
  }
}
