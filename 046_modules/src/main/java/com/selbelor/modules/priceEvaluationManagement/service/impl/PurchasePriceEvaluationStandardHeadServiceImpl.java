/*
 * Manages purchase-side price evaluation standards: a head row with child tables for part items,
 * processing-procedure fees, management-fee classes and supplier rows, plus attachments kept
 * through a remote attachment service. saveMain and updateMain share insertData, which stamps
 * every child with the head id, system fields and a fresh id; updateMain and the delete methods
 * clear each child table by head id first. publish fans one standard out into a sale-side head per
 * supplier row, cloning attachments and item rows and linking both sides through relation ids,
 * then schedules an end job per sale head. generatePrice turns accepted supplier rows into price
 * records, while copyPriceEvaluationStandard and upVersion clone a head and its three item tables
 * under a new document number.
 */
package com.selbelor.modules.priceEvaluationManagement.service.impl;

import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.util.StrUtil;

import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.common.enumerate.AuditStatusEnum;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.account.api.dto.LoginUserDTO;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.base.api.dto.SaleAttachmentDTO;
import com.selbelor.modules.base.api.service.BaseRpcService;
import com.selbelor.modules.base.api.service.PurchaseAttachmentRpcService;
import com.selbelor.modules.base.api.service.SaleAttachmentRpcService;
import com.selbelor.modules.enterprise.api.dto.ElsEnterpriseInfoDTO;
import com.selbelor.modules.enterprise.api.service.ElsEnterpriseInfoRpcService;
import com.selbelor.modules.inquiry.rpc.service.InquiryInvokeMainDataRpcService;
import com.selbelor.modules.price.api.dto.PurchaseInformationRecordsDTO;
import com.selbelor.modules.price.api.enumerate.PriceRecordTypeEnum;
import com.selbelor.modules.price.enumerate.PriceSourceTypeEnum;
import com.selbelor.modules.price.enumerate.PurchaseInformationPriceTypeEnum;
import com.selbelor.modules.priceEvaluationManagement.entity.PurchaseManagementClassifyItem;
import com.selbelor.modules.priceEvaluationManagement.entity.PurchasePriceEvaluationItem;
import com.selbelor.modules.priceEvaluationManagement.entity.PurchasePriceEvaluationStandardHead;
import com.selbelor.modules.priceEvaluationManagement.entity.PurchaseProcessingProcedurePriceItem;
import com.selbelor.modules.priceEvaluationManagement.entity.PurchaseSupplierEvaluationStander;
import com.selbelor.modules.priceEvaluationManagement.entity.SaleManagementClassifyItem;
import com.selbelor.modules.priceEvaluationManagement.entity.SalePriceEvaluationItem;
import com.selbelor.modules.priceEvaluationManagement.entity.SalePriceEvaluationStandardHead;
import com.selbelor.modules.priceEvaluationManagement.entity.SaleProcessingProcedurePriceItem;
import com.selbelor.modules.priceEvaluationManagement.enumerate.PurchasePriceEvaluationStandardStatusEnum;
import com.selbelor.modules.priceEvaluationManagement.enumerate.PurchasePriceEvaluationStandardSupplierStatusEnum;
import com.selbelor.modules.priceEvaluationManagement.job.utils.PriceEvaluationJobUtil;
import com.selbelor.modules.priceEvaluationManagement.mapper.PurchasePriceEvaluationStandardHeadMapper;
import com.selbelor.modules.priceEvaluationManagement.service.PurchaseManagementClassifyItemService;
import com.selbelor.modules.priceEvaluationManagement.service.PurchasePriceEvaluationItemService;
import com.selbelor.modules.priceEvaluationManagement.service.PurchasePriceEvaluationStandardHeadService;
import com.selbelor.modules.priceEvaluationManagement.service.PurchaseProcessingProcedurePriceItemService;
import com.selbelor.modules.priceEvaluationManagement.service.PurchaseSupplierEvaluationStanderService;
import com.selbelor.modules.priceEvaluationManagement.service.SaleManagementClassifyItemService;
import com.selbelor.modules.priceEvaluationManagement.service.SalePriceEvaluationItemService;
import com.selbelor.modules.priceEvaluationManagement.service.SalePriceEvaluationStandardHeadService;
import com.selbelor.modules.priceEvaluationManagement.service.SaleProcessingProcedurePriceItemService;
import com.selbelor.modules.priceEvaluationManagement.vo.PurchasePriceEvaluationStandardHeadVO;

import javax.annotation.Resource;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import lombok.extern.slf4j.Slf4j;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.Assert;
import org.springframework.util.CollectionUtils;

/**
 * @Description: 采购核价标准主表
 */
@Slf4j
@Service
public class PurchasePriceEvaluationStandardHeadServiceImpl extends BaseServiceImpl<PurchasePriceEvaluationStandardHeadMapper, PurchasePriceEvaluationStandardHead> implements PurchasePriceEvaluationStandardHeadService {

	/**
	 * Purchase-side child services; each is used by head id through deleteByMainId,
	 * selectByMainId, saveBatch and updateBatchById.
	 */
	@Autowired
	private PurchasePriceEvaluationItemService purchasePriceEvaluationItemService;
	@Autowired
	private PurchaseProcessingProcedurePriceItemService purchaseProcessingProcedurePriceItemService;
	@Autowired
	private PurchaseManagementClassifyItemService purchaseManagementClassifyItemService;
	/**
	 * Sale-side services, written only by publish when the purchase standard is mirrored to each
	 * supplier.
	 */
	@Autowired
	private SalePriceEvaluationItemService salePriceEvaluationItemService;
	@Autowired
	private SaleProcessingProcedurePriceItemService saleProcessingProcedurePriceItemService;
	@Autowired
	private SaleManagementClassifyItemService saleManagementClassifyItemService;
	@Autowired
	private SalePriceEvaluationStandardHeadService salePriceEvaluationStandardHeadService;
	/**
	 * Supplier rows decide both how many sale heads publish creates and which suppliers
	 * generatePrice turns into price records.
	 */
	@Autowired
	private PurchaseSupplierEvaluationStanderService purchaseSupplierEvaluationStanderService;

	/**
	 * Remote price master-data service that receives the records built in generatePrice.
	 */
	@Resource
	private InquiryInvokeMainDataRpcService inquiryInvokeMainDataRpcService;

	/**
	 * Runs the head insert and every child insert in one transaction, so a RuntimeException from
	 * any step rolls back the head as well.
	 */
	@Override
	@Transactional(rollbackFor = RuntimeException.class)
	public void saveMain(PurchasePriceEvaluationStandardHead purchasePriceEvaluationStandardHead, List<PurchasePriceEvaluationItem> purchasePriceEvaluationItemList, List<PurchaseProcessingProcedurePriceItem> purchaseProcessingProcedurePriceItemList, List<PurchaseManagementClassifyItem> purchaseManagementClassifyItemList, List<PurchaseAttachmentDTO> purchaseAttachmentList, List<PurchaseSupplierEvaluationStander> purchaseSupplierEvaluationStanderList) {
		// The login user supplies the business account stamped on the head; a missing login user
		// would fail here, before any row is written.
		LoginUserDTO loginUser = SysUtil.getLoginUser();
		BaseRpcService baseRpcService = SrmRpcUtil.getExecuteServiceImpl(BaseRpcService.class);
		// The document number comes from the remote numbering rule keyed by this name, with the
		// head passed in as context for the rule.
		purchasePriceEvaluationStandardHead.setDocumentNumber(baseRpcService.getNextCode("purchasePriceEvaluationStandardHeadNumber", purchasePriceEvaluationStandardHead));
		purchasePriceEvaluationStandardHead.setBusAccount(loginUser.getElsAccount());
		// Only the exact string "1" turns auditing on; null, "0" or any other value marks the head
		// as needing no audit.
		if ("1".equals(purchasePriceEvaluationStandardHead.getIsAudit())){
			purchasePriceEvaluationStandardHead.setAuditStatus(AuditStatusEnum.AUDIT_NEW.getValue());
		}else {
			purchasePriceEvaluationStandardHead.setAuditStatus(AuditStatusEnum.NO_AUDIT_REQUIRED.getValue());
		}
		// The head is inserted before the children so the child rows written by insertData can
		// point at an existing head id.
		baseMapper.insert(purchasePriceEvaluationStandardHead);
		super.setHeadDefaultValue(purchasePriceEvaluationStandardHead);
		// Children go through the same path as in updateMain, so every child row gets a newly
		// generated id regardless of what the caller sent.
		insertData(purchasePriceEvaluationStandardHead,purchasePriceEvaluationItemList,purchaseProcessingProcedurePriceItemList,purchaseManagementClassifyItemList,
				purchaseAttachmentList,purchaseSupplierEvaluationStanderList);
	}

	/**
	 * Replaces the whole document: the head is updated in place and every child table is wiped and
	 * rebuilt from the lists passed in.
	 */
	@Override
	@Transactional(rollbackFor = RuntimeException.class)
	public void updateMain(PurchasePriceEvaluationStandardHead purchasePriceEvaluationStandardHead, List<PurchasePriceEvaluationItem> purchasePriceEvaluationItemList, List<PurchaseProcessingProcedurePriceItem> purchaseProcessingProcedurePriceItemList, List<PurchaseManagementClassifyItem> purchaseManagementClassifyItemList, List<PurchaseAttachmentDTO> purchaseAttachmentList, List<PurchaseSupplierEvaluationStander> purchaseSupplierEvaluationStanderList) {
		// Audit status is recomputed from isAudit on every update, so editing a document resets it
		// to new-for-audit or no-audit-required.
		if ("1".equals(purchasePriceEvaluationStandardHead.getIsAudit())){
			purchasePriceEvaluationStandardHead.setAuditStatus(AuditStatusEnum.AUDIT_NEW.getValue());
		}else {
			purchasePriceEvaluationStandardHead.setAuditStatus(AuditStatusEnum.NO_AUDIT_REQUIRED.getValue());
		}
		// A zero count means no row matched the update; Spring's Assert then throws
		// IllegalArgumentException with the refresh-and-retry message, a RuntimeException, so the
		// transaction rolls back.
		int count = baseMapper.updateById(purchasePriceEvaluationStandardHead);
		Assert.isTrue(count != 0,I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52","当前数据已失效，请重新刷新后提交更改！"));
		// 删除子表数据，再重新插入
		purchasePriceEvaluationItemService.deleteByMainId(purchasePriceEvaluationStandardHead.getId());
		purchaseProcessingProcedurePriceItemService.deleteByMainId(purchasePriceEvaluationStandardHead.getId());
		purchaseManagementClassifyItemService.deleteByMainId(purchasePriceEvaluationStandardHead.getId());
		purchaseSupplierEvaluationStanderService.deleteByMainId(purchasePriceEvaluationStandardHead.getId());
		// Attachments live in another service, so they are removed through its RPC interface
		// rather than a local mapper.
		SrmRpcUtil.getExecuteServiceImpl(PurchaseAttachmentRpcService.class).deleteByMainId(purchasePriceEvaluationStandardHead.getId());
		// An empty or null list for a child type leaves that table empty after the update, since
		// its old rows were already deleted.
		insertData(purchasePriceEvaluationStandardHead,purchasePriceEvaluationItemList,purchaseProcessingProcedurePriceItemList,purchaseManagementClassifyItemList,
				purchaseAttachmentList,purchaseSupplierEvaluationStanderList);
	}

	/**
	 * 保存业务数据
	 */
	private void insertData(PurchasePriceEvaluationStandardHead purchasePriceEvaluationStandardHead,
							List<PurchasePriceEvaluationItem> purchasePriceEvaluationItemList,
							List<PurchaseProcessingProcedurePriceItem> purchaseProcessingProcedurePriceItemList,
							List<PurchaseManagementClassifyItem> purchaseManagementClassifyItemList,
							List<PurchaseAttachmentDTO> purchaseAttachmentList,
							List<PurchaseSupplierEvaluationStander> purchaseSupplierEvaluationStanderList){
		// Each list is handled only when non-empty, so a null or empty list just skips that child
		// type instead of failing.
		if(!CollectionUtils.isEmpty(purchasePriceEvaluationItemList)){
			for(PurchasePriceEvaluationItem entity:purchasePriceEvaluationItemList){
				//外键设置
				entity.setHeadId(purchasePriceEvaluationStandardHead.getId());
				// setSysParam runs before setId, so the generated id is what remains on the row
				// even if the helper writes an id too.
				SysUtil.setSysParam(entity,purchasePriceEvaluationStandardHead);
				entity.setId(IdWorker.getIdStr());
			}
			// Rows are inserted in batches of 2000; a list of 4500 items goes out as batches of
			// 2000, 2000 and 500.
			purchasePriceEvaluationItemService.saveBatch(purchasePriceEvaluationItemList,2000);
		}
		if(!CollectionUtils.isEmpty(purchaseProcessingProcedurePriceItemList)){
			for(PurchaseProcessingProcedurePriceItem entity:purchaseProcessingProcedurePriceItemList){
				//外键设置
				entity.setHeadId(purchasePriceEvaluationStandardHead.getId());
				SysUtil.setSysParam(entity,purchasePriceEvaluationStandardHead);
				entity.setId(IdWorker.getIdStr());
			}
			purchaseProcessingProcedurePriceItemService.saveBatch(purchaseProcessingProcedurePriceItemList,2000);
		}
		if(!CollectionUtils.isEmpty(purchaseManagementClassifyItemList)){
			for(PurchaseManagementClassifyItem entity:purchaseManagementClassifyItemList){
				//外键设置
				entity.setHeadId(purchasePriceEvaluationStandardHead.getId());
				SysUtil.setSysParam(entity,purchasePriceEvaluationStandardHead);
				entity.setId(IdWorker.getIdStr());
			}
			purchaseManagementClassifyItemService.saveBatch(purchaseManagementClassifyItemList,2000);
		}
		// Attachment DTOs are stamped the same way as the local rows, but they are written through
		// the remote attachment service in one call.
		if(!CollectionUtils.isEmpty(purchaseAttachmentList)){
			for(PurchaseAttachmentDTO entity:purchaseAttachmentList){
				//外键设置
				entity.setHeadId(purchasePriceEvaluationStandardHead.getId());
				SysUtil.setSysParam(entity,purchasePriceEvaluationStandardHead);
				entity.setId(IdWorker.getIdStr());
			}
			SrmRpcUtil.getExecuteServiceImpl(PurchaseAttachmentRpcService.class).insertBatchSomeColumn(purchaseAttachmentList);
		}
		// Supplier rows saved here are the ones publish later reads from the database to decide
		// how many sale heads to create.
		if(!CollectionUtils.isEmpty(purchaseSupplierEvaluationStanderList)){
			for(PurchaseSupplierEvaluationStander entity:purchaseSupplierEvaluationStanderList){
				//外键设置
				entity.setHeadId(purchasePriceEvaluationStandardHead.getId());
				SysUtil.setSysParam(entity,purchasePriceEvaluationStandardHead);
				entity.setId(IdWorker.getIdStr());
			}
			purchaseSupplierEvaluationStanderService.saveBatch(purchaseSupplierEvaluationStanderList,2000);
		}
	}

	/**
	 * Children are removed before the head so no child row is left behind pointing at a deleted
	 * head; all steps share one transaction.
	 */
	@Override
	@Transactional(rollbackFor = RuntimeException.class)
	public void deleteMain(String id) {
		purchasePriceEvaluationItemService.deleteByMainId(id);
		purchaseProcessingProcedurePriceItemService.deleteByMainId(id);
		purchaseManagementClassifyItemService.deleteByMainId(id);
		purchaseSupplierEvaluationStanderService.deleteByMainId(id);
		SrmRpcUtil.getExecuteServiceImpl(PurchaseAttachmentRpcService.class).deleteByMainId(id);
		baseMapper.deleteById(id);
	}

	/**
	 * Runs the same child-then-head cleanup for each id in turn inside one transaction; an empty
	 * list deletes nothing.
	 */
	@Override
	@Transactional(rollbackFor = RuntimeException.class)
	public void deleteBatchMain(List<String> idList) {
		// Ids are typed as Serializable in the loop and turned into strings for the child
		// services, while the head delete takes the id as is.
		for(Serializable id:idList){
			purchasePriceEvaluationItemService.deleteByMainId(id.toString());
			purchaseProcessingProcedurePriceItemService.deleteByMainId(id.toString());
			purchaseManagementClassifyItemService.deleteByMainId(id.toString());
			purchaseSupplierEvaluationStanderService.deleteByMainId(id.toString());
			SrmRpcUtil.getExecuteServiceImpl(PurchaseAttachmentRpcService.class).deleteByMainId(id.toString());
			baseMapper.deleteById(id);
		}
	}

	/**
	 * Writes only id, dataVersion and the new status from a fresh entity, so the update touches
	 * status alone and leaves the other head columns as they are.
	 */
	@Override
	public void submit(PurchasePriceEvaluationStandardHead purchasePriceEvaluationStandardHead) {
		PurchasePriceEvaluationStandardHead priceEvaluationStandardHead = new PurchasePriceEvaluationStandardHead();
		priceEvaluationStandardHead.setDocumentStatus(PurchasePriceEvaluationStandardStatusEnum.START.getValue());
		priceEvaluationStandardHead.setId(purchasePriceEvaluationStandardHead.getId());
		// The caller's dataVersion travels with the id so the update is checked against the state
		// the caller last loaded; a zero count means it did not match.
		priceEvaluationStandardHead.setDataVersion(purchasePriceEvaluationStandardHead.getDataVersion());
		int count = baseMapper.updateById(priceEvaluationStandardHead);
		Assert.isTrue(count != 0, I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52","当前数据已失效，请重新刷新后提交更改！"));
	}

	/**
	 * Toggles the document between started and not started based on the stored status rather than
	 * the one the caller sends.
	 */
	@Override
	public void start(PurchasePriceEvaluationStandardHead purchasePriceEvaluationStandardHead) {
		// The stored row is read first because the toggle direction depends on its current status;
		// a missing row stops here with a not-found error.
		PurchasePriceEvaluationStandardHead dbPriceEvaluationStandardHead = baseMapper.selectById(purchasePriceEvaluationStandardHead.getId());
		if(dbPriceEvaluationStandardHead==null){
			throw new ELSBootException("系统查询不到该单据,请刷新后重试");
		}
		// Example: a stored status equal to START becomes NOT; any other stored status, including
		// NEW or null, becomes START.
		String documentStatus = PurchasePriceEvaluationStandardStatusEnum.START.getValue().equals(dbPriceEvaluationStandardHead.getDocumentStatus())?
				PurchasePriceEvaluationStandardStatusEnum.NOT.getValue():PurchasePriceEvaluationStandardStatusEnum.START.getValue();
		PurchasePriceEvaluationStandardHead priceEvaluationStandardHead = new PurchasePriceEvaluationStandardHead();
		priceEvaluationStandardHead.setDocumentStatus(documentStatus);
		priceEvaluationStandardHead.setId(purchasePriceEvaluationStandardHead.getId());
		priceEvaluationStandardHead.setDataVersion(purchasePriceEvaluationStandardHead.getDataVersion());
		// As in submit, only status is written, with the caller's dataVersion, and a zero count
		// raises the refresh message.
		int count = baseMapper.updateById(priceEvaluationStandardHead);
		Assert.isTrue(count != 0, I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52","当前数据已失效，请重新刷新后提交更改！"));
	}

	/**
	 * Mirrors the standard to every supplier row: each gets its own sale head with copies of the
	 * attachments and of the three item lists, and each purchase item is updated with a relation
	 * id pointing at a sale copy.
	 */
	@Override
	@SrmTransaction(rollbackFor = Exception.class)
	public void publish(PurchasePriceEvaluationStandardHeadVO purchasePriceEvaluationStandardHeadPage) {
		// The purchaser's enterprise record supplies the purchase name shown on each sale head;
		// when it is null that name is left as copied from the page.
		ElsEnterpriseInfoDTO elsEnterpriseInfoDTO = SrmRpcUtil.getExecuteServiceImpl(ElsEnterpriseInfoRpcService.class).getByElsAccount(purchasePriceEvaluationStandardHeadPage.getElsAccount());
		// Supplier rows are read from the database by head id rather than from the page, so only
		// suppliers already saved are published to.
		List<PurchaseSupplierEvaluationStander> purchaseSupplierEvaluationStanderList = purchaseSupplierEvaluationStanderService.selectByMainId(purchasePriceEvaluationStandardHeadPage.getId());
		if(CollectionUtils.isEmpty(purchaseSupplierEvaluationStanderList)){
			throw new ELSBootException("请至少添加一行供应商信息");
		}
		// Item lists come from the page object while attachments are read remotely by head id, so
		// items reflect what the caller sent and attachments reflect what is stored.
		List<PurchasePriceEvaluationItem> purchasePriceEvaluationItemList = purchasePriceEvaluationStandardHeadPage.getPurchasePriceEvaluationItemList();
		List<PurchaseProcessingProcedurePriceItem> purchaseProcessingProcedurePriceItemList = purchasePriceEvaluationStandardHeadPage.getPurchaseProcessingProcedurePriceItemList();
		List<PurchaseManagementClassifyItem> purchaseManagementClassifyItemList = purchasePriceEvaluationStandardHeadPage.getPurchaseManagementClassifyItemList();
		List<PurchaseAttachmentDTO> purchaseAttachmentDTOList = SrmRpcUtil.getExecuteServiceImpl(PurchaseAttachmentRpcService.class).selectByMainId(purchasePriceEvaluationStandardHeadPage.getId());
		// Results are gathered in these lists across all suppliers and written only after the
		// loop, one batch per table.
		List<PurchasePriceEvaluationItem> paramsPurchasePriceEvaluationItemList = new ArrayList<>();
		List<PurchaseProcessingProcedurePriceItem> paramsPurchaseProcessingProcedurePriceItemList = new ArrayList<>();
		List<PurchaseManagementClassifyItem> paramsPurchaseManagementClassifyItemList = new ArrayList<>();
		List<SalePriceEvaluationItem> paramsSalePriceEvaluationItemList = new ArrayList<>();
		List<SaleProcessingProcedurePriceItem> paramsSaleProcessingProcedurePriceItemList = new ArrayList<>();
		List<SaleManagementClassifyItem> paramsSaleManagementClassifyItemList = new ArrayList<>();
		List<SalePriceEvaluationStandardHead> paramsSalePriceEvaluationStandardHeadList = new ArrayList<>();
		List<SaleAttachmentDTO> paramsSaleAttachmentList = new ArrayList<>();
		// Example: two supplier rows, three items, one processing fee and two attachments yield
		// two sale heads, six sale items, two sale fee rows and four sale attachments.
		for (PurchaseSupplierEvaluationStander purchaseSupplierEvaluationStander : purchaseSupplierEvaluationStanderList) {
			SalePriceEvaluationStandardHead salePriceEvaluationStandardHead = new SalePriceEvaluationStandardHead();
			// Copying every matching property from the page gives the sale head the purchase
			// head's fields, including document number and deadline used later for the end job.
			BeanUtils.copyProperties(purchasePriceEvaluationStandardHeadPage,salePriceEvaluationStandardHead);
			// The id is generated here, before any save, so the attachments and item copies made
			// in this iteration can take it as their head id.
			salePriceEvaluationStandardHead.setId(IdWorker.getIdStr());
			salePriceEvaluationStandardHead.setRelationId(purchasePriceEvaluationStandardHeadPage.getId());
			// Accounts are swapped for the sale side: the supplier's account becomes the owner and
			// the purchaser's account becomes the counterparty.
			salePriceEvaluationStandardHead.setElsAccount(purchaseSupplierEvaluationStander.getToElsAccount());
			salePriceEvaluationStandardHead.setToElsAccount(purchasePriceEvaluationStandardHeadPage.getElsAccount());
			salePriceEvaluationStandardHead.setSupplierCode(purchaseSupplierEvaluationStander.getSupplierCode());
			salePriceEvaluationStandardHead.setSupplierName(purchaseSupplierEvaluationStander.getSupplierName());
			// The supplier row's id is kept on the sale head, tying each sale head to the supplier
			// line it was made for.
			salePriceEvaluationStandardHead.setEvaluationSupplierId(purchaseSupplierEvaluationStander.getId());
			// Every new sale head starts as waiting for the supplier's confirmation.
			salePriceEvaluationStandardHead.setSaleDocumentStatus(PurchasePriceEvaluationStandardSupplierStatusEnum.WAIT_CONFIRM.getValue());
			if(elsEnterpriseInfoDTO!=null){
				salePriceEvaluationStandardHead.setPurchaseName(elsEnterpriseInfoDTO.getName());
			}
			salePriceEvaluationStandardHead.setAuditStatus(purchasePriceEvaluationStandardHeadPage.getAuditStatus());
			paramsSalePriceEvaluationStandardHeadList.add(salePriceEvaluationStandardHead);
			//操作附件
			if(!CollectionUtils.isEmpty(purchaseAttachmentDTOList)){
				for (PurchaseAttachmentDTO purchaseAttachmentDTO : purchaseAttachmentDTOList) {
					// Each attachment is cloned once per supplier with a new id, re-owned by that
					// supplier's account and attached to that supplier's sale head.
					SaleAttachmentDTO saleAttachmentDTO = new SaleAttachmentDTO();
					BeanUtils.copyProperties(purchaseAttachmentDTO,saleAttachmentDTO);
					saleAttachmentDTO.setId(IdWorker.getIdStr());
					saleAttachmentDTO.setElsAccount(salePriceEvaluationStandardHead.getElsAccount());
					saleAttachmentDTO.setHeadId(salePriceEvaluationStandardHead.getId());
					paramsSaleAttachmentList.add(saleAttachmentDTO);
				}
			}
			// 操作配件
			if(!CollectionUtils.isEmpty(purchasePriceEvaluationItemList)){
				for (PurchasePriceEvaluationItem purchasePriceEvaluationItem : purchasePriceEvaluationItemList) {
					// Two objects per item: a full sale copy to insert, and a bare purchase object
					// holding only id and relationId so the later updateBatchById changes just the
					// relation on the original row.
					PurchasePriceEvaluationItem paramsPurchasePriceEvaluationItem = new PurchasePriceEvaluationItem();
					SalePriceEvaluationItem paramsSalePriceEvaluationItem = new SalePriceEvaluationItem();
					BeanUtils.copyProperties(purchasePriceEvaluationItem,paramsSalePriceEvaluationItem);
					paramsSalePriceEvaluationItem.setId(IdWorker.getIdStr());
					// Links run both ways: the sale item records the purchase item's id, and the
					// purchase item records the new sale item's id.
					paramsSalePriceEvaluationItem.setRelationId(purchasePriceEvaluationItem.getId());
					paramsSalePriceEvaluationItem.setHeadId(salePriceEvaluationStandardHead.getId());

					paramsPurchasePriceEvaluationItem.setId(purchasePriceEvaluationItem.getId());
					paramsPurchasePriceEvaluationItem.setRelationId(paramsSalePriceEvaluationItem.getId());

					paramsPurchasePriceEvaluationItemList.add(paramsPurchasePriceEvaluationItem);
					paramsSalePriceEvaluationItemList.add(paramsSalePriceEvaluationItem);
				}
			}
			// 操作加工费
			if(!CollectionUtils.isEmpty(purchaseProcessingProcedurePriceItemList)){
				// Processing-fee rows follow the same pattern as the part items: a full sale copy
				// plus a bare purchase update carrying only the relation id.
				for (PurchaseProcessingProcedurePriceItem purchaseProcessingProcedurePriceItem : purchaseProcessingProcedurePriceItemList) {
					PurchaseProcessingProcedurePriceItem paramsPurchaseProcessingProcedurePriceItem = new PurchaseProcessingProcedurePriceItem();
					SaleProcessingProcedurePriceItem paramsSaleProcessingProcedurePriceItem = new SaleProcessingProcedurePriceItem();
					BeanUtils.copyProperties(purchaseProcessingProcedurePriceItem,paramsSaleProcessingProcedurePriceItem);
					paramsSaleProcessingProcedurePriceItem.setId(IdWorker.getIdStr());
					paramsSaleProcessingProcedurePriceItem.setRelationId(purchaseProcessingProcedurePriceItem.getId());
					paramsSaleProcessingProcedurePriceItem.setHeadId(salePriceEvaluationStandardHead.getId());

					paramsPurchaseProcessingProcedurePriceItem.setId(purchaseProcessingProcedurePriceItem.getId());
					paramsPurchaseProcessingProcedurePriceItem.setRelationId(paramsSaleProcessingProcedurePriceItem.getId());

					paramsPurchaseProcessingProcedurePriceItemList.add(paramsPurchaseProcessingProcedurePriceItem);
					paramsSaleProcessingProcedurePriceItemList.add(paramsSaleProcessingProcedurePriceItem);
				}
			}
			// 操作管理费用类型
			if(!CollectionUtils.isEmpty(purchaseManagementClassifyItemList)){
				// Management-fee class rows use the same copy-and-link pattern as the two item
				// types above.
				for (PurchaseManagementClassifyItem purchaseManagementClassifyItem : purchaseManagementClassifyItemList) {
					PurchaseManagementClassifyItem paramsPurchaseManagementClassifyItem = new PurchaseManagementClassifyItem();
					SaleManagementClassifyItem paramsSaleManagementClassifyItem = new SaleManagementClassifyItem();
					BeanUtils.copyProperties(purchaseManagementClassifyItem,paramsSaleManagementClassifyItem);
					paramsSaleManagementClassifyItem.setId(IdWorker.getIdStr());
					paramsSaleManagementClassifyItem.setRelationId(purchaseManagementClassifyItem.getId());
					paramsSaleManagementClassifyItem.setHeadId(salePriceEvaluationStandardHead.getId());

					paramsPurchaseManagementClassifyItem.setId(purchaseManagementClassifyItem.getId());
					paramsPurchaseManagementClassifyItem.setRelationId(paramsSaleManagementClassifyItem.getId());

					paramsPurchaseManagementClassifyItemList.add(paramsPurchaseManagementClassifyItem);
					paramsSaleManagementClassifyItemList.add(paramsSaleManagementClassifyItem);
				}
			}
		}
		// Sale heads are saved before their children so every sale row written below refers to a
		// head that already exists.
		if(CollUtil.isNotEmpty(paramsSalePriceEvaluationStandardHeadList)){
			salePriceEvaluationStandardHeadService.saveBatch(paramsSalePriceEvaluationStandardHeadList);
		}
		// Purchase items are updated by id with only relationId set, so their other columns stay
		// as stored.
		if(CollUtil.isNotEmpty(paramsPurchasePriceEvaluationItemList)){
			// 核价配件
			purchasePriceEvaluationItemService.updateBatchById(paramsPurchasePriceEvaluationItemList);
		}
		if(CollUtil.isNotEmpty(paramsSalePriceEvaluationItemList)){
			salePriceEvaluationItemService.saveBatch(paramsSalePriceEvaluationItemList);
		}
		if(CollUtil.isNotEmpty(paramsPurchaseProcessingProcedurePriceItemList)){
			// 核价加工费
			purchaseProcessingProcedurePriceItemService.updateBatchById(paramsPurchaseProcessingProcedurePriceItemList);
		}
		if(CollUtil.isNotEmpty(paramsSaleProcessingProcedurePriceItemList)){
			saleProcessingProcedurePriceItemService.saveBatch(paramsSaleProcessingProcedurePriceItemList);
		}
		if(CollUtil.isNotEmpty(paramsPurchaseManagementClassifyItemList)){
			// 核价管理费
			purchaseManagementClassifyItemService.updateBatchById(paramsPurchaseManagementClassifyItemList);
		}
		if(CollUtil.isNotEmpty(paramsSaleManagementClassifyItemList)){
			saleManagementClassifyItemService.saveBatch(paramsSaleManagementClassifyItemList);
		}
		// Sale attachments go through the remote sale attachment service in one batch insert.
		if(CollUtil.isNotEmpty(paramsSaleAttachmentList)){
			// 附件操作
			SrmRpcUtil.getExecuteServiceImpl(SaleAttachmentRpcService.class).insertBatchSomeColumn(paramsSaleAttachmentList);
		}
		// End jobs are created only after all rows are written, one per sale head, using its owner
		// account, id, document number and deadline copied from the purchase head.
		for (SalePriceEvaluationStandardHead salePriceEvaluationStandardHead : paramsSalePriceEvaluationStandardHeadList) {
			// 创建截止任务
			PriceEvaluationJobUtil.createEndJob(salePriceEvaluationStandardHead.getElsAccount(),salePriceEvaluationStandardHead.getId(),salePriceEvaluationStandardHead.getDocumentNumber(),salePriceEvaluationStandardHead.getDeadline());
		}
		log.info("核价标准发布完毕");
	}

	/**
	 * Builds one price record per accepted supplier row from the page object and hands the list to
	 * the remote price service.
	 */
	@Override
	public void generatePrice(PurchasePriceEvaluationStandardHeadVO purchasePriceEvaluationStandardHeadPage) {
		List<PurchaseSupplierEvaluationStander> purchaseSupplierEvaluationStanderList = purchasePriceEvaluationStandardHeadPage.getPurchaseSupplierEvaluationStanderList();
		// An empty or null supplier list is rejected outright; rows that are present but not
		// accepted are filtered out in the loop.
		if(CollectionUtils.isEmpty(purchaseSupplierEvaluationStanderList)){
			throw new ELSBootException("请至少选择一个已确认的供应商生成价格主数据");
		}
		List<PurchaseInformationRecordsDTO> recordsList = new ArrayList<>();
		for (PurchaseSupplierEvaluationStander purchaseSupplierEvaluationStander : purchaseSupplierEvaluationStanderList) {
			// Only supplier rows whose item status equals ACCEPT produce a record; example: three
			// rows with one accepted give a single record.
			if(!PurchasePriceEvaluationStandardSupplierStatusEnum.ACCEPT.getValue().equals(purchaseSupplierEvaluationStander.getItemStatus())){
				continue;
			}
			PurchaseInformationRecordsDTO records = new PurchaseInformationRecordsDTO();
			// Material, tax, price, organisation, unit and currency all come from the head, so
			// every accepted supplier receives the same price data.
			records.setMaterialId(purchasePriceEvaluationStandardHeadPage.getMaterialId());
			records.setMaterialGroup(purchasePriceEvaluationStandardHeadPage.getMaterialGroup());
			records.setMaterialName(purchasePriceEvaluationStandardHeadPage.getMaterialName());
			records.setMaterialNumber(purchasePriceEvaluationStandardHeadPage.getMaterialNumber());
			records.setMaterialDesc(purchasePriceEvaluationStandardHeadPage.getMaterialDesc());
			records.setToElsAccount(purchaseSupplierEvaluationStander.getToElsAccount());
			records.setSupplierName(purchaseSupplierEvaluationStander.getSupplierName());
			records.setSupplierCode(purchaseSupplierEvaluationStander.getSupplierCode());
			records.setTaxCode(purchasePriceEvaluationStandardHeadPage.getTaxCode());
			records.setTaxRate(purchasePriceEvaluationStandardHeadPage.getTaxRate());
			records.setPrice(purchasePriceEvaluationStandardHeadPage.getPrice());
			records.setNetPrice(purchasePriceEvaluationStandardHeadPage.getNetPrice());
			records.setPurchaseGroup(purchasePriceEvaluationStandardHeadPage.getPurchaseGroup());
			records.setPurchaseOrg(purchasePriceEvaluationStandardHeadPage.getPurchaseOrg());
			records.setCompany(purchasePriceEvaluationStandardHeadPage.getCompany());
			records.setPurchaseUnit(purchasePriceEvaluationStandardHeadPage.getPurchaseUnit());
			// The source fields point back to this head, its supplier row and its document number,
			// marking the record as coming from an evaluation standard.
			records.setSourceId(purchasePriceEvaluationStandardHeadPage.getId());
			records.setSourceItemId(purchaseSupplierEvaluationStander.getId());
			records.setSourceType(PriceSourceTypeEnum.EVALUATION_STANDARD.getValue());
			records.setSourceNumber(purchasePriceEvaluationStandardHeadPage.getDocumentNumber());
			records.setRecordType(PriceRecordTypeEnum.STANDARD.getValue());
			records.setCurrencyCode(purchasePriceEvaluationStandardHeadPage.getCurrency());
			// Records are sent as audit finished and typed as material standard prices.
			records.setAuditStatus(AuditStatusEnum.AUDIT_FINISH.getValue());
			records.setPriceType(PurchaseInformationPriceTypeEnum.MATERIAL.getValue());
			records.setEffectiveDate(purchasePriceEvaluationStandardHeadPage.getEffectiveDate());
			records.setExpiryDate(purchasePriceEvaluationStandardHeadPage.getExpiryDate());
			recordsList.add(records);
		}
		// Existing price validity is cut off before the new records are added, so this call order
		// matters; if every row was skipped, both calls receive an empty list.
		inquiryInvokeMainDataRpcService.cutOffPriceDates(recordsList);
		inquiryInvokeMainDataRpcService.addBatch(recordsList);
	}

	/**
	 * Clones the head and its three item tables under a new id and document number; supplier rows
	 * and attachments are not read here. Returns null when no head has the given id.
	 */
	@Override
	public String copyPriceEvaluationStandard(String id) {
		PurchasePriceEvaluationStandardHead purchasePriceEvaluationStandardHead = this.getById(id);
		if(purchasePriceEvaluationStandardHead !=null){
			LoginUserDTO loginUser = SysUtil.getLoginUser();
			PurchasePriceEvaluationStandardHead paramsEvaluationHead = new PurchasePriceEvaluationStandardHead();
			// All properties are copied first, then id, relation, statuses, document number and
			// audit fields are overwritten for the new document.
			BeanUtils.copyProperties(purchasePriceEvaluationStandardHead,paramsEvaluationHead);
			paramsEvaluationHead.setId(IdWorker.getIdStr());
			//清空一下关联方的主键id
			paramsEvaluationHead.setRelationId(null);
			paramsEvaluationHead.setAuditStatus(AuditStatusEnum.AUDIT_NEW.getValue());
			paramsEvaluationHead.setDocumentStatus(PurchasePriceEvaluationStandardStatusEnum.NEW.getValue());
			BaseRpcService baseRpcService = SrmRpcUtil.getExecuteServiceImpl(BaseRpcService.class);
			// The numbering rule is called with the source head as context, giving the copy its
			// own document number.
			paramsEvaluationHead.setDocumentNumber(baseRpcService.getNextCode("purchasePriceEvaluationStandardHeadNumber",purchasePriceEvaluationStandardHead));
			paramsEvaluationHead.setCreateTime(new Date());
			paramsEvaluationHead.setCreateBy(loginUser.getSubAccount());
			paramsEvaluationHead.setUpdateBy(loginUser.getSubAccount());
			paramsEvaluationHead.setUpdateTime(new Date());
			paramsEvaluationHead.setCreateById(loginUser.getId());
			paramsEvaluationHead.setUpdateById(loginUser.getId());
			// The new head is saved before its items so their head id refers to an existing row.
			save(paramsEvaluationHead);
			// Items are loaded by the source id and re-parented to the copy's id, each with a
			// fresh id and the copy's system fields.
			List<PurchasePriceEvaluationItem> purchasePriceEvaluationItems = purchasePriceEvaluationItemService.selectByMainId(id);
			List<PurchaseProcessingProcedurePriceItem> purchaseProcessingProcedurePriceItems = purchaseProcessingProcedurePriceItemService.selectByMainId(id);
			List<PurchaseManagementClassifyItem> purchaseManagementClassifyItems = purchaseManagementClassifyItemService.selectByMainId(id);
			if(!CollectionUtils.isEmpty(purchasePriceEvaluationItems)){
				List<PurchasePriceEvaluationItem> paramsPurchasePriceEvaluationItems = new ArrayList<>();
				for (PurchasePriceEvaluationItem purchasePriceEvaluationItem : purchasePriceEvaluationItems) {
					PurchasePriceEvaluationItem paramsPurchasePriceEvaluationItem = new PurchasePriceEvaluationItem();
					BeanUtils.copyProperties(purchasePriceEvaluationItem, paramsPurchasePriceEvaluationItem);
					paramsPurchasePriceEvaluationItem.setHeadId(paramsEvaluationHead.getId());
					paramsPurchasePriceEvaluationItem.setId(IdWorker.getIdStr());
					SysUtil.setSysParam(paramsPurchasePriceEvaluationItem,paramsEvaluationHead);
					paramsPurchasePriceEvaluationItems.add(paramsPurchasePriceEvaluationItem);
				}
				purchasePriceEvaluationItemService.saveBatch(paramsPurchasePriceEvaluationItems);
			}
			if(!CollectionUtils.isEmpty(purchaseProcessingProcedurePriceItems)){
				List<PurchaseProcessingProcedurePriceItem> paramsPurchaseProcessingProcedurePriceItems = new ArrayList<>();
				for (PurchaseProcessingProcedurePriceItem purchaseProcessingProcedurePriceItem : purchaseProcessingProcedurePriceItems) {
					PurchaseProcessingProcedurePriceItem paramsPurchaseProcessingProcedurePriceItem = new PurchaseProcessingProcedurePriceItem();
					BeanUtils.copyProperties(purchaseProcessingProcedurePriceItem, paramsPurchaseProcessingProcedurePriceItem);
					paramsPurchaseProcessingProcedurePriceItem.setHeadId(paramsEvaluationHead.getId());
					SysUtil.setSysParam(paramsPurchaseProcessingProcedurePriceItem,paramsEvaluationHead);
					paramsPurchaseProcessingProcedurePriceItem.setId(IdWorker.getIdStr());
					paramsPurchaseProcessingProcedurePriceItems.add(paramsPurchaseProcessingProcedurePriceItem);
				}
				purchaseProcessingProcedurePriceItemService.saveBatch(paramsPurchaseProcessingProcedurePriceItems);
			}
			if(!CollectionUtils.isEmpty(purchaseManagementClassifyItems)){
				List<PurchaseManagementClassifyItem> paramsPurchaseManagementClassifyItems = new ArrayList<>();
				for (PurchaseManagementClassifyItem purchaseManagementClassifyItem : purchaseManagementClassifyItems) {
					PurchaseManagementClassifyItem paramsPurchaseManagementClassifyItem = new PurchaseManagementClassifyItem();
					BeanUtils.copyProperties(purchaseManagementClassifyItem, paramsPurchaseManagementClassifyItem);
					paramsPurchaseManagementClassifyItem.setHeadId(paramsEvaluationHead.getId());
					SysUtil.setSysParam(paramsPurchaseManagementClassifyItem,paramsEvaluationHead);
					paramsPurchaseManagementClassifyItem.setId(IdWorker.getIdStr());
					paramsPurchaseManagementClassifyItems.add(paramsPurchaseManagementClassifyItem);
				}
				purchaseManagementClassifyItemService.saveBatch(paramsPurchaseManagementClassifyItems);
			}
			// The success message carries the new document number so the caller can locate the
			// copy.
			return "复制成功，单据号:"+paramsEvaluationHead.getDocumentNumber();
		}
		return null;
	}

	/**
	 * Creates the next version of a document as a new head with copied item tables, then marks the
	 * source as not started; returns null for an unknown id.
	 */
	@Override
	public String upVersion(String id) {
		PurchasePriceEvaluationStandardHead purchasePriceEvaluationStandardHead = this.getById(id);
		if(purchasePriceEvaluationStandardHead !=null){
			LoginUserDTO loginUser = SysUtil.getLoginUser();
			PurchasePriceEvaluationStandardHead paramsEvaluationHead = new PurchasePriceEvaluationStandardHead();
			BeanUtils.copyProperties(purchasePriceEvaluationStandardHead, paramsEvaluationHead);
			paramsEvaluationHead.setId(IdWorker.getIdStr());
			// Like a copy, the new version drops the relation id and starts again as new and
			// awaiting audit.
			paramsEvaluationHead.setRelationId(null);
			paramsEvaluationHead.setAuditStatus(AuditStatusEnum.AUDIT_NEW.getValue());
			paramsEvaluationHead.setDocumentStatus(PurchasePriceEvaluationStandardStatusEnum.NEW.getValue());
			BaseRpcService baseRpcService = SrmRpcUtil.getExecuteServiceImpl(BaseRpcService.class);
			paramsEvaluationHead.setDocumentNumber(baseRpcService.getNextCode("purchasePriceEvaluationStandardHeadNumber",purchasePriceEvaluationStandardHead));
			paramsEvaluationHead.setCreateTime(new Date());
			paramsEvaluationHead.setCreateBy(loginUser.getSubAccount());
			paramsEvaluationHead.setUpdateBy(loginUser.getSubAccount());
			paramsEvaluationHead.setUpdateTime(new Date());
			// Version arithmetic: a blank version counts as "1" and a stored "3" becomes "4"; a
			// non-numeric value makes Integer.parseInt throw NumberFormatException before the new
			// head is saved.
			String documentVersion = purchasePriceEvaluationStandardHead.getDocumentVersion();
			if(StrUtil.isBlank(documentVersion)){
				documentVersion = "1";
			}
			Integer documentVersionInt = Integer.parseInt(documentVersion);
			// The pre-increment stores the raised number as text, so a blank source version gives
			// the new head "2".
			paramsEvaluationHead.setDocumentVersion(""+(++documentVersionInt));
			// The new head is saved before its items, which are then re-parented to its id exactly
			// as in copyPriceEvaluationStandard.
			save(paramsEvaluationHead);
			List<PurchasePriceEvaluationItem> purchasePriceEvaluationItems = purchasePriceEvaluationItemService.selectByMainId(id);
			List<PurchaseProcessingProcedurePriceItem> purchaseProcessingProcedurePriceItems = purchaseProcessingProcedurePriceItemService.selectByMainId(id);
			List<PurchaseManagementClassifyItem> purchaseManagementClassifyItems = purchaseManagementClassifyItemService.selectByMainId(id);
			if(!CollectionUtils.isEmpty(purchasePriceEvaluationItems)){
				List<PurchasePriceEvaluationItem> paramsPurchasePriceEvaluationItems = new ArrayList<>();
				for (PurchasePriceEvaluationItem purchasePriceEvaluationItem : purchasePriceEvaluationItems) {
					PurchasePriceEvaluationItem paramsPurchasePriceEvaluationItem = new PurchasePriceEvaluationItem();
					BeanUtils.copyProperties(purchasePriceEvaluationItem, paramsPurchasePriceEvaluationItem);
					paramsPurchasePriceEvaluationItem.setHeadId(paramsEvaluationHead.getId());
					paramsPurchasePriceEvaluationItem.setId(IdWorker.getIdStr());
					SysUtil.setSysParam(paramsPurchasePriceEvaluationItem,paramsEvaluationHead);
					paramsPurchasePriceEvaluationItems.add(paramsPurchasePriceEvaluationItem);
				}
				purchasePriceEvaluationItemService.saveBatch(paramsPurchasePriceEvaluationItems);
			}
			if(!CollectionUtils.isEmpty(purchaseProcessingProcedurePriceItems)){
				List<PurchaseProcessingProcedurePriceItem> paramsPurchaseProcessingProcedurePriceItems = new ArrayList<>();
				for (PurchaseProcessingProcedurePriceItem purchaseProcessingProcedurePriceItem : purchaseProcessingProcedurePriceItems) {
					PurchaseProcessingProcedurePriceItem paramsPurchaseProcessingProcedurePriceItem = new PurchaseProcessingProcedurePriceItem();
					BeanUtils.copyProperties(purchaseProcessingProcedurePriceItem, paramsPurchaseProcessingProcedurePriceItem);
					paramsPurchaseProcessingProcedurePriceItem.setHeadId(paramsEvaluationHead.getId());
					SysUtil.setSysParam(paramsPurchaseProcessingProcedurePriceItem,paramsEvaluationHead);
					paramsPurchaseProcessingProcedurePriceItem.setId(IdWorker.getIdStr());
					paramsPurchaseProcessingProcedurePriceItems.add(paramsPurchaseProcessingProcedurePriceItem);
				}
				purchaseProcessingProcedurePriceItemService.saveBatch(paramsPurchaseProcessingProcedurePriceItems);
			}
			if(!CollectionUtils.isEmpty(purchaseManagementClassifyItems)){
				List<PurchaseManagementClassifyItem> paramsPurchaseManagementClassifyItems = new ArrayList<>();
				for (PurchaseManagementClassifyItem purchaseManagementClassifyItem : purchaseManagementClassifyItems) {
					PurchaseManagementClassifyItem paramsPurchaseManagementClassifyItem = new PurchaseManagementClassifyItem();
					BeanUtils.copyProperties(purchaseManagementClassifyItem, paramsPurchaseManagementClassifyItem);
					paramsPurchaseManagementClassifyItem.setHeadId(paramsEvaluationHead.getId());
					SysUtil.setSysParam(paramsPurchaseManagementClassifyItem,paramsEvaluationHead);
					paramsPurchaseManagementClassifyItem.setId(IdWorker.getIdStr());
					paramsPurchaseManagementClassifyItems.add(paramsPurchaseManagementClassifyItem);
				}
				purchaseManagementClassifyItemService.saveBatch(paramsPurchaseManagementClassifyItems);
			}
			//改变原单据的状态为无效
			PurchasePriceEvaluationStandardHead sourcePurchasePriceEvaluationStandardHead = new PurchasePriceEvaluationStandardHead();
			sourcePurchasePriceEvaluationStandardHead.setId(purchasePriceEvaluationStandardHead.getId());
			sourcePurchasePriceEvaluationStandardHead.setDocumentStatus(PurchasePriceEvaluationStandardStatusEnum.NOT.getValue());
			this.updateById(sourcePurchasePriceEvaluationStandardHead);
			// Returns the new version's document number; the source keeps its own number and stays
			// in the table.
			return "升级成功，单据号:"+paramsEvaluationHead.getDocumentNumber();
		}
		return null;
	}
}
