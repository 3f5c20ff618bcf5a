/*
 * Binds a list of menu entries, each with a label and an icon, and turns a tap on an entry's iv2
 * container into starting a screen. The constructor's type picks one of four position-to-activity
 * tables, and the entry's adapter position at tap time picks the row within that table. Because
 * each table is fixed, the list passed in must hold its entries in the same order as the when
 * branches below. Any type or position without a branch makes the tap do nothing.
 */
package com.garlario.tools.adapter

import android.content.Intent
import com.garlario.tools.R
import com.garlario.tools.activity.areamanagement.AreaInfoActivity
import com.garlario.tools.activity.areamanagement.DateSettingActivity
import com.garlario.tools.activity.areamanagement.GroupDivisionActivity
import com.garlario.tools.activity.areamanagement.LightingDevicesActivity
import com.garlario.tools.activity.areamanagement.MonitorActivity
import com.garlario.tools.activity.areamanagement.OneClickActivity
import com.garlario.tools.activity.areamanagement.SceneSettingActivity
import com.garlario.tools.activity.devices.DevicesListActivity
import com.garlario.tools.activity.devices.MusicLibraryActivity
import com.garlario.tools.activity.devices.MyMusicActivity
import com.garlario.tools.activity.devices.PlayPlanActivity
import com.garlario.tools.activity.monitor.MonitorManagementActivity
import com.garlario.tools.activity.screen.MediaLibraryActivity
import com.garlario.tools.activity.screen.ProgramManagementActivity
import com.garlario.tools.activity.screen.TerminalScreenActivity
import com.garlario.tools.bean.smart
import com.garlario.tools.utils.Common
import com.garlario.tools.utils.PhoneInfoUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lihang.ShadowLayout

/**
 * type is a public var that the click closure reads when tapped, so changing it after binding
 * changes where later taps go, even without a rebind.
 */
class SmartControlAdapter (list: List<smart>,var type:Int) : BaseQuickAdapter<smart, BaseViewHolder>(R.layout.item_smart_control, list) {
    override fun convert(holder: BaseViewHolder, item: smart) {
        // item.iv is passed as a drawable resource id, so it must hold a valid resource id rather
        // than a path or URL.
        holder.setText(R.id.tv,item.tv)
            .setImageResource(R.id.iv, item.iv)
        // A new listener replaces the old one on every bind. It reads holder.adapterPosition when
        // tapped rather than capturing the position at bind time, so rows that move are still
        // dispatched correctly. For example, a type 2 entry at position 2 opens
        // TerminalScreenActivity.
        holder.getView<ShadowLayout>(R.id.iv2).setOnClickListener {
            //区域管理
            if (type==1){
                Common.getParam(mContext, "departmentId")
                // Positions 0 to 6 each map to one screen, and any higher position falls through
                // with no action.
                when(holder.adapterPosition){
                    0->{
                        mContext.startActivity(Intent(mContext, MonitorActivity::class.java))
                    }
                    1->{
                        mContext.startActivity(Intent(mContext, OneClickActivity::class.java))
                    }
                    2->{
                        // LightingDevicesActivity gets wfq set to 0, and the scene and group
                        // screens below also get wfq 0, plus an intentType extra of 4 and 3
                        // respectively.
                        var Mmbb = Intent(mContext, LightingDevicesActivity::class.java)
                        Mmbb.putExtra("wfq",0)
                        mContext.startActivity(Mmbb)
                    }
                    3->{
                        mContext.startActivity(Intent(mContext, DateSettingActivity::class.java))
                    }
                    4->{
                        var mmbb=Intent(mContext,SceneSettingActivity::class.java)
                        mmbb.putExtra("wfq",0)
                        mmbb.putExtra("intentType",4)
                        mContext.startActivity(mmbb)
                    }
                    5->{
                        var mmbb=Intent(mContext,GroupDivisionActivity::class.java)
                        mmbb.putExtra("wfq",0)
                        mmbb.putExtra("intentType",3)
                        mContext.startActivity(mmbb)
                    }
                    6->{
                        mContext.startActivity(Intent(mContext, AreaInfoActivity::class.java))
                    }
                }
            }
            //智能屏幕
            if (type==2){
                when(holder.adapterPosition){
                    0->{
                        mContext.startActivity(Intent(mContext, MediaLibraryActivity::class.java))
                    }
                    1->{
                        mContext.startActivity(Intent(mContext, ProgramManagementActivity::class.java))
                    }
                    2->{
                        mContext.startActivity(Intent(mContext, TerminalScreenActivity::class.java))
                    }
                }
            }
            //智能广播
            if (type==3){
                // Four broadcast entries use positions 0 to 3, so the list for type 3 needs at
                // least four items for every screen to be reachable.
                when(holder.adapterPosition){
                    0->{
                        mContext.startActivity(Intent(mContext, DevicesListActivity::class.java))
                    }
                    1->{
                        mContext.startActivity(Intent(mContext, MusicLibraryActivity::class.java))
                    }
                    2->{
                        mContext.startActivity(Intent(mContext, PlayPlanActivity::class.java))
                    }
                    3->{
                        mContext.startActivity(Intent(mContext, MyMusicActivity::class.java))
                    }

                }

            }
            //监控
            if (type==4){
                // Only position 0 opens a screen here, while position 1 shows a toast and leaves
                // the current page in place.
                when(holder.adapterPosition){
                    0->{
                        mContext.startActivity(Intent(mContext, MonitorManagementActivity::class.java))
                    }
                    1->{
                        PhoneInfoUtils.showToast("该功能暂未开放!",false)
                    }
                }

            }
        }
    }
}
