package uk.co.alviro.creditcard.core.utils

/**
 * Kind of message a snackbar shows; showSnackBar picks its colour from it.
 */
enum class SnackBarType {
    WARNING,
    ERROR,
    INFO,
}
