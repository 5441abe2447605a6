package com.selbelor.modules.alliance.vo;

import cn.hutool.core.lang.Pair;

import java.util.List;

import lombok.Data;

/**
 * 商品广场的查询条件配置：所用品牌（字典值、文本）与所用标签组
 */
@Data
public class GoodsQueryVo {

    /**
     * Each pair is the dictionary value first, then its display text.
     */
    private List<Pair<String, String>> brand;

    private List<GoodsQueryLabelVo> label;
}
