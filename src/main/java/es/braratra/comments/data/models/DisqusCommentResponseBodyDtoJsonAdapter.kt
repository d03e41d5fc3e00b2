/*
 * Converts between JSON objects and DisqusCommentResponseBodyDto using Moshi's streaming reader
 * and writer. While reading, each key is matched against a fixed option list, and its value is
 * passed to one of four per-type delegate adapters obtained from the Moshi instance at
 * construction. The results are held in local nullable variables until the object closes. Only
 * then is the DTO built, so a missing key fails at the end, while an explicit null fails at the
 * point it is read. Writing emits every property in a fixed order through the same delegates.
 */
package es.braratra.comments.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

public class DisqusCommentResponseBodyDtoJsonAdapter(moshi: Moshi) :
    JsonAdapter<DisqusCommentResponseBodyDto>() {
  /**
   * Key order here defines the indices that the when branches in fromJson match. For example,
   * "message" is at position 5 and "sb" at 23, so inserting or reordering a name means renumbering
   * every branch after it. selectName compares keys against these prepared names, and a key not in
   * the list yields -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("editableUntil", "dislikes", "thread",
      "numReports", "likes", "message", "id", "createdAt", "userScore", "isSpam",
      "isDeletedByAuthor", "isHighlighted", "parent", "isApproved", "isNewUserNeedsApproval",
      "isDeleted", "isFlagged", "rawMessage", "isAtFlagLimit", "canVote", "forum", "points",
      "isEdited", "sb")

  /**
   * @see DisqusCommentResponseBodyDto.editableUntil
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "editableUntil")

  /**
   * @see DisqusCommentResponseBodyDto.dislikes
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "dislikes")

  /**
   * @see DisqusCommentResponseBodyDto.isSpam
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "isSpam")

  /**
   * @see DisqusCommentResponseBodyDto.parent
   */
  private val nullableAnyAdapter: JsonAdapter<Any?> = moshi.adapter(Any::class.java, emptySet(),
      "parent")

  public override fun toString(): String = "GeneratedJsonAdapter(DisqusCommentResponseBodyDto)"

  /**
   * Reads exactly one JSON object and returns a fully populated DTO, or throws the exception built
   * by unexpectedNull or missingProperty, which names both the property and the reader's current
   * path.
   */
  public override fun fromJson(reader: JsonReader): DisqusCommentResponseBodyDto {
    // Each local starts as null to mean the key has not been seen yet, so a non-null value shows
    // the key was present with a non-null value. A repeated key overwrites the earlier value, so
    // the last occurrence wins.
    var editableUntil: String? = null
    var dislikes: Int? = null
    var thread: String? = null
    var numReports: Int? = null
    var likes: Int? = null
    var message: String? = null
    var id: String? = null
    var createdAt: String? = null
    var userScore: Int? = null
    var isSpam: Boolean? = null
    var isDeletedByAuthor: Boolean? = null
    var isHighlighted: Boolean? = null
    // parent is the only field allowed to stay null: whether absent or an explicit JSON null, it
    // ends up as null in the DTO.
    var parent: Any? = null
    var isApproved: Boolean? = null
    var isNewUserNeedsApproval: Boolean? = null
    var isDeleted: Boolean? = null
    var isFlagged: Boolean? = null
    var rawMessage: String? = null
    var isAtFlagLimit: Boolean? = null
    var canVote: Boolean? = null
    var forum: String? = null
    var points: Int? = null
    var isEdited: Boolean? = null
    var sb: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName consumes the key when it matches an option and returns its index. On -1 the key
      // is left unread, which is why the unknown branch must skip the name before the value.
      when (reader.selectName(options)) {
        // A JSON null for a required field throws right away instead of being treated as absent,
        // so a null is never silently replaced by a later duplicate key.
        0 -> editableUntil = stringAdapter.fromJson(reader) ?: throw unexpectedNull("editableUntil",
            "editableUntil", reader)
        1 -> dislikes = intAdapter.fromJson(reader) ?: throw unexpectedNull("dislikes", "dislikes",
            reader)
        2 -> thread = stringAdapter.fromJson(reader) ?: throw unexpectedNull("thread", "thread",
            reader)
        3 -> numReports = intAdapter.fromJson(reader) ?: throw unexpectedNull("numReports",
            "numReports", reader)
        4 -> likes = intAdapter.fromJson(reader) ?: throw unexpectedNull("likes", "likes", reader)
        5 -> message = stringAdapter.fromJson(reader) ?: throw unexpectedNull("message", "message",
            reader)
        6 -> id = stringAdapter.fromJson(reader) ?: throw unexpectedNull("id", "id", reader)
        7 -> createdAt = stringAdapter.fromJson(reader) ?: throw unexpectedNull("createdAt",
            "createdAt", reader)
        8 -> userScore = intAdapter.fromJson(reader) ?: throw unexpectedNull("userScore",
            "userScore", reader)
        9 -> isSpam = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("isSpam", "isSpam",
            reader)
        10 -> isDeletedByAuthor = booleanAdapter.fromJson(reader) ?: throw unexpectedNull(
            "isDeletedByAuthor", "isDeletedByAuthor", reader)
        11 -> isHighlighted = booleanAdapter.fromJson(reader) ?: throw unexpectedNull(
            "isHighlighted", "isHighlighted", reader)
        // There is no elvis check here, because the delegate may return null. The value may be any
        // JSON shape, decoded by Moshi's Any adapter into maps, lists, strings, doubles or
        // booleans.
        12 -> parent = nullableAnyAdapter.fromJson(reader)
        13 -> isApproved = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("isApproved",
            "isApproved", reader)
        14 -> isNewUserNeedsApproval = booleanAdapter.fromJson(reader) ?: throw
            unexpectedNull("isNewUserNeedsApproval", "isNewUserNeedsApproval", reader)
        15 -> isDeleted = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("isDeleted",
            "isDeleted", reader)
        16 -> isFlagged = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("isFlagged",
            "isFlagged", reader)
        17 -> rawMessage = stringAdapter.fromJson(reader) ?: throw unexpectedNull("rawMessage",
            "rawMessage", reader)
        18 -> isAtFlagLimit = booleanAdapter.fromJson(reader) ?: throw unexpectedNull(
            "isAtFlagLimit", "isAtFlagLimit", reader)
        19 -> canVote = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("canVote",
            "canVote", reader)
        20 -> forum = stringAdapter.fromJson(reader) ?: throw unexpectedNull("forum", "forum",
            reader)
        21 -> points = intAdapter.fromJson(reader) ?: throw unexpectedNull("points", "points",
            reader)
        22 -> isEdited = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("isEdited",
            "isEdited", reader)
        23 -> sb = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("sb", "sb", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue discards the whole value, including nested objects or arrays, so unknown
          // keys with values of any shape are tolerated.
          reader.skipValue()
        }
      }
    }
    // endObject consumes the closing brace, leaving the reader positioned for whatever the caller
    // reads next in an enclosing array or object.
    reader.endObject()
    // Required properties are checked only here, after the whole object has been read, and the
    // first one still null in argument order decides which name the error reports. For example, an
    // object lacking both dislikes and thread reports dislikes.
    return DisqusCommentResponseBodyDto(
        editableUntil = editableUntil ?: throw missingProperty("editableUntil", "editableUntil",
            reader),
        dislikes = dislikes ?: throw missingProperty("dislikes", "dislikes", reader),
        thread = thread ?: throw missingProperty("thread", "thread", reader),
        numReports = numReports ?: throw missingProperty("numReports", "numReports", reader),
        likes = likes ?: throw missingProperty("likes", "likes", reader),
        message = message ?: throw missingProperty("message", "message", reader),
        id = id ?: throw missingProperty("id", "id", reader),
        createdAt = createdAt ?: throw missingProperty("createdAt", "createdAt", reader),
        userScore = userScore ?: throw missingProperty("userScore", "userScore", reader),
        isSpam = isSpam ?: throw missingProperty("isSpam", "isSpam", reader),
        isDeletedByAuthor = isDeletedByAuthor ?: throw missingProperty("isDeletedByAuthor",
            "isDeletedByAuthor", reader),
        isHighlighted = isHighlighted ?: throw missingProperty("isHighlighted", "isHighlighted",
            reader),
        parent = parent,
        isApproved = isApproved ?: throw missingProperty("isApproved", "isApproved", reader),
        isNewUserNeedsApproval = isNewUserNeedsApproval ?: throw
            missingProperty("isNewUserNeedsApproval", "isNewUserNeedsApproval", reader),
        isDeleted = isDeleted ?: throw missingProperty("isDeleted", "isDeleted", reader),
        isFlagged = isFlagged ?: throw missingProperty("isFlagged", "isFlagged", reader),
        rawMessage = rawMessage ?: throw missingProperty("rawMessage", "rawMessage", reader),
        isAtFlagLimit = isAtFlagLimit ?: throw missingProperty("isAtFlagLimit", "isAtFlagLimit",
            reader),
        canVote = canVote ?: throw missingProperty("canVote", "canVote", reader),
        forum = forum ?: throw missingProperty("forum", "forum", reader),
        points = points ?: throw missingProperty("points", "points", reader),
        isEdited = isEdited ?: throw missingProperty("isEdited", "isEdited", reader),
        sb = sb ?: throw missingProperty("sb", "sb", reader)
    )
  }

  /**
   * Writes every property in the same order as the option list. Whether a null parent appears in
   * the output follows the writer's serializeNulls setting.
   */
  public override fun toJson(writer: JsonWriter, value_: DisqusCommentResponseBodyDto?): Unit {
    if (value_ == null) {
      // A null top-level value is rejected. Callers that need nullable output wrap this adapter
      // with nullSafe, which deals with null before this method is reached.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("editableUntil")
    stringAdapter.toJson(writer, value_.editableUntil)
    writer.name("dislikes")
    intAdapter.toJson(writer, value_.dislikes)
    writer.name("thread")
    stringAdapter.toJson(writer, value_.thread)
    writer.name("numReports")
    intAdapter.toJson(writer, value_.numReports)
    writer.name("likes")
    intAdapter.toJson(writer, value_.likes)
    writer.name("message")
    stringAdapter.toJson(writer, value_.message)
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("createdAt")
    stringAdapter.toJson(writer, value_.createdAt)
    writer.name("userScore")
    intAdapter.toJson(writer, value_.userScore)
    writer.name("isSpam")
    booleanAdapter.toJson(writer, value_.isSpam)
    writer.name("isDeletedByAuthor")
    booleanAdapter.toJson(writer, value_.isDeletedByAuthor)
    writer.name("isHighlighted")
    booleanAdapter.toJson(writer, value_.isHighlighted)
    writer.name("parent")
    nullableAnyAdapter.toJson(writer, value_.parent)
    writer.name("isApproved")
    booleanAdapter.toJson(writer, value_.isApproved)
    writer.name("isNewUserNeedsApproval")
    booleanAdapter.toJson(writer, value_.isNewUserNeedsApproval)
    writer.name("isDeleted")
    booleanAdapter.toJson(writer, value_.isDeleted)
    writer.name("isFlagged")
    booleanAdapter.toJson(writer, value_.isFlagged)
    writer.name("rawMessage")
    stringAdapter.toJson(writer, value_.rawMessage)
    writer.name("isAtFlagLimit")
    booleanAdapter.toJson(writer, value_.isAtFlagLimit)
    writer.name("canVote")
    booleanAdapter.toJson(writer, value_.canVote)
    writer.name("forum")
    stringAdapter.toJson(writer, value_.forum)
    writer.name("points")
    intAdapter.toJson(writer, value_.points)
    writer.name("isEdited")
    booleanAdapter.toJson(writer, value_.isEdited)
    writer.name("sb")
    booleanAdapter.toJson(writer, value_.sb)
    writer.endObject()
  }
}
