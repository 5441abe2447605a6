/*
 * Maintains sale-side material development headers with their line items and handles the
 * supplier's reply. saveMain and updateMain write the header, then insert the given lines through
 * insertData, which stamps each line with the header id and the header's system parameters.
 * updateMain first deletes the stored lines, so the list passed in replaces them fully. reply
 * checks the stored header and lines, moves replied lines from waiting-for-supplier to
 * waiting-for-engineer and copies them onto the linked purchase lines. It then refreshes the
 * purchase header status, copies unsent supplier attachments to the purchase side and notifies it.
 */
package com.selbelor.modules.materialDevelop.service.impl;

import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.base.api.dto.SaleAttachmentDTO;
import com.selbelor.modules.materialDevelop.entity.PurchaseMaterialDevelopItem;
import com.selbelor.modules.materialDevelop.entity.SaleMaterialDevelopHead;
import com.selbelor.modules.materialDevelop.entity.SaleMaterialDevelopItem;
import com.selbelor.modules.materialDevelop.enumerate.MaterialDevelopPurchaseResultEnum;
import com.selbelor.modules.materialDevelop.enumerate.MaterialDevelopStatusEnum;
import com.selbelor.modules.materialDevelop.enumerate.MaterialDevelopSupplierResultEnum;
import com.selbelor.modules.materialDevelop.mapper.SaleMaterialDevelopHeadMapper;
import com.selbelor.modules.materialDevelop.service.PurchaseMaterialDevelopHeadService;
import com.selbelor.modules.materialDevelop.service.PurchaseMaterialDevelopItemService;
import com.selbelor.modules.materialDevelop.service.SaleMaterialDevelopHeadService;
import com.selbelor.modules.materialDevelop.service.SaleMaterialDevelopItemService;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.Assert;
import org.springframework.util.CollectionUtils;

/**
 * @Description: 新增物料开发单（销售方）
 */
@Service
public class SaleMaterialDevelopHeadServiceImpl extends BaseServiceImpl<SaleMaterialDevelopHeadMapper, SaleMaterialDevelopHead> implements SaleMaterialDevelopHeadService {

	private static final Logger log = LoggerFactory.getLogger(SaleMaterialDevelopHeadServiceImpl.class);

	@Resource
	private SaleMaterialDevelopItemService saleMaterialDevelopItemService;

	@Resource
	private PurchaseMaterialDevelopItemService purchaseMaterialDevelopItemService;

	@Resource
	private InvokeBaseRpcService invokeBaseRpcService;

	@Override
	@Transactional(rollbackFor = RuntimeException.class)
	public void saveMain(SaleMaterialDevelopHead saleMaterialDevelopHead, List<SaleMaterialDevelopItem> saleMaterialDevelopItemList) {
		// Defaults are applied before the insert, so they are in the inserted header row and
		// reach the lines via setSysParam.
		super.setHeadDefaultValue(saleMaterialDevelopHead);
		// insertData reads the header id for each line's headId, so it must run after the header
		// insert.
		this.baseMapper.insert(saleMaterialDevelopHead);
		insertData(saleMaterialDevelopHead, saleMaterialDevelopItemList);
	}

	@Override
	@Transactional(rollbackFor = RuntimeException.class)
	public void updateMain(SaleMaterialDevelopHead saleMaterialDevelopHead, List<SaleMaterialDevelopItem> saleMaterialDevelopItemList) {
		// The count is checked before the lines are deleted, so a stale update aborts without
		// touching the stored lines.
		int count = this.baseMapper.updateById(saleMaterialDevelopHead);
		Assert.isTrue(count != 0, I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52","当前数据已失效，请重新刷新后提交更改！"));
		// 明细的处理：先删除，再插入
		saleMaterialDevelopItemService.deleteByMainId(saleMaterialDevelopHead.getId());
		insertData(saleMaterialDevelopHead, saleMaterialDevelopItemList);
	}

	/**
	 * 插入明细数据
	 *
	 * @param saleMaterialDevelopHead     实体
	 * @param saleMaterialDevelopItemList 明细实体
	 */
	private void insertData(SaleMaterialDevelopHead saleMaterialDevelopHead, List<SaleMaterialDevelopItem> saleMaterialDevelopItemList) {
		if (!CollectionUtils.isEmpty(saleMaterialDevelopItemList)) {
			for (SaleMaterialDevelopItem entity : saleMaterialDevelopItemList) {
				entity.setHeadId(saleMaterialDevelopHead.getId());
				SysUtil.setSysParam(entity, saleMaterialDevelopHead);
			}
			// Saves in batches of up to 2000 rows; for example, 4500 lines go in as 2000, 2000 and
			// 500.
			saleMaterialDevelopItemService.saveBatch(saleMaterialDevelopItemList, 2000);
		}
	}

	@Override
	@Transactional(rollbackFor = RuntimeException.class)
	public void deleteMain(String id) {
		// Lines are removed before their header, and both steps share one transaction.
		saleMaterialDevelopItemService.deleteByMainId(id);
		this.baseMapper.deleteById(id);
	}

	@Override
	@Transactional(rollbackFor = RuntimeException.class)
	public void deleteBatchMain(List<String> idList) {
		// Each id removes its lines and then its header; because the loop runs in one transaction,
		// a failure on any id undoes the deletions already done.
		for (Serializable id : idList) {
			saleMaterialDevelopItemService.deleteByMainId(id.toString());
			this.baseMapper.deleteById(id);
		}
	}

	@Override
	@SrmTransaction(rollbackFor = RuntimeException.class)
	public void reply(SaleMaterialDevelopHead saleMaterialDevelopHead, List<SaleMaterialDevelopItem> saleMaterialDevelopItemList) {
		SaleMaterialDevelopHead dbHead = this.getById(saleMaterialDevelopHead.getId());
		Assert.notNull(dbHead, I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52","当前数据不存在，请刷新重试！"));
		Assert.isTrue(MaterialDevelopStatusEnum.SALE_REPLY_STATUS_LIST.contains(dbHead.getMaterialDevelopStatus()), I18nUtil.translate("i18n_field_APzExiTtkW_8e5927f3","当前状态不允许操作！"));
		// An empty line list is rejected before anything is written.
		Assert.notEmpty(saleMaterialDevelopItemList, I18nUtil.translate("i18n_alert_cVHxOLV_c6f5290a", "行信息不能为空"));

		// 反馈更新销售方
		int count = this.baseMapper.updateById(saleMaterialDevelopHead);
		Assert.isTrue(count != 0, I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52","当前数据已失效，请重新刷新后提交更改！"));
		// 1.筛选出待确认的行项目
		List<SaleMaterialDevelopItem> waitConfirmItemList = saleMaterialDevelopItemList.stream().filter(item -> MaterialDevelopStatusEnum.WAIT_SUPPLIER_CONFIRM.getValue().equals(item.getItemStatus())
				&& (MaterialDevelopSupplierResultEnum.NOT_ACCEPT.getValue().equals(item.getSupplierResult())
				|| MaterialDevelopSupplierResultEnum.ACCEPT.getValue().equals(item.getSupplierResult()))).collect(Collectors.toList());
		Assert.notEmpty(waitConfirmItemList, I18nUtil.translate("i18n_alert_BjqMBjcdI_c06c9973","没有可回复的行项目"));
		List<SaleMaterialDevelopItem> dbItemList = saleMaterialDevelopItemService.selectByMainId(dbHead.getId());
		// Lines are mapped by id, and a duplicate id keeps the first line. A null result gives an
		// empty map, so every line then fails the existence check below.
		Map<String, SaleMaterialDevelopItem> dbItemMap = dbItemList == null ? new HashMap<>()
				: dbItemList.stream().collect(Collectors.toMap(SaleMaterialDevelopItem::getId, Function.identity(), (a, b) -> a));
		Date now = new Date();

		// 2.改状态为 待工程师确认,采购结果 待研发确认 实际完成 赋值当前时间
		waitConfirmItemList.forEach(item -> {
			Assert.hasText(item.getSupplierResult(), I18nUtil.translate("i18n_alert_GvyRxOLV_bc7e1cbb", "处理结果不能为空"));
			SaleMaterialDevelopItem dbItem = dbItemMap.get(item.getId());
			Assert.notNull(dbItem, I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52","当前数据不存在，请刷新重试！"));
			// The filter looked at the caller's status; this checks the stored status, so a line
			// that was already replied to is rejected.
			Assert.isTrue(MaterialDevelopStatusEnum.WAIT_SUPPLIER_CONFIRM.getValue().equals(dbItem.getItemStatus()), I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52","当前数据已失效，请重新刷新后提交更改！"));
			// Keys and accounts come from the stored line, not from the caller.
			item.setHeadId(dbHead.getId());
			item.setRelationId(dbItem.getRelationId());
			item.setElsAccount(dbItem.getElsAccount());
			item.setToElsAccount(dbItem.getToElsAccount());
			//采购方反馈为待研发确认
			item.setPurchaseResult(MaterialDevelopPurchaseResultEnum.WAIT_CONFIRM.getValue());
			//状态：待工程师确认
			item.setItemStatus(MaterialDevelopStatusEnum.WAIT_ENGINEER_CONFIRM.getValue());
			//销售方处理结果实际完成日期
			item.setActualTime(now);
		});
		// Writes the new result, status and actual time only for the lines that passed the filter.
		saleMaterialDevelopItemService.updateBatchById(waitConfirmItemList);

		// 采购方
		List<PurchaseMaterialDevelopItem> purchaseItemList = new ArrayList<>();
		for (SaleMaterialDevelopItem saleItem : waitConfirmItemList) {
			PurchaseMaterialDevelopItem purchaseItem = new PurchaseMaterialDevelopItem();
			// id 采购方销售方 = relationId 反过来
			BeanUtils.copyProperties(saleItem, purchaseItem);
			// The purchase line hangs under the header's relationId, and its id and relationId are
			// the sale line's relationId and id swapped; the accounts are swapped the same way.
			purchaseItem.setHeadId(dbHead.getRelationId());
			purchaseItem.setId(saleItem.getRelationId());
			purchaseItem.setRelationId(saleItem.getId());
			purchaseItem.setElsAccount(saleItem.getToElsAccount());
			purchaseItem.setToElsAccount(saleItem.getElsAccount());
			purchaseItemList.add(purchaseItem);
		}
		//3.行信息更新
		purchaseMaterialDevelopItemService.updateBatchById(purchaseItemList);
		// 4.数据更新重新刷新完备 状态
		PurchaseMaterialDevelopHeadService purchaseMaterialDevelopHeadService = SpringContextUtils.getBean(PurchaseMaterialDevelopHeadService.class);
		// Runs after the purchase lines are updated, so the refresh sees the new line values.
		purchaseMaterialDevelopHeadService.updateAndRefreshStatus(dbHead.getRelationId());
		// 发送附件
		sendSaleAttachment(dbHead);
		// 及时通讯 销售方 - 物料开发  销售方进行处理结果提交之后 采购方消息通知！（处理结果回复）
		sendMsg(saleMaterialDevelopHead, "saleReply");
	}

	/**
	 * Copies the supplier's not-yet-sent attachments to the purchase side. Each attachment is
	 * marked sent first, so a later reply does not copy it again. For example, of three
	 * attachments, one uploaded by another account and one already sent, only one is copied.
	 */
	private void sendSaleAttachment(SaleMaterialDevelopHead saleMaterialDevelopHead) {
		List<SaleAttachmentDTO> saleAttachmentList = invokeBaseRpcService.selectSaleAttachmentByMainId(saleMaterialDevelopHead.getId());
		if (CollectionUtil.isEmpty(saleAttachmentList)) {
			return;
		}
		// 当前供应商传的附件
		String elsAccount = saleMaterialDevelopHead.getElsAccount();
		// Keeps attachments uploaded by the header's own account whose send status is not "1".
		saleAttachmentList = saleAttachmentList.stream().filter(item -> elsAccount.equals(item.getUploadElsAccount())
				&& !"1".equals(item.getSendStatus())).collect(Collectors.toList());
		if (CollectionUtil.isEmpty(saleAttachmentList)) {
			return;
		}
		saleAttachmentList.forEach(item -> item.setSendStatus("1"));
		invokeBaseRpcService.updateSaleAttachmentBatchById(saleAttachmentList);
		List<PurchaseAttachmentDTO> insertPurchaseAttachmentList = new ArrayList<>();
		for (SaleAttachmentDTO attachmentDTO : saleAttachmentList) {
			PurchaseAttachmentDTO purchaseAttachment = new PurchaseAttachmentDTO();
			BeanUtils.copyProperties(attachmentDTO, purchaseAttachment);
			// Each purchase copy gets a new id, the purchase account and header, and a relationId
			// pointing back at its source attachment.
			purchaseAttachment.setId(IdWorker.getIdStr());
			purchaseAttachment.setElsAccount(saleMaterialDevelopHead.getToElsAccount());
			purchaseAttachment.setRelationId(attachmentDTO.getId());
			purchaseAttachment.setHeadId(saleMaterialDevelopHead.getRelationId());
			insertPurchaseAttachmentList.add(purchaseAttachment);
		}
		if (CollectionUtil.isNotEmpty(insertPurchaseAttachmentList)) {
			log.info("sendSaleMaterialDevelopAttachment:{}", JSONObject.toJSONString(insertPurchaseAttachmentList));
			invokeBaseRpcService.insertPurchaseAttachmentBatchSomeColumn(insertPurchaseAttachmentList);
		}
	}

	/**
	 * 消息发送
	 *
	 * @param saleMaterialDevelopHead 实体
	 * @param operateType         类型
	 */
	private void sendMsg(SaleMaterialDevelopHead saleMaterialDevelopHead, String operateType) {
		// The payload is the header as JSON plus the supplier name of the first stored line, if
		// there is one. Recipients are "1001", the engineer and the buyer; each is added once and
		// only when not blank. For example, engineer "1001" and buyer "B" give ["1001","B"].
		String businessTyp = "materialDevelop";
		Map<String, JSONObject> receiveParamMap = new HashMap<>();
		JSONObject urlParam = new JSONObject();
		urlParam.put("templateNumber", saleMaterialDevelopHead.getTemplateNumber());
		urlParam.put("templateVersion", saleMaterialDevelopHead.getTemplateVersion());
		urlParam.put("busAccount", saleMaterialDevelopHead.getBusAccount());
		urlParam.put("templateAccount", saleMaterialDevelopHead.getTemplateAccount());
		urlParam.put("businessType", businessTyp);
		// Serializing and parsing again gives a separate JSON object, so supplierName can be added
		// without changing the entity.
		JSONObject jsonObject = JSON.parseObject(JSON.toJSONString(saleMaterialDevelopHead));
		List<SaleMaterialDevelopItem> saleItems = saleMaterialDevelopItemService.selectByMainId(saleMaterialDevelopHead.getId());
		if(CollUtil.isNotEmpty(saleItems)){
			jsonObject.put("supplierName",saleItems.get(0).getSupplierName());
		}
		String purchaseElsAccount = saleMaterialDevelopHead.getToElsAccount();
		List<String> subAccountList = new ArrayList<>(Arrays.asList("1001"));
		String engineer = saleMaterialDevelopHead.getEngineer();
		String buyer = saleMaterialDevelopHead.getBuyer();
		if (StrUtil.isNotBlank(engineer) && !subAccountList.contains(engineer)) {
			subAccountList.add(engineer);
		}
		if (StrUtil.isNotBlank(buyer) && !subAccountList.contains(buyer)) {
			subAccountList.add(buyer);
		}
		// The link id is relationId, so it points at the purchase-side header.
		urlParam.put("id", saleMaterialDevelopHead.getRelationId());
		receiveParamMap.put(purchaseElsAccount, urlParam);
		super.sendMsg(SysUtil.getPurchaseAccount(), purchaseElsAccount, subAccountList, jsonObject, receiveParamMap, businessTyp, operateType);
	}
}
