/*
 * Maps PurchaseVisitHead with one extra single-row lookup.
 */
package com.selbelor.modules.supplier.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.supplier.entity.PurchaseVisitHead;

/**
 * @Description: 采购来访登记
 */
public interface PurchaseVisitHeadMapper extends ElsBaseMapper<PurchaseVisitHead> {

    /**
     * Null on no match; more than one row makes MyBatis throw.
     */
    PurchaseVisitHead selectByMainId(String id);

}
