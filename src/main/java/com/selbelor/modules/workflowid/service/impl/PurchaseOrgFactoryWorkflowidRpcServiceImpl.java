/*
 * Resolves the approval workflow id for a business type and purchase organization, optionally
 * narrowed by factory, by running selectList queries on PurchaseOrgFactoryWorkflowid rows through
 * the mapper. A factory-specific match wins. Otherwise the row that matches only business type and
 * purchase organization supplies the id. Null comes back when neither query finds a row.
 */
package com.selbelor.modules.workflowid.service.impl;

import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.util.StrUtil;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.support.SFunction;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.modules.extend.api.service.PurchaseOrgFactoryWorkflowidRpcService;
import com.selbelor.modules.workflowid.entity.PurchaseOrgFactoryWorkflowid;
import com.selbelor.modules.workflowid.mapper.PurchaseOrgFactoryWorkflowidMapper;

import java.io.Serializable;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class PurchaseOrgFactoryWorkflowidRpcServiceImpl implements PurchaseOrgFactoryWorkflowidRpcService {

    @Autowired
    private PurchaseOrgFactoryWorkflowidMapper purchaseOrgFactoryWorkflowidMapper;

    /**
     * Looks up the workflow id by business type, purchase org and factory,
     * falling back to the match on business type and purchase org only.
     */
    @Override
    public String selectWorkflowid(String businessType,String purchaseOrg,String factory) {
        // Stays null unless one of the queries below finds a row, so callers must be ready for a
        // null result.
        String workflowid = null;
        // Both keys are required: a blank business type or purchase organization throws
        // ELSBootException before any query runs.
        if(StrUtil.isBlank(businessType)||StrUtil.isBlank(purchaseOrg)){
            throw new ELSBootException("业务类型或采购组织不能为空!");
        }
        // Without a factory, the two-field match is tried first. If it finds nothing, control
        // falls through to the factory query below with the blank factory value, and then the
        // two-field query runs again.
        if(StrUtil.isBlank(factory)){
            QueryWrapper<PurchaseOrgFactoryWorkflowid> wrapper1 = new QueryWrapper<>();
            wrapper1.lambda().eq(PurchaseOrgFactoryWorkflowid::getBusinessType,businessType)
                    .eq(PurchaseOrgFactoryWorkflowid::getPurchaseOrg,purchaseOrg);
            List<PurchaseOrgFactoryWorkflowid> workflowidList = purchaseOrgFactoryWorkflowidMapper.selectList(wrapper1);
            if (CollectionUtil.isNotEmpty(workflowidList)) {
                // No ordering is set on the query, so when several rows match, the first row the
                // database returns decides the id.
                return workflowidList.get(0).getWorkflowId();
            }
        }
        // Example: business type A, org P1, factory F9. A row A/P1/F9 gives its id here; otherwise
        // a row A/P1 gives its id in the else branch; otherwise null is returned.
        QueryWrapper<PurchaseOrgFactoryWorkflowid> wrapper = new QueryWrapper<>();
        wrapper.lambda().eq(PurchaseOrgFactoryWorkflowid::getBusinessType,businessType)
                .eq(PurchaseOrgFactoryWorkflowid::getPurchaseOrg,purchaseOrg)
                .eq(PurchaseOrgFactoryWorkflowid::getFactory,factory);
        List<PurchaseOrgFactoryWorkflowid> purchaseOrgFactoryWorkflowids = purchaseOrgFactoryWorkflowidMapper.selectList(wrapper);
        if(CollectionUtil.isNotEmpty(purchaseOrgFactoryWorkflowids)){
            workflowid = purchaseOrgFactoryWorkflowids.get(0).getWorkflowId();
        }else {
            QueryWrapper<PurchaseOrgFactoryWorkflowid> wrapper1 = new QueryWrapper<>();
            wrapper1.lambda().eq(PurchaseOrgFactoryWorkflowid::getBusinessType,businessType)
                    .eq(PurchaseOrgFactoryWorkflowid::getPurchaseOrg,purchaseOrg);
            List<PurchaseOrgFactoryWorkflowid> workflowidList = purchaseOrgFactoryWorkflowidMapper.selectList(wrapper1);
            if (CollectionUtil.isNotEmpty(workflowidList)) {
                workflowid = workflowidList.get(0).getWorkflowId();
            }
        }

        return workflowid;
    }
}
