package com.solvino.buzzkill.data.model

import com.solvino.buzzkill.utils.ImageCategory
import com.solvino.buzzkill.utils.NotificationCategory
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Subclasses are serialized polymorphically, with the SerialName, or the fully qualified class
 * name where none is given, as the type discriminator. Renaming or moving a subclass changes that
 * value and breaks previously stored data.
 */
@Serializable
sealed class KeywordMatching {
    /**
     * A combination of other [KeywordMatching] items, combined together in some
     * way.
     */
    @Serializable
    @SerialName("combination")
    data class Combination(
        @JvmField val operation: Operation,
        @JvmField val negated: Boolean,
        @JvmField val children: List<KeywordMatching>,
    ) : KeywordMatching() {
        /**
         * Returns a copy of this item with [item] added as a child.
         */
        fun withItem(item: KeywordMatching): Combination {
            // plus builds a new list, so this Combination is left unchanged.
            return copy(children = children.plus(item))
        }

        /**
         * Returns a copy of this item with the child item at the given
         * [index] replaced with a new [KeywordMatching].
         */
        fun replaceItem(index: Int, matching: KeywordMatching): Combination {
            return copy(
                children = children.toMutableList().apply {
                    // An index outside 0 until children.size throws IndexOutOfBoundsException. Only
                    // the mutable copy changes, so this instance's list stays as it was.
                    this[index] = matching
                }
            )
        }

        /**
         * The way in which the combination is performed.
         */
        enum class Operation {
            /**
             * All sub-items have to match.
             */
            AND,

            /**
             * Only some sub-items have to match.
             */
            OR,
        }

        /**
         * Constants are stored by name, so renaming one breaks saved rules.
         */
        enum class KeywordScope {
            TITLE,
            CONTENT,
            SENDER,
            ANY
        }

        enum class KeywordType {
            EXACTLY,
            CONTAINS,
            REGEX
        }

        companion object {
            /**
             * Starts with no children and no negation.
             */
            @JvmField
            val EMPTY = Combination(
                operation = Operation.OR,
                negated = false,
                children = listOf(),
            )
        }
    }

    /**
     * A simple match on a given string.
     */
    @Serializable
    @SerialName("text")
    data class Text @JvmOverloads constructor(
        @JvmField val text: String,
        @JvmField val scope: Combination.KeywordScope,
        @JvmField val matchType: Combination.KeywordType = Combination.KeywordType.CONTAINS,
    ) : KeywordMatching() {
        /** The names the pipeline's matcher reads: the words, how they match and where. */
        val value: String get() = text
        val type: Combination.KeywordType get() = matchType
        val field: Combination.KeywordScope get() = scope
    }

    /**
     * Any other type of keyword match.
     */
    @Serializable
    sealed class Extra : KeywordMatching() {
        @Serializable
        object Image : Extra()

        /**
         * The content contains a phone number.
         */
        @Serializable
        object PhoneNumber : Extra()

        /**
         * The text content is in a specific [language].
         */
        @Serializable
        data class Language(@JvmField val language: String) : Extra()

        /**
         * The notification has an image labelled with the given [label].
         */
        @Serializable
        data class ImageLabel(@JvmField val label: ImageCategory) : Extra()

        /**
         * The notification is for a group conversation.
         */
        @Serializable
        object GroupConversation : Extra()

        /**
         * The app has used a custom notification layout.
         */
        @Serializable
        object CustomLayout : Extra()

        /**
         * The notification is ongoing (cannot be swiped away).
         */
        @Serializable
        object OngoingNotification : Extra()

        /**
         * The notification belongs to a media session.
         */
        @Serializable
        object MediaNotification : Extra()

        /**
         * The notification has the given [category].
         */
        @Serializable
        data class Category(@JvmField val category: NotificationCategory) : Extra()
    }
}
