/*
 * RecyclerView that can show header and footer views by wrapping its adapter in a
 * HeaderViewRecyclerAdapter built from the shared header and footer lists. Views added before
 * setAdapter are picked up when it wraps the adapter; views added later wrap an unwrapped adapter
 * on the spot.
 */
package com.garlario.tools.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * 支持添加头尾视图的RecyclerView
 */
public class XRecyclerView extends RecyclerView {

    /**头部和底部布局**/
    private final ArrayList<View> mHeadView = new ArrayList<>();
    private final ArrayList<View> mFootView = new ArrayList<>();
    /**
     * The adapter last passed to the superclass, wrapped or not; the instanceof checks read it so
     * that wrapping happens only once.
     */
    private Adapter mAdapter;

    public XRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context,attrs);
    }

    /**
     * 添加头视图
     */
    public void addHeaderView(View view){
        mHeadView.add(view);
        if(mAdapter != null){
            // Once the adapter is wrapped, a new header only joins mHeadView, the list the
            // existing wrapper was given.
            if(!(mAdapter instanceof HeaderViewRecyclerAdapter)){//避免重复添加
                mAdapter = new HeaderViewRecyclerAdapter(mHeadView,mFootView,mAdapter);
                super.setAdapter(mAdapter);
            }
        }
    }

    /**
     * 添加尾视图
     */
    public void addFooterView(View view){
        mFootView.add(view);
        if(mAdapter != null){
            if(!(mAdapter instanceof HeaderViewRecyclerAdapter)){
                mAdapter = new HeaderViewRecyclerAdapter(mHeadView,mFootView,mAdapter);
                super.setAdapter(mAdapter);
            }
        }
    }

    /**
     * 设置Adpter
     */
    @Override
    public void setAdapter(Adapter adapter) {
        // Without headers or footers, the adapter is passed through unchanged.
        if(mHeadView.size()>0 || mFootView.size()>0){//有头尾的情况修改adpter
            mAdapter = new HeaderViewRecyclerAdapter(mHeadView,mFootView,adapter);
        }else{
            mAdapter = adapter;
        }
        super.setAdapter(mAdapter);
    }
}
