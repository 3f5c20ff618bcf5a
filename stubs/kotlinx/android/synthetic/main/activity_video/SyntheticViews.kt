// Stand-in for the removed kotlin-android-extensions synthetic views of layout activity_video.
package kotlinx.android.synthetic.main.activity_video

import com.garlario.tools.R
import android.app.Activity

val Activity.share get() = findViewById<android.widget.ImageView>(R.id.share)
val Activity.tv_remark get() = findViewById<android.widget.TextView>(R.id.tv_remark)
val Activity.video get() = findViewById<fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard>(R.id.video)
