/*
 * Declares the service for bid winning service fee items, which are listed and deleted by their
 * head id (mainId) alongside MyBatis-Plus CRUD.
 */
package com.selbelor.modules.tender.sale.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.tender.sale.entity.PurchaseTenderBidWinningServiceFeeItem;
import java.util.List;

public interface PurchaseTenderBidWinningServiceFeeItemService extends IService<PurchaseTenderBidWinningServiceFeeItem> {
    List<PurchaseTenderBidWinningServiceFeeItem> selectByMainId(String mainId);

    void deleteByMainId(String mainId);
}
