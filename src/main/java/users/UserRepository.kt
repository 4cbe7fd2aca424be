package users

/** The user of the app; the pipeline and the rule setter are handed it. */
class UserRepository
