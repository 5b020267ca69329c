package app.update

/**
 * An update failure whose message is already written for the user (for example a server that
 * answers a download with a web page). UpdateManager.errorMessage shows it as it is.
 */
class UpdateException(message: String) : Exception(message)
