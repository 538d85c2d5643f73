// Stand-in for Realm Kotlin's Realm: keeps the schema classes' objects by primary key in a JSON file in the app's files dir.
package io.realm.kotlin

import android.content.Context
import com.google.gson.ExclusionStrategy
import com.google.gson.FieldAttributes
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import io.realm.kotlin.query.RealmQuery
import io.realm.kotlin.types.RealmObject
import io.realm.kotlin.types.annotations.Ignore
import io.realm.kotlin.types.annotations.PrimaryKey
import java.io.File
import java.lang.reflect.Field
import kotlin.reflect.KClass

/** One table per schema class: stored rows (JSON, @Ignore fields left out) by primary key. */
private typealias Tables = Map<String, LinkedHashMap<String, JsonObject>>

private val gson: Gson = GsonBuilder()
    .setExclusionStrategies(object : ExclusionStrategy {
        override fun shouldSkipField(f: FieldAttributes) = f.getAnnotation(Ignore::class.java) != null
        override fun shouldSkipClass(clazz: Class<*>) = false
    })
    .create()

private fun primaryKeyOf(clazz: Class<*>): Field =
    clazz.declaredFields.firstOrNull { it.isAnnotationPresent(PrimaryKey::class.java) }
        ?: throw IllegalArgumentException("${clazz.name} has no @PrimaryKey property")

/** The key a row is kept under: its primary key value as JSON text. */
private fun keyOf(row: JsonObject, clazz: Class<*>) = row.get(primaryKeyOf(clazz).name).toString()

/** Reads and writes of every Realm go one at a time, as they share files. */
private val fileLock = Any()

class Realm private constructor(private val configuration: RealmConfiguration) {
    // No Context reaches Realm.open, so the file goes to the running application's files dir.
    private val file = File(
        (Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null) as Context).filesDir,
        "${configuration.name}.json"
    )

    /** Every stored object of [clazz], read back as new instances when [RealmQuery.find] runs. */
    fun <T : RealmObject> query(clazz: KClass<T>): RealmQuery<T> = RealmQuery {
        tableOf(load(), clazz).values.map { gson.fromJson(it, clazz.java) }
    }

    /** Runs [block] on the stored tables; they are saved only if it returns. */
    fun <R> writeBlocking(block: MutableRealm.() -> R): R = synchronized(fileLock) {
        val tables = load()
        val result = MutableRealm(tables).block()
        save(tables)
        result
    }

    private fun load(): Tables = synchronized(fileLock) {
        val stored = if (file.exists()) JsonParser.parseString(file.readText()).asJsonObject else JsonObject()
        configuration.schema.associate { clazz ->
            val rows = LinkedHashMap<String, JsonObject>()
            stored.getAsJsonArray(clazz.java.name)?.forEach { element ->
                val row = element.asJsonObject
                rows[keyOf(row, clazz.java)] = row
            }
            clazz.java.name to rows
        }
    }

    private fun save(tables: Tables) {
        val root = JsonObject()
        tables.forEach { (name, rows) ->
            root.add(name, JsonArray().apply { rows.values.forEach { add(it) } })
        }
        file.writeText(gson.toJson(root))
    }

    companion object {
        fun open(configuration: RealmConfiguration): Realm = Realm(configuration)
    }
}

private fun tableOf(tables: Tables, clazz: KClass<*>) =
    tables[clazz.java.name] ?: throw IllegalArgumentException("${clazz.java.name} is not in the schema")

/** The receiver of [Realm.writeBlocking]. */
class MutableRealm internal constructor(private val tables: Tables) {
    /** Stores a copy of [instance] under its primary key; [UpdatePolicy.ERROR] refuses a key already stored. */
    fun <T : RealmObject> copyToRealm(instance: T, updatePolicy: UpdatePolicy = UpdatePolicy.ERROR): T {
        val table = tableOf(tables, instance::class)
        val row = gson.toJsonTree(instance).asJsonObject
        val key = keyOf(row, instance.javaClass)
        if (updatePolicy == UpdatePolicy.ERROR && key in table) {
            throw IllegalArgumentException("${instance.javaClass.name} with primary key $key already exists")
        }
        table[key] = row
        // Realm Kotlin returns a managed object tied to the realm. This stub returns a detached
        // copy, so later changes to it are never stored.
        return gson.fromJson(row, instance.javaClass)
    }

    /** Removes every stored object of [schemaClass]. */
    fun <T : RealmObject> delete(schemaClass: KClass<T>) {
        tableOf(tables, schemaClass).clear()
    }
}

enum class UpdatePolicy {
    ERROR,
    ALL
}

class RealmConfiguration private constructor(
    val schema: Set<KClass<out RealmObject>>,
    val schemaVersion: Long,
    val name: String
) {
    class Builder(private val schema: Set<KClass<out RealmObject>>) {
        private var schemaVersion = 0L
        private var name = "default.realm"

        fun schemaVersion(schemaVersion: Long) = apply { this.schemaVersion = schemaVersion }

        fun name(name: String) = apply { this.name = name }

        /**
         * The schema version is kept but never read, so changing it triggers no migration check,
         * unlike Realm Kotlin, which checks it when a realm opens.
         */
        fun build() = RealmConfiguration(schema, schemaVersion, name)
    }
}
