/*
 * Holds one shared GraphQL object type descriptor named Attachment.
 */
package app.graphql.schema2

import com.apollographql.apollo3.api.ObjectType

public class AttachmentType {

  public companion object {

    public val type: ObjectType = ObjectType.Builder("Attachment").build()
  }
}
