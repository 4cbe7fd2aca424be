package model

/** A language identified in a text, by its BCP-47 tag ([language]), as the keyword language filter stores it. */
data class Language(val language: String)
