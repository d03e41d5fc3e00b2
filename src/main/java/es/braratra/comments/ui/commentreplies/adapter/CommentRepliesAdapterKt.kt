/*
 * View type codes shared by the adapter's type lookup and its holder creation.
 */
@file:JvmName("CommentRepliesAdapterKt")

package es.braratra.comments.ui.commentreplies.adapter

internal const val HEADER_TYPE = 0
internal const val ITEM_TYPE = 1
