/*
 * Reads serialized objects while tolerating serialVersionUID mismatches: each class descriptor
 * read from the stream is compared with the local class of the same name, and when the IDs differ
 * the local descriptor is returned, so decoding follows the local class layout.
 */
package jp.jaldavel.app.player.utils

import java.io.IOException
import java.io.InputStream
import java.io.InvalidClassException
import java.io.ObjectInputStream
import java.io.ObjectStreamClass

class DecoPressableInputStream(paramInputStream: InputStream) : ObjectInputStream(paramInputStream) {

    @Throws(ClassNotFoundException::class, IOException::class)
    override fun readClassDescriptor(): ObjectStreamClass {
        var resultClass = super.readClassDescriptor()
        // lookup gives null for a class that is not Serializable, which keeps the stream
        // descriptor; a class absent locally makes forName throw ClassNotFoundException.
        val objectStreamClass = ObjectStreamClass.lookup(Class.forName(resultClass.name))

        if (objectStreamClass != null) {
            val localSUID = objectStreamClass.serialVersionUID
            val streamSUID = resultClass.serialVersionUID
            if (streamSUID != localSUID) {
                val s = StringBuffer("Overriding serialized class version mismatch: ")
                    .append("local serialVersionUID = ").append(localSUID)
                    .append(" stream serialVersionUID = ").append(streamSUID)
                val exc = InvalidClassException(s.toString())

                println("Potentially Fatal Deserialization Operation. $exc")
                resultClass = objectStreamClass
            }
        }
        return resultClass
    }

}
