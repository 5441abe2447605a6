/*
 * Service for sale sample tracking lines on top of IService, adding only a lookup of the lines
 * under one head.
 */
package com.selbelor.modules.sample.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.sample.entity.SaleSampleTrackingItem;

import java.util.List;

/**
 * @Description: sale_sample_tracking_item
 */
public interface SaleSampleTrackingItemService extends IService<SaleSampleTrackingItem> {

	public List<SaleSampleTrackingItem> selectByMainId(String mainId);
}
