/*
 * Stores a delivery form as one head row with its item rows and purchase attachments, and keeps
 * them in step on update and delete. saveMain validates the items, fills in default head fields
 * and inserts the head. It then calls insertData, which stamps each item and attachment with the
 * new head id. updateMain validates the same way, updates the head, deletes the old items and
 * attachments, and reinserts them through insertData. Each public write runs in one transaction
 * that rolls back on a runtime exception.
 */
package com.selbelor.modules.supplier.service.impl;

import com.baomidou.mybatisplus.core.toolkit.Assert;
import com.baomidou.mybatisplus.core.toolkit.CollectionUtils;
import com.selbelor.common.constant.CommonConstant;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.supplier.entity.SupplierDeliveryFormHead;
import com.selbelor.modules.supplier.entity.SupplierDeliveryFormItem;
import com.selbelor.modules.supplier.enumerate.SupplierAuditStatusEnum;
import com.selbelor.modules.supplier.mapper.SupplierDeliveryFormHeadMapper;
import com.selbelor.modules.supplier.mapper.SupplierDeliveryFormItemMapper;
import com.selbelor.modules.supplier.rpc.service.SupplierInvokeBaseRpcService;
import com.selbelor.modules.supplier.service.SupplierDeliveryFormHeadService;
import com.selbelor.modules.supplier.service.SupplierDeliveryFormItemService;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * @Description: 供应商出库清单
 */
@Service
public class SupplierDeliveryFormHeadServiceImpl extends BaseServiceImpl<SupplierDeliveryFormHeadMapper, SupplierDeliveryFormHead> implements SupplierDeliveryFormHeadService {

	@Resource
	private SupplierDeliveryFormItemMapper supplierDeliveryFormItemMapper;
	/**
	 * Used here only to draw the next delivery number in saveMain; attachment calls go through
	 * supplierInvokeBaseRpcService, which has the same type.
	 */
	@Resource
	private SupplierInvokeBaseRpcService invokeBaseRpcService;
	@Resource
	private SupplierInvokeBaseRpcService supplierInvokeBaseRpcService;

	@Override
	@Transactional(rollbackFor = RuntimeException.class)
	public void delMain(String id) {
		// Items are removed before the head, so no item row is left pointing at a deleted head id.
		supplierDeliveryFormItemMapper.deleteByMainId(id);
		baseMapper.deleteById(id);
	}
	
	@Override
	@Transactional(rollbackFor = RuntimeException.class)
	public void saveMain(SupplierDeliveryFormHead supplierDeliveryFormHead, List<SupplierDeliveryFormItem> supplierDeliveryFormItemList, List<PurchaseAttachmentDTO> purchaseAttachmentList) {
		// An empty item list is rejected, and the loop stops at the first item with a blank
		// supplierAdminUnit or removeReason. For example, with item A valid and item B missing
		// removeReason, the exception fires at B before anything is inserted.
		if (supplierDeliveryFormItemList.size() < 1) {
			throw new ELSBootException("请先添加出库供应商清单");
		} else {
			for (SupplierDeliveryFormItem item : supplierDeliveryFormItemList) {
				if (StringUtils.isBlank(item.getSupplierAdminUnit())) {
					throw new ELSBootException("供应商管理单位不能为空");
				}
				if (StringUtils.isBlank(item.getRemoveReason())) {
					throw new ELSBootException("移除理由不能为空");
				}
			}
		}
		// A number supplied by the caller is kept; only a blank one is replaced by the next code
		// from the deliveryNumber rule, which also receives the head.
		if(StringUtils.isBlank(supplierDeliveryFormHead.getDeliveryNo())){
			supplierDeliveryFormHead.setDeliveryNo(
					invokeBaseRpcService.getNextCode(
							"deliveryNumber",
							supplierDeliveryFormHead));
		}
		// Status is reset to the new-audit value on every save, whatever the caller sent.
		supplierDeliveryFormHead.setDeliveryStatus(SupplierAuditStatusEnum.AUDIT_NEW.getValue());
		if (StringUtils.isBlank(supplierDeliveryFormHead.getProposer())) {
			supplierDeliveryFormHead.setProposer(SysUtil.getLoginUser().getSubAccount());
		}
		if (null == supplierDeliveryFormHead.getApplyDate()) {
			// When the caller left it null, the apply date is stored as a year-month-day string,
			// not as a Date.
			supplierDeliveryFormHead.setApplyDate(new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
		}

		// The head is inserted first so it has an id before insertData copies that id onto items
		// and attachments as headId.
		baseMapper.insert(supplierDeliveryFormHead);
		super.setHeadDefaultValue(supplierDeliveryFormHead);

		insertData(supplierDeliveryFormHead,supplierDeliveryFormItemList,purchaseAttachmentList);

	}

	/**
	 * Shared by saveMain and updateMain. A non-empty item list has the head id and system
	 * parameters from the head copied onto each item, then is saved in batches of 2000 (4500 items
	 * give batches of 2000, 2000 and 500). Null or empty lists are skipped.
	 */
	private void insertData(SupplierDeliveryFormHead supplierDeliveryFormHead,List<SupplierDeliveryFormItem> supplierDeliveryFormItemList,List<PurchaseAttachmentDTO> purchaseAttachmentList){

		if (CollectionUtils.isNotEmpty(supplierDeliveryFormItemList)) {
			for (SupplierDeliveryFormItem entity : supplierDeliveryFormItemList) {
				//外键设置
				entity.setHeadId(supplierDeliveryFormHead.getId());
				SysUtil.setSysParam(entity, supplierDeliveryFormHead);
			}
			SpringContextUtils.getBean(SupplierDeliveryFormItemService.class).saveBatch(supplierDeliveryFormItemList, 2000);
		}

		if (CollectionUtils.isNotEmpty(purchaseAttachmentList)) {
			for (PurchaseAttachmentDTO entity : purchaseAttachmentList) {
				//外键设置
				entity.setId(null);
				entity.setHeadId(supplierDeliveryFormHead.getId());
				entity.setElsAccount(supplierDeliveryFormHead.getElsAccount());
				//系统参数设置
				entity.setCreateBy(supplierDeliveryFormHead.getCreateBy());
				entity.setCreateTime(supplierDeliveryFormHead.getCreateTime());
				entity.setUpdateBy(supplierDeliveryFormHead.getUpdateBy());
				entity.setUpdateTime(supplierDeliveryFormHead.getUpdateTime());
				entity.setDeleted(CommonConstant.DEL_FLAG_0);
			}
			supplierInvokeBaseRpcService.insertPurchaseBatchSomeColumn(purchaseAttachmentList);
		}

	}
	
	@Override
	@Transactional(rollbackFor = RuntimeException.class)
	public void updateMain(SupplierDeliveryFormHead supplierDeliveryFormHead,List<SupplierDeliveryFormItem> supplierDeliveryFormItemList,List<PurchaseAttachmentDTO> purchaseAttachmentList) {

		// These are the same checks as in saveMain, and they run before the head update, so an
		// invalid list changes nothing.
		if (supplierDeliveryFormItemList.size() < 1) {
			throw new ELSBootException("请先添加出库供应商清单");
		} else {
			for (SupplierDeliveryFormItem item : supplierDeliveryFormItemList) {
				if (StringUtils.isBlank(item.getSupplierAdminUnit())) {
					throw new ELSBootException("供应商管理单位不能为空");
				}
				if (StringUtils.isBlank(item.getRemoveReason())) {
					throw new ELSBootException("移除理由不能为空");
				}
			}
		}
		//1.先更新主表信息
		int count = baseMapper.updateById(supplierDeliveryFormHead);
		// updateById returns 0 when no row matched. The assertion then throws the translated
		// message and the transaction rolls back before any child rows are touched.
		Assert.isTrue(count != 0, I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52",   "当前数据已失效，请重新刷新后提交更改！"));
		//2.删除子表信息
		supplierDeliveryFormItemMapper.deleteByMainId(supplierDeliveryFormHead.getId());
		//3.先删后插子表信息
		supplierInvokeBaseRpcService.deletePurchaseAttachment(supplierDeliveryFormHead.getId());
		// The existing items and attachments were deleted above, so this reinsert replaces them
		// rather than adding to them. An empty attachment list leaves the form with no
		// attachments.
		insertData(supplierDeliveryFormHead,supplierDeliveryFormItemList,purchaseAttachmentList);

	}

	@Override
	@Transactional(rollbackFor = RuntimeException.class)
	public void deleteBatchMain(List<String> idList) {

		// Each id is handled in turn, items first and then the head. The loop variable is typed
		// Serializable, so it is converted with toString for the mapper call. An empty list does
		// nothing.
		for(Serializable id:idList) {
			supplierDeliveryFormItemMapper.deleteByMainId(id.toString());
			baseMapper.deleteById(id);
		}
	}
	
}
