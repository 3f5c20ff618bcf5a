/*
 * Subclasses the push SDK's PushService without adding or overriding anything.
 */
package com.garlario.tools.activity.service

import com.igexin.sdk.PushService

class DemoPushService : PushService()
