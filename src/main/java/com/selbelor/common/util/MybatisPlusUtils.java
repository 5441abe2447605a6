package com.selbelor.common.util;

import com.baomidou.mybatisplus.core.conditions.AbstractWrapper;

/**
 * @Description: MyBatis-Plus 条件工具
 */
public class MybatisPlusUtils {

    private MybatisPlusUtils() {
    }

    /**
     * Removes the ORDER BY parts of a wrapper, for example the sort a request added, before the
     * wrapper is used for a grouped count whose select list the sort columns are not part of.
     */
    public static void clearOrderBy(AbstractWrapper<?, ?, ?> wrapper) {
        // The wrapper is changed in place and the sort is not put back, so later queries with it
        // are unsorted.
        wrapper.getExpression().getOrderBy().clear();
    }
}
