package com.selbelor.modules.price.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.price.entity.PurchaseInformationRecordsRequestItem;
import com.selbelor.modules.price.mapper.PurchaseInformationRecordsRequestItemMapper;
import com.selbelor.modules.price.service.PurchaseInformationRecordsRequestItemService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @Description: 采购信息记录申请行信息
 */
@Service
public class PurchaseInformationRecordsRequestItemServiceImpl extends BaseServiceImpl<PurchaseInformationRecordsRequestItemMapper, PurchaseInformationRecordsRequestItem> implements PurchaseInformationRecordsRequestItemService {

	/**
	 * Kept alongside the inherited baseMapper because selectByMainId and itemPage are custom
	 * mapper methods.
	 */
	@Autowired
	private PurchaseInformationRecordsRequestItemMapper purchaseInformationRecordsRequestItemMapper;
	
	/**
	 * Pass-through to the mapper; returns the request lines whose head matches mainId, with no
	 * filtering here.
	 */
	@Override
	public List<PurchaseInformationRecordsRequestItem> selectByMainId(String mainId) {
		return purchaseInformationRecordsRequestItemMapper.selectByMainId(mainId);
	}

	/**
	 * Delegates paging to the mapper's itemPage query, so the page object and wrapper conditions
	 * are applied there, not in this service.
	 */
	@Override
	public IPage<PurchaseInformationRecordsRequestItem> itemPage(Page<PurchaseInformationRecordsRequestItem> page,
			QueryWrapper<PurchaseInformationRecordsRequestItem> queryWrapper) {
		return this.purchaseInformationRecordsRequestItemMapper.itemPage(page, queryWrapper);
	}

}
