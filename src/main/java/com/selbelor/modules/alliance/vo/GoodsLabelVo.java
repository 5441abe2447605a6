package com.selbelor.modules.alliance.vo;

import com.selbelor.modules.alliance.entity.GoodsLabelGroup;
import com.selbelor.modules.alliance.entity.GoodsLabelitem;

import java.util.List;

import lombok.Data;

/**
 * 一个账号的商品标签：标签组与其下标签
 */
@Data
public class GoodsLabelVo {

    private List<GoodsLabelGroup> groups;

    /**
     * One flat list for all groups above, not nested per group.
     */
    private List<GoodsLabelitem> items;
}
