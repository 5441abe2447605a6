/*
 * Manages price-evaluation documents and moves enquiry items through evaluation. Each document is
 * a head row with four child tables (quoted prices, material costs, processing costs, other fees),
 * plus attachments held by a remote base service. saveMain, updateMain and the delete methods keep
 * head and children together; updateMain deletes every child set and reinserts it through
 * insertData. generateEvaluationPriceDocument compares each quoted price with the newest enabled
 * standard for the same material and marks in-range items as evaluated. For each item outside the
 * range it builds one new document copied from that standard. cancel, acceptItem, refuseItem,
 * refund and accept then change row and head statuses, and refund and accept push row results back
 * to the source enquiry items through updataEnquiryItem.
 */
package com.selbelor.modules.priceEvaluationManagement.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.baomidou.mybatisplus.core.toolkit.support.SFunction;
import com.selbelor.common.enumerate.AuditStatusEnum;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.system.vo.LoginUser;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.demand.rpc.PurchaseInformationRecordsLocalRpcService;
import com.selbelor.modules.enquiry.entity.PurchaseEnquiryHead;
import com.selbelor.modules.enquiry.entity.PurchaseEnquiryItem;
import com.selbelor.modules.enquiry.service.PurchaseEnquiryItemService;
import com.selbelor.modules.inquiry.enumerate.EnquiryItemEvaluationStatusEnum;
import com.selbelor.modules.price.api.dto.PurchaseInformationRecordsDTO;
import com.selbelor.modules.price.enumerate.PriceStatusEnum;
import com.selbelor.modules.priceEvaluationManagement.entity.PurchaseManagementClassifyItem;
import com.selbelor.modules.priceEvaluationManagement.entity.PurchasePriceEvaluationItem;
import com.selbelor.modules.priceEvaluationManagement.entity.PurchasePriceEvaluationManageBaseMaterialItem;
import com.selbelor.modules.priceEvaluationManagement.entity.PurchasePriceEvaluationManageClassifyItem;
import com.selbelor.modules.priceEvaluationManagement.entity.PurchasePriceEvaluationManageHead;
import com.selbelor.modules.priceEvaluationManagement.entity.PurchasePriceEvaluationManagePriceItem;
import com.selbelor.modules.priceEvaluationManagement.entity.PurchasePriceEvaluationManageProcedurePriceItem;
import com.selbelor.modules.priceEvaluationManagement.entity.PurchasePriceEvaluationStandardHead;
import com.selbelor.modules.priceEvaluationManagement.entity.PurchaseProcessingProcedurePriceItem;
import com.selbelor.modules.priceEvaluationManagement.enumerate.PurchasePriceEvaluationManagementStatusEnum;
import com.selbelor.modules.priceEvaluationManagement.enumerate.PurchasePriceEvaluationStandardStatusEnum;
import com.selbelor.modules.priceEvaluationManagement.enumerate.PurchasePriceItemStatusEnum;
import com.selbelor.modules.priceEvaluationManagement.mapper.PurchasePriceEvaluationManageHeadMapper;
import com.selbelor.modules.priceEvaluationManagement.service.PurchaseManagementClassifyItemService;
import com.selbelor.modules.priceEvaluationManagement.service.PurchasePriceEvaluationItemService;
import com.selbelor.modules.priceEvaluationManagement.service.PurchasePriceEvaluationManageBaseMaterialItemService;
import com.selbelor.modules.priceEvaluationManagement.service.PurchasePriceEvaluationManageClassifyItemService;
import com.selbelor.modules.priceEvaluationManagement.service.PurchasePriceEvaluationManageHeadService;
import com.selbelor.modules.priceEvaluationManagement.service.PurchasePriceEvaluationManagePriceItemService;
import com.selbelor.modules.priceEvaluationManagement.service.PurchasePriceEvaluationManageProcedurePriceItemService;
import com.selbelor.modules.priceEvaluationManagement.service.PurchasePriceEvaluationStandardHeadService;
import com.selbelor.modules.priceEvaluationManagement.service.PurchaseProcessingProcedurePriceItemService;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.Assert;
import org.springframework.util.CollectionUtils;

/**
 * @Description: 核价管理
 */
@Service
public class PurchasePriceEvaluationManageHeadServiceImpl extends BaseServiceImpl<PurchasePriceEvaluationManageHeadMapper, PurchasePriceEvaluationManageHead> implements PurchasePriceEvaluationManageHeadService {

	/**
	 * Services for the four child tables stored under a management head; insertData, updateMain
	 * and the delete methods call them in the same order: prices, material costs, processing
	 * costs, other fees.
	 */
	@Autowired
	private PurchasePriceEvaluationManagePriceItemService purchasePriceEvaluationManagePriceItemService;
	@Autowired
	private PurchasePriceEvaluationManageBaseMaterialItemService purchasePriceEvaluationManageBaseMaterialItemService;
	@Autowired
	private PurchasePriceEvaluationManageProcedurePriceItemService purchasePriceEvaluationManageProcedurePriceItemService;
	@Autowired
	private PurchasePriceEvaluationManageClassifyItemService purchasePriceEvaluationManageClassifyItemService;
	/**
	 * Remote base service used here for attachments (select, batch insert and delete by head id)
	 * and for the next document number.
	 */
	@Autowired
	private InvokeBaseRpcService baseRpcService;

	/**
	 * This service and the three below it supply the enabled standards and their child rows that
	 * generateEvaluationPriceDocument copies into new documents; they are only read here.
	 */
	@Autowired
	private PurchasePriceEvaluationStandardHeadService purchasePriceEvaluationStandardHeadService;
	@Autowired
	private PurchasePriceEvaluationItemService purchasePriceEvaluationItemService;
	@Autowired
	private PurchaseProcessingProcedurePriceItemService purchaseProcessingProcedurePriceItemService;
	@Autowired
	private PurchaseManagementClassifyItemService purchaseManagementClassifyItemService;
	/**
	 * Written to when evaluation results are pushed back onto the source enquiry items.
	 */
	@Autowired
	private PurchaseEnquiryItemService purchaseEnquiryItemService;
	/**
	 * Queried for effective, fully audited price records whose prices fill a new quoted-price
	 * row's final prices.
	 */
	@Resource
	private PurchaseInformationRecordsLocalRpcService purchaseInformationRecordsService;

	/**
	 * Creates a document by inserting the head first and then passing it to insertData, which uses
	 * the head's id as every child's headId, so the id must be present by the time insertData
	 * runs.
	 */
	@Override
	@Transactional(rollbackFor = RuntimeException.class)
	public void saveMain(PurchasePriceEvaluationManageHead purchasePriceEvaluationManageHead, List<PurchasePriceEvaluationManagePriceItem> purchasePriceEvaluationManagePriceItemList, List<PurchasePriceEvaluationManageBaseMaterialItem> purchasePriceEvaluationManageBaseMaterialItemList, List<PurchasePriceEvaluationManageProcedurePriceItem> purchasePriceEvaluationManageProcedurePriceItemList, List<PurchasePriceEvaluationManageClassifyItem> purchasePriceEvaluationManageClassifyItemList, List<PurchaseAttachmentDTO> purchaseAttachmentList) {
		baseMapper.insert(purchasePriceEvaluationManageHead);
		// An isAudit of "0", null or empty means no approval is needed; the audit status is set to
		// no-audit-required in that case and left as given otherwise.
		if ("0".equals(purchasePriceEvaluationManageHead.getIsAudit()) || StringUtils.isEmpty(purchasePriceEvaluationManageHead.getIsAudit())) {
			purchasePriceEvaluationManageHead.setAuditStatus(AuditStatusEnum.NO_AUDIT_REQUIRED.getValue());
		}
		// Runs after the insert, so whatever the base method sets is on the in-memory head that
		// insertData then passes to SysUtil.setSysParam for each child.
		super.setHeadDefaultValue(purchasePriceEvaluationManageHead);
		insertData(purchasePriceEvaluationManageHead, purchasePriceEvaluationManagePriceItemList, purchasePriceEvaluationManageBaseMaterialItemList, purchasePriceEvaluationManageProcedurePriceItemList, purchasePriceEvaluationManageClassifyItemList, purchaseAttachmentList);
	}

	/**
	 * Replaces a document: the head is updated by id, then all four child tables and the
	 * attachments are deleted by head id and rebuilt from the given lists, so any child left out
	 * of a list is removed.
	 */
	@Override
	@Transactional(rollbackFor = RuntimeException.class)
	public void updateMain(PurchasePriceEvaluationManageHead purchasePriceEvaluationManageHead, List<PurchasePriceEvaluationManagePriceItem> purchasePriceEvaluationManagePriceItemList, List<PurchasePriceEvaluationManageBaseMaterialItem> purchasePriceEvaluationManageBaseMaterialItemList, List<PurchasePriceEvaluationManageProcedurePriceItem> purchasePriceEvaluationManageProcedurePriceItemList, List<PurchasePriceEvaluationManageClassifyItem> purchasePriceEvaluationManageClassifyItemList, List<PurchaseAttachmentDTO> purchaseAttachmentList) {
		// Same audit rule as saveMain, applied here before the update so the derived audit status
		// is written with the head.
		if ("0".equals(purchasePriceEvaluationManageHead.getIsAudit()) || StringUtils.isEmpty(purchasePriceEvaluationManageHead.getIsAudit())) {
			purchasePriceEvaluationManageHead.setAuditStatus(AuditStatusEnum.NO_AUDIT_REQUIRED.getValue());
		}
		int count = baseMapper.updateById(purchasePriceEvaluationManageHead);
		// updateById returns the number of rows changed. Zero means no row matched, and
		// Assert.isTrue then throws IllegalArgumentException with the translated
		// refresh-and-resubmit message. That is a RuntimeException, so the transaction rolls back
		// and no child is deleted.
		Assert.isTrue(count != 0, I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52", "当前数据已失效，请重新刷新后提交更改！"));
		//1.先删除子表数据
		purchasePriceEvaluationManagePriceItemService.deleteByMainId(purchasePriceEvaluationManageHead.getId());
		purchasePriceEvaluationManageBaseMaterialItemService.deleteByMainId(purchasePriceEvaluationManageHead.getId());
		purchasePriceEvaluationManageProcedurePriceItemService.deleteByMainId(purchasePriceEvaluationManageHead.getId());
		purchasePriceEvaluationManageClassifyItemService.deleteByMainId(purchasePriceEvaluationManageHead.getId());
		// Attachments live behind the remote base service, so they are deleted by head id there
		// rather than through a local mapper.
		baseRpcService.deletePurchaseAttachmentByMainId(purchasePriceEvaluationManageHead.getId());
		//2.子表数据重新插入
		insertData(purchasePriceEvaluationManageHead, purchasePriceEvaluationManagePriceItemList, purchasePriceEvaluationManageBaseMaterialItemList, purchasePriceEvaluationManageProcedurePriceItemList, purchasePriceEvaluationManageClassifyItemList, purchaseAttachmentList);
	}

	/**
	 * Writes each non-empty child list. Every entity gets the head's id as headId and is passed
	 * with the head to SysUtil.setSysParam, then the list is saved in batches of 2000 rows. A null
	 * or empty list is skipped, so after updateMain's delete that table stays empty.
	 */
	private void insertData(PurchasePriceEvaluationManageHead purchasePriceEvaluationManageHead, List<PurchasePriceEvaluationManagePriceItem> purchasePriceEvaluationManagePriceItemList, List<PurchasePriceEvaluationManageBaseMaterialItem> purchasePriceEvaluationManageBaseMaterialItemList, List<PurchasePriceEvaluationManageProcedurePriceItem> purchasePriceEvaluationManageProcedurePriceItemList, List<PurchasePriceEvaluationManageClassifyItem> purchasePriceEvaluationManageClassifyItemList, List<PurchaseAttachmentDTO> purchaseAttachmentList) {
		if (!CollectionUtils.isEmpty(purchasePriceEvaluationManagePriceItemList)) {
			for (PurchasePriceEvaluationManagePriceItem entity : purchasePriceEvaluationManagePriceItemList) {
				//外键设置
				entity.setHeadId(purchasePriceEvaluationManageHead.getId());
				SysUtil.setSysParam(entity, purchasePriceEvaluationManageHead);
			}
			purchasePriceEvaluationManagePriceItemService.saveBatch(purchasePriceEvaluationManagePriceItemList, 2000);
		}
		if (!CollectionUtils.isEmpty(purchasePriceEvaluationManageBaseMaterialItemList)) {
			for (PurchasePriceEvaluationManageBaseMaterialItem entity : purchasePriceEvaluationManageBaseMaterialItemList) {
				//外键设置
				entity.setHeadId(purchasePriceEvaluationManageHead.getId());
				SysUtil.setSysParam(entity, purchasePriceEvaluationManageHead);
			}
			purchasePriceEvaluationManageBaseMaterialItemService.saveBatch(purchasePriceEvaluationManageBaseMaterialItemList, 2000);
		}
		if (!CollectionUtils.isEmpty(purchasePriceEvaluationManageProcedurePriceItemList)) {
			for (PurchasePriceEvaluationManageProcedurePriceItem entity : purchasePriceEvaluationManageProcedurePriceItemList) {
				//外键设置
				entity.setHeadId(purchasePriceEvaluationManageHead.getId());
				SysUtil.setSysParam(entity, purchasePriceEvaluationManageHead);
			}
			purchasePriceEvaluationManageProcedurePriceItemService.saveBatch(purchasePriceEvaluationManageProcedurePriceItemList, 2000);
		}
		if (!CollectionUtils.isEmpty(purchasePriceEvaluationManageClassifyItemList)) {
			for (PurchasePriceEvaluationManageClassifyItem entity : purchasePriceEvaluationManageClassifyItemList) {
				//外键设置
				entity.setHeadId(purchasePriceEvaluationManageHead.getId());
				SysUtil.setSysParam(entity, purchasePriceEvaluationManageHead);
			}
			purchasePriceEvaluationManageClassifyItemService.saveBatch(purchasePriceEvaluationManageClassifyItemList, 2000);
		}
		if (!CollectionUtils.isEmpty(purchaseAttachmentList)) {
			for (PurchaseAttachmentDTO entity : purchaseAttachmentList) {
				//外键设置
				entity.setHeadId(purchasePriceEvaluationManageHead.getId());
				SysUtil.setSysParam(entity, purchasePriceEvaluationManageHead);
			}
			// Attachments are inserted through the remote base service in a single call, with no
			// batch size.
			baseRpcService.insertPurchaseAttachmentBatchSomeColumn(purchaseAttachmentList);
		}
	}

	/**
	 * Deletes the children and attachments by head id before the head row, inside one transaction,
	 * so a RuntimeException in any step rolls back the transaction.
	 */
	@Override
	@Transactional(rollbackFor = RuntimeException.class)
	public void deleteMain(String id) {
		purchasePriceEvaluationManagePriceItemService.deleteByMainId(id);
		purchasePriceEvaluationManageBaseMaterialItemService.deleteByMainId(id);
		purchasePriceEvaluationManageProcedurePriceItemService.deleteByMainId(id);
		purchasePriceEvaluationManageClassifyItemService.deleteByMainId(id);
		baseRpcService.deletePurchaseAttachmentByMainId(id);
		baseMapper.deleteById(id);
	}

	@Override
	@Transactional(rollbackFor = RuntimeException.class)
	public void deleteBatchMain(List<String> idList) {
		// Each id follows the same order as deleteMain, one id at a time, so n ids cost five child
		// deletes and one head delete each, 6n calls in all.
		for (Serializable id : idList) {
			purchasePriceEvaluationManagePriceItemService.deleteByMainId(id.toString());
			purchasePriceEvaluationManageBaseMaterialItemService.deleteByMainId(id.toString());
			purchasePriceEvaluationManageProcedurePriceItemService.deleteByMainId(id.toString());
			purchasePriceEvaluationManageClassifyItemService.deleteByMainId(id.toString());
			baseRpcService.deletePurchaseAttachmentByMainId(id.toString());
			baseMapper.deleteById(id);
		}
	}

	/**
	 * 生成核价单
	 *
	 * @param headVO
	 * @param purchaseEnquiryItemList
	 */
	@Override
	public void generateEvaluationPriceDocument(PurchaseEnquiryHead headVO, List<PurchaseEnquiryItem> purchaseEnquiryItemList) {
		// Read once at the start; its account becomes busAccount on every generated head.
		LoginUser loginUser = SysUtil.getLoginUser();
		//1.获取启用状态的核价标准
		LambdaQueryWrapper<PurchasePriceEvaluationStandardHead> priceEvaluationStandardHeadLambdaQueryWrapper = new LambdaQueryWrapper<>();
		// Only standards in the enabled status are considered. Ordering by createTime with isAsc
		// false puts the newest first, so get(0) on any filtered sublist picks the most recently
		// created standard for that material.
		priceEvaluationStandardHeadLambdaQueryWrapper.eq(PurchasePriceEvaluationStandardHead::getDocumentStatus, PurchasePriceEvaluationStandardStatusEnum.START.getValue());
		priceEvaluationStandardHeadLambdaQueryWrapper.orderBy(true, false, BaseEntity::getCreateTime);
		List<PurchasePriceEvaluationStandardHead> purchasePriceEvaluationStandardHeadList = purchasePriceEvaluationStandardHeadService.list(priceEvaluationStandardHeadLambdaQueryWrapper);
		// With no enabled standard at all, the call fails before any status is updated or any
		// document is created.
		if (CollectionUtils.isEmpty(purchasePriceEvaluationStandardHeadList)) {
			throw new ELSBootException("核价标准中没有状态为启用的单据");
		}

		List<PurchaseEnquiryItem> enquiryItemList = new ArrayList<>();
		List<PurchaseEnquiryItem> refuseEnquiryItemList = new ArrayList<>();
		// First pass: every enquiry item must have a standard for its materialId, or the whole
		// call fails before any write. Each item gets an evaluation status, and those outside the
		// range are kept for the second pass.
		for (PurchaseEnquiryItem purchaseEnquiryItem : purchaseEnquiryItemList) {
			//1.核价标准与报价单的物料一一对应
			List<PurchasePriceEvaluationStandardHead> priceEvaluationStandardHeadListByMaterial = purchasePriceEvaluationStandardHeadList.stream().filter(item -> purchaseEnquiryItem.getMaterialId().equals(item.getMaterialId())).collect(Collectors.toList());
			if (CollectionUtils.isEmpty(priceEvaluationStandardHeadListByMaterial)) {
				throw new ELSBootException("物料编码[" + purchaseEnquiryItem.getMaterialNumber() + "]没有启用状态的核价标准的单据,请检查!");
			}
			// A sparse copy holding only the id and the evaluation status, so updateBatchById
			// writes the status without touching the rest of the quote. MyBatis-Plus skips null
			// fields under its default update strategy.
			PurchaseEnquiryItem enquiryItem = new PurchaseEnquiryItem();
			enquiryItem.setId(purchaseEnquiryItem.getId());
			enquiryItemList.add(enquiryItem);

			//2.获取对应物料的核价标准的单据用于对比报价明细
			PurchasePriceEvaluationStandardHead priceEvaluationStandardHead = priceEvaluationStandardHeadListByMaterial.get(0);
			//报价的价格
			BigDecimal enquiryPrice = purchaseEnquiryItem.getPrice() == null ? BigDecimal.ZERO : purchaseEnquiryItem.getPrice();
			//标准的价格
			BigDecimal evluationPrice = priceEvaluationStandardHead.getPrice() == null ? BigDecimal.ZERO : priceEvaluationStandardHead.getPrice();
			//（报价的价格-标准的价格）/标准的价格
			BigDecimal result = null;
			// Ratio of quote to standard, minus one. Both prices zero gives 1, and a zero standard
			// with a positive quote gives 10. Otherwise a quote of 105 against a standard of 100
			// gives 1.050000 - 1 = 0.050000, and 95 gives -0.050000, with the quotient cut to six
			// decimals by rounding down.
			if (BigDecimal.ZERO.compareTo(enquiryPrice) == 0 && BigDecimal.ZERO.compareTo(evluationPrice) == 0) {
				result = BigDecimal.ONE;
			} else if (BigDecimal.ZERO.compareTo(evluationPrice) == 0 && BigDecimal.ZERO.compareTo(enquiryPrice) < 0) {
				result = BigDecimal.TEN;
			} else {
				result = enquiryPrice.divide(evluationPrice, 6, RoundingMode.DOWN).subtract(BigDecimal.ONE);
			}
			//3.对比最小浮动和最大浮动，在范围内的数据将核价状态由待核价改为核价成功，不在范围内的数据核价状态为待核价,
			if (priceEvaluationStandardHead.getNegativeRange() == null || priceEvaluationStandardHead.getForwardRange() == null || result.compareTo(priceEvaluationStandardHead.getNegativeRange()) < 0 || result.compareTo(priceEvaluationStandardHead.getForwardRange()) > 0) {
				// Reached when either bound is null or the ratio lies outside [negativeRange,
				// forwardRange]; the bounds themselves count as inside. With bounds -0.1 and 0.1,
				// a ratio of 0.05 is marked successful, while 0.2 lands here and stays waiting.
				enquiryItem.setEvaluationStatus(EnquiryItemEvaluationStatusEnum.WAIT_EVAUATION.getValue());
				// The full original item, not the sparse copy, is kept, because the second pass
				// copies all of its quote fields into the new price row.
				refuseEnquiryItemList.add(purchaseEnquiryItem);
				continue;
			}
			// In-range items end evaluation here and get no evaluation document.
			enquiryItem.setEvaluationStatus(EnquiryItemEvaluationStatusEnum.EVALUATION_SUCCESS.getValue());
		}
		//修改报价单明细中的核价状态
		purchaseEnquiryItemService.updateBatchById(enquiryItemList);

		//核价标准各个子表所有数据
		List<String> priceEvaluationStandardIds = purchasePriceEvaluationStandardHeadList.stream().map(BaseEntity::getId).collect(Collectors.toList());
		//材料成本所有数据
		List<PurchasePriceEvaluationItem> purchasePriceEvaluationItemAllList = purchasePriceEvaluationItemService.listByHeadId(priceEvaluationStandardIds);
		//加工成本所有数据
		List<PurchaseProcessingProcedurePriceItem> purchaseProcessingProcedurePriceItemAllList = purchaseProcessingProcedurePriceItemService.listByHeadId(priceEvaluationStandardIds);
		//其他费用所有数据
		List<PurchaseManagementClassifyItem> purchaseManagementClassifyItemAllList = purchaseManagementClassifyItemService.listByHeadId(priceEvaluationStandardIds);
		//附件所有数据
		List<PurchaseAttachmentDTO> dbpurchaseAttachmentDTOList = baseRpcService.selectPurchaseAttachmentByMainId(headVO.getId());

		// Everything for the new documents is gathered in these lists and written only after the
		// loop, so a copy failure on any item stops the call before these inserts. The enquiry
		// status update above has already been issued by then.
		List<PurchasePriceEvaluationManageHead> purchasePriceEvaluationManageHeadList = new ArrayList<>();
		List<PurchasePriceEvaluationManagePriceItem> purchasePriceEvaluationManagePriceItemList = new ArrayList<>();
		List<PurchasePriceEvaluationManageBaseMaterialItem> purchasePriceEvaluationManageBaseMaterialItemList = new ArrayList<>();
		List<PurchasePriceEvaluationManageProcedurePriceItem> purchasePriceEvaluationManageProcedurePriceItemList = new ArrayList<>();
		List<PurchasePriceEvaluationManageClassifyItem> purchasePriceEvaluationManageClassifyItemList = new ArrayList<>();

		//外部关联的价格维护中的被评估的报价信息【需要的价格】【需要净价】
		Map<String, PurchaseInformationRecordsDTO> informationRecordsDTOMap = getEnquiryMaterialPriceInforRecord(headVO, refuseEnquiryItemList);
		// Holds attachment copies for all new documents. The enquiry head's attachments fetched
		// above are copied once per new document, each copy pointing at that document.
		List<PurchaseAttachmentDTO> purchaseAttachmentDTOList = new ArrayList<>();

		for (PurchaseEnquiryItem purchaseEnquiryItem : refuseEnquiryItemList) {
			// Same lookup as the first pass, so the same newest standard is chosen again for this
			// material.
			List<PurchasePriceEvaluationStandardHead> priceEvaluationStandardHeadListByMaterial = purchasePriceEvaluationStandardHeadList.stream().filter(item -> purchaseEnquiryItem.getMaterialId().equals(item.getMaterialId())).collect(Collectors.toList());
			if (CollectionUtils.isEmpty(priceEvaluationStandardHeadListByMaterial)) {
				throw new ELSBootException("物料编码[" + purchaseEnquiryItem.getMaterialNumber() + "]没有启用状态的核价标准的单据,请检查!");
			}
			PurchasePriceEvaluationStandardHead priceEvaluationStandardHead = priceEvaluationStandardHeadListByMaterial.get(0);

			// The three child lists are filtered in memory, by this standard's id, from the rows
			// fetched once for all enabled standards.
			List<PurchasePriceEvaluationItem> purchasePriceEvaluationItems = purchasePriceEvaluationItemAllList.stream().filter(item -> priceEvaluationStandardHead.getId().equals(item.getHeadId())).collect(Collectors.toList());
			List<PurchaseProcessingProcedurePriceItem> purchaseProcessingProcedurePriceItems = purchaseProcessingProcedurePriceItemAllList.stream().filter(item -> priceEvaluationStandardHead.getId().equals(item.getHeadId())).collect(Collectors.toList());
			List<PurchaseManagementClassifyItem> purchaseManagementClassifyItems = purchaseManagementClassifyItemAllList.stream().filter(item -> priceEvaluationStandardHead.getId().equals(item.getHeadId())).collect(Collectors.toList());

			//1.1核价管理主表
			PurchasePriceEvaluationManageHead purchasePriceEvaluationManageHead = new PurchasePriceEvaluationManageHead();
			try {
				// Starts from all matching properties of the standard. The lines below then
				// replace id, account, number, statuses and template fields, and link the document
				// back to the enquiry through sourceNumber and sourceId.
				BeanUtils.copyProperties(priceEvaluationStandardHead, purchasePriceEvaluationManageHead);
				purchasePriceEvaluationManageHead.setId(IdWorker.getIdStr());
				purchasePriceEvaluationManageHead.setBusAccount(loginUser.getElsAccount());

				// The number comes from the remote code generator under the rule key
				// purchasePriceEvaluationManageHeadNumber. It is requested after id and busAccount
				// are set on the head passed with it.
				purchasePriceEvaluationManageHead.setDocumentNumber(baseRpcService.getNextCode("purchasePriceEvaluationManageHeadNumber", purchasePriceEvaluationManageHead));

				purchasePriceEvaluationManageHead.setDocumentStatus(PurchasePriceEvaluationManagementStatusEnum.WAIT_EVALUATION_PRICE.getValue());
				//审批状态 新建
				purchasePriceEvaluationManageHead.setAuditStatus(AuditStatusEnum.AUDIT_NEW.getValue());
				// The standard's management template fields become the document's own template
				// fields; the version is turned into a String by concatenating it with an empty
				// string.
				purchasePriceEvaluationManageHead.setTemplateAccount(priceEvaluationStandardHead.getManagementTemplateAccount());
				purchasePriceEvaluationManageHead.setTemplateName(priceEvaluationStandardHead.getManagementTemplateName());
				purchasePriceEvaluationManageHead.setTemplateNumber(priceEvaluationStandardHead.getManagementTemplateNumber());
				purchasePriceEvaluationManageHead.setTemplateVersion(priceEvaluationStandardHead.getManagementTemplateVersion() + "");
				// isAudit "0" is what lets accept later move this document straight to its
				// evaluated status and update the enquiry items.
				purchasePriceEvaluationManageHead.setIsAudit("0");
				purchasePriceEvaluationManageHead.setCreateTime(new Date());
				purchasePriceEvaluationManageHead.setUpdateTime(new Date());
				purchasePriceEvaluationManageHead.setSourceNumber(purchaseEnquiryItem.getEnquiryNumber());
				purchasePriceEvaluationManageHead.setSourceId(purchaseEnquiryItem.getHeadId());
				// The creator is the enquiry item's creator, not the logged-in user.
				purchasePriceEvaluationManageHead.setCreateBy(purchaseEnquiryItem.getCreateBy());

			} catch (Exception e) {
				// Any copy failure is logged and rethrown as ELSBootException; this catch does not
				// pass the cause on, while the catches below do.
				log.error(e.toString());
				throw new ELSBootException("核价标准复制失败");
			}
			purchasePriceEvaluationManageHeadList.add(purchasePriceEvaluationManageHead);

			//1.2核价管理报价信息
			PurchasePriceEvaluationManagePriceItem evaluationManagePriceItem = new PurchasePriceEvaluationManagePriceItem();
			// Looked up by material number. It is null when no effective price record was found,
			// and then the final prices are not set here.
			PurchaseInformationRecordsDTO informationRecordsDTO = informationRecordsDTOMap.get(purchaseEnquiryItem.getMaterialNumber());
			try {
				// Copies the quote fields with matching names and types from the enquiry item. id
				// and headId are then replaced so the row belongs to the new document.
				BeanUtils.copyProperties(purchaseEnquiryItem, evaluationManagePriceItem);
				evaluationManagePriceItem.setId(IdWorker.getIdStr());

				evaluationManagePriceItem.setHeadId(purchasePriceEvaluationManageHead.getId());
				// NEW is the status that accept looks for when it accepts the whole document.
				evaluationManagePriceItem.setItemStatus(PurchasePriceItemStatusEnum.NEW.getValue());

				evaluationManagePriceItem.setSourceItemId(purchaseEnquiryItem.getId());
				if (informationRecordsDTO != null) {
					//关联过来的最终价 等于价格维护中的含税单价
					evaluationManagePriceItem.setFinalPrice(informationRecordsDTO.getPrice());
					//未税单价
					evaluationManagePriceItem.setFinalNetPrice(informationRecordsDTO.getNetPrice());
				}
				//计算核价偏差
				BigDecimal price = evaluationManagePriceItem.getPrice();
				BigDecimal evaluationStandardPrice = priceEvaluationStandardHead.getPrice();
				// A null standard is treated as zero, and a zero standard gives a deviation of
				// zero instead of a division.
				if (evaluationStandardPrice == null || BigDecimal.ZERO.compareTo(evaluationStandardPrice) == 0) {
					evaluationStandardPrice = BigDecimal.ZERO;
				}
				BigDecimal superEvaluationPrice = null;
				if (BigDecimal.ZERO.compareTo(evaluationStandardPrice) == 0) {
					superEvaluationPrice = BigDecimal.ZERO;
				} else {
					// Percentage deviation: (105 - 100) / 100 = 0.050000, rounded half-up to six
					// places, times 100 gives the string "5.000000". This uses HALF_UP and is not
					// clamped to 1 or 10 like the range check, so a zero standard is recorded as
					// "0" even when the range check used 10.
					superEvaluationPrice = price.subtract(evaluationStandardPrice).divide(evaluationStandardPrice, 6, RoundingMode.HALF_UP);
				}
				String evaluationPriceStander = superEvaluationPrice.multiply(new BigDecimal("100")).toString();
				evaluationManagePriceItem.setEvaluationPriceStander(evaluationPriceStander);

				evaluationManagePriceItem.setSourceNumber(purchaseEnquiryItem.getEnquiryNumber());
				evaluationManagePriceItem.setSourceItemNumber(purchaseEnquiryItem.getItemNumber());
				evaluationManagePriceItem.setSourceId(purchaseEnquiryItem.getHeadId());
				evaluationManagePriceItem.setSourceItemId(purchaseEnquiryItem.getId());

			} catch (Exception e) {
				log.error(e.toString());
				throw new ELSBootException("报价信息复制失败", e);
			}
			purchasePriceEvaluationManagePriceItemList.add(evaluationManagePriceItem);

			//1.3核价管理材料成本--根据选择的物料去匹配对应的核价标准的材料成本数据
			for (PurchasePriceEvaluationItem purchasePriceEvaluationItem : purchasePriceEvaluationItems) {
				// Each material-cost row of the chosen standard becomes a new row under the new
				// head, with a fresh id and its remark copied into purchaseRemark.
				PurchasePriceEvaluationManageBaseMaterialItem priceEvaluationManageBaseMaterialItem = new PurchasePriceEvaluationManageBaseMaterialItem();
				try {
					BeanUtils.copyProperties(purchasePriceEvaluationItem, priceEvaluationManageBaseMaterialItem);
					priceEvaluationManageBaseMaterialItem.setId(IdWorker.getIdStr());

					priceEvaluationManageBaseMaterialItem.setHeadId(purchasePriceEvaluationManageHead.getId());
					priceEvaluationManageBaseMaterialItem.setPurchaseRemark(purchasePriceEvaluationItem.getRemark());
				} catch (Exception e) {
					log.error(e.toString());
					throw new ELSBootException("材料成本复制失败", e);
				}
				purchasePriceEvaluationManageBaseMaterialItemList.add(priceEvaluationManageBaseMaterialItem);
			}

			//1.4核价管理加工成本--根据选择的物料去匹配对应的核价标准的加工成本数据
			for (PurchaseProcessingProcedurePriceItem purchaseProcessingProcedurePriceItem : purchaseProcessingProcedurePriceItems) {
				// Processing-cost rows are copied the same way, also moving remark into
				// purchaseRemark.
				PurchasePriceEvaluationManageProcedurePriceItem priceEvaluationManageProcedurePriceItem = new PurchasePriceEvaluationManageProcedurePriceItem();
				try {
					BeanUtils.copyProperties(purchaseProcessingProcedurePriceItem, priceEvaluationManageProcedurePriceItem);
					priceEvaluationManageProcedurePriceItem.setId(IdWorker.getIdStr());

					priceEvaluationManageProcedurePriceItem.setHeadId(purchasePriceEvaluationManageHead.getId());
					priceEvaluationManageProcedurePriceItem.setPurchaseRemark(purchaseProcessingProcedurePriceItem.getRemark());
				} catch (Exception e) {
					log.error(e.toString());
					throw new ELSBootException("加工成本复制失败", e);
				}
				purchasePriceEvaluationManageProcedurePriceItemList.add(priceEvaluationManageProcedurePriceItem);
			}

			//1.5核价管理其他费用---根据选择的物料去匹配对应的核价标准的其他费用数据
			for (PurchaseManagementClassifyItem managementClassifyItem : purchaseManagementClassifyItems) {
				// Other-fee rows are copied the same way but without a purchaseRemark.
				PurchasePriceEvaluationManageClassifyItem evaluationManageClassifyItem = new PurchasePriceEvaluationManageClassifyItem();
				try {
					BeanUtils.copyProperties(managementClassifyItem, evaluationManageClassifyItem);
					evaluationManageClassifyItem.setId(IdWorker.getIdStr());

					evaluationManageClassifyItem.setHeadId(purchasePriceEvaluationManageHead.getId());
				} catch (Exception e) {
					log.error(e.toString());
					throw new ELSBootException("其他费用复制失败", e);
				}
				purchasePriceEvaluationManageClassifyItemList.add(evaluationManageClassifyItem);
			}

			//1.6核价管理的附件信息-----复制该报价单的所有附件
			for (PurchaseAttachmentDTO purchaseAttachmentDTO : dbpurchaseAttachmentDTOList) {
				// Every attachment of the enquiry head is copied again for each new document, so
				// three out-of-range items with two attachments yield six attachment rows.
				PurchaseAttachmentDTO attachmentDTO = new PurchaseAttachmentDTO();
				try {
					BeanUtils.copyProperties(purchaseAttachmentDTO, attachmentDTO);
					attachmentDTO.setId(IdWorker.getIdStr());
					attachmentDTO.setHeadId(purchasePriceEvaluationManageHead.getId());
					// The business type, route path and the new document number tie each copy to
					// the evaluation document instead of the enquiry.
					attachmentDTO.setBusinessType("purchasePriceEvaluationManageHead");
					attachmentDTO.setActionRoutePath("/srm/priceEvaluationManagement/PurchasePriceEvaluationManageList");
					attachmentDTO.setSourceNumber(purchasePriceEvaluationManageHead.getDocumentNumber());
				} catch (Exception e) {
					log.error(e.toString());
					throw new ELSBootException("附件信息复制失败", e);
				}
				purchaseAttachmentDTOList.add(attachmentDTO);
			}
		}

		//核价管理表
		saveBatch(purchasePriceEvaluationManageHeadList, 200);
		//核价管理的报价信息
		purchasePriceEvaluationManagePriceItemService.saveBatch(purchasePriceEvaluationManagePriceItemList, 20);
		//核价管理的材料成本
		purchasePriceEvaluationManageBaseMaterialItemService.saveBatch(purchasePriceEvaluationManageBaseMaterialItemList, 200);
		//核价管理的加工成本
		purchasePriceEvaluationManageProcedurePriceItemService.saveBatch(purchasePriceEvaluationManageProcedurePriceItemList, 200);
		//核价管理的其他费用
		purchasePriceEvaluationManageClassifyItemService.saveBatch(purchasePriceEvaluationManageClassifyItemList, 200);
		//核价管理的附件
		baseRpcService.insertPurchaseAttachmentBatchSomeColumn(purchaseAttachmentDTOList);
	}

	/**
	 * 外部关联的价格维护中的被评估的报价信息【需要的价格】【需要净价】
	 *
	 * @param headVO // 报价主表
	 * @param refuseEnquiryItemList // 超出浮动范围的需要核价的报价物料列表
	 * @return
	 */
	private Map<String, PurchaseInformationRecordsDTO> getEnquiryMaterialPriceInforRecord(PurchaseEnquiryHead headVO, List<PurchaseEnquiryItem> refuseEnquiryItemList) {
		// Sends one remote query per item, filtered by the item's supplier account, finished
		// audit, effective status, the current date as both date arguments, the material number
		// and the enquiry head's purchase org. A null or empty item list gives an empty map.
		Map<String, PurchaseInformationRecordsDTO> informationRecordsDTOMap = new HashMap<>();
		if (!CollectionUtils.isEmpty(refuseEnquiryItemList)) {
			for (PurchaseEnquiryItem enquiryItem : refuseEnquiryItemList) {
				List<String> toElsAccounts = new ArrayList<>();
				toElsAccounts.add(enquiryItem.getToElsAccount());
				List<PurchaseInformationRecordsDTO> purchaseInformationRecordsList = purchaseInformationRecordsService.selectList(toElsAccounts, AuditStatusEnum.AUDIT_FINISH.getValue(), PriceStatusEnum.EFFECTIVE.getValue(), new Date(), new Date(), enquiryItem.getMaterialNumber(), headVO.getPurchaseOrg(), null);
				if (!CollectionUtils.isEmpty(purchaseInformationRecordsList)) {
					// Only the first returned record is kept. The map is keyed by material number
					// alone, so when two items share a material number, the later item's record
					// replaces the earlier one.
					informationRecordsDTOMap.put(enquiryItem.getMaterialNumber(), purchaseInformationRecordsList.get(0));
				}
			}
		}
		return informationRecordsDTOMap;
	}

	/**
	 * 作废
	 *
	 * @param purchasePriceEvaluationManageHead
	 */
	@Override
	public void cancel(PurchasePriceEvaluationManageHead purchasePriceEvaluationManageHead) {
		// Loads the stored document so the status check uses the database value, not the caller's.
		PurchasePriceEvaluationManageHead dbPurchasePriceEvaluationManagement = this.getById(purchasePriceEvaluationManageHead.getId());
		if (dbPurchasePriceEvaluationManagement == null) {
			throw new ELSBootException("系统查询无此单据");
		}

		// Only documents waiting for evaluation or returned may be cancelled; any other status
		// throws.
		if (!PurchasePriceEvaluationManagementStatusEnum.WAIT_EVALUATION_PRICE.getValue().equals(dbPurchasePriceEvaluationManagement.getDocumentStatus()) && !PurchasePriceEvaluationManagementStatusEnum.RETURNED.getValue().equals(dbPurchasePriceEvaluationManagement.getDocumentStatus())) {
			throw new ELSBootException("当前状态非待核价与已退回不能进行该操作请检查单据");
		}

		// A sparse head with only the id, the canceled status and the caller's dataVersion, so the
		// update writes just these non-null fields.
		PurchasePriceEvaluationManageHead priceEvaluationManageHead = new PurchasePriceEvaluationManageHead();
		priceEvaluationManageHead.setId(purchasePriceEvaluationManageHead.getId());
		priceEvaluationManageHead.setDocumentStatus(PurchasePriceEvaluationManagementStatusEnum.CANCELED.getValue());
		priceEvaluationManageHead.setDataVersion(purchasePriceEvaluationManageHead.getDataVersion());
		this.updateById(priceEvaluationManageHead);
	}

	/**
	 * 接受指定的行
	 *
	 * @param purchasePriceEvaluationManageHead
	 * @param purchasePriceEvaluationManagePriceItemList
	 */
	@Override
	public void acceptItem(PurchasePriceEvaluationManageHead purchasePriceEvaluationManageHead, List<PurchasePriceEvaluationManagePriceItem> purchasePriceEvaluationManagePriceItemList) {
		// An empty or null selection throws. The chosen rows are then set to ACCEPT by id only;
		// neither the head status nor the enquiry items change here.
		if (CollectionUtils.isEmpty(purchasePriceEvaluationManagePriceItemList)) {
			throw new ELSBootException("选择的行不能为空");
		}
		List<PurchasePriceEvaluationManagePriceItem> priceEvaluationManagePriceItemList = new ArrayList<>();
		for (PurchasePriceEvaluationManagePriceItem purchasePriceEvaluationManagePriceItem : purchasePriceEvaluationManagePriceItemList) {
			PurchasePriceEvaluationManagePriceItem priceEvaluationManagePriceItem = new PurchasePriceEvaluationManagePriceItem();
			priceEvaluationManagePriceItem.setId(purchasePriceEvaluationManagePriceItem.getId());
			priceEvaluationManagePriceItem.setItemStatus(PurchasePriceItemStatusEnum.ACCEPT.getValue());
			priceEvaluationManagePriceItemList.add(priceEvaluationManagePriceItem);
		}
		purchasePriceEvaluationManagePriceItemService.updateBatchById(priceEvaluationManagePriceItemList);
	}

	/**
	 * 表体拒绝指定的行
	 *
	 * @param purchasePriceEvaluationManageHead
	 * @param purchasePriceEvaluationManagePriceItemList
	 */
	@Override
	public void refuseItem(PurchasePriceEvaluationManageHead purchasePriceEvaluationManageHead, List<PurchasePriceEvaluationManagePriceItem> purchasePriceEvaluationManagePriceItemList) {
		// Works like acceptItem but sets REFUSE. A refused row keeps that status, because accept
		// skips rows that are not NEW.
		if (CollectionUtils.isEmpty(purchasePriceEvaluationManagePriceItemList)) {
			throw new ELSBootException("选择的行不能为空");
		}
		List<PurchasePriceEvaluationManagePriceItem> priceEvaluationManagePriceItemList = new ArrayList<>();
		for (PurchasePriceEvaluationManagePriceItem purchasePriceEvaluationManagePriceItem : purchasePriceEvaluationManagePriceItemList) {
			PurchasePriceEvaluationManagePriceItem priceEvaluationManagePriceItem = new PurchasePriceEvaluationManagePriceItem();
			priceEvaluationManagePriceItem.setId(purchasePriceEvaluationManagePriceItem.getId());
			priceEvaluationManagePriceItem.setItemStatus(PurchasePriceItemStatusEnum.REFUSE.getValue());
			priceEvaluationManagePriceItemList.add(priceEvaluationManagePriceItem);
		}
		purchasePriceEvaluationManagePriceItemService.updateBatchById(priceEvaluationManagePriceItemList);
	}

	/**
	 * 退回
	 *
	 * @param purchasePriceEvaluationManageHead
	 * @param purchasePriceEvaluationManagePriceItemList
	 */
	@Override
	public void refund(PurchasePriceEvaluationManageHead purchasePriceEvaluationManageHead, List<PurchasePriceEvaluationManagePriceItem> purchasePriceEvaluationManagePriceItemList) {
		// Every stored row of the document is set to REFUSE, whatever its current status,
		// including rows already accepted.
		List<PurchasePriceEvaluationManagePriceItem> dbPriceEvaluationManagePriceItemList = purchasePriceEvaluationManagePriceItemService.selectByMainId(purchasePriceEvaluationManageHead.getId());
		List<PurchasePriceEvaluationManagePriceItem> priceEvaluationManagePriceItemList = new ArrayList<>();
		for (PurchasePriceEvaluationManagePriceItem purchasePriceEvaluationManagePriceItem : dbPriceEvaluationManagePriceItemList) {
			PurchasePriceEvaluationManagePriceItem priceEvaluationManagePriceItem = new PurchasePriceEvaluationManagePriceItem();
			priceEvaluationManagePriceItem.setId(purchasePriceEvaluationManagePriceItem.getId());
			priceEvaluationManagePriceItem.setItemStatus(PurchasePriceItemStatusEnum.REFUSE.getValue());
			// sourceItemId is carried along so updataEnquiryItem can find the enquiry item behind
			// each row.
			priceEvaluationManagePriceItem.setSourceItemId(purchasePriceEvaluationManagePriceItem.getSourceItemId());
			priceEvaluationManagePriceItemList.add(priceEvaluationManagePriceItem);
		}
		purchasePriceEvaluationManagePriceItemService.updateBatchById(priceEvaluationManagePriceItemList);

		// Reloaded so the new remark is appended to the stored one: stored "a" and new "b" give
		// "a_b".
		PurchasePriceEvaluationManageHead dbPurchasePriceEvaluationManageHead = this.getById(purchasePriceEvaluationManageHead.getId());
		PurchasePriceEvaluationManageHead priceEvaluationManageHead = new PurchasePriceEvaluationManageHead();
		priceEvaluationManageHead.setId(purchasePriceEvaluationManageHead.getId());
		priceEvaluationManageHead.setDocumentStatus(PurchasePriceEvaluationManagementStatusEnum.RETURNED.getValue());
		priceEvaluationManageHead.setDataVersion(purchasePriceEvaluationManageHead.getDataVersion());
		priceEvaluationManageHead.setRemark(dbPurchasePriceEvaluationManageHead.getRemark() + "_" + purchasePriceEvaluationManageHead.getRemark());
		// After the head is marked returned, every linked enquiry item is set to EVALUATION_REFUSE
		// by the call below.
		this.updateById(priceEvaluationManageHead);

		//更新对应的报价明细
		this.updataEnquiryItem(priceEvaluationManagePriceItemList);
	}

	/**
	 * 接受(整单)
	 *
	 * @param purchasePriceEvaluationManageHead
	 * @param purchasePriceEvaluationManagePriceItemList
	 */
	@Override
	public void accept(PurchasePriceEvaluationManageHead purchasePriceEvaluationManageHead, List<PurchasePriceEvaluationManagePriceItem> purchasePriceEvaluationManagePriceItemList) {
		List<PurchasePriceEvaluationManagePriceItem> priceEvaluationManagePriceItemList = new ArrayList<>();
		for (PurchasePriceEvaluationManagePriceItem purchasePriceEvaluationManagePriceItem : purchasePriceEvaluationManagePriceItemList) {
			// Only rows in NEW move to ACCEPT. Rows already accepted or refused through acceptItem
			// and refuseItem are left as they are.
			if (!PurchasePriceItemStatusEnum.NEW.getValue().equals(purchasePriceEvaluationManagePriceItem.getItemStatus())) {
				continue;
			}
			PurchasePriceEvaluationManagePriceItem priceEvaluationManagePriceItem = new PurchasePriceEvaluationManagePriceItem();
			priceEvaluationManagePriceItem.setId(purchasePriceEvaluationManagePriceItem.getId());
			priceEvaluationManagePriceItem.setItemStatus(PurchasePriceItemStatusEnum.ACCEPT.getValue());
			priceEvaluationManagePriceItem.setSourceItemId(purchasePriceEvaluationManagePriceItem.getSourceItemId());
			priceEvaluationManagePriceItemList.add(priceEvaluationManagePriceItem);
		}
		purchasePriceEvaluationManagePriceItemService.updateBatchById(priceEvaluationManagePriceItemList);

		// Head and all rows are reloaded after the update, so the enquiry feedback below uses
		// every row's current status, not just the rows passed in.
		PurchasePriceEvaluationManageHead dbPriceEvaluationManageHead = this.getById(purchasePriceEvaluationManageHead.getId());
		List<PurchasePriceEvaluationManagePriceItem> dbPriceEvaluationManagePriceItemList = purchasePriceEvaluationManagePriceItemService.selectByMainId(purchasePriceEvaluationManageHead.getId());

		// Only when the stored isAudit is "0" does the head move to its evaluated status and the
		// enquiry items get updated; otherwise this method stops after the row updates.
		if ("0".equals(dbPriceEvaluationManageHead.getIsAudit())) {
			//修改单据状态为【已核价议价中】
			PurchasePriceEvaluationManageHead dbPurchasePriceEvaluationManageHead = this.getById(purchasePriceEvaluationManageHead.getId());
			PurchasePriceEvaluationManageHead priceEvaluationManageHead = new PurchasePriceEvaluationManageHead();
			priceEvaluationManageHead.setId(purchasePriceEvaluationManageHead.getId());
			priceEvaluationManageHead.setDocumentStatus(PurchasePriceEvaluationManagementStatusEnum.HAD_EVALUATION_PRING.getValue());
			// The remark is appended with "_" only when a non-blank new remark differs from the
			// stored one, so resubmitting the same text does not duplicate it.
			if (StringUtils.isNotBlank(purchasePriceEvaluationManageHead.getRemark()) && !purchasePriceEvaluationManageHead.getRemark().equals(dbPurchasePriceEvaluationManageHead.getRemark())) {
				priceEvaluationManageHead.setRemark(dbPurchasePriceEvaluationManageHead.getRemark() + "_" + purchasePriceEvaluationManageHead.getRemark());
			}
			this.updateById(priceEvaluationManageHead);
			//更新对应的报价明细
			this.updataEnquiryItem(dbPriceEvaluationManagePriceItemList);
		}
	}

	/**
	 * 用于打回-接受-处理对应的报价明细
	 *
	 * @param purchasePriceEvaluationManagePriceItemList
	 */
	@Override
	public void updataEnquiryItem(List<PurchasePriceEvaluationManagePriceItem> purchasePriceEvaluationManagePriceItemList) {
		// Maps each row back to its enquiry item by sourceItemId: ACCEPT becomes
		// EVALUATION_SUCCESS and REFUSE becomes EVALUATION_REFUSE.
		List<PurchaseEnquiryItem> enquiryItemList = new ArrayList<>();
		for (PurchasePriceEvaluationManagePriceItem priceEvaluationManagePriceItem : purchasePriceEvaluationManagePriceItemList) {
			PurchaseEnquiryItem enquiryItem = new PurchaseEnquiryItem();
			if (PurchasePriceItemStatusEnum.ACCEPT.getValue().equals(priceEvaluationManagePriceItem.getItemStatus())) {
				enquiryItem.setEvaluationStatus(EnquiryItemEvaluationStatusEnum.EVALUATION_SUCCESS.getValue());
			} else if (PurchasePriceItemStatusEnum.REFUSE.getValue().equals(priceEvaluationManagePriceItem.getItemStatus())) {
				enquiryItem.setEvaluationStatus(EnquiryItemEvaluationStatusEnum.EVALUATION_REFUSE.getValue());
			}
			// A row in any other status, such as NEW, still adds an item with only its id, so
			// under the default not-null update strategy no status is written for it.
			enquiryItem.setId(priceEvaluationManagePriceItem.getSourceItemId());
			enquiryItemList.add(enquiryItem);
		}
		purchaseEnquiryItemService.updateBatchById(enquiryItemList);
	}
}
