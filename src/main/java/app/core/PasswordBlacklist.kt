package app.core

/** Passwords that pass the format rule but are too easy to guess. */
object PasswordBlacklist {
    /**
     * Every entry is lower-case, so a case-sensitive contains() would not catch "Admin123".
     */
    val passwords = listOf(
        "admin123", "admin1234", "admin12345", "admin@123", "password1", "password123", "passw0rd", "p@ssw0rd",
        "abc12345", "abcd1234", "a1234567", "a12345678", "12345678a", "123456789a", "1qaz2wsx", "qwer1234",
        "qwerty123", "1q2w3e4r", "aa123456", "zxcv1234"
    )
}
