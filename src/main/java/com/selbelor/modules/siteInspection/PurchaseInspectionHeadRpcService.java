/*
 * Declares a remote lookup mapping a list of inspection ids to material types.
 */
package com.selbelor.modules.siteInspection;

import java.util.List;

public interface PurchaseInspectionHeadRpcService {

    /**
     * 根据id列表查询送检物料类型
     *
     * @param ids
     * @return
     */
    List<String> selectListPurchaseInspectionMaterialType(List<String> ids);
}
