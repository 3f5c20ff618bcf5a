package com.garlario.tools.utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ListUtils {

    /** Up to count entries of the list, picked at random without repeats. */
    public static <T> List<T> getRandomList(List<T> list, int count) {
        List<T> copy = new ArrayList<>(list);
        Collections.shuffle(copy);
        return new ArrayList<>(copy.subList(0, Math.min(count, copy.size())));
    }
}
