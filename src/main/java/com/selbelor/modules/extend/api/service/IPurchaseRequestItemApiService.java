/*
 * Declares access to purchase request lines: a batch update of lines by id, a lookup of one line
 * by sapNumber and line number, and a batch lookup across several request numbers.
 */
package com.selbelor.modules.extend.api.service;

import com.selbelor.modules.demand.api.dto.PurchaseRequestItemDTO;
import com.selbelor.modules.extend.api.dto.PurchaseRequestItemApiDTO;

import java.util.List;

public interface IPurchaseRequestItemApiService {
    /**
     * 更新物料采购申请行
     *
     * @param requestItem
     */
    void updateItemById(List<PurchaseRequestItemApiDTO> requestItem);

    /**
     * 根据SAP采购申请编号进行查找
     * @param sapNumber
     * @param itemNumber
     * @return
     */
    PurchaseRequestItemDTO getItemBySapNumber(String sapNumber, String itemNumber);

    /**
     * 根据SAP采购申请编号进行查找
     *
     * @param sapRequestNumbers SAP采购申请编号
     * @return
     */
    List<PurchaseRequestItemDTO> getItemBySapNumbers(List<String> sapRequestNumbers);
}
