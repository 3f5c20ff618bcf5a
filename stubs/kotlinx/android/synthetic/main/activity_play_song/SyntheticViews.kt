// Stand-in for the removed kotlin-android-extensions synthetic views of layout activity_play_song.
package kotlinx.android.synthetic.main.activity_play_song

import com.garlario.tools.R
import android.app.Activity

/**
 * Each read here searches the view tree again, whereas real synthetic properties keep a
 * per-Activity cache after the first lookup.
 */
val Activity.iv1 get() = findViewById<android.widget.ImageView>(R.id.iv1)
val Activity.iv_add get() = findViewById<android.widget.ImageView>(R.id.iv_add)
val Activity.iv_down get() = findViewById<android.widget.ImageView>(R.id.iv_down)
val Activity.iv_resume get() = findViewById<android.widget.ImageView>(R.id.iv_resume)
val Activity.iv_up get() = findViewById<android.widget.ImageView>(R.id.iv_up)
val Activity.progress_music get() = findViewById<android.widget.SeekBar>(R.id.progress_music)
val Activity.rl_top get() = findViewById<android.widget.RelativeLayout>(R.id.rl_top)
val Activity.title_centre get() = findViewById<android.widget.TextView>(R.id.title_centre)
val Activity.title_left get() = findViewById<android.widget.ImageView>(R.id.title_left)
val Activity.tv1 get() = findViewById<android.widget.TextView>(R.id.tv1)
val Activity.tv_begin get() = findViewById<android.widget.TextView>(R.id.tv_begin)
val Activity.tv_over get() = findViewById<android.widget.TextView>(R.id.tv_over)
