/*
 * Keeps sale-side replenishment requests as one head row plus item rows that point back to the
 * head's id, and passes published requests to the purchase side. Saves and updates both go through
 * insertData, which links each item to its head and batch-inserts the items. Updates and deletes
 * first remove a head's items by main id. inventoryToReplenish turns shared-inventory rows into a
 * new numbered request and stores it through saveMain. publish sets status "1" and stores a
 * mirrored purchase request with the two accounts swapped.
 */
package com.selbelor.modules.forecast.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.forecast.entity.PurchaseInventorySharing;
import com.selbelor.modules.forecast.entity.PurchaseReplenishRequestHead;
import com.selbelor.modules.forecast.entity.PurchaseReplenishRequestItem;
import com.selbelor.modules.forecast.entity.SaleReplenishRequestHead;
import com.selbelor.modules.forecast.entity.SaleReplenishRequestItem;
import com.selbelor.modules.forecast.mapper.SaleReplenishRequestHeadMapper;
import com.selbelor.modules.forecast.service.PurchaseReplenishRequestHeadService;
import com.selbelor.modules.forecast.service.SaleReplenishRequestHeadService;
import com.selbelor.modules.forecast.service.SaleReplenishRequestItemService;
import com.selbelor.modules.forecast.vo.SaleInventorySharingVO;
import com.selbelor.modules.forecast.vo.SaleReplenishRequestHeadVO;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.annotation.Resource;

import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.Assert;
import org.springframework.util.CollectionUtils;

/**
 * @Description: sale_replenish_request_head
 */
@Service
public class SaleReplenishRequestHeadServiceImpl extends BaseServiceImpl<SaleReplenishRequestHeadMapper, SaleReplenishRequestHead> implements SaleReplenishRequestHeadService {

	/**
	 * Clears and batch-saves the item rows that belong to a head id.
	 */
	@Resource
	private SaleReplenishRequestItemService saleReplenishRequestItemService;

	@Resource
	@Lazy
	private PurchaseReplenishRequestHeadService purchaseReplenishRequestHeadService;

	/**
	 * Issues the next request number.
	 */
	@Resource
	private InvokeBaseRpcService invokeBaseRpcService;

	/**
	 * The head is inserted first so it has an id before insertData copies that id into each item,
	 * all in one transaction that rolls back on a runtime exception.
	 */
	@Override
	@Transactional(rollbackFor = RuntimeException.class)
	public void saveMain(SaleReplenishRequestHead saleReplenishRequestHead, List<SaleReplenishRequestItem> saleReplenishRequestItemList) {
        this.baseMapper.insert(saleReplenishRequestHead);
		super.setHeadDefaultValue(saleReplenishRequestHead);
		insertData(saleReplenishRequestHead, saleReplenishRequestItemList);
	}
	
	@Override
	@Transactional(rollbackFor = RuntimeException.class)
	public void updateMain(SaleReplenishRequestHead saleReplenishRequestHead,List<SaleReplenishRequestItem> saleReplenishRequestItemList) {
		// A count of zero means no row matched the head; Assert then throws
		// IllegalArgumentException, a runtime exception, so the transaction rolls back.
		int count = this.baseMapper.updateById(saleReplenishRequestHead);
		Assert.isTrue(count != 0, I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52", "当前数据已失效，请重新刷新后提交更改！"));
        // Items are replaced as a whole: every old row for the head is deleted and the given list
        // is inserted, so an empty list leaves the head with no items.
        saleReplenishRequestItemService.deleteByMainId(saleReplenishRequestHead.getId());
		insertData(saleReplenishRequestHead, saleReplenishRequestItemList);
	}

	/**
	 * A null or empty list writes nothing; otherwise each item gets the head id as its foreign
	 * key, goes with the head to SysUtil.setSysParam, and all are saved with a batch size of 2000.
	 */
	private void insertData(SaleReplenishRequestHead saleReplenishRequestHead, List<SaleReplenishRequestItem> saleReplenishRequestItemList) {
		if(!CollectionUtils.isEmpty(saleReplenishRequestItemList)) {
			for(SaleReplenishRequestItem entity:saleReplenishRequestItemList) {
				//外键设置
				entity.setHeadId(saleReplenishRequestHead.getId());
				SysUtil.setSysParam(entity, saleReplenishRequestHead);
			}
			saleReplenishRequestItemService.saveBatch(saleReplenishRequestItemList, 2000);
		}
	}

	@Override
	@Transactional(rollbackFor = RuntimeException.class)
	public void deleteMain(String id) {
		// Items are deleted before their head, so no item is left pointing at a removed head.
		saleReplenishRequestItemService.deleteByMainId(id);
		this.baseMapper.deleteById(id);
	}
	
	@Override
	@Transactional(rollbackFor = RuntimeException.class)
	public void deleteBatchMain(List<String> idList) {
		// Each id is handled as in deleteMain; all ids share one transaction, so a failure on any
		// id undoes the deletes made before it.
		for(Serializable id:idList) {
			saleReplenishRequestItemService.deleteByMainId(id.toString());
			this.baseMapper.deleteById(id);
		}
	}

	@Override
	public SaleReplenishRequestHeadVO inventoryToReplenish(SaleInventorySharingVO saleInventorySharingVO) {
        // The head takes its fields from the VO, and its id is cleared so that saveMain inserts a
        // new row.
        SaleReplenishRequestHead saleReplenishRequestHead = SysUtil.copyProperties(saleInventorySharingVO, SaleReplenishRequestHead.class);
		List<PurchaseInventorySharing> inventorySharingList = saleInventorySharingVO.getInventorySharingList();
		// 编号
		String nextCode = invokeBaseRpcService.getNextCode("replenishRequestNumber", saleReplenishRequestHead, SysUtil.getPurchaseAccount());
		saleReplenishRequestHead.setId(null);
		saleReplenishRequestHead.setReplenishRequestNumber(nextCode);
		// The request is addressed to the purchase account and owned by the current tenant, with
		// status "0" until publish sets "1".
		saleReplenishRequestHead.setToElsAccount(SysUtil.getPurchaseAccount());
		saleReplenishRequestHead.setElsAccount(TenantContext.getTenant());
		saleReplenishRequestHead.setRequestStatus("0");
		// Only the first sharing row's company is used, so the list must hold at least one row or
		// get(0) throws IndexOutOfBoundsException.
		saleReplenishRequestHead.setCompany(inventorySharingList.get(0).getCompany());
		List<SaleReplenishRequestItem> saleReplenishRequestItemList = new ArrayList<>();
		for (PurchaseInventorySharing inventorySharing : inventorySharingList) {
			SaleReplenishRequestItem saleReplenishRequestItem = SysUtil.copyProperties(inventorySharing, SaleReplenishRequestItem.class);
			// Clearing the copied id keeps the item from carrying the sharing row's id into the
			// insert.
			saleReplenishRequestItem.setId(null);
			saleReplenishRequestItemList.add(saleReplenishRequestItem);
		}
		this.saveMain(saleReplenishRequestHead, saleReplenishRequestItemList);
		// The returned VO holds the saved head's fields and the same item list, whose items now
		// carry the head id set by insertData.
		SaleReplenishRequestHeadVO saleReplenishRequestHeadVO = SysUtil.copyProperties(saleReplenishRequestHead, SaleReplenishRequestHeadVO.class);
		saleReplenishRequestHeadVO.setReplenishRequestItemList(saleReplenishRequestItemList);
		return saleReplenishRequestHeadVO;
	}

	@Override
	public void publish(SaleReplenishRequestHead saleReplenishRequestHead, List<SaleReplenishRequestItem> saleReplenishRequestItemList) {
		// Status "1" is written to the sale head before the purchase copy is built.
		saleReplenishRequestHead.setRequestStatus("1");
		this.baseMapper.updateById(saleReplenishRequestHead);
		PurchaseReplenishRequestHead purchaseReplenishRequestHead = SysUtil.copyProperties(saleReplenishRequestHead, PurchaseReplenishRequestHead.class);
		purchaseReplenishRequestHead.setId(null);
		// Accounts are swapped so the copy belongs to the other side. For example, a sale head
		// with elsAccount A and toElsAccount P yields a purchase head with elsAccount P and
		// toElsAccount A.
		purchaseReplenishRequestHead.setToElsAccount(saleReplenishRequestHead.getElsAccount());
		purchaseReplenishRequestHead.setElsAccount(saleReplenishRequestHead.getToElsAccount());
		List<PurchaseReplenishRequestItem> purchaseReplenishRequestItemList = new ArrayList<>();
		for (SaleReplenishRequestItem saleReplenishRequestItem : saleReplenishRequestItemList) {
			PurchaseReplenishRequestItem purchaseReplenishRequestItem = SysUtil.copyProperties(saleReplenishRequestItem, PurchaseReplenishRequestItem.class);
			purchaseReplenishRequestItem.setId(null);
			// Each item's accounts are swapped the same way as the head's, so the items match the
			// purchase head.
			purchaseReplenishRequestItem.setToElsAccount(saleReplenishRequestItem.getElsAccount());
			purchaseReplenishRequestItem.setElsAccount(saleReplenishRequestItem.getToElsAccount());
			purchaseReplenishRequestItemList.add(purchaseReplenishRequestItem);
		}
		// The purchase service inserts the copy and links its items to the new purchase head id.
		purchaseReplenishRequestHeadService.saveMain(purchaseReplenishRequestHead, purchaseReplenishRequestItemList);
	}

}
