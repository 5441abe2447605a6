/*
 * Mirrors tender clarification records between the sale side and the purchase side, each kept as a
 * head row with item rows and optional attachments. add builds a new purchase head, items and
 * attachments from a sale question. purchaseReply stores a purchase reply item, marks the head
 * replied, forwards the reply to the sale service, and sends a notification. saleReply records a
 * later sale reply against the purchase head found through the sale head's relationId. The
 * purchase head's relationId holds the id of its sale head, which is how the two sides find each
 * other; close and deleteMain change or remove heads by id.
 */
package com.selbelor.modules.tender.clarification.service.impl;

import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.util.ObjectUtil;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.system.vo.LoginUser;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.RedisUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.base.api.dto.SaleAttachmentDTO;
import com.selbelor.modules.tender.archive.enumerate.TenderProjectArchiveAttachmentEnum;
import com.selbelor.modules.tender.archive.utils.ArchiveUtil;
import com.selbelor.modules.tender.clarification.entity.PurchaseTenderMentoringHead;
import com.selbelor.modules.tender.clarification.entity.PurchaseTenderMentoringItem;
import com.selbelor.modules.tender.clarification.entity.SaleTenderMentoringHead;
import com.selbelor.modules.tender.clarification.entity.SaleTenderMentoringItem;
import com.selbelor.modules.tender.clarification.enumerate.TenderMentoringResponderTypeEnum;
import com.selbelor.modules.tender.clarification.enumerate.TenderMentoringStatusEnum;
import com.selbelor.modules.tender.clarification.mapper.PurchaseTenderMentoringHeadMapper;
import com.selbelor.modules.tender.clarification.service.PurchaseTenderMentoringHeadService;
import com.selbelor.modules.tender.clarification.service.PurchaseTenderMentoringItemService;
import com.selbelor.modules.tender.clarification.service.SaleTenderMentoringHeadService;
import com.selbelor.modules.tender.clarification.vo.PurchaseTenderMentoringItemVO;
import com.selbelor.modules.tender.project.entity.PurchaseTenderProjectSubpackageInfo;
import com.selbelor.modules.tender.project.enumerate.SubpackageInfoCheckTypeEnum;
import com.selbelor.modules.tender.project.service.PurchaseTenderProjectSubpackageInfoService;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Resource;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;
import org.springframework.util.StringUtils;

/**
 * @Description: tender_mentoring_head
 */
@Service
public class PurchaseTenderMentoringHeadServiceImpl extends BaseServiceImpl<PurchaseTenderMentoringHeadMapper, PurchaseTenderMentoringHead> implements PurchaseTenderMentoringHeadService {

	/**
	 * Stores the item rows, which point at their head through headId.
	 */
	@Autowired
	private PurchaseTenderMentoringItemService purchaseTenderMentoringItemService;

	/**
	 * Injected as a lazy proxy, so the sale service bean is resolved on first use rather than when
	 * this bean is built.
	 */
	@Lazy
	@Autowired
	private SaleTenderMentoringHeadService saleTenderMentoringHeadService;

	/**
	 * Inserts and updates purchase attachment records, in batches.
	 */
	@Resource
	private InvokeBaseRpcService invokeBaseRpcService;

	/**
	 * Used only in add, to take the owning account from the subpackage.
	 */
	@Autowired
	private PurchaseTenderProjectSubpackageInfoService purchaseTenderProjectSubpackageInfoService;

	/**
	 * Holds notification payloads for 48 hours under sys:message keys.
	 */
	@Resource
	private RedisUtil redisUtil;

	@Override
	@SrmTransaction
	public PurchaseTenderMentoringHead add(SaleTenderMentoringHead saleTenderMentoringHead,
										   List<SaleTenderMentoringItem> saleTenderMentoringItems,
										   List<SaleAttachmentDTO> saleAttachmentDTOS) {
		PurchaseTenderMentoringHead purchaseTenderMentoringHead = new PurchaseTenderMentoringHead();
		// The subpackage supplies the purchase account; if none is found, the getElsAccount call
		// below throws a NullPointerException.
		PurchaseTenderProjectSubpackageInfo purchaseTenderProjectSubpackageInfo =
				purchaseTenderProjectSubpackageInfoService.selectById(saleTenderMentoringHead.getSubpackageId());
		// The id is excluded so the sale head's id is not reused; that id goes into relationId
		// instead.
		BeanUtils.copyProperties(saleTenderMentoringHead, purchaseTenderMentoringHead, new String[]{"id"});
		// 关联ID  销售问题头ID 
		purchaseTenderMentoringHead.setRelationId(saleTenderMentoringHead.getId());
		purchaseTenderMentoringHead.setId(IdWorker.getIdStr());
		// 状态为待答复
		purchaseTenderMentoringHead.setStatus(TenderMentoringStatusEnum.NEW.getValue());
		// The owner is the subpackage's account, not the sale head's, so the copy belongs to the
		// purchasing side.
		purchaseTenderMentoringHead.setElsAccount(purchaseTenderProjectSubpackageInfo.getElsAccount());
		// Each copied item gets a fresh id, the new head's id and the same account as the head.
		List<PurchaseTenderMentoringItem> purchaseTenderMentoringItems = SysUtil.copyProperties(saleTenderMentoringItems, PurchaseTenderMentoringItem.class);
		purchaseTenderMentoringItems.forEach(item -> {
			item.setId(IdWorker.getIdStr());
			item.setHeadId(purchaseTenderMentoringHead.getId());
			item.setElsAccount(purchaseTenderProjectSubpackageInfo.getElsAccount());
		});
		// Writes the head first, then saves the items in batches of up to 2000 rows.
		baseMapper.insert(purchaseTenderMentoringHead);
		purchaseTenderMentoringItemService.saveBatch(purchaseTenderMentoringItems,2000);
		if (CollectionUtil.isNotEmpty(saleAttachmentDTOS)) {
			List<PurchaseAttachmentDTO> purchaseAttachmentDTOS = SysUtil.copyProperties(saleAttachmentDTOS, PurchaseAttachmentDTO.class);
			purchaseAttachmentDTOS.forEach(purchaseAttachmentDTO -> {
				purchaseAttachmentDTO.setId(IdWorker.getIdStr());
				purchaseAttachmentDTO.setHeadId(purchaseTenderMentoringHead.getId());
				// Every attachment is tied to the first copied item, so attachments need at least
				// one item; with an empty item list, get(0) throws.
				purchaseAttachmentDTO.setRelationId(purchaseTenderMentoringItems.get(0).getId());
			});
			invokeBaseRpcService.insertPurchaseAttachmentBatchSomeColumn(purchaseAttachmentDTOS);
		}
		return purchaseTenderMentoringHead;
	}

	@Override
	@SrmTransaction
	public PurchaseTenderMentoringItem purchaseReply(PurchaseTenderMentoringItemVO purchaseTenderMentoringItemVO) {
		// Assert throws IllegalArgumentException with the translated message when headId is null,
		// empty or blank.
		Assert.isTrue(StringUtils.hasText(purchaseTenderMentoringItemVO.getHeadId()), I18nUtil.translate("i18n_alert_eWWxOLV_70d999ff","头Id不能为空"));
		PurchaseTenderMentoringItem purchaseTenderMentoringItem  =  SysUtil.copyProperties(purchaseTenderMentoringItemVO, PurchaseTenderMentoringItem .class);
		purchaseTenderMentoringItem.setId(IdWorker.getIdStr());
		LoginUser loginUser = SysUtil.getLoginUser();
		// The responder is the caller's account, and the name joins sub account and real name with
		// an underscore, e.g. sub account ops and name Buyer give "ops_Buyer".
		purchaseTenderMentoringItem.setResponder(loginUser.getElsAccount());
		purchaseTenderMentoringItem.setResponderName(loginUser.getSubAccount()+ "_"+loginUser.getRealname());
		purchaseTenderMentoringItem.setResponderType(TenderMentoringResponderTypeEnum.RESPONDER.getValue());
		purchaseTenderMentoringItemService.save(purchaseTenderMentoringItem);

		// 采购答复
		List<PurchaseAttachmentDTO> purchaseAttachmentList=purchaseTenderMentoringItemVO.getPurchaseAttachmentList();
		if (CollectionUtil.isNotEmpty(purchaseAttachmentList)) {
			// These attachments are updated by id rather than inserted; each one is re-linked to
			// the new reply item and stamped with the uploader's accounts.
			purchaseAttachmentList.parallelStream().forEach(purchaseAttachmentDTO -> {
				purchaseAttachmentDTO.setHeadId(purchaseTenderMentoringItem.getHeadId());
				purchaseAttachmentDTO.setRelationId(purchaseTenderMentoringItem.getId());
				purchaseAttachmentDTO.setUploadElsAccount(loginUser.getElsAccount());
				purchaseAttachmentDTO.setUploadSubAccount(loginUser.getSubAccount());
			});
			invokeBaseRpcService.updatePurchaseAttachmentBatchById(purchaseAttachmentList);
		}

		//更新头状态
		PurchaseTenderMentoringHead purchaseTenderMentoringHead = baseMapper.selectById(purchaseTenderMentoringItem.getHeadId());
		purchaseTenderMentoringHead.setStatus(TenderMentoringStatusEnum.REPLIED.getValue());
		baseMapper.updateById(purchaseTenderMentoringHead);
		// 回复给对应销售答疑单
		saleTenderMentoringHeadService.purchaseReply(purchaseTenderMentoringHead, purchaseTenderMentoringItem, purchaseAttachmentList);
		// The only recipient is the head's questioner.
		List<String> toElsAccountList = new ArrayList<>();
		toElsAccountList.add(purchaseTenderMentoringHead.getQuestioner());
		String operation = "purchaseReplyMentoring";
		// Pre-trial heads use the prePurchaseReplyMentoring template; all others use
		// purchaseReplyMentoring.
		if (SubpackageInfoCheckTypeEnum.PRE_TRIAL.getValue().equals(purchaseTenderMentoringHead.getCheckType())) {
			operation = "prePurchaseReplyMentoring";
		}
		// Builds the query string for the message link, e.g. project P1 and subpackage S1 give
		// "tenderProjectId=P1&subpackageId=S1".
		StringBuilder urlParams = new StringBuilder("tenderProjectId=")
				.append(purchaseTenderMentoringHead.getTenderProjectId())
				.append("&subpackageId=")
				.append(purchaseTenderMentoringHead.getSubpackageId());
		this.sendMsg(TenantContext.getTenant(),toElsAccountList, purchaseTenderMentoringHead,urlParams.toString(),"tender",operation);
		// The same id is the Redis key suffix and the message id given to sendMessage, which links
		// the cached head JSON to the message; the TTL 48 * 60 * 60 is 172800 seconds.
		String idStr = IdWorker.getIdStr();
		JSONObject jsonObject = JSONObject.parseObject(JSONObject.toJSONString(purchaseTenderMentoringHead));
		jsonObject.put("urlParams",urlParams);
		redisUtil.set("sys:message:" + idStr, jsonObject, 48 * 60 * 60);
		super.sendMessage(TenantContext.getTenant(),"tender",operation, idStr,"tenderBusDataServiceImpl",toElsAccountList);
		return purchaseTenderMentoringItem;
	}

	@Override
	@SrmTransaction
	public void saleReply(SaleTenderMentoringHead saleTenderMentoringHead,
						  SaleTenderMentoringItem saleTenderMentoringItem,
						  List<SaleAttachmentDTO> saleAttachmentList) {
		// relationId on the sale head holds the purchase head's id; a blank value or a missing
		// head fails the asserts.
		Assert.isTrue(StringUtils.hasText(saleTenderMentoringHead.getRelationId()), I18nUtil.translate("i18n_alert_WFIHWVKHRvjW_e5feb3d4","数据异常，请联系管理员!"));
		PurchaseTenderMentoringHead purchaseTenderMentoringHead = baseMapper.selectById(
				saleTenderMentoringHead.getRelationId());
		Assert.isTrue(ObjectUtil.isNotEmpty(purchaseTenderMentoringHead), I18nUtil.translate("i18n_alert_WFIHWVXVsKW_103fda81","数据异常，请刷新重试!"));
		purchaseTenderMentoringHead.setStatus(TenderMentoringStatusEnum.REPLIED.getValue());
		// Points the purchase head back at this sale head.
		purchaseTenderMentoringHead.setRelationId(saleTenderMentoringHead.getId());

		// The reply is copied into a new purchase item with a fresh id, under this head and with
		// the head's account.
		PurchaseTenderMentoringItem purchaseTenderMentoringItem =
				SysUtil.copyProperties(saleTenderMentoringItem, PurchaseTenderMentoringItem.class);
		purchaseTenderMentoringItem.setId(IdWorker.getIdStr());
		purchaseTenderMentoringItem.setHeadId(purchaseTenderMentoringHead.getId());
		purchaseTenderMentoringItem.setElsAccount(purchaseTenderMentoringHead.getElsAccount());

		baseMapper.updateById(purchaseTenderMentoringHead);
		purchaseTenderMentoringItemService.save(purchaseTenderMentoringItem);
		// Unlike purchaseReply, the attachments are inserted as new purchase records and tied to
		// the new item. The archive entry is written from the sale attachments under the sale
		// item's id, and only when there are attachments.
		if (CollectionUtil.isNotEmpty(saleAttachmentList)) {
			List<PurchaseAttachmentDTO> purchaseAttachmentDTOList =
					SysUtil.copyProperties(saleAttachmentList, PurchaseAttachmentDTO.class);
			purchaseAttachmentDTOList.parallelStream().forEach(purchaseAttachmentDTO -> {
				purchaseAttachmentDTO.setHeadId(purchaseTenderMentoringItem.getHeadId());
				purchaseAttachmentDTO.setRelationId(purchaseTenderMentoringItem.getId());
			});
			invokeBaseRpcService.insertPurchaseAttachmentBatchSomeColumn(purchaseAttachmentDTOList);
			// 档案
			ArchiveUtil.saveArchiveBySaleAttachmentDTO(saleAttachmentList, saleTenderMentoringItem.getId(),
					saleTenderMentoringItem.getSubpackageId(),
					saleTenderMentoringItem.getTenderProjectId(),
					TenderProjectArchiveAttachmentEnum.ANSWER_QUESTIONS_PREFIX.getValue());
		}
	}

	@Override
	public void close(String id) {
		// Returns without any change for a null or blank id; an id with no stored head makes the
		// status update throw a NullPointerException.
		if (org.apache.commons.lang3.StringUtils.isBlank(id)) {
			return;
		}
		PurchaseTenderMentoringHead purchaseTenderMentoringHead = baseMapper.selectById(id);
		// 直接置为关闭状态,不考虑原状态
		purchaseTenderMentoringHead.setStatus(TenderMentoringStatusEnum.CLOSE.getValue());
		baseMapper.updateById(purchaseTenderMentoringHead);
	}



	/**
	 * 删除主表数据
	 *
	 * @param id
	 */
	@Override
	public void deleteMain(String id) {
		// Removes the items by headId first, then the head.
		LambdaQueryWrapper<PurchaseTenderMentoringItem> qw = new LambdaQueryWrapper<>();
		qw.eq(PurchaseTenderMentoringItem::getHeadId, id);
		purchaseTenderMentoringItemService.remove(qw);
		this.removeById(id);
	}

	@Override
	public IPage<PurchaseTenderMentoringHead> queryTenderPage(Page<PurchaseTenderMentoringHead> page, QueryWrapper<PurchaseTenderMentoringHead> queryWrapper) {
		// The paging query is the mapper's own statement, filtered by the given wrapper.
		return baseMapper.queryTenderPage(page, queryWrapper);
	}

	
}
