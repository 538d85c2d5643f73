// Stand-in for Realm Kotlin's RealmObject: marks a class the club store keeps.
package io.realm.kotlin.types

interface RealmObject
