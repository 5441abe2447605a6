package com.selbelor.modules.expensetype.api;

import com.selbelor.modules.expensetype.dto.PurchaseExpenseTypeDTO;

import java.util.List;

/**
 * 费用类型对外接口
 */
public interface PurchaseExpenseTypeApiService {

    /**
     * 保存
     * @param purchaseExpenseTypeDTO
     */
    void savePurchaseExpenseType(PurchaseExpenseTypeDTO purchaseExpenseTypeDTO);

    /**
     * 修改
     * @param purchaseExpenseTypeDTO
     */
    void updatePurchaseExpenseType(PurchaseExpenseTypeDTO purchaseExpenseTypeDTO);

    /**
     * 删除
     * @param itemCode
     */
    void delPurchaseExpenseType(String itemCode);

    /**
     * 批量删除
     * @param itemCodeList
     */
    void delBatchPurchaseExpenseType(List<String> itemCodeList);

    /**
     * 查询
     * @param itemCodes
     * @return
     */
    List<PurchaseExpenseTypeDTO> listByItemCodes(List<String> itemCodes);
}
