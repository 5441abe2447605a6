/*
 * Splits lists into fixed-size chunks and counts pages, rounding the division up in both cases,
 * with 1000 as the default size.
 */
package com.selbelor.modules.extend.api.util;

import java.util.List;
import java.util.function.Consumer;
import java.util.stream.Collectors;
import java.util.stream.Stream;

public class SegmentUtil {

    public static final int LIMIT = 1000;

    /**
     * Builds every chunk first, then hands each one to action in list order.
     */
    public static <T> void segment(List<T> list, long limit, Consumer<List<T>> action) {
        segment(list, limit).forEach(action);
    }

    public static <T> List<List<T>> segment(List<T> list, long limit) {
        // Ceiling division: 2500 items with limit 1000 give (2500 + 999) / 1000 = 3 chunks of
        // 1000, 1000 and 500. An empty list gives 0 chunks, and a limit of 0 throws
        // ArithmeticException.
        long splitCount = (list.size() + limit - 1) / limit;
        return Stream.iterate(0, n -> n + 1)
                .limit(splitCount)
                .map(i ->
                        list.stream()
                                .skip(i * limit)
                                .limit(limit)
                                .collect(Collectors.toList())
                )
                .collect(Collectors.toList());
    }

    public static long handlePage(long total) {
        return handlePage(total, LIMIT);
    }

    public static long handlePage(long total, int limit) {
        // Rounds up in the same way: a total of 2500 gives 3 pages, and a total of 0 gives 0.
        long page = (total % limit == 0) ? (total / limit) : (total / limit + 1);
        return page;
    }
}
