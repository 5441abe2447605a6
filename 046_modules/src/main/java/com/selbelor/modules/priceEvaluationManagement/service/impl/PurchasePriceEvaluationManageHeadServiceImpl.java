/*
 * Keeps price-evaluation documents: a header row with four child item tables (price, base
 * material, procedure price and classify items), plus attachments held by a remote attachment
 * service keyed by the header id. Saving and updating write the header, stamp each child with the
 * header id and the header's system parameters, and batch insert the children. Updating and
 * deleting first remove every child set by main id. generateEvaluationPriceDocument checks each
 * enquiry row against the newest enabled evaluation standard for its material and builds one new
 * document per row outside that standard's range. The item and header status methods then move
 * documents along and push item outcomes back to the source enquiry rows through
 * updataEnquiryItem.
 */
package com.selbelor.modules.priceEvaluationManagement.service.impl;

import cn.hutool.core.util.StrUtil;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.selbelor.common.enumerate.AuditStatusEnum;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.account.api.dto.LoginUserDTO;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.base.api.service.BaseRpcService;
import com.selbelor.modules.base.api.service.PurchaseAttachmentRpcService;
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

import javax.annotation.Resource;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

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
	 * Child-table services for a management header; each offers deleteByMainId, which updateMain,
	 * deleteMain and deleteBatchMain use before re-inserting or removing the header.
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
	 * Reads evaluation standards; generateEvaluationPriceDocument only takes those in the enabled
	 * status, newest first.
	 */
	@Autowired
	private PurchasePriceEvaluationStandardHeadService purchasePriceEvaluationStandardHeadService;
	/**
	 * The three standard child services below are read with listByHeadId over all enabled standard
	 * ids, and their rows are copied into the new document's child tables.
	 */
	@Autowired
	private PurchasePriceEvaluationItemService purchasePriceEvaluationItemService;
	@Autowired
	private PurchaseProcessingProcedurePriceItemService purchaseProcessingProcedurePriceItemService;
	@Autowired
	private PurchaseManagementClassifyItemService purchaseManagementClassifyItemService;
	/**
	 * Receives partial enquiry rows carrying only an id and an evaluation status, from
	 * generateEvaluationPriceDocument and updataEnquiryItem.
	 */
	@Autowired
	private PurchaseEnquiryItemService purchaseEnquiryItemService;
	/**
	 * Queried per refused enquiry row for an effective, audit-finished price record, which is used
	 * as the row's historical price.
	 */
	@Resource
	private PurchaseInformationRecordsLocalRpcService purchaseInformationRecordsService;

	@Override
	@Transactional(rollbackFor = RuntimeException.class)
	public void saveMain(PurchasePriceEvaluationManageHead purchasePriceEvaluationManageHead, List<PurchasePriceEvaluationManagePriceItem> purchasePriceEvaluationManagePriceItemList,
			List<PurchasePriceEvaluationManageBaseMaterialItem> purchasePriceEvaluationManageBaseMaterialItemList, List<PurchasePriceEvaluationManageProcedurePriceItem> purchasePriceEvaluationManageProcedurePriceItemList,
			List<PurchasePriceEvaluationManageClassifyItem> purchasePriceEvaluationManageClassifyItemList, List<PurchaseAttachmentDTO> purchaseAttachmentList) {
		// The header is inserted before its audit status and defaults are adjusted. The children
		// take the header's id in insertData, so the header must be persisted and identified
		// first; the later changes only affect the in-memory header handed to insertData.
		this.baseMapper.insert(purchasePriceEvaluationManageHead);
		// A blank or "0" isAudit means no audit is needed, so the audit status is forced to
		// NO_AUDIT_REQUIRED. Any other value keeps the status the caller sent.
		if ("0".equals(purchasePriceEvaluationManageHead.getIsAudit()) || StrUtil.isBlank(purchasePriceEvaluationManageHead.getIsAudit()))
			purchasePriceEvaluationManageHead.setAuditStatus(AuditStatusEnum.NO_AUDIT_REQUIRED.getValue());
		super.setHeadDefaultValue(purchasePriceEvaluationManageHead);
		insertData(purchasePriceEvaluationManageHead, purchasePriceEvaluationManagePriceItemList, purchasePriceEvaluationManageBaseMaterialItemList, purchasePriceEvaluationManageProcedurePriceItemList,
				   purchasePriceEvaluationManageClassifyItemList, purchaseAttachmentList);
	}
	
	@Override
    @Transactional(rollbackFor = RuntimeException.class)
	public void updateMain(PurchasePriceEvaluationManageHead purchasePriceEvaluationManageHead, List<PurchasePriceEvaluationManagePriceItem> purchasePriceEvaluationManagePriceItemList,
			List<PurchasePriceEvaluationManageBaseMaterialItem> purchasePriceEvaluationManageBaseMaterialItemList, List<PurchasePriceEvaluationManageProcedurePriceItem> purchasePriceEvaluationManageProcedurePriceItemList,
			List<PurchasePriceEvaluationManageClassifyItem> purchasePriceEvaluationManageClassifyItemList, List<PurchaseAttachmentDTO> purchaseAttachmentList) {
		// Same audit rule as saveMain, but applied before the update so the forced status is
		// written to the header row.
		if ("0".equals(purchasePriceEvaluationManageHead.getIsAudit()) || StrUtil.isBlank(purchasePriceEvaluationManageHead.getIsAudit()))
			purchasePriceEvaluationManageHead.setAuditStatus(AuditStatusEnum.NO_AUDIT_REQUIRED.getValue());
        // A count of 0 means no row was updated. Assert then throws an IllegalArgumentException
        // with the translated message. That is a RuntimeException, so the rollbackFor setting
        // undoes the transaction.
        int count = this.baseMapper.updateById(purchasePriceEvaluationManageHead);
        Assert.isTrue(count != 0, I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52", "当前数据已失效，请重新刷新后提交更改！"));
		//1.先删除子表数据
		purchasePriceEvaluationManagePriceItemService.deleteByMainId(purchasePriceEvaluationManageHead.getId());
		purchasePriceEvaluationManageBaseMaterialItemService.deleteByMainId(purchasePriceEvaluationManageHead.getId());
		purchasePriceEvaluationManageProcedurePriceItemService.deleteByMainId(purchasePriceEvaluationManageHead.getId());
		purchasePriceEvaluationManageClassifyItemService.deleteByMainId(purchasePriceEvaluationManageHead.getId());
		// Attachments are deleted through the remote attachment service by the same header id,
		// matching how insertData adds them.
		SrmRpcUtil.getExecuteServiceImpl(PurchaseAttachmentRpcService.class).deleteByMainId(purchasePriceEvaluationManageHead.getId());

		//2.子表数据重新插入
		insertData(purchasePriceEvaluationManageHead, purchasePriceEvaluationManagePriceItemList, purchasePriceEvaluationManageBaseMaterialItemList, purchasePriceEvaluationManageProcedurePriceItemList, purchasePriceEvaluationManageClassifyItemList, purchaseAttachmentList);
	}

	/**
	 * 插入数据
	 */
	private void insertData(PurchasePriceEvaluationManageHead purchasePriceEvaluationManageHead, List<PurchasePriceEvaluationManagePriceItem> purchasePriceEvaluationManagePriceItemList, List<PurchasePriceEvaluationManageBaseMaterialItem> purchasePriceEvaluationManageBaseMaterialItemList, List<PurchasePriceEvaluationManageProcedurePriceItem> purchasePriceEvaluationManageProcedurePriceItemList, List<PurchasePriceEvaluationManageClassifyItem> purchasePriceEvaluationManageClassifyItemList, List<PurchaseAttachmentDTO> purchaseAttachmentList) {

		// Each list is handled only when it is non-null and non-empty, so passing null or an empty
		// list for a child type simply leaves that table untouched.
		if(!CollectionUtils.isEmpty(purchasePriceEvaluationManagePriceItemList)){
			for(PurchasePriceEvaluationManagePriceItem entity:purchasePriceEvaluationManagePriceItemList){
				//外键设置
				entity.setHeadId(purchasePriceEvaluationManageHead.getId());
				// Links the row to its header and gives it the header's system parameters, so
				// every child row shares the header's id as its head id.
				SysUtil.setSysParam(entity, purchasePriceEvaluationManageHead);
			}
			// Saved in batches of up to 2000 rows per flush.
			purchasePriceEvaluationManagePriceItemService.saveBatch(purchasePriceEvaluationManagePriceItemList,2000);
		}
		if(!CollectionUtils.isEmpty(purchasePriceEvaluationManageBaseMaterialItemList)){
			for(PurchasePriceEvaluationManageBaseMaterialItem entity:purchasePriceEvaluationManageBaseMaterialItemList){
				//外键设置
				entity.setHeadId(purchasePriceEvaluationManageHead.getId());
				SysUtil.setSysParam(entity, purchasePriceEvaluationManageHead);
			}
			purchasePriceEvaluationManageBaseMaterialItemService.saveBatch(purchasePriceEvaluationManageBaseMaterialItemList,2000);
		}
		if(!CollectionUtils.isEmpty(purchasePriceEvaluationManageProcedurePriceItemList)){
			for(PurchasePriceEvaluationManageProcedurePriceItem entity:purchasePriceEvaluationManageProcedurePriceItemList){
				//外键设置
				entity.setHeadId(purchasePriceEvaluationManageHead.getId());
				SysUtil.setSysParam(entity, purchasePriceEvaluationManageHead);
			}
			purchasePriceEvaluationManageProcedurePriceItemService.saveBatch(purchasePriceEvaluationManageProcedurePriceItemList,2000);
		}
		if(!CollectionUtils.isEmpty(purchasePriceEvaluationManageClassifyItemList)){
			for(PurchasePriceEvaluationManageClassifyItem entity:purchasePriceEvaluationManageClassifyItemList){
				//外键设置
				entity.setHeadId(purchasePriceEvaluationManageHead.getId());
				SysUtil.setSysParam(entity, purchasePriceEvaluationManageHead);
			}
			purchasePriceEvaluationManageClassifyItemService.saveBatch(purchasePriceEvaluationManageClassifyItemList,2000);
		}
		// Attachments follow the same stamping as the child rows but are inserted in a single call
		// to the remote attachment service.
		if(!CollectionUtils.isEmpty(purchaseAttachmentList)) {
			for (PurchaseAttachmentDTO entity : purchaseAttachmentList) {
				entity.setHeadId(purchasePriceEvaluationManageHead.getId());
				SysUtil.setSysParam(entity, purchasePriceEvaluationManageHead);
			}
			SrmRpcUtil.getExecuteServiceImpl(PurchaseAttachmentRpcService.class).insertBatchSomeColumn(purchaseAttachmentList);
		}
	}

	@Override
	@Transactional(rollbackFor = RuntimeException.class)
	public void deleteMain(String id) {
		// Children are removed by main id before the header row itself, so no child rows are left
		// pointing at a missing header.
		purchasePriceEvaluationManagePriceItemService.deleteByMainId(id);		
		purchasePriceEvaluationManageBaseMaterialItemService.deleteByMainId(id);		
		purchasePriceEvaluationManageProcedurePriceItemService.deleteByMainId(id);		
		purchasePriceEvaluationManageClassifyItemService.deleteByMainId(id);		
		SrmRpcUtil.getExecuteServiceImpl(PurchaseAttachmentRpcService.class).deleteByMainId(id);
		this.baseMapper.deleteById(id);
	}
	
	@Override
	@Transactional(rollbackFor = RuntimeException.class)
	public void  deleteBatchMain(List<String> idList) {
        // Every id gets the same five child deletes and header delete as deleteMain. All of it
        // runs in one transaction, so a runtime failure on any id rolls back the local deletes for
        // the earlier ids too.
        for(Serializable id:idList) {
			purchasePriceEvaluationManagePriceItemService.deleteByMainId(id.toString());		
			purchasePriceEvaluationManageBaseMaterialItemService.deleteByMainId(id.toString());		
			purchasePriceEvaluationManageProcedurePriceItemService.deleteByMainId(id.toString());		
			purchasePriceEvaluationManageClassifyItemService.deleteByMainId(id.toString());		
			SrmRpcUtil.getExecuteServiceImpl(PurchaseAttachmentRpcService.class).deleteByMainId(id.toString());
			this.baseMapper.deleteById(id);
		}
	}

	@Override
	public void generateEvaluationPriceDocument(PurchaseEnquiryHead headVO, List<PurchaseEnquiryItem> purchaseEnquiryItemList) {
		LoginUserDTO loginUser = SysUtil.getLoginUser();
		// The query selects standards whose document status is START, ordered by create time
		// descending, so the first match per material is the most recently created enabled
		// standard.
		LambdaQueryWrapper<PurchasePriceEvaluationStandardHead> priceEvaluationStandardHeadLambdaQueryWrapper = new LambdaQueryWrapper<PurchasePriceEvaluationStandardHead>();
		priceEvaluationStandardHeadLambdaQueryWrapper.eq(PurchasePriceEvaluationStandardHead::getDocumentStatus, PurchasePriceEvaluationStandardStatusEnum.START.getValue());
		priceEvaluationStandardHeadLambdaQueryWrapper.orderBy(true,false,PurchasePriceEvaluationStandardHead::getCreateTime);
		List<PurchasePriceEvaluationStandardHead> purchasePriceEvaluationStandardHeadList = purchasePriceEvaluationStandardHeadService.list(priceEvaluationStandardHeadLambdaQueryWrapper);
		// Without any enabled standard nothing can be evaluated, so the whole call fails before
		// any enquiry row is touched.
		if(CollectionUtils.isEmpty(purchasePriceEvaluationStandardHeadList)){
			throw new ELSBootException("核价标准中没有状态为启用的单据");
		}

		//所有报价行的核价结果
		List<PurchaseEnquiryItem> enquiryItemList = new ArrayList<>();
		//核价结果为fail的报价 -->需要拟定核价单
		List<PurchaseEnquiryItem> refuseEnquiryItemList = new ArrayList<>();
		// Each enquiry row must have an enabled standard for its material id. A single row without
		// one aborts the whole run with an error naming its material number.
		for(PurchaseEnquiryItem purchaseEnquiryItem : purchaseEnquiryItemList){
			List<PurchasePriceEvaluationStandardHead> priceEvaluationStandardHeadListByMaterial = purchasePriceEvaluationStandardHeadList.stream().filter(item -> purchaseEnquiryItem.getMaterialId().equals(item.getMaterialId())).collect(Collectors.toList());
			if(CollectionUtils.isEmpty(priceEvaluationStandardHeadListByMaterial)){
				throw new ELSBootException("物料编码["+purchaseEnquiryItem.getMaterialNumber()+"]没有启用状态的核价标准的单据,请检查!");
			}
			// A fresh row carrying only the id and the evaluation status, so the batch update
			// writes just the evaluation status, given MyBatis-Plus's default of skipping null
			// fields.
			PurchaseEnquiryItem enquiryItem = new PurchaseEnquiryItem();
			enquiryItem.setId(purchaseEnquiryItem.getId());
			enquiryItemList.add(enquiryItem);
			PurchasePriceEvaluationStandardHead priceEvaluationStandardHead = priceEvaluationStandardHeadListByMaterial.get(0);
			// Null prices on either side are treated as zero.
			BigDecimal enquiryPrice = purchaseEnquiryItem.getPrice() == null ?  BigDecimal.ZERO:purchaseEnquiryItem.getPrice();
			BigDecimal evluationPrice = priceEvaluationStandardHead.getPrice() == null ?  BigDecimal.ZERO:priceEvaluationStandardHead.getPrice();
			BigDecimal result= null;
			// Both zero gives a result of 1. A zero standard with a positive enquiry price gives
			// 10. Otherwise the result is the relative deviation enquiry/standard − 1.
			if(BigDecimal.ZERO.compareTo(enquiryPrice) == 0 && BigDecimal.ZERO.compareTo(evluationPrice) == 0){
				// 如果询价的价格和核价标准的基准价都为0  核价结果为1
				result = BigDecimal.ONE;
			}else if(BigDecimal.ZERO.compareTo(evluationPrice) == 0 && BigDecimal.ZERO.compareTo(enquiryPrice) < 0){
				//询价价格 不为0 则结果就是 10
				result = BigDecimal.TEN;
			}else{
				// Division is cut to 6 decimals, rounding down, before subtracting 1. Example:
				// enquiry 110, standard 100 → 1.100000 − 1 = 0.100000. Enquiry 1, standard 3 →
				// 0.333333 − 1 = −0.666667. Enquiry 0, standard 100 → −1.
				result = enquiryPrice
						.divide(evluationPrice, 6, RoundingMode.DOWN).subtract(BigDecimal.ONE);
			}
			// The row passes only if both range bounds are set and the result lies within them
			// inclusively. Example: range −0.05..0.1 and result 0.100000 passes, while 0.100001
			// waits. A null bound always makes the row wait. The both-zero result of 1 and the
			// zero-standard result of 10 pass only when the forward range is at least that large.
			if(priceEvaluationStandardHead.getNegativeRange() != null && priceEvaluationStandardHead.getForwardRange() != null && result.compareTo(priceEvaluationStandardHead.getNegativeRange()) >= 0 && result.compareTo(priceEvaluationStandardHead.getForwardRange()) <= 0){
				enquiryItem.setEvaluationStatus(EnquiryItemEvaluationStatusEnum.EVALUATION_SUCCESS.getValue());
			}else{
				enquiryItem.setEvaluationStatus(EnquiryItemEvaluationStatusEnum.WAIT_EVAUATION.getValue());
				// The full original enquiry row is kept, not the partial one, because its price,
				// numbers and creator are copied into the new document below.
				refuseEnquiryItemList.add(purchaseEnquiryItem);
			}
		}

		// Every checked row is written here, both those that passed and those now waiting, before
		// any document is built.
		purchaseEnquiryItemService.updateBatchById(enquiryItemList);

		// Child rows are fetched once for all enabled standards and then filtered per standard in
		// memory, which avoids one query per enquiry row.
		List<String> priceEvaluationStandardIds = purchasePriceEvaluationStandardHeadList.stream().map(PurchasePriceEvaluationStandardHead::getId).collect(Collectors.toList());
		//获取所有的四个部分数据
		List<PurchasePriceEvaluationItem> purchasePriceEvaluationItemAllList = purchasePriceEvaluationItemService.listByHeadId(priceEvaluationStandardIds);
		List<PurchaseProcessingProcedurePriceItem> purchaseProcessingProcedurePriceItemAllList = purchaseProcessingProcedurePriceItemService.listByHeadId(priceEvaluationStandardIds);
		List<PurchaseManagementClassifyItem> purchaseManagementClassifyItemAllList = purchaseManagementClassifyItemService.listByHeadId(priceEvaluationStandardIds);
		// The enquiry header's attachments are read once and copied into every document generated
		// in this run.
		List<PurchaseAttachmentDTO> dbpurchaseAttachmentDTOList = SrmRpcUtil.getExecuteServiceImpl(PurchaseAttachmentRpcService.class).selectByMainId(headVO.getId());

		List<PurchasePriceEvaluationManageHead> purchasePriceEvaluationManageHeadList = new ArrayList<>();
		List<PurchasePriceEvaluationManagePriceItem> purchasePriceEvaluationManagePriceItemList = new ArrayList<>();
		List<PurchasePriceEvaluationManageBaseMaterialItem> purchasePriceEvaluationManageBaseMaterialItemList = new ArrayList<>();
		List<PurchasePriceEvaluationManageProcedurePriceItem> purchasePriceEvaluationManageProcedurePriceItemList = new ArrayList<>();
		List<PurchasePriceEvaluationManageClassifyItem> purchasePriceEvaluationManageClassifyItemList = new ArrayList<>();
		// Historical prices are looked up only for rows that failed the check, keyed by material
		// number.
		Map<String,PurchaseInformationRecordsDTO> informationRecordsDTOMap = getEnquiryMaterialPriceInforRecord(headVO, refuseEnquiryItemList);
		//所有报价单附件
		List<PurchaseAttachmentDTO> purchaseAttachmentDTOList = new ArrayList<>();
		//循环生成核价管理单主数据
		for(PurchaseEnquiryItem purchaseEnquiryItem : refuseEnquiryItemList){
			// Uses the same filter and the same newest-first list as the first loop, so each
			// failed row gets the same standard it was checked against.
			List<PurchasePriceEvaluationStandardHead> priceEvaluationStandardHeadListByMaterial = purchasePriceEvaluationStandardHeadList.stream().filter(item -> purchaseEnquiryItem.getMaterialId().equals(item.getMaterialId())).collect(Collectors.toList());
			if(CollectionUtils.isEmpty(priceEvaluationStandardHeadListByMaterial)){
				throw new ELSBootException("物料编码["+purchaseEnquiryItem.getMaterialNumber()+"]没有启用状态的核价标准的单据,请检查!");
			}
			PurchasePriceEvaluationStandardHead priceEvaluationStandardHead = priceEvaluationStandardHeadListByMaterial.get(0);

			// Only the standard's own material, procedure and classify rows are copied, matched by
			// the standard's id as their head id.
			List<PurchasePriceEvaluationItem> purchasePriceEvaluationItems = purchasePriceEvaluationItemAllList.stream().filter(item -> priceEvaluationStandardHead.getId().equals(item.getHeadId())).collect(Collectors.toList());
			List<PurchaseProcessingProcedurePriceItem> purchaseProcessingProcedurePriceItems = purchaseProcessingProcedurePriceItemAllList.stream().filter(item -> priceEvaluationStandardHead.getId().equals(item.getHeadId())).collect(Collectors.toList());
			List<PurchaseManagementClassifyItem> purchaseManagementClassifyItems = purchaseManagementClassifyItemAllList.stream().filter(item -> priceEvaluationStandardHead.getId().equals(item.getHeadId())).collect(Collectors.toList());

			//生成核价管理头数据
			PurchasePriceEvaluationManageHead purchasePriceEvaluationManageHead = new PurchasePriceEvaluationManageHead();
			try {
				// All same-named properties, including the standard's id, are copied onto the
				// header. Every field set afterwards overrides the copied value, and the id is
				// replaced with a new one.
				BeanUtils.copyProperties(priceEvaluationStandardHead,purchasePriceEvaluationManageHead);
				purchasePriceEvaluationManageHead.setId(IdWorker.getIdStr());
				purchasePriceEvaluationManageHead.setBusAccount(loginUser.getElsAccount());
				// The document number is drawn from the numbering rule keyed
				// "purchasePriceEvaluationManageHeadNumber". The header is passed with the fields
				// it has at this point.
				purchasePriceEvaluationManageHead.setDocumentNumber(SrmRpcUtil.getExecuteServiceImpl(BaseRpcService.class).getNextCode("purchasePriceEvaluationManageHeadNumber", purchasePriceEvaluationManageHead));
				//待核价
				purchasePriceEvaluationManageHead.setDocumentStatus(PurchasePriceEvaluationManagementStatusEnum.WAIT_EVALUATION_PRICE.getValue());
				purchasePriceEvaluationManageHead.setAuditStatus(AuditStatusEnum.AUDIT_NEW.getValue());
				purchasePriceEvaluationManageHead.setTemplateAccount(priceEvaluationStandardHead.getManagementTemplateAccount());
				purchasePriceEvaluationManageHead.setTemplateName(priceEvaluationStandardHead.getManagementTemplateName());
				purchasePriceEvaluationManageHead.setTemplateNumber(priceEvaluationStandardHead.getManagementTemplateNumber());
				// The template version is turned into a string by concatenation, so a null version
				// becomes the text "null".
				purchasePriceEvaluationManageHead.setTemplateVersion(priceEvaluationStandardHead.getManagementTemplateVersion()+"");
				// isAudit "0" means that when accept later runs on this document, it finishes the
				// header directly without an audit step.
				purchasePriceEvaluationManageHead.setIsAudit("0");
				purchasePriceEvaluationManageHead.setCreateTime(new Date());
				purchasePriceEvaluationManageHead.setUpdateTime(new Date());
				purchasePriceEvaluationManageHead.setSourceNumber(purchaseEnquiryItem.getEnquiryNumber());
				purchasePriceEvaluationManageHead.setSourceId(purchaseEnquiryItem.getHeadId());
				//采购员即询价单创建人
				purchasePriceEvaluationManageHead.setCreateBy(purchaseEnquiryItem.getCreateBy());

			} catch (Exception e) {
				// Any failure while building the header is logged and rethrown as a business
				// exception. The cause is not attached here, unlike the later copy blocks.
				log.error(e.toString());
				throw new ELSBootException("核价标准复制失败");
			}
			purchasePriceEvaluationManageHeadList.add(purchasePriceEvaluationManageHead);

			//获取询价单物料的历史价格
			//复制报价信息到核价管理询价价格信息
			PurchasePriceEvaluationManagePriceItem evaluationManagePriceItem = new PurchasePriceEvaluationManagePriceItem();
			// Yields null when no effective price record was found for this material number. The
			// final prices are then left as copied from the enquiry row.
			PurchaseInformationRecordsDTO informationRecordsDTO = informationRecordsDTOMap.get(purchaseEnquiryItem.getMaterialNumber());
			try {
				// The enquiry row's fields, including its price, become the price item. Its id is
				// replaced and it is linked to the new header.
				BeanUtils.copyProperties(purchaseEnquiryItem,evaluationManagePriceItem);
				evaluationManagePriceItem.setId(IdWorker.getIdStr());
				evaluationManagePriceItem.setHeadId(purchasePriceEvaluationManageHead.getId());
				//状态改为 待核价
				evaluationManagePriceItem.setItemStatus(PurchasePriceItemStatusEnum.NEW.getValue());
				//源单据行id
				evaluationManagePriceItem.setSourceItemId(purchaseEnquiryItem.getId());

				//物料历史价格
				if(informationRecordsDTO != null){
					evaluationManagePriceItem.setFinalPrice(informationRecordsDTO.getPrice());
					evaluationManagePriceItem.setFinalNetPrice(informationRecordsDTO.getNetPrice());
				}

				//核价偏差
				BigDecimal price = evaluationManagePriceItem.getPrice();
				//标准核价价格
				BigDecimal evaluationStandardPrice = priceEvaluationStandardHead.getPrice();
				// A null or zero standard price collapses to zero, which selects the
				// zero-deviation branch below instead of dividing by zero.
				evaluationStandardPrice = evaluationStandardPrice == null || BigDecimal.ZERO.compareTo(evaluationStandardPrice) == 0 ? BigDecimal.ZERO : evaluationStandardPrice;
				BigDecimal superEvaluationPrice = null;
				if(BigDecimal.ZERO.compareTo(evaluationStandardPrice) == 0) {
					superEvaluationPrice = BigDecimal.ZERO;
				}else{
					// The deviation is (price − standard) / standard, rounded half-up to 6
					// decimals. If the copied price is null, subtract throws and the catch below
					// rethrows it as a copy failure.
					superEvaluationPrice = price.subtract(evaluationStandardPrice).divide(evaluationStandardPrice, 6, RoundingMode.HALF_UP);
				}
				// Stored as a percentage string. Example: price 105, standard 100 → 0.050000 × 100
				// → "5.000000". A zero standard gives "0".
				String evaluationPriceStander = superEvaluationPrice.multiply(new BigDecimal("100")).toString();

				//设置核价偏差
				evaluationManagePriceItem.setEvaluationPriceStander(evaluationPriceStander);
				evaluationManagePriceItem.setSourceNumber(purchaseEnquiryItem.getEnquiryNumber());
				evaluationManagePriceItem.setSourceItemNumber(purchaseEnquiryItem.getItemNumber());
				evaluationManagePriceItem.setSourceId(purchaseEnquiryItem.getHeadId());
				evaluationManagePriceItem.setSourceItemId(purchaseEnquiryItem.getId());
			} catch (Exception e) {
				log.error(e.toString());
				throw new ELSBootException("报价信息复制失败",e);
			}
			purchasePriceEvaluationManagePriceItemList.add(evaluationManagePriceItem);

			// Each standard material row becomes a base-material row under the new header. The
			// standard's remark is carried over as the purchase remark.
			for(PurchasePriceEvaluationItem purchasePriceEvaluationItem : purchasePriceEvaluationItems){
				//拷贝核价标准子表的材料成本
				PurchasePriceEvaluationManageBaseMaterialItem priceEvaluationManageBaseMaterialItem = new PurchasePriceEvaluationManageBaseMaterialItem();
				try {
					BeanUtils.copyProperties(purchasePriceEvaluationItem,priceEvaluationManageBaseMaterialItem);
					priceEvaluationManageBaseMaterialItem.setId(IdWorker.getIdStr());
					priceEvaluationManageBaseMaterialItem.setHeadId(purchasePriceEvaluationManageHead.getId());
					priceEvaluationManageBaseMaterialItem.setPurchaseRemark(purchasePriceEvaluationItem.getRemark());
				} catch (Exception e) {
					log.error(e.toString());
					throw new ELSBootException("材料成本复制失败",e);
				}
				purchasePriceEvaluationManageBaseMaterialItemList.add(priceEvaluationManageBaseMaterialItem);
			}
			// Procedure rows are copied the same way, and the remark likewise becomes the purchase
			// remark.
			for(PurchaseProcessingProcedurePriceItem purchaseProcessingProcedurePriceItem : purchaseProcessingProcedurePriceItems){
				//拷贝加工成本
				PurchasePriceEvaluationManageProcedurePriceItem priceEvaluationManageProcedurePriceItem = new PurchasePriceEvaluationManageProcedurePriceItem();
				try {
					BeanUtils.copyProperties(purchaseProcessingProcedurePriceItem,priceEvaluationManageProcedurePriceItem);
					priceEvaluationManageProcedurePriceItem.setId(IdWorker.getIdStr());
					priceEvaluationManageProcedurePriceItem.setHeadId(purchasePriceEvaluationManageHead.getId());
					priceEvaluationManageProcedurePriceItem.setPurchaseRemark(purchaseProcessingProcedurePriceItem.getRemark());
				} catch (Exception e) {
					log.error(e.toString());
					throw new ELSBootException("加工成本复制失败",e);
				}
				purchasePriceEvaluationManageProcedurePriceItemList.add(priceEvaluationManageProcedurePriceItem);
			}
			// Classify rows are copied with a new id and head id only; no remark is remapped.
			for(PurchaseManagementClassifyItem managementClassifyItem : purchaseManagementClassifyItems){
				//拷贝分类成本
				PurchasePriceEvaluationManageClassifyItem evaluationManageClassifyItem = new PurchasePriceEvaluationManageClassifyItem();
				try {
					BeanUtils.copyProperties(managementClassifyItem,evaluationManageClassifyItem);
					evaluationManageClassifyItem.setId(IdWorker.getIdStr());
					evaluationManageClassifyItem.setHeadId(purchasePriceEvaluationManageHead.getId());
				} catch (Exception e) {
					log.error(e.toString());
					throw new ELSBootException("其他费用复制失败",e);
				}
				purchasePriceEvaluationManageClassifyItemList.add(evaluationManageClassifyItem);
			}

			// Each document gets its own copy of every enquiry attachment, with a new id and the
			// document's business type, route path and document number. Five failed rows and two
			// attachments produce ten attachment rows.
			for(PurchaseAttachmentDTO purchaseAttachmentDTO : dbpurchaseAttachmentDTOList){
				PurchaseAttachmentDTO attachmentDTO = new PurchaseAttachmentDTO();
				try {
					BeanUtils.copyProperties(purchaseAttachmentDTO,attachmentDTO);
					attachmentDTO.setId(IdWorker.getIdStr());
					attachmentDTO.setHeadId(purchasePriceEvaluationManageHead.getId());
					attachmentDTO.setBusinessType("purchasePriceEvaluationManageHead");
					attachmentDTO.setActionRoutePath("/srm/priceEvaluationManagement/PurchasePriceEvaluationManageList");
					attachmentDTO.setSourceNumber(purchasePriceEvaluationManageHead.getDocumentNumber());
				} catch (Exception e) {
					log.error(e.toString());
					throw new ELSBootException("附件信息复制失败",e);
				}
				purchaseAttachmentDTOList.add(attachmentDTO);
			}
		}

		// Headers are saved before their children, in batches of 200. Price items use batches of
		// 20 and the other children 200. Attachments go out in one remote call.
		this.saveBatch(purchasePriceEvaluationManageHeadList, 200);
		//批量保存
		purchasePriceEvaluationManagePriceItemService.saveBatch(purchasePriceEvaluationManagePriceItemList, 20);
		purchasePriceEvaluationManageBaseMaterialItemService.saveBatch(purchasePriceEvaluationManageBaseMaterialItemList, 200);
		purchasePriceEvaluationManageProcedurePriceItemService.saveBatch(purchasePriceEvaluationManageProcedurePriceItemList, 200);
		purchasePriceEvaluationManageClassifyItemService.saveBatch(purchasePriceEvaluationManageClassifyItemList, 200);
		SrmRpcUtil.getExecuteServiceImpl(PurchaseAttachmentRpcService.class).insertBatchSomeColumn(purchaseAttachmentDTOList);
	}

	/**
	 * 获取询价单物料的历史价格
	 * @param headVO
	 * @param refuseEnquiryItemList
	 * @return
	 */
	private Map<String,PurchaseInformationRecordsDTO> getEnquiryMaterialPriceInforRecord(PurchaseEnquiryHead headVO, List<PurchaseEnquiryItem> refuseEnquiryItemList){
		// Built per call and returned even when no row failed, in which case it is empty.
		Map<String,PurchaseInformationRecordsDTO> informationRecordsDTOMap = new HashMap<>();
		if(!CollectionUtils.isEmpty(refuseEnquiryItemList)){
			// Each failed row is queried for its own supplier account, with finished audit,
			// effective status, validity at the current time, its material number and the
			// enquiry's purchase org. Only the first record returned is kept.
			for(PurchaseEnquiryItem enquiryItem : refuseEnquiryItemList){
				//获取询价单物料的历史价格
				List<String> toElsAccounts = new ArrayList<>();
				toElsAccounts.add(enquiryItem.getToElsAccount());
				List<PurchaseInformationRecordsDTO> purchaseInformationRecordsList = purchaseInformationRecordsService.selectList(toElsAccounts, AuditStatusEnum.AUDIT_FINISH.getValue(), PriceStatusEnum.EFFECTIVE.getValue(),new Date(),new Date(),enquiryItem.getMaterialNumber(),headVO.getPurchaseOrg(),null);
				if(!CollectionUtils.isEmpty(purchaseInformationRecordsList)){
					// Keyed only by material number. If two failed rows share a material but have
					// different suppliers, the later row's record replaces the earlier one, and
					// both rows read that same record when building their price items.
					informationRecordsDTOMap.put(enquiryItem.getMaterialNumber(),purchaseInformationRecordsList.get(0));
				}
			}
		}
		return informationRecordsDTOMap;
	}

	@Override
	public void cancel(PurchasePriceEvaluationManageHead purchasePriceEvaluationManageHead) {
		// The stored row is checked rather than the caller's object, so the status rule below uses
		// the persisted status.
		PurchasePriceEvaluationManageHead dbPurchasePriceEvaluationManagement = this.getById(purchasePriceEvaluationManageHead.getId());
		if(dbPurchasePriceEvaluationManagement == null){
			throw new ELSBootException("系统查询无此单据");
		}
		// Only documents waiting for evaluation or already returned can be cancelled. Any other
		// status, including already cancelled, is rejected.
		if(!PurchasePriceEvaluationManagementStatusEnum.WAIT_EVALUATION_PRICE.getValue().equals(dbPurchasePriceEvaluationManagement.getDocumentStatus()) && !PurchasePriceEvaluationManagementStatusEnum.RETURNED.getValue().equals(dbPurchasePriceEvaluationManagement.getDocumentStatus())){
			throw new ELSBootException("当前状态非待核价与已退回不能进行该操作请检查单据");
		}

		// A partial header holding the id, the new status and the caller's data version, so the
		// update writes only these fields.
		PurchasePriceEvaluationManageHead priceEvaluationManageHead= new PurchasePriceEvaluationManageHead();
		priceEvaluationManageHead.setId(purchasePriceEvaluationManageHead.getId());
		//改已取消
		priceEvaluationManageHead.setDocumentStatus(PurchasePriceEvaluationManagementStatusEnum.CANCELED.getValue());
		priceEvaluationManageHead.setDataVersion(purchasePriceEvaluationManageHead.getDataVersion());
		this.updateById(priceEvaluationManageHead);
	}

	@Override
	public void acceptItem(PurchasePriceEvaluationManageHead purchasePriceEvaluationManageHead, List<PurchasePriceEvaluationManagePriceItem> purchasePriceEvaluationManagePriceItemList) {
		// An empty or null selection is rejected before any update.
		if(CollectionUtils.isEmpty(purchasePriceEvaluationManagePriceItemList)){
			throw new ELSBootException("选择的行不能为空");
		}
		List<PurchasePriceEvaluationManagePriceItem> priceEvaluationManagePriceItemList = new ArrayList<>();
		for(PurchasePriceEvaluationManagePriceItem purchasePriceEvaluationManagePriceItem : purchasePriceEvaluationManagePriceItemList){
			// Only the id and the ACCEPT status are set, so the rest of the row is left as stored.
			// The enquiry rows are not updated here.
			PurchasePriceEvaluationManagePriceItem priceEvaluationManagePriceItem = new PurchasePriceEvaluationManagePriceItem();
			priceEvaluationManagePriceItem.setId(purchasePriceEvaluationManagePriceItem.getId());
			priceEvaluationManagePriceItem.setItemStatus(PurchasePriceItemStatusEnum.ACCEPT.getValue());
			priceEvaluationManagePriceItemList.add(priceEvaluationManagePriceItem);
		}
		purchasePriceEvaluationManagePriceItemService.updateBatchById(priceEvaluationManagePriceItemList);
	}

	@Override
	public void refuseItem(PurchasePriceEvaluationManageHead purchasePriceEvaluationManageHead, List<PurchasePriceEvaluationManagePriceItem> purchasePriceEvaluationManagePriceItemList) {
		// Same rule as acceptItem: an empty selection is rejected.
		if(CollectionUtils.isEmpty(purchasePriceEvaluationManagePriceItemList)){
			throw new ELSBootException("选择的行不能为空");
		}
		List<PurchasePriceEvaluationManagePriceItem> priceEvaluationManagePriceItemList = new ArrayList<>();
		for(PurchasePriceEvaluationManagePriceItem purchasePriceEvaluationManagePriceItem : purchasePriceEvaluationManagePriceItemList){
			PurchasePriceEvaluationManagePriceItem priceEvaluationManagePriceItem = new PurchasePriceEvaluationManagePriceItem();
			priceEvaluationManagePriceItem.setId(purchasePriceEvaluationManagePriceItem.getId());
			// Marks the selected rows REFUSE without touching the header or the enquiry rows.
			priceEvaluationManagePriceItem.setItemStatus(PurchasePriceItemStatusEnum.REFUSE.getValue());
			priceEvaluationManagePriceItemList.add(priceEvaluationManagePriceItem);
		}
		purchasePriceEvaluationManagePriceItemService.updateBatchById(priceEvaluationManagePriceItemList);
	}

	@Override
	public void refund(PurchasePriceEvaluationManageHead purchasePriceEvaluationManageHead, List<PurchasePriceEvaluationManagePriceItem> purchasePriceEvaluationManagePriceItemList) {

		// The item list is loaded from storage by the header id, so the caller's item list plays
		// no part here.
		List<PurchasePriceEvaluationManagePriceItem> priceEvaluationManagePriceItemList = purchasePriceEvaluationManagePriceItemService.selectByMainId(purchasePriceEvaluationManageHead.getId());

		for(PurchasePriceEvaluationManagePriceItem purchasePriceEvaluationManagePriceItem : purchasePriceEvaluationManagePriceItemList){
			PurchasePriceEvaluationManagePriceItem priceEvaluationManagePriceItem = new PurchasePriceEvaluationManagePriceItem();
			priceEvaluationManagePriceItem.setId(purchasePriceEvaluationManagePriceItem.getId());
			priceEvaluationManagePriceItem.setItemStatus(PurchasePriceItemStatusEnum.REFUSE.getValue());
			priceEvaluationManagePriceItem.setSourceItemId(purchasePriceEvaluationManagePriceItem.getSourceItemId());
			priceEvaluationManagePriceItemList.add(priceEvaluationManagePriceItem);
		}
		purchasePriceEvaluationManagePriceItemService.updateBatchById(priceEvaluationManagePriceItemList);

		// Read to get the stored remark, which is joined with the caller's remark below.
		PurchasePriceEvaluationManageHead dbPurchasePriceEvaluationManageHead = this.getById(purchasePriceEvaluationManageHead.getId());

		//整单核价失败 -> 改为已退回 更新单据
		PurchasePriceEvaluationManageHead priceEvaluationManageHead= new PurchasePriceEvaluationManageHead();
		priceEvaluationManageHead.setId(purchasePriceEvaluationManageHead.getId());
		//改已退回
		priceEvaluationManageHead.setDocumentStatus(PurchasePriceEvaluationManagementStatusEnum.RETURNED.getValue());
		priceEvaluationManageHead.setDataVersion(purchasePriceEvaluationManageHead.getDataVersion());
		// The stored and new remarks are joined with "_". Example: stored "A", new "B" gives
		// "A_B". A null on either side appears as the text "null".
		priceEvaluationManageHead.setRemark(dbPurchasePriceEvaluationManageHead.getRemark()+"_"+purchasePriceEvaluationManageHead.getRemark());

		this.updateById(priceEvaluationManageHead);

		// Pushes the outcomes to the source enquiry rows, which are found through each item's
		// source item id.
		updataEnquiryItem(priceEvaluationManagePriceItemList);
	}

	@Override
	public void accept(PurchasePriceEvaluationManageHead purchasePriceEvaluationManageHead, List<PurchasePriceEvaluationManagePriceItem> purchasePriceEvaluationManagePriceItemList) {

		List<PurchasePriceEvaluationManagePriceItem> priceEvaluationManagePriceItemList = new ArrayList<>();
		// Only rows still in the NEW status are accepted. Rows already accepted or refused through
		// acceptItem or refuseItem keep their status.
		for(PurchasePriceEvaluationManagePriceItem purchasePriceEvaluationManagePriceItem : purchasePriceEvaluationManagePriceItemList){
			//状态为待核的物料 直接改为 核价成功
			if(!PurchasePriceItemStatusEnum.NEW.getValue().equals(purchasePriceEvaluationManagePriceItem.getItemStatus())){
				continue;
			}
			PurchasePriceEvaluationManagePriceItem priceEvaluationManagePriceItem = new PurchasePriceEvaluationManagePriceItem();
			priceEvaluationManagePriceItem.setId(purchasePriceEvaluationManagePriceItem.getId());
			priceEvaluationManagePriceItem.setItemStatus(PurchasePriceItemStatusEnum.ACCEPT.getValue());
			// The source item id is carried so the row could be mapped back to its enquiry row.
			priceEvaluationManagePriceItem.setSourceItemId(purchasePriceEvaluationManagePriceItem.getSourceItemId());
			priceEvaluationManagePriceItemList.add(priceEvaluationManagePriceItem);
		}
		purchasePriceEvaluationManagePriceItemService.updateBatchById(priceEvaluationManagePriceItemList);

		// The header and all its items are reloaded after the update, so the enquiry push below
		// sees every item's current status, not just those accepted now.
		PurchasePriceEvaluationManageHead dbPriceEvaluationManageHead = this.getById(purchasePriceEvaluationManageHead.getId());
		List<PurchasePriceEvaluationManagePriceItem> dbPriceEvaluationManagePriceItemList = purchasePriceEvaluationManagePriceItemService.selectByMainId(purchasePriceEvaluationManageHead.getId());

		//无需审批时直接更新单据
		if("0".equals(dbPriceEvaluationManageHead.getIsAudit())){
			PurchasePriceEvaluationManageHead dbPurchasePriceEvaluationManageHead = this.getById(purchasePriceEvaluationManageHead.getId());

			//改为已核价
			PurchasePriceEvaluationManageHead priceEvaluationManageHead= new PurchasePriceEvaluationManageHead();
			priceEvaluationManageHead.setId(purchasePriceEvaluationManageHead.getId());
			priceEvaluationManageHead.setDocumentStatus(PurchasePriceEvaluationManagementStatusEnum.HAD_EVALUATION_PRING.getValue());
			// The new remark is appended with "_" only when it is non-blank and differs from the
			// stored one. Otherwise the stored remark stays as it is.
			if(StrUtil.isNotBlank(purchasePriceEvaluationManageHead.getRemark()) && !purchasePriceEvaluationManageHead.getRemark().equals(dbPurchasePriceEvaluationManageHead.getRemark())){
				priceEvaluationManageHead.setRemark(dbPurchasePriceEvaluationManageHead.getRemark() + "_" + purchasePriceEvaluationManageHead.getRemark());
			}

			this.updateById(priceEvaluationManageHead);
			// Every item of the document is pushed, so rows refused earlier mark their enquiry
			// rows as refused and accepted ones as successful.
			updataEnquiryItem(dbPriceEvaluationManagePriceItemList);
		}
	}

	@Override
	public void updataEnquiryItem(List<PurchasePriceEvaluationManagePriceItem> purchasePriceEvaluationManagePriceItemList) {
		List<PurchaseEnquiryItem> enquiryItemList = new ArrayList<>();
		for(PurchasePriceEvaluationManagePriceItem priceEvaluationManagePriceItem : purchasePriceEvaluationManagePriceItemList){
			//按核价行状态更新对应询价单行的核价状态
			PurchaseEnquiryItem enquiryItem = new PurchaseEnquiryItem();
			// ACCEPT maps to evaluation success and REFUSE to evaluation refused. A row in any
			// other status, such as NEW, gets no evaluation status, so only its id is sent.
			if(PurchasePriceItemStatusEnum.ACCEPT.getValue().equals(priceEvaluationManagePriceItem.getItemStatus())){
				enquiryItem.setEvaluationStatus(EnquiryItemEvaluationStatusEnum.EVALUATION_SUCCESS.getValue());
			}else if(PurchasePriceItemStatusEnum.REFUSE.getValue().equals(priceEvaluationManagePriceItem.getItemStatus())){
				enquiryItem.setEvaluationStatus(EnquiryItemEvaluationStatusEnum.EVALUATION_REFUSE.getValue());
			}
			// The enquiry row is addressed through the price item's source item id, which
			// generateEvaluationPriceDocument set from the enquiry row's id.
			enquiryItem.setId(priceEvaluationManagePriceItem.getSourceItemId());
			enquiryItemList.add(enquiryItem);
		}
		purchaseEnquiryItemService.updateBatchById(enquiryItemList);
	}

}
