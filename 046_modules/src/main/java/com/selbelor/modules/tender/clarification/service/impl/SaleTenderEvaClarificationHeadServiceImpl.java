/*
 * Turns a purchaser's evaluation clarification into per-supplier sale-side records and handles
 * each supplier's reply to it. add copies the purchase head once per invited supplier, along with
 * any attachments. changeRecord pushes a new clarification deadline onto those copies. replyAdd,
 * replyEdit and replySubmit first pass through checkParamAndSet, which rejects a missing head or
 * an expired deadline and fills in the reply's context. replySubmit then marks the reply final,
 * syncs it to the purchase side and notifies the jury through sendMsg.
 */
package com.selbelor.modules.tender.clarification.service.impl;

import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSON;
import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.selbelor.api.dto.ParentEntityDTO;
import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.system.vo.BusMessageVO;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.account.api.dto.ElsSubAccountDTO;
import com.selbelor.modules.account.api.dto.LoginUserDTO;
import com.selbelor.modules.account.api.service.AccountRpcService;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.base.api.dto.SaleAttachmentDTO;
import com.selbelor.modules.base.api.service.SaleAttachmentRpcService;
import com.selbelor.modules.tender.clarification.entity.PurchaseTenderEvaClarificationHead;
import com.selbelor.modules.tender.clarification.entity.PurchaseTenderEvaClarificationSupplier;
import com.selbelor.modules.tender.clarification.entity.SaleTenderEvaClarificationHead;
import com.selbelor.modules.tender.clarification.entity.SaleTenderEvaClarificationItem;
import com.selbelor.modules.tender.clarification.enumerate.SaleTenderEvaClarificationItemStatusEnum;
import com.selbelor.modules.tender.clarification.enumerate.TenderMentoringStatusEnum;
import com.selbelor.modules.tender.clarification.mapper.SaleTenderEvaClarificationHeadMapper;
import com.selbelor.modules.tender.clarification.service.PurchaseTenderEvaClarificationHeadService;
import com.selbelor.modules.tender.clarification.service.SaleTenderEvaClarificationHeadService;
import com.selbelor.modules.tender.clarification.service.SaleTenderEvaClarificationItemService;
import com.selbelor.modules.tender.clarification.vo.SaleTenderEvaClarificationItemVO;
import com.selbelor.modules.tender.common.interceptor.TenderFlagInjectionContext;
import com.selbelor.modules.tender.evaluation.entity.PurchaseTenderProjectEvaInfo;
import com.selbelor.modules.tender.evaluation.entity.PurchaseTenderProjectJuryHead;
import com.selbelor.modules.tender.evaluation.entity.PurchaseTenderProjectJuryMember;
import com.selbelor.modules.tender.evaluation.service.PurchaseTenderProjectEvaInfoService;
import com.selbelor.modules.tender.evaluation.service.PurchaseTenderProjectJuryHeadService;
import com.selbelor.modules.tender.evaluation.vo.PurchaseTenderProjectJuryHeadVO;
import com.selbelor.modules.tender.project.enumerate.SubpackageInfoCheckTypeEnum;
import com.selbelor.modules.tender.project.enumerate.SubpackageInfoCurrentStepEnum;
import com.selbelor.modules.tender.project.enumerate.SubpackageInfoProcessTypeEnum;

import javax.annotation.Resource;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import lombok.extern.slf4j.Slf4j;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

@Slf4j
@Service
public class SaleTenderEvaClarificationHeadServiceImpl extends BaseServiceImpl<SaleTenderEvaClarificationHeadMapper, SaleTenderEvaClarificationHead> implements SaleTenderEvaClarificationHeadService {

	/**
	 * Stores and reads the reply rows that belong to a sale clarification head.
	 */
	@Autowired
	private SaleTenderEvaClarificationItemService saleTenderEvaClarificationItemService;

	@Autowired
	@Lazy
	private PurchaseTenderEvaClarificationHeadService purchaseTenderEvaClarificationHeadService;

	/**
	 * Used only by sendMsg to find the jury members of a subpackage.
	 */
	@Autowired
	@Lazy
	private PurchaseTenderProjectJuryHeadService juryHeadService;

	/**
	 * Used only by sendMsg to read the check type, process type and current step when the request
	 * context lacks them.
	 */
	@Resource
	@Lazy
	private PurchaseTenderProjectEvaInfoService evaInfoService;

	/**
	 * Fans one purchase head out to N suppliers inside one transaction; an empty supplier list
	 * saves an empty batch and inserts no attachments. For example, 3 suppliers and 2 attachments
	 * give 3 heads and 6 attachment rows, each attachment row with a fresh id and the id of its
	 * own head.
	 */
	@Override
	@SrmTransaction(rollbackFor = RuntimeException.class)
	public void add(PurchaseTenderEvaClarificationHead purchaseTenderEvaClarificationHead, List<PurchaseTenderEvaClarificationSupplier> purchaseTenderEvaClarificationSuppliers, List<PurchaseAttachmentDTO> attachmentList) {
		List<SaleTenderEvaClarificationHead> evaClarificationHeads = new ArrayList<>();
		List<SaleAttachmentDTO> saleAttachmentDTOS = new ArrayList<>();
		for (PurchaseTenderEvaClarificationSupplier evaClarificationSupplier : purchaseTenderEvaClarificationSuppliers) {
			// The copy also carries the purchase head's id, which is replaced below; the supplier
			// account doubles as the owning account of the sale record.
			SaleTenderEvaClarificationHead saleTenderEvaClarificationHead = SysUtil.copyProperties(purchaseTenderEvaClarificationHead, SaleTenderEvaClarificationHead.class);
			saleTenderEvaClarificationHead.setElsAccount(evaClarificationSupplier.getSupplierAccount());
			saleTenderEvaClarificationHead.setSupplierAccount(evaClarificationSupplier.getSupplierAccount());
			saleTenderEvaClarificationHead.setSupplierName(evaClarificationSupplier.getSupplierName());
			// relationId links back to the supplier row and evaClarificationId to the purchase
			// head; changeRecord later updates heads by that second link.
			saleTenderEvaClarificationHead.setRelationId(evaClarificationSupplier.getId());
			saleTenderEvaClarificationHead.setEvaClarificationId(purchaseTenderEvaClarificationHead.getId());
			// The new id must be set before the attachment loop, because each copied attachment
			// takes it as its headId.
			saleTenderEvaClarificationHead.setId(IdWorker.getIdStr());
			evaClarificationHeads.add(saleTenderEvaClarificationHead);
			if (CollectionUtil.isNotEmpty(attachmentList)) {
				// A fresh copy of the attachment list is made for every supplier, so no DTO is
				// shared between heads.
				ArrayList<SaleAttachmentDTO> saleAttachmentList = SysUtil.copyProperties(attachmentList, SaleAttachmentDTO.class);
				for (SaleAttachmentDTO saleAttachmentDTO : saleAttachmentList) {
					saleAttachmentDTO.setId(IdWorker.getIdStr());
					saleAttachmentDTO.setHeadId(saleTenderEvaClarificationHead.getId());
					saleAttachmentDTOS.add(saleAttachmentDTO);
				}
			}
		}
		// Heads are saved before attachments are inserted, so a failing head insert leaves no
		// attachment rows behind.
		this.saveBatch(evaClarificationHeads);
		if (CollectionUtil.isNotEmpty(saleAttachmentDTOS)) {
			SrmRpcUtil.getExecuteServiceImpl(SaleAttachmentRpcService.class).insertBatchSomeColumn(saleAttachmentDTOS);
		}
	}


	@Override
	@SrmTransaction(rollbackFor = RuntimeException.class)
	public void changeRecord(PurchaseTenderEvaClarificationHead evaClarificationHead) {
		// Updates the deadline on every sale head whose evaClarificationId matches the purchase
		// head, so all suppliers see the same new end time.
		baseMapper.updateFileClarificationEndTimeByEvaClarificationId(evaClarificationHead.getId(),evaClarificationHead.getFileClarificationEndTime());
	}

	@Override
	@SrmTransaction(rollbackFor = RuntimeException.class)
	public SaleTenderEvaClarificationItem replyAdd(SaleTenderEvaClarificationItemVO saleTenderEvaClarificationItemVO) {
		// Validates the head and deadline and fills subpackage, project, supplier and real name
		// into the VO before it is copied.
		checkParamAndSet(saleTenderEvaClarificationItemVO);
		// New replies always start as NEW; only NEW replies may later be edited or submitted.
		saleTenderEvaClarificationItemVO.setStatus(SaleTenderEvaClarificationItemStatusEnum.NEW.getValue());
		SaleTenderEvaClarificationItem saleTenderEvaClarificationItem = SysUtil.copyProperties(saleTenderEvaClarificationItemVO, SaleTenderEvaClarificationItem.class);
		saleTenderEvaClarificationItemService.save(saleTenderEvaClarificationItem);

		// 处理附件
		SrmRpcUtil.getExecuteServiceImpl(SaleAttachmentRpcService.class).deleteByMainId(saleTenderEvaClarificationItem.getId());
		// The stored attachments are first cleared under the item id and then rebuilt from the
		// request list, so they end up matching it; an empty or null list leaves the item with
		// none.
		if (CollectionUtil.isNotEmpty(saleTenderEvaClarificationItemVO.getAttachmentList())) {
			// Points each attachment at the saved item's id, so the item must be saved before this
			// line.
			saleTenderEvaClarificationItemVO.getAttachmentList().parallelStream().forEach(item -> item.setHeadId(saleTenderEvaClarificationItem.getId()));
			SrmRpcUtil.getExecuteServiceImpl(SaleAttachmentRpcService.class).insertBatchSomeColumn(saleTenderEvaClarificationItemVO.getAttachmentList());
		}

		return saleTenderEvaClarificationItem;
	}
	/**
	 * Replaces a draft reply with the request's contents, after the head check and a check that
	 * the stored reply exists and is still NEW.
	 */
	@Override
	@SrmTransaction(rollbackFor = RuntimeException.class)

	public SaleTenderEvaClarificationItem replyEdit(SaleTenderEvaClarificationItemVO saleTenderEvaClarificationItemVO) {
		checkParamAndSet(saleTenderEvaClarificationItemVO);
		// The reply is looked up by the VO id; a missing row fails with the invalid-operation
		// message.
		SaleTenderEvaClarificationItem item = saleTenderEvaClarificationItemService.getById(saleTenderEvaClarificationItemVO.getId());
		Assert.notNull(item, I18nUtil.translate("i18n_field_uhtkW_8806a13b", "非法操作！"));
		// Checks the stored row, not the VO, so a client can't unlock a submitted reply by sending
		// a different status.
		Assert.isTrue(SaleTenderEvaClarificationItemStatusEnum.NEW.getValue().equals(item.getStatus()), I18nUtil.translate("i18n_field_APzExiTAtW_8ec39a67", "当前状态不允许编辑！"));
		SaleTenderEvaClarificationItem saleTenderEvaClarificationItem = SysUtil.copyProperties(saleTenderEvaClarificationItemVO, SaleTenderEvaClarificationItem.class);
		// Every copied VO field is written over the stored row, including the context fields
		// filled in by checkParamAndSet.
		saleTenderEvaClarificationItemService.updateById(saleTenderEvaClarificationItem);

		// 处理附件
		SrmRpcUtil.getExecuteServiceImpl(SaleAttachmentRpcService.class).deleteByMainId(saleTenderEvaClarificationItem.getId());
		// Attachments are replaced the same way as in replyAdd: delete everything under the item
		// id, then insert the request list.
		if (CollectionUtil.isNotEmpty(saleTenderEvaClarificationItemVO.getAttachmentList())) {
			saleTenderEvaClarificationItemVO.getAttachmentList().parallelStream().forEach(attachment -> attachment.setHeadId(saleTenderEvaClarificationItem.getId()));
			SrmRpcUtil.getExecuteServiceImpl(SaleAttachmentRpcService.class).insertBatchSomeColumn(saleTenderEvaClarificationItemVO.getAttachmentList());
		}

		return saleTenderEvaClarificationItem;
	}

	/**
	 * Finalises a reply. In order, it requires reply text, checks the head and its deadline,
	 * requires a stored NEW reply, marks the reply SUBMIT and the head REPLIED, replaces the
	 * attachments, syncs the purchase side and notifies the jury.
	 */
	@Override
	@SrmTransaction(rollbackFor = RuntimeException.class)
	public SaleTenderEvaClarificationItem replySubmit(SaleTenderEvaClarificationItemVO saleTenderEvaClarificationItemVO) {
		// Reply text is checked before anything is read, so a blank reply fails without any
		// database access.
		Assert.hasText(saleTenderEvaClarificationItemVO.getReplyContent(), I18nUtil.translate("i18n_field_MBCcxOLVW_80714dce", "回复内容不能为空！"));
		// The head returned here is reused below for the status update, the purchase-side sync and
		// the message.
		SaleTenderEvaClarificationHead evaClarificationHead = checkParamAndSet(saleTenderEvaClarificationItemVO);
		SaleTenderEvaClarificationItem saleTenderEvaClarificationItem = saleTenderEvaClarificationItemService.getById(saleTenderEvaClarificationItemVO.getId());
		Assert.notNull(saleTenderEvaClarificationItem, I18nUtil.translate("i18n_field_uhtkW_8806a13b", "非法操作！"));
		// A second submit fails here because the first one moved the status to SUBMIT.
		Assert.isTrue(SaleTenderEvaClarificationItemStatusEnum.NEW.getValue().equals(saleTenderEvaClarificationItem.getStatus()), I18nUtil.translate("i18n_field_APzExiTAtW_8ec39a67", "当前状态不允许编辑！"));
		saleTenderEvaClarificationItem.setStatus(SaleTenderEvaClarificationItemStatusEnum.SUBMIT.getValue());
		saleTenderEvaClarificationItem.setReplyContent(saleTenderEvaClarificationItemVO.getReplyContent());
		saleTenderEvaClarificationItemService.updateById(saleTenderEvaClarificationItem);

		//修改状态
		evaClarificationHead.setStatus(TenderMentoringStatusEnum.REPLIED.getValue());
		// Writes the whole head entity loaded by checkParamAndSet with its status set to REPLIED.
		this.baseMapper.updateById(evaClarificationHead);

		// 处理附件
		SrmRpcUtil.getExecuteServiceImpl(SaleAttachmentRpcService.class).deleteByMainId(saleTenderEvaClarificationItem.getId());
		if (CollectionUtil.isNotEmpty(saleTenderEvaClarificationItemVO.getAttachmentList())) {
			saleTenderEvaClarificationItemVO.getAttachmentList().parallelStream().forEach(item -> item.setHeadId(saleTenderEvaClarificationItem.getId()));
			SrmRpcUtil.getExecuteServiceImpl(SaleAttachmentRpcService.class).insertBatchSomeColumn(saleTenderEvaClarificationItemVO.getAttachmentList());
		}

		//同步采购方澄清回复
		purchaseTenderEvaClarificationHeadService.reply(evaClarificationHead,saleTenderEvaClarificationItemVO);

		// The notification goes out last, after all writes and the purchase-side sync have run.
		sendMsg(evaClarificationHead);

		return saleTenderEvaClarificationItem;
	}

	/**
	 * 发送消息给评委
	 *
	 * @param evaClarificationHead 澄清头
	 */
	private void sendMsg(SaleTenderEvaClarificationHead evaClarificationHead) {

		String urlParams = "tenderProjectId=" + evaClarificationHead.getTenderProjectId() + "&subpackageId="
				+ evaClarificationHead.getSubpackageId() + "&businessId=" + evaClarificationHead.getId();

		// Only the subpackage id is set, so the query looks up the jury by subpackage alone.
		PurchaseTenderProjectJuryHead juryHead = new PurchaseTenderProjectJuryHead();
		juryHead.setSubpackageId(evaClarificationHead.getSubpackageId());
		PurchaseTenderProjectJuryHeadVO projectJuryHeadVO = juryHeadService.queryByCondition(juryHead);

		AccountRpcService accountRpcService = SpringContextUtils.getBean(AccountRpcService.class);
		List<String> searchAccountList = new ArrayList<>();
		// Each lookup key joins account and sub-account with an underscore, e.g. account 100000
		// with sub-account 1001 gives "100000_1001".
		for (PurchaseTenderProjectJuryMember juryMember : projectJuryHeadVO.getPurchaseTenderProjectJuryMemberList()) {
			searchAccountList.add(juryMember.getElsAccount() + "_" + juryMember.getElsSubAccount());
		}
		List<ElsSubAccountDTO> accountDTOList = accountRpcService.getAccountListByElsSubAccountWithoutUser(searchAccountList);

		// The evaluation info is loaded every time but read only when the context lacks a value.
		PurchaseTenderProjectEvaInfo evaInfo = evaInfoService.getById(evaClarificationHead.getEvaInfoId());
		// If any one of the three context values is blank, all three are overwritten from the
		// evaluation info, so the values stay consistent with each other.
		if (StrUtil.isBlank(TenderFlagInjectionContext.getTenderCheckType())||
				StrUtil.isBlank(TenderFlagInjectionContext.getTenderProcessType())||
				StrUtil.isBlank(TenderFlagInjectionContext.getTenderCurrentStep())
		) {
			TenderFlagInjectionContext.setTenderCheckType(evaInfo.getCheckType());
			TenderFlagInjectionContext.setTenderProcessType(evaInfo.getProcessType());
			TenderFlagInjectionContext.setTenderCurrentStep(evaInfo.getCurrentStep());
		}
		// Checks are tried in priority order, and the first match wins. A pre-trial check type
		// wins over everything; otherwise a one-step process wins; otherwise the current step
		// decides between first and second.
		String operation = null;
		if(SubpackageInfoCheckTypeEnum.PRE_TRIAL.getValue().equals(TenderFlagInjectionContext.getTenderCheckType())){
			operation = "preTenderEvaReplyClarify";
		}else if(SubpackageInfoProcessTypeEnum.ONE_STEP.getValue().equals(TenderFlagInjectionContext.getTenderProcessType())){
			operation = "tenderEvaReplyClarify";
		}else if(SubpackageInfoCurrentStepEnum.FIRST_STEP.getValue().equals(TenderFlagInjectionContext.getTenderCurrentStep())){
			operation = "firstTenderEvaReplyClarify";
		}else if(SubpackageInfoCurrentStepEnum.SECOND_STEP.getValue().equals(TenderFlagInjectionContext.getTenderCurrentStep())){
			operation = "secondTenderEvaReplyClarify";
		}
		// When no case matches, the call only logs the head and the three flags and sends nothing.
		// The submit itself has already been written by then.
		if(StrUtil.isBlank(operation)){
			log.error("未知操作状态，头表信息：{},CheckType:{},ProcessType:{},CurrentStep:{}",
					JSON.toJSONString(evaClarificationHead),
					TenderFlagInjectionContext.getTenderCheckType(),
					TenderFlagInjectionContext.getTenderProcessType(),
					TenderFlagInjectionContext.getTenderCurrentStep());
			return;
		}
		// Receivers are the distinct account ids, so a member listed twice gets one message.
		List<String> collect = accountDTOList.stream().map(ParentEntityDTO::getId).distinct().collect(Collectors.toList());
		// The config code is "tender_" plus the chosen operation, e.g.
		// "tender_tenderEvaReplyClarify" for a one-step process, and the business id is the tender
		// project, not the clarification head.
		BusMessageVO messageVO = BusMessageVO.builder()
				.businessId(evaClarificationHead.getTenderProjectId())
				.msgConfigCode("tender_"+operation)
				.businessBean("tenderBusDataServiceImpl")
				.receiveSubAccountIdList(collect)
				.build();
		super.sendMessage(messageVO);
	}




	/**
	 * Shared guard for all reply operations. It requires a head id, loads the head and rejects it
	 * if missing or past its deadline, then copies the head's context and the login user's real
	 * name into the VO. It returns the head so the caller can update it.
	 */
	private SaleTenderEvaClarificationHead checkParamAndSet(SaleTenderEvaClarificationItemVO saleTenderEvaClarificationItem) {
		Assert.hasText(saleTenderEvaClarificationItem.getHeadId(), I18nUtil.translate("i18n_alert_LVeWWxMKW_586640d2", "澄清头Id不存在！"));
		SaleTenderEvaClarificationHead evaClarificationHead = baseMapper.selectById(saleTenderEvaClarificationItem.getHeadId());
		Assert.notNull(evaClarificationHead, I18nUtil.translate("i18n_alert_LVexMKW_e5ea35d7", "澄清头不存在！"));
		Date currentDate = new Date();
		// Date.compareTo returns 1 only when now is after the end time, so a reply made exactly at
		// the deadline is still accepted.
		int i = currentDate.compareTo(evaClarificationHead.getFileClarificationEndTime());
		Assert.isTrue(i != 1, I18nUtil.translate("i18n_alert_LVyRKIIRW_d8c01c75", "澄清截止时间已过！"));
		saleTenderEvaClarificationItem.setSubpackageId(evaClarificationHead.getSubpackageId());
		saleTenderEvaClarificationItem.setTenderProjectId(evaClarificationHead.getTenderProjectId());
		saleTenderEvaClarificationItem.setSupplierAccount(evaClarificationHead.getSupplierAccount());
		saleTenderEvaClarificationItem.setSupplierName(evaClarificationHead.getSupplierName());
		// The real name comes from the current login, so these methods need a logged-in user in
		// context.
		LoginUserDTO loginUser = SysUtil.getLoginUser();
		saleTenderEvaClarificationItem.setRealName(loginUser.getRealname());
		return evaClarificationHead;
	}
}
