/*
 * Sorts terminals so that those with the larger isOnLine value come first; any element that is not
 * a terminal fails the cast.
 */
package com.garlario.tools.activity.screen

import com.garlario.tools.bean.terminal

internal class TerminalOnlineComparator<T> : Comparator<T> {
    override fun compare(o: T, t1: T): Int {
        return (t1 as terminal).isOnLine compareTo (o as terminal).isOnLine
    }
}
