/*
 * Stores a nonconformity record as a head row with item rows and purchase attachments. saveMain
 * numbers the head, fills in its defaults and inserts it, then insertData attaches the items and
 * attachments to the new head id. updateMain updates the head, removes its items and attachments,
 * and reinserts them through insertData. Unlike the delivery form, no item list is required or
 * validated. Items go through the item service and attachments through the base RPC service, and
 * each public write runs in a transaction that rolls back on a runtime exception.
 */
package com.selbelor.modules.supplier.service.impl;

import cn.hutool.core.collection.CollectionUtil;

import com.selbelor.common.constant.CommonConstant;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.supplier.entity.SupplierNonconformityHead;
import com.selbelor.modules.supplier.entity.SupplierNonconformityItem;
import com.selbelor.modules.supplier.enumerate.SupplierAuditStatusEnum;
import com.selbelor.modules.supplier.mapper.SupplierNonconformityHeadMapper;
import com.selbelor.modules.supplier.rpc.service.SupplierInvokeBaseRpcService;
import com.selbelor.modules.supplier.service.SupplierNonconformityHeadService;
import com.selbelor.modules.supplier.service.SupplierNonconformityItemService;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.Assert;
import org.springframework.util.CollectionUtils;

/**
 * @Description: 供应商不合规档案 服务实现类
 */
@Service
public class SupplierNonconformityHeadServiceImpl extends BaseServiceImpl<SupplierNonconformityHeadMapper, SupplierNonconformityHead> implements SupplierNonconformityHeadService {

	@Autowired
	private SupplierNonconformityItemService supplierNonconformityItemService;
	@Resource
	private SupplierInvokeBaseRpcService supplierInvokeBaseRpcService;
	/**
	 * Used only for numbering in saveMain; attachment calls use supplierInvokeBaseRpcService
	 * above.
	 */
	@Resource
	private SupplierInvokeBaseRpcService invokeBaseRpcService;

	@Override
	@Transactional(rollbackFor = RuntimeException.class)
	public void saveMain(SupplierNonconformityHead supplierNonconformityHead, List<SupplierNonconformityItem> supplierNonconformityItemList,List<PurchaseAttachmentDTO> purchaseAttachmentList) {
		// Only a blank applicant number is filled in, from the supplierNonconformityNumber code
		// rule.
		if (StringUtils.isBlank(supplierNonconformityHead.getApplicantNo())) {
			supplierNonconformityHead.setApplicantNo(invokeBaseRpcService.getNextCode(
					"supplierNonconformityNumber", supplierNonconformityHead));
		}
		// Status is always set to the new-audit value on save.
		supplierNonconformityHead.setApplicantStatus(SupplierAuditStatusEnum.AUDIT_NEW.getValue());
		if (StringUtils.isBlank(supplierNonconformityHead.getApplicant())) {
			// The applicant defaults to the logged-in user's real name when none was given.
			supplierNonconformityHead.setApplicant(SysUtil.getUserRealName());
		}
		if (null == supplierNonconformityHead.getApplicantDate()) {
			// Unlike the delivery form, the date is kept as a Date object.
			supplierNonconformityHead.setApplicantDate(new Date());
		}
		// The head is inserted before insertData so its id exists for the children's headId.
		baseMapper.insert(supplierNonconformityHead);
		super.setHeadDefaultValue(supplierNonconformityHead);
		insertData(supplierNonconformityHead, supplierNonconformityItemList, purchaseAttachmentList);

	}

	@Override
	@Transactional(rollbackFor = RuntimeException.class)
	public void updateMain(SupplierNonconformityHead supplierNonconformityHead,List<SupplierNonconformityItem> supplierNonconformityItemList,List<PurchaseAttachmentDTO> purchaseAttachmentList) {
		//1.先更新主表信息
		int count = baseMapper.updateById(supplierNonconformityHead);
		// A zero update count means no row matched. The assertion then throws the translated
		// message and rolls back before any items or attachments are deleted.
		Assert.isTrue(count != 0, I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52",   "当前数据已失效，请重新刷新后提交更改！"));
		//2.删除子表信息
		supplierNonconformityItemService.deleteByMainId(supplierNonconformityHead.getId());
		//3.先删后插子表信息
		supplierInvokeBaseRpcService.deletePurchaseAttachment(supplierNonconformityHead.getId());
		// The children were deleted just above, so the lists passed in fully replace them. Null or
		// empty lists leave the record with no items or attachments.
		insertData(supplierNonconformityHead,supplierNonconformityItemList,purchaseAttachmentList);
	}

	/**
	 * Items get the head id and system parameters from the head and are saved in batches of 2000.
	 * Attachments get a cleared id, the head id, the account, audit fields and the not-deleted
	 * flag, and are then inserted in one RPC call.
	 */
	private void insertData(SupplierNonconformityHead supplierNonconformityHead,List<SupplierNonconformityItem> supplierNonconformityItemList,List<PurchaseAttachmentDTO> purchaseAttachmentList){
		if (!CollectionUtils.isEmpty(supplierNonconformityItemList)) {
			for (SupplierNonconformityItem entity : supplierNonconformityItemList) {
				//外键设置
				entity.setHeadId(supplierNonconformityHead.getId());
				SysUtil.setSysParam(entity, supplierNonconformityHead);
			}
			supplierNonconformityItemService.saveBatch(supplierNonconformityItemList, 2000);
		}

		if (CollectionUtil.isNotEmpty(purchaseAttachmentList)) {
			for (PurchaseAttachmentDTO entity : purchaseAttachmentList) {
				//外键设置
				entity.setId(null);
				entity.setHeadId(supplierNonconformityHead.getId());
				entity.setElsAccount(supplierNonconformityHead.getElsAccount());
				//系统参数设置
				entity.setCreateBy(supplierNonconformityHead.getCreateBy());
				entity.setCreateTime(supplierNonconformityHead.getCreateTime());
				entity.setUpdateBy(supplierNonconformityHead.getUpdateBy());
				entity.setUpdateTime(supplierNonconformityHead.getUpdateTime());
				entity.setDeleted(CommonConstant.DEL_FLAG_0);
			}
		}

		// This repeats the emptiness check of the loop above, so attachments are inserted exactly
		// when they were stamped.
		if (CollectionUtil.isNotEmpty(purchaseAttachmentList)) {
			supplierInvokeBaseRpcService.insertPurchaseBatchSomeColumn(purchaseAttachmentList);
		}

	}

	@Override
	@Transactional(rollbackFor = RuntimeException.class)
	public void deleteMain(String id) {
		// Items are deleted first and the head second, within one transaction.
		supplierNonconformityItemService.deleteByMainId(id);
		baseMapper.deleteById(id);
	}
	
	@Override
	@Transactional(rollbackFor = RuntimeException.class)
	public void deleteBatchMain(List<String> idList) {
		// One pass per id deletes the items and then the head. An empty list does nothing.
		for(Serializable id:idList) {
			supplierNonconformityItemService.deleteByMainId(id.toString());
			baseMapper.deleteById(id);
		}
	}
	

	
}
