/*
 * Manages purchase-side mass-production documents: a head record with PPAP and sample-check item
 * lists, moved through new, wait-confirm, wait-upload-file and confirmed states. Save and update
 * paths first write the head so it has an id and serial number, then rebuild its items through
 * insertData. When the supplier must supply PPAP files, a mirrored sale head and sale PPAP items
 * are created for the supplier account, linked both ways through relationId. Confirm and send-back
 * steps later mirror status changes onto that sale head, and a confirmed document can be pushed to
 * the material-source service as a new source record.
 */
package com.selbelor.modules.massProduction.service.impl;

import cn.hutool.core.util.ObjectUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.selbelor.common.enumerate.AuditStatusEnum;
import com.selbelor.common.enumerate.i18n.I18nBaseEnum;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.system.vo.LoginUser;
import com.selbelor.common.util.AssertI18nUtil;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.AttachmentSendDTO;
import com.selbelor.modules.base.api.dto.TemplateHeadDTO;
import com.selbelor.modules.enterprise.api.dto.ElsEnterpriseInfoDTO;
import com.selbelor.modules.massProduction.entity.PurchaseMassProdHead;
import com.selbelor.modules.massProduction.entity.PurchaseMassProdPpapItem;
import com.selbelor.modules.massProduction.entity.PurchaseMassProdSampleItem;
import com.selbelor.modules.massProduction.entity.SaleMassProdHead;
import com.selbelor.modules.massProduction.entity.SaleMassProdPpapItem;
import com.selbelor.modules.massProduction.enums.I18nMassProdMsgEnum;
import com.selbelor.modules.massProduction.enums.MassProdEnum;
import com.selbelor.modules.massProduction.mapper.PurchaseMassProdHeadMapper;
import com.selbelor.modules.massProduction.mapper.PurchaseMassProdPpapItemMapper;
import com.selbelor.modules.massProduction.mapper.PurchaseMassProdSampleItemMapper;
import com.selbelor.modules.massProduction.mapper.SaleMassProdHeadMapper;
import com.selbelor.modules.massProduction.mapper.SaleMassProdPpapItemMapper;
import com.selbelor.modules.massProduction.rpc.service.MassProductBaseRpcService;
import com.selbelor.modules.massProduction.rpc.service.PurcMaterSourRpcService;
import com.selbelor.modules.massProduction.service.PurchaseMassProdHeadService;
import com.selbelor.modules.massProduction.vo.PurchaseMassProdConfirmVo;
import com.selbelor.modules.material.api.dto.PurchaseMaterialSourceDTO;
import com.selbelor.modules.material.api.enumerate.MaterialSourceStatusEnum;
import com.selbelor.modules.material.api.enumerate.MaterialSourceTypeApiEnum;
import com.selbelor.rpc.service.InvokeAccountRpcService;
import com.google.common.collect.Maps;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.CollectionUtils;

/**
 * Spring service bean; every guard below goes through AssertI18nUtil.isTrue, which in this class
 * is used so that the call rejects the operation when its condition is true.
 */
@Service
public class PurchaseMassProdHeadServiceImpl extends BaseServiceImpl<PurchaseMassProdHeadMapper, PurchaseMassProdHead> implements PurchaseMassProdHeadService {

	@Resource
	private PurchaseMassProdHeadMapper purchaseMassProdHeadMapper;
	@Resource
	private PurchaseMassProdPpapItemMapper ppapItemMapper;
	@Resource
	private PurchaseMassProdSampleItemMapper purchaseMassProdSampleItemMapper;
	@Resource
	private SaleMassProdHeadMapper saleMassProdHeadMapper;
	@Resource
	private PurcMaterSourRpcService sourRpcService;
	@Resource
	private SaleMassProdPpapItemMapper saleMassProdPpapItemMapper;
	/**
	 * Supplies sequence numbers for documents and items, default templates and attachment sending.
	 */
	@Autowired
	private MassProductBaseRpcService baseRpcService;
	@Autowired
	private InvokeAccountRpcService invokeAccountRpcService;

	/**
	 * Removes both PPAP and sample items of one head; the update paths call it right before
	 * insertData, so items are replaced wholesale and never merged.
	 */
	private void delMassProdItem(String headId) {
		ppapItemMapper.deleteByMainId(headId);
		purchaseMassProdSampleItemMapper.deleteByMainId(headId);
	}

	/**
	 * Stamps each item with the head's serial number, id and relationId plus a fresh item number,
	 * then batch-inserts each list; a null or empty list is skipped, so callers pass null to leave
	 * a kind untouched. The head must already hold its id and serial number.
	 */
	private void insertData(PurchaseMassProdHead purchaseMassProdHead,
							List<PurchaseMassProdPpapItem> purchaseMassMassProdPpapItemList,
							List<PurchaseMassProdSampleItem> purchaseMassProdSampleItemList) {
		if (!CollectionUtils.isEmpty(purchaseMassMassProdPpapItemList)) {
			for (PurchaseMassProdPpapItem entity : purchaseMassMassProdPpapItemList) {
				entity.setDocumentsSerialNumber(purchaseMassProdHead.getDocumentsSerialNumber());
				// One sequence call per item, so a list of three PPAP items draws three
				// consecutive numbers from the PPAP rule.
				entity.setItemNumber(baseRpcService.getNextCode("srmMassProdPpapNumber",entity));
				entity.setHeadId(purchaseMassProdHead.getId());
				entity.setRelationId(purchaseMassProdHead.getRelationId());
				// Copies system parameters from the head onto the item, so items follow the head's
				// account and audit fields.
				SysUtil.setSysParam(entity, purchaseMassProdHead);
			}
			ppapItemMapper.insertBatchSomeColumn(purchaseMassMassProdPpapItemList);
		}
		if (!CollectionUtils.isEmpty(purchaseMassProdSampleItemList)) {
			for (PurchaseMassProdSampleItem entity : purchaseMassProdSampleItemList) {
				entity.setDocumentsSerialNumber(purchaseMassProdHead.getDocumentsSerialNumber());
				entity.setItemNumber(baseRpcService.getNextCode("srmMassProdSampleCheckNumber",entity));
				entity.setHeadId(purchaseMassProdHead.getId());
				entity.setRelationId(purchaseMassProdHead.getRelationId());
				SysUtil.setSysParam(entity, purchaseMassProdHead);
			}
			purchaseMassProdSampleItemMapper.insertBatchSomeColumn(purchaseMassProdSampleItemList);
		}
	}

	/**
	 * Copies purchase PPAP items into sale items. Callers pass the purchase head id as relationId
	 * and the sale head id as headId, so each sale item points at the sale head and links back to
	 * the purchase side.
	 */
	private void publishPpapItem(String relationId, String headId, String supplierElsAccount, List<PurchaseMassProdPpapItem> purchaseMassMassProdPpapItemList) {
		List<SaleMassProdPpapItem> saleMassProdPpapItemList = new ArrayList<>();
		for (PurchaseMassProdPpapItem entity : purchaseMassMassProdPpapItemList) {
			SaleMassProdPpapItem saleMassProdPpapItem = new SaleMassProdPpapItem();
			BeanUtils.copyProperties(entity, saleMassProdPpapItem);
			// The id is cleared so the insert creates a new sale row instead of reusing the
			// purchase item id, which is kept as sourceId.
			saleMassProdPpapItem.setRelationId(relationId)
					.setSourceId(entity.getId())
					.setHeadId(headId)
					.setElsAccount(supplierElsAccount)
					.setId(null);
			saleMassProdPpapItemList.add(saleMassProdPpapItem);
		}
		saleMassProdPpapItemMapper.insertBatchSomeColumn(saleMassProdPpapItemList);
	}

	/**
	 * Builds a material-source record from a confirmed head and hands it to the material-source
	 * service, already marked normal and audit-finished.
	 */
	@Override
	public void pushToSource(PurchaseMassProdHead purchaseMassProdHead){

		PurchaseMaterialSourceDTO purchaseMaterialSource = new PurchaseMaterialSourceDTO();
		Date now = new Date();
		//1、获取单据模板信息
		List<TemplateHeadDTO> templateList = baseRpcService.getDefaultTemplateByType("materialSource");
		// Uses the first default template; an empty template list fails here with an index error,
		// and a null template version fails on toString.
		purchaseMaterialSource.setTemplateNumber(templateList.get(0).getTemplateNumber())
				.setTemplateName(templateList.get(0).getTemplateName())
				.setTemplateVersion(templateList.get(0).getTemplateVersion().toString())
				.setTemplateAccount(templateList.get(0).getElsAccount())
				.setBusAccount(purchaseMassProdHead.getElsAccount())
				.setSourceId(baseRpcService.getNextCode("materialSourceNumber",purchaseMaterialSource))
				.setMaterialSourceType(MaterialSourceTypeApiEnum.MASS_PRODUCT.value())
				.setSourceType(null)
				.setMaterialNumber(purchaseMassProdHead.getMaterialCode())
				.setMaterialDesc(purchaseMassProdHead.getMaterialDesc())
				.setSaleMaterialNumber(purchaseMassProdHead.getSupplierErpCode())
				.setFactory(purchaseMassProdHead.getFactory())
				.setFactoryName(purchaseMassProdHead.getFactoryName())
				.setToElsAccount(purchaseMassProdHead.getSupplierElsAccount())
				.setToElsDesc(purchaseMassProdHead.getSupplierName())
				.setMaterialCategory(purchaseMassProdHead.getMaterialType())
				//采购组织
				.setPurchaseOrg(purchaseMassProdHead.getPurchaseOrg())
				.setPurchaseOrgName(purchaseMassProdHead.getPurchaseOrgName())
				//公司
				.setCompany(purchaseMassProdHead.getCompany())
				.setCompanyName(purchaseMassProdHead.getCompanyName())
				//有效开始日期
				.setEffectiveDate(purchaseMassProdHead.getSourceValidBeginTime())
				//有效结束日期
				.setExpiryDate(purchaseMassProdHead.getSourceValidEndTime())
				//来源状态
				.setStatus(MaterialSourceStatusEnum.NORMAL.getValue())
				.setAuditStatus(AuditStatusEnum.AUDIT_FINISH.getValue())
				.setElsAccount(purchaseMassProdHead.getElsAccount())
				.setCreateBy(purchaseMassProdHead.getCreateBy())
				.setUpdateBy(purchaseMassProdHead.getCreateBy())
				.setCreateTime(now)
				.setUpdateTime(now);
		sourRpcService.savePurchaseMaterialSource(purchaseMaterialSource);
	}

	/**
	 * Sends the purchase head's attachments to one sale head; the map key is the sale head id and
	 * the value its receiving account.
	 */
	private void sendFile(String purchaseHeadId, String saleHeadId, String elsAccount, String toElsAccount){
		AttachmentSendDTO attachmentSendVO = new AttachmentSendDTO();
		attachmentSendVO.setHeadId(purchaseHeadId);
		attachmentSendVO.setElsAccount(elsAccount);
		Map<String, String> toSend = Maps.newHashMap();
		toSend.put(saleHeadId, toElsAccount);
		attachmentSendVO.setToSend(toSend);
		baseRpcService.sendPurchaseFile(attachmentSendVO);
	}
	/**
	 * Maps the publish-audit flag to the initial result audit status: "1" gives a new audit, any
	 * other value including null means no audit is required.
	 */
	private String getAudiStatus(String pubishAudit){
		return "1".equals(pubishAudit) ? AuditStatusEnum.AUDIT_NEW.getValue() : AuditStatusEnum.NO_AUDIT_REQUIRED.getValue();
	}
	/**
	 * Saves a draft: new serial number, status new, head inserted first so insertData can read its
	 * generated id.
	 */
	@Override
	@Transactional(rollbackFor = Exception.class)
	public void saveMain(PurchaseMassProdHead purchaseMassProdHead,
			List<PurchaseMassProdPpapItem> purchaseMassMassProdPpapItemList,
			List<PurchaseMassProdSampleItem> purchaseMassProdSampleItemList) {
		purchaseMassProdHead.setDocumentsSerialNumber(baseRpcService.getNextCode("srmMassProdDocNumber",purchaseMassProdHead))
				.setResultAuditStatus(getAudiStatus(purchaseMassProdHead.getPubishAudit()));
		purchaseMassProdHead.setDocumentsStatus(MassProdEnum.HEAD_DOC_STATUS_NEW.value());
		purchaseMassProdHeadMapper.insert(purchaseMassProdHead);
		insertData(purchaseMassProdHead, purchaseMassMassProdPpapItemList, purchaseMassProdSampleItemList);
	}

	/**
	 * Rejects only when both dates are present and start is strictly later; equal times or a
	 * missing date pass.
	 */
	private void validStartTimeAndEndTime(Date startTime, Date endTime) {
		boolean bool = startTime != null && endTime != null && startTime.getTime() > endTime.getTime();
		AssertI18nUtil.isTrue(bool, I18nMassProdMsgEnum.STARTTIME_GT_ENDTIME);
	}

	/**
	 * Updates a draft; only documents still in status new may change.
	 */
	@Override
	@Transactional(rollbackFor = RuntimeException.class)
	public void updateMain(PurchaseMassProdHead prodHead,
			List<PurchaseMassProdPpapItem> purchaseMassMassProdPpapItemList,
			List<PurchaseMassProdSampleItem> purchaseMassProdSampleItemList) {
		validStartTimeAndEndTime(prodHead.getSourceValidBeginTime(), prodHead.getSourceValidEndTime());
		PurchaseMassProdHead oldRecord = baseMapper.selectById(prodHead.getId());
		AssertI18nUtil.isTrue(oldRecord == null, I18nMassProdMsgEnum.MASS_PROD_RECORD_NOT_EXIST);
		AssertI18nUtil.isTrue(!MassProdEnum.HEAD_DOC_STATUS_NEW.value().equals(oldRecord.getDocumentsStatus()), I18nMassProdMsgEnum.MASS_PROD_DOC_STATUS_NO_NEW);
		// Status and serial number come from the stored record, so a caller cannot move the
		// document to another state or renumber it through this path.
		prodHead.setDocumentsStatus(oldRecord.getDocumentsStatus())
				.setDocumentsSerialNumber(oldRecord.getDocumentsSerialNumber())
				.setResultAuditStatus(getAudiStatus(prodHead.getPubishAudit()));
		int updateCount = purchaseMassProdHeadMapper.updateById(prodHead);
		// A zero update count means the row vanished or changed in between, so the operation is
		// rejected.
		AssertI18nUtil.isTrue(updateCount <= 0, I18nBaseEnum.RECODE_LOSE_EFFICACY);
		// Items are deleted and reinserted, so they get new item numbers on every update.
		delMassProdItem(prodHead.getId());
		insertData(prodHead, purchaseMassMassProdPpapItemList,
				purchaseMassProdSampleItemList);
	}

	/**
	 * Creates and submits in one step. The final status follows two flags: PPAP file "1" gives
	 * wait-upload-file; otherwise publish audit "1" gives wait-confirm; with neither it is
	 * confirmed at once.
	 */
	@Override
	@Transactional(rollbackFor = Exception.class)
	public void newSubmit(PurchaseMassProdHead prodHead,
						  List<PurchaseMassProdPpapItem> purchaseMassMassProdPpapItemList,
						  List<PurchaseMassProdSampleItem> purchaseMassProdSampleItemList) {
		//判定日期大小
		validStartTimeAndEndTime(prodHead.getSourceValidBeginTime(), prodHead.getSourceValidEndTime());
		prodHead.setDocumentsSerialNumber(baseRpcService.getNextCode("srmMassProdDocNumber",prodHead))
				.setResultAuditStatus(getAudiStatus(prodHead.getPubishAudit()));
		prodHead.setDocumentsStatus(MassProdEnum.HEAD_DOC_STATUS_WAIT_CONFIRM.value());
		String relationId = null;
		// Supplier PPAP is required: a supplier account and at least one PPAP item must be given.
		if ("1".equals(prodHead.getSupplierPpapFile())) {
			AssertI18nUtil.isTrue(StringUtils.isBlank(prodHead.getSupplierElsAccount()),I18nMassProdMsgEnum.MASS_PROD_NEED_SALE);
			AssertI18nUtil.isTrue(CollectionUtils.isEmpty(purchaseMassMassProdPpapItemList),I18nMassProdMsgEnum.MASS_PROD_NEED_PPAP);
			// The id is assigned here, before any insert, so the sale head can store it as its
			// relationId.
			prodHead.setDocumentsStatus(MassProdEnum.HEAD_DOC_STATUS_WAIT_UPLOAD_FILE.value()).setId(IdWorker.getIdStr());
			SaleMassProdHead saleMassProdHead = new SaleMassProdHead();
			// The sale head starts as a copy of the purchase head, then is reassigned to the
			// supplier account with PPAP upload not yet done and a cleared id so its insert
			// generates a new one.
			BeanUtils.copyProperties(prodHead, saleMassProdHead);
			saleMassProdHead.setRelationId(prodHead.getId())
					.setBusAccount(TenantContext.getTenant())
					.setUploadPpap("0")
					.setElsAccount(prodHead.getSupplierElsAccount())
					.setId(null);
			saleMassProdHeadMapper.insert(saleMassProdHead);
			// The generated sale head id becomes the purchase head's relationId, giving the
			// two-way link used by confirm, send-back and delete.
			relationId = saleMassProdHead.getId();
			prodHead.setRelationId(relationId);
			sendMsg(TenantContext.getTenant(), prodHead.getSupplierElsAccount(), prodHead, "","massProdHead", "publish");
		}
		// Reached only when no supplier PPAP is needed; without publish audit there is nothing to
		// wait for, so the document is confirmed directly.
		if (!"1".equals(prodHead.getSupplierPpapFile()) && !"1".equals(prodHead.getPubishAudit())) {
			prodHead.setDocumentsStatus(MassProdEnum.HEAD_DOC_STATUS_HAS_CONFIRM.value());
		}
		// The head is inserted after the status is settled and relationId is set, so both are
		// stored with it.
		baseMapper.insert(prodHead);
		insertData(prodHead, purchaseMassMassProdPpapItemList,
				purchaseMassProdSampleItemList);
		// Runs after insertData so the copied items carry the serial and item numbers stamped
		// there.
		if (Objects.equals("1", prodHead.getSupplierPpapFile())) { //发布到销售方
			publishPpapItem(prodHead.getId(), relationId, prodHead.getSupplierElsAccount(), purchaseMassMassProdPpapItemList);
		}
	}

	/**
	 * Submits an existing draft; same status rules as newSubmit, but the stored record must exist
	 * and be in status new, and its serial number is kept.
	 */
	@Override
	@Transactional(rollbackFor = Exception.class)
	public void updateSubmit(PurchaseMassProdHead prodHead,
			List<PurchaseMassProdPpapItem> purchaseMassMassProdPpapItemList,
							 List<PurchaseMassProdSampleItem> purchaseMassProdSampleItemList) {
		//判定日期大小
		validStartTimeAndEndTime(prodHead.getSourceValidBeginTime(), prodHead.getSourceValidEndTime());
		PurchaseMassProdHead oldRecord = baseMapper.selectById(prodHead.getId());
		AssertI18nUtil.isTrue(oldRecord == null, I18nMassProdMsgEnum.MASS_PROD_RECORD_NOT_EXIST);
		AssertI18nUtil.isTrue(!MassProdEnum.HEAD_DOC_STATUS_NEW.value().equals(oldRecord.getDocumentsStatus()), I18nMassProdMsgEnum.MASS_PROD_DOC_STATUS_NO_NEW);
		prodHead.setDocumentsStatus(MassProdEnum.HEAD_DOC_STATUS_WAIT_CONFIRM.value())
				.setDocumentsSerialNumber(oldRecord.getDocumentsSerialNumber())
				.setResultAuditStatus(getAudiStatus(prodHead.getPubishAudit()));
		String relationId = null;
		// In this path the head already has an id, so none is assigned; the sale head's bus
		// account is the stored record's account.
		if ("1".equals(prodHead.getSupplierPpapFile())) {
			AssertI18nUtil.isTrue(StringUtils.isBlank(prodHead.getSupplierElsAccount()),I18nMassProdMsgEnum.MASS_PROD_NEED_SALE);
			AssertI18nUtil.isTrue(CollectionUtils.isEmpty(purchaseMassMassProdPpapItemList),I18nMassProdMsgEnum.MASS_PROD_NEED_PPAP);
			prodHead.setDocumentsStatus(MassProdEnum.HEAD_DOC_STATUS_WAIT_UPLOAD_FILE.value());
			SaleMassProdHead saleMassProdHead = new SaleMassProdHead();
			BeanUtils.copyProperties(prodHead, saleMassProdHead);
			saleMassProdHead.setRelationId(prodHead.getId())
					.setBusAccount(oldRecord.getElsAccount())
					 .setUploadPpap("0")
					.setElsAccount(prodHead.getSupplierElsAccount())
					.setId(null);
			saleMassProdHeadMapper.insert(saleMassProdHead);
			relationId = saleMassProdHead.getId();

			prodHead.setRelationId(relationId);
			// The message payload is the head as JSON plus a purchaseName taken from the
			// enterprise info of the head's account, falling back to the logged-in user's
			// enterprise name; if neither exists, purchaseName is left out.
			JSONObject jsonObject = JSONObject.parseObject(JSON.toJSONString(prodHead));
			String elsAccount = prodHead.getElsAccount();
			ElsEnterpriseInfoDTO elsEnterpriseInfoDTO = invokeAccountRpcService.getByElsAccount(elsAccount);
			if(ObjectUtil.isNotEmpty(elsEnterpriseInfoDTO)){
				jsonObject.put("purchaseName",elsEnterpriseInfoDTO.getName());
			}else{
				LoginUser loginUser = SysUtil.getLoginUser();
				if(ObjectUtil.isNotEmpty(loginUser)){
					jsonObject.put("purchaseName",loginUser.getEnterpriseName());
				}
			}

			sendMsg(TenantContext.getTenant(), prodHead.getSupplierElsAccount(), jsonObject,"","massProdHead", "publish");
		}

		// Without supplier PPAP or publish audit, the submitted document is confirmed at once.
		if (!"1".equals(prodHead.getSupplierPpapFile()) && !"1".equals(prodHead.getPubishAudit())) {
			prodHead.setDocumentsStatus(MassProdEnum.HEAD_DOC_STATUS_HAS_CONFIRM.value());
		}
		// The head is written before its items are replaced and before PPAP items are published to
		// the sale side.
		int updateCount = baseMapper.updateById(prodHead);
		AssertI18nUtil.isTrue(updateCount <= 0, I18nBaseEnum.RECODE_LOSE_EFFICACY);
		delMassProdItem(prodHead.getId());
		insertData(prodHead, purchaseMassMassProdPpapItemList, purchaseMassProdSampleItemList);

		// Sale items are built from the lists just inserted, so they match the rebuilt purchase
		// items.
		if (Objects.equals("1", prodHead.getSupplierPpapFile())) { //发布到销售方
			publishPpapItem(prodHead.getId(), relationId, prodHead.getSupplierElsAccount(), purchaseMassMassProdPpapItemList);
		}
	}

	/**
	 * Deletes one document together with its items and linked sale head.
	 */
	@Override
	@Transactional(rollbackFor = Exception.class)
	public void delMain(String id) {
		PurchaseMassProdHead oldRecord = baseMapper.selectById(id);
		AssertI18nUtil.isTrue(oldRecord == null, I18nMassProdMsgEnum.MASS_PROD_RECORD_NOT_EXIST);

		// Documents whose audit is in progress or finished are rejected first, with their own
		// message.
		if (AuditStatusEnum.AUDIT_DOING.getValue().equals(oldRecord.getResultAuditStatus())
		|| AuditStatusEnum.AUDIT_FINISH.getValue().equals(oldRecord.getResultAuditStatus()))
			throw new ELSBootException(I18nUtil.translate("i18n_alert_UzsSUzeRjtFqQG_908d607c","审批中或审批通过的单据不可删除"));

		// Deletable states: new, or wait-confirm whose audit has not started. For example a
		// wait-confirm document with audit status new passes, while a confirmed one is rejected.
		boolean bool = MassProdEnum.HEAD_DOC_STATUS_NEW.value().equals(oldRecord.getDocumentsStatus()) ||
				(MassProdEnum.HEAD_DOC_STATUS_WAIT_CONFIRM.value().equals(oldRecord.getDocumentsStatus()) &&	AuditStatusEnum.AUDIT_NEW.getValue().equals(oldRecord.getResultAuditStatus()));
		AssertI18nUtil.isTrue(!bool, I18nMassProdMsgEnum.MASS_PROD_DOC_STATUS_NO_NEW);
		delMassProdItem(id);
		purchaseMassProdHeadMapper.deleteById(id);
		// Removes the sale head linked through relationId, if any.
		saleMassProdHeadMapper.deleteById(oldRecord.getRelationId());
	}

	/**
	 * Deletes several documents in one transaction; a rejected id throws and rolls back every
	 * delete done before it.
	 */
	@Override
	@Transactional(rollbackFor = Exception.class)
	public void delBatchMain(List<String> idList) {
		for (Serializable id : idList) {
			PurchaseMassProdHead oldRecord = baseMapper.selectById(id);
			AssertI18nUtil.isTrue(oldRecord == null, I18nMassProdMsgEnum.MASS_PROD_RECORD_NOT_EXIST);
			// Same state rule as delMain: new, or wait-confirm with audit not started.
			boolean bool = MassProdEnum.HEAD_DOC_STATUS_NEW.value().equals(oldRecord.getDocumentsStatus()) ||
					(MassProdEnum.HEAD_DOC_STATUS_WAIT_CONFIRM.value().equals(oldRecord.getDocumentsStatus()) &&	AuditStatusEnum.AUDIT_NEW.getValue().equals(oldRecord.getResultAuditStatus()));
			AssertI18nUtil.isTrue(!bool, I18nMassProdMsgEnum.MASS_PROD_DOC_STATUS_NO_NEW);
			delMassProdItem(id.toString());
			purchaseMassProdHeadMapper.deleteById(id);
			saleMassProdHeadMapper.deleteById(oldRecord.getRelationId());
		}
	}

	/**
	 * Saves sample-check results while the document waits for confirmation, without changing its
	 * status.
	 */
	@Override
	@Transactional(rollbackFor = Exception.class)
	public void updateWaitConfirm(PurchaseMassProdConfirmVo purchaseMassProdConfirmVo) {
		PurchaseMassProdHead oldRecord = baseMapper.selectById(purchaseMassProdConfirmVo.getId());
		AssertI18nUtil.isTrue(oldRecord == null, I18nMassProdMsgEnum.MASS_PROD_RECORD_NOT_EXIST);
		AssertI18nUtil.isTrue(!MassProdEnum.HEAD_DOC_STATUS_WAIT_CONFIRM.value().equals(oldRecord.getDocumentsStatus()), I18nMassProdMsgEnum.MASS_PROD_DOC_STATUS_NO_WAIT_CONFIRM);
		// Rejects when the audit status is set and is none of rejected, new or no-audit-required;
		// a blank status passes.
		AssertI18nUtil.isTrue(StringUtils.isNotBlank(oldRecord.getResultAuditStatus()) &&
				!AuditStatusEnum.AUDIT_REJECT.getValue().equals(oldRecord.getResultAuditStatus()) &&
				!AuditStatusEnum.AUDIT_NEW.getValue().equals(oldRecord.getResultAuditStatus()) &&
				!AuditStatusEnum.NO_AUDIT_REQUIRED.getValue().equals(oldRecord.getResultAuditStatus())
				, I18nMassProdMsgEnum.MASS_PROD_AUDI_STATUS_NOT_NULL);
		// The audit status is reset from the publish-audit flag, so a rejected audit starts over
		// as new.
		oldRecord.setResultAuditStatus(getAudiStatus(oldRecord.getPubishAudit()));
		int updateCount = baseMapper.updateById(oldRecord);
		AssertI18nUtil.isTrue(updateCount <= 0, I18nBaseEnum.RECODE_LOSE_EFFICACY);
		purchaseMassProdSampleItemMapper.deleteByMainId(oldRecord.getId());
		// Only sample items are replaced; passing null for PPAP leaves the existing PPAP items in
		// place.
		insertData(oldRecord, null, purchaseMassProdConfirmVo.getPurchaseMassProdSampleItemList());
	}

	/**
	 * Confirms a waiting document under the same audit-status guard as updateWaitConfirm.
	 */
	@Override
	@Transactional(rollbackFor = Exception.class)
	public void confirm(PurchaseMassProdConfirmVo purchaseMassProdConfirmVo) {
		PurchaseMassProdHead oldRecord = baseMapper.selectById(purchaseMassProdConfirmVo.getId());
		AssertI18nUtil.isTrue(oldRecord == null, I18nMassProdMsgEnum.MASS_PROD_RECORD_NOT_EXIST);
		AssertI18nUtil.isTrue(!MassProdEnum.HEAD_DOC_STATUS_WAIT_CONFIRM.value().equals(oldRecord.getDocumentsStatus()), I18nMassProdMsgEnum.MASS_PROD_DOC_STATUS_NO_WAIT_CONFIRM);
		AssertI18nUtil.isTrue(StringUtils.isNotBlank(oldRecord.getResultAuditStatus()) &&
				!AuditStatusEnum.AUDIT_REJECT.getValue().equals(oldRecord.getResultAuditStatus()) &&
				!AuditStatusEnum.AUDIT_NEW.getValue().equals(oldRecord.getResultAuditStatus()) &&
				!AuditStatusEnum.NO_AUDIT_REQUIRED.getValue().equals(oldRecord.getResultAuditStatus())
				, I18nMassProdMsgEnum.MASS_PROD_AUDI_STATUS_NOT_NULL);
		// With publish audit "1" the status stays wait-confirm, leaving confirmation to the audit;
		// otherwise it becomes confirmed now.
		if (!Objects.equals(oldRecord.getPubishAudit(), "1")) {
			oldRecord.setDocumentsStatus(MassProdEnum.HEAD_DOC_STATUS_HAS_CONFIRM.value());
		}
		int updateCount = baseMapper.updateById(oldRecord);
		AssertI18nUtil.isTrue(updateCount <= 0, I18nBaseEnum.RECODE_LOSE_EFFICACY);

		if (StringUtils.isNotBlank(oldRecord.getRelationId())) {
			SaleMassProdHead saleMassProdHead = new SaleMassProdHead();
			// Only status and id are set, so with MyBatis-Plus's default null-skipping update the
			// other sale fields keep their values.
			saleMassProdHead.setDocumentsStatus(oldRecord.getDocumentsStatus()).setId(oldRecord.getRelationId());
			saleMassProdHeadMapper.updateById(saleMassProdHead);
		}

		// Pushing to the material source happens only when the flag is "1" and the document
		// actually reached confirmed in this call.
		if (Objects.equals("1", oldRecord.getPushToSource())
				&& MassProdEnum.HEAD_DOC_STATUS_HAS_CONFIRM.value().equals(oldRecord.getDocumentsStatus())) {
			pushToSource(oldRecord);
		}

		// Sample items from the request replace the stored ones as the last step.
		purchaseMassProdSampleItemMapper.deleteByMainId(oldRecord.getId());
		insertData(oldRecord, null, purchaseMassProdConfirmVo.getPurchaseMassProdSampleItemList());
	}

	/**
	 * Returns a waiting document to the supplier so PPAP files are uploaded again; allowed only
	 * when supplier PPAP was requested.
	 */
	@Override
	@Transactional(rollbackFor = Exception.class)
	public void sendBackToSale(String id) {
		AssertI18nUtil.isTrue(StringUtils.isBlank(id), I18nBaseEnum.RECORD_ID_IS_NULL);
		PurchaseMassProdHead oldRecord = baseMapper.selectById(id);
		AssertI18nUtil.isTrue(oldRecord == null, I18nMassProdMsgEnum.MASS_PROD_RECORD_NOT_EXIST);
		AssertI18nUtil.isTrue(!"1".equals(oldRecord.getSupplierPpapFile()), I18nMassProdMsgEnum.MASS_PROD_NOT_SEND_TO_SALE);
		AssertI18nUtil.isTrue(!MassProdEnum.HEAD_DOC_STATUS_WAIT_CONFIRM.value().equals(oldRecord.getDocumentsStatus()), I18nMassProdMsgEnum.MASS_PROD_DOC_STATUS_NO_WAIT_CONFIRM);
		AssertI18nUtil.isTrue(StringUtils.isNotBlank(oldRecord.getResultAuditStatus()) &&
				!AuditStatusEnum.AUDIT_REJECT.getValue().equals(oldRecord.getResultAuditStatus()) &&
				!AuditStatusEnum.AUDIT_NEW.getValue().equals(oldRecord.getResultAuditStatus()) &&
				!AuditStatusEnum.NO_AUDIT_REQUIRED.getValue().equals(oldRecord.getResultAuditStatus()), I18nMassProdMsgEnum.MASS_PROD_AUDI_STATUS_NOT_NULL);
		// The status goes back to wait-upload-file and the audit status restarts from the
		// publish-audit flag.
		oldRecord.setDocumentsStatus(MassProdEnum.HEAD_DOC_STATUS_WAIT_UPLOAD_FILE.value()).setResultAuditStatus(getAudiStatus(oldRecord.getPubishAudit()));
		int updateCount = baseMapper.updateById(oldRecord);
		AssertI18nUtil.isTrue(updateCount <= 0, I18nBaseEnum.RECODE_LOSE_EFFICACY);
		// The linked sale head gets the same status and its upload flag is reset to "0".
		SaleMassProdHead saleMassProdHead = new SaleMassProdHead();
		saleMassProdHead.setDocumentsStatus(MassProdEnum.HEAD_DOC_STATUS_WAIT_UPLOAD_FILE.value())
				.setUploadPpap("0").setId(oldRecord.getRelationId());
		saleMassProdHeadMapper.updateById(saleMassProdHead);
	}

	/**
	 * Duplicates a document as a new draft; a blank id or a missing record does nothing.
	 */
	@Override
	public void copy(String id) {
		if (StringUtils.isNotBlank(id)) {
			PurchaseMassProdHead prodHead = getById(id);
			if (prodHead != null) {
				// The copy gets its own serial number and audit status and starts in status new.
				prodHead.setDocumentsSerialNumber(baseRpcService.getNextCode("srmMassProdDocNumber",prodHead));
				prodHead.setResultAuditStatus(getAudiStatus(prodHead.getPubishAudit()));
				prodHead.setDocumentsStatus(MassProdEnum.HEAD_DOC_STATUS_NEW.value());
				// Clearing the id makes the insert create a new row; relationId is a fresh id, so
				// the copy is not linked to the original's sale head.
				prodHead.setId(null);
				prodHead.setRelationId(IdWorker.getIdStr());
				// Creator and updater are set to the logged-in user, with both times set to now.
				LoginUser loginUser = SysUtil.getLoginUser();
				prodHead.setCreateTime(new Date());
				prodHead.setCreateBy(loginUser.getSubAccount());
				prodHead.setCreateById(loginUser.getId());

				prodHead.setUpdateTime(new Date());
				prodHead.setUpdateBy(loginUser.getSubAccount());
				prodHead.setUpdateById(loginUser.getId());

				purchaseMassProdHeadMapper.insert(prodHead);
				// Items are read from the original id and inserted as new rows under the copy;
				// their item numbers are kept from the original, not redrawn.
				List<PurchaseMassProdPpapItem> purchaseMassProdPpapItems = ppapItemMapper.selectByMainId(id);
				if (!CollectionUtils.isEmpty(purchaseMassProdPpapItems)) {
					for (PurchaseMassProdPpapItem ppapItem : purchaseMassProdPpapItems) {
						ppapItem.setId(null);
						ppapItem.setDocumentsSerialNumber(prodHead.getDocumentsSerialNumber());
						ppapItem.setHeadId(prodHead.getId());
						ppapItem.setRelationId(prodHead.getRelationId());
						SysUtil.setSysParam(ppapItem, prodHead);
					}
					ppapItemMapper.insertBatchSomeColumn(purchaseMassProdPpapItems);
				}
				List<PurchaseMassProdSampleItem> sampleItemList = purchaseMassProdSampleItemMapper.selectByMainId(id);
				if (!CollectionUtils.isEmpty(sampleItemList)) {
					for (PurchaseMassProdSampleItem sampleItem : sampleItemList) {
						sampleItem.setId(null);
						sampleItem.setDocumentsSerialNumber(prodHead.getDocumentsSerialNumber());
						sampleItem.setHeadId(prodHead.getId());
						sampleItem.setRelationId(prodHead.getRelationId());
						SysUtil.setSysParam(sampleItem, prodHead);
					}
					purchaseMassProdSampleItemMapper.insertBatchSomeColumn(sampleItemList);
				}
			}
		}
	}
}
