/*
 * Realm model of one stored club, keyed by the unique id. Realm neither stores nor loads distance
 * because of @Ignore. It is set in memory and starts at 0 on every object, including objects read
 * from the store.
 */
package com.valtatix.smartpinstation.data.realm

import io.realm.kotlin.types.RealmObject
import io.realm.kotlin.types.annotations.Ignore
import io.realm.kotlin.types.annotations.PrimaryKey

/**
 * A stored club, kept by its ccid; distance is worked out per search and not stored.
 */
class CCSaveInfo : RealmObject {
    @PrimaryKey
    var id: String = ""
    var name: String = ""
    var use: Boolean = false
    var latitude: Double = 0.0
    var longitude: Double = 0.0
    var restStartTime: Int = 0
    var restEndTime: Int = 0

    @Ignore
    var distance: Float = 0f
}
