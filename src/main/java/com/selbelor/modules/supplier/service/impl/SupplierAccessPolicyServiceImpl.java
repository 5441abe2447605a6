/*
 * Saves, updates and deletes supplier access policies. Whenever a purchase-organization code is
 * present, it fills in the organization name from the organization RPC. Save and update share
 * getTextByCode for that lookup, while deletes go straight to the mapper.
 */
package com.selbelor.modules.supplier.service.impl;

import cn.hutool.core.util.StrUtil;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.selbelor.common.constant.CommonConstant;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.org.api.dto.PurchaseOrganizationInfoDTO;
import com.selbelor.modules.supplier.entity.SupplierAccessPolicy;
import com.selbelor.modules.supplier.mapper.SupplierAccessPolicyMapper;
import com.selbelor.modules.supplier.rpc.service.SupplierInvokeOrgRpcService;
import com.selbelor.modules.supplier.service.SupplierAccessPolicyService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class SupplierAccessPolicyServiceImpl extends ServiceImpl<SupplierAccessPolicyMapper, SupplierAccessPolicy> implements SupplierAccessPolicyService {

    @Autowired
    private SupplierInvokeOrgRpcService supplierInvokeOrgRpcService;

    @Override
    public void saveSupplierAccessPolicy(SupplierAccessPolicy supplierAccessPolicy) {
        // New policies are always stored with the not-deleted flag, whatever the caller sent.
        supplierAccessPolicy.setDeleted(CommonConstant.DEL_FLAG_0);
        //采购组织编码
        if (StrUtil.isNotBlank(supplierAccessPolicy.getPurchaseOrg())) {
            supplierAccessPolicy.setPurchaseOrgName(this.getTextByCode(supplierAccessPolicy.getPurchaseOrg(), "purchaseOrganization"));
        }
        this.save(supplierAccessPolicy);
    }

    /**
     * Looks the code up among the current tenant's organizations of the given type. It returns
     * null when none is found, so callers then store a null name rather than keeping the old one.
     */
    public String getTextByCode(String purchaseOrg, String type) {
        PurchaseOrganizationInfoDTO organizationInfoDTO = supplierInvokeOrgRpcService.selectByElsAccountAndCode(TenantContext.getTenant(), type, purchaseOrg);
        if (organizationInfoDTO != null) {
            return organizationInfoDTO.getOrgName();
        }
        return null;
    }

    @Override
    public void updateSupplierAccessPolicy(SupplierAccessPolicy supplierAccessPolicy) {
        // 采购组织编码
        if (StrUtil.isNotBlank(supplierAccessPolicy.getPurchaseOrg())) {
            // The name is refreshed on every update so it follows a changed code; a blank code
            // leaves the caller's name as sent.
            supplierAccessPolicy.setPurchaseOrgName(this.getTextByCode(supplierAccessPolicy.getPurchaseOrg(), "purchaseOrganization"));
        }
        baseMapper.updateById(supplierAccessPolicy);
    }

    @Override
    public void delSupplierAccessPolicy(String id) {
        baseMapper.deleteById(id);
    }

    @Override
    public void delBatchSupplierAccessPolicy(List<String> idList) {
        // All ids are removed through one batch call rather than one statement per id.
        baseMapper.deleteBatchIds(idList);
    }

}
