// Stand-in for Realm Kotlin's @Ignore: a property the club store does not keep.
package io.realm.kotlin.types.annotations

@Target(AnnotationTarget.FIELD)
@Retention(AnnotationRetention.RUNTIME)
annotation class Ignore
