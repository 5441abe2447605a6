package com.selbelor.modules.supplier;

import com.selbelor.modules.supplier.dto.SupplierAccessMgmtInspectionSave;
import com.selbelor.modules.supplier.dto.SupplierAccessMgmtSampleSave;

import org.springframework.stereotype.Service;

/**
 * Contract for saving and deleting supplier access-management records: sample-check items,
 * inspection items and site visits. It also updates small-batch data by account, head id and main
 * id, so callers depend only on these signatures.
 */
@Service
public interface SupplierAccessMgmtExtendRpcService {


    /**
     * 保存样品检查items
     * @param accessMgmtSampleSave
     */
    void saveSampleCheckItem(SupplierAccessMgmtSampleSave accessMgmtSampleSave);

    /**
     * 删除现场稽查
     * @param id
     */
    void deleteSiteVisitById(String id);

    /**
     * 保存准入稽查item
     * @param accessMgmtInspectionSave
     */
    void saveInspectionItem(SupplierAccessMgmtInspectionSave accessMgmtInspectionSave);

    /**
     * 删除样品检查
     * @param id
     */
    void deleteSampleId(String id);

    /**
     * 小批量信息更新
     * @param elsAccount
     * @param headId
     * @param mainId
     */
    void updateSmallBatch(String elsAccount,String headId,String mainId);
}
