/*
 * Declares one lookup that returns purchase order permission config DTOs for a list of company
 * codes.
 */
package com.selbelor.modules.extend.api.service;

import com.selbelor.modules.extend.api.dto.PurchaseOrderPermissionConfigExtendDTO;

import java.util.List;

public interface PurchaseOrderPermissionConfigExtendService {

    /**
     * 根据工厂信息获取工厂对应的采购订单专采建采权限
     * @param companyCode
     * @return listPurchaseOrderPermission
     */
    List<PurchaseOrderPermissionConfigExtendDTO> getPurchaseOrderPermissionConfigListWithOrg(List<String> companyCode);
}
