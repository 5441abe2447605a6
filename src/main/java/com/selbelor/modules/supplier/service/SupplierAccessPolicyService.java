package com.selbelor.modules.supplier.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.supplier.entity.SupplierAccessPolicy;
import java.util.List;

/**
 * Service for supplier access policies, which store the purchase organization name next to its
 * code.
 */
public interface SupplierAccessPolicyService extends IService<SupplierAccessPolicy> {

    /**
     * Adds one access policy.
     */
    void saveSupplierAccessPolicy(SupplierAccessPolicy supplierAccessPolicy);

    /**
     * Resolves an organization code within the current tenant. Returns null when the lookup finds
     * nothing.
     */
    String getTextByCode(String purchaseOrg, String type);

    /**
     * Updates one access policy.
     */
    void updateSupplierAccessPolicy(SupplierAccessPolicy supplierAccessPolicy);

    /**
     * Deletes the policy with the given id.
     */
    void delSupplierAccessPolicy(String id);

    /**
     * Deletes every policy in idList.
     */
    void delBatchSupplierAccessPolicy(List<String> idList);

}
