package wc

/** Whether a time block dialog asks for a range (start and end) or a single time. */
enum class TimeBlockMode { RANGE, SINGLE }
