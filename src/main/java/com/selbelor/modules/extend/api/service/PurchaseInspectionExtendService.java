/*
 * Declares a single save of a purchase inspection head DTO, with no result returned.
 */
package com.selbelor.modules.extend.api.service;

import com.selbelor.modules.extend.api.dto.PurchaseInspectionHeadExtendDTO;

public interface PurchaseInspectionExtendService {

    /**
     * 保存
     *
     * @param inspectionHeadDTO
     */
    void savePurchaseInspectionHead(PurchaseInspectionHeadExtendDTO inspectionHeadDTO);
}
