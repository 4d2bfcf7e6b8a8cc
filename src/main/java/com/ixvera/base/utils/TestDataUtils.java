package com.ixvera.base.utils;

import java.util.ArrayList;
import java.util.List;

/**
 * Placeholder rows for a list before its data arrives.
 */
public class TestDataUtils {

    private static final int COUNT = 10;

    /**
     * A list holding the sample {@value #COUNT} times.
     */
    public static <T> List<T> getTestData(T sample) {
        List<T> list = new ArrayList<>();
        for (int i = 0; i < COUNT; i++) {
            list.add(sample);
        }
        return list;
    }
}
