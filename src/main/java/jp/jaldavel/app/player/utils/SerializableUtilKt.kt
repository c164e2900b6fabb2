/*
 * Stores, loads and deletes Java-serialized objects in the app's private internal files. Each file
 * is named by fileName or else by the class's JVM name. save writes with ObjectOutputStream,
 * replacing earlier content. getSerializable returns null when the file is absent; otherwise it
 * reads the whole file into memory and calls readObject on a DecoPressableInputStream over those
 * bytes.
 */
package jp.jaldavel.app.player.utils

import android.content.Context
import java.io.ByteArrayInputStream
import java.io.ObjectOutputStream
import java.io.Serializable
import kotlin.reflect.KClass

fun <T : Serializable> KClass<T>.deleteSerializable(
    context: Context,
    fileName: String? = null,
) {
    val name = fileName ?: this.java.name

    if (context.getFileStreamPath(name).exists()) {
        context.deleteFile(name)
    }
}

fun <T : Serializable> KClass<T>.getSerializable(
    context: Context,
    fileName: String? = null,
): T? {
    val name = fileName ?: this.java.name

    if (!context.getFileStreamPath(name).exists()) {
        return null
    }

    val fileInputStream = context.openFileInput(name)
    val byteArrayStream = ByteArrayInputStream(fileInputStream.use { it.readBytes() })
    val objectInputStream = DecoPressableInputStream(byteArrayStream)
    val data = objectInputStream.readObject()
    fileInputStream.close()
    objectInputStream.close()
    @Suppress("UNCHECKED_CAST")
    return data as T
}

fun Serializable.save(
    context: Context,
    fileName: String? = null,
) {
    // The default name comes from the instance's runtime class. A subclass instance saved this way
    // is found only by that subclass's KClass or by an explicit fileName.
    val name = fileName ?: this::class.java.name

    val fileOutputStream = context.openFileOutput(name, Context.MODE_PRIVATE)
    val objectOutputStream = ObjectOutputStream(fileOutputStream)
    objectOutputStream.writeObject(this)
    objectOutputStream.close()
    fileOutputStream.close()
}

/**
 * The forms of getSerializable and save that take their receiver as the first argument.
 */
@JvmName("getSerializableOf")
fun <T : Serializable> getSerializable(kClass: KClass<T>, context: Context, fileName: String? = null): T? =
    kClass.getSerializable(context, fileName)

@JvmName("saveOf")
fun save(serializable: Serializable, context: Context, fileName: String? = null) = serializable.save(context, fileName)
