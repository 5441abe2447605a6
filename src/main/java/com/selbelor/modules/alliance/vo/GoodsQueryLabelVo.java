package com.selbelor.modules.alliance.vo;

import cn.hutool.core.lang.Pair;

import java.util.List;

import lombok.Data;

/**
 * 查询条件中的一个标签组：组ID、组名与其标签（ID、标签）
 */
@Data
public class GoodsQueryLabelVo {

    private String key;

    private String value;

    /**
     * Raw Pair, so element types are not checked at compile time. Each pair holds a label ID and
     * its text.
     */
    private List<Pair> items;
}
