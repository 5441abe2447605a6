/*
 * Service for purchase request enquiry item rows: plain insert, update by id and id deletes go
 * straight to the mapper. The lookup by request number adds a deleted-flag filter and newest-first
 * order.
 */
package com.selbelor.modules.demand.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.selbelor.common.constant.CommonConstant;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.demand.entity.PurchaseRequestEnquiryItem;
import com.selbelor.modules.demand.mapper.PurchaseRequestEnquiryItemMapper;
import com.selbelor.modules.demand.service.PurchaseRequestEnquiryItemService;

import java.util.List;

import org.springframework.stereotype.Service;

/**
 * @Description: 采购申请行信息
 */
@Service
public class PurchaseRequestEnquiryItemServiceImpl extends BaseServiceImpl<PurchaseRequestEnquiryItemMapper, PurchaseRequestEnquiryItem> implements PurchaseRequestEnquiryItemService {

	/**
	 * 保存采购申请行信息
	 * @param purchaseRequestEnquiryItem
	 */
	@Override
	public void savePurchaseRequestEnquiryItem(PurchaseRequestEnquiryItem purchaseRequestEnquiryItem) {
		// Inserts the row as passed, with no check on request number or other fields.
		baseMapper.insert(purchaseRequestEnquiryItem);
	}

	/**
	 * 更新采购申请行信息
	 * @param purchaseRequestEnquiryItem
	 */
	@Override
	public void updatePurchaseRequestEnquiryItem(PurchaseRequestEnquiryItem purchaseRequestEnquiryItem) {
		baseMapper.updateById(purchaseRequestEnquiryItem);
	}

	/**
	 * 根据id删除采购申请行信息
	 * @param id
	 */
	@Override
	public void delPurchaseRequestEnquiryItem(String id) {
		baseMapper.deleteById(id);
	}

	/**
	 * 根据id批量删除采购申请行信息
	 * @param idList
	 */
	@Override
	public void delBatchPurchaseRequestEnquiryItem(List<String> idList) {
		baseMapper.deleteBatchIds(idList);
	}

	/**
	 * 根据申请单号查询未删除数据，按创建时间倒序
	 * @param number
	 * @return
	 */
	@Override
	public List<PurchaseRequestEnquiryItem> getByRequestNumber(String number) {
		LambdaQueryWrapper<PurchaseRequestEnquiryItem> queryWrapper = new LambdaQueryWrapper<>();
		// The conditions are joined with AND: requestNumber must equal the argument and deleted
		// must equal CommonConstant.NO_0, so rows flagged otherwise are dropped.
		queryWrapper.eq(PurchaseRequestEnquiryItem::getRequestNumber, number)
				.eq(PurchaseRequestEnquiryItem::getDeleted, CommonConstant.NO_0)
				.orderByDesc(PurchaseRequestEnquiryItem::getCreateTime);
		// Rows come back sorted by createTime descending, so the most recently created item is
		// first; an unmatched number gives an empty list.
		return baseMapper.selectList(queryWrapper);
	}
}
