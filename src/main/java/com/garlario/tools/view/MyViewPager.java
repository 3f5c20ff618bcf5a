/*
 * A ViewPager whose scrollTo does nothing while no adapter is set or when x lies past the start of
 * the second-to-last page.
 */
package com.garlario.tools.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

public class MyViewPager extends ViewPager {
    public MyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    public MyViewPager(Context context) {
        super(context);
    }


    @Override
    public void scrollTo(int x, int y) {
        if(getAdapter()==null){
            return ;
        }
        // Example: width 1080 with four pages gives a limit of 2160, so a scroll to x 3240 is
        // dropped.
        if(x>getWidth()*(getAdapter().getCount()-2)){//如果大于该值时不让响应scrollTo方法
            return ;
        }
        super.scrollTo(x, y);
    }

}
