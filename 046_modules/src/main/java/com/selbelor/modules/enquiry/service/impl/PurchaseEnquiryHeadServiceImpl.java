/*
 * Manages the buyer side of a purchase enquiry, from draft to price record: saving and editing
 * drafts, publishing to suppliers, opening bids, accepting, rejecting or awarding quotes, pricing,
 * regret and cancel. A head owns item rows, a supplier list, attachment demands and attachments.
 * Drafts hold one template set of items with an empty supplier account, while publishEnquiry
 * writes an item copy per supplier and creates the matching sale enquiries through
 * SaleEnquiryHeadService. Most state changes are mirrored to the sale side, written back to the
 * source purchase request rows through goBackDemand, and announced through sendMessage. Accepting
 * or rejecting a row stores its previous status in revokeItemStatus, which revoke restores.
 */
package com.selbelor.modules.enquiry.service.impl;

import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.text.CharSequenceUtil;
import cn.hutool.core.util.StrUtil;
import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.CodeGeneratorUtil;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.common.util.encryption.AesEncryptUtil;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDemandDTO;
import com.selbelor.modules.base.api.service.PurchaseAttachmentDemandRpcService;
import com.selbelor.modules.demand.enumerate.PurchaseRequestStatusItemEnum;
import com.selbelor.modules.demand.rpc.PurchaseMaterialHeadLocalRpcService;
import com.selbelor.modules.demand.service.PurchaseRequestHeadService;
import com.selbelor.modules.demand.service.PurchaseRequestItemService;
import com.selbelor.modules.ebidding.service.ProbeResultService;
import com.selbelor.modules.enquiry.entity.EnquirySupplierList;
import com.selbelor.modules.enquiry.entity.PurchaseEnquiryHead;
import com.selbelor.modules.enquiry.entity.PurchaseEnquiryItem;
import com.selbelor.modules.inquiry.api.enumerate.EnquiryStatusEnum;
import com.selbelor.modules.enquiry.mapper.PurchaseEnquiryHeadMapper;
import com.selbelor.modules.enquiry.mapper.PurchaseEnquiryItemHisMapper;
import com.selbelor.modules.enquiry.service.EnquirySupplierListService;
import com.selbelor.modules.enquiry.service.PurchaseEnquiryHeadService;
import com.selbelor.modules.enquiry.service.PurchaseEnquiryItemService;
import com.selbelor.modules.enquiry.service.SaleEnquiryHeadService;
import com.selbelor.modules.enquiry.service.SaleEnquiryItemService;
import com.selbelor.modules.enquiry.vo.PurchaseEnquiryHeadVO;
import com.selbelor.modules.inquiry.enumerate.EnquiryItemEvaluationStatusEnum;
import com.selbelor.modules.inquiry.qualification.service.PurchaseExecuteReviewService;
import com.selbelor.modules.inquiry.qualification.service.PurchaseQualificationReviewService;
import com.selbelor.modules.inquiry.rpc.service.InquiryInvokeMainDataRpcService;
import com.selbelor.modules.inquiry.rpc.service.InquiryInvokeMessageRpcService;
import com.selbelor.modules.inquiry.rpc.service.InquiryInvokeSupplierRpcService;
import com.selbelor.modules.inquiry.service.PublishToB2BService;
import com.selbelor.modules.inquiry.service.PurchaseAwardOpinionService;
import com.selbelor.modules.priceEvaluationManagement.service.PurchasePriceEvaluationManageHeadService;
import com.selbelor.modules.rpc.service.InquiryInvokeContractService;

import javax.annotation.Resource;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import lombok.extern.slf4j.Slf4j;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;
import org.springframework.util.CollectionUtils;
import com.selbelor.common.enumerate.AuditStatusEnum;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.account.api.dto.LoginUserDTO;
import com.selbelor.modules.enquiry.enumerate.EnquiryQuoteWayEnum;
import com.selbelor.modules.enquiry.enumerate.EnquiryScopeEnum;
import com.selbelor.modules.supplier.api.dto.SupplierOrgInfoDTO;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.base.api.service.BaseRpcService;
import com.selbelor.modules.base.api.service.PurchaseAttachmentRpcService;
import com.selbelor.modules.demand.entity.PurchaseRequestItem;
import com.selbelor.modules.enquiry.job.utils.EnquiryJobUtil;
import com.selbelor.modules.enquiry.rocketMq.util.EnquiryMqUtil;
import com.selbelor.modules.inquiry.enumerate.SourceTypeEnum;
import java.util.Map;
import java.util.Set;
import com.alibaba.fastjson.JSON;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.selbelor.api.dto.BaseDTO;
import com.selbelor.common.util.TraceMqUtil;
import com.selbelor.modules.base.api.dto.AttachmentSendDTO;
import com.selbelor.modules.contract.dto.PurchaseContractHeadDTO;
import com.selbelor.modules.contract.dto.PurchaseContractItemDTO;
import com.selbelor.modules.enquiry.entity.SaleEnquiryHead;
import com.selbelor.modules.enquiry.service.PublicEnquiryService;
import com.selbelor.modules.inquiry.enumerate.SrmPublicScopeEnum;
import com.selbelor.modules.material.api.dto.PurchaseMaterialRelationDTO;
import com.selbelor.modules.rocketMq.util.InitTableMqUtil;
import com.selbelor.modules.supplier.api.dto.SupplierMasterDataDTO;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Optional;
import com.selbelor.common.system.base.entity.ParentEntity;
import com.selbelor.modules.base.api.dto.ElsInitialTableDTO;
import com.selbelor.modules.base.api.service.ElsInitialTableRpcService;
import com.selbelor.modules.bidding.enumerate.BusinessBillTypeEnum;
import com.selbelor.modules.bidding.service.PurchaseClarificationInfoService;
import com.selbelor.modules.bidding.service.impl.PurchaseClarificationInfoServiceImpl;
import com.selbelor.modules.inquiry.enumerate.RegretFlagEnum;
import com.google.common.collect.Lists;
import java.util.Comparator;
import java.util.function.Function;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.modules.inquiry.enumerate.QualificationReviewEnum;
import com.selbelor.modules.inquiry.enumerate.QuotaWayEnum;
import com.selbelor.modules.inquiry.qualification.entity.PurchaseQualificationReview;
import com.selbelor.modules.inquiry.qualification.enumerate.ReviewStatusEnum;
import com.selbelor.common.util.WorkFlowUtil;
import com.selbelor.modules.enquiry.vo.PurchaseAwardOpinionVO;
import com.selbelor.modules.inquiry.enumerate.PriceCreateWayEnum;
import com.selbelor.modules.workflow.modules.dto.SubmitAuditDTO;
import com.selbelor.modules.enquiry.vo.PurchaseEnquiryItemCheckVO;
import com.selbelor.modules.inquiry.enumerate.PricingNoticeEnum;
import java.math.RoundingMode;
import java.util.concurrent.ConcurrentHashMap;
import com.alibaba.fastjson.JSONArray;
import com.selbelor.aspect.param.DictTranslateAspectParam;
import com.selbelor.common.service.DictTranslateService;
import com.selbelor.modules.enquiry.vo.PurchaseEnquiryMessageVO;
import com.selbelor.modules.price.api.dto.PurchaseInformationRecordsDTO;
import com.selbelor.modules.price.api.enumerate.PriceRecordTypeEnum;
import com.selbelor.modules.price.enumerate.PriceSourceTypeEnum;
import com.selbelor.modules.price.enumerate.PurchaseInformationPriceTypeEnum;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.selbelor.modules.base.api.dto.SaleAttachmentDTO;
import com.selbelor.modules.base.api.service.SaleAttachmentRpcService;
import com.selbelor.modules.enquiry.entity.PurchaseEnquiryItemHis;
import com.selbelor.modules.enquiry.vo.PurchaseEnquiryPrintVO;
import com.selbelor.modules.inquiry.entity.PurchaseAwardOpinion;
import java.util.TreeSet;
import org.springframework.util.ObjectUtils;
import com.selbelor.modules.ebidding.entity.ProbeResult;
import com.selbelor.modules.logisticspurchase.enquiry.utils.CostTranslateDictUtil;
import com.selbelor.modules.material.api.dto.PurchaseMaterialHeadDTO;

/**
 * @Description: 采购询价主
 */
@Slf4j
@Service
public class PurchaseEnquiryHeadServiceImpl extends BaseServiceImpl<PurchaseEnquiryHeadMapper, PurchaseEnquiryHead> implements PurchaseEnquiryHeadService, PurchaseExecuteReviewService {

	@Resource
	private EnquirySupplierListService enquirySupplierListService;
	@Autowired
	private PurchaseEnquiryItemService purchaseEnquiryItemService;
	@Resource
	private SaleEnquiryHeadService saleEnquiryHeadService;
	@Autowired
	private SaleEnquiryItemService saleEnquiryItemService;
	@Autowired
	private PurchaseRequestHeadService purchaseRequestHeadService;
	@Autowired
	private PurchaseRequestItemService purchaseRequestItemService;
	@Autowired
	private PublishToB2BService publishToB2BService;
	@Autowired
	private PurchaseAwardOpinionService purchaseAwardOpinionService;
	/**
	 * Provides material-to-sale-material relations for publishEnquiry, creates price records in
	 * generatePriceRecord and cancels them when a pricing decision is regretted.
	 */
	@Resource
	private InquiryInvokeMainDataRpcService inquiryInvokeMainDataRpcService;
	/**
	 * Provides supplier master data (needCoordination) and supplier-organisation rows whose
	 * accessCategory drives category filtering.
	 */
	@Resource
	private InquiryInvokeSupplierRpcService inquiryInvokeSupplierRpcService;
	/**
	 * Injected lazily, so Spring hands over a proxy and resolves the bean on first use, which here
	 * is checkReview.
	 */
	@Autowired
	@Lazy
	private PurchaseQualificationReviewService purchaseQualificationReviewService;
	@Autowired
	private PurchasePriceEvaluationManageHeadService purchasePriceEvaluationManageHeadService;
	@Resource
	private InquiryInvokeMessageRpcService inquiryInvokeMessageRpcService;
	/**
	 * Read only by print, which takes first-round quotes (quoteCount 1) from the history table.
	 */
	@Resource
	private PurchaseEnquiryItemHisMapper purchaseEnquiryItemHisMapper;
	@Resource
	private InquiryInvokeContractService inquiryInvokeContractService;
	/**
	 * Used only by the one-argument checkMaterialNumber to look up material master rows and their
	 * blocDel flag.
	 */
	@Resource
	private PurchaseMaterialHeadLocalRpcService purchaseMaterialHeadService;

	/**
	 * Lazy like the qualification service. Read only by queryDetailById to attach probe results of
	 * module enquiry.
	 */
	@Autowired
	@Lazy
	private ProbeResultService probeResultService;

	/**
	 * Creates a draft enquiry. setHeadParamAndCheck with publish=false only sets tenant, NEW
	 * status and defaults and skips every publish check, so a draft may be incomplete. The number
	 * is generated before the insert, so it is stored with the head and copied onto each item. The
	 * head is inserted before insertData because the child rows, attachment demands and
	 * attachments are keyed by the id the insert assigns. Source request rows end as
	 * INQUIRY_BUILT.
	 */
	@Override
	@SrmTransaction(rollbackFor = RuntimeException.class)
	public void saveMain(PurchaseEnquiryHeadVO purchaseEnquiryHeadVO) {
		//新增的责任人为空字段命中创建
		SysUtil.setNullCreate(purchaseEnquiryHeadVO);
		List<PurchaseEnquiryItem> purchaseEnquiryItemList = purchaseEnquiryHeadVO.getPurchaseEnquiryItemList();

		//设置询价单主参和校验
		this.setHeadParamAndCheck(purchaseEnquiryHeadVO, false);

		// 获取单据编号
		String enquiryNumber = CodeGeneratorUtil.getNextCode("srmEnquiryNumber", purchaseEnquiryHeadVO);
		purchaseEnquiryHeadVO.setEnquiryNumber(enquiryNumber);

		super.setHeadDefaultValue(purchaseEnquiryHeadVO);
		// insertData clears item ids and renumbers items 1..n, so any ids or numbers sent by the
		// page are replaced.
		this.baseMapper.insert(purchaseEnquiryHeadVO);
		this.insertData(purchaseEnquiryHeadVO, purchaseEnquiryItemList, purchaseEnquiryHeadVO.getEnquirySupplierListList(),
				purchaseEnquiryHeadVO.getPurchaseAttachmentDemandList(),purchaseEnquiryHeadVO.getPurchaseAttachmentList());
		//退回申请
		this.goBackDemand(purchaseEnquiryItemList, PurchaseRequestStatusItemEnum.INQUIRY_BUILT.getValue());
	}

	/**
	 * Sets each item's evaluationStatus from the head flag: isEvaluation "1" gives WAIT_SUBMIT,
	 * and any other value, null included, gives NO_EVALUATION. submitPriced and
	 * submitEvaluationPrice later read these values to decide which accepted rows block pricing or
	 * can go to price evaluation.
	 */
	private void checkMaterialNumber(PurchaseEnquiryHead purchaseEnquiryHead, List<PurchaseEnquiryItem> itemList) {
		List<String> materialNumbers = itemList.stream().map(PurchaseEnquiryItem::getMaterialNumber).collect(Collectors.toList());
		List<String> collect = materialNumbers.stream()
				.filter(CharSequenceUtil::isNotBlank)
				.collect(Collectors.toList());
		itemList.forEach(e -> {
			if ("1".equals(purchaseEnquiryHead.getIsEvaluation())) {
				e.setEvaluationStatus(EnquiryItemEvaluationStatusEnum.WAIT_SUBMIT.getValue());
			} else {
				e.setEvaluationStatus(EnquiryItemEvaluationStatusEnum.NO_EVALUATION.getValue());
			}
		});
		if (CollectionUtils.isEmpty(collect)) {
			return;
		}
		List<String> materialNumberList = collect.stream().distinct().collect(Collectors.toList());
	}

	/**
	 * Saves edits to a draft, with the same defaults as saveMain. Child tables are replaced rather
	 * than merged: deleteSubTable removes items, suppliers and attachment demands and releases the
	 * old source request rows, then insertData writes the new lists, and goBackDemand marks the
	 * sources of the new items INQUIRY_BUILT. A request row present both before and after
	 * therefore ends as INQUIRY_BUILT. Attachments are replaced only when a new attachment list is
	 * sent.
	 */
	@Override
	@SrmTransaction(rollbackFor = RuntimeException.class)
	public void updateMain(PurchaseEnquiryHeadVO purchaseEnquiryHead) {
		//新增的责任人为空字段命中创建
		SysUtil.setNullCreate(purchaseEnquiryHead);
		//设置询价单主参和校验
		this.setHeadParamAndCheck(purchaseEnquiryHead, false);
		//修改询价单主表相关信息
		boolean b = this.updateWithNullById(purchaseEnquiryHead);
		// A false result means no row was updated and is reported as stale data. Because the
		// assertion throws, the child tables are not touched in that case.
		Assert.isTrue(b, I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52", "当前数据已失效，请重新刷新后提交更改"));

		//真实删除原有的询价单下的子表数据
		this.deleteSubTable(purchaseEnquiryHead.getId());
		//重新插入询价单的所有子表数据
		this.insertData(purchaseEnquiryHead, purchaseEnquiryHead.getPurchaseEnquiryItemList(), purchaseEnquiryHead.getEnquirySupplierListList(), purchaseEnquiryHead.getPurchaseAttachmentDemandList(), purchaseEnquiryHead.getPurchaseAttachmentList());
		//退回申请行
		this.goBackDemand(purchaseEnquiryHead.getPurchaseEnquiryItemList(), PurchaseRequestStatusItemEnum.INQUIRY_BUILT.getValue());
	}

	/**
	 * 复制询价单
	 */
	@Override
	@SrmTransaction
	public void copy(PurchaseEnquiryHead applyHead, List<PurchaseEnquiryItem> applyItemList,
					 List<EnquirySupplierList> applySupplierList, List<PurchaseAttachmentDemandDTO> attachmentDemandList) {

		// These fields must not carry into the copy: identity, audit stamps, publish data,
		// workflow ids, the computed amounts and the quoted-supplier count. saveMain then fills
		// fresh values where it sets them.
		List<String> headFieldList = Arrays.asList("id", "documentId", "publishTime", "publishUser", "updateBy", "updateTime", "updateById", "createBy", "createTime", "createById", "enquiryAmount", "savingAmount", "savingRate", "quotedSupplier", "flowId", "resultFlowId");
		super.setFieldValueNull(applyHead, headFieldList);

		//询开标一览表密码需要解密回显给前台
		String word = applyHead.getOpenBidWord();
		// A published head stores the open-bid word encrypted (see publish), while a draft keeps
		// plain text, so only non-NEW heads are decrypted. If desEncrypt yields null, the stored
		// value is kept, trimmed.
		if (StrUtil.isNotBlank(word) && !EnquiryStatusEnum.NEW.getValue().equals(applyHead.getEnquiryStatus())) {
			String openBidWord = AesEncryptUtil.desEncrypt(word);
			applyHead.setOpenBidWord(openBidWord == null ? word.trim() : openBidWord.trim());
		}
		// A copy has no contract yet, so generateContract starts again at "0".
		applyHead.setGenerateContract("0");
		if (CollectionUtil.isNotEmpty(applyItemList)) {
			// Each copied item loses the supplier-side data: quote flag, prices, amounts and
			// supplier remark. It gets an evaluation status from the head flag. Its item number is
			// cleared because insertData renumbers.
			applyItemList.forEach(e -> {
				e.setEvaluationStatus("1".equals(applyHead.getIsEvaluation()) ? EnquiryItemEvaluationStatusEnum.WAIT_SUBMIT.getValue()
						: EnquiryItemEvaluationStatusEnum.NO_EVALUATION.getValue());
				e.setItemNumber(null);
				e.setSupplierRemark(null);
				e.setQuoteFlag(null);
				e.setPrice(null);
				e.setNetPrice(null);
				e.setNetAmount(null);
				e.setTaxAmount(null);
				// For cost quotes only the "data" key of the cost form JSON is removed and the
				// rest of the form is kept. For example, {"a":1,"data":[..]} becomes {"a":1}.
				if (StrUtil.isNotBlank(e.getCostFormJson())) {
					JSONObject jsonObject = JSONObject.parseObject(e.getCostFormJson());
					if (jsonObject.containsKey("data")) {
						jsonObject.remove("data");
						e.setCostFormJson(jsonObject.toJSONString());
					}
				}
			});
		}
		if (CollectionUtil.isNotEmpty(applySupplierList)) {
			// needCoordination comes from supplier master data, and handleEnquirySupplierList sets
			// it again on publish.
			applySupplierList.forEach(e -> e.setNeedCoordination(null));
		}
		PurchaseEnquiryHeadVO newPurchaseEnquiryHead = new PurchaseEnquiryHeadVO();
		// copyProperties moves matching head fields into a fresh VO. The child lists are then set
		// explicitly, because saveMain reads them from the VO.
		BeanUtils.copyProperties(applyHead, newPurchaseEnquiryHead);
		newPurchaseEnquiryHead.setPricedTime(null);
		// packageOptFrist is cleared so that refreshHeadQuotePriceWay treats the first accept or
		// reject on the copy as a first decision again.
		newPurchaseEnquiryHead.setPackageOptFrist("");
		newPurchaseEnquiryHead.setPurchaseEnquiryItemList(applyItemList);
		newPurchaseEnquiryHead.setEnquirySupplierListList(applySupplierList);
		newPurchaseEnquiryHead.setPurchaseAttachmentDemandList(attachmentDemandList);
		// The copy is saved as a NEW draft with a new number, and its source request rows are
		// marked INQUIRY_BUILT.
		this.saveMain(newPurchaseEnquiryHead);

	}

	/**
	 * Removes the items, supplier list and attachment demands of a head and returns the items'
	 * source request rows to DEMAND_POOL through goBackDemand. The items are read before they are
	 * deleted because goBackDemand needs their sourceItemId, sourceType and headId.
	 */
	private void deleteSubTable(String mainId) {
		//真实删除原有的询价单下的子表数据
		List<PurchaseEnquiryItem> itemList = this.purchaseEnquiryItemService.selectByMainId(mainId);
		this.purchaseEnquiryItemService.deleteByMainId(mainId);
		this.enquirySupplierListService.deleteByMainId(mainId);

		//退回申请
		this.goBackDemand(itemList, PurchaseRequestStatusItemEnum.DEMAND_POOL.getValue());

		//附件判断
		PurchaseAttachmentDemandRpcService purchaseAttachmentDemandRpcService = SrmRpcUtil.getExecuteServiceImpl(PurchaseAttachmentDemandRpcService.class);
		// Only attachment demands are removed here. Attachments themselves are replaced by
		// insertData when a new list is supplied.
		purchaseAttachmentDemandRpcService.deleteByMainId(mainId);
	}

    /**
     * Fills tenant, status and default flags on a head. When publish is true it also validates the
     * whole enquiry before it goes to suppliers; saveMain and updateMain pass false and publish
     * passes true. The method is static, so it cannot use the injected fields and fetches the
     * supplier RPC service from the Spring context. Every failed check throws through Spring
     * Assert or ELSBootException with a translated message, and the method itself writes nothing
     * to the database.
     */
    public static void setHeadParamAndCheck(PurchaseEnquiryHeadVO head, boolean publish) {
        String els = TenantContext.getTenant();
        // The tenant serves as both elsAccount and busAccount of the head.
        head.setElsAccount(els);
        head.setBusAccount(els);
        // A published head starts at QUOTING. publish may raise this to PUBLISHING when suppliers
        // are attached.
        head.setEnquiryStatus(publish ? EnquiryStatusEnum.QUOTING.getValue() : EnquiryStatusEnum.NEW.getValue());
        // resultAudit "1" starts the result audit at AUDIT_NEW, and any other value means no
        // approval is required.
        head.setResultAuditStatus("1".equals(head.getResultAudit()) ? AuditStatusEnum.AUDIT_NEW.getValue() : AuditStatusEnum.NO_AUDIT_REQUIRED.getValue());
        head.setOpenBidStatus("0");
        if (StrUtil.isBlank(head.getAccessCategoryFilter())) {
            head.setAccessCategoryFilter("0");
        }
        if (publish) {
            // Invited enquiries have no application phase, so the application end time and
            // qualification review are cleared. This runs before the scope default further down,
            // so enquiryScope must already be non-null here; likewise openBidBefore on the next
            // check.
            if (head.getEnquiryScope().equals(EnquiryScopeEnum.INVITE.getValue())) {
                head.setApplyEndTime(null);
                head.setQualificationReview(null);
            }
            if (head.getOpenBidBefore().equals("0")) {
                head.setOpenBidWord(null);
            }
            Date now = new Date();
            head.setPublishTime(now);
            LoginUserDTO user = SysUtil.getLoginUser();
            // Publisher is recorded as subAccount_realname, e.g. "u01_name".
            head.setPublishUser(user.getSubAccount() + "_" + user.getRealname());
            // Missing enquiry date defaults to now, missing allowDelay defaults to "1", and a
            // blank scope defaults to INVITE.
            head.setEnquiryDate(head.getEnquiryDate() == null ? now : head.getEnquiryDate());
            head.setAllowDelay(StrUtil.isBlank(head.getAllowDelay()) ? "1" : head.getAllowDelay());
            head.setEnquiryScope(StrUtil.isBlank(head.getEnquiryScope()) ? EnquiryScopeEnum.INVITE.getValue() : head.getEnquiryScope());
            // Enforced timeline: now < applyEndTime (public only) < quoteConfirmTime (optional) <
            // quoteEndTime.
            Assert.notNull(head.getQuoteEndTime(), I18nUtil.translate("i18n_alert_suyRKIxOLV_95472738", "报价截止时间不能为空"));
            // All deadline checks compare against the single captured now, so they see the same
            // instant.
            Assert.isTrue(head.getQuoteEndTime().after(now), I18nUtil.translate("i18n_alert_suyRKIlTfUAPKI_7f71245d", "报价截止时间必须大于当前时间"));
            if (head.getQuoteConfirmTime() != null) {
                Assert.isTrue(head.getQuoteConfirmTime().after(now), I18nUtil.translate("i18n_alert_suRLyRKIlTfUAPKI_b336cfd3", "报价确认截止时间必须大于当前时间"));
                Assert.isTrue(head.getQuoteConfirmTime().before(head.getQuoteEndTime()), I18nUtil.translate("i18n__suRLyRKIlTXUsuyRKI_2054aebb", "报价确认截止时间必须小于报价截止时间"));
            }
            if (EnquiryScopeEnum.PUBLIC.getValue().equals(head.getEnquiryScope())) {
                Assert.notNull(head.getApplyEndTime(), I18nUtil.translate("i18n_alert_sRyRKIxOLV_a953b64e", "报名截止时间不能为空"));
                Assert.isTrue(head.getApplyEndTime().after(now), I18nUtil.translate("i18n_alert_sRyRKIlTfUAPKI_8dd43873", "报名截止时间必须大于当前时间"));
                Assert.isTrue(head.getApplyEndTime().before(head.getQuoteEndTime()), I18nUtil.translate("i18n_alert_sRyRKIlTXUsuyRKI_c93a6f5b", "报名截止时间必须小于报价截止时间"));
                if (head.getQuoteConfirmTime() != null) {
                    Assert.isTrue(head.getApplyEndTime().before(head.getQuoteConfirmTime()), I18nUtil.translate("i18n_alert_sRyRKIlTXUsuRLyRKI_2748b011", "报名截止时间必须小于报价确认截止时间"));
                }
            }
            if ("1".equals(head.getOpenBidBefore())) {
                Assert.hasText(head.getOpenBidWord(), I18nUtil.translate("i18n_alert_vBwoxOLV_e5606b52", "开标密码不能为空"));
            }
            // Each item is first filled with head defaults and then checked. Ladder and cost JSON
            // gaps are collected instead of thrown, so one message names every offending row.
            Assert.notEmpty(head.getPurchaseEnquiryItemList(), I18nUtil.translate("i18n_alert_cdIxOLV_e4453e71", "行项目不能为空"));
            List<String> checkLadderList = new ArrayList<>();
            List<String> checkCostList = new ArrayList<>();
            head.getPurchaseEnquiryItemList().forEach(item -> {
                headToItem(head, item);
                Assert.notNull(item.getQuotePriceWay(), I18nUtil.translate("i18n_alert_suCKxOLV_4d9cccf8", "报价方式不能为空"));
                // Material number is required only when the head's mustMaterialNumber is "1".
                if ("1".equals(head.getMustMaterialNumber())) {
                    Assert.hasText(item.getMaterialNumber(), I18nUtil.translate("i18n_alert_SLAoxOLV_f1cdd68b", "物料编码不能为空"));
                }
                // When supplierTaxRate is not "1", tax code and tax rate must come from the buyer,
                // either on the item or as the head default copied by headToItem.
                if (!"1".equals(head.getSupplierTaxRate())) {
                    Assert.hasText(item.getTaxCode(), I18nUtil.translate("i18n_alert_cVHfoxOLV_76b200bd", "行信息税码不能为空"));
                    Assert.hasText(item.getTaxRate(), I18nUtil.translate("i18n_alert_cVHfIxOLV_379cc943", "行信息税率不能为空"));
                }
                if (EnquiryQuoteWayEnum.LADDER.getValue().equals(item.getQuotePriceWay()) && StrUtil.isBlank(item.getLadderPriceJson())) {
                    checkLadderList.add(item.getItemNumber());
                } else if (EnquiryQuoteWayEnum.COST.getValue().equals(item.getQuotePriceWay()) && StrUtil.isBlank(item.getCostFormJson())) {
                    checkCostList.add(item.getItemNumber());
                }
                // quoteFlag is "1" when there is no quote-confirm step and "0" otherwise.
                // publishEnquiry applies the same rule to supplier rows.
                item.setQuoteFlag(head.getQuoteConfirmTime() == null ? "1" : "0");
                // A blank purchase cycle is allowed and zero passes the >= 0 check. A non-numeric
                // value makes new BigDecimal throw NumberFormatException.
                BigDecimal purchaseCycle = StrUtil.isBlank(item.getPurchaseCycle()) ? null : new BigDecimal(item.getPurchaseCycle());
                Assert.isTrue(purchaseCycle == null || purchaseCycle.compareTo(BigDecimal.ZERO) >= 0, I18nUtil.translate("i18n_alert_nRsAlTLiW_d97980b4", "采购周期必须为正数"));
                Assert.notNull(item.getRequireQuantity(), I18nUtil.translate("i18n_alert_TVWRxOLV_da85d2b1", "需求数量不能为空"));
            });
            // Example: if rows 2 and 5 are ladder quotes without JSON, the message names "2,5".
            Assert.isTrue(CollectionUtil.isEmpty(checkLadderList), I18nUtil.translate("i18n_alert_nWWWWWWcsuCKLyDsuWVGRyDsuWWWW_29e46309","第[${0}]行报价方式为阶梯报价，请设置阶梯报价JSON",new String[]{String.join(",", checkLadderList)}));
            Assert.isTrue(CollectionUtil.isEmpty(checkCostList), I18nUtil.translate("i18n_alert_nWWWWWWcsuCKLLvsuWVGRLvsuWWWW_15e4ff4f","第[${0}]行报价方式为成本报价，请设置成本报价JSON",new String[]{String.join(",", checkCostList)}));
            // Invited and category-filtered enquiries need a supplier list, at least as long as
            // participateQuantity when that is set. Other scopes only need a non-blank scope
            // value.
            if (Arrays.asList(EnquiryScopeEnum.INVITE.getValue(), EnquiryScopeEnum.ACCESS_CATEGORY_FILTER.getValue()).contains(head.getEnquiryScope())) {
                Assert.notEmpty(head.getEnquirySupplierListList(), I18nUtil.translate("i18n_alert_RdXxOLV_4ed7d39d", "供应商不能为空"));
                if (head.getParticipateQuantity() != null) {
                    Assert.isTrue(head.getEnquirySupplierListList().size() >= head.getParticipateQuantity(), I18nUtil.translate("i18n_alert_diRdXWRlTfUEUsUWR_fa3da170", "所选供应商数量必须大于等于参与数量"));
                }
            } else {
                Assert.hasText(head.getEnquiryScope(), I18nUtil.translate("i18n_alert_huvLxOLV_a70c5376", "询价范围不能为空"));
            }
            if (EnquiryScopeEnum.ACCESS_CATEGORY_FILTER.getValue().equals(head.getEnquiryScope())) {
                // Category filtering needs the purchase org, because supplier-organisation rows
                // are keyed by it in the lookup below.
                Assert.isTrue(StrUtil.isNotBlank(head.getPurchaseOrg()),I18nUtil.translate("i18n_alert_huvLLIdhunRVRlS_33d8cf", "询价范围为【定向询价】，采购组织必填！"));
            }

            // Each supplier's organisation rows are looked up under the key buyer&&supplier&&org.
            // All their access categories, cut at the first underscore (e.g. "C10_01" becomes
            // "C10"), form one pool shared by all suppliers. Each item whose cateCode is not in
            // that pool is reported by its item number, or by its 1-based position when the number
            // is blank. The check is skipped when no item has a cateCode.
            if (EnquiryScopeEnum.ACCESS_CATEGORY_FILTER.getValue().equals(head.getEnquiryScope()) && CollectionUtil.isNotEmpty(head.getEnquirySupplierListList())) {
                int cateNum = (int) head.getPurchaseEnquiryItemList().stream().filter(e -> StrUtil.isNotBlank(e.getCateCode())).count(); // 是否存在品类
                if (cateNum != 0) {
                    List<String> keyList = new ArrayList<>();
                    List<String> distinctSupplierList = head.getEnquirySupplierListList().stream().map(EnquirySupplierList::getToElsAccount).distinct().collect(Collectors.toList());
                    for (String toElsAccount : distinctSupplierList) {
                        keyList.add(head.getElsAccount() + "&&" + toElsAccount + "&&" + head.getPurchaseOrg());
                    }
                    // Taken from the Spring context because this method is static and cannot read
                    // the injected field of the same type.
                    InquiryInvokeSupplierRpcService inquiryInvokeSupplierRpcService = SpringContextUtils.getBean(InquiryInvokeSupplierRpcService.class);
                    List<SupplierOrgInfoDTO> supplierOrgInfoDTOList = inquiryInvokeSupplierRpcService.selectSupplierOrgInfoList(keyList);
                    List<String> accessCategoryList = supplierOrgInfoDTOList.stream().map(SupplierOrgInfoDTO::getAccessCategory).filter(CharSequenceUtil::isNotBlank).collect(Collectors.toList());
                    List<String> accessCategorys = new ArrayList<>();
                    accessCategoryList.forEach(item -> accessCategorys.add(item.contains("_") ? item.split("_")[0] : item)); // 只取下划线前的品类编码用来匹配
                    List<String> itemNumbers = new ArrayList<>();
                    for (int i = 0; i < head.getPurchaseEnquiryItemList().size(); i++) {
                        PurchaseEnquiryItem item = head.getPurchaseEnquiryItemList().get(i);
                        String cateCode = item.getCateCode();
                        if (!accessCategorys.contains(cateCode)) {
                            String itemNumber = StrUtil.isBlank(item.getItemNumber()) ? String.valueOf(i + 1) : item.getItemNumber();
                            itemNumbers.add(itemNumber);
                        }
                    }
                    if (!CollectionUtils.isEmpty(itemNumbers)) {
                        throw new ELSBootException(I18nUtil.translate("i18n_alert_huc0LzEuRdX_6058877", "询价行【${0}】未匹配到供应商！", new String[]{StrUtil.join("、", itemNumbers)}));
                    }
                }
            }
            List<PurchaseAttachmentDemandDTO> purchaseAttachmentDemandList = head.getPurchaseAttachmentDemandList();
            if (CollectionUtil.isNotEmpty(purchaseAttachmentDemandList)) {
                // Demands are keyed fileType_stageType. Two demands with the same key, e.g. two
                // "A_1" entries, fail as duplicates in one stage.
                List<String> demandCodes = purchaseAttachmentDemandList.stream().map(e -> e.getFileType() + "_" + e.getStageType()).distinct().collect(Collectors.toList());
                Assert.isTrue(purchaseAttachmentDemandList.size() == demandCodes.size(), I18nUtil.translate("i18n_alert_eIyOMKVBBITV_8f02f557", "同一阶段存在重复附件需求"));
                for (PurchaseAttachmentDemandDTO purchaseAttachmentDemandDTO : purchaseAttachmentDemandList) {
                    Assert.isTrue(StrUtil.isNotBlank(purchaseAttachmentDemandDTO.getFileType()), I18nUtil.translate("i18n_alert_QIAcxOLV_fb9b198f", "文件类型不能为空"));
                    Assert.isTrue(StrUtil.isNotBlank(purchaseAttachmentDemandDTO.getStageType()), I18nUtil.translate("i18n_alert_yOAcxOLV_dd33e77f", "阶段类型不能为空"));
                }
            }
        }
    }

    /**
     * Copies tax rate, tax code, currency and validity dates from the head onto an item only where
     * the item has none. Blank strings count as missing for the text fields; for the dates only
     * null counts as missing.
     */
    private static void headToItem(PurchaseEnquiryHead head, PurchaseEnquiryItem item) {
        item.setTaxRate(StrUtil.isBlank(item.getTaxRate()) ? head.getTaxRate() : item.getTaxRate());
        item.setTaxCode(StrUtil.isBlank(item.getTaxCode()) ? head.getTaxCode() : item.getTaxCode());
        item.setCurrency(StrUtil.isBlank(item.getCurrency()) ? head.getCurrency() : item.getCurrency());
        item.setEffectiveDate(item.getEffectiveDate() == null ? head.getEffectiveDate() : item.getEffectiveDate());
        item.setExpiryDate(item.getExpiryDate() == null ? head.getExpiryDate() : item.getExpiryDate());
    }

    /**
     * Writes the draft child rows of a head whose id and enquiry number are already set. Items get
     * new ids, an empty supplier account (they are the template set, not supplier copies), NEW
     * status, and an audit status derived from resultAudit. Items and supplier rows are saved in
     * batches of 2000.
     */
    @Override
    public void insertData(PurchaseEnquiryHead head, List<PurchaseEnquiryItem> itemList,
                           List<EnquirySupplierList> supplierList, List<PurchaseAttachmentDemandDTO> demandList,
                           List<PurchaseAttachmentDTO> purchaseAttachmentList) {
        if (CollectionUtil.isNotEmpty(itemList)) {
            int itemNumber = 1;
            LoginUserDTO sysUser = SysUtil.getLoginUser();
            for (PurchaseEnquiryItem item : itemList) {
                item.setId(null);
                item.setHeadId(head.getId());
                item.setEnquiryNumber(head.getEnquiryNumber());
                // Item numbers count from 1 in list order and overwrite any number the item
                // carried.
                item.setItemNumber(String.valueOf(itemNumber++));
                item.setToElsAccount("");
                item.setPurchaseName(sysUser.getEnterpriseName());
                item.setItemStatus(EnquiryStatusEnum.NEW.getValue());
                item.setAuditStatus("1".equals(head.getResultAudit()) ?
                        AuditStatusEnum.AUDIT_NEW.getValue() : AuditStatusEnum.NO_AUDIT_REQUIRED.getValue());
                // Items without a source type become MANUAL. goBackDemand only acts on items whose
                // source type is REQUEST.
                item.setSourceType(StrUtil.isBlank(item.getSourceType()) ? SourceTypeEnum.MANUAL.getValue() : item.getSourceType());

                SysUtil.setNullCreate(item);
                SysUtil.setSysParam(item, head);
                // Creator and updater ids are forced to the current user after the generic
                // defaults are applied.
                item.setCreateById(sysUser.getId());
                item.setUpdateById(sysUser.getId());
            }
            purchaseEnquiryItemService.saveBatch(itemList, 2000);
        }
        if (CollectionUtil.isNotEmpty(supplierList)) {
            for (EnquirySupplierList supplier : supplierList) {
                supplier.setId(null);
                supplier.setHeadId(head.getId());
                SysUtil.setNullCreate(supplier);
                SysUtil.setSysParam(supplier, head);
            }
            enquirySupplierListService.saveBatch(supplierList, 2000);
        }
        // Always called, whatever the demand list holds, with business type "enquiry".
        SrmRpcUtil.getExecuteServiceImpl(PurchaseAttachmentDemandRpcService.class)
                .addBatch(demandList, head.getId(), "enquiry");
        if (CollectionUtil.isNotEmpty(purchaseAttachmentList)) {
            // Existing attachments of the head are deleted and the given list is inserted, so the
            // new list must be complete.
            SrmRpcUtil.getExecuteServiceImpl(PurchaseAttachmentRpcService.class).deleteByMainId(head.getId());
            // Maps material number to item number; when two items share a material, the later item
            // wins. Attachments that name a material but no item number are linked to that item.
            Map<String, String> itemNumberMap = itemList.stream().collect(Collectors
                    .toMap(PurchaseEnquiryItem::getMaterialNumber, PurchaseEnquiryItem::getItemNumber, (v1, v2) -> v2));
            for (PurchaseAttachmentDTO attachmentDTO : purchaseAttachmentList) {
                attachmentDTO.setId(null);
                attachmentDTO.setHeadId(head.getId());
                SysUtil.setSysParam(attachmentDTO, head);
                if (CharSequenceUtil.isEmpty(attachmentDTO.getSourceNumber())) {
                    attachmentDTO.setSourceNumber(head.getEnquiryNumber());
                }
                // Attachments start with send status "0". publishEnquiry later sends the head's
                // attachments through sendFile.
                attachmentDTO.setSendStatus("0");
                if (CharSequenceUtil.isEmpty(attachmentDTO.getItemNumber()) && CharSequenceUtil.isNotEmpty(attachmentDTO.getMaterialNumber())) {
                    attachmentDTO.setItemNumber(itemNumberMap.get(attachmentDTO.getMaterialNumber()));
                }
            }
            // The prepared attachments are inserted in one batch call.
            SrmRpcUtil.getExecuteServiceImpl(PurchaseAttachmentRpcService.class).insertBatchSomeColumn(purchaseAttachmentList);
        }
    }

    /**
     * Sets the status of the purchase request rows that REQUEST-sourced items came from.
     * sourceItemId may hold several request ids joined by commas, so "r1,r2" yields r1 and r2. For
     * any target other than DEMAND_POOL, all ids get that status directly. For DEMAND_POOL, the
     * rows findBySourceItemId returns for these heads and ids are grouped. A group with a fully
     * accepted row sends its ids to INQUIRY_COMPLETED, a group without one sends them to
     * INQUIRY_BUILT, and ids in no group go to DEMAND_POOL.
     */
    @Override
    public void goBackDemand(List<PurchaseEnquiryItem> itemList, String status) {
        if (CollectionUtil.isNotEmpty(itemList)) {
            List<String> idList = new ArrayList<>();
            // Only rows with a sourceItemId and source type REQUEST take part, and identical
            // sourceItemId texts are taken once.
            List<String> idList1 = itemList.stream().filter(item -> StrUtil.isNotBlank(item.getSourceItemId()) && SourceTypeEnum.REQUEST.getValue().equals(item.getSourceType()))
                    .map(PurchaseEnquiryItem::getSourceItemId).distinct().collect(Collectors.toList());

            if (CollectionUtil.isNotEmpty(idList1)) {
                idList1.forEach(str -> idList.addAll(Arrays.stream(str.split(",")).toList()));
            }

            // 当退回至需求池且存在一对多， 判断当前是否有多张询价已定标
            if (PurchaseRequestStatusItemEnum.DEMAND_POOL.getValue().equals(status) &&
                    CollectionUtil.isNotEmpty(idList)) {
                // 1.根据sourceItemId查询所有的采购询价
                List<String> headIdList = itemList.stream().map(PurchaseEnquiryItem::getHeadId)
                        .filter(CharSequenceUtil::isNotBlank)
                        .distinct()
                        .collect(Collectors.toList());
                // Worked example: with ids r1, r2, r3, suppose the lookup finds only rows with
                // sourceItemId "r1,r2", none of them accepted. Then r1 and r2 become INQUIRY_BUILT
                // and r3 returns to DEMAND_POOL.
                List<PurchaseEnquiryItem> list = purchaseEnquiryItemService.findBySourceItemId(headIdList, idList);
                if (!CollectionUtils.isEmpty(list)) {
                    // 2.根据sourceItemId分组
                    Map<String, List<PurchaseEnquiryItem>> collect = list.stream().filter(item -> StrUtil.isNotBlank(item.getSourceItemId())).collect(Collectors.toMap(PurchaseEnquiryItem::getSourceItemId, p -> {
                        List<PurchaseEnquiryItem> p1 = new ArrayList<>();
                        p1.add(p);
                        return p1;
                    }, (value1, value2) -> {
                        value1.addAll(value2);
                        return value1;
                    }));
                    // 3.遍历状态，判断是否有多张询价已定标
                    Set<String> strings = collect.keySet();
                    // 4.1 没有已接受且审批通过(或无需审批)的行：退回为询价已建
                    List<String> ListDauctionsBuilt = new ArrayList<>();
                    // 4.2 存在已接受且审批通过(或无需审批)的行：退回为询价完成
                    List<String> ListCompletionOfTheAuction = new ArrayList<>();
                    for (String string : strings) {
                        List<PurchaseEnquiryItem> purchaseEnquiryItems = collect.get(string);
                        if (!purchaseEnquiryItems.isEmpty()) {
                            // Accepted here means ACCEPT with audit NO_AUDIT_REQUIRED or
                            // AUDIT_FINISH. An accepted row still in approval does not count.
                            List<PurchaseEnquiryItem> collect1 = purchaseEnquiryItems.stream().filter(item -> EnquiryStatusEnum.ACCEPT.getValue().equals(item.getItemStatus())
                                            && (AuditStatusEnum.NO_AUDIT_REQUIRED.getValue().equals(item.getAuditStatus()) || AuditStatusEnum.AUDIT_FINISH.getValue().equals(item.getAuditStatus())))
                                    .collect(Collectors.toList());
                            if (collect1.isEmpty()) {
                                ListDauctionsBuilt.addAll(Arrays.stream(string.split(",")).collect(Collectors.toList()));
                            } else {
                                ListCompletionOfTheAuction.addAll(Arrays.stream(string.split(",")).collect(Collectors.toList()));
                            }
                        }
                    }
                    // 剩余的id退回需求池
                    idList.removeAll(ListDauctionsBuilt);
                    idList.removeAll(ListCompletionOfTheAuction);
                    // a.退回为询价已建
                    if (!ListDauctionsBuilt.isEmpty()) {
                        purchaseRequestItemService.updateStatusById(ListDauctionsBuilt, PurchaseRequestStatusItemEnum.INQUIRY_BUILT.getValue());
                    }
                    // b.退回行询价完成
                    if (!ListCompletionOfTheAuction.isEmpty()) {
                        purchaseRequestItemService.updateStatusById(ListCompletionOfTheAuction, PurchaseRequestStatusItemEnum.INQUIRY_COMPLETED.getValue());
                    }
                    // c.退回行需求池
                    if (!idList.isEmpty()) {
                        purchaseRequestItemService.updateStatusById(idList, PurchaseRequestStatusItemEnum.DEMAND_POOL.getValue());
                    }
                } else {
                    // The lookup found no rows, so every id gets the requested status.
                    purchaseRequestItemService.updateStatusById(idList, status);
                }
            } else {
                purchaseRequestItemService.updateStatusById(idList, status);
            }
        }
    }

    /**
     * Uses the same split and grouping as goBackDemand and serves deletion and contract
     * generation. It differs only when the DEMAND_POOL lookup finds nothing. In that case the
     * request rows' status is not changed here; instead each row is loaded and the list is passed
     * to matchPrice.
     */
    public void goBackDemandUseForDel(List<PurchaseEnquiryItem> itemList, String status) {
        if (CollectionUtil.isNotEmpty(itemList)) {
            List<String> idList = new ArrayList<>();
            List<String> idList1 = itemList.stream().filter(item -> StrUtil.isNotBlank(item.getSourceItemId()) && SourceTypeEnum.REQUEST.getValue().equals(item.getSourceType()))
                    .map(PurchaseEnquiryItem::getSourceItemId).distinct().collect(Collectors.toList());

            if (CollectionUtil.isNotEmpty(idList1)) {
                idList1.forEach(str -> idList.addAll(Arrays.stream(str.split(",")).collect(Collectors.toList())));
            }
            // 当退回至需求池且存在一对多， 判断当前是否有多张询价已定标
            if (PurchaseRequestStatusItemEnum.DEMAND_POOL.getValue().equals(status) &&
                    CollectionUtil.isNotEmpty(idList)) {
                List<String> headIdList = itemList.stream().filter(item -> StrUtil.isNotBlank(item.getHeadId())).map(PurchaseEnquiryItem::getHeadId).distinct().collect(Collectors.toList());
                List<PurchaseEnquiryItem> list = purchaseEnquiryItemService.findBySourceItemId(headIdList, idList);
                if (!CollectionUtils.isEmpty(list)) {
                    // 2.根据sourceItemId分组
                    Map<String, List<PurchaseEnquiryItem>> collect = list.stream().filter(item -> StrUtil.isNotBlank(item.getSourceItemId())).collect(Collectors.toMap(PurchaseEnquiryItem::getSourceItemId, p -> {
                        List<PurchaseEnquiryItem> p1 = new ArrayList<>();
                        p1.add(p);
                        return p1;
                    }, (value1, value2) -> {
                        value1.addAll(value2);
                        return value1;
                    }));
                    // 3.遍历状态，判断是否有多张询价已定标
                    Set<String> strings = collect.keySet();
                    // 4.1 没有已接受且审批通过(或无需审批)的行：退回为询价已建
                    List<String> ListDauctionsBuilt = new ArrayList<>();
                    // 4.2 存在已接受且审批通过(或无需审批)的行：退回为询价完成
                    List<String> ListCompletionOfTheAuction = new ArrayList<>();
                    for (String string : strings) {
                        List<PurchaseEnquiryItem> purchaseEnquiryItems = collect.get(string);
                        if (!purchaseEnquiryItems.isEmpty()) {
                            List<PurchaseEnquiryItem> collect1 = purchaseEnquiryItems.stream().filter(item -> EnquiryStatusEnum.ACCEPT.getValue().equals(item.getItemStatus())
                                            && ((AuditStatusEnum.NO_AUDIT_REQUIRED.getValue().equals(item.getAuditStatus()) || AuditStatusEnum.AUDIT_FINISH.getValue().equals(item.getAuditStatus()))))
                                    .collect(Collectors.toList());
                            if (collect1.isEmpty()) {
                                ListDauctionsBuilt.addAll(Arrays.stream(string.split(",")).collect(Collectors.toList()));
                            } else {
                                ListCompletionOfTheAuction.addAll(Arrays.stream(string.split(",")).collect(Collectors.toList()));
                            }
                        }
                    }
                    // 剩余的id退回需求池
                    idList.removeAll(ListDauctionsBuilt);
                    idList.removeAll(ListCompletionOfTheAuction);
                    // a.退回为询价已建
                    if (!ListDauctionsBuilt.isEmpty()) {
                        purchaseRequestItemService.updateStatusById(ListDauctionsBuilt, PurchaseRequestStatusItemEnum.INQUIRY_BUILT.getValue());
                    }
                    // b.退回行询价完成
                    if (!ListCompletionOfTheAuction.isEmpty()) {
                        purchaseRequestItemService.updateStatusById(ListCompletionOfTheAuction, PurchaseRequestStatusItemEnum.INQUIRY_COMPLETED.getValue());
                    }
                    // c.退回行需求池
                    if (!idList.isEmpty()) {
                        purchaseRequestItemService.updateStatusById(idList, PurchaseRequestStatusItemEnum.DEMAND_POOL.getValue());
                    }
                } else {
                    // Each id is loaded separately with getById before matchPrice runs on the
                    // collected rows.
                    List<PurchaseRequestItem> purchaseRequestItemList = new ArrayList<>();
                    for (String id : idList) {
                        PurchaseRequestItem purchaseRequestItem = purchaseRequestItemService.getById(id);
                        purchaseRequestItemList.add(purchaseRequestItem);
                    }
                    if (CollectionUtil.isNotEmpty(purchaseRequestItemList)) {
                        // 重新匹配需求行价格
                        purchaseRequestHeadService.matchPrice(purchaseRequestItemList);
                    }
                }
            } else {
                purchaseRequestItemService.updateStatusById(idList, status);
            }
        }
    }

    /**
     * Deletes a draft and everything attached to it. Only a NEW head that is not in or through
     * approval may be deleted. The request rows are released while the items can still be read,
     * and only then are items, suppliers, attachments, attachment demands and finally the head
     * removed.
     */
    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void delMain(String id) {
        PurchaseEnquiryHead dbHead = baseMapper.selectById(id);
        Assert.isTrue(EnquiryStatusEnum.NEW.getValue().equals(dbHead.getEnquiryStatus()),
                I18nUtil.translate("i18n_alert_RjVIzEjtFqQG_65b871ca", "只有新建状态的单据可删除"));// 只有新建状态的单据可删除
        String auditStatus = dbHead.getAuditStatus();
        // Any audit status other than AUDIT_DOING or AUDIT_FINISH, null included, allows deletion.
        boolean delete = !AuditStatusEnum.AUDIT_DOING.getValue().equals(auditStatus) &&
                !AuditStatusEnum.AUDIT_FINISH.getValue().equals(auditStatus);
        Assert.isTrue(delete, I18nUtil.translate("i18n_alert_UzsSUzeRjtFqQG_908d607c", "审批中或审批通过的单据不可删除"));// 审批中或审批通过的单据不可删除

        List<PurchaseEnquiryItem> purchaseEnquiryItems = purchaseEnquiryItemService.selectByMainId(dbHead.getId());
        // 退回需求行
        goBackDemandUseForDel(purchaseEnquiryItems, PurchaseRequestStatusItemEnum.DEMAND_POOL.getValue());
        // The items are removed only after the release step above, which needed to read them.
        purchaseEnquiryItemService.deleteByMainId(id);
        enquirySupplierListService.deleteByMainId(id);
        SrmRpcUtil.getExecuteServiceImpl(PurchaseAttachmentRpcService.class).deleteByMainId(id);
        SrmRpcUtil.getExecuteServiceImpl(PurchaseAttachmentDemandRpcService.class).deleteByMainId(id);

        baseMapper.deleteById(id);
    }

    /**
     * Runs delMain for each id in list order. The first id that fails its checks throws and stops
     * the loop.
     */
    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void delBatchMain(List<String> idList) {
        idList.forEach(this::delMain);
    }

    /**
     * Publishes an enquiry. Checks run first, then the head is inserted or updated, and its items
     * are snapshotted through the init-table message. With no suppliers, only template rows are
     * stored. With suppliers, the head is set to PUBLISHING and the full VO is sent as a publish
     * message. In both cases the source request rows become INQUIRY_BUILT, public enquiries may
     * get notices, and the quote-end job is scheduled.
     */
    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void publish(PurchaseEnquiryHeadVO headVO) {
        // Runs first because it fills blank item numbers with positions, which later messages use.
        // It also rejects duplicate material/factory/storage-location rows.
        checkEnquirySameMaterial(headVO.getPurchaseEnquiryItemList());
        setHeadParamAndCheck(headVO, true);
        // The open-bid word is stored encrypted once published. copy decrypts it for non-NEW
        // heads.
        if (StrUtil.isNotBlank(headVO.getOpenBidWord())) {
            headVO.setOpenBidWord(AesEncryptUtil.encrypt(headVO.getOpenBidWord()));
        }
        PurchaseEnquiryHead head = new PurchaseEnquiryHead();
        BeanUtils.copyProperties(headVO, head);

        List<PurchaseEnquiryItem> itemList = headVO.getPurchaseEnquiryItemList();
        // Rejects items whose material master row has blocDel "1", then sets each item's
        // evaluation status from the head flag.
        checkMaterialNumber(itemList);
        checkMaterialNumber(head, itemList);

        List<EnquirySupplierList> supplierList = headVO.getEnquirySupplierListList();
        List<PurchaseAttachmentDemandDTO> demandList = headVO.getPurchaseAttachmentDemandList();
        // Emptiness is recorded before handleEnquirySupplierList runs. With no suppliers the head
        // keeps QUOTING from setHeadParamAndCheck; otherwise it becomes PUBLISHING.
        boolean supplierEmpty = CollectionUtils.isEmpty(supplierList);
        handleEnquirySupplierList(head, supplierList);
        head.setEnquiryStatus(supplierEmpty ? head.getEnquiryStatus() : EnquiryStatusEnum.PUBLISHING.getValue());
        // A head without an id is new: it gets a number from BaseRpcService and is inserted. An
        // existing head is updated, its qualification review and application end time are written
        // explicitly, and its old child rows are removed. Removing them releases their request
        // rows before goBackDemand further down marks the current ones INQUIRY_BUILT.
        if (StrUtil.isBlank(head.getId())) {
            String enquiryNumber;
            enquiryNumber = SrmRpcUtil.getExecuteServiceImpl(BaseRpcService.class).getNextCode("srmEnquiryNumber", head);

            head.setEnquiryNumber(enquiryNumber);
            baseMapper.insert(head);
        } else {
            // updateById returns the affected-row count. Zero means the head no longer matches,
            // and the assertion stops the publish before deleteSubTable touches child rows.
            int count = baseMapper.updateById(head);
            updatePurchaseEnquiryHead(head);
            Assert.isTrue(count != 0, I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52", "当前数据已失效，请重新刷新后提交更改"));// 当前数据已失效，请重新刷新后提交更改
            deleteSubTable(head.getId());
        }
        // Sends a JSON snapshot of the submitted items under this head id. publishNewSupplier and
        // executeReview later rebuild supplier rows from the snapshot they read back for the head.
        insertInitTable(head.getId(), itemList);

        // 无接收供应商
        if (supplierEmpty) {
            // No suppliers yet, so only the template rows are stored locally.
            insertData(head, itemList, supplierList, demandList, headVO.getPurchaseAttachmentList());
        } else {
            // 有接收供应商 异步处理数据
            BeanUtils.copyProperties(head, headVO);
            headVO.setPurchaseEnquiryItemList(itemList);
            headVO.setEnquirySupplierListList(supplierList);
            headVO.setPurchaseAttachmentDemandList(demandList);

            LoginUserDTO user = SysUtil.getLoginUser();
            JSONObject msg = new JSONObject();
            msg.put("user", user);
            msg.put("content", headVO);
            msg.put("tenant", TenantContext.getTenant());
            // The message is one JSON string with the keys user, content and tenant.
            EnquiryMqUtil.sendPublishMsg(msg.toJSONString());
        }
        // 来源需求行状态更新为询价已建
        goBackDemand(headVO.getPurchaseEnquiryItemList(), PurchaseRequestStatusItemEnum.INQUIRY_BUILT.getValue());
        // For public enquiries this may post a notice, publish to B2B, and send a public_publish
        // message.
        enquiryPublic(head, itemList);
        // Creates or updates the job tied to quoteEndTime.
        EnquiryJobUtil.updateOrCreateJob(head, head.getQuoteEndTime());
    }

    /**
     * Acts on PUBLIC enquiries only. publicScope SRM posts a notice, ALL posts the notice and also
     * publishes to B2B, and a null scope counts as empty and posts neither. A public_publish
     * message goes to the buyer's own account for every PUBLIC enquiry.
     */
    private void enquiryPublic(PurchaseEnquiryHead head, List<PurchaseEnquiryItem> itemList) {
        // 是否公开寻源，publicScope为SRM或ALL时需要发布公告
        if (EnquiryScopeEnum.PUBLIC.getValue().equals(head.getEnquiryScope())) {
            String publicScope = head.getPublicScope() == null ? "" : head.getPublicScope();
            if (publicScope.equals(SrmPublicScopeEnum.SRM.getValue()) || publicScope.equals(SrmPublicScopeEnum.ALL.getValue())) {
                PublicEnquiryService publicEnquiryService = SpringContextUtils.getBean(PublicEnquiryServiceImpl.class);
                publicEnquiryService.publishNotice(head);
                if (publicScope.equals(SrmPublicScopeEnum.ALL.getValue())) {
                    publishToB2BService.publishToB2B(head, itemList);
                }
            }
            List<String> list = new ArrayList<>();
            list.add(head.getElsAccount());
            // 发送模版消息
            log.error(":::PurchaseEnquiryHeadServiceImpl 发送模版消息{}", head.getEnquiryNumber());
            super.sendMessage(TenantContext.getTenant(), "enquiry", "public_publish", head.getId(), "enquiryBusinessDataRpcService", list);
        }
    }
    /**
     * Copies needCoordination from supplier master data onto each supplier row with a matching
     * toElsAccount. Master data is fetched once for the distinct accounts. A supplier with no
     * master row keeps its current value, and every supplier row needs a non-null toElsAccount
     * because equals is called on it.
     */
    private void handleEnquirySupplierList(PurchaseEnquiryHead purchaseEnquiryHead,List<EnquirySupplierList> enquirySupplierLists) {
        if (!CollectionUtils.isEmpty(enquirySupplierLists)){
            List<String> toElsAccountList = enquirySupplierLists.stream().map(EnquirySupplierList::getToElsAccount).distinct().collect(Collectors.toList());
            List<SupplierMasterDataDTO> supplierMasterDataDTOs = inquiryInvokeSupplierRpcService.selectSupplerList(purchaseEnquiryHead.getElsAccount(), toElsAccountList);
            enquirySupplierLists.forEach(e->{
                supplierMasterDataDTOs.forEach(supplierMasterDataDTO -> {
                    if(e.getToElsAccount().equals(supplierMasterDataDTO.getToElsAccount())){
                        e.setNeedCoordination(supplierMasterDataDTO.getNeedCoordination());
                    }
                });
            });
        }
    }


    /**
     * Writes qualificationReview even when it is null, so the clearing done for invited enquiries
     * in setHeadParamAndCheck reaches the database. applyEndTime is written only when non-null.
     */
    private void updatePurchaseEnquiryHead(PurchaseEnquiryHead purchaseEnquiryHead) {
        LambdaUpdateWrapper<PurchaseEnquiryHead> updateWrapper = new LambdaUpdateWrapper<>();
        updateWrapper.eq(PurchaseEnquiryHead::getId, purchaseEnquiryHead.getId());
        updateWrapper.set(purchaseEnquiryHead.getApplyEndTime() != null,PurchaseEnquiryHead::getApplyEndTime, purchaseEnquiryHead.getApplyEndTime());
        updateWrapper.set(PurchaseEnquiryHead::getQualificationReview, purchaseEnquiryHead.getQualificationReview());
        baseMapper.update(null, updateWrapper);
    }

    /**
     * Sends the item list as JSON, with the tenant and the head id as relationId, through
     * InitTableMqUtil. publishNewSupplier, executeReview and queryDetailById read a
     * businessInfoJson for the head through ElsInitialTableRpcService.selectOne and parse it back
     * into items.
     */
    private void insertInitTable(String headId, List<PurchaseEnquiryItem> itemList) {
        JSONObject object = new JSONObject();
        object.put("elsAccount", TenantContext.getTenant());
        object.put("relationId", headId);
        object.put("businessInfoJson", JSON.toJSONString(itemList));
        InitTableMqUtil.sendInitMsg(object.toJSONString());
    }



    /**
     * 发送采购询价
     */
    @Override
    @SrmTransaction
    public AttachmentSendDTO publishEnquiry(PurchaseEnquiryHead head, List<PurchaseEnquiryItem> itemList, List<EnquirySupplierList> supplierList
            , List<PurchaseAttachmentDemandDTO> demandList, String enterpriseName, LoginUserDTO loginUser, boolean isPublic) {

        //采购询价单绑定供应商
        List<String> toElsAccountList = supplierList.stream().map(EnquirySupplierList::getToElsAccount).distinct().collect(Collectors.toList());
        // 物料主数据中获取到销售物料
        List<String> materialNumberList = itemList.stream().filter(item -> StrUtil.isNotBlank(item.getMaterialNumber())).map(PurchaseEnquiryItem::getMaterialNumber).distinct().collect(Collectors.toList());
        // Creates the supplier copies of a published enquiry. Sale material numbers are looked up
        // once for all distinct materials and suppliers, keyed by material number plus supplier
        // account (e.g. "M1" and "S9" give "M1S9").
        Map<String, PurchaseMaterialRelationDTO> relationMap = inquiryInvokeMainDataRpcService.findByMaterialAndAccount(materialNumberList, toElsAccountList);
        List<PurchaseEnquiryItem> insertItemList = new ArrayList<>();

        LoginUserDTO user = SysUtil.getLoginUser();
        Map<String, List<SupplierOrgInfoDTO>> supplierOrgInfoMap = new HashMap<>();
        // Category filtering applies only to ACCESS_CATEGORY_FILTER enquiries that are not public.
        // executeReview passes isPublic true and so bypasses it.
        boolean isAccessCategoryFilter = EnquiryScopeEnum.ACCESS_CATEGORY_FILTER.getValue().equals(head.getEnquiryScope());
        if(isAccessCategoryFilter && !isPublic){
            List<String> orgDataKeyList = new ArrayList<>();
            for (String toElsAccount : toElsAccountList) {
                orgDataKeyList.add(head.getElsAccount() + "&&"+ toElsAccount + "&&" + head.getPurchaseOrg());
            }
            List<SupplierOrgInfoDTO> selectSupplierOrgInfoList = inquiryInvokeSupplierRpcService.selectSupplierOrgInfoList(orgDataKeyList);
            // Organisation rows are grouped by their elsAccount and later looked up by each
            // supplier's toElsAccount.
            supplierOrgInfoMap = selectSupplierOrgInfoList.stream().collect(Collectors.groupingBy(BaseDTO::getElsAccount));
        }

        for (EnquirySupplierList supplier : supplierList) {
            List<String> assessCategorys = new ArrayList<>();
            if(CollectionUtil.isNotEmpty(supplierOrgInfoMap)){
                // A supplier without organisation rows gets an empty category list, so it receives
                // only items without a cateCode.
                List<SupplierOrgInfoDTO> supplierOrgInfoDTOS = Optional.ofNullable(supplierOrgInfoMap.get(supplier.getToElsAccount())).orElse(new ArrayList<>());
                assessCategorys = supplierOrgInfoDTOS.stream().map(SupplierOrgInfoDTO::getAccessCategory).filter(CharSequenceUtil::isNotBlank).collect(Collectors.toList());
            }
            // Each supplier row gets a fresh id here so the item copies below can point to it
            // through supplierId.
            supplier.setId(IdWorker.getIdStr());
            supplier.setHeadId(head.getId());
            SysUtil.setSysParam(supplier, head);
            // number advances for every template item, skipped or not, so each copy keeps its
            // template position. For example, with items 1 to 3 and no category match for item 2,
            // the supplier gets rows 1 and 3.
            int number = 1;
            for (PurchaseEnquiryItem item : itemList) {
                int itemNumber = number++;
                // A categorised item goes to a supplier only if one of the supplier's access
                // categories, cut at the first underscore, equals the item's cateCode. Items
                // without a cateCode go to every supplier.
                if(!isPublic && isAccessCategoryFilter && StrUtil.isNotBlank(item.getCateCode())){
                    boolean flag = false;
                    for (String assessCategory : assessCategorys) {
                        // 准入分类含有“_”时，取“_”前的第一段进行对比
                        assessCategory = assessCategory.contains("_") ? assessCategory.split("_")[0] : assessCategory;
                        if(assessCategory.equals(item.getCateCode())){
                            flag = true;
                            break;
                        }
                    }
                    if(!flag){
                        continue;
                    }
                }
                PurchaseEnquiryItem insertItem = new PurchaseEnquiryItem();
                BeanUtils.copyProperties(item, insertItem);
                insertItem.setId(null);
                // Each copy gets a fresh relationId, and its id is left null so the batch insert
                // assigns one.
                insertItem.setRelationId(IdWorker.getIdStr());
                insertItem.setHeadId(head.getId());
                insertItem.setSupplierId(supplier.getId());
                insertItem.setEnquiryNumber(head.getEnquiryNumber());
                insertItem.setItemNumber(String.valueOf(itemNumber));
                insertItem.setItemStatus(EnquiryStatusEnum.QUOTING.getValue());
                insertItem.setAuditStatus("1".equals(head.getResultAudit()) ? AuditStatusEnum.AUDIT_NEW.getValue() : AuditStatusEnum.NO_AUDIT_REQUIRED.getValue());
                insertItem.setPurchaseName(user.getEnterpriseName());
                insertItem.setToElsAccount(supplier.getToElsAccount());
                insertItem.setSupplierName(supplier.getSupplierName());
                insertItem.setSupplierCode(supplier.getSupplierCode());
                insertItem.setNeedCoordination(supplier.getNeedCoordination());
                // Only the JSON that matches the quote way is kept: NORMAL drops both, LADDER
                // keeps the ladder JSON, and any other way keeps the cost form JSON.
                if (EnquiryQuoteWayEnum.NORMAL.getValue().equals(item.getQuotePriceWay())) {
                    insertItem.setLadderPriceJson(null);
                    insertItem.setCostFormJson(null);
                } else if (EnquiryQuoteWayEnum.LADDER.getValue().equals(item.getQuotePriceWay())) {
                    insertItem.setCostFormJson(null);
                } else {
                    insertItem.setLadderPriceJson(null);
                }
                insertItem.setSendStatus("0");
                // 匹配供应商对应的销售物料编码
                if (StrUtil.isNotBlank(item.getMaterialNumber())) {
                    PurchaseMaterialRelationDTO relation = relationMap.get(item.getMaterialNumber() + supplier.getToElsAccount());
                    insertItem.setSaleMaterialNumber(relation == null ? null : relation.getSaleMaterialNumber());
                }
                // Same quoteFlag rule as setHeadParamAndCheck: "1" when there is no quote-confirm
                // time.
                insertItem.setQuoteFlag(head.getQuoteConfirmTime() == null ? "1" : "0");
                insertItem.setQuoteEndTime(head.getQuoteEndTime());
                SysUtil.setSysParam(insertItem, head);
                insertItemList.add(insertItem);
            }
        }

        // 保存采购询价行数据
        purchaseEnquiryItemService.saveBatch(insertItemList, 2000);
        // 保存采购询价供应商数据
        enquirySupplierListService.saveBatch(supplierList, 2000);
        // 保存生成销售询价
        Map<String, SaleEnquiryHead> supplierMap = saleEnquiryHeadService.add(head, insertItemList, supplierList, enterpriseName, loginUser);
        // saleEnquiryHeadService.add creates the sale enquiries and returns them by key. Only
        // their ids are kept, for demands and attachments.
        Map<String, String> idMap = new HashMap<>();
        supplierMap.forEach((key, value) -> idMap.put(key, value.getId()));
        // Attachment demands are sent to each sale head listed in idMap.
        PurchaseAttachmentDemandRpcService purchaseAttachmentDemandRpcService = SrmRpcUtil.getExecuteServiceImpl(PurchaseAttachmentDemandRpcService.class);
        // 发送附件需求
        purchaseAttachmentDemandRpcService.sendDemand(demandList, head.getId(), "enquiry", idMap);
        // 发送附件
        AttachmentSendDTO sendDTO = new AttachmentSendDTO();
        sendDTO.setElsAccount(head.getElsAccount());
        sendDTO.setHeadId(head.getId());
        Map<String, String> toSend = new HashMap<>();
        // toSend inverts idMap, mapping sale head id to key. saveSaleAttachment takes its first
        // key as the target sale head id.
        idMap.forEach((key, value) -> toSend.put(value, key));
        sendDTO.setToSend(toSend);
        sendDTO.setIgnoreUploadType(head.getIgnoreUploadType());
        PurchaseAttachmentRpcService purchaseAttachmentRpcService = SrmRpcUtil.getExecuteServiceImpl(PurchaseAttachmentRpcService.class);
        // Attachments are sent with the head's ignoreUploadType. The quoted-supplier count is then
        // recomputed from the stored rows; new copies are QUOTING and do not count as answered.
        purchaseAttachmentRpcService.sendFile(sendDTO, true);
        // 更新询价单的报价供应商
        updateQuotedSupplier(head.getId());
        //发送模版消息
        super.sendMessage(TenantContext.getTenant(), "enquiry", "publish", head.getId(),"enquiryBusinessDataRpcService",toElsAccountList);
        //发送追踪消息
        TraceMqUtil.sendMsg("enquiry", head.getId());
        // The send DTO is returned so executeReview can copy the review attachments to the new
        // sale head.
        return sendDTO;
    }


    /**
     * Builds one contract per supplier from the accepted rows of an enquiry. Each contract head
     * copies the enquiry head, and each row becomes a contract item. The template fields from the
     * page go onto every head. After the contract service returns, the head is flagged
     * generateContract "1" and the source request rows of the accepted items become
     * CONTRACT_BUILT. With no accepted rows nothing is generated and null is returned.
     */
    @Override
    public List<PurchaseContractHeadDTO> generateContract(PurchaseEnquiryHeadVO headVO) {
        String templateNumber = headVO.getTemplateNumber();
        String templateName = headVO.getTemplateName();
        String templateAccount = headVO.getTemplateAccount();
        Integer templateVersion = headVO.getTemplateVersion();
        String id = headVO.getId();
        PurchaseEnquiryHead purchaseEbiddingHead = baseMapper.selectById(id);

        List<PurchaseEnquiryItem> enquiryItems = purchaseEnquiryItemService.selectByMainId(id);
        // Only ACCEPT rows count. They are grouped by supplier account, keeping query order within
        // each supplier.
        Map<String, List<PurchaseEnquiryItem>> collect = enquiryItems.stream().filter(item->{
            return EnquiryStatusEnum.ACCEPT.getValue().equals(item.getItemStatus());
        }).collect(Collectors.toMap(PurchaseEnquiryItem::getToElsAccount, p -> {
            List<PurchaseEnquiryItem> getNameList = new ArrayList<>();
            getNameList.add(p);
            return getNameList;
        }, (value1, value2) -> {
            value1.addAll(value2);
            return value1;
        }));
        if(!CollectionUtils.isEmpty(collect)){
            //按照每家供应商生成一个合同，合同中存在多条合同项目
            Set<String> keySet = collect.keySet();
            Iterator<String> iterator = keySet.stream().iterator();
            List<PurchaseContractHeadDTO> headDTOS = new ArrayList<>();
            List<PurchaseContractItemDTO> itemDTOList = new ArrayList<>();
            while (iterator.hasNext()){
                String next = iterator.next();
                List<PurchaseEnquiryItem> purchaseEnquiryItems = collect.get(next);
                //根据询价单和第一个 item 生成对应的合同 dto
                PurchaseContractHeadDTO purchaseContractHeadDTO = generateContractheadDTO(purchaseEbiddingHead, purchaseEnquiryItems.get(0));
                // The template chosen on the page applies to every supplier's contract.
                purchaseContractHeadDTO.setTemplateName(templateName);
                purchaseContractHeadDTO.setTemplateAccount(templateAccount);
                purchaseContractHeadDTO.setTemplateNumber(templateNumber);
                purchaseContractHeadDTO.setTemplateVersion(""+templateVersion);
                //生成合同item
                List<PurchaseContractItemDTO> itemDTOList1 = generateContractItemDTO(purchaseEnquiryItems, purchaseContractHeadDTO.getId());
                headDTOS.add(purchaseContractHeadDTO);
                itemDTOList.addAll(itemDTOList1);
            }
            // All heads and items go to the contract service in one call, and the heads it returns
            // are handed back to the caller.
            List<PurchaseContractHeadDTO> strings = inquiryInvokeContractService.generateContract(headDTOS, itemDTOList, null);
            //已生成合同 修改询价单状态
            lambdaUpdate()
                    .set(PurchaseEnquiryHead::getGenerateContract, "1")
                    .eq(PurchaseEnquiryHead::getId, id)
                    .update(new PurchaseEnquiryHead());
            List<PurchaseEnquiryItem> collect1 = enquiryItems.stream().filter(item -> {
                return EnquiryStatusEnum.ACCEPT.getValue().equals(item.getItemStatus());
            }).collect(Collectors.toList());
            // CONTRACT_BUILT is not DEMAND_POOL, so goBackDemandUseForDel sets it directly on
            // every source id.
            goBackDemandUseForDel(collect1, PurchaseRequestStatusItemEnum.CONTRACT_BUILT.getValue());
            return strings;
        }
        return null;
    }

    /**
     * 根据询价单和对应中标供应商的询价单商品 生成合同dto
     */
    private PurchaseContractHeadDTO generateContractheadDTO(PurchaseEnquiryHead head, PurchaseEnquiryItem item) {
        PurchaseContractHeadDTO purchaseContractHeadDTO= new PurchaseContractHeadDTO();
        BeanUtils.copyProperties(head, purchaseContractHeadDTO);
        //生成id
        purchaseContractHeadDTO.setId(IdWorker.getIdStr());
        purchaseContractHeadDTO.setToElsAccount(item.getToElsAccount());
        purchaseContractHeadDTO.setSupplierName(item.getSupplierName());
        purchaseContractHeadDTO.setSupplierCode(item.getSupplierCode());
        // The group's first row fills every party role: invoiced party, performing party and payee
        // all take its supplier account, code and name.
        purchaseContractHeadDTO.setInvoicedElsAccount(item.getToElsAccount());
        purchaseContractHeadDTO.setInvoicedErpCode(item.getSupplierCode());
        purchaseContractHeadDTO.setInvoicedName(item.getSupplierName());
        purchaseContractHeadDTO.setPerformingPartyElsAccount(item.getToElsAccount());
        purchaseContractHeadDTO.setPerformingPartyName(item.getSupplierName());
        purchaseContractHeadDTO.setPerformingPartyCode(item.getSupplierCode());
        purchaseContractHeadDTO.setPayeeElsAccount(item.getToElsAccount());
        purchaseContractHeadDTO.setPayeeName(item.getSupplierName());
        purchaseContractHeadDTO.setPayeeErpCode(item.getSupplierCode());
        purchaseContractHeadDTO.setContractDesc(head.getEnquiryDesc());
        //清空
        purchaseContractHeadDTO.setAuditStatus(null);
        purchaseContractHeadDTO.setFlowId(null);
        purchaseContractHeadDTO.setCreateBy(null);
        purchaseContractHeadDTO.setCreateTime(null);
        purchaseContractHeadDTO.setCreateById(null);
        purchaseContractHeadDTO.setUpdateBy(null);
        purchaseContractHeadDTO.setUpdateTime(null);
        return purchaseContractHeadDTO;
    }

    /**
     * Makes one contract item per enquiry row, linked back through source type "enquiry", the head
     * id, the row id, the enquiry number and the item number. Quantity and amounts come from the
     * quota fields (quotaQuantity, quotaTaxAmount, quotaNetAmount), and the fresh ids and audit
     * stamps are left for the contract side.
     */
    private List<PurchaseContractItemDTO> generateContractItemDTO(List<PurchaseEnquiryItem> itemList, String id) {
        List<PurchaseContractItemDTO> itemDTOList = new ArrayList<>();
        PurchaseContractItemDTO purchaseContractItemDTO;
        for (PurchaseEnquiryItem purchaseEnquiryItem : itemList) {
            purchaseContractItemDTO = new PurchaseContractItemDTO();
            BeanUtils.copyProperties(purchaseEnquiryItem, purchaseContractItemDTO);
            purchaseContractItemDTO.setHeadId(id);
            //重新赋值，覆盖前面复制过来的属性
            purchaseContractItemDTO.setQuantity(purchaseEnquiryItem.getQuotaQuantity());
            purchaseContractItemDTO.setTaxAmount(purchaseEnquiryItem.getQuotaTaxAmount());
            purchaseContractItemDTO.setNetAmount(purchaseEnquiryItem.getQuotaNetAmount());
            purchaseContractItemDTO.setId(null);
            purchaseContractItemDTO.setCreateBy(null);
            purchaseContractItemDTO.setCreateTime(null);
            purchaseContractItemDTO.setCreateById(null);
            purchaseContractItemDTO.setUpdateBy(null);
            purchaseContractItemDTO.setUpdateTime(null);
            purchaseContractItemDTO.setSourceItemId(purchaseEnquiryItem.getId());
            purchaseContractItemDTO.setSourceType("enquiry");
            purchaseContractItemDTO.setSourceId(purchaseEnquiryItem.getHeadId());
            purchaseContractItemDTO.setSourceItemNumber(purchaseEnquiryItem.getItemNumber());
            purchaseContractItemDTO.setSourceNumber(purchaseEnquiryItem.getEnquiryNumber());
            purchaseContractItemDTO.setPurchaseUnit(purchaseEnquiryItem.getPurchaseUnit());
            itemDTOList.add(purchaseContractItemDTO);
        }
        return itemDTOList;
    }

    /**
     * Publishes an already published enquiry to extra suppliers. Suppliers already on the list are
     * filtered out by account, and at least one new supplier must remain. Rows still in NEW are
     * deleted, then items are rebuilt from the head's init-table snapshot and sent through
     * publishEnquiry with category filtering active (isPublic false). Each new supplier also gets
     * a clarification entry.
     */
    @SrmTransaction(rollbackFor = RuntimeException.class)
    @Override
    public void publishNewSupplier(PurchaseEnquiryHead dbHead, List<EnquirySupplierList> chooseSupplierList) {
        String headId = dbHead.getId();
        List<String> hadList = enquirySupplierListService.selectByMainId(headId).stream().map(EnquirySupplierList::getToElsAccount).distinct().collect(Collectors.toList());
        List<EnquirySupplierList> supplierList = chooseSupplierList.stream().filter(obj -> !hadList.contains(obj.getToElsAccount())).collect(Collectors.toList());
        Assert.notEmpty(supplierList, I18nUtil.translate("i18n_alert_APiFjRdOIOhxRrWSTKmhx_fda6d18a","当前选择的供应都已经发布过了，无需再次发布"));
        // Removes rows still in NEW status, such as the template rows written by insertData.
        purchaseEnquiryItemService.deleteStatus(headId, EnquiryStatusEnum.NEW.getValue());
        ElsInitialTableRpcService initialTableRpcService = SrmRpcUtil.getExecuteServiceImpl(ElsInitialTableRpcService.class);
        ElsInitialTableDTO initInfo = initialTableRpcService.selectOne(headId);
        // Items come from the snapshot taken at publish, not from the stored rows, so new
        // suppliers receive the items as they were sent then.
        List<PurchaseEnquiryItem> itemList = JSON.parseArray(initInfo.getBusinessInfoJson(), PurchaseEnquiryItem.class);
        PurchaseAttachmentDemandRpcService demandRpcService = SrmRpcUtil.getExecuteServiceImpl(PurchaseAttachmentDemandRpcService.class);
        List<PurchaseAttachmentDemandDTO> demandList = demandRpcService.selectByMainId(headId);

        LoginUserDTO user = SysUtil.getLoginUser();
        // Uploads of type enquirySubstitute are excluded from what is sent to the new suppliers.
        dbHead.setIgnoreUploadType(Lists.newArrayList("enquirySubstitute"));
        publishEnquiry(dbHead, itemList, supplierList, demandList, user.getEnterpriseName(), user, false);
        PurchaseClarificationInfoService purchaseClarificationInfoService = SpringContextUtils.getBean(PurchaseClarificationInfoServiceImpl.class);
        for (EnquirySupplierList supplier : supplierList) {
            purchaseClarificationInfoService.addClarificationInfoForSupplier(BusinessBillTypeEnum.ENQUIRY.getValue(), dbHead.getEnquiryNumber(), supplier.getToElsAccount(), supplier.getSupplierName());
        }
    }

    /**
     * 更新已报价供应商数量
     *
     * @param headId 询价头id
     */
    @Override
    public void updateQuotedSupplier(String headId) {
        List<PurchaseEnquiryItem> itemList = purchaseEnquiryItemService.selectByMainId(headId);
        //获取供应商总数
        long supplierCount = itemList.stream().map(PurchaseEnquiryItem::getToElsAccount).distinct().count();
        // Keeps one status per supplier. The merge keeps the earlier value when it is QUOTED,
        // ACCEPT or REJECT and takes the later one otherwise, so once any row of a supplier
        // reaches one of those states, the supplier counts as quoted. Example: rows QUOTING,
        // QUOTED, QUOTING for one supplier leave QUOTED.
        Map<String, String> itemStatusMap = itemList.stream().collect(Collectors.toMap(PurchaseEnquiryItem::getToElsAccount, PurchaseEnquiryItem::getItemStatus, (newVal, oldVal) -> EnquiryStatusEnum.QUOTED.getValue().equals(newVal)
                || EnquiryStatusEnum.ACCEPT.getValue().equals(newVal)
                || EnquiryStatusEnum.REJECT.getValue().equals(newVal) ? newVal : oldVal));
        int quotedCount = 0;
        log.info("updateQuotedSupplier->itemStatusMap:{}", JSON.toJSONString(itemStatusMap));
        for (Map.Entry<String, String> entry : itemStatusMap.entrySet()) {
            if (EnquiryStatusEnum.QUOTED.getValue().equals(entry.getValue()) || EnquiryStatusEnum.ACCEPT.getValue().equals(entry.getValue())
                    || EnquiryStatusEnum.REJECT.getValue().equals(entry.getValue())) {
                quotedCount++;
            }
        }
        PurchaseEnquiryHead head = new PurchaseEnquiryHead();
        head.setId(headId);
        // Stored as quoted/total text; for example, three suppliers of which two have answered
        // give "2/3".
        head.setQuotedSupplier(quotedCount + "/" + supplierCount);
        updateById(head);
    }

    /**
     * Moves the quote deadline. The head is reopened as QUOTING, every row gets the new end time,
     * and rows that had closed as NO_QUOTE go back to QUOTING. The sale side is updated, the
     * deadline job is moved, and the suppliers on the list receive a change message.
     */
    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void updateQuoteEntTime(PurchaseEnquiryHead dbHead, Date quoteEndTime) {
        //询价头更新信息保存
        PurchaseEnquiryHead updateHead = new PurchaseEnquiryHead();
        BeanUtils.copyProperties(dbHead, updateHead);
        updateHead.setQuoteEndTime(quoteEndTime);
        updateHead.setEnquiryStatus(EnquiryStatusEnum.QUOTING.getValue());
        updateById(updateHead);
        //更新询价行截单时间
        List<PurchaseEnquiryItem> itemList = purchaseEnquiryItemService.selectByMainId(dbHead.getId());
        itemList.forEach(item -> {
            item.setQuoteEndTime(quoteEndTime);
            if (EnquiryStatusEnum.NO_QUOTE.getValue().equals(item.getItemStatus())) {
                item.setItemStatus(EnquiryStatusEnum.QUOTING.getValue());
            }
        });
        purchaseEnquiryItemService.updateBatchById(itemList);
        //更新销售询价头和行
        List<SaleEnquiryHead> saleHeadList = saleEnquiryHeadService.updateQuoteEntTime(dbHead.getId(), quoteEndTime, itemList);
        //修改或追加截单时间 定时任务 更改截单状态
        EnquiryJobUtil.updateOrCreateJob(dbHead, quoteEndTime);
        //处理通知
        Map<String, SaleEnquiryHead> supplierMap = saleHeadList.stream().collect(Collectors.toMap(ParentEntity::getElsAccount, Function.identity()));
        getReceiveParamMap(supplierMap);
        List<EnquirySupplierList> supplierList = enquirySupplierListService.selectByMainId(dbHead.getId());
        List<String> toElsAccountList = supplierList.stream().map(EnquirySupplierList::getToElsAccount).distinct().collect(Collectors.toList());
        super.sendMessage(TenantContext.getTenant(), "enquiry", "change", dbHead.getId(), "enquiryBusinessDataRpcService", toElsAccountList);
    }

    /**
     * Closes quoting. Unless called by the job, at least one row must have left QUOTING, so a
     * buyer cannot open early when nobody quoted. The head becomes NO_QUOTE when every row is
     * still QUOTING and BARGAIN otherwise; for example, 4 rows with 1 quoted give BARGAIN.
     * openBidStatus becomes "1", remaining QUOTING rows become NO_QUOTE in the database, and the
     * job is deleted.
     */
    @SrmTransaction
    @Override
    public void openBid(PurchaseEnquiryHead dbHead, boolean isJob) {
        String purchaseHeadId = dbHead.getId();
        List<PurchaseEnquiryItem> itemList = purchaseEnquiryItemService.selectByMainId(purchaseHeadId);
        //未报价改为已截单
        List<PurchaseEnquiryItem> quotingList = itemList.stream().filter(item -> EnquiryStatusEnum.QUOTING.getValue().equals(item.getItemStatus())).collect(Collectors.toList());
        Assert.isTrue(isJob || quotingList.size() != itemList.size(), I18nUtil.translate("i18n_alert_BjLnRdXsuWxiTDPvB_925b60d9","没有任何供应商报价，不允许提前开标"));

        String enquiryStatus = quotingList.size() == itemList.size() ? EnquiryStatusEnum.NO_QUOTE.getValue() : EnquiryStatusEnum.BARGAIN.getValue();
        //改写头信息 开标状态为开标或者截至
        dbHead.setEnquiryStatus(enquiryStatus);
        dbHead.setOpenBidStatus("1");
        updateById(dbHead);
        purchaseEnquiryItemService.update(new LambdaUpdateWrapper<PurchaseEnquiryItem>()
                .eq(PurchaseEnquiryItem::getHeadId, dbHead.getId())
                .eq(PurchaseEnquiryItem::getItemStatus, EnquiryStatusEnum.QUOTING.getValue())
                .set(PurchaseEnquiryItem::getItemStatus, EnquiryStatusEnum.NO_QUOTE.getValue()));
        // itemList still holds the statuses read before the database update above.
        saleEnquiryHeadService.openBid(dbHead.getId(), itemList);
        //删除定时任务
        EnquiryJobUtil.deleteJob(dbHead);
    }

    /**
     * Awards in one step by the rule named in optType. Every row must be QUOTED, RE_QUOTE,
     * CAN_NOT_QUOTE, NO_QUOTE, or REGRET with regretFlag RE_PRICED. minPrice and minNetPrice work
     * per item number, and minPackagePrice compares whole suppliers. Qualification review is
     * checked for the accepted suppliers before anything is saved. Any other optType saves
     * nothing.
     */
    @SrmTransaction(rollbackFor = RuntimeException.class)
    @Override
    public void oneAward(PurchaseEnquiryHead dbHead, String optType) {
        List<PurchaseEnquiryItem> awardList = new ArrayList<>();
        List<PurchaseEnquiryItem> dbItemList = purchaseEnquiryItemService.selectByMainId(dbHead.getId());
        List<String> statusList = Arrays.asList(EnquiryStatusEnum.QUOTED.getValue(), EnquiryStatusEnum.RE_QUOTE.getValue(), EnquiryStatusEnum.CAN_NOT_QUOTE.getValue(), EnquiryStatusEnum.NO_QUOTE.getValue(), EnquiryStatusEnum.REGRET.getValue());
        for (PurchaseEnquiryItem item : dbItemList) {
            Assert.isTrue(statusList.contains(item.getItemStatus()), I18nUtil.translate("i18n_alert_tkKmWnWWWWczExiTmtk_e441875f","操作失败，第${0}行状态不允许此操作", new String[]{item.getItemNumber()}));
            if (EnquiryStatusEnum.REGRET.getValue().equals(item.getItemStatus())) {
                Assert.isTrue(RegretFlagEnum.RE_PRICED.getValue().equals(item.getRegretFlag()), I18nUtil.translate("i18n_alert_tkKmWnWWWWczExiTmtk_e441875f","操作失败，第${0}行状态不允许此操作", new String[]{item.getItemNumber()}));
            }
        }
        if ("minPrice".equals(optType)) {
            // 按行号分组，每组先按单价排序，再按报价时间排序
            Map<String, List<PurchaseEnquiryItem>> itemMap = dbItemList.stream().collect(Collectors.groupingBy(PurchaseEnquiryItem::getItemNumber));
            for (Map.Entry<String, List<PurchaseEnquiryItem>> entry : itemMap.entrySet()) {
                List<PurchaseEnquiryItem> itemList = entry.getValue();
                //报价不为空且报价时间不空
                List<PurchaseEnquiryItem> needSortList = itemList.stream().filter(item -> item.getPrice() != null && item.getQuoteTime() != null).collect(Collectors.toList());
                // Lowest price wins and ties go to the earlier quote. Example: 10 at 09:00, 9 at
                // 10:00 and 9 at 08:00 sort so that the 9 at 08:00 is accepted.
                List<PurchaseEnquiryItem> sortList = needSortList.stream().sorted(Comparator.comparing(PurchaseEnquiryItem::getPrice).thenComparing(PurchaseEnquiryItem::getQuoteTime)).collect(Collectors.toList());
                // 根据排序结果设置同一行号下所有行的状态
                setItemStatus(sortList, itemList, false);
                awardList.addAll(itemList);
            }
        } else if ("minNetPrice".equals(optType)) {
            // 按行号分组，每组先按未税单价排序，再按报价时间排序
            Map<String, List<PurchaseEnquiryItem>> itemMap = dbItemList.stream().collect(Collectors.groupingBy(PurchaseEnquiryItem::getItemNumber));
            for (Map.Entry<String, List<PurchaseEnquiryItem>> entry : itemMap.entrySet()) {
                List<PurchaseEnquiryItem> itemList = entry.getValue();
                //报价不为空且报价时间不空
                List<PurchaseEnquiryItem> needSortList = itemList.stream().filter(item -> item.getNetPrice() != null && item.getQuoteTime() != null).collect(Collectors.toList());
                List<PurchaseEnquiryItem> sortList = needSortList.stream().sorted(Comparator.comparing(PurchaseEnquiryItem::getNetPrice).thenComparing(PurchaseEnquiryItem::getQuoteTime)).collect(Collectors.toList());
                // 根据排序结果设置同一行号下所有行的状态
                setItemStatus(sortList, itemList, false);
                awardList.addAll(itemList);
            }
        } else if ("minPackagePrice".equals(optType)) {
            // 按供应商汇总含税金额，先按金额排序，再按报价时间排序；参与打包的供应商必须全部品项都有报价
            List<PurchaseEnquiryItem> packageList = new ArrayList<>();
            // Works on the list SysUtil.copyProperties returns. The merge below adds tax amounts
            // into the first row kept for each supplier in that list.
            List<PurchaseEnquiryItem> needPackageList = SysUtil.copyProperties(dbItemList, PurchaseEnquiryItem.class);
            Map<String, List<PurchaseEnquiryItem>> accountMap = needPackageList.stream().collect(Collectors.groupingBy(PurchaseEnquiryItem::getToElsAccount));
            accountMap.forEach((key, value) -> {
                //判断供应是否都未报价，全部未报价 不按照打包计算
                long noQuoteCount = value.stream().filter(item -> item.getQuoteTime() == null || "0".equals(item.getQuotePrice())).count();
                if (value.size() != noQuoteCount) {
                    packageList.addAll(value);
                }
            });
            // For each remaining supplier, every row must have a quote time and quotePrice "1",
            // otherwise package award fails. Tax amounts are summed; for example, A with 100 and
            // 50 totals 150, so B with 140 wins.
            Map<String, PurchaseEnquiryItem> packageMap = packageList.stream().collect(Collectors.toMap(PurchaseEnquiryItem::getToElsAccount, item -> {
                Assert.notNull(item.getQuoteTime(), I18nUtil.translate("i18n_alert_MKLsuWFWxqfslB_fc032395","存在未报价数据，不可打包授标"));
                Assert.isTrue("1".equals(item.getQuotePrice()), I18nUtil.translate("i18n_alert_MKxOsuWFWxqfslB_fafdd6cf","存在不能报价数据，不可打包授标"));
                return item;
            }, (oldVal, newVal) -> {
                Assert.notNull(newVal.getQuoteTime(), I18nUtil.translate("i18n_alert_MKLsuWFWxqfslB_fc032395","存在未报价数据，不可打包授标"));
                Assert.isTrue("1".equals(newVal.getQuotePrice()), I18nUtil.translate("i18n_alert_MKxOsuWFWxqfslB_fafdd6cf","存在不能报价数据，不可打包授标"));
                BigDecimal newTaxAmount = newVal.getTaxAmount();
                BigDecimal oldTaxAmount = oldVal.getTaxAmount();
                oldVal.setTaxAmount(oldTaxAmount.add(newTaxAmount));
                return oldVal;
            }));
            List<PurchaseEnquiryItem> needSortList = new ArrayList<>();
            packageMap.forEach((key, value) -> needSortList.add(value));
            // In package mode setItemStatus matches by supplier account, so every row of the
            // winning supplier is accepted.
            List<PurchaseEnquiryItem> sortList = needSortList.stream().sorted(Comparator.comparing(PurchaseEnquiryItem::getTaxAmount).thenComparing(PurchaseEnquiryItem::getQuoteTime)).collect(Collectors.toList());
            // 根据打包排序结果设置所有行的状态
            setItemStatus(sortList, dbItemList, true);
            awardList.addAll(dbItemList);
        }
        // Accounts with at least one accepted row are checked against qualification review, then
        // accepted and rejected rows are saved in one batch.
        List<String> acceptAccountList = awardList.stream().filter(item -> EnquiryStatusEnum.ACCEPT.getValue().equals(item.getItemStatus())).map(PurchaseEnquiryItem::getToElsAccount).distinct().collect(Collectors.toList());
        checkReview(dbHead, acceptAccountList);
        purchaseEnquiryItemService.updateBatchById(awardList);
    }


    /**
     * Applies an award. The first row of sortList wins: in package mode every row of its supplier
     * is accepted, otherwise only the row with its id. Winners get quotaQuantity = requireQuantity
     * and quotaScale 100. Other rows are rejected, and their quota fields become zero only where
     * they were set, so null stays null. Every row's old status goes to revokeItemStatus. An empty
     * sortList rejects all rows.
     */
    private void setItemStatus(List<PurchaseEnquiryItem> sortList, List<PurchaseEnquiryItem> itemList, boolean isPackage) {
		if (CollectionUtil.isNotEmpty(sortList)) {
			PurchaseEnquiryItem min = sortList.get(0);
			for (PurchaseEnquiryItem item : itemList) {
                item.setRevokeItemStatus(item.getItemStatus());
				if ((isPackage && min.getToElsAccount().equals(item.getToElsAccount()))
						|| (!isPackage && min.getId().equals(item.getId()))) {
					item.setQuotaQuantity(item.getRequireQuantity());
					item.setQuotaScale(BigDecimal.valueOf(100L));
					item.setItemStatus(EnquiryStatusEnum.ACCEPT.getValue());
				} else {
					item.setQuotaQuantity(null == item.getQuotaQuantity() ? null : BigDecimal.ZERO);
					item.setQuotaScale(null == item.getQuotaScale() ? null : BigDecimal.ZERO);
					item.setItemStatus(EnquiryStatusEnum.REJECT.getValue());
				}
			}
		} else {
			itemList.forEach(item -> {
                item.setRevokeItemStatus(item.getItemStatus());
				item.setItemStatus(EnquiryStatusEnum.REJECT.getValue());
				item.setQuotaQuantity(null == item.getQuotaQuantity() ? null : BigDecimal.ZERO);
				item.setQuotaScale(null == item.getQuotaScale() ? null : BigDecimal.ZERO);
			});
		}
    }

    /**
     * Accepts quotes with a quota. In package mode, all rows of the first web row's supplier are
     * accepted with that row's quotaScale. Otherwise each web row is matched to the stored row by
     * id, and only its quotaScale and quotaQuantity are taken. Each accepted row must have a price
     * and be QUOTED, RE_QUOTE, or REGRET with RE_PRICED. Quota totals and qualification review are
     * then checked, the rows saved, and packageOptFrist refreshed.
     */
    @Override
	@SrmTransaction(rollbackFor = RuntimeException.class)
    public void accept(PurchaseEnquiryHeadVO headVO) {
		PurchaseEnquiryHead dbHead = baseMapper.selectById(headVO.getId());
		Assert.isTrue(!EnquiryStatusEnum.QUOTING.getValue().equals(dbHead.getEnquiryStatus()),
                I18nUtil.translate("i18n_alert_suLyRWxqtk_598b4d4d","报价未截止，不可操作"));
		List<PurchaseEnquiryItem> webList = headVO.getPurchaseEnquiryItemList();
		List<PurchaseEnquiryItem> acceptList;
		if (headVO.getPackageOpt()) {
			// 打包比价：接受该供应商的全部行，并统一使用前端的拆分比例
			PurchaseEnquiryItem webItem = webList.get(0);
			acceptList = purchaseEnquiryItemService.selectByMainId(dbHead.getId()).stream()
                    .filter(item -> item.getToElsAccount().equals(webItem.getToElsAccount()))
                    .collect(Collectors.toList());
			// Every row of the supplier receives the same scale. The web list must contain at
			// least one row here.
			acceptList.forEach(item -> item.setQuotaScale(webItem.getQuotaScale()));
		} else {
			// 按行ID从数据库加载该单据下的行，仅采用前端提交的拆分数量及比例
			Map<String, PurchaseEnquiryItem> dbItemMap = purchaseEnquiryItemService.selectByMainId(dbHead.getId()).stream()
					.collect(Collectors.toMap(PurchaseEnquiryItem::getId, item -> item, (first, second) -> first));
			List<PurchaseEnquiryItem> dbAcceptList = new ArrayList<>();
			for (PurchaseEnquiryItem webItem : webList) {
				PurchaseEnquiryItem dbItem = dbItemMap.get(webItem.getId());
				// A web id that is not a row of this head fails here, and no row is taken from any
				// other head.
				Assert.notNull(dbItem, "行数据不存在");
				dbItem.setQuotaScale(webItem.getQuotaScale());
				dbItem.setQuotaQuantity(webItem.getQuotaQuantity());
				dbAcceptList.add(dbItem);
			}
			acceptList = dbAcceptList;
		}
		// 将接受报价的行状态修改为已接受
		List<String> acceptAccountList = new ArrayList<>();
		acceptList.forEach(item -> {
            acceptAccountList.add(item.getToElsAccount());
            // A null price means the supplier never quoted the row.
            Assert.notNull(item.getPrice(), I18nUtil.translate("i18n_alert_xqylLsujc_6c506190","不可接受未报价的行"));
			// 只有已报价、重报价，已悔标才可以接受
			List<String> statusList = Arrays.asList(EnquiryStatusEnum.QUOTED.getValue(),
                    EnquiryStatusEnum.RE_QUOTE.getValue(), EnquiryStatusEnum.REGRET.getValue());
			Assert.isTrue(statusList.contains(item.getItemStatus()),
                    I18nUtil.translate("i18n_alert_RjIsuWssuSIMBncWFqyl_b5d007a9","只有已报价、重报价或已悔标的行数据可接受"));
			if (EnquiryStatusEnum.REGRET.getValue().equals(item.getItemStatus())) {
				Assert.isTrue(RegretFlagEnum.RE_PRICED.getValue().equals(item.getRegretFlag()),
                        I18nUtil.translate("i18n_alert_RjMBAcLVVIujcWFqyl_7fa156a3","只有悔标类型为重新定价的行数据可接受"));
			}
            // 如果是拆分比例则根据公式填充数量，否则根据拆分数量计算比例
            if (headVO.getPackageOpt() || QuotaWayEnum.SCALE.getValue().equals(dbHead.getQuotaWay())) {
                Assert.notNull(item.getQuotaScale(), I18nUtil.translate("i18n_alert_VSMvzmzl_92ce23e7","请填写拆分百分比"));
				// 如果拆分比例为0，抛出异常
				if (item.getQuotaScale().compareTo(BigDecimal.ZERO) == 0) {
					throw new ELSBootException(I18nUtil.translate("i18n__vzlvlTfUW_c0c419dc","拆分比例必须大于0"));
				}
                // In package mode or SCALE quota way, quantity follows from the scale. Example:
                // requireQuantity 200 and scale 25 give 25/100 = 0.25, so 50.00. The ratio is
                // rounded to two decimals first, so 33.333 becomes 0.33.
                item.setQuotaQuantity(item.getRequireQuantity()
						.multiply(item.getQuotaScale().divide(BigDecimal.valueOf(100L), 2, BigDecimal.ROUND_HALF_UP)));
			} else {
                Assert.notNull(item.getQuotaQuantity(), I18nUtil.translate("i18n_alert_VSMvzWRWR_c024a870","请填写拆分数量数值"));
				// 如果拆分数量为0，抛出异常
				if (item.getQuotaQuantity().compareTo(BigDecimal.ZERO) == 0) {
					throw new ELSBootException(I18nUtil.translate("i18n_alert_vzWRlTfUW_c553f6b4","拆分数量必须大于0"));
				}
				// Otherwise the scale follows from the quantity. Example: 30 of 90 gives 30/90 =
				// 0.333333 at six decimals, × 100 = 33.333300.
				item.setQuotaScale(item.getQuotaQuantity().divide(item.getRequireQuantity(), 6, BigDecimal.ROUND_HALF_UP)
						.multiply(BigDecimal.valueOf(100L)));
			}
			// revokeItemStatus keeps the status from before acceptance, so revoke can restore it.
			item.setRevokeItemStatus(item.getItemStatus());
			item.setItemStatus(EnquiryStatusEnum.ACCEPT.getValue());
        });
		// 校验拆分数量或比例是否超出 - 对已接受的行项目进行统计
		checkQuotaNumber(dbHead, headVO.getPackageOpt() ? webList : acceptList, headVO.getPackageOpt());

		// 资质预审 - 报价前审查 - 报价接受需要判断是已审查
		checkReview(dbHead,acceptAccountList);

		// 更新接受的行（打包比价时为该供应商的全部行）
        purchaseEnquiryItemService.updateBatchById(acceptList);
		// Runs after saving and records in packageOptFrist whether this round started with a
		// package decision.
		refreshHeadQuotePriceWay(headVO.getId(),"accept", headVO.getPackageOpt());
	}


	/**
	 * Tracks in packageOptFrist whether the first accept or reject of a round was by package. When
	 * the flag is blank, it is set to "1" if opt is true and "0" otherwise. When it is already
	 * set, accept and reject leave it. revoke clears it once no row is ACCEPT, REJECT or RE_QUOTE,
	 * and regret clears it in either case. opt is unboxed, so it must not be null when read.
	 */
	private void refreshHeadQuotePriceWay(String id, String  methodOpt,Boolean opt) {
		PurchaseEnquiryHead byId = this.getById(id);
		if (StrUtil.isNotBlank(byId.getPackageOptFrist())) {
			if ("revoke".equals(methodOpt)) {
				List<PurchaseEnquiryItem> purchaseEnquiryItems = purchaseEnquiryItemService.selectByMainId(id);
				List<PurchaseEnquiryItem> collect = purchaseEnquiryItems.stream().filter(item -> EnquiryStatusEnum.ACCEPT.getValue().equals(item.getItemStatus())
						|| EnquiryStatusEnum.REJECT.getValue().equals(item.getItemStatus())
						|| EnquiryStatusEnum.RE_QUOTE.getValue().equals(item.getItemStatus())
				).collect(Collectors.toList());

				if (collect.size() == 0||"regret".equals(methodOpt)) {
					this.lambdaUpdate().set(PurchaseEnquiryHead::getPackageOptFrist,"").eq(ParentEntity::getId, id).update(new PurchaseEnquiryHead());
				}
			}
			if ("regret".equals(methodOpt)) {
				this.lambdaUpdate().set(PurchaseEnquiryHead::getPackageOptFrist,"").eq(ParentEntity::getId, id).update(new PurchaseEnquiryHead());
			}
		}else{
			if (opt) {
				this.lambdaUpdate().set(PurchaseEnquiryHead::getPackageOptFrist,"1").eq(ParentEntity::getId, id).update(new PurchaseEnquiryHead());
			}
			else{
				this.lambdaUpdate().set(PurchaseEnquiryHead::getPackageOptFrist,"0").eq(ParentEntity::getId, id).update(new PurchaseEnquiryHead());
			}
			if ("regret".equals(methodOpt)) {
				this.lambdaUpdate().set(PurchaseEnquiryHead::getPackageOptFrist,"").eq(ParentEntity::getId, id).update(new PurchaseEnquiryHead());
			}
		}



	}

	/**
	 * Checks that accepting the first row of webList does not push its item number over quota;
	 * only that first row is checked. Accepted rows already stored for the item number are summed.
	 * In SCALE way or package mode, their quotaScale plus the new scale may not exceed 100; for
	 * example, 60 stored plus 50 new gives 110 and fails. In QUANTITY way, stored quantities plus
	 * the new one may not exceed requireQuantity.
	 */
	private void checkQuotaNumber(PurchaseEnquiryHead dbHead, List<PurchaseEnquiryItem> webList, Boolean packageOpt) {
		// 拆分数量或拆分百分比之和不得超过需求数量(百分比不得超过100%)
		//查询同一行号下已接受的行明细
		List<PurchaseEnquiryItem> itemList = purchaseEnquiryItemService.list(
				new QueryWrapper<PurchaseEnquiryItem>().lambda()
						.eq(PurchaseEnquiryItem::getHeadId, dbHead.getId())).stream()
                .filter(item -> EnquiryStatusEnum.ACCEPT.getValue().equals(item.getItemStatus()) &&
                        item.getItemNumber().equals(webList.get(0).getItemNumber())).collect(Collectors.toList());

		String quotaWay = dbHead.getQuotaWay();
		if (QuotaWayEnum.SCALE.getValue().equals(quotaWay) || packageOpt) {
            String msg = packageOpt ? "打包比价" : webList.get(0).getMaterialName();
            // 首次接受，校验本次拆分百分比
            if (CollectionUtil.isEmpty(itemList)) {
                BigDecimal quotaScale = webList.get(0).getQuotaScale();
                if (quotaScale.compareTo(BigDecimal.valueOf(100L)) > 0) {
                    String message = I18nUtil.translate("i18n__tkKmWWWWWvzmzlRnBRWWW_5ca1680f","操作失败，${0}拆分百分比之和超过100",new String[]{msg});
                    throw new ELSBootException(message);
                }
            }
			BigDecimal scaleSum = itemList.stream().filter(item -> null != item.getQuotaScale()).map(PurchaseEnquiryItem::getQuotaScale)
					.reduce(BigDecimal.ZERO, BigDecimal::add);
			scaleSum = scaleSum.add(webList.get(0).getQuotaScale());
			if (scaleSum.compareTo(BigDecimal.valueOf(100L)) > 0) {
        		String message = I18nUtil.translate("i18n__tkKmWWWWWvzmzlRnBRWWW_5ca1680f","操作失败，${0}拆分百分比之和超过100",new String[]{msg});
				throw new ELSBootException(message);
			}
		}
		// 为数量拆分方式并且不是打包比价
		if (QuotaWayEnum.QUANTITY.getValue().equals(quotaWay) && !packageOpt) {
			// 首次接受，校验本次拆分百分比
			if (CollectionUtil.isEmpty(itemList)) {
				// On a first acceptance the scale derived in accept is compared with 100. A scale
				// above 100 means a quantity above requireQuantity; for example, 120 of 100 gives
				// 120.
				BigDecimal quotaScale = webList.get(0).getQuotaScale();
				if (quotaScale.compareTo(BigDecimal.valueOf(100L)) > 0) {
					String message = I18nUtil.translate("i18n_alert_WWWWvzWRRnlTEUTVWR_2f18aa80","操作失败，${0}拆分数量之和超过需求数量",new String[]{webList.get(0).getMaterialName()});
					throw new ELSBootException(message);
				}
			} else {
				// 已接受数量之和加本次拆分数量不得超过需求数量
				BigDecimal quantitySum = itemList.stream().filter(item -> null != item.getQuotaQuantity())
						.map(PurchaseEnquiryItem::getQuotaQuantity).reduce(BigDecimal.ZERO, BigDecimal::add);
				quantitySum = quantitySum.add(webList.get(0).getQuotaQuantity());
				if (quantitySum.compareTo(webList.get(0).getRequireQuantity()) > 0) {
					String message = I18nUtil.translate("i18n_alert_WWWWvzWRRnlTEUTVWR_2f18aa80","操作失败，${0}拆分数量之和超过需求数量",new String[]{webList.get(0).getMaterialName()});
					throw new ELSBootException(message);
				}
			}
		}
	}


	/**
	 * 执行验证 - 是否审查资质
	 */
	private void checkReview(PurchaseEnquiryHead dbHead, List<String> acceptAccountList) {
		// Only public enquiries with review before quoting are checked. A supplier being accepted
		// fails when its review is NEW or REJECT, and a supplier with no review row passes. With
		// several review rows for one supplier, the merge keeps the first one met.
		if (!(EnquiryScopeEnum.PUBLIC.getValue().equals(dbHead.getEnquiryScope())
				&& QualificationReviewEnum.BEFORE_QUOTE.getValue().equals(dbHead.getQualificationReview())
		)) {
			return;
		}
		List<PurchaseQualificationReview> reviewList = purchaseQualificationReviewService.selectByMainId(dbHead.getId());

		Map<String, String> reviewMap = reviewList.stream().collect(Collectors.toMap(
				PurchaseQualificationReview::getToElsAccount, PurchaseQualificationReview::getReviewStatus, (newVal, oldVal) -> newVal));
		for (String acceptAccount : acceptAccountList) {
			String reviewStatus = reviewMap.get(acceptAccount);
			if (null != reviewStatus) {
				if (ReviewStatusEnum.NEW.getValue().equals(reviewStatus)) {
					throw new ELSBootException(I18nUtil.translate("i18n_alert_WWWWJRLUJWxqylsu_57d83bcc","${0}资质未审查，不可接受报价",new String[]{acceptAccount}));
				} else if (ReviewStatusEnum.REJECT.getValue().equals(reviewStatus)) {
					throw new ELSBootException(I18nUtil.translate("i18n_alert_WWWWJRUJLeRWxqylsu_dc0b3e87","${0}资质审查未通过，不可接受报价",new String[]{acceptAccount}));
				}
			}
		}
	}

    /**
     * Rejects quotes. In package mode, every row of the first web row's supplier is rejected.
     * Otherwise the stored rows of this head whose ids the page sent are rejected; ids not found
     * are simply left out. Allowed statuses are QUOTED, RE_QUOTE, CAN_NOT_QUOTE, NO_QUOTE, and
     * REGRET with RE_PRICED. The old status goes to revokeItemStatus, and packageOptFrist is
     * refreshed.
     */
    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void reject(PurchaseEnquiryHeadVO headVO) {

        PurchaseEnquiryHead dbHead = this.baseMapper.selectById(headVO.getId());
        Assert.isTrue(!EnquiryStatusEnum.QUOTING.getValue().equals(dbHead.getEnquiryStatus()),
                I18nUtil.translate("i18n_alert_suLyRWxqtk_598b4d4d", "报价未截止，不可操作"));
        List<PurchaseEnquiryItem> webList = headVO.getPurchaseEnquiryItemList();
        List<PurchaseEnquiryItem> rejectList;
        if (headVO.getPackageOpt()) {
            rejectList = purchaseEnquiryItemService.selectByMainId(dbHead.getId()).stream().filter(item -> item.getToElsAccount().equals(webList.get(0).getToElsAccount())).collect(Collectors.toList());//拒绝当前供应商所有行
        } else {//否则使用当前被选中的行
            rejectList = selectItemsOfHead(dbHead.getId(), webList);
        }
        for (PurchaseEnquiryItem item : rejectList) {
            List<String> statusList = Arrays.asList(EnquiryStatusEnum.QUOTED.getValue(), EnquiryStatusEnum.RE_QUOTE.getValue(), EnquiryStatusEnum.CAN_NOT_QUOTE.getValue(), EnquiryStatusEnum.NO_QUOTE.getValue(), EnquiryStatusEnum.REGRET.getValue());
            Assert.isTrue(statusList.contains(item.getItemStatus()), I18nUtil.translate("i18n_alert_RjIsuWssuWxOsuWLsuSIMBncWFqFK_79a5934a", "只有已报价、重报价、不能报价、未报价或已悔标的行数据可拒绝"));
            //已悔标的行需判断悔标类型
            if (EnquiryStatusEnum.REGRET.getValue().equals(item.getItemStatus())) {
                Assert.isTrue(RegretFlagEnum.RE_PRICED.getValue().equals(item.getRegretFlag()), I18nUtil.translate("i18n_alert_RjMBAcLVVIujcWFqFK_7fa1681c", "只有悔标类型为重新定价的行数据可拒绝"));
            }
            // Quotas that were set become zero, and null stays null, so a quota that was never set
            // stays distinguishable.
            item.setQuotaScale(item.getQuotaScale() == null ? null : BigDecimal.ZERO);
            item.setQuotaQuantity(item.getQuotaQuantity() == null ? null : BigDecimal.ZERO);
            item.setRevokeItemStatus(item.getItemStatus());
            item.setItemStatus(EnquiryStatusEnum.REJECT.getValue());
        }
        purchaseEnquiryItemService.updateBatchById(rejectList);
        refreshHeadQuotePriceWay(headVO.getId(), "reject", headVO.getPackageOpt());
    }


    /**
     * Undoes an accept or reject. Together with the first check, the head must be BARGAIN or
     * REGRET. Rows are chosen as in reject, each must be ACCEPT or REJECT, and its status is
     * restored from revokeItemStatus. Quota fields are not reset here.
     */
    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void revoke(PurchaseEnquiryHeadVO headVO) {
        PurchaseEnquiryHead dbHead = this.baseMapper.selectById(headVO.getId());
        Assert.isTrue(!EnquiryStatusEnum.QUOTING.getValue().equals(dbHead.getEnquiryStatus()),
                I18nUtil.translate("i18n_alert_suLyRWxqtk_598b4d4d", "报价未截止，不可操作"));
        List<String> status = Arrays.asList(EnquiryStatusEnum.QUOTING.getValue(), EnquiryStatusEnum.BARGAIN.getValue(), EnquiryStatusEnum.REGRET.getValue());
        Assert.isTrue(status.contains(dbHead.getEnquiryStatus()), I18nUtil.translate("i18n_alert_RjsusWIusWIMBntFnqqX_2e0e1c58", "只有报价中、议价中、已悔标的单据才可撤销"));

        List<PurchaseEnquiryItem> webList = headVO.getPurchaseEnquiryItemList();
        List<PurchaseEnquiryItem> revokeList;

        if (headVO.getPackageOpt()) {
            revokeList = purchaseEnquiryItemService.selectByMainId(dbHead.getId()).stream().filter(item -> item.getToElsAccount().equals(webList.get(0).getToElsAccount())).collect(Collectors.toList());//撤销当前供应商所有行
        } else {
            revokeList = selectItemsOfHead(dbHead.getId(), webList);
        }

        revokeList.forEach(item -> {
            String itemStatus = item.getItemStatus();
            boolean flag = EnquiryStatusEnum.ACCEPT.getValue().equals(itemStatus) || EnquiryStatusEnum.REJECT.getValue().equals(itemStatus);//只可撤销接受或拒绝的行
            Assert.isTrue(flag, I18nUtil.translate("i18n_alert_RqqXylSFKjcVH_8799a284", "只可撤销接受或拒绝的行信息"));
            item.setItemStatus(item.getRevokeItemStatus());
        });
        purchaseEnquiryItemService.updateBatchById(revokeList);
        // The sale side revokes the same rows after the purchase rows are saved.
        saleEnquiryItemService.revoke(revokeList);
        refreshHeadQuotePriceWay(headVO.getId(), "revoke", headVO.getPackageOpt());
    }



    /**
     * Submits a pricing decision for all rows, or for the item numbers the page sent. The award
     * opinion is saved first. No chosen row may already be priced or in approval, and at least one
     * must be accepted. AUTO price creation needs material numbers on all chosen rows, and quotas
     * per item number must add up. With result approval the rows go to workflow. Otherwise they
     * are priced immediately, their request rows become INQUIRY_COMPLETED, the sale side is
     * updated, and AUTO heads get price records.
     */
    @Override
    @SrmTransaction
    public void submitPriced(PurchaseAwardOpinionVO awardOpinionVO) {
        String headId = awardOpinionVO.getHeadId();
        PurchaseEnquiryHead dbHead = this.getById(headId);
        String isEvaluation = dbHead.getIsEvaluation();

        // Only BARGAIN or REGRET heads can be priced.
        List<String> statusList = Arrays.asList(EnquiryStatusEnum.BARGAIN.getValue(), EnquiryStatusEnum.REGRET.getValue());
        Assert.isTrue(statusList.contains(dbHead.getEnquiryStatus()), I18nUtil.translate("i18n_alert_RqtkIusSIMBntF_5852a8be", "只可操作议价中或已悔标的单据"));

        List<PurchaseEnquiryItem> dbItemList = purchaseEnquiryItemService.selectByMainId(headId);
        //添加定价建议
        savePurchaseAwardOpinion(awardOpinionVO, dbItemList);

        if ("1".equals(isEvaluation)) {
            List<PurchaseEnquiryItem> purchaseEnquiryItemList = awardOpinionVO.getPurchaseEnquiryItemList();
            // With price evaluation on, rows are matched by materialId across all suppliers of the
            // head. Accepted rows still WAIT_SUBMIT, CREATED or WAIT_EVAUATION block submission,
            // and so does any row with EVALUATION_REFUSE, accepted or not.
            List<String> materialIds = purchaseEnquiryItemList.stream().map(PurchaseEnquiryItem::getMaterialId).collect(Collectors.toList());

            List<PurchaseEnquiryItem> partEnquiryItemList = purchaseEnquiryItemService.lambdaQuery()
                    .in(PurchaseEnquiryItem::getMaterialId, materialIds)
                    .eq(PurchaseEnquiryItem::getHeadId, awardOpinionVO.getHeadId()).list();

            for (PurchaseEnquiryItem purchaseEnquiryItem : partEnquiryItemList) {
                if (EnquiryItemEvaluationStatusEnum.WAIT_SUBMIT.getValue().equals(purchaseEnquiryItem.getEvaluationStatus()) &&
                        EnquiryStatusEnum.ACCEPT.getValue().equals(purchaseEnquiryItem.getItemStatus())) {
                    throw new ELSBootException(I18nUtil.translate("i18n_field_hucsMKnuzELoDJjhuc_749b6782", "询价行中存在核价状态为待提交的询价行"));
                } else if (EnquiryItemEvaluationStatusEnum.CREATED.getValue().equals(purchaseEnquiryItem.getEvaluationStatus()) &&
                        EnquiryStatusEnum.ACCEPT.getValue().equals(purchaseEnquiryItem.getItemStatus())) {
                    throw new ELSBootException(I18nUtil.translate("i18n_field_hucsMKnuzELcIsnhuc_952813b7", "询价行中存在核价状态为创建中的询价行"));
                } else if (EnquiryItemEvaluationStatusEnum.WAIT_EVAUATION.getValue().equals(purchaseEnquiryItem.getEvaluationStatus()) &&
                        EnquiryStatusEnum.ACCEPT.getValue().equals(purchaseEnquiryItem.getItemStatus())) {
                    throw new ELSBootException(I18nUtil.translate("i18n_field_hucsMKnuzELonujhuc_fe0782ed", "询价行中存在核价状态为待核价的询价行"));
                } else if (EnquiryItemEvaluationStatusEnum.EVALUATION_REFUSE.getValue().equals(purchaseEnquiryItem.getEvaluationStatus())) {
                    throw new ELSBootException(I18nUtil.translate("i18n_field_hucsMKnuzELnuFKjhuc_d316de47", "询价行中存在核价状态为核价拒绝的询价行"));
                }
            }
        }


        List<PurchaseEnquiryItem> itemList = awardOpinionVO.getPurchaseEnquiryItemList();
        if (CollectionUtil.isEmpty(itemList)) {
            itemList = dbItemList;
        } else {
            List<String> itemNumberList = itemList.stream().map(PurchaseEnquiryItem::getItemNumber).collect(Collectors.toList());
            // Page rows only select item numbers; the stored rows with those numbers, for all
            // suppliers, are what gets submitted.
            itemList = dbItemList.stream().filter(item -> itemNumberList.contains(item.getItemNumber())).collect(Collectors.toList());
        }

        // Rows already priced (pricedFlag "1") or in AUDIT_DOING cannot be submitted again.
        List<PurchaseEnquiryItem> alreadyPricedList = itemList.stream().filter(item -> "1".equals(item.getPricedFlag()) || AuditStatusEnum.AUDIT_DOING.getValue().equals(item.getAuditStatus())).collect(Collectors.toList());
        Assert.isTrue(CollectionUtil.isEmpty(alreadyPricedList), I18nUtil.translate("i18n_alert_MKIIuSIDJIujcVHWxqtk_fe77a37b", "存在已定价或已提交定价的行信息，不可操作"));

        List<PurchaseEnquiryItem> pricedList = itemList;
        List<PurchaseEnquiryItem> acceptCheckList = itemList.stream().filter(item -> EnquiryStatusEnum.ACCEPT.getValue().equals(item.getItemStatus())).collect(Collectors.toList());
        Assert.notEmpty(acceptCheckList, "行信息至少需要1行接受才可提交定价");

        if (PriceCreateWayEnum.AUTO.getValue().equals(dbHead.getPriceCreateWay())) {
            itemList.forEach(item -> Assert.hasText(item.getMaterialNumber(), I18nUtil.translate("i18n_title_pleaseSupplementMateriaCodeFirst", "请先补充物料编码")));
        }

        checkQuotaWay(itemList, dbHead);
        // Stores quota amounts for every accepted row of the head before approval or pricing.
        updateQuotaAmount(purchaseEnquiryItemService.selectByMainId(dbHead.getId()));

        // A resultAudit that is neither "0" nor blank means the result needs approval.
        if (!"0".equals(dbHead.getResultAudit()) && !StrUtil.isBlank(dbHead.getResultAudit())) {//如果需要审批
            String businessId = dbHead.getId();
            if (dbItemList.size() != itemList.size()) {//部分行提交时用itemNumber拼接，整单提交不需要
                Assert.isTrue(itemList.size() <= 20, I18nUtil.translate("i18n_alert_DJEWxqBR20TYIKjitDJSIRDJEW_41f15845", "提交行数不可超过20条，推荐使用整单提交或减少提交行数"));
                // A partial submit carries its rows in the business id; for example, head 88 with
                // rows 1 and 3 gives "88_1;3". queryDetailById cuts at the underscore to load the
                // head. At most 20 rows are allowed this way.
                businessId = businessId + "_" + itemList.stream().map(PurchaseEnquiryItem::getItemNumber).collect(Collectors.joining(";"));
            }
            PurchaseEnquiryHeadVO headVO = new PurchaseEnquiryHeadVO();
            BeanUtils.copyProperties(dbHead, headVO);
            headVO.setPurchaseEnquiryItemList(itemList);
            // The workflow receives the head with only the chosen rows, serialised to JSON, under
            // business type resultEnquiry.
            SubmitAuditDTO dto = SubmitAuditDTO.builder().businessId(businessId).businessType("resultEnquiry")//businessId携带定价的行itemNumber
                    .processTitle(I18nUtil.translate("i18n_title_RFQResultapprovalDocNo", "询价结果审批，单号: ") + dbHead.getEnquiryNumber())
                    .businessObj(JSONObject.parseObject(JSONObject.toJSONString(headVO))).build();
            updateQuotaAmount(purchaseEnquiryItemService.selectByMainId(dbHead.getId()));
            WorkFlowUtil.submit(dto);
        } else {//不需要审批
            // pricedList holds all chosen rows, accepted or not, and each one is flagged as
            // priced.
            priced(dbHead, pricedList);
            //询价单退回需求池
            goBackDemand(pricedList, PurchaseRequestStatusItemEnum.INQUIRY_COMPLETED.getValue());

            List<PurchaseEnquiryItem> accept = itemList.stream()
                    .filter(item -> EnquiryStatusEnum.ACCEPT.getValue()
                            .equals(item.getItemStatus())).collect(Collectors.toList());
            List<PurchaseEnquiryItem> reject = itemList.stream()
                    .filter(item -> EnquiryStatusEnum.REJECT.getValue()
                            .equals(item.getItemStatus())).collect(Collectors.toList());

            // 买方反馈给卖方
            saleEnquiryItemService.accept(accept);
            // Chosen rows that are neither accepted nor rejected are priced but not sent to the
            // sale side.
            if (!reject.isEmpty()) {
                saleEnquiryItemService.reject(reject);
            }

            if (PriceCreateWayEnum.AUTO.getValue().equals(dbHead.getPriceCreateWay())) {//自动生成价格记录时，定价后直接生成价格记录
                List<PurchaseEnquiryItem> acceptList = pricedList.stream().filter(item -> EnquiryStatusEnum.ACCEPT.getValue().equals(item.getItemStatus())).collect(Collectors.toList());
                generatePriceRecord(dbHead, acceptList);
            }
        }
    }

    /**
     * Returns the stored rows of the head whose ids appear in webList, in selectByMainId order.
     * Ids that are not rows of this head yield nothing.
     */
    private List<PurchaseEnquiryItem> selectItemsOfHead(String headId, List<PurchaseEnquiryItem> webList) {
        List<String> ids = webList.stream().map(PurchaseEnquiryItem::getId).collect(Collectors.toList());
        return purchaseEnquiryItemService.selectByMainId(headId).stream()
                .filter(item -> ids.contains(item.getId())).collect(Collectors.toList());
    }

    /**
     * Saves the award opinion. When the page sent a different number of rows than the head has,
     * itemNumber records the chosen numbers joined by commas, e.g. "2,5". A full or empty list
     * leaves itemNumber unset.
     */
    private void savePurchaseAwardOpinion(PurchaseAwardOpinionVO awardOpinionVO, List<PurchaseEnquiryItem> dbItemList) {
        List<PurchaseEnquiryItem> webItemList = awardOpinionVO.getPurchaseEnquiryItemList();
        if (!CollectionUtils.isEmpty(webItemList)) {
            List<String> webItemNumber = webItemList.stream().map(PurchaseEnquiryItem::getItemNumber).collect(Collectors.toList());
            List<String> dbItemNumber = dbItemList.stream().map(PurchaseEnquiryItem::getItemNumber).collect(Collectors.toList());

            if (webItemNumber.size() != dbItemNumber.size()) {
                String join = String.join(",", webItemNumber);
                awardOpinionVO.setItemNumber(join);
            }
        }
        purchaseAwardOpinionService.save(awardOpinionVO);
    }

    /**
     * For each accepted row with a quota quantity, stores quotaNetAmount = quotaQuantity ×
     * netPrice and quotaTaxAmount = quotaQuantity × price; for example, 50 × 2.5 = 125.0. Only id
     * and these two fields are written.
     */
    private void updateQuotaAmount(List<PurchaseEnquiryItem> itemList){
        List<PurchaseEnquiryItem> updateList = new ArrayList<>();
        for (PurchaseEnquiryItem purchaseEnquiryItem : itemList) {
            if (EnquiryStatusEnum.ACCEPT.getValue().equals(purchaseEnquiryItem.getItemStatus()) && purchaseEnquiryItem.getQuotaQuantity() != null) {
                BigDecimal netMultiply = purchaseEnquiryItem.getQuotaQuantity().multiply(purchaseEnquiryItem.getNetPrice());
                BigDecimal taxMultiply = purchaseEnquiryItem.getQuotaQuantity().multiply(purchaseEnquiryItem.getPrice());
                PurchaseEnquiryItem update = new PurchaseEnquiryItem();
                update.setId(purchaseEnquiryItem.getId());
                update.setQuotaNetAmount(netMultiply);
                update.setQuotaTaxAmount(taxMultiply);
                updateList.add(update);
            }

        }
        if(CollectionUtil.isNotEmpty(updateList)){
            purchaseEnquiryItemService.updateBatchById(updateList);
        }
    }
    /**
     * For each item number, the accepted rows must cover the need by quantity (sum equals the
     * group's requireQuantity) or by scale (sum equals 100); meeting either one passes. For
     * failing groups, the message reports whether the total for the head's quota way is below or
     * above. Example: scales 40 and 50 give 90, which under SCALE is reported as below 100. With
     * any other quota way nothing is thrown.
     */
    private void checkQuotaWay(List<PurchaseEnquiryItem> itemList, PurchaseEnquiryHead dbHead) {
        Map<String, List<PurchaseEnquiryItem>> acceptMap = itemList.stream().filter(item -> EnquiryStatusEnum.ACCEPT.getValue().equals(item.getItemStatus())).collect(Collectors.groupingBy(PurchaseEnquiryItem::getItemNumber));
        List<PurchaseEnquiryItemCheckVO> errorList = new ArrayList<>();
        acceptMap.forEach((key, value) -> {
            PurchaseEnquiryItemCheckVO vo = new PurchaseEnquiryItemCheckVO();
            BigDecimal quantitySum = value.stream().filter(item -> item.getQuotaQuantity() != null).map(PurchaseEnquiryItem::getQuotaQuantity).reduce(BigDecimal.ZERO, BigDecimal::add);
            BigDecimal scaleSum = value.stream().filter(item -> item.getQuotaScale() != null).map(PurchaseEnquiryItem::getQuotaScale).reduce(BigDecimal.ZERO, BigDecimal::add);
            BigDecimal requireQuantity = value.get(0).getRequireQuantity();
            BeanUtils.copyProperties(value.get(0),vo);
            vo.setQuantitySum(quantitySum);
            vo.setScaleSum(scaleSum);
            if (quantitySum.compareTo(requireQuantity) != 0 && scaleSum.compareTo(BigDecimal.valueOf(100)) != 0) {
                errorList.add(vo);
            }
        });
        String quotaWay = dbHead.getQuotaWay();
        if (CollectionUtil.isEmpty(errorList)) {
            return;
        }
        if (QuotaWayEnum.SCALE.getValue().equals(quotaWay)) {
            StringBuffer buffer = new StringBuffer();
            errorList.forEach(e -> {
                if (e.getScaleSum().compareTo(BigDecimal.valueOf(100)) < 0) {
                    buffer.append(I18nUtil.translate("i18n__tkKmWWWWWvzmzlRnXUWWW_85fcd972", "操作失败，${0}拆分百分比之和小于100", new String[]{e.getMaterialName()})).append("\r\n");
                } else {
                    buffer.append(I18nUtil.translate("i18n__tkKmWWWWWvzmzlRnBRWWW_5ca1680f", "操作失败，${0}拆分百分比之和超过100", new String[]{e.getMaterialName()})).append("\r\n");
                }
            });
            String message = buffer.toString();
            throw new ELSBootException(message);
        }
        if (QuotaWayEnum.QUANTITY.getValue().equals(quotaWay)) {
            StringBuffer buffer = new StringBuffer();
            errorList.forEach(e -> {
                if (e.getQuantitySum().compareTo(e.getRequireQuantity()) < 0) {
                    buffer.append(I18nUtil.translate("i18n__tkKm0vzWRRnXUTVWR_7a81248d", "操作失败，${0}拆分数量之和小于需求数量", new String[]{e.getMaterialName()})).append("\r\n");
                } else {
                    buffer.append(I18nUtil.translate("i18n__tkKm0vzWRRnBRTVWR_786e6990", "操作失败，${0}拆分数量之和超过需求数量", new String[]{e.getMaterialName()})).append("\r\n");
                }
            });
            String message = buffer.toString();
            throw new ELSBootException(message);
        }
    }

    /**
     * Marks rows as priced with one timestamp, then sets the head to PRICED when every row of the
     * head is priced. enquiryAmount is the sum of tax amounts of accepted rows, savingAmount is
     * projectBudget minus that sum, and savingRate is savingAmount / projectBudget at six decimals
     * × 100. For example, budget 1000 and amount 850 give 150 and 15.000000. Messages follow
     * pricingNotice: ALL notifies winners and losers, WIN notifies winners only, anything else
     * notifies nobody.
     */
    @Override
    public void priced(PurchaseEnquiryHead dbHead, List<PurchaseEnquiryItem> pricedList) {
        Date pricedTime = new Date();
        pricedList.forEach(item -> {
            item.setPricedFlag("1");
            item.setPricedTime(pricedTime);
        });
        purchaseEnquiryItemService.updateBatchById(pricedList);

        //判断询价单状态
        List<PurchaseEnquiryItem> allList = purchaseEnquiryItemService.selectByMainId(dbHead.getId());
        long pricedCount = allList.stream().filter(item -> "1".equals(item.getPricedFlag())).count();
        dbHead.setEnquiryStatus(pricedCount == allList.size() ? EnquiryStatusEnum.PRICED.getValue() : dbHead.getEnquiryStatus());
        if (dbHead.getEnquiryStatus().equals(EnquiryStatusEnum.PRICED.getValue())) {
            // Priced time is set on the head only when the whole enquiry is priced, and reminders
            // are removed in the same case.
            dbHead.setPricedTime(pricedTime);
            //删除询价单的提醒消息
            inquiryInvokeMessageRpcService.delNotice(dbHead.getId());
        }

        //处理节约金额、节约率
        BigDecimal enquiryAmount = allList.stream().filter(item -> EnquiryStatusEnum.ACCEPT.getValue().equals(item.getItemStatus()) && item.getTaxAmount() != null).map(PurchaseEnquiryItem::getTaxAmount).reduce(BigDecimal.ZERO, BigDecimal::add);
        dbHead.setEnquiryAmount(enquiryAmount);
        // projectBudget must be set. Saving is negative when the award exceeds the budget, and
        // savingRate is left unchanged for a zero budget.
        dbHead.setSavingAmount(dbHead.getProjectBudget().subtract(enquiryAmount));
        if (BigDecimal.ZERO.compareTo(dbHead.getProjectBudget()) != 0) {
            dbHead.setSavingRate(dbHead.getSavingAmount().divide(dbHead.getProjectBudget(), 6, RoundingMode.HALF_UP).multiply(BigDecimal.valueOf(100)));
        }
        this.baseMapper.updateById(dbHead);
        //更新销售询价单
        saleEnquiryHeadService.priced(dbHead, pricedList);

        //发送消息
        List<PurchaseEnquiryItem> sendMsgList = new ArrayList<>();
        if (PricingNoticeEnum.ALL.getValue().equals(dbHead.getPricingNotice())) {
            sendMsgList.addAll(pricedList);
        } else if (PricingNoticeEnum.WIN.getValue().equals(dbHead.getPricingNotice())) {
            sendMsgList.addAll(pricedList.stream().filter(item -> EnquiryStatusEnum.ACCEPT.getValue().equals(item.getItemStatus())).toList());
        }
        sendMsgList.forEach(item -> {
            // keyWord is set to the current user's company name on each row before the messages go
            // out.
            item.setKeyWord(SysUtil.getLoginUser().getCompanyName());
        });

        List<SaleEnquiryHead> saleEnquiryHeads = saleEnquiryHeadService.selectByMainId(dbHead.getId());
        Map<String, SaleEnquiryHead> supplierMap = saleEnquiryHeads.stream().collect(Collectors.toMap(SaleEnquiryHead::getElsAccount, Function.identity()));

        log.info("PurchaseEnquiryHeadServiceImpl 询价定价发送消息开始，数量:{}", sendMsgList.size());
        for (PurchaseEnquiryItem item : sendMsgList) {
            if (EnquiryStatusEnum.ACCEPT.getValue().equals(item.getItemStatus())) {
                //中标通知
                super.sendMessage(TenantContext.getTenant(), "enquiry", "confirm", dbHead.getId(), "enquiryBusinessDataRpcService", Arrays.asList(item.getToElsAccount()));
            } else {
                //未中标通知
                super.sendMessage(TenantContext.getTenant(), "enquiry", "refundPurchase", dbHead.getId(), "enquiryBusinessDataRpcService", Arrays.asList(item.getToElsAccount()));
            }
        }
    }

    /**
     * Sends rows back for another quote. Rows are chosen by reQuoteWay: material takes all rows
     * with the sent item numbers, supplier takes all rows of the sent accounts, and any other
     * value takes all rows of the head. Each row must be QUOTED, CAN_NOT_QUOTE, NO_QUOTE,
     * RE_QUOTE, or REGRET with RE_PRICED. Each then gets RE_QUOTE and the page's new quoteEndTime.
     * A NO_QUOTE head moves to BARGAIN, the sale side is updated, and the affected suppliers get a
     * reply message.
     */
    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void reQuote(PurchaseEnquiryHeadVO headVO) {
        PurchaseEnquiryHead dbHead = this.getById(headVO.getId());
        Assert.isTrue(!EnquiryStatusEnum.QUOTING.getValue().equals(dbHead.getEnquiryStatus()), I18nUtil.translate("i18n_alert_suLyRWxqtk_598b4d4d","报价未截止，不可操作"));
        List<PurchaseEnquiryItem> reQuoteList;
        // "user" takes the stored rows of this head whose ids the page sent. When quoting by package, all stored rows of the
        // first row's supplier are used instead, so the list must be non-empty in that case.
        if ("user".equals(headVO.getReQuoteWay())){
            List<PurchaseEnquiryItem> webItemList = headVO.getPurchaseEnquiryItemList();
            //按包组合询价
            if (headVO.getPackageOpt()){
                reQuoteList = purchaseEnquiryItemService.selectByMainId(headVO.getId()).stream()
                        .filter(item -> item.getToElsAccount().equals(webItemList.get(0).getToElsAccount()))
                        .collect(Collectors.toList());
            } else {
                reQuoteList = selectItemsOfHead(headVO.getId(), webItemList);
            }
        }else if ("material".equals(headVO.getReQuoteWay())){
            List<PurchaseEnquiryItem> webItemList = headVO.getPurchaseEnquiryItemList();
            Assert.notEmpty(webItemList, I18nUtil.translate("i18n_alert_SLVHxOLV_1771ce0e","物料信息不能为空"));
            List<String> itemNumberList = webItemList.stream().map(PurchaseEnquiryItem::getItemNumber).distinct().collect(Collectors.toList());
            reQuoteList = purchaseEnquiryItemService.selectByMainId(headVO.getId()).stream()
                    .filter(item -> itemNumberList.contains(item.getItemNumber()))
                    .collect(Collectors.toList());
        } else if ("supplier".equals(headVO.getReQuoteWay())){
            List<EnquirySupplierList> supplierList = headVO.getEnquirySupplierListList();
            Assert.notEmpty(supplierList, I18nUtil.translate("i18n_alert_RdXxOLV_4ed7d39d","供应商不能为空"));
            List<String> toElsAccountList = supplierList.stream().map(EnquirySupplierList::getToElsAccount).distinct().collect(Collectors.toList());
            reQuoteList = purchaseEnquiryItemService.selectByMainId(headVO.getId()).stream()
                    .filter(item -> toElsAccountList.contains(item.getToElsAccount()))
                    .collect(Collectors.toList());
        } else {
            reQuoteList = purchaseEnquiryItemService.selectByMainId(headVO.getId());
        }

        org.springframework.util.Assert.notEmpty(reQuoteList, I18nUtil.translate("i18n_alert_ssujWFcxOLV_e3533a99","重报价的数据行不能为空"));
        reQuoteList.forEach(item -> {
            List<String> statusList = Arrays.asList(EnquiryStatusEnum.QUOTED.getValue(),
                    EnquiryStatusEnum.CAN_NOT_QUOTE.getValue(),
                    EnquiryStatusEnum.NO_QUOTE.getValue(),
                    EnquiryStatusEnum.REGRET.getValue(),
                    EnquiryStatusEnum.RE_QUOTE.getValue());
            Assert.isTrue(statusList.contains(item.getItemStatus()), I18nUtil.translate("i18n_alert_tkKmWnWWWWczExiTmtk_e441875f","操作失败，第${0}行状态不允许此操作",new String[]{item.getItemNumber()}));
            //废弃状态的行，只有废弃标识为重新定价时才允许操作
            if (EnquiryStatusEnum.REGRET.getValue().equals(item.getItemStatus())) {
                Assert.isTrue(RegretFlagEnum.RE_PRICED.getValue().equals(item.getRegretFlag()), I18nUtil.translate("i18n_alert_tkKmWnWWWWczExiTmtk_e441875f","操作失败，第${0}行状态不允许此操作",new String[]{item.getItemNumber()}));
            }
            item.setItemStatus(EnquiryStatusEnum.RE_QUOTE.getValue());
            item.setQuoteEndTime(headVO.getQuoteEndTime());
        });

        purchaseEnquiryItemService.updateBatchById(reQuoteList);
        //未报价状态处理
        if (EnquiryStatusEnum.NO_QUOTE.getValue().equals(dbHead.getEnquiryStatus())) {
            dbHead.setEnquiryStatus(EnquiryStatusEnum.BARGAIN.getValue());
            this.updateById(dbHead);
        }
        //同步更新销售询价单
        saleEnquiryHeadService.reQuote(dbHead, reQuoteList);

        //发送重报价消息
        List<String> toElsAccount = reQuoteList.stream().map(PurchaseEnquiryItem::getToElsAccount).distinct().collect(Collectors.toList());
        super.sendMessage(TenantContext.getTenant(), "enquiry", "reply", dbHead.getId(), "enquiryBusinessDataRpcService", toElsAccount);
    }

    /**
     * Builds, for each key of supplierMap, a JSON object with the sale head's id, template number,
     * version and account, busAccount and supplierTaxRate.
     */
    private Map<String, JSONObject> getReceiveParamMap(Map<String, SaleEnquiryHead> supplierMap) {
        Map<String, JSONObject> receiveParamMap = new ConcurrentHashMap<>();
        if (CollectionUtil.isNotEmpty(supplierMap)) {
            supplierMap.forEach((key, value) -> {
                JSONObject object = new JSONObject();
                object.put("id", value.getId());
                object.put("templateNumber", value.getTemplateNumber());
                object.put("templateVersion", value.getTemplateVersion());
                object.put("templateAccount", value.getTemplateAccount());
                object.put("busAccount", value.getBusAccount());
                object.put("supplierTaxRate", value.getSupplierTaxRate());
                receiveParamMap.put(key, object);
            });
        }
        return receiveParamMap;
    }

    /**
     * Cancels an enquiry without a status check: the head and every row become CANCEL, and the
     * sale side follows. Request rows are released through goBackDemand with DEMAND_POOL, the
     * deadline job and reminders are removed, and the listed suppliers get a cancel message.
     */
    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void cancel(PurchaseEnquiryHead dbHead) {
        //询价单状态
        dbHead.setEnquiryStatus(EnquiryStatusEnum.CANCEL.getValue());
        this.baseMapper.updateById(dbHead);
        //询价单行状态
        purchaseEnquiryItemService.update(new LambdaUpdateWrapper<PurchaseEnquiryItem>()
                .eq(PurchaseEnquiryItem::getHeadId, dbHead.getId())
                .set(PurchaseEnquiryItem::getItemStatus, EnquiryStatusEnum.CANCEL.getValue()));
        //同步更新销售询价单
        saleEnquiryHeadService.cancel(dbHead.getId());
        List<PurchaseEnquiryItem> itemList = purchaseEnquiryItemService.selectByMainId(dbHead.getId());
        // Rows are read after the status update, and goBackDemand uses only their source fields
        // and head ids.
        goBackDemand(itemList, PurchaseRequestStatusItemEnum.DEMAND_POOL.getValue());
        //取消询价后删除询价的定时任务
        EnquiryJobUtil.deleteJob(dbHead);

        //删除询价单的提醒消息
        inquiryInvokeMessageRpcService.delNotice(dbHead.getId());

        sendMessage(dbHead, "cancel");
    }


    /**
     * Sends a message of operateType about the head to each distinct supplier account on its
     * supplier list.
     */
    private void sendMessage(PurchaseEnquiryHead dbHead, String operateType) {
        List<EnquirySupplierList> supplierList = enquirySupplierListService.selectByMainId(dbHead.getId());
        List<String> toElsAccountList = supplierList.stream().map(EnquirySupplierList::getToElsAccount).distinct().collect(Collectors.toList());
        super.sendMessage(TenantContext.getTenant(), "enquiry", operateType, dbHead.getId(), "enquiryBusinessDataRpcService", toElsAccountList);
    }

    /**
     * Reverses pricing on a PRICED or REGRET head, for all rows (regretWay "whole") or for the
     * sent item numbers. regretFlag decides the request rows: RE_SOURCE applies the DEMAND_POOL
     * rules, RE_PRICED sets INQUIRY_BUILT, and any other flag leaves them alone. The returned
     * message reports cancelled price records when a chosen row had sendStatus "1". That flag is
     * read before the private regret resets it.
     */
    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public String regret(PurchaseEnquiryHeadVO headVO) {
        String headId = headVO.getId();
        PurchaseEnquiryHead dbHead = this.baseMapper.selectById(headId);
        List<String> status = Arrays.asList(EnquiryStatusEnum.PRICED.getValue(), EnquiryStatusEnum.REGRET.getValue());
        Assert.isTrue(status.contains(dbHead.getEnquiryStatus()), I18nUtil.translate("i18n_alert_RjIIuSIMBntFqMB_3dccce64","只有已定价或已悔标的单据可悔标"));
        List<PurchaseEnquiryItem> dbItemList = purchaseEnquiryItemService.selectByMainId(headId);
        List<PurchaseEnquiryItem> webList;
        if ("whole".equals(headVO.getRegretWay())) {
            // 整单悔标
            webList = dbItemList;
        } else {
            Assert.notEmpty(headVO.getPurchaseEnquiryItemList(), I18nUtil.translate("i18n_alert_MBcVHxOLV_798887b7","悔标行信息不能为空"));
            List<String> itemNumberList = headVO.getPurchaseEnquiryItemList().stream().map(PurchaseEnquiryItem::getItemNumber).collect(Collectors.toList());
            webList = dbItemList.stream().filter(item -> itemNumberList.contains(item.getItemNumber())).collect(Collectors.toList());
        }
        String regretFlag = headVO.getRegretFlag();
        if (RegretFlagEnum.RE_SOURCE.getValue().equals(regretFlag)) {
            this.goBackDemand(webList, PurchaseRequestStatusItemEnum.DEMAND_POOL.getValue());
        } else if (RegretFlagEnum.RE_PRICED.getValue().equals(regretFlag)) {
            this.goBackDemand(webList, PurchaseRequestStatusItemEnum.INQUIRY_BUILT.getValue());
        }
        String message =I18nUtil.translate("i18n_alert_tkLR_2f0866fe","操作成功");
        for (PurchaseEnquiryItem purchaseEnquiryItem : webList) {
            if ("1".equals(purchaseEnquiryItem.getSendStatus())) {
                message = I18nUtil.translate("i18n_alert_umtHkuLR_86d3001c","价格记录作废成功");
                break;
            }
        }
        regret(dbHead,webList,regretFlag);
        if (RegretFlagEnum.RE_SOURCE.getValue().equals(regretFlag) || RegretFlagEnum.NOT_SOURCE.getValue().equals(regretFlag)) {
            // 删除公告
            inquiryInvokeMessageRpcService.delNotice(headId);
        }
        if (EnquiryScopeEnum.PUBLIC.getValue().equals(dbHead.getEnquiryScope()) && RegretFlagEnum.RE_PRICED.getValue().equals(regretFlag)) {
            // A public enquiry repriced before its application end time is published again.
            // applyEndTime must be set here, and setHeadParamAndCheck requires it for public
            // enquiries.
            if (new Date().before(dbHead.getApplyEndTime())) {
                // 公开询价重新定价且仍在报名截止前，重新公开
                enquiryPublic(dbHead, dbItemList);
            }
        }
        // Message type is "regret_" followed by the flag, e.g. "regret_" plus the RE_PRICED value.
        sendMessage(dbHead,"regret_"+regretFlag);
        refreshHeadQuotePriceWay(headVO.getId(),"regret",headVO.getPackageOpt());
        return message;
    }

    /**
     * Sets the chosen rows to REGRET with the flag, zeroes any quotas that were set, restarts
     * audit at AUDIT_NEW, and clears the priced and sent flags. It then marks the head REGRET,
     * mirrors the change to the sale side, and cancels the price records for these item numbers of
     * this enquiry number.
     */
    private void regret(PurchaseEnquiryHead dbHead, List<PurchaseEnquiryItem> webList, String regretFlag) {
        webList.forEach(item -> {
            item.setItemStatus(EnquiryStatusEnum.REGRET.getValue());
            item.setRegretFlag(regretFlag);
            item.setQuotaQuantity(item.getQuotaQuantity() == null ? null : BigDecimal.ZERO);
            item.setQuotaScale(item.getQuotaScale() == null ? null : BigDecimal.ZERO);
            item.setAuditStatus(AuditStatusEnum.AUDIT_NEW.getValue());
            item.setPricedFlag("0");
            item.setSendStatus("0");
        });
        purchaseEnquiryItemService.updateBatchById(webList);
        // 单据状态变为已悔标
        dbHead.setEnquiryStatus(EnquiryStatusEnum.REGRET.getValue());
        this.baseMapper.updateById(dbHead);
        // 销售询价同步悔标
        saleEnquiryHeadService.regret(dbHead, webList);
        String sourceNumber = dbHead.getEnquiryNumber();
        List<String> itemNumberList = webList.stream().map(PurchaseEnquiryItem::getItemNumber).distinct().collect(Collectors.toList());
        // 作废对应的价格信息记录
        inquiryInvokeMainDataRpcService.cancelPurchaseInformationBySourceNumber(PriceSourceTypeEnum.ENQUIRY.getValue(), sourceNumber, itemNumberList);
    }

    /**
     * Creates one STANDARD material price record per accepted row, already AUDIT_FINISH. Each
     * record links back through the enquiry source type, head id, row id, enquiry number and item
     * number. After addBatch each row is marked sendStatus "1", which regret later reads. An empty
     * list does nothing.
     */
    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void generatePriceRecord(PurchaseEnquiryHead dbHead, List<PurchaseEnquiryItem> acceptList) {
        if (CollectionUtil.isNotEmpty(acceptList)) {
            List<PurchaseInformationRecordsDTO> recordsList = new ArrayList<>();
            for (PurchaseEnquiryItem item : acceptList) {
                PurchaseInformationRecordsDTO records = new PurchaseInformationRecordsDTO();
                // Fields with matching names come across from the row first, and the lines below
                // then set organisation, source and status fields explicitly.
                BeanUtils.copyProperties(item, records);
                records.setPurchaseGroup(dbHead.getPurchaseGroup());
                records.setPurchaseOrg(dbHead.getPurchaseOrg());
                records.setCompany(dbHead.getCompany());
                records.setPurchaseUnit(item.getPurchaseUnit());
                records.setSourceId(dbHead.getId());
                records.setSourceItemId(item.getId());
                records.setSourceType(PriceSourceTypeEnum.ENQUIRY.getValue());
                records.setSourceNumber(dbHead.getEnquiryNumber());
                records.setSourceItemNumber(item.getItemNumber());
                records.setRecordType(PriceRecordTypeEnum.STANDARD.getValue());
                records.setCurrencyCode(item.getCurrency());
                records.setAuditStatus(AuditStatusEnum.AUDIT_FINISH.getValue());
                records.setPriceType(PurchaseInformationPriceTypeEnum.MATERIAL.getValue());
                records.setCurrencyCode(item.getCurrency());
                records.setMinPackQuantity(item.getMinPackQuantity());
                records.setMinQuantity(item.getMinOrderQuantity());
                recordsList.add(records);
            }
            inquiryInvokeMainDataRpcService.addBatch(recordsList);
            //记录已经发送的行项
            List<PurchaseEnquiryItem> updateList = new ArrayList<>();
            for (PurchaseEnquiryItem item : acceptList) {
                PurchaseEnquiryItem update = new PurchaseEnquiryItem();
                update.setId(item.getId());
                update.setSendStatus("1");
                updateList.add(update);
            }
            purchaseEnquiryItemService.updateBatchById(updateList);
        }
    }

    /**
     * Partial update that sets only pricingNotice, which priced reads when choosing whom to
     * notify.
     */
    @Override
    public void pricingNotice(String headId, String pricingNotice) {
        PurchaseEnquiryHead updateHead = new PurchaseEnquiryHead();
        updateHead.setId(headId);
        updateHead.setPricingNotice(pricingNotice);
        updateById(updateHead);
    }

    /**
     * Builds the message payload for one enquiry: head fields, the purchase name taken from the
     * first sale enquiry, and all rows, passed through DictTranslateService.
     */
    @Override
    public JSONObject getEnquiryDataById(String id) {
        PurchaseEnquiryMessageVO messageVO = new PurchaseEnquiryMessageVO();
        PurchaseEnquiryHead dbHead = this.baseMapper.selectById(id);
        BeanUtils.copyProperties(dbHead, messageVO);
        List<SaleEnquiryHead> saleHeadList = saleEnquiryHeadService.selectByMainId(id);
        String purchaseName = saleHeadList.get(0).getPurchaseName();
        messageVO.setPurchaseName(purchaseName);
        messageVO.setPurchaseCompanyName(purchaseName);
        List<PurchaseEnquiryItem> dbItemList = purchaseEnquiryItemService.selectByMainId(id);
        messageVO.setPurchaseEnquiryItemList(dbItemList);
        return SpringContextUtils.getBean(DictTranslateService.class).parseJson(messageVO,new DictTranslateAspectParam());
    }

    /**
     * Calls the single-id variant for each id in list order and collects the results.
     */
    @Override
    public JSONArray getEnquiryDataById(List<String> idList) {
        JSONArray array = new JSONArray();
        for (String id : idList) {
            array.add(getEnquiryDataById(id));
        }
        return array;
    }

    /**
     * Runs after a qualification review. The head's quote end time must still be in the future.
     * With review before quoting nothing is published here. Otherwise the reviewed supplier is
     * published to immediately, with enquirySubstitute uploads left out.
     */
    @Override
    public void executeReview(PurchaseQualificationReview review){
        String headId = review.getRelationId();
        PurchaseEnquiryHead dbHead = this.getById(headId);
        Assert.isTrue(dbHead.getQuoteEndTime().after(new Date()), I18nUtil.translate("i18n_alert_UJKIIRWxqUJ_b9732d1b","审查时间已过，不可审查"));
        if(QualificationReviewEnum.BEFORE_QUOTE.getValue().equals(dbHead.getQualificationReview())){
            return;
        }
        LoginUserDTO user = SysUtil.getLoginUser();
        dbHead.setIgnoreUploadType(Lists.newArrayList("enquirySubstitute"));
        this.executeReview(dbHead,review,user.getEnterpriseName(),user);
    }

    /**
     * Publishes an enquiry to the single supplier of a review. Items come from the init-table
     * snapshot. If the head still has NEW rows, its child tables are cleared and the released
     * request rows are marked INQUIRY_BUILT again. The review's attachments are copied onto the
     * enquiry, publishEnquiry runs with isPublic true so no category filter applies, the same
     * attachments are copied to the new sale head as sent, and the supplier gets a clarification
     * entry.
     */
    @Override
    public void executeReview(PurchaseEnquiryHead dbHead, PurchaseQualificationReview review, String enterpriseName, LoginUserDTO loginUser) {
        ElsInitialTableRpcService elsInitialTableRpcService = SrmRpcUtil.getExecuteServiceImpl(ElsInitialTableRpcService.class);
        ElsInitialTableDTO initInfo = elsInitialTableRpcService.selectOne(dbHead.getId());
        List<PurchaseEnquiryItem> initItemList = JSON.parseArray(initInfo.getBusinessInfoJson(),PurchaseEnquiryItem.class);
        List<EnquirySupplierList> supplierList = Lists.newArrayList();
        EnquirySupplierList supplier = new EnquirySupplierList();
        supplier.setToElsAccount(review.getToElsAccount());
        supplier.setSupplierCode(review.getSupplierCode());
        supplier.setSupplierName(review.getSupplierName());
        // needCoordination here comes from the review, not from supplier master data.
        supplier.setNeedCoordination(review.getNeedCoordination());
        supplierList.add(supplier);
        // Read before deleteSubTable further down removes the demands, so they can still be sent.
        List<PurchaseAttachmentDemandDTO> demandList = SrmRpcUtil.getExecuteServiceImpl(PurchaseAttachmentDemandRpcService.class).selectByMainId(dbHead.getId());
        List<PurchaseEnquiryItem> purchaseEnquiryItems = purchaseEnquiryItemService.selectByMainId(dbHead.getId());
        List<String> itemStatusList = purchaseEnquiryItems.stream().map(PurchaseEnquiryItem::getItemStatus).distinct().collect(Collectors.toList());
        if(itemStatusList.contains(EnquiryStatusEnum.NEW.getValue())){
            // deleteSubTable first applies the DEMAND_POOL rules to the request rows, and the next
            // call sets them to INQUIRY_BUILT.
            deleteSubTable(dbHead.getId());
            goBackDemand(purchaseEnquiryItems, PurchaseRequestStatusItemEnum.INQUIRY_BUILT.getValue());
        }
        // Set on the head object passed to publishEnquiry; this method makes no update of the head
        // row itself.
        dbHead.setEnquiryStatus(EnquiryStatusEnum.QUOTING.getValue());
        List<PurchaseAttachmentDTO> purchaseAttachmentList = SrmRpcUtil.getExecuteServiceImpl(PurchaseAttachmentRpcService.class).selectByMainId(review.getId());
        purchaseAttachmentList.forEach(attachment -> {
            attachment.setId(null);
            attachment.setHeadId(dbHead.getId());
            attachment.setBusinessType("enquiry");
        });
        SrmRpcUtil.getExecuteServiceImpl(PurchaseAttachmentRpcService.class).insertBatchSomeColumn(purchaseAttachmentList);
        log.info("executeReview->demandList:{}", JSONObject.toJSONString(demandList));
        AttachmentSendDTO sendVO = publishEnquiry(dbHead, initItemList, supplierList, demandList, enterpriseName, loginUser, Boolean.TRUE);
        saveSaleAttachment(purchaseAttachmentList, sendVO);
        PurchaseClarificationInfoService purchaseClarificationInfoService = SpringContextUtils.getBean(PurchaseClarificationInfoServiceImpl.class);
        purchaseClarificationInfoService.addClarificationInfoForSupplier(BusinessBillTypeEnum.ENQUIRY.getValue(),dbHead.getEnquiryNumber(),supplier.getToElsAccount(), supplier.getSupplierName());
    }

    /**
     * Sends accepted rows that are WAIT_SUBMIT or EVALUATION_REFUSE to price evaluation. Fails
     * when there is no accepted row, or when none of them is waiting.
     */
    @Override
    public void submitEvaluationPrice(PurchaseEnquiryHeadVO headVO) {
        PurchaseEnquiryHead enquiryHead = this.getById(headVO.getId());
        List<PurchaseEnquiryItem> purchaseEnquiryItems = purchaseEnquiryItemService.selectByMainId(headVO.getId());
        List<PurchaseEnquiryItem> purchaseAcceptEnquiryItem = purchaseEnquiryItems.stream().filter(item -> EnquiryStatusEnum.ACCEPT.getValue().equals(item.getItemStatus())).collect(Collectors.toList());
        if (CollectionUtil.isEmpty(purchaseAcceptEnquiryItem)) {
            throw new ELSBootException(I18nUtil.translate("i18n_field_DJnuKmWhucsBjzELyljc_9e2a2986","提交核价失败，询价行中没有状态为接受的行"));
        }
        List<PurchaseEnquiryItem> waitSubmitItem = purchaseAcceptEnquiryItem.stream().filter(item -> EnquiryItemEvaluationStatusEnum.WAIT_SUBMIT.getValue().equals(item.getEvaluationStatus()) || EnquiryItemEvaluationStatusEnum.EVALUATION_REFUSE.getValue().equals(item.getEvaluationStatus())).collect(Collectors.toList());
        if (CollectionUtil.isEmpty(waitSubmitItem)) {
            throw new ELSBootException(I18nUtil.translate("i18n_field_DJnuKmWhucsBjnuzEKoDJWnuFKzEjc_8ddd4d95","提交核价失败，询价行中没有核价状态是待提交/核价拒绝状态的行"));
        }
        purchasePriceEvaluationManageHeadService.generateEvaluationPriceDocument(enquiryHead, waitSubmitItem);
    }

    // Copies the purchase attachments to the first receiving sale head and saves them as sent
    private void saveSaleAttachment(List<PurchaseAttachmentDTO> purchaseAttachmentList, AttachmentSendDTO sendVO) {
        List<SaleAttachmentDTO> saleAttachmentDTOList = new ArrayList<>();
        String saleHeadId = (String) sendVO.getToSend().keySet().stream().findFirst().map(Object::toString).orElse("");
        purchaseAttachmentList.forEach(e -> {
            SaleAttachmentDTO saleAttachmentDTO = new SaleAttachmentDTO();
            BeanUtils.copyProperties(e, saleAttachmentDTO);
            saleAttachmentDTO.setHeadId(saleHeadId);
            saleAttachmentDTO.setId(null);
            // Marked as sent, because the copy is written directly on the sale side.
            saleAttachmentDTO.setSendStatus("1");
            saleAttachmentDTOList.add(saleAttachmentDTO);
        });
        ((SaleAttachmentRpcService) SrmRpcUtil.getExecuteServiceImpl(SaleAttachmentRpcService.class)).insertBatchSomeColumn(saleAttachmentDTOList);
    }

    /**
     * Builds the print view: head and lists come from queryById, first-round net prices from the
     * history table become firstQuotePrice, award opinions are numbered into pricing instructions,
     * and the view gets per-material ranks and the supplier count.
     */
    @Override
    public PurchaseEnquiryPrintVO print(String id) {
        PurchaseEnquiryHeadVO purchaseEnquiryHeadVO = this.queryById(id);
        PurchaseEnquiryPrintVO printVO = new PurchaseEnquiryPrintVO();
        BeanUtils.copyProperties(purchaseEnquiryHeadVO, printVO);
        List<PurchaseEnquiryItem> purchaseEnquiryItemList = printVO.getPurchaseEnquiryItemList();

        List<PurchaseEnquiryItemHis> itemHisList = purchaseEnquiryItemHisMapper.selectList(Wrappers.<PurchaseEnquiryItemHis>lambdaQuery()
                .eq(PurchaseEnquiryItemHis::getHeadId, id).eq(PurchaseEnquiryItemHis::getQuoteCount, 1));
        // History rows are de-duplicated by material number, description, factory and supplier.
        // The TreeSet keeps the first row of each key in query order.
        itemHisList = itemHisList.stream().collect(Collectors.collectingAndThen(Collectors.toCollection(() ->
                new TreeSet<>(Comparator.comparing(o -> o.getMaterialNumber() + o.getMaterialDesc()
                        + o.getFactory() + o.getToElsAccount()))), ArrayList::new));
        // After de-duplication each key is unique, so toMap meets no duplicate key.
        Map<String, PurchaseEnquiryItemHis> enquiryItemHisMap = itemHisList.stream().collect(Collectors.
                toMap(item -> item.getMaterialNumber() + item.getMaterialDesc() + item.getFactory()
                        + item.getToElsAccount(), Function.identity()));

        List<PurchaseAwardOpinion> purchaseAwardOpinionList = printVO.getPurchaseAwardOpinionList();
        StringBuilder pricingInstructions = new StringBuilder();
        for (int i = 0; i < purchaseAwardOpinionList.size(); i++) {
            // Opinions are numbered, e.g. "1、A；2、B；".
            pricingInstructions.append((i + 1) + "、" + purchaseAwardOpinionList.get(i).getAwardOpinion() + "；");
        }
        //询价结果公示定价说明
        printVO.setPricingInstructions(pricingInstructions.toString());

        this.assignment(purchaseEnquiryItemList, enquiryItemHisMap);
        // ranking empties and refills the list, so the rows end up grouped by material.
        this.ranking(purchaseEnquiryItemList);
        printVO.setPurchaseEnquiryItemList(purchaseEnquiryItemList);

        List<EnquirySupplierList> enquirySupplierListList = printVO.getEnquirySupplierListList();
        printVO.setSupplierCounts(enquirySupplierListList.size());

        if (!ObjectUtils.isEmpty(printVO.getResultFlowId())) {
        }
        return printVO;
    }

    /**
     * Numbers rows without an item number by their 1-based position. It then fails when two rows
     * share material number, factory and storage location, with blank parts counting as empty. The
     * message lists their numbers as {1}、{3}. Rows without a material number are not checked.
     */
    @Override
    public void checkEnquirySameMaterial(List<PurchaseEnquiryItem> itemList) {
        if (CollectionUtils.isEmpty(itemList)) {
            return;
        }
        for (int i = 0; i < itemList.size(); i++) {
            if (StrUtil.isBlank(itemList.get(i).getItemNumber())) {
                itemList.get(i).setItemNumber(String.valueOf(i + 1));
            }
        }
        Map<String, List<PurchaseEnquiryItem>> groupMap = itemList.stream().filter(item -> StrUtil.isNotBlank(item.getMaterialNumber())).collect(Collectors.groupingBy(item -> {
            String materialNumber = item.getMaterialNumber();
            String factory = StrUtil.isNotBlank(item.getFactory()) ? item.getFactory() : "";
            String storageLocation = StrUtil.isNotBlank(item.getStorageLocation()) ? item.getStorageLocation() : "";
            return materialNumber + "_" + factory + "_" + storageLocation;
        }));

        groupMap.forEach((key, values) -> {
            if (values.size() > 1) {
                List<String> itemNumber = values.stream().map(PurchaseEnquiryItem::getItemNumber).collect(Collectors.toList());
                String msg = "行号：${0}，同一个物料同工厂同库存地点，无法同时询价！";
                throw new ELSBootException(I18nUtil.translate("i18n_alert_Ey0eImSLeRHeGMnCSheKhu_d09d727f", msg, new String[]{"{" + StrUtil.join("}、{", itemNumber) + "}"}));
            }
        });
    }

    /**
     * Accepts whole suppliers. For each web row, every stored row of that supplier gets the web
     * row's quotaScale and quotaQuantity. No row may already be ACCEPT or REJECT, and each must
     * have a price and be QUOTED, RE_QUOTE, or REGRET with RE_PRICED. Quotas are then converted as
     * in accept and checked per item number, review is checked, and the rows are saved;
     * packageOptFrist is not touched.
     */
    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void allAccept(PurchaseEnquiryHeadVO headVO) {
        PurchaseEnquiryHead dbHead = this.baseMapper.selectById(headVO.getId());
        Assert.isTrue(!EnquiryStatusEnum.QUOTING.getValue().equals(dbHead.getEnquiryStatus()), I18nUtil.translate("i18n_alert_suLyRWxqtk_598b4d4d", "报价未截止，不可操作"));
        List<PurchaseEnquiryItem> acceptList = new ArrayList<>();
        List<String> acceptAccountList = new ArrayList<>();
        acceptAccountList = headVO.getPurchaseEnquiryItemList().stream().map(PurchaseEnquiryItem::getToElsAccount).collect(Collectors.toList());
        for (PurchaseEnquiryItem item1 : headVO.getPurchaseEnquiryItemList()) {
            List<PurchaseEnquiryItem> collect = purchaseEnquiryItemService.selectByMainId(dbHead.getId()).stream().filter(item -> item.getToElsAccount().equals(item1.getToElsAccount())).collect(Collectors.toList());
            for (PurchaseEnquiryItem item2 : collect) {
                item2.setQuotaScale(item1.getQuotaScale());
                item2.setQuotaQuantity(item1.getQuotaQuantity());
                acceptList.add(item2);
            }
        }
        acceptList.forEach(item -> {
            Assert.isTrue(!(EnquiryStatusEnum.ACCEPT.getValue().equals(item.getItemStatus()) || EnquiryStatusEnum.REJECT.getValue().equals(item.getItemStatus())), I18nUtil.translate("i18n_alert_xqylLsujc_6c506191", "物料行" + item.getItemNumber() + "不允许进行接受操作"));

            Assert.notNull(item.getPrice(), I18nUtil.translate("i18n_alert_xqylLsujc_6c506190", "不可接受未报价的行"));

            List<String> statusList = Arrays.asList(EnquiryStatusEnum.QUOTED.getValue(), EnquiryStatusEnum.RE_QUOTE.getValue(), EnquiryStatusEnum.REGRET.getValue());
            Assert.isTrue(statusList.contains(item.getItemStatus()), I18nUtil.translate("i18n_alert_RjIsuWssuSIMBncWFqyl_b5d007a9", "物料行" + item.getItemNumber() + "不允许进行接受操作"));

            if (EnquiryStatusEnum.REGRET.getValue().equals(item.getItemStatus())) {
                Assert.isTrue(RegretFlagEnum.RE_PRICED.getValue().equals(item.getRegretFlag()), I18nUtil.translate("i18n_alert_RjMBAcLVVIujcWFqyl_7fa156a3", "物料行" + item.getItemNumber() + "不允许进行接受操作"));
            }

            //是否包干
            if (headVO.getPackageOpt() || QuotaWayEnum.SCALE.getValue().equals(dbHead.getQuotaWay())) {
                Assert.notNull(item.getQuotaScale(), I18nUtil.translate("i18n_alert_VSMvzmzl_92ce23e7", "请填写拆分百分比"));
                if (item.getQuotaScale().compareTo(BigDecimal.ZERO) == 0) {
                    throw new ELSBootException(I18nUtil.translate("i18n__vzlvlTfUW_c0c419dc", "拆分比例必须大于0"));
                }
                // Same conversion as accept: scale 25 of 200 gives 0.25 × 200 = 50.00.
                item.setQuotaQuantity(item.getRequireQuantity().multiply(item.getQuotaScale().divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
            } else {
                Assert.notNull(item.getQuotaQuantity(), I18nUtil.translate("i18n_alert_VSMvzWRWR_c024a870", "请填写拆分数量数值"));
                if (item.getQuotaQuantity().compareTo(BigDecimal.ZERO) == 0) {
                    throw new ELSBootException(I18nUtil.translate("i18n_alert_vzWRlTfUW_c553f6b4", "拆分数量必须大于0"));
                }
                item.setQuotaScale(item.getQuotaQuantity().divide(item.getRequireQuantity(), 6, BigDecimal.ROUND_HALF_UP).multiply(BigDecimal.valueOf(100)));
            }
            item.setRevokeItemStatus(item.getItemStatus());
            item.setItemStatus(EnquiryStatusEnum.ACCEPT.getValue());
        });
        this.checkAllQuotaNumber(dbHead, headVO.getPurchaseEnquiryItemList());
        this.checkReview(dbHead, acceptAccountList);
        purchaseEnquiryItemService.updateBatchById(acceptList);
    }

    /**
     * Rejects every row of each sent supplier. Rows already ACCEPT or REJECT fail, and the others
     * must be in the same rejectable statuses as in reject. Quotas that were set become zero, and
     * the old status is kept for revoke.
     */
    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void allReject(PurchaseEnquiryHeadVO headVO) {
        PurchaseEnquiryHead dbHead = this.baseMapper.selectById(headVO.getId());
        Assert.isTrue(!EnquiryStatusEnum.QUOTING.getValue().equals(dbHead.getEnquiryStatus()), I18nUtil.translate("i18n_alert_suLyRWxqtk_598b4d4d", "报价未截止，不可操作"));
        List<PurchaseEnquiryItem> rejectList = new ArrayList<>();
        for (PurchaseEnquiryItem item1 : headVO.getPurchaseEnquiryItemList()) {
            List<PurchaseEnquiryItem> collect = purchaseEnquiryItemService.selectByMainId(dbHead.getId()).stream().filter(item -> item.getToElsAccount().equals(item1.getToElsAccount())).collect(Collectors.toList());
            for (PurchaseEnquiryItem item2 : collect) {
                rejectList.add(item2);
            }
        }
        for (PurchaseEnquiryItem item : rejectList) {
            Assert.isTrue(!(EnquiryStatusEnum.ACCEPT.getValue().equals(item.getItemStatus()) || EnquiryStatusEnum.REJECT.getValue().equals(item.getItemStatus())), I18nUtil.translate("i18n_alert_xqylLsujc_6c506191", "物料行" + item.getItemNumber() + "不允许进行拒绝操作"));
            List<String> statusList = Arrays.asList(EnquiryStatusEnum.QUOTED.getValue(), EnquiryStatusEnum.RE_QUOTE.getValue(), EnquiryStatusEnum.CAN_NOT_QUOTE.getValue(), EnquiryStatusEnum.NO_QUOTE.getValue(), EnquiryStatusEnum.REGRET.getValue());
            Assert.isTrue(statusList.contains(item.getItemStatus()), I18nUtil.translate("i18n_alert_RjIsuWssuWxOsuWLsuSIMBncWFqFK_79a5934a", "物料行" + item.getItemNumber() + "不允许进行拒绝操作"));

            if (EnquiryStatusEnum.REGRET.getValue().equals(item.getItemStatus())) {
                Assert.isTrue(RegretFlagEnum.RE_PRICED.getValue().equals(item.getRegretFlag()), I18nUtil.translate("i18n_alert_RjMBAcLVVIujcWFqFK_7fa1681c", "物料行" + item.getItemNumber() + "不允许进行拒绝操作"));
            }

            item.setQuotaScale(item.getQuotaScale() == null ? null : BigDecimal.ZERO);
            item.setQuotaQuantity(item.getQuotaQuantity() == null ? null : BigDecimal.ZERO);
            item.setRevokeItemStatus(item.getItemStatus());
            item.setItemStatus(EnquiryStatusEnum.REJECT.getValue());
        }
        purchaseEnquiryItemService.updateBatchById(rejectList);
    }

    /**
     * Rejects every row of the head that is not ACCEPT, REJECT or RE_QUOTE, with no further status
     * check, keeping the old status for revoke.
     */
    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void partReject(PurchaseEnquiryHeadVO headVO) {
        PurchaseEnquiryHead dbHead = this.baseMapper.selectById(headVO.getId());
        Assert.isTrue(!EnquiryStatusEnum.QUOTING.getValue().equals(dbHead.getEnquiryStatus()), I18nUtil.translate("i18n_alert_suLyRWxqtk_598b4d4d", "报价未截止，不可操作"));
        //过滤掉item中已接受、已拒绝和重新报价的，然后进行拒绝操作
        List<PurchaseEnquiryItem> collect = purchaseEnquiryItemService.selectByMainId(headVO.getId()).stream().filter(item1 -> !(EnquiryStatusEnum.ACCEPT.getValue().equals(item1.getItemStatus()) || EnquiryStatusEnum.REJECT.getValue().equals(item1.getItemStatus()) || EnquiryStatusEnum.RE_QUOTE.getValue().equals(item1.getItemStatus()))).collect(Collectors.toList());
        for (PurchaseEnquiryItem item : collect) {
            item.setQuotaScale(item.getQuotaScale() == null ? null : BigDecimal.ZERO);
            item.setQuotaQuantity(item.getQuotaQuantity() == null ? null : BigDecimal.ZERO);
            item.setRevokeItemStatus(item.getItemStatus());
            item.setItemStatus(EnquiryStatusEnum.REJECT.getValue());
        }
        purchaseEnquiryItemService.updateBatchById(collect);
    }

    /**
     * Loads a head for display. An id containing an underscore is cut to the part before it, which
     * matches partial-pricing business ids such as "88_1;3". Cost fields are translated, and quote
     * prices go through hideQuotePrice for any non-NEW head. The supplier list, attachments,
     * demands, award opinions, init-table items and probe results are attached.
     */
    @Override
    public PurchaseEnquiryHeadVO queryDetailById(String id) {
        if(id.contains("_")){
            String[] str = id.split("_");
            id = str[0];
        }
        // The els_account filter limits the lookup to the current tenant's heads.
        PurchaseEnquiryHead dbHead = this.getOne(new QueryWrapper<PurchaseEnquiryHead>().eq("id", id).eq("els_account", TenantContext.getTenant()));
        PurchaseEnquiryHeadVO headVO = new PurchaseEnquiryHeadVO();
        BeanUtils.copyProperties(dbHead, headVO);
        List<PurchaseEnquiryItem> itemList = purchaseEnquiryItemService.selectByMainId(id);
        if(!CollectionUtils.isEmpty(itemList)){
            CostTranslateDictUtil.build().translatePurchase(itemList);
        }
        if (!EnquiryStatusEnum.NEW.getValue().equals(dbHead.getEnquiryStatus())) {
            purchaseEnquiryItemService.hideQuotePrice(dbHead, itemList);
        }
        headVO.setPurchaseEnquiryItemList(itemList);
        List<EnquirySupplierList> supplierList = enquirySupplierListService.selectByMainId(id);
        headVO.setEnquirySupplierListList(supplierList);
        List<PurchaseAttachmentDTO> attachmentList = SrmRpcUtil.getExecuteServiceImpl(PurchaseAttachmentRpcService.class).selectByMainId(id);
        headVO.setPurchaseAttachmentList(attachmentList);
        List<PurchaseAttachmentDemandDTO> demandList = SrmRpcUtil.getExecuteServiceImpl(PurchaseAttachmentDemandRpcService.class).selectByMainId(id);
        headVO.setPurchaseAttachmentDemandList(demandList);
        List<PurchaseAwardOpinion> awardOpinionList = purchaseAwardOpinionService.selectByMainId(id);
        headVO.setPurchaseAwardOpinionList(awardOpinionList);
        // When no snapshot is found, initItemList stays unset.
        ElsInitialTableDTO initInfo = SrmRpcUtil.getExecuteServiceImpl(ElsInitialTableRpcService.class).selectOne(id);
        if(initInfo != null){
            List<PurchaseEnquiryItem> initItemList = JSON.parseArray(initInfo.getBusinessInfoJson(), PurchaseEnquiryItem.class);
            headVO.setInitItemList(initItemList);
        }
        QueryWrapper<ProbeResult> queryWrapper = new QueryWrapper<>();
        queryWrapper.eq("relation_id", id);
        queryWrapper.eq("relation_module","enquiry");
        // Probe results are those with relation_id equal to the head id and relation_module
        // "enquiry".
        List<ProbeResult> resultList = probeResultService.list(queryWrapper);
        headVO.setProbeResultList(resultList);
        return headVO;
    }

    /**
     * 校验整单的配额之和是否超过100（只适用百分比）或需求数量(只适用数量)
     */
    private void checkAllQuotaNumber(PurchaseEnquiryHead dbHead, List<PurchaseEnquiryItem> webList) {

        // Checks every item number of the head. Stored accepted rows of that number, plus the
        // total of all web quotas, may not exceed 100 in SCALE way or the first web row's
        // requireQuantity in QUANTITY way. The web total is the same for every number; for
        // example, web scales 30 and 40 with 50 stored for row 2 give 120 and fail.
        List<String> itemNumber = purchaseEnquiryItemService.list(new QueryWrapper<PurchaseEnquiryItem>().lambda().eq(PurchaseEnquiryItem::getHeadId, dbHead.getId())).stream().map(PurchaseEnquiryItem::getItemNumber).distinct().collect(Collectors.toList());
        for (String number : itemNumber) {
            // The head's rows are queried again for each item number.
            List<PurchaseEnquiryItem> itemList = purchaseEnquiryItemService.list(new QueryWrapper<PurchaseEnquiryItem>().lambda().eq(PurchaseEnquiryItem::getHeadId, dbHead.getId())).stream().filter(item -> EnquiryStatusEnum.ACCEPT.getValue().equals(item.getItemStatus()) && item.getItemNumber().equals(number)).collect(Collectors.toList());
            String quotaWay = dbHead.getQuotaWay();
            if (QuotaWayEnum.SCALE.getValue().equals(quotaWay)) {
                //校验整单的配额之和是否超过100（只适用百分比）
                BigDecimal quotaScale = webList.stream().filter(item -> item.getQuotaScale() != null).map(PurchaseEnquiryItem::getQuotaScale).reduce(BigDecimal.ZERO, BigDecimal::add);
                if (CollectionUtil.isEmpty(itemList)) {
                    if (quotaScale.compareTo(BigDecimal.valueOf(100)) > 0) {
                        String message = I18nUtil.translate("i18n__tkKmWWWWWvzmzlRnBRWWW_5ca1680f2", "操作失败，物料行" + number + "拆分百分比之和超过100");
                        throw new ELSBootException(message);
                    }
                } else {
                    BigDecimal scaleSum = itemList.stream().filter(item -> item.getQuotaScale() != null).map(PurchaseEnquiryItem::getQuotaScale).reduce(BigDecimal.ZERO, BigDecimal::add);
                    scaleSum = scaleSum.add(quotaScale);
                    if (scaleSum.compareTo(BigDecimal.valueOf(100)) > 0) {
                        String message = I18nUtil.translate("i18n__tkKmWWWWWvzmzlRnBRWWW_5ca1680f1", "操作失败，物料行" + number + "拆分百分比之和超过100");
                        throw new ELSBootException(message);
                    }
                }
            }
            if (QuotaWayEnum.QUANTITY.getValue().equals(quotaWay)) {
                BigDecimal quotaQuantity = webList.stream().filter(item -> item.getQuotaQuantity() != null).map(PurchaseEnquiryItem::getQuotaQuantity).reduce(BigDecimal.ZERO, BigDecimal::add);
                if (CollectionUtil.isEmpty(itemList)) {
                    if (quotaQuantity.compareTo(webList.get(0).getRequireQuantity()) > 0) {
                        String message = I18nUtil.translate("i18n_alert_WWWWvzWRRnlTEUTVWR_2f18aa83", "操作失败，物料行" + number + "拆分数量之和超过需求数量");
                        throw new ELSBootException(message);
                    }
                } else {
                    BigDecimal quantitySum = itemList.stream().filter(item -> item.getQuotaQuantity() != null).map(PurchaseEnquiryItem::getQuotaQuantity).reduce(BigDecimal.ZERO, BigDecimal::add);
                    quantitySum = quantitySum.add(quotaQuantity);
                    if (quantitySum.compareTo(webList.get(0).getRequireQuantity()) > 0) {
                        String message = I18nUtil.translate("i18n_alert_WWWWvzWRRnlTEUTVWR_2f18aa804", "操作失败，物料行" + number + "拆分数量之和超过需求数量");
                        throw new ELSBootException(message);
                    }
                }
            }

        }
    }


    /**
     * Same assembly as queryDetailById but without the tenant filter, attachments, init-table
     * items or probe results. Used by print.
     */
    private PurchaseEnquiryHeadVO queryById(String headId) {
        PurchaseEnquiryHead dbHead = this.getById(headId);
        PurchaseEnquiryHeadVO headVO = new PurchaseEnquiryHeadVO();
        BeanUtils.copyProperties(dbHead, headVO);
        List<PurchaseEnquiryItem> itemList = purchaseEnquiryItemService.selectByMainId(headId);
        CostTranslateDictUtil.build().translatePurchase(itemList);
        if (!EnquiryStatusEnum.NEW.getValue().equals(dbHead.getEnquiryStatus())) {
            purchaseEnquiryItemService.hideQuotePrice(dbHead, itemList);
        }
        headVO.setPurchaseEnquiryItemList(itemList);
        List<EnquirySupplierList> supplierList = enquirySupplierListService.selectByMainId(headId);
        headVO.setEnquirySupplierListList(supplierList);
        List<PurchaseAttachmentDemandDTO> demandList = SrmRpcUtil.getExecuteServiceImpl(PurchaseAttachmentDemandRpcService.class).selectByMainId(headId);
        headVO.setPurchaseAttachmentDemandList(demandList);
        List<PurchaseAwardOpinion> awardOpinionList = purchaseAwardOpinionService.selectByMainId(headId);
        headVO.setPurchaseAwardOpinionList(awardOpinionList);
        return headVO;
    }
    /**
     * Groups rows by material number, description and factory, and sorts each group by net price
     * with nulls last. Priced rows are ranked 1, 2, … in that order, so equal prices get different
     * ranks, and unpriced rows keep their rank. The list is cleared and refilled group after
     * group.
     */
    private void ranking(List<PurchaseEnquiryItem> purchaseEnquiryItemList) {
        Map<String, List<PurchaseEnquiryItem>> materialMap = purchaseEnquiryItemList.stream().collect(Collectors.groupingBy(item -> item.getMaterialNumber() + item.getMaterialDesc() + item.getFactory()));
        purchaseEnquiryItemList.clear();
        materialMap.forEach((k, v) -> {
            List<PurchaseEnquiryItem> itemList = v.stream().sorted(Comparator.comparing(PurchaseEnquiryItem::getNetPrice, Comparator.nullsLast(Comparator.naturalOrder()))).collect(Collectors.toList());
            for (int i = 0; i < itemList.size(); i++) {
                PurchaseEnquiryItem item = itemList.get(i);
                if (item != null) {
                    if (item.getNetPrice() != null) {
                        item.setQuoteRank(i + 1);
                    }
                    purchaseEnquiryItemList.add(item);
                }
            }
        });
    }
    /**
     * Sets firstQuotePrice from the first-round history row with the same material, description,
     * factory and supplier, or from the current net price when there is none. Trailing zeros are
     * stripped, so 12.500 becomes 12.5.
     */
    private void assignment(List<PurchaseEnquiryItem> purchaseEnquiryItemList, Map<String, PurchaseEnquiryItemHis> enquiryItemHisMap) {
        purchaseEnquiryItemList.forEach( item -> {

            PurchaseEnquiryItemHis purchaseEnquiryItemHis = enquiryItemHisMap.get(item.getMaterialNumber() + item.getMaterialDesc() + item.getFactory()+item.getToElsAccount());
            item.setFirstQuotePrice(item.getNetPrice() != null ? item.getNetPrice().stripTrailingZeros() : item.getNetPrice());
            if (purchaseEnquiryItemHis != null) {
                // 设置首次报价价格
                item.setFirstQuotePrice(purchaseEnquiryItemHis.getNetPrice() != null ? purchaseEnquiryItemHis.getNetPrice().stripTrailingZeros() : purchaseEnquiryItemHis.getNetPrice());
            }
        });
    }
    /**
     * Fails when any material number used by the items belongs to a master row with blocDel "1".
     * The message names each as material【item number】, e.g. M1【2】, using the first item number met
     * for that material.
     */
    private void checkMaterialNumber(List<PurchaseEnquiryItem> itemList) {
        log.info("checkMaterialNumber_begin:"+itemList.size());
        List<String> materialNumbers = itemList.stream().map(PurchaseEnquiryItem::getMaterialNumber).filter(CharSequenceUtil::isNotBlank).collect(Collectors.toList());
        if (CollectionUtil.isNotEmpty(materialNumbers)) {
            Map<String, String> materialItemNumberMap = itemList.stream().filter(o -> StrUtil.isNotBlank(o.getItemNumber())).collect(Collectors.toMap(PurchaseEnquiryItem::getMaterialNumber, PurchaseEnquiryItem::getItemNumber, (v1, v2) -> v1));
            List<PurchaseMaterialHeadDTO> purchaseMaterialHeadDTOS = purchaseMaterialHeadService.listByMaterialNumbers(materialNumbers);
            List<PurchaseMaterialHeadDTO> blocDelMaterial = purchaseMaterialHeadDTOS.stream().filter(material -> "1".equals(material.getBlocDel())).collect(Collectors.toList());
            String str = blocDelMaterial.stream().map(p -> p.getMaterialNumber() + "【" + materialItemNumberMap.get(p.getMaterialNumber()) + "】").collect(Collectors.joining(","));
            Assert.isTrue(CollectionUtils.isEmpty(blocDelMaterial), I18nUtil.translate("i18n_alert_SLAo0cSLIqQG_1fb7a3b6", "物料编码:${0}行物料已被删除", new String[]{str}));
        }
    }

}
