package com.selbelor.modules.mongolog.utils;

import java.util.ArrayList;
import java.util.List;

/**
 * 列表分批
 */
public final class SplitUtils {

    private SplitUtils() {
    }

    /**
     * 按顺序切成每批至多 size 个元素的子列表
     *
     * @param list 列表
     * @param size 每批的元素数
     * @return 子列表，列表为空时为空
     */
    public static <T> List<List<T>> splitList(List<T> list, int size) {
        List<List<T>> result = new ArrayList<>();
        // size must be positive; 0 never advances i. Example: 5 items at size 2 give batches of 2,
        // 2 and 1.
        for (int i = 0; i < list.size(); i += size) {
            // Each batch is copied out, so later changes to the source list do not show through.
            result.add(new ArrayList<>(list.subList(i, Math.min(i + size, list.size()))));
        }
        return result;
    }
}
