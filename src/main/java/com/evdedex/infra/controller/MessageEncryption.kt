/*
 * Encrypts the text and metadata columns of message rows in place and tags each row with the
 * encryption version used. encryptCommand picks which ContentValues to encrypt by command type,
 * and encryptValues encrypts each set.
 */
package com.evdedex.infra.controller

import android.content.ContentValues
import com.evdedex.infra.utils.EncryptionVersion
import oc.Command
import oc.CompoundCommand
import oc.ContentCommand
import oc.MetadataCommand

fun encryptValues(messageValues: ContentValues): ContentValues? {
    val encryptionVersion: EncryptionVersion = DBEncryptionService.encryptionVersion()
    // The version's ordinal is stored, so reordering the EncryptionVersion entries changes the
    // meaning of numbers already written.
    messageValues.put("encryptVer", encryptionVersion.ordinal)
    // A column that is absent or null is left untouched. The same object is changed and returned,
    // so the result is never null.
    messageValues.getAsString("text")?.let { messageValues.put("text",
        encrypt(encryptionVersion, it)) }

    messageValues.getAsString("metadata")?.let { messageValues.put("metadata",
        encrypt(encryptionVersion, it))
    }

    return messageValues
}

fun encryptCommand(command: Command) {
    // types 0 and 1 carry a single set of values, type 2 carries text and metadata values
    when(command.type) {
        // If a command's class does not match its type, the safe cast skips it. Types other than
        // 0, 1 and 2 do nothing.
        0 -> (command as? MetadataCommand)?.let { mc ->
            mc.contentValues()?.let { cv ->
                encryptValues(cv)
            }
        }
        2 -> {
            val compoundCommand = command as? CompoundCommand
            // Each set is encrypted separately and gets its own encryptVer.
            compoundCommand?.textValues()?.let { encryptValues(it) }
            compoundCommand?.metadataValues()?.let { encryptValues(it) }
        }
        1 -> (command as? ContentCommand)?.let { cc ->
            cc.contentValues()?.let { cv ->
                encryptValues(cv)
            }
        }
    }
}
