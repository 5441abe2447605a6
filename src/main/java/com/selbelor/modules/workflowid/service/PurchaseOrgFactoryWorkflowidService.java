package com.selbelor.modules.workflowid.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.workflowid.entity.PurchaseOrgFactoryWorkflowid;

import java.util.List;

/**
 * @Description: 采购组织、工厂对应审批流程id
 **/
public interface PurchaseOrgFactoryWorkflowidService extends IService<PurchaseOrgFactoryWorkflowid> {

    /**
     * 新增
     * @param purchaseOrgFactoryWorkflowid
     */
    void savePurchaseOrgFactoryWorkflowid(PurchaseOrgFactoryWorkflowid purchaseOrgFactoryWorkflowid);

    /**
     * 编辑
     * @param purchaseOrgFactoryWorkflowid
     */
    void updatePurchaseOrgFactoryWorkflowid(PurchaseOrgFactoryWorkflowid purchaseOrgFactoryWorkflowid);

    /**
     * 删除
     * @param id
     */
    void delPurchaseOrgFactoryWorkflowid(String id);

    /**
     * 批量删除
     * @param idList
     */
    void delBatchPurchaseOrgFactoryWorkflowid(List<String> idList);
}
