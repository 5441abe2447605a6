package com.selbelor.modules.extend.mainData.api;

import com.selbelor.modules.extend.mainData.dto.PurchaseProcurementCyclesItemDTO;

import java.util.List;

/**
 * Purchase cycle lookups per supplier account and material number.
 */
public interface PurchaseProcurementCyclesItemRpcService {

    /**
     * 根据供应商编码和物料编码查询采购周期
     * @param elsAccount
     * @param itemNo
     * @param checkStatus
     * @return
     */
    PurchaseProcurementCyclesItemDTO queryItemByToElsAccountAndMaterialNumber(String elsAccount, String itemNo, boolean checkStatus);

    /**
     * 保存查询到的采购周期
     * @param itemList
     */
    void enquirySaveCycles(List<PurchaseProcurementCyclesItemDTO> itemList);

    /**
     * 查询销售周期
     *
     * @param elsAccount 供应商编码
     * @param itemNo 物料编码
     * @return
     */
    PurchaseProcurementCyclesItemDTO querySaleItemByToElsAccountAndMaterialNumber(String elsAccount, String itemNo);

}
