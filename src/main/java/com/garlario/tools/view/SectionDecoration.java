/*
 * Draws group section headers for a RecyclerView. getItemOffsets reserves topGap pixels above the
 * first item of each group, onDraw paints a header band with the group's title in that space, and
 * onDrawOver paints a pinned header over the list that the next group pushes up. Group ids and
 * titles come from the DecorationCallback, where a group id of "-1" marks an item without a
 * header. dataList is read only to drop the gap for entries with an empty name. All three
 * overrides share the paints and dimensions read once in the constructor.
 */
package com.garlario.tools.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.garlario.tools.R;
import com.garlario.tools.bean.NameBean;
import com.tuya.smart.utils.DensityUtil;

import java.util.List;

/**
 * 拓展RecyclerView悬浮标题
 */
public class SectionDecoration extends RecyclerView.ItemDecoration {

    private static final String TAG = "SectionDecoration";

    /**
     * Supplies the group id and title for each position; every override queries it for each
     * visible child.
     */
    private final DecorationCallback callback;
    private final TextPaint textPaint;
    private final Paint paint;
    /**
     * Height in pixels of a header band, read from the sectioned_top dimension.
     */
    private final int topGap;
    private final Paint.FontMetrics fontMetrics;
    /**
     * Inset read from the sectioned_alignBottom dimension: the pinned title is drawn twice this
     * far from the left edge and this far above the band's bottom.
     */
    private final int alignBottom;
    /**
     * Indexed by adapter position in getItemOffsets, so it must hold one entry per adapter item in
     * the same order.
     */
    private final List<NameBean> dataList;

    public SectionDecoration(List<NameBean> nameBeans, Context context, DecorationCallback decorationCallback){
        Resources res = context.getResources();
        dataList = nameBeans;
        callback = decorationCallback;

        paint = new Paint();
        paint.setColor(res.getColor(R.color.white));

        textPaint = new TextPaint();
        textPaint.setAntiAlias(true);
        textPaint.setTextSize(DensityUtil.dip2px(context,14));
        textPaint.setColor(res.getColor(R.color.blue));
        textPaint.setTextAlign(Paint.Align.LEFT);

        fontMetrics = new Paint.FontMetrics();
        topGap = res.getDimensionPixelSize(R.dimen.sectioned_top);
        alignBottom = res.getDimensionPixelSize(R.dimen.sectioned_alignBottom);
    }

    /**
     * 绘制至itemview下
     */
    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View view = parent.getChildAt(i);
            int adapterPosition = parent.getChildAdapterPosition(view);
            // Ungrouped children are skipped; the children after them still get their headers.
            if(callback.getGroupId(adapterPosition).equals("-1")){
                continue;
            }
            // Titles are drawn upper-cased.
            String groupFirstLine = callback.getGroupFirstLine(adapterPosition).toUpperCase();
            if(groupFirstLine.isEmpty()){
                // An empty title draws a zero-height rectangle and returns, so the children after
                // this one get no header in this pass.
                c.drawRect(left,view.getTop(),right,view.getTop(),paint);
                return;
            }else{
                if (adapterPosition == 0 || isFirstInGroup(adapterPosition)) {
                    // The band fills the topGap offset reserved by getItemOffsets directly above
                    // the child, and the title's baseline sits on the child's top edge.
                    float top = view.getTop() - topGap;
                    float bottom = view.getTop();
                    c.drawRect(left,top,right,bottom,paint);
                    c.drawText(groupFirstLine,left,bottom, textPaint);
                }
            }
        }
    }

    /**
     * 绘制至itemview上
     */
    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDrawOver(c, parent, state);
        int itemCount = state.getItemCount();
        int childCount = parent.getChildCount();
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        float lineHeight = textPaint.getTextSize() + fontMetrics.descent;


        // Holds the previous visible child's group id, so only the topmost visible child of each
        // group draws a pinned header; starting at "-1" lets the first grouped child qualify.
        String preGroupId = "-1";
        for (int i = 0;i < childCount;i++) {
            View view = parent.getChildAt(i);
            int adapterPosition = parent.getChildAdapterPosition(view);
            String groupId = callback.getGroupId(adapterPosition);

            if(!groupId.equals("-1") && !groupId.equals(preGroupId)){
                String groupFirstLine = callback.getGroupFirstLine(adapterPosition).toUpperCase();
                if (!TextUtils.isEmpty(groupFirstLine)) {
                    int viewBottom = view.getBottom();
                    // Pins the header bottom at topGap once the child has scrolled above it.
                    // Example: topGap 40 with child top -30 gives textY 40, while child top 120
                    // gives 120.
                    float textY = Math.max(topGap,view.getTop());
                    if (adapterPosition+1 < itemCount) { //下一个和当前不一样移动当前
                        String nextGroupId = callback.getGroupId(adapterPosition + 1);
                        // When this child ends its group and its bottom has risen above textY, the
                        // header follows that bottom, so the next group's header appears to push
                        // it out. Example: topGap 40 and bottom 25 give a band from -15 to 25.
                        if (!nextGroupId.equals(groupId) && viewBottom < textY) { //组内最后一个view进入了header
                            textY = viewBottom;
                        }
                    }

                    // The opaque band hides the list content under the pinned title.
                    c.drawRect(left,textY-topGap,right,textY,paint);
                    c.drawText(groupFirstLine, left + alignBottom *2, textY - alignBottom, textPaint);


                }
            }
            preGroupId = groupId;
        }
    }

    /**
     * 回调
     */
    public interface DecorationCallback{
        /**
         * 回调组的第一行文字
         * @param position 当期那位置
         * @return 第一行的string
         */
        String getGroupFirstLine(int position);
        /**
         * Returns the group id for a position; "-1" means the item has no group and gets no header
         * or offset.
         */
        String getGroupId(int position);
    }


    /**
     * 绘制前找到每个ItemView的偏移量
     */
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int adapterPosition = parent.getChildAdapterPosition(view);
        Log.i(TAG, "getItemOffsets：" + adapterPosition);
        String groupId = callback.getGroupId(adapterPosition);
        if(groupId.equals("-1")){
            return;
        }
            // Only group starts reserve room; position 0 is also caught inside isFirstInGroup.
            if (adapterPosition == 0 || isFirstInGroup(adapterPosition)){
            outRect.top = topGap;
            // An empty name cancels the gap, even at a group start.
            if("".equals(dataList.get(adapterPosition).getName())){
                outRect.top = 0;
            }
        } else {
            outRect.top = 0;
        }
    }

    /**
     * 第一个item 或者和上一个item不一样
     */
    private boolean isFirstInGroup(int position) {
        // Compares the string ids of neighbouring positions, so a group stays contiguous only
        // while consecutive items share an id.
        if (position == 0) {
            return true;
        } else {
            String prevGroupId = callback.getGroupId(position - 1);
            String groupId = callback.getGroupId(position);
            return !prevGroupId.equals(groupId);
        }
    }
}
