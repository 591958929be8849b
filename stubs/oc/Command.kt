// Stand-in for the chat SDK's database write commands (renamed package oc; the SDK is proprietary and not on the
// class path). type: 0 = metadata command, 1 = content command, 2 = compound command.
package oc

import android.content.ContentValues

abstract class Command(val type: Int)

class MetadataCommand(private val values: ContentValues?) : Command(0) {
    fun contentValues(): ContentValues? = values
}

class ContentCommand(private val values: ContentValues?) : Command(1) {
    fun contentValues(): ContentValues? = values
}

class CompoundCommand(private val text: ContentValues?, private val metadata: ContentValues?) : Command(2) {
    fun textValues(): ContentValues? = text
    fun metadataValues(): ContentValues? = metadata
}
