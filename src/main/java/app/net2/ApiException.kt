package app.net2

/** A reply whose code is not success, or a failure given a code of its own. */
class ApiException(message: String?, val code: Int) : RuntimeException(message)
