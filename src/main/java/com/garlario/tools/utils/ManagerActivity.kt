/*
 * Keeps a process-wide stack of activities that screens register themselves into, so other code
 * can look them up by local class name or finish them in bulk. The single shared object is reached
 * through the companion `instance`, whose getter is synchronized; the list methods themselves are
 * not. The lookup and finish methods only see activities that were first passed to addActivity.
 */
package com.garlario.tools.utils

import android.app.Activity

import java.util.Stack

class ManagerActivity private constructor()
{
    /**
     * Insertion order is kept: index 0 is the oldest registered activity and the last index is the
     * newest.
     */
    private val mLists: Stack<Activity> = Stack<Activity>()

    companion object
    {
        @get:Synchronized
        var instance: ManagerActivity = ManagerActivity()
    }

    fun addActivity(pActivity: Activity?)
    {
        if (null != pActivity)
        {
            mLists.add(pActivity)
        }
    }
    fun removeActivity(pActivity: Activity?)
    {
        // An activity is finished only when it is currently held; otherwise the call does nothing.
        if (null != pActivity && mLists.contains(pActivity))
        {
            mLists.remove(pActivity)
            pActivity.finish()
        }
    }

    fun findActivity(name: String): Boolean {
        val nb = mLists.size
        for (i in 0 until nb)
        {
            if (mLists.get(i)?.localClassName?.equals(name)!!)
                return true
        }
        return false
    }

    /**
     * Scans from the oldest entry and returns the first match; when nothing matches it returns the
     * entry at index 0.
     */
    fun findrealActivity(name: String): Activity {
        val nb = mLists.size
        for (i in 0 until nb)
        {
            if (mLists.get(i)?.localClassName?.equals(name)!!)
                return mLists.get(i)
        }
        return mLists.get(0)
    }


    fun finishActivity()
    {
        val nb = mLists.size
        for (i in 0 until nb)
        {
            if (null != mLists[i])
            {
                mLists[i].finish()
            }
        }
        mLists.clear()
    }

    /**
     * Finishes every held activity except those whose local class name equals "MainActivity",
     * which become the whole new stack in their original order.
     */
    fun finishActivity1()
    {
        val mLists1: Stack<Activity> = Stack<Activity>()
        val nb = mLists.size
        for (i in 0 until nb)
        {
            if (null != mLists[i])
            {
                if (mLists.get(i)?.localClassName?.equals("MainActivity")!!)
                    mLists1.add(mLists.get(i))
                else
                    mLists[i].finish()
            }
        }
        mLists.clear()
        mLists.addAll(mLists1)
    }

    /**
     * Removes and finishes the most recently added activity, so the stack must not be empty.
     */
    fun popActivity()
    {
        removeActivity(mLists[mLists.size - 1])
    }

}
