/*
 * Holds a user profile, and every field has a default, so it can be built with no arguments.
 */
package com.zalralix.soft.sf.repositories.models

import java.io.Serializable

data class UserModel(
    var id: String? = null,
    var email: String? = null,
    var name: String? = null,
    var phone: String? = null,
    var picture: String? = null,
    var status: String? = null,
    var demo: Boolean = false) : Serializable
