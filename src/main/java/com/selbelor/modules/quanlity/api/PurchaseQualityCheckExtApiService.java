package com.selbelor.modules.quanlity.api;

import com.selbelor.modules.quanlity.vo.PurchaseQualityCheckItemVO;

import java.util.List;

/**
 * Condition-based query over purchase quality check items; each returned item carries one supplier
 * and material pair.
 */
public interface PurchaseQualityCheckExtApiService {

    /**
     * 根据条件查询，返回list
     *
     * @param elsAccount
     * @param subAccount
     * @param supplierCode
     * @param supplierName
     * @param materialNumber
     * @return
     */
    List<PurchaseQualityCheckItemVO> queryByCondition(String elsAccount, String subAccount, String supplierCode, String supplierName, String materialNumber);

}
