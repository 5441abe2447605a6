/*
 * Manages re-tender records, each a head row with item rows, where each item names an existing
 * tender subpackage to be tendered again. Drafts are saved or replaced with their items and
 * attachments, sent to the workflow through submit, or applied directly through publish. publish
 * marks the draft and its items as issued, then calls againSubpackage. That method clones each
 * listed subpackage, either under the same project or under a newly cloned project, and can also
 * clone the suppliers, invitation receipts, sign-ups and bid purchases linked to it. The old
 * subpackages are then flagged invalid, and the returned suppliers receive a notification.
 */
package com.selbelor.modules.tender.abnormal.service.impl;

import cn.hutool.core.collection.CollectionUtil;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.common.constant.CommonConstant;
import com.selbelor.common.enumerate.AuditStatusEnum;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.RedisUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.inquiry.rpc.service.InquiryInvokeWorkFlowRpcService;
import com.selbelor.modules.tender.abnormal.entity.PurchaseTenderAgainSubpackageHead;
import com.selbelor.modules.tender.abnormal.entity.PurchaseTenderAgainSubpackageItem;
import com.selbelor.modules.tender.abnormal.mapper.PurchaseTenderAgainSubpackageHeadMapper;
import com.selbelor.modules.tender.abnormal.service.PurchaseTenderAgainSubpackageHeadService;
import com.selbelor.modules.tender.abnormal.service.PurchaseTenderAgainSubpackageItemService;
import com.selbelor.modules.tender.archive.enumerate.TenderProjectArchiveAttachmentEnum;
import com.selbelor.modules.tender.archive.utils.ArchiveUtil;
import com.selbelor.modules.tender.calibration.enumerate.BidWinningAffirmNoticeEnum;
import com.selbelor.modules.tender.common.utils.TenderAuditSubjectUtils;
import com.selbelor.modules.tender.openbid.enumerate.PurchaseOpenBidStatusEnum;
import com.selbelor.modules.tender.project.entity.PurchaseTenderProjectHead;
import com.selbelor.modules.tender.project.entity.PurchaseTenderProjectItem;
import com.selbelor.modules.tender.project.entity.PurchaseTenderProjectSubpackageInfo;
import com.selbelor.modules.tender.project.enumerate.SubpackageInfoCheckTypeEnum;
import com.selbelor.modules.tender.project.enumerate.SubpackageTypeEnum;
import com.selbelor.modules.tender.project.enumerate.TenderProjectSubpackageStatusEnum;
import com.selbelor.modules.tender.project.enumerate.TenderSubpackageDiscardTypeEnum;
import com.selbelor.modules.tender.project.service.PurchaseTenderProjectHeadService;
import com.selbelor.modules.tender.project.service.PurchaseTenderProjectItemService;
import com.selbelor.modules.tender.project.service.PurchaseTenderProjectSubpackageInfoService;
import com.selbelor.modules.tender.sale.enumerate.TenderInvitationSupplierReceiptSourceTypeEnum;
import com.selbelor.modules.tender.sale.enumerate.TenderInvitationSupplierReceiptStatusEnum;
import com.selbelor.modules.tender.sale.enumerate.TenderProjectPurchaseBidStatusEnum;
import com.selbelor.modules.tender.sale.enumerate.TenderProjectSignUpStatusEnum;
import com.selbelor.modules.tender.sale.vo.TenderProjectPurchaseBidVO;
import com.selbelor.modules.tender.sale.vo.TenderProjectSignUpVO;
import com.selbelor.modules.tender.supplier.entity.TenderInvitationSupplierReceipt;
import com.selbelor.modules.tender.supplier.entity.TenderProjectPurchaseBid;
import com.selbelor.modules.tender.supplier.entity.TenderProjectSignUp;
import com.selbelor.modules.tender.supplier.entity.TenderProjectSupplier;
import com.selbelor.modules.tender.supplier.service.TenderInvitationSupplierReceiptService;
import com.selbelor.modules.tender.supplier.service.TenderProjectPurchaseBidService;
import com.selbelor.modules.tender.supplier.service.TenderProjectSignUpService;
import com.selbelor.modules.tender.supplier.service.TenderProjectSupplierService;
import com.selbelor.modules.workflow.dto.AuditInputParamDTO;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

/**
 * @Description: 重新招标分包主表
 */
@Service
public class PurchaseTenderAgainSubpackageHeadServiceImpl extends BaseServiceImpl<PurchaseTenderAgainSubpackageHeadMapper, PurchaseTenderAgainSubpackageHead> implements PurchaseTenderAgainSubpackageHeadService {

	/**
	 * Child rows of a re-tender head; their status "1" marks a subpackage already re-tendered,
	 * which checkParam relies on.
	 */
	@Autowired
	private PurchaseTenderAgainSubpackageItemService againSubpackageItemService;

	@Autowired
	private PurchaseTenderProjectItemService projectItemService;

	/**
	 * Remote base service used to draw document numbers and to read, delete and insert purchase
	 * attachments by head id.
	 */
	@Resource
	private InvokeBaseRpcService invokeBaseRpcService;

	@Resource
	private InquiryInvokeWorkFlowRpcService inquiryInvokeWorkFlowRpcService;

	@Resource
	private PurchaseTenderProjectHeadService tenderProjectHeadService;
	@Resource
	private PurchaseTenderProjectSubpackageInfoService subpackageInfoService;

	@Autowired
	private TenderProjectSignUpService tenderProjectSignUpService;

	/**
	 * Bidding suppliers per subpackage, which againSubpackage copies onto the new subpackages.
	 */
	@Autowired
	private TenderProjectSupplierService supplierService ;

	@Resource
	private TenderProjectPurchaseBidService purchaseBidService;

	/**
	 * Holds the message body between publish and the message send.
	 */
	@Resource
	private RedisUtil redisUtil;

	@Autowired
	private TenderInvitationSupplierReceiptService invitationSupplierReceiptService;

	/**
	 * Creates a draft re-tender: sets audit and status fields, draws a new number, inserts the
	 * head, then inserts its items and attachments. The head must be inserted before insertData,
	 * because insertData reads the head id to set on every child row.
	 */
	@SrmTransaction(rollbackFor = {RuntimeException.class})
	@Override
	public void saveMain(PurchaseTenderAgainSubpackageHead purchaseTenderAgainSubpackageHead, List<PurchaseTenderAgainSubpackageItem> purchaseTenderAgainSubpackageItemList,List<PurchaseAttachmentDTO> attachmentDTOList) {
		// Any audit flag other than "1", including null, means no approval is required.
		if ("1".equals(purchaseTenderAgainSubpackageHead.getAudit())) {
			purchaseTenderAgainSubpackageHead.setAuditStatus(AuditStatusEnum.AUDIT_NEW.getValue());
		}else {
			purchaseTenderAgainSubpackageHead.setAuditStatus(AuditStatusEnum.NO_AUDIT_REQUIRED.getValue());
		}
		purchaseTenderAgainSubpackageHead.setStatus("0");
		purchaseTenderAgainSubpackageHead.setDeleted(CommonConstant.DEL_FLAG_0);
		// The number is drawn before the insert, so the head is passed to the code generator with
		// its other fields already set.
		purchaseTenderAgainSubpackageHead.setAgainNumber(invokeBaseRpcService.getNextCode("tenderAgainSubpackageNumber",purchaseTenderAgainSubpackageHead));
		this.baseMapper.insert(purchaseTenderAgainSubpackageHead);
		insertData(purchaseTenderAgainSubpackageHead, purchaseTenderAgainSubpackageItemList,attachmentDTOList);
	}

	/**
	 * Replaces a draft: updates the head, deletes every item under it, then reinserts the given
	 * items and attachments. The whole set is replaced, so items left out of the list are removed.
	 */
	@SrmTransaction(rollbackFor = {RuntimeException.class})
	@Override
	public void updateMain(PurchaseTenderAgainSubpackageHead purchaseTenderAgainSubpackageHead, List<PurchaseTenderAgainSubpackageItem> purchaseTenderAgainSubpackageItemList,List<PurchaseAttachmentDTO> attachmentDTOList) {
		if ("1".equals(purchaseTenderAgainSubpackageHead.getAudit())) {
			purchaseTenderAgainSubpackageHead.setAuditStatus(AuditStatusEnum.AUDIT_NEW.getValue());
		}else {
			purchaseTenderAgainSubpackageHead.setAuditStatus(AuditStatusEnum.NO_AUDIT_REQUIRED.getValue());
		}
		// A count of zero means no row matched the head as sent. The assertion then aborts before
		// any child rows are deleted.
		int count = this.baseMapper.updateById(purchaseTenderAgainSubpackageHead);
		Assert.isTrue(count != 0, I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52", "当前数据已失效，请重新刷新后提交更改！"));
		//1. 先删除子表数据
		againSubpackageItemService.deleteByMainId(purchaseTenderAgainSubpackageHead.getId());
		insertData(purchaseTenderAgainSubpackageHead,purchaseTenderAgainSubpackageItemList,attachmentDTOList);
	}

	/**
	 * Shared by saveMain and updateMain. Each item gets the head's system parameters and the head
	 * id as its foreign key, with status "0" (not yet re-tendered), and items are batch-saved in
	 * chunks of 2000.
	 */
	private void insertData(PurchaseTenderAgainSubpackageHead purchaseTenderAgainSubpackageHead, List<PurchaseTenderAgainSubpackageItem> purchaseTenderAgainSubpackageItemList,List<PurchaseAttachmentDTO> attachmentDTOList) {
		//2. 子表数据重新插入
		if(CollectionUtil.isNotEmpty(purchaseTenderAgainSubpackageItemList)) {
			for(PurchaseTenderAgainSubpackageItem entity:purchaseTenderAgainSubpackageItemList) {
				SysUtil.setSysParam(entity, purchaseTenderAgainSubpackageHead);
				//外键设置
				entity.setHeadId(purchaseTenderAgainSubpackageHead.getId());
				entity.setStatus("0");
			}
			againSubpackageItemService.saveBatch(purchaseTenderAgainSubpackageItemList,2000);
		}
		// 3.重新插入附件到purchase_attachment表中
		invokeBaseRpcService.deletePurchaseAttachmentByMainId(purchaseTenderAgainSubpackageHead.getId());
		if (CollectionUtil.isNotEmpty(attachmentDTOList)) {
			// Each attachment is pointed at this head before the batch insert; the order of
			// assignment does not matter because every element gets the same id.
			attachmentDTOList.parallelStream().forEach(attachment -> {
				attachment.setHeadId(purchaseTenderAgainSubpackageHead.getId());
			});
			invokeBaseRpcService.insertPurchaseAttachmentBatchSomeColumn(attachmentDTOList);
		}
	}

	/**
	 * Deletes the items before the head under one transaction, so a failure on either leaves both
	 * in place.
	 */
	@SrmTransaction(rollbackFor = {RuntimeException.class})
	@Override
	public void deleteMain(String id) {
		againSubpackageItemService.deleteByMainId(id);
		this.baseMapper.deleteById(id);
	}

	/**
	 * Same order as deleteMain, repeated for each id; an empty list does nothing.
	 */
	@SrmTransaction(rollbackFor = {RuntimeException.class})
	@Override
	public void deleteBatchMain(List<String> idList) {
		for(Serializable id:idList) {
			againSubpackageItemService.deleteByMainId(id.toString());
			this.baseMapper.deleteById(id);
		}
	}

	@Override
	public PurchaseTenderAgainSubpackageHead queryAgainSubpackageBySubpackageId(String subpackageId) {
		return baseMapper.queryAgainSubpackageBySubpackageId(subpackageId);
	}

	/**
	 * Applies a re-tender without workflow approval. checkParam must run before the items are set
	 * to status "1"; otherwise the rows just updated would match its query and the call would
	 * always fail. updateBatchById relies on each item already carrying its stored id.
	 */
	@SrmTransaction(rollbackFor = {RuntimeException.class})
	@Override
	public void publish(PurchaseTenderAgainSubpackageHead purchaseTenderAgainSubpackageHead, List<PurchaseTenderAgainSubpackageItem> purchaseTenderAgainSubpackageItemList) {
		this.checkParam(purchaseTenderAgainSubpackageHead,purchaseTenderAgainSubpackageItemList);
		purchaseTenderAgainSubpackageHead.setStatus(BidWinningAffirmNoticeEnum.ISSUE.getValue());
		this.baseMapper.updateById(purchaseTenderAgainSubpackageHead);

		// Status "1" on an item is what later makes checkParam refuse the same subpackage a second
		// time.
		purchaseTenderAgainSubpackageItemList.stream().forEach(againSubpackageItem -> {
			againSubpackageItem.setStatus("1");
		});
		againSubpackageItemService.updateBatchById(purchaseTenderAgainSubpackageItemList);

		//再次进行招标
		List<TenderProjectSupplier> supplierList = this.againSubpackage(purchaseTenderAgainSubpackageHead, purchaseTenderAgainSubpackageItemList);

		//更新原分包状态
		PurchaseTenderProjectSubpackageInfo projectSubpackageInfo = subpackageInfoService.selectById(purchaseTenderAgainSubpackageHead.getSubpackageId());
		// The subpackage named on the head is re-read and marked re-tendered and invalid with the
		// re-tender discard type, the same marking againSubpackage gives the subpackages listed in
		// the items.
		projectSubpackageInfo.setStatus(TenderProjectSubpackageStatusEnum.BIDDING_HAS_AGAIN.getValue());
		projectSubpackageInfo.setInvalid("1");
		projectSubpackageInfo.setInvalidType(TenderSubpackageDiscardTypeEnum.RE_TENDER.getValue());
		subpackageInfoService.updateById(projectSubpackageInfo);


		// The head's attachments are read back from the attachment store and archived under the
		// project and subpackage with the re-tender archive type.
		List<PurchaseAttachmentDTO> purchaseAttachmentDTOS = invokeBaseRpcService.selectPurchaseAttachmentByMainId(purchaseTenderAgainSubpackageHead.getId());
		ArchiveUtil.saveArchiveByPurchaseAttachmentDTO(purchaseAttachmentDTOS,purchaseTenderAgainSubpackageHead.getId(),purchaseTenderAgainSubpackageHead.getSubpackageId(),purchaseTenderAgainSubpackageHead.getProjectId(),TenderProjectArchiveAttachmentEnum.AGAIN_TENDER.getValue());

		//发布后发送消息给供应商
		StringBuilder urlParams = new StringBuilder()
				.append("tenderProjectId=").append(purchaseTenderAgainSubpackageHead.getProjectId())
				.append("&subpackageId=").append(purchaseTenderAgainSubpackageHead.getSubpackageId())
				.append("&businessId=").append(purchaseTenderAgainSubpackageHead.getId());
		// Recipients are the accounts of the suppliers returned by againSubpackage, one entry per
		// supplier record.
		List<String> toElsAccountList = supplierList.stream().map(TenderProjectSupplier::getSupplierAccount).collect(Collectors.toList());
		// The message body is cached under a key built from a fresh id, and the same id is handed
		// to sendMessage along with the recipient list, which ties the message to that cached
		// body.
		String idStr = IdWorker.getIdStr();
		// The body is the re-tendered subpackage serialized to JSON, plus the query parameters
		// that identify project, subpackage and this re-tender record.
		JSONObject jsonObject = JSONObject.parseObject(JSONObject.toJSONString(projectSubpackageInfo));
		jsonObject.put("urlParams",urlParams);
		redisUtil.set("sys:message:" + idStr, jsonObject, 172800L);
		super.sendMessage(TenantContext.getTenant(), "tender", "tenderAgainSubpackage",
				idStr, "tenderBusDataServiceImpl", toElsAccountList);
	}

	/**
	 * Sends the re-tender to workflow approval instead of applying it. The audit subject combines
	 * the business type with the project number and name, and the head itself is passed as JSON
	 * parameters.
	 */
	@SrmTransaction(rollbackFor = {RuntimeException.class})
	@Override
	public void submit(PurchaseTenderAgainSubpackageHead purchaseTenderAgainSubpackageHead, List<PurchaseTenderAgainSubpackageItem> purchaseTenderAgainSubpackageItemList) {
		this.checkParam(purchaseTenderAgainSubpackageHead,purchaseTenderAgainSubpackageItemList);
        AuditInputParamDTO dto = new AuditInputParamDTO();
        dto.setBusinessId(purchaseTenderAgainSubpackageHead.getId());
        dto.setBusinessType("againSubpackage");
		PurchaseTenderProjectHead purchaseTenderProjectHead = tenderProjectHeadService.getById(purchaseTenderAgainSubpackageHead.getProjectId());
		String subject = TenderAuditSubjectUtils.getTenderAuditSubject("againSubpackage","重新招标", purchaseTenderProjectHead.getTenderProjectNumber(),purchaseTenderProjectHead.getTenderProjectName(),null);
		dto.setAuditSubject(subject);
		dto.setParams(JSONObject.toJSONString(purchaseTenderAgainSubpackageHead));
        inquiryInvokeWorkFlowRpcService.submit(dto);
	}

	/**
	 * Core of the re-tender, in three steps. First it loads the old subpackages and their
	 * supplier, receipt, sign-up and bid records, keyed by subpackage id. Next it clones each item
	 * into a new subpackage, together with copies of those records. Finally it flags the old
	 * subpackages invalid and saves the new ones, and it saves the copied records only when
	 * againSupplier is "1".
	 */
	@SrmTransaction(rollbackFor = {RuntimeException.class})
	@Override
	public List<TenderProjectSupplier> againSubpackage(PurchaseTenderAgainSubpackageHead purchaseTenderAgainSubpackageHead, List<PurchaseTenderAgainSubpackageItem> purchaseTenderAgainSubpackageItemList) {
		// againProject "1" clones the whole project head under a new id; any other value keeps the
		// new subpackages under the old project.
		String againProject = purchaseTenderAgainSubpackageHead.getAgainProject();
		String againSupplier = purchaseTenderAgainSubpackageHead.getAgainSupplier();
		//旧项目Id
		String oldProjectId = purchaseTenderAgainSubpackageHead.getProjectId();
		//新项目Id默认等于旧项目Id
		String newProjectId = purchaseTenderAgainSubpackageHead.getProjectId();

		// Loaded once and used both as the source of a cloned project and as the name and number
		// source for the copied records.
		PurchaseTenderProjectHead purchaseTenderProjectHead = tenderProjectHeadService.getBaseMapper().selectById(oldProjectId);
		List<PurchaseTenderProjectItem> tenderProjectItemList = projectItemService.selectByMainId(oldProjectId);

		List<String> oldIds = purchaseTenderAgainSubpackageItemList.stream().map(PurchaseTenderAgainSubpackageItem::getSubpackageId).collect(Collectors.toList());
		//查询之前分包数据
		List<PurchaseTenderProjectSubpackageInfo> oldSubpackageInfos = subpackageInfoService.selectBatchIds(oldIds);
		List<PurchaseTenderProjectSubpackageInfo> newSubpackageInfos = new ArrayList<>();

		// 邀请招标分包id
		List<String> notUpdSupplierSubIds = purchaseTenderAgainSubpackageItemList.stream()
				.filter(item -> SubpackageTypeEnum.INVITE_TENDER.getValue().equals(item.getTenderType()))
				.map(PurchaseTenderAgainSubpackageItem::getSubpackageId)
				.collect(Collectors.toList());;


		//供应商
		List<TenderProjectSupplier> oldTenderProjectSupplierList = supplierService.selectByMainIds(oldIds);
		// Starts empty so the lookups in the loop return null rather than failing when nothing was
		// found.
		Map<String, List<TenderProjectSupplier>> oldsupplierMaps = new HashMap<>();
		List<TenderProjectSupplier> newTenderProjectSuppliers = new ArrayList<>();
		if(CollectionUtil.isNotEmpty(oldTenderProjectSupplierList)){
			// groupingBy keys each list by old subpackage id; for example, three suppliers on
			// subpackage A and one on B give the entries A to 3 and B to 1.
			oldsupplierMaps = oldTenderProjectSupplierList.stream()
					.filter(filterData -> !notUpdSupplierSubIds.contains(filterData.getSubpackageId())) // 邀请招标，不用复制原来供应商
					.collect(Collectors.groupingBy(TenderProjectSupplier::getSubpackageId));
		}

		//招标函接收供应商
		List<TenderInvitationSupplierReceipt> supplierReceipts = invitationSupplierReceiptService.selectByMainIds(oldIds);
		Map<String, List<TenderInvitationSupplierReceipt>> oldSupplierReceiptMaps = new HashMap<>();
		List<TenderInvitationSupplierReceipt> newSupplierReceipts = new ArrayList<>();
		if(CollectionUtil.isNotEmpty(supplierReceipts)){
			oldSupplierReceiptMaps = supplierReceipts.stream()
					.filter(filterData -> !notUpdSupplierSubIds.contains(filterData.getSubpackageId()))
					.collect(Collectors.groupingBy(TenderInvitationSupplierReceipt::getSubpackageId));
		}

		//报名信息
		List<TenderProjectSignUpVO> oldTenderSignUpVo = tenderProjectSignUpService.selectByMainIds(oldIds);
		Map<String, List<TenderProjectSignUpVO>> oldSignUpMaps = new HashMap<>();
		List<TenderProjectSignUpVO> newTenderProjectSignUpVOS = new ArrayList<>();
		if(CollectionUtil.isNotEmpty(oldTenderSignUpVo)){
			oldSignUpMaps = oldTenderSignUpVo.stream()
					.filter(filterData -> !notUpdSupplierSubIds.contains(filterData.getSubpackageId()))
					.collect(Collectors.groupingBy(TenderProjectSignUp::getSubpackageId));
		}

		//投标信息
		List<TenderProjectPurchaseBidVO> oldPurchaseBidVo = purchaseBidService.selectByMainIds(oldIds);
		Map<String, List<TenderProjectPurchaseBidVO>> oldPurchaseBidMaps = new HashMap<>();
		List<TenderProjectPurchaseBidVO> newTenderProjectPurchaseBidVOS = new ArrayList<>();
		if(CollectionUtil.isNotEmpty(oldPurchaseBidVo)){
			oldPurchaseBidMaps =
					oldPurchaseBidVo.stream()
							.filter(filterData -> !notUpdSupplierSubIds.contains(filterData.getSubpackageId()))
							.collect(Collectors.groupingBy(TenderProjectPurchaseBid::getSubpackageId));
		}

		// The loaded head object is reused as the new project: clearing its create, update and
		// version fields lets saveMain record them afresh, and the old project's items are saved
		// under the new head.
		if("1".equals(againProject)){
			//新建项目
			newProjectId = IdWorker.getIdStr();
			purchaseTenderProjectHead.setId(newProjectId);
			purchaseTenderProjectHead.setCreateBy(null);
			purchaseTenderProjectHead.setCreateTime(null);
			purchaseTenderProjectHead.setCreateById(null);
			purchaseTenderProjectHead.setUpdateBy(null);
			purchaseTenderProjectHead.setUpdateById(null);
			purchaseTenderProjectHead.setUpdateTime(null);
			purchaseTenderProjectHead.setDataVersion(null);
			tenderProjectHeadService.saveMain(purchaseTenderProjectHead,new ArrayList<>(),tenderProjectItemList,new ArrayList<>());
		}
		List<String> supackageIdList =  purchaseTenderAgainSubpackageItemList.stream().map(PurchaseTenderAgainSubpackageItem::getSubpackageId).collect(Collectors.toList());
		// Duplicate ids keep the first entry, so repeated items cannot make toMap throw.
		Map<String,PurchaseTenderProjectSubpackageInfo> subpackageInfoMap = subpackageInfoService.selectBatchIds(supackageIdList).stream().collect(Collectors.toMap(BaseEntity::getId, Function.identity(), (o1, o2) -> o1));
		for (PurchaseTenderAgainSubpackageItem oldSubpackageInfo:purchaseTenderAgainSubpackageItemList){
			// Both copies start from the same item; the first supplies the key for the record
			// maps, and the second becomes the saved subpackage after builderSubpackageInfo gives
			// it a new id.
			PurchaseTenderProjectSubpackageInfo oldSubpackage = SysUtil.copyProperties(oldSubpackageInfo,PurchaseTenderProjectSubpackageInfo.class);
			PurchaseTenderProjectSubpackageInfo newSubpackage = SysUtil.copyProperties(oldSubpackageInfo,PurchaseTenderProjectSubpackageInfo.class);
			newSubpackage.setCreateBy(null);
			newSubpackage.setCreateTime(null);
			newSubpackage.setCreateById(null);
			newSubpackage.setUpdateBy(null);
			newSubpackage.setUpdateById(null);
			newSubpackage.setUpdateTime(null);
			PurchaseTenderProjectSubpackageInfo subpackageInfo = subpackageInfoMap.get(oldSubpackageInfo.getSubpackageId());
			// Purchase type and bid-opening encryption come from the stored subpackage rather than
			// from the item; if the stored row is missing, the values copied from the item are
			// kept.
			if (null != subpackageInfo){
				newSubpackage.setPurchaseType(subpackageInfo.getPurchaseType());

				newSubpackage.setOpenBidEncrypt(subpackageInfo.getOpenBidEncrypt());
			}
			//业务处理
			this.builderSubpackageInfo(newSubpackage,newProjectId,oldProjectId,"1".equals(againProject),purchaseTenderProjectHead);
			//邀请招标分包不需要供应商信息
			List<TenderProjectSupplier> tenderProjectSuppliers = oldsupplierMaps.get(oldSubpackage.getId());
			// The builder methods change the loaded records in place and return the same list, so
			// the original rows are not saved again; they are inserted as new rows tied to the new
			// subpackage.
			if(CollectionUtil.isNotEmpty(tenderProjectSuppliers)){
				newTenderProjectSuppliers.addAll(this.builderTenderSupplier(tenderProjectSuppliers,newSubpackage,"1".equals(againProject)));
			}
			//招标函接收供应商
			List<TenderInvitationSupplierReceipt> invitationSupplierReceipts = oldSupplierReceiptMaps.get(oldSubpackage.getId());
			if(CollectionUtil.isNotEmpty(invitationSupplierReceipts)){
				newSupplierReceipts.addAll(this.builderTenderInvitaionSupplier(invitationSupplierReceipts,newSubpackage,"1".equals(againProject), purchaseTenderProjectHead));
			}
			//报名信息
			List<TenderProjectSignUpVO> tenderProjectSignUpVOS = oldSignUpMaps.get(oldSubpackage.getId());
			if(CollectionUtil.isNotEmpty(tenderProjectSignUpVOS)){
				newTenderProjectSignUpVOS.addAll(this.builderSignUp(tenderProjectSignUpVOS,newSubpackage,"1".equals(againProject)));
			}
			//投标信息
			List<TenderProjectPurchaseBidVO> tenderProjectPurchaseBidVOS = oldPurchaseBidMaps.get(oldSubpackage.getId());
			if(CollectionUtil.isNotEmpty(tenderProjectPurchaseBidVOS)){
				newTenderProjectPurchaseBidVOS.addAll(this.builderBidding(tenderProjectPurchaseBidVOS,newSubpackage,"1".equals(againProject)));
			}
			newSubpackageInfos.add(newSubpackage);
		}
		//进行更新操作废弃标将旧分包信息置为重新招标
		oldSubpackageInfos.stream().forEach(item->{
			item.setStatus(TenderProjectSubpackageStatusEnum.BIDDING_HAS_AGAIN.getValue());
			item.setInvalid("1");
			item.setInvalidType(TenderSubpackageDiscardTypeEnum.RE_TENDER.getValue());
		});

		// Old subpackages are updated before the new ones are inserted, all inside the same
		// transaction.
		subpackageInfoService.updateBatchById(oldSubpackageInfos);
		//新增分包信息
		subpackageInfoService.saveBatch(newSubpackageInfos);

		// When againSupplier is "1", copies that belong to invite-tender or pre-qualification
		// subpackages are dropped and the rest are saved. For example, with new subpackages X
		// (open, no pre-trial) and Y (pre-trial), only X's suppliers, receipts, sign-ups and bids
		// are inserted.
		if ("1".equals(againSupplier)){
			//过滤分包信息
			List<String> newSubpackageIds = newSubpackageInfos.stream()
					.filter(newSubpackageInfo-> SubpackageTypeEnum.INVITE_TENDER.getValue().equals(newSubpackageInfo.getTenderType()) // 邀请招标
								|| SubpackageInfoCheckTypeEnum.PRE_TRIAL.getValue().equals(newSubpackageInfo.getCheckType())) // 有资格预审
					.map(BaseEntity::getId)
					.collect(Collectors.toList());

			//新增供应商
			newTenderProjectSuppliers = newTenderProjectSuppliers.stream()
					.filter(supplier-> !newSubpackageIds.contains(supplier.getSubpackageId()))
					.collect(Collectors.toList());
			// Batch saves are skipped when the filtered lists are empty.
			if (CollectionUtil.isNotEmpty(newTenderProjectSuppliers)){
				supplierService.saveBatch(newTenderProjectSuppliers);
			}
			newSupplierReceipts = newSupplierReceipts.stream()
					.filter(supplierReceipt->!newSubpackageIds.contains(supplierReceipt.getSubpackageId()))
					.collect(Collectors.toList());

			//新增招标函接收供应商
			if (CollectionUtil.isNotEmpty(newSupplierReceipts)){
				invitationSupplierReceiptService.saveBatch(newSupplierReceipts);
			}
			//新增报名信息
			newTenderProjectSignUpVOS = newTenderProjectSignUpVOS.stream()
					.filter(projectSignUp->!newSubpackageIds.contains(projectSignUp.getSubpackageId()))
					.collect(Collectors.toList());
			if (CollectionUtil.isNotEmpty(newTenderProjectSignUpVOS)){
				tenderProjectSignUpService.dataVoSaveBatch(newTenderProjectSignUpVOS);
			}
			//新增投标信息
			newTenderProjectPurchaseBidVOS = newTenderProjectPurchaseBidVOS.stream()
					.filter(purchaseBid->!newSubpackageIds.contains(purchaseBid.getSubpackageId()))
					.collect(Collectors.toList());
			if (CollectionUtil.isNotEmpty(newTenderProjectPurchaseBidVOS)){
				purchaseBidService.dataVoSaveBatch(newTenderProjectPurchaseBidVOS);
			}
		}
		// With againSupplier "1", this is the filtered list that was saved; otherwise it is the
		// unfiltered copy list, none of which was saved. publish uses it either way to address the
		// notification.
		return newTenderProjectSuppliers;
	}

	/**
	 * 重新设置需要新增的分包信息
	 * @param subpackageInfo
	 * @param newProjectId
	 * @param oldProjectId
	 * @param againProject
	 */
	private void builderSubpackageInfo(PurchaseTenderProjectSubpackageInfo subpackageInfo,String newProjectId,String oldProjectId,boolean againProject,PurchaseTenderProjectHead purchaseTenderProjectHead){
		// A fresh id replaces the one copied from the item, so the insert creates a new subpackage
		// row. The project name is taken from the head passed in, which is the cloned head when a
		// new project was created.
		subpackageInfo.setId(IdWorker.getIdStr());
		subpackageInfo.setTenderProjectName(purchaseTenderProjectHead.getTenderProjectName());
		// A subpackage under a new project starts as NEW; one kept under the old project goes
		// straight to ENABLED.
		if (againProject){
			//项目不一样需要绑定新的项目id
			subpackageInfo.setHeadId(newProjectId);
			subpackageInfo.setStatus(TenderProjectSubpackageStatusEnum.NEW.getValue());
		}else {
			//还是老的项目id
			subpackageInfo.setHeadId(oldProjectId);
			subpackageInfo.setStatus(TenderProjectSubpackageStatusEnum.ENABLED.getValue());
		}
		// The number is drawn after the id, head id and status are set, so the code generator
		// receives the subpackage as it will be saved.
		subpackageInfo.setSubpackageNumber(invokeBaseRpcService.getNextCode("subpackageNumber", subpackageInfo));
		subpackageInfo.setDeleted(CommonConstant.DEL_FLAG_0);
	}

	/**
	 * 重新设置分包的供应商信息
	 * @param tenderProjectSuppliers
	 * @param subpackageInfo
	 * @return
	 */
	private List<TenderProjectSupplier> builderTenderSupplier(List<TenderProjectSupplier> tenderProjectSuppliers, PurchaseTenderProjectSubpackageInfo subpackageInfo,boolean againProject){
		// Rebinds each supplier to the new subpackage and project and resets the bidding progress
		// flags to "0". Sign-up, bid purchase and pre-purchase flags are reset only for a new
		// project; under the old project, suppliers keep the values they already had.
		for (TenderProjectSupplier tenderProjectSupplier:tenderProjectSuppliers){
			//分包id
			tenderProjectSupplier.setSubpackageId(subpackageInfo.getId());
			//项目id
			tenderProjectSupplier.setTenderProjectId(subpackageInfo.getHeadId());
			//审查方式
			tenderProjectSupplier.setCheckType(subpackageInfo.getCheckType());
			//分包名称
			tenderProjectSupplier.setSubpackageName(subpackageInfo.getSubpackageName());
			if (againProject){
				//重新设置报名  购标 预 购标状态
				tenderProjectSupplier.setSignUp("0");
				//购标状态
				tenderProjectSupplier.setPurchaseBid("0");
				//预购标状态
				tenderProjectSupplier.setPrePurchaseBid("0");
			}
			//预签收状态
			tenderProjectSupplier.setPreSignIn("0");
			//预 解密状态
			tenderProjectSupplier.setPreDecrypt("0");
			//签署状态
			tenderProjectSupplier.setSignature("0");
			//预入围状态
			tenderProjectSupplier.setPreShortlisted("0");
			//邀请
			tenderProjectSupplier.setInvite("0");
			//投标信息解密
			tenderProjectSupplier.setDecrypt("0");
			//结果解密
			tenderProjectSupplier.setResultDecrypt("0");
			//中标
			tenderProjectSupplier.setWinner("0");
			//开标状态
			tenderProjectSupplier.setOpenBidStatus(PurchaseOpenBidStatusEnum.NOT_OPEN_BID.getValue());
			//签收
			tenderProjectSupplier.setSignIn("0");
			// The id is cleared further down so that the copy is saved as a new supplier row
			// instead of carrying the old row's key.
			tenderProjectSupplier.setDeleted(CommonConstant.DEL_FLAG_0);
			//入围状态
			tenderProjectSupplier.setShortlisted("0");
			//结果入围状态
			tenderProjectSupplier.setResultShortlisted("0");
			//主键id
			tenderProjectSupplier.setId(null);
			//预评标响应状态
            tenderProjectSupplier.setPreResponseStatus("0");
            //预评标响应时间
            tenderProjectSupplier.setPreResponseTime(null);
            //评标响应状态
            tenderProjectSupplier.setResponseStatus("0");
			//评标响应时间
			tenderProjectSupplier.setResponseTime(null);
            //结果评标响应时间
            tenderProjectSupplier.setResultResponseTime(null);
            //结果评标响应状态
			tenderProjectSupplier.setResultResponseStatus("0");
			// 解密文件密码置空
			tenderProjectSupplier.setFilePassword(null);
			// 预 解密文件密码置空
			tenderProjectSupplier.setPreFilePassword(null);
		}
		return tenderProjectSuppliers;
	}

	/**
	 * 招标函接受供应商
	 * @param invitationSupplierReceipts
	 * @param newSubpackage
	 * @param againProject
	 * @return
	 */
	private List<TenderInvitationSupplierReceipt> builderTenderInvitaionSupplier(List<TenderInvitationSupplierReceipt> invitationSupplierReceipts,PurchaseTenderProjectSubpackageInfo newSubpackage,boolean againProject,PurchaseTenderProjectHead purchaseTenderProjectHead){
		// Every copied receipt is marked as online-sourced and rebound to the new subpackage and
		// project, with its id cleared so it is saved as a new row.
		for (TenderInvitationSupplierReceipt invitationSupplierReceipt: invitationSupplierReceipts){
			//关联新的分包和项目
			invitationSupplierReceipt.setSubpackageId(newSubpackage.getId());
			//都是线上导入的供应商
			invitationSupplierReceipt.setSourceType(TenderInvitationSupplierReceiptSourceTypeEnum.ON_LINE.getValue());
			invitationSupplierReceipt.setSubpackageName(newSubpackage.getSubpackageName());
			invitationSupplierReceipt.setTenderProjectId(newSubpackage.getHeadId());
			invitationSupplierReceipt.setId(null);
			// For a new project, the receipt starts over: status NEW, receiver fields cleared, and
			// project number and name taken from the head passed in.
			if (againProject){
				invitationSupplierReceipt.setReceiptStatus(TenderInvitationSupplierReceiptStatusEnum.NEW.getValue());
				//接收的字段都需要重置
				invitationSupplierReceipt.setReceiptPerson(null);
				invitationSupplierReceipt.setReceiptPhone(null);
				invitationSupplierReceipt.setReceiptTime(null);
				//项目编号和名字改变
				invitationSupplierReceipt.setTenderProjectNumber(purchaseTenderProjectHead.getTenderProjectNumber());
				invitationSupplierReceipt.setTenderProjectName(purchaseTenderProjectHead.getTenderProjectName());
			}
		}
		return invitationSupplierReceipts;
	}

	/**
	 * 报名信息
	 * @param tenderProjectSignUpVOs
	 * @param subpackageInfo
	 * @param againProject
	 * @return
	 */
	private  List<TenderProjectSignUpVO> builderSignUp(List<TenderProjectSignUpVO> tenderProjectSignUpVOs,PurchaseTenderProjectSubpackageInfo subpackageInfo,boolean againProject){
		// Sign-ups get a generated id here rather than a null one, because their attachments must
		// be pointed at the new sign-up id before anything is saved.
		for (TenderProjectSignUpVO tenderProjectSignUpVO:tenderProjectSignUpVOs){
			//主键id
			tenderProjectSignUpVO.setId(IdWorker.getIdStr());
			//分包id
			tenderProjectSignUpVO.setSubpackageId(subpackageInfo.getId());
			//分包名称
			tenderProjectSignUpVO.setSubpackageName(subpackageInfo.getSubpackageName());
			//项目id
			tenderProjectSignUpVO.setTenderProjectId(subpackageInfo.getHeadId());
			//项目名称
			tenderProjectSignUpVO.setTenderProjectName(subpackageInfo.getTenderProjectName());
			// Each attachment loses its own id and is re-parented to the new sign-up.
			tenderProjectSignUpVO.getAttachmentList().stream().forEach(item->{
				item.setId(null);
				item.setHeadId(tenderProjectSignUpVO.getId());
			});
			// Only a new project resets the sign-up status to NEW; otherwise the previous status
			// is carried over.
			if(againProject){
				//状态改变
				tenderProjectSignUpVO.setStatus(TenderProjectSignUpStatusEnum.NEW.getValue());
			}
		}
		return tenderProjectSignUpVOs;
	}

	/**
	 * 投标信息
	 * @param tenderProjectPurchaseBidVos
	 * @param subpackageInfo
	 * @param againProject
	 * @return
	 */
	private  List<TenderProjectPurchaseBidVO> builderBidding(List<TenderProjectPurchaseBidVO> tenderProjectPurchaseBidVos,PurchaseTenderProjectSubpackageInfo subpackageInfo,boolean againProject){
		// Same pattern as builderSignUp: a generated id first, then child rows rebound to it, with
		// status reset to NEW only for a new project.
		for (TenderProjectPurchaseBidVO tenderProjectPurchaseBidVo:tenderProjectPurchaseBidVos){
			//主键id
			tenderProjectPurchaseBidVo.setId(IdWorker.getIdStr());
			//分包id
			tenderProjectPurchaseBidVo.setSubpackageId(subpackageInfo.getId());
			//项目id
			tenderProjectPurchaseBidVo.setTenderProjectId(subpackageInfo.getHeadId());
			//项目名称
			tenderProjectPurchaseBidVo.setTenderProjectName(subpackageInfo.getTenderProjectName());
			if(CollectionUtil.isNotEmpty(tenderProjectPurchaseBidVo.getSaleTenderInvoiceInfoList())){
                tenderProjectPurchaseBidVo.getSaleTenderInvoiceInfoList().stream().forEach(item->{
					item.setId(tenderProjectPurchaseBidVo.getId());
                });
            }
			// Unlike the sign-up list, the attachment list is checked before use, so a bid
			// purchase with no attachments is skipped here.
			if (CollectionUtil.isNotEmpty(tenderProjectPurchaseBidVo.getAttachmentList())){
				tenderProjectPurchaseBidVo.getAttachmentList().stream().forEach(item->{
					item.setId(null);
					item.setHeadId(tenderProjectPurchaseBidVo.getId());
				});
			}
			if (againProject){
				//状态
				tenderProjectPurchaseBidVo.setStatus(TenderProjectPurchaseBidStatusEnum.NEW.getValue());
			}
		}
		return tenderProjectPurchaseBidVos;
	}

	/**
	 * 参数校验
	 * @param purchaseTenderAgainSubpackageHead
	 * @param purchaseTenderAgainSubpackageItemList
	 */
	private void  checkParam(PurchaseTenderAgainSubpackageHead purchaseTenderAgainSubpackageHead, List<PurchaseTenderAgainSubpackageItem> purchaseTenderAgainSubpackageItemList){
		// An empty or null item list is rejected before any query runs.
		Assert.isTrue(CollectionUtil.isNotEmpty(purchaseTenderAgainSubpackageItemList),I18nUtil.translate("i18n_field_zsVHxOLVW_f1b4784", "分包信息不能为空!"));
		List<String> subpackageIdList = purchaseTenderAgainSubpackageItemList.stream().map(PurchaseTenderAgainSubpackageItem::getSubpackageId).collect(Collectors.toList());
		//如果有已重新招标的分包不允许操作
		LambdaQueryWrapper<PurchaseTenderAgainSubpackageItem> lambdaQueryWrapper = new LambdaQueryWrapper<>();
		// Finds items with status "1" (already published) on any of the requested subpackages,
		// including items under other re-tender heads.
		lambdaQueryWrapper.eq(PurchaseTenderAgainSubpackageItem::getStatus,"1")
				.in(PurchaseTenderAgainSubpackageItem::getSubpackageId,subpackageIdList);
		List<PurchaseTenderAgainSubpackageItem> subpackageItemList = againSubpackageItemService.list(lambdaQueryWrapper);
		if(CollectionUtil.isNotEmpty(subpackageItemList)){
			// All such subpackage names are joined with commas into one message; for example, two
			// already re-tendered subpackages named A and B give "A,B".
			List<String> subpackageNameList = subpackageItemList.stream().map(PurchaseTenderAgainSubpackageItem::getSubpackageName).collect(Collectors.toList());
			throw new ELSBootException(I18nUtil.translate("i18n_alert_zsWWWWWIOVVYBxiTtkW_3831b174", "分包【{0}】已经重新招标不允许操作！", new String[]{StringUtils.join(subpackageNameList,",")}));
		}

	}

}
