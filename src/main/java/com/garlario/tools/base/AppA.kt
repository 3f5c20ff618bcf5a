package com.garlario.tools.base

import android.app.Application
import android.net.Uri
import com.bumptech.glide.Glide
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory
import com.bumptech.glide.load.model.stream.HttpGlideUrlLoader
import com.garlario.tools.activity.service.DemoIntentService
import com.garlario.tools.activity.service.DemoPushService
import com.igexin.sdk.PushManager
import com.lzy.okgo.OkGo
import com.squareup.picasso.Picasso
import com.tuya.smart.sdk.TuyaSdk
import java.io.InputStream

/**
 * The application: keeps the process-wide instance the screens and helpers reach as AppA.instances.
 */
class AppA : Application() {

    companion object {
        @get:JvmName("instancesValue")
        var instances: AppA? = null

        fun getInstances(): AppA? = instances

        /** Picasso takes its shared instance once per process. */
        private var picassoSet = false
    }

    override fun onCreate() {
        super.onCreate()
        instances = this
        TuyaSdk.init(this)
        // Push: the SDK's service, and the service it hands the client id and the messages to.
        PushManager.getInstance().initialize(this, DemoPushService::class.java)
        PushManager.getInstance().registerPushIntentService(this, DemoIntentService::class.java)
        // Pictures loaded by URL follow the garlario.cloud setting, as every request does.
        if (!picassoSet) {
            Picasso.setSingletonInstance(Picasso.Builder(this).requestTransformer { request ->
                val moved = request.uri?.let { OkGo.cloudUrl(it.toString()) }
                if (moved == null || moved == request.uri.toString()) request else request.buildUpon().setUri(Uri.parse(moved)).build()
            }.build())
            picassoSet = true
        }
        Glide.get(this).registry.replace(GlideUrl::class.java, InputStream::class.java, CloudUrlLoader())
    }

    /** Glide's URL loader, fetching each URL where the garlario.cloud setting points it. */
    private class CloudUrlLoader : ModelLoader<GlideUrl, InputStream>, ModelLoaderFactory<GlideUrl, InputStream> {
        private val http = HttpGlideUrlLoader()

        override fun buildLoadData(model: GlideUrl, width: Int, height: Int, options: Options): ModelLoader.LoadData<InputStream>? {
            val moved = OkGo.cloudUrl(model.toStringUrl())
            return http.buildLoadData(if (moved == model.toStringUrl()) model else GlideUrl(moved), width, height, options)
        }

        override fun handles(model: GlideUrl) = true

        override fun build(multiFactory: MultiModelLoaderFactory) = this

        override fun teardown() {}
    }
}
