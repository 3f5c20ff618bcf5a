/*
 * Serializable data record of three strings, all required at construction.
 */
package com.garlario.tools.bean

import java.io.Serializable

data class getBrandLogo(
    var logo: String,
    var pointmap: String,
    var sloan: String
): Serializable
