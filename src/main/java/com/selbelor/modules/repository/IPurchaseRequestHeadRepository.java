package com.selbelor.modules.repository;

import com.selbelor.common.system.base.service.BaseService;
import com.selbelor.modules.demand.entity.PurchaseRequestHead;

/**
 * @Description: 采购需求计划主表 Repository层
 */
public interface IPurchaseRequestHeadRepository extends BaseService<PurchaseRequestHead> {
}
