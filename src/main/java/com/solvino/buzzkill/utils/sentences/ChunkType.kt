package com.solvino.buzzkill.utils.sentences

/**
 * How a chunk reads in a sentence. The order matters: formatSentence switches on the ordinal.
 * IF_IT is prefixed with "if it", BETWEEN chunks pair up as "between X and Y", JUST_TEXT is plain
 * text, JUST_PARAM a value the user picks, ADD_BUTTON the "+" that adds a filter.
 */
enum class ChunkType { IF_IT, BETWEEN, JUST_TEXT, JUST_PARAM, ADD_BUTTON }
