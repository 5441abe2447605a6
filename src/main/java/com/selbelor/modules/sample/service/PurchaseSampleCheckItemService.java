/*
 * Service for sample check lines on top of MyBatis-Plus IService. It adds two things: a lookup of
 * the lines under one head, and a paged finance query that returns PurchaseQualityCheckInfoVO rows
 * instead of the entity.
 */
package com.selbelor.modules.sample.service;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.sample.entity.PurchaseSampleCheckItem;
import com.selbelor.modules.sample.vo.PurchaseQualityCheckInfoVO;

import java.util.List;

/**
 * @Description: purchase_sample_check_item
 */
public interface PurchaseSampleCheckItemService extends IService<PurchaseSampleCheckItem> {

	/**
	 * mainId is the owning head's id, and the lines come back as one full list without paging.
	 */
	public List<PurchaseSampleCheckItem> selectByMainId(String mainId);

    IPage<PurchaseQualityCheckInfoVO> financeQuerySampleCheck(Page<PurchaseQualityCheckInfoVO> page, PurchaseQualityCheckInfoVO PurchaseQualityCheckInfoVO);
}
