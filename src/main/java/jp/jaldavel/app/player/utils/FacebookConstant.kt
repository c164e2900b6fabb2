/*
 * Facebook Graph request keys and login permission names; FACEBOOK_FIELD_VALUE is the
 * comma-separated list sent under the fields key to fetch those profile attributes.
 */
package jp.jaldavel.app.player.utils

object    FacebookConstant {
    // parameter
    const val FACEBOOK_PARAM_ID = "id"
    const val FACEBOOK_PARAM_NAME = "name"
    const val FACEBOOK_PARAM_GENDER = "gender"
    const val FACEBOOK_PARAM_EMAIL = "email"
    const val FACEBOOK_PARAM_BIRTHDAY = "birthday"
    const val FACEBOOK_FIELD = "fields"
    const val FACEBOOK_FIELD_VALUE = "id, name, gender, email, birthday"

    const val FACEBOOK_PERMISSION_PROFILE = "public_profile"
    const val FACEBOOK_PERMISSION_EMAIL = "email"
    const val FACEBOOK_PERMISSION_BIRTHDAY = "user_birthday"
}
