/*
 * Provides create, update and delete operations for supplier access policy records. When a
 * purchase organization code is present, its display name is looked up through the organization
 * RPC service and stored alongside the code.
 */
package com.selbelor.modules.supplier.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.selbelor.common.constant.CommonConstant;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.org.api.dto.PurchaseOrganizationInfoDTO;
import com.selbelor.modules.supplier.entity.SupplierAccessPolicy;
import com.selbelor.modules.supplier.mapper.SupplierAccessPolicyMapper;
import com.selbelor.modules.supplier.rpc.service.SupplierInvokeOrgRpcService;
import com.selbelor.modules.supplier.service.SupplierAccessPolicyService;

import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class SupplierAccessPolicyServiceImpl extends ServiceImpl<SupplierAccessPolicyMapper, SupplierAccessPolicy> implements SupplierAccessPolicyService {
    @Autowired
    private SupplierInvokeOrgRpcService supplierInvokeOrgRpcService;

    @Override
    public void saveSupplierAccessPolicy(SupplierAccessPolicy supplierAccessPolicy) {
        // New records are always stored with the not-deleted flag. Updates leave that flag as the
        // caller sends it.
        supplierAccessPolicy.setDeleted(CommonConstant.DEL_FLAG_0);
        // A blank purchase-org code skips the lookup, and whatever name is already on the entity
        // is kept.
        if (StringUtils.isNotBlank(supplierAccessPolicy.getPurchaseOrg())) {
            supplierAccessPolicy.setPurchaseOrgName(this.getTextByCode(supplierAccessPolicy.getPurchaseOrg(), "purchaseOrganization"));
        }
        baseMapper.insert(supplierAccessPolicy);
    }

    public String getTextByCode(String purchaseOrg, String type) {
        // The lookup runs under the current tenant's account. It returns the organization name, or
        // null when no organization matches, and that null is then written as the name.
        PurchaseOrganizationInfoDTO info = supplierInvokeOrgRpcService.selectByElsAccountAndCode(TenantContext.getTenant(), type, purchaseOrg);
        if (info != null) {
            return info.getOrgName();
        }
        return null;
    }

    @Override
    public void updateSupplierAccessPolicy(SupplierAccessPolicy supplierAccessPolicy) {
        if (StringUtils.isNotBlank(supplierAccessPolicy.getPurchaseOrg())) {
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
        // All ids are removed in a single batch call. These records have no item rows to clear
        // first.
        baseMapper.deleteBatchIds(idList);
    }
}
