/*
 * Reads quality-check item rows for purchase samples by passing each request straight to
 * PurchaseSampleCheckItemMapper, adding no logic of its own. One method lists the rows under a
 * head id, and the other runs a paged query for finance views.
 */
package com.selbelor.modules.sample.service.impl;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.sample.entity.PurchaseSampleCheckItem;
import com.selbelor.modules.sample.mapper.PurchaseSampleCheckItemMapper;
import com.selbelor.modules.sample.service.PurchaseSampleCheckItemService;
import com.selbelor.modules.sample.vo.PurchaseQualityCheckInfoVO;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service
public class PurchaseSampleCheckItemServiceImpl extends BaseServiceImpl<PurchaseSampleCheckItemMapper, PurchaseSampleCheckItem> implements PurchaseSampleCheckItemService {

	@Resource
	private PurchaseSampleCheckItemMapper purchaseSampleCheckItemMapper;
	
	@Override
	public List<PurchaseSampleCheckItem> selectByMainId(String mainId) {
		// The mainId is passed on as given, so filtering and ordering come wholly from the
		// mapper's selectByMainId query.
		return purchaseSampleCheckItemMapper.selectByMainId(mainId);
	}

	@Override
	public IPage<PurchaseQualityCheckInfoVO> financeQuerySampleCheck(Page<PurchaseQualityCheckInfoVO> page, PurchaseQualityCheckInfoVO purchaseQualityCheckInfoVO) {
		// The caller's page and filter VO go to the mapper unchanged, and paging and filtering are
		// done in its query.
		return purchaseSampleCheckItemMapper.financeQuerySampleCheck(page, purchaseQualityCheckInfoVO);
	}
}
