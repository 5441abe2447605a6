/*
 * Declares the service for purchase tender margin items. They are selected by mainId and
 * collection type, by id list, or by subpackage with a status list.
 */
package com.selbelor.modules.tender.supplier.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.tender.supplier.entity.PurchaseTenderProjectMarginItem;
import java.util.List;

public interface PurchaseTenderProjectMarginItemService extends IService<PurchaseTenderProjectMarginItem> {

    List<PurchaseTenderProjectMarginItem> selectByMainId(String mainId, String marginCollectionType);

    void deleteByMainId(String mainId);

    List<PurchaseTenderProjectMarginItem> selectBatchIds(List<String> ids);

    /**
     * The subpackage filter comes inside an example item rather than as a plain id, and the
     * allowed statuses come as a list.
     */
    List<PurchaseTenderProjectMarginItem> selectBySubpackageId(PurchaseTenderProjectMarginItem purchaseTenderProjectMarginItem, List<String> statusList);
}
