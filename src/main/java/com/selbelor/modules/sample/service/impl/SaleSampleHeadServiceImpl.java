/*
 * Keeps the supplier-side copy of a sample request, which is a head row with item rows and
 * tracking rows, and keeps the children in step with their head. saveMain, updateMain, delMain and
 * delBatchMain each run in an SrmTransaction that rolls back on RuntimeException. add builds one
 * supplier head per listed supplier from a buyer head and links item ids in both directions.
 * comfirm validates the supplier's answer, sets item statuses, copies them onto the linked
 * purchase items, and forwards attachments and a message to the buyer account.
 */
package com.selbelor.modules.sample.service.impl;

import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.selbelor.aspect.param.DictTranslateAspectParam;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.common.service.DictTranslateService;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.DateUtils;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.account.api.dto.LoginUserDTO;
import com.selbelor.modules.base.api.dto.AttachmentSendDTO;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.base.api.dto.SaleAttachmentDTO;
import com.selbelor.modules.sample.entity.PurchaseSampleHead;
import com.selbelor.modules.sample.entity.PurchaseSampleItem;
import com.selbelor.modules.sample.entity.SaleSampleHead;
import com.selbelor.modules.sample.entity.SaleSampleItem;
import com.selbelor.modules.sample.entity.SaleSampleTrackingItem;
import com.selbelor.modules.sample.entity.SampleSupplierList;
import com.selbelor.modules.sample.enumerate.PurchaseSampleStatusEnum;
import com.selbelor.modules.sample.enumerate.PurchaseSampleStatusItemEnum;
import com.selbelor.modules.sample.enumerate.SampleDeliveryModeEnum;
import com.selbelor.modules.sample.mapper.PurchaseSampleHeadMapper;
import com.selbelor.modules.sample.mapper.PurchaseSampleItemMapper;
import com.selbelor.modules.sample.mapper.SaleSampleHeadMapper;
import com.selbelor.modules.sample.mapper.SaleSampleItemMapper;
import com.selbelor.modules.sample.mapper.SaleSampleTrackingItemMapper;
import com.selbelor.modules.sample.service.PurchaseSampleItemService;
import com.selbelor.modules.sample.service.SaleSampleHeadService;
import com.selbelor.modules.sample.service.SaleSampleItemService;
import com.selbelor.modules.sample.service.SaleSampleTrackingItemService;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import javax.annotation.Resource;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.function.Function;
import java.util.stream.Collectors;

import lombok.extern.slf4j.Slf4j;

import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

/**
 * @Description: 供应商样品抬头表
 */
@Slf4j
@Service
public class SaleSampleHeadServiceImpl extends BaseServiceImpl<SaleSampleHeadMapper, SaleSampleHead> implements SaleSampleHeadService {

	@Resource
	private SaleSampleHeadMapper saleSampleHeadMapper;
	@Resource
	private SaleSampleItemMapper saleSampleItemMapper;
	@Resource
	private PurchaseSampleItemMapper purchaseSampleItemMapper;
	@Resource
	private SaleSampleItemService saleSampleItemService;
	@Resource
	private SaleSampleTrackingItemMapper saleSampleTrackingItemMapper;
	@Resource
	private SaleSampleTrackingItemService saleSampleTrackingItemService;
	@Resource
	private PurchaseSampleHeadMapper purchaseSampleHeadMapper;
	@Resource
	private InvokeBaseRpcService invokeBaseRpcService;

	/**
	 * The head is inserted first so that MyBatis-Plus has filled its id before insertData stamps
	 * that id on every child row.
	 */
	@Override
	@SrmTransaction(rollbackFor = RuntimeException.class)
	public void saveMain(SaleSampleHead saleSampleHead, List<SaleSampleItem> saleSampleItemList, List<SaleSampleTrackingItem> saleSampleTrackingItemList) {
		saleSampleHeadMapper.insert(saleSampleHead);
		insertData(saleSampleHead, saleSampleItemList, saleSampleTrackingItemList);
	}

	@Override
	@SrmTransaction(rollbackFor = RuntimeException.class)
	public void updateMain(SaleSampleHead saleSampleHead, List<SaleSampleItem> saleSampleItemList, List<SaleSampleTrackingItem> saleSampleTrackingItemList) {
		saleSampleHeadMapper.updateById(saleSampleHead);

		// Children are replaced, not merged: all rows under the head id are deleted and the given
		// lists are inserted again. A row left out of a list is gone, and empty lists leave the
		// head with no children.
		saleSampleItemMapper.deleteByMainId(saleSampleHead.getId());
		saleSampleTrackingItemMapper.deleteByMainId(saleSampleHead.getId());
		insertData(saleSampleHead, saleSampleItemList, saleSampleTrackingItemList);
	}

	/**
	 * Order of steps: validate, then set and store each item's status and copy it to the linked
	 * purchase item. Next, move the head to WAIT_PURCHASE_CONFIRM, which is found through the
	 * first item's head id, so the list must not be empty. Finally send attachments, possibly move
	 * the purchase head, and send a message.
	 */
	@Override
	@SrmTransaction(rollbackFor = RuntimeException.class)
	public void comfirm(SaleSampleHead saleSampleHead, List<SaleSampleItem> saleSampleItemList, List<SaleSampleTrackingItem> saleSampleTrackingItemList) {
		// Runs before any write, so a failed assertion leaves the database untouched.
		checkComfirm(saleSampleHead, saleSampleItemList);
		for (SaleSampleItem saleSampleItem : saleSampleItemList) {
			// Mode maps to status: direct delivery becomes SENDING_SAMPLES, free or charge order
			// becomes QUOTED, and any other value becomes NO_SAMPLES.
			if(SampleDeliveryModeEnum.DIRECT_SAMPLE_DELIVERY.getValue().equals(saleSampleItem.getSampleDeliveryMode())) {
				saleSampleItem.setItemStatus(PurchaseSampleStatusItemEnum.SENDING_SAMPLES.getValue());
			} else if (SampleDeliveryModeEnum.SAMPLE_DELIVERY_BY_FREE_ORDER.getValue().equals(saleSampleItem.getSampleDeliveryMode())
					|| SampleDeliveryModeEnum.SAMPLE_DELIVERY_OF_CHARGE_ORDER.getValue().equals(saleSampleItem.getSampleDeliveryMode())) {
				saleSampleItem.setItemStatus(PurchaseSampleStatusItemEnum.QUOTED.getValue());
			} else {
				saleSampleItem.setItemStatus(PurchaseSampleStatusItemEnum.NO_SAMPLES.getValue());
			}
			saleSampleItemService.updateById(saleSampleItem);
			PurchaseSampleItem purchaseSampleItem = new PurchaseSampleItem();
			BeanUtils.copyProperties(saleSampleItem, purchaseSampleItem);
			// The sale item's relationId holds the purchase item id, as set in add, so this update
			// targets the buyer's row.
			purchaseSampleItem.setId(saleSampleItem.getRelationId());
			purchaseSampleItem.setHeadId(null);
			purchaseSampleItem.setRelationId(null);
			// These are cleared so that MyBatis-Plus, which skips null fields by default in
			// updateById, leaves the purchase row's own head, links, accounts and creator as they
			// are.
			purchaseSampleItem.setElsAccount(null);
			purchaseSampleItem.setToElsAccount(null);
			purchaseSampleItem.setCreateBy(null);
			purchaseSampleItem.setCreateTime(null);
			purchaseSampleItem.setUpdateBy(null);
			purchaseSampleItem.setUpdateTime(DateUtils.getDate());
			purchaseSampleItemMapper.updateById(purchaseSampleItem);
		}
		// 修改供应商样品抬头表状态
		this.lambdaUpdate()
				.set(SaleSampleHead::getSampleStatus, PurchaseSampleStatusEnum.WAIT_PURCHASE_CONFIRM.getValue())
				.eq(SaleSampleHead::getId, saleSampleItemList.get(0).getHeadId()).update(new SaleSampleHead());
		// Sends the sale head's attachments to the buyer account, keyed by the buyer head id held
		// in relationId.
		AttachmentSendDTO sendVO = new AttachmentSendDTO();
		sendVO.setElsAccount(saleSampleHead.getElsAccount());
		sendVO.setHeadId(saleSampleHead.getId());
		Map<String, String> toSend = new HashMap<String, String>();
		toSend.put(saleSampleHead.getRelationId(), saleSampleHead.getToElsAccount());
		sendVO.setToSend(toSend);
		invokeBaseRpcService.sendSaleFile(sendVO);
		// Loads the sale items by the head's relationId. A null result skips the purchase head
		// update.
		List<SaleSampleItem> allSaleList = saleSampleItemService.selectByMainId(saleSampleHead.getRelationId());
		if (allSaleList != null) {
			List<SaleSampleItem> noSaleSampleItems = allSaleList.parallelStream()
					.filter(vo -> PurchaseSampleStatusItemEnum.NO_SAMPLES.getValue().equals(vo.getItemStatus()))
					.collect(Collectors.toList());
			List<SaleSampleItem> quotedSaleSampleItems = allSaleList.parallelStream()
					.filter(vo -> PurchaseSampleStatusItemEnum.QUOTED.getValue().equals(vo.getItemStatus()))
					.collect(Collectors.toList());
			List<SaleSampleItem> sendSaleSampleItems = allSaleList.parallelStream()
					.filter(vo -> PurchaseSampleStatusItemEnum.SENDING_SAMPLES.getValue().equals(vo.getItemStatus()))
					.collect(Collectors.toList());
			// The sizes add up only when every item has one of the three final statuses. For 4
			// items with 1 none, 2 quoted and 1 sending, 1+2+1 = 4 and the purchase head is
			// updated; if one item is still open, 3 ≠ 4 and it is skipped.
			if (allSaleList.size() == (noSaleSampleItems.size() + quotedSaleSampleItems.size() + sendSaleSampleItems.size())) {
				// Only the id and status are set, so updateById changes just the status column.
				PurchaseSampleHead sampleHead = new PurchaseSampleHead();
				sampleHead.setId(saleSampleHead.getRelationId());
				sampleHead.setSampleStatus(PurchaseSampleStatusEnum.WAIT_PURCHASE_CONFIRM.getValue());
				purchaseSampleHeadMapper.updateById(sampleHead);
			}
		}
		// Notifies the buyer account that the supplier has published its answer for this head.
		super.sendMessage(saleSampleHead.getBusAccount(), "sample", "publishSupplier", saleSampleHead.getId(), "saleSampleHeadBusDataServiceImpl", Collections.singletonList(saleSampleHead.getToElsAccount()));
	}

	/**
	 * Collects the item numbers of charge-order rows that lack a price, or failing that a tax
	 * code, and reports them in one message per kind. A row missing both is listed only under
	 * price, because the tax test is an else-if.
	 */
	private void checkComfirm(SaleSampleHead saleSampleHead, List<SaleSampleItem> saleSampleItemList) {
		StringBuffer priceItemNumberStr = new StringBuffer();
		StringBuffer TexCodeItemNumber = new StringBuffer();
		// j counts the price entries already written, to place commas; the tax list uses its
		// buffer length for the same purpose.
		for (int i = 0, j = 0; i < saleSampleItemList.size(); i++) {
			SaleSampleItem item = saleSampleItemList.get(i);
			// Assert.hasText throws IllegalArgumentException when the mode is null or blank.
			Assert.hasText(item.getSampleDeliveryMode(), I18nUtil.translate("i18n_alert_iFdVCK_7e1227e4", "\u9009\u62e9\u9001\u6837\u6a21\u5f0f"));
			if (SampleDeliveryModeEnum.SAMPLE_DELIVERY_OF_CHARGE_ORDER.getValue().equals(item.getSampleDeliveryMode())
					&& Objects.isNull(item.getPrice())) {
				if (j > 0) {
					priceItemNumberStr.append(",");
				}
				priceItemNumberStr.append(item.getItemNumber());
				j++;
			} else if (SampleDeliveryModeEnum.SAMPLE_DELIVERY_OF_CHARGE_ORDER.getValue().equals(item.getSampleDeliveryMode())
					&& StrUtil.isBlank(item.getTaxCode())) {
				if (TexCodeItemNumber.length() > 0) {
					TexCodeItemNumber.append(",");
				}
				TexCodeItemNumber.append(item.getItemNumber());
			}
		}
		// Example: rows 2 and 5 lack a price, so the buffer reads "2,5", the assertion fails and
		// the message placeholder is filled with it. Price is checked before tax code.
		Assert.isTrue(priceItemNumberStr.length() <= 0, I18nUtil.translate("i18n_alert_n0cxfuxOLV_586646a1", "\u7b2c\u3010${0}\u3011\u884c\u542b\u7a0e\u4ef7\u4e0d\u80fd\u4e3a\u7a7a", priceItemNumberStr.toString()));
		Assert.isTrue(TexCodeItemNumber.length() <= 0, I18nUtil.translate("i18n_alert_n0cfoxOLV_d7404e26", "\u7b2c\u3010${0}\u3011\u884c\u7a0e\u7801\u4e0d\u80fd\u4e3a\u7a7a", TexCodeItemNumber.toString()));
	}


	/**
	 * Sets each child's head id and copies the system fields from the head, then batch-saves each
	 * list only when it is non-empty.
	 */
	private void insertData(SaleSampleHead saleSampleHead, List<SaleSampleItem> saleSampleItemList, List<SaleSampleTrackingItem> saleSampleTrackingItemList) {
		for (SaleSampleItem entity : saleSampleItemList) {
			//外键设置
			entity.setHeadId(saleSampleHead.getId());
			SysUtil.setSysParam(entity, saleSampleHead);
		}
		if (!saleSampleItemList.isEmpty()) {
			saleSampleItemService.saveBatch(saleSampleItemList);
		}
		for (SaleSampleTrackingItem entity : saleSampleTrackingItemList) {
			//外键设置
			entity.setHeadId(saleSampleHead.getId());
			SysUtil.setSysParam(entity, saleSampleHead);
		}
		if (!saleSampleTrackingItemList.isEmpty()) {
			saleSampleTrackingItemService.saveBatch(saleSampleTrackingItemList);
		}
	}

	@Override
	@SrmTransaction(rollbackFor = RuntimeException.class)
	public void delMain(String id) {
		// Children are removed before the head so that none is left pointing at a deleted head.
		saleSampleItemMapper.deleteByMainId(id);
		saleSampleTrackingItemMapper.deleteByMainId(id);
		saleSampleHeadMapper.deleteById(id);
	}

	@Override
	@SrmTransaction(rollbackFor = RuntimeException.class)
	public void delBatchMain(List<String> idList) {
		// All ids share one transaction, so a failure on any id rolls back the earlier ones too.
		for (Serializable id : idList) {
			saleSampleItemMapper.deleteByMainId(id.toString());
			saleSampleTrackingItemMapper.deleteByMainId(id.toString());
			saleSampleHeadMapper.deleteById(id);
		}
	}

	/*对方发布和回写*/
	@Override
	public Map<String, SaleSampleHead> add(PurchaseSampleHead purchaseSampleHead, List<PurchaseSampleItem> purchaseSampleItemList,
										   List<SampleSupplierList> supplierList, List<PurchaseAttachmentDTO> purchaseSampleAttachmentDTOList) {
		List<SaleSampleHead> saleHeadList = new ArrayList<>();
		LoginUserDTO user = SysUtil.getLoginUser();
		for (SampleSupplierList supplier : supplierList) {
			SaleSampleHead saleHead = new SaleSampleHead();
			BeanUtils.copyProperties(purchaseSampleHead, saleHead);
			//盖上用户信息
			SysUtil.setSysParam(saleHead, purchaseSampleHead);
			// The id is cleared so that saveBatch assigns a new one instead of reusing the buyer
			// head's id.
			saleHead.setId(null);
			saleHead.setRelationId(purchaseSampleHead.getId());
			// Accounts are swapped: the supplier owns this copy and the buyer becomes its
			// counterpart.
			saleHead.setElsAccount(supplier.getToElsAccount());
			saleHead.setToElsAccount(supplier.getElsAccount());

			// The buyer company name comes from the logged-in user, not from the buyer head.
			saleHead.setPurchaseName(user.getCompanyName());
			saleHead.setSupplierName(supplier.getSupplierName());
			saleHead.setSupplierListId(supplier.getId());
			saleHead.setSampleStatus(PurchaseSampleStatusEnum.WAIT_SUPPLIER_OPT.getValue());
			saleHeadList.add(saleHead);
		}
		// Saved before the map is built so that each head already has the id the items and
		// attachments need.
		this.saveBatch(saleHeadList);
		// Keyed by supplier account. Two suppliers with the same account make toMap throw
		// IllegalStateException.
		Map<String, SaleSampleHead> supplierMap = saleHeadList.parallelStream()
				.collect(Collectors.toMap(SaleSampleHead::getElsAccount, Function.identity()));

		List<SaleSampleItem> saleItemList = new ArrayList<>();
		for (PurchaseSampleItem item : purchaseSampleItemList) {
			SaleSampleItem saleItem = new SaleSampleItem();
			BeanUtils.copyProperties(item, saleItem);
			// The id is assigned before saving so that the purchase item can record it as its
			// relationId on the next line.
			saleItem.setId(IdWorker.getIdStr());
			item.setRelationId(saleItem.getId());
			saleItem.setElsAccount(item.getToElsAccount());
			saleItem.setRelationId(item.getId());
			// 绑定外键
			saleItem.setHeadId(supplierMap.get(item.getToElsAccount()).getId());
			saleItem.setToElsAccount(item.getElsAccount());
			saleItemList.add(saleItem);
		}
		saleSampleItemService.saveBatch(saleItemList);
		List<SaleAttachmentDTO> saleAttachmentList = new ArrayList<>();
		List<PurchaseAttachmentDTO> purchaseAttachmentList = new ArrayList<>();
		for (PurchaseAttachmentDTO attachment : purchaseSampleAttachmentDTOList) {
			SaleAttachmentDTO dto = new SaleAttachmentDTO();
			BeanUtils.copyProperties(attachment, dto);
			dto.setId(IdWorker.getIdStr());
			dto.setRelationId(attachment.getId());
			// Attachments are matched to a head by their own elsAccount rather than by
			// toElsAccount.
			dto.setHeadId(supplierMap.get(attachment.getElsAccount()).getId());
			saleAttachmentList.add(dto);
		}
		invokeBaseRpcService.insertSaleAttachmentBatchSomeColumn(saleAttachmentList);
		// 更新采购样品外键明细
		PurchaseSampleItemService bean = SpringContextUtils.getBean(PurchaseSampleItemServiceImpl.class);
		if (bean != null) {
			// Writes each purchase item's new relationId back, one update per item, so both sides
			// point at each other.
			purchaseSampleItemList.forEach(purchaseItem ->
					bean.lambdaUpdate()
							.eq(PurchaseSampleItem::getId, purchaseItem.getId())
							.set(PurchaseSampleItem::getRelationId, purchaseItem.getRelationId())
							.update(new PurchaseSampleItem()));
		}
		// Returns the new sale heads keyed by supplier account.
		return supplierMap;
	}

	@Override
	public JSONObject getSaleSampleHeadDataById(String id) {
		// Loads the head and turns it into JSON with its dictionary codes translated by
		// DictTranslateService.
		SaleSampleHead sampleHead=this.getById(id);
		Result.ok(sampleHead);
		DictTranslateService bean = SpringContextUtils.getBean(DictTranslateService.class);
		JSONObject jsonObject = bean.parseJson(sampleHead, new DictTranslateAspectParam());

		return jsonObject;
	}


}
