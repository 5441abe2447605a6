/*
 * Service for sale-side sample check lines on top of IService, keyed by the head id for both
 * reading and deleting.
 */
package com.selbelor.modules.sample.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.sample.entity.SaleSampleCheckItem;

import java.util.List;

/**
 * @Description: sale_sample_check_item
 */
public interface SaleSampleCheckItemService extends IService<SaleSampleCheckItem> {

	public List<SaleSampleCheckItem> selectByMainId(String mainId);
	/**
	 * Deletes by the head id, not by the lines' own ids.
	 */
	void deleteByMainId(String mainId);

}
