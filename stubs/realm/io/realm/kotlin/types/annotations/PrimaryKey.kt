// Stand-in for Realm Kotlin's @PrimaryKey: the property the club store keeps objects by.
package io.realm.kotlin.types.annotations

@Target(AnnotationTarget.FIELD)
@Retention(AnnotationRetention.RUNTIME)
annotation class PrimaryKey
