/*
 * Service for sample tracking lines on top of IService, adding only a lookup of the lines under
 * one head.
 */
package com.selbelor.modules.sample.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.sample.entity.PurchaseSampleTrackingItem;

import java.util.List;

/**
 * @Description: purchase_sample_tracking_item
 */
public interface PurchaseSampleTrackingItemService extends IService<PurchaseSampleTrackingItem> {

	public List<PurchaseSampleTrackingItem> selectByMainId(String mainId);
}
