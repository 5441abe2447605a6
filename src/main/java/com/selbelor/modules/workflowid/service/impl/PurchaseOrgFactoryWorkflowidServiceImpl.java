/*
 * Handles create, update, single delete and batch delete for the purchase organization and factory
 * to workflow id mapping. Each method passes straight to the inherited baseMapper, with no
 * validation or lookups of its own.
 */
package com.selbelor.modules.workflowid.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.workflowid.entity.PurchaseOrgFactoryWorkflowid;
import com.selbelor.modules.workflowid.mapper.PurchaseOrgFactoryWorkflowidMapper;
import com.selbelor.modules.workflowid.service.PurchaseOrgFactoryWorkflowidService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @Description: 采购组织、工厂对应审批流程id
 **/
@Service
public class PurchaseOrgFactoryWorkflowidServiceImpl extends BaseServiceImpl<PurchaseOrgFactoryWorkflowidMapper, PurchaseOrgFactoryWorkflowid> implements PurchaseOrgFactoryWorkflowidService {

    @Autowired
    private PurchaseOrgFactoryWorkflowidMapper purchaseOrgFactoryWorkflowidMapper;

    @Override
    public void savePurchaseOrgFactoryWorkflowid(PurchaseOrgFactoryWorkflowid purchaseOrgFactoryWorkflowid) {
        // Inserts the entity as given; nothing here checks for an existing row with the same
        // business type, organization and factory.
        baseMapper.insert(purchaseOrgFactoryWorkflowid);
    }

    @Override
    public void updatePurchaseOrgFactoryWorkflowid(PurchaseOrgFactoryWorkflowid purchaseOrgFactoryWorkflowid) {
        // Updates the row whose primary key equals the entity's id.
        baseMapper.updateById(purchaseOrgFactoryWorkflowid);
    }

    @Override
    public void delPurchaseOrgFactoryWorkflowid(String id) {
        baseMapper.deleteById(id);
    }

    @Override
    public void delBatchPurchaseOrgFactoryWorkflowid(List<String> idList) {
        // Removes every row whose primary key is in idList in a single mapper call.
        baseMapper.deleteBatchIds(idList);
    }
}
