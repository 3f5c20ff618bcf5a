package com.garlario.tools.bean

/**
 * Answer of getLechangeToken: data.token is the Lechange play token.
 */
data class LechengTokenData(var data: Data) {
    data class Data(var token: String)
}
