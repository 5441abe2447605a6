package com.selbelor.common.api.vo;

import com.baomidou.mybatisplus.core.metadata.IPage;
import lombok.Data;

import java.io.Serializable;
import java.util.List;

/**
 * A page in the form the JimuReport API data sets read: the rows under "data", the number of
 * rows under "count" and the number of pages under "total".
 */
@Data
public class JiMuResult<T> implements Serializable {

    private static final long serialVersionUID = 1L;

    private List<T> data;

    private long count;

    private long total;

    public static <T> JiMuResult<T> ok(IPage<T> page) {
        JiMuResult<T> r = new JiMuResult<>();
        r.setData(page.getRecords());
        r.setCount(page.getTotal());
        // total holds the page count, not the row count: 25 rows at size 10 give count 25 and
        // total 3.
        r.setTotal(page.getPages());
        return r;
    }
}
