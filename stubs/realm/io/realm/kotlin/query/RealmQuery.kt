// Stand-in for Realm Kotlin's RealmQuery: find() reads the stored objects of one class.
package io.realm.kotlin.query

class RealmQuery<T> internal constructor(private val results: () -> List<T>) {
    /**
     * Returns a plain List from the given function, where Realm's find() returns RealmResults.
     */
    fun find(): List<T> = results()
}
