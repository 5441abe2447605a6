/*
 * Manages contract template heads and their item rows, keeping the items tied to their head. Save
 * gives a head version 1, a generated number when none is supplied and default statuses, inserts
 * it, and then inserts its items through insertData, which links each item to the head's id.
 * Update rewrites the head and replaces its items by deleting them all and reinserting the given
 * list. Copy resets a head with builderHead and reuses saveMain. upgradeVersion first snapshots
 * the head and its stored items into the history tables, then bumps the version and resets the
 * statuses.
 */
package com.selbelor.modules.contract.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.common.enumerate.AuditStatusEnum;
import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.contract.entity.PurchaseContractTemplateHead;
import com.selbelor.modules.contract.entity.PurchaseContractTemplateHeadHis;
import com.selbelor.modules.contract.entity.PurchaseContractTemplateItem;
import com.selbelor.modules.contract.entity.PurchaseContractTemplateItemHis;
import com.selbelor.modules.contract.mapper.PurchaseContractTemplateHeadHisMapper;
import com.selbelor.modules.contract.mapper.PurchaseContractTemplateHeadMapper;
import com.selbelor.modules.contract.mapper.PurchaseContractTemplateItemHisMapper;
import com.selbelor.modules.contract.mapper.PurchaseContractTemplateItemMapper;
import com.selbelor.modules.contract.service.PurchaseContractTemplateHeadService;
import com.selbelor.modules.contract.vo.PurchaseContractTemplateHeadVO;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

/**
 * @Description: 采购合同模板
 */
@Service
public class PurchaseContractTemplateHeadServiceImpl extends ServiceImpl<PurchaseContractTemplateHeadMapper, PurchaseContractTemplateHead> implements PurchaseContractTemplateHeadService {

	@Resource
	private PurchaseContractTemplateHeadMapper purchaseContractTemplateHeadMapper;
	@Resource
	private PurchaseContractTemplateItemMapper purchaseContractTemplateItemMapper;
	@Resource
	private PurchaseContractTemplateHeadHisMapper purchaseContractTemplateHeadHisMapper;
	@Resource
	private PurchaseContractTemplateItemHisMapper purchaseContractTemplateItemHisMapper;
	@Resource
	private InvokeBaseRpcService invokeBaseRpcService;

	@Override
	@SrmTransaction(rollbackFor = RuntimeException.class)
	public void saveMain(PurchaseContractTemplateHead purchaseContractTemplateHead, List<PurchaseContractTemplateItem> purchaseContractTemplateItemList) {
		// The version is always forced to 1 on save, so a head coming from copy, where builderHead
		// set 0, is stored with 1.
		purchaseContractTemplateHead.setContractTemplateVersion(1);
		if (StringUtils.isBlank(purchaseContractTemplateHead.getContractTemplateNumber())) {
			// The number is requested from the base RPC service under the rule name
			// srmContractTempNumber, with the head passed along.
			String nextCode = invokeBaseRpcService.getNextCode("srmContractTempNumber", purchaseContractTemplateHead);
			purchaseContractTemplateHead.setContractTemplateNumber(nextCode);
		}
		if (StringUtils.isBlank(purchaseContractTemplateHead.getTemplateStatus())) {
			purchaseContractTemplateHead.setTemplateStatus("1");
		}
		if (StringUtils.isBlank(purchaseContractTemplateHead.getAuditStatus())) {
			purchaseContractTemplateHead.setAuditStatus(AuditStatusEnum.AUDIT_NEW.getValue());
		}
		// This insert has to run before insertData, because the items take their headId from this
		// head after it is inserted.
		purchaseContractTemplateHeadMapper.insert(purchaseContractTemplateHead);
		insertData(purchaseContractTemplateHead, purchaseContractTemplateItemList);
	}

	@Override
	@SrmTransaction(rollbackFor = RuntimeException.class)
	public void updateMain(PurchaseContractTemplateHead purchaseContractTemplateHead, List<PurchaseContractTemplateItem> purchaseContractTemplateItemList) {
		if (StringUtils.isBlank(purchaseContractTemplateHead.getTemplateStatus())) {
			purchaseContractTemplateHead.setTemplateStatus("1");
		}
		if (StringUtils.isBlank(purchaseContractTemplateHead.getAuditStatus())) {
			purchaseContractTemplateHead.setAuditStatus(AuditStatusEnum.AUDIT_NEW.getValue());
		}
		purchaseContractTemplateHeadMapper.updateById(purchaseContractTemplateHead);

		// Items are replaced wholesale. A null or empty list therefore leaves the head with no
		// items after the update.
		purchaseContractTemplateItemMapper.deleteByMainId(purchaseContractTemplateHead.getId());
		insertData(purchaseContractTemplateHead, purchaseContractTemplateItemList);
	}

	/**
	 * Each item's id is cleared so that it is inserted as a new row. The head id is set as the
	 * foreign key before SysUtil.setSysParam receives the item and the head. A null or empty list
	 * inserts nothing.
	 */
	private void insertData(PurchaseContractTemplateHead purchaseContractTemplateHead, List<PurchaseContractTemplateItem> purchaseContractTemplateItemList) {
		if (!CollectionUtils.isEmpty(purchaseContractTemplateItemList)) {
			for (PurchaseContractTemplateItem entity : purchaseContractTemplateItemList) {
				entity.setId(null);
				//外键设置
				entity.setHeadId(purchaseContractTemplateHead.getId());
				SysUtil.setSysParam(entity, purchaseContractTemplateHead);
			}
			if (!purchaseContractTemplateItemList.isEmpty()) {
				purchaseContractTemplateItemMapper.insertBatchSomeColumn(purchaseContractTemplateItemList);
			}
		}
	}

	@Override
	@SrmTransaction(rollbackFor = RuntimeException.class)
	public void delMain(String id) {
		// Items are deleted before their head, by the head id.
		purchaseContractTemplateItemMapper.deleteByMainId(id);
		purchaseContractTemplateHeadMapper.deleteById(id);
	}

	@Override
	@SrmTransaction(rollbackFor = RuntimeException.class)
	public void cancel(String id) {
		// Only templateStatus is written, set to "2" for the matching id. Other columns are
		// untouched, and an unknown id updates no row.
		lambdaUpdate()
				.eq(PurchaseContractTemplateHead::getId, id)
				.set(PurchaseContractTemplateHead::getTemplateStatus, "2")
				.update();
	}

	@Override
	@SrmTransaction(rollbackFor = RuntimeException.class)
	public void copy(PurchaseContractTemplateHeadVO id) {
		// The VO's properties are copied into a new head, and builderHead then clears its identity
		// and creation fields, so saveMain inserts it as a new template and generates a fresh
		// number.
		PurchaseContractTemplateHead purchaseBiddingHead = SysUtil.copyProperties(id, PurchaseContractTemplateHead.class);
		builderHead(purchaseBiddingHead);
		// The VO's item list must not be null, because forEach is called on it directly.
		List<PurchaseContractTemplateItem> purchaseContractTemplateItemList = id.getPurchaseContractTemplateItemList();
		purchaseContractTemplateItemList.forEach(item -> {
					item.setId(null);
				}
		);
		saveMain(purchaseBiddingHead, purchaseContractTemplateItemList);
	}

	/**
	 * Resets a head so it can be saved as a fresh template. The number is set to null so that
	 * saveMain generates a new one. The audit status "0" is not blank, so saveMain keeps it
	 * instead of applying its default.
	 */
	public void builderHead(PurchaseContractTemplateHead purchaseContractTemplateHead) {
		purchaseContractTemplateHead.setId(null);
		purchaseContractTemplateHead.setContractTemplateNumber(null);
		purchaseContractTemplateHead.setTemplateStatus("1");
		purchaseContractTemplateHead.setCreateBy(null);
		purchaseContractTemplateHead.setCreateById(null);
		purchaseContractTemplateHead.setCreateTime(null);
		purchaseContractTemplateHead.setUpdateById(null);
		purchaseContractTemplateHead.setUpdateTime(null);
		purchaseContractTemplateHead.setContractTemplateVersion(0);
		purchaseContractTemplateHead.setAuditStatus("0");
		purchaseContractTemplateHead.setFlowId(null);
	}

	@Override
	@SrmTransaction(rollbackFor = RuntimeException.class)
	public void delBatchMain(List<String> idList) {
		// Each id has its items deleted first and then its head, one id at a time.
		for (Serializable id : idList) {
			purchaseContractTemplateItemMapper.deleteByMainId(id.toString());
			purchaseContractTemplateHeadMapper.deleteById((id));
		}
	}

	@Override
	@SrmTransaction(rollbackFor = RuntimeException.class)
	public void upgradeVersion(PurchaseContractTemplateHead head) {
		// The items are read from the database by head id, while the head fields come from the
		// passed object as given.
		List<PurchaseContractTemplateItem> itemList = purchaseContractTemplateItemMapper.selectByMainId(head.getId());
		PurchaseContractTemplateHeadHis headHis = new PurchaseContractTemplateHeadHis();
		BeanUtils.copyProperties(head, headHis);
		// Clearing the id gives the history row its own id, and templateId keeps the link back to
		// the live template.
		headHis.setId(null);
		headHis.setTemplateId(head.getId());
		purchaseContractTemplateHeadHisMapper.insert(headHis);
		List<PurchaseContractTemplateItemHis> itemHisList = new ArrayList<>();
		for (PurchaseContractTemplateItem item : itemList) {
			PurchaseContractTemplateItemHis itemHis = new PurchaseContractTemplateItemHis();
			BeanUtils.copyProperties(item, itemHis);
			itemHis.setId(null);
			// Each history item points at the history head's id, which is read only after that
			// head's insert.
			itemHis.setHeadId(headHis.getId());
			itemHisList.add(itemHis);
		}
		if (!itemHisList.isEmpty()) {
			purchaseContractTemplateItemHisMapper.insertBatchSomeColumn(itemHisList);
		}
		// The version is unboxed to int, so the head must carry a non-null version. For example,
		// version 3 is recorded in history as 3, and the live head becomes 4.
		int version = head.getContractTemplateVersion();
		version++;
		head.setContractTemplateVersion(version);
		head.setAuditStatus(AuditStatusEnum.AUDIT_NEW.getValue());
		head.setTemplateStatus("1");
		// The flow id is emptied and the audit status reset, so the upgraded version starts over
		// without a flow.
		head.setFlowId("");
		purchaseContractTemplateHeadMapper.updateById(head);
	}
}
