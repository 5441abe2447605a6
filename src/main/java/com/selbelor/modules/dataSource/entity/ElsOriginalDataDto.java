package com.selbelor.modules.dataSource.entity;

import java.io.Serializable;
import java.util.List;

import com.alibaba.fastjson.JSONObject;

import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 数据集取到的数据：总条数与各行
 */
@Data
@NoArgsConstructor
public class ElsOriginalDataDto implements Serializable {
    private static final long serialVersionUID = 1L;

    /** 总条数 */
    private long total;
    /** 数据 */
    private List<JSONObject> data;

    /**
     * total is the row count, or 0 when data is null. For example, 25 rows gives a total of 25.
     */
    public ElsOriginalDataDto(List<JSONObject> data) {
        this.data = data;
        this.total = data == null ? 0 : data.size();
    }

    /**
     * total is taken as given and need not equal data.size().
     */
    public ElsOriginalDataDto(long total, List<JSONObject> data) {
        this.total = total;
        this.data = data;
    }
}
