package com.garlario.tools.bean

import java.io.Serializable

/** One id with its value, as a curtain device's items come from the server. */
data class IdValuePair(var id: String = "", var value: String = "") : Serializable
