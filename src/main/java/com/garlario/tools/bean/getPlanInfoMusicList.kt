/*
 * Serializable pair of planData and planGroup lists, both defaulting to empty.
 */
package com.garlario.tools.bean

import java.io.Serializable

data class getPlanInfoMusicList(var data: List<planData> = mutableListOf(),
                                var group: List<planGroup> = mutableListOf(),
):Serializable
