/*
 * Declares lookup and deletion of winning-bid service fee item rows by their head id, on top of
 * the generic service operations.
 */
package com.selbelor.modules.tender.supplier.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.tender.supplier.entity.PurchaseTenderBidWinningServiceFeeItem;

import java.util.List;

/**
 * @Description: 中标服务费行
 */
public interface PurchaseTenderBidWinningServiceFeeItemService extends IService<PurchaseTenderBidWinningServiceFeeItem> {

	List<PurchaseTenderBidWinningServiceFeeItem> selectByMainId(String headId);

	void deleteByMainId(String headId);


}
