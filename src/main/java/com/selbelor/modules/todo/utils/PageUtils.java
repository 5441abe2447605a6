package com.selbelor.modules.todo.utils;

import java.util.Collections;
import java.util.List;

/**
 * 内存分页
 */
public final class PageUtils {

    private PageUtils() {
    }

    /**
     * 取列表的一页
     *
     * @param list     全部数据
     * @param pageNo   页码，从1开始，小于1按1
     * @param pageSize 每页条数，小于1时返回空
     * @return 该页数据（原列表的视图）；超出范围时为空
     */
    public static <T> List<T> startPage(List<T> list, long pageNo, long pageSize) {
        if (list == null || list.isEmpty() || pageSize < 1) {
            return Collections.emptyList();
        }
        // Pages start at index (pageNo - 1) * pageSize: page 3 of size 10 starts at 20.
        long from = (Math.max(pageNo, 1) - 1) * pageSize;
        if (from >= list.size()) {
            return Collections.emptyList();
        }
        long to = Math.min(from + pageSize, list.size());
        // Both casts fit an int, as from is below size and to is at most size.
        return list.subList((int) from, (int) to);
    }
}
