/*
 * Remote contract for saving an inspection document: callers pass a PurchaseInspectionHeadSaveDTO
 * and get nothing back.
 */
package com.selbelor.modules.extend.other.api;

import com.selbelor.modules.extend.other.dto.PurchaseInspectionHeadSaveDTO;

import org.springframework.stereotype.Service;

@Service
public interface OtherExtendRpcService {

    /**
     * 保存检验单
     */
    void saveInspection(PurchaseInspectionHeadSaveDTO dto);

}
