package com.selbelor.modules.supplier.service;

import com.selbelor.common.system.base.service.BaseService;
import com.selbelor.modules.supplier.entity.PurchaseAuditPlan;
import java.util.List;

/**
 * @Description: 采购稽核计划
 */
public interface PurchaseAuditPlanService extends BaseService<PurchaseAuditPlan> {

    void add(PurchaseAuditPlan purchaseAuditPlan);

    void edit(PurchaseAuditPlan purchaseAuditPlan);

    void delete(String id);

    void deleteBatch(List<String> idList);

    List<PurchaseAuditPlan> selectByMainId(String mainId);

}
