/*
 * Service for purchase transfer items that can fetch or delete every item under a given mainId.
 */
package com.selbelor.modules.mould.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.mould.entity.PurchaseMouldTransferItem;

import java.util.List;

public interface PurchaseMouldTransferItemService extends IService<PurchaseMouldTransferItem> {

    List<PurchaseMouldTransferItem> selectByMainId(String mainId);

    void deleteByMainId(String mainId);

}
