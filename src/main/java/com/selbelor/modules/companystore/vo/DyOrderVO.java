package com.selbelor.modules.companystore.vo;

import com.selbelor.modules.companystore.entity.DyOrderItem;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 抖店子订单列表的一行及其查询条件（可见的公司）
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class DyOrderVO extends DyOrderItem {

    private static final long serialVersionUID = 1L;

    /** 可见的公司（数据权限） */
    private List<String> companyList;
}
