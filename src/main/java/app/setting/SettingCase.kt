package app.setting

/** Entry of the settings module, touched once at start. */
object SettingCase
