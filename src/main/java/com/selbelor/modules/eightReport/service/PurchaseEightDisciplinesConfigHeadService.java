package com.selbelor.modules.eightReport.service;

import com.selbelor.common.system.base.service.BaseService;
import com.selbelor.modules.eightReport.entity.PurchaseEightDisciplinesConfigGrad;
import com.selbelor.modules.eightReport.entity.PurchaseEightDisciplinesConfigHead;

import java.util.List;

/**
 * @Description: 八大纪律供应商绩效考核评分配置设置表
 */
public interface PurchaseEightDisciplinesConfigHeadService extends BaseService<PurchaseEightDisciplinesConfigHead> {

    /**
     * The head and its grade rows are passed in one call.
     */
    void saveMain(PurchaseEightDisciplinesConfigHead purchaseEightDisciplinesConfigHead, List<PurchaseEightDisciplinesConfigGrad> purchaseEightDisciplinesConfigGradList);

    void updateMain(PurchaseEightDisciplinesConfigHead purchaseEightDisciplinesConfigHead, List<PurchaseEightDisciplinesConfigGrad> purchaseEightDisciplinesConfigGradList);

    void delMain(String id);

    /**
     * Batch form of delMain over several head ids.
     */
    void delBatchMain(List<String> idList);
}
