package com.selbelor.modules.enquiry.service.impl;

import cn.hutool.core.collection.CollectionUtil;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.system.vo.LoginUser;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.MqUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.common.util.encryption.AesEncryptUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDemandDTO;
import com.selbelor.modules.demand.enumerate.PurchaseRequestStatusItemEnum;
import com.selbelor.modules.demand.rpc.PurchaseMaterialHeadLocalRpcService;
import com.selbelor.modules.demand.service.PurchaseRequestHeadService;
import com.selbelor.modules.demand.service.PurchaseRequestItemService;
import com.selbelor.modules.enquiry.entity.EnquirySupplierList;
import com.selbelor.modules.enquiry.entity.PurchaseEnquiryHead;
import com.selbelor.modules.enquiry.entity.PurchaseEnquiryItem;
import com.selbelor.modules.inquiry.api.enumerate.EnquiryStatusEnum;
import com.selbelor.modules.enquiry.mapper.PurchaseEnquiryHeadMapper;
import com.selbelor.modules.enquiry.mapper.PurchaseEnquiryItemHisMapper;
import com.selbelor.modules.enquiry.oa.service.PushEnquiryToOAService;
import com.selbelor.modules.enquiry.service.EnquirySupplierListService;
import com.selbelor.modules.enquiry.service.PurchaseEnquiryHeadService;
import com.selbelor.modules.enquiry.service.PurchaseEnquiryItemService;
import com.selbelor.modules.enquiry.service.SaleEnquiryHeadService;
import com.selbelor.modules.enquiry.service.SaleEnquiryItemService;
import com.selbelor.modules.enquiry.vo.PurchaseEnquiryHeadVO;
import com.selbelor.modules.extend.api.service.material.PurchaseMaterialItemExtendRpcService;
import com.selbelor.modules.inquiry.enumerate.EnquiryItemEvaluationStatusEnum;
import com.selbelor.modules.inquiry.qualification.service.PurchaseExecuteReviewService;
import com.selbelor.modules.inquiry.qualification.service.PurchaseQualificationReviewService;
import com.selbelor.modules.inquiry.rpc.service.InquiryInvokeMainDataRpcService;
import com.selbelor.modules.inquiry.rpc.service.InquiryInvokeMessageRpcService;
import com.selbelor.modules.inquiry.rpc.service.InquiryInvokeSupplierRpcService;
import com.selbelor.modules.inquiry.rpc.service.InquiryInvokeWorkFlowRpcService;
import com.selbelor.modules.inquiry.rpc.service.InquiryWorkflowAuditDataRpcService;
import com.selbelor.modules.inquiry.service.PublishToB2BService;
import com.selbelor.modules.inquiry.service.PurchaseAwardOpinionService;
import com.selbelor.modules.priceEvaluationManagement.service.PurchasePriceEvaluationManageHeadService;
import com.selbelor.modules.rpc.service.InquiryInvokeContractService;
import com.selbelor.rpc.service.InvokeBaseRpcService;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;
import cn.hutool.core.util.StrUtil;
import com.selbelor.common.enumerate.AuditStatusEnum;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.modules.account.api.service.AccountInfoRpcService;
import com.selbelor.modules.account.api.dto.ElsSubAccountDTO;
import com.selbelor.modules.enquiry.enumerate.EnquiryQuoteWayEnum;
import com.selbelor.modules.enquiry.enumerate.EnquiryScopeEnum;
import com.selbelor.modules.supplier.api.dto.SupplierOrgInfoDTO;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import org.springframework.util.Assert;
import cn.hutool.core.text.CharSequenceUtil;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.demand.entity.PurchaseRequestItem;
import com.selbelor.modules.enquiry.job.utils.EnquiryJobUtil;
import com.selbelor.modules.enquiry.rocketMq.util.EnquiryMqUtil;
import com.selbelor.modules.extend.api.dto.PurchaseMaterialItemExtendDTO;
import com.selbelor.modules.inquiry.enumerate.SourceTypeEnum;
import java.util.Map;
import java.util.Set;
import com.alibaba.fastjson.JSON;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.baomidou.mybatisplus.core.toolkit.IdWorker;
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
import lombok.extern.slf4j.Slf4j;
import com.selbelor.modules.base.api.dto.ElsInitialTableDTO;
import com.selbelor.modules.bidding.enumerate.BusinessBillTypeEnum;
import com.selbelor.modules.bidding.service.PurchaseClarificationInfoService;
import com.selbelor.modules.bidding.service.impl.PurchaseClarificationInfoServiceImpl;
import com.selbelor.modules.inquiry.enumerate.RegretFlagEnum;
import com.google.common.collect.Lists;
import java.util.Comparator;
import java.util.function.Function;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.conditions.update.LambdaUpdateChainWrapper;
import com.selbelor.modules.inquiry.enumerate.QualificationReviewEnum;
import com.selbelor.modules.inquiry.enumerate.QuotaWayEnum;
import com.selbelor.modules.inquiry.qualification.entity.PurchaseQualificationReview;
import com.selbelor.modules.inquiry.qualification.enumerate.ReviewStatusEnum;
import java.math.RoundingMode;
import com.selbelor.modules.enquiry.vo.PurchaseAwardOpinionVO;
import com.selbelor.modules.inquiry.enumerate.PriceCreateWayEnum;
import com.selbelor.modules.workflow.dto.AuditInputParamDTO;
import com.selbelor.modules.enquiry.vo.PurchaseEnquiryItemCheckVO;
import com.selbelor.modules.enquiry.vo.PurchaseEnquiryMessageVO;
import com.selbelor.modules.inquiry.enumerate.PricingNoticeEnum;
import java.util.concurrent.ConcurrentHashMap;
import com.selbelor.aspect.DictAspect;
import com.selbelor.common.api.vo.Result;
import com.selbelor.modules.base.api.dto.SaleAttachmentDTO;
import com.selbelor.modules.price.api.dto.PurchaseInformationRecordsDTO;
import com.selbelor.modules.price.api.enumerate.PriceRecordTypeEnum;
import com.selbelor.modules.price.enumerate.PriceSourceTypeEnum;
import com.selbelor.modules.price.enumerate.PurchaseInformationPriceTypeEnum;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.selbelor.modules.enquiry.entity.PurchaseEnquiryItemHis;
import com.selbelor.modules.enquiry.vo.PurchaseEnquiryPrintVO;
import com.selbelor.modules.inquiry.entity.PurchaseAwardOpinion;
import com.selbelor.modules.workflow.dto.A1FlowTaskTrajectoryDTO;
import java.util.TreeSet;
import org.springframework.util.ObjectUtils;
import com.selbelor.modules.logisticspurchase.enquiry.utils.CostTranslateDictUtil;
import com.selbelor.modules.material.api.dto.PurchaseMaterialHeadDTO;

/**
 * Also implements PurchaseExecuteReviewService: the two executeReview methods below publish the
 * enquiry to a single supplier once that supplier's qualification review has been run.
 */
@Service
public class PurchaseEnquiryHeadServiceImpl extends BaseServiceImpl<PurchaseEnquiryHeadMapper, PurchaseEnquiryHead> implements PurchaseEnquiryHeadService, PurchaseExecuteReviewService {

    private static final Logger log = LoggerFactory.getLogger(PurchaseEnquiryHeadServiceImpl.class);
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
    @Resource
    private InvokeBaseRpcService invokeBaseRpcService;
    @Resource
    private InquiryInvokeMainDataRpcService inquiryInvokeMainDataRpcService;
    @Resource
    private InquiryInvokeWorkFlowRpcService inquiryInvokeWorkFlowRpcService;
    @Resource
    private InquiryInvokeSupplierRpcService inquiryInvokeSupplierRpcService;
    @Autowired
    @Lazy
    private PurchaseQualificationReviewService purchaseQualificationReviewService;
    @Autowired
    private PurchasePriceEvaluationManageHeadService purchasePriceEvaluationManageHeadService;
    @Resource
    private InquiryInvokeMessageRpcService inquiryInvokeMessageRpcService;
    /**
     * Holds per-round quote history rows; print reads the first-round rows from it to fill each
     * row's firstQuotePrice.
     */
    @Resource
    private PurchaseEnquiryItemHisMapper purchaseEnquiryItemHisMapper;
    @Resource
    private InquiryWorkflowAuditDataRpcService workflowAuditDataService;
    @Resource
    private InquiryInvokeContractService inquiryInvokeContractService;
    /**
     * checkMaterialNumber(list) queries it by material number to refuse materials flagged blocDel
     * "1".
     */
    @Resource
    private PurchaseMaterialHeadLocalRpcService purchaseMaterialHeadService;
    /**
     * Used only by submitPriced, which pushes the result-approval DTO through pushEnquiryToOA when
     * the head needs result audit.
     */
    @Autowired
    @Lazy
    private PushEnquiryToOAService pushEnquiryToOAService;
    @Autowired
    @Lazy
    private PurchaseMaterialItemExtendRpcService extendRpcService;

    /**
     * Sets each row's evaluation status from the head; publish calls it right after the overload
     * that refuses deleted materials, and copy applies the same rule inline.
     */
    private void checkMaterialNumber(PurchaseEnquiryHead head, List<PurchaseEnquiryItem> purchaseEnquiryItemList) {
        List<String> realMaterialNumberList = purchaseEnquiryItemList.stream().map(PurchaseEnquiryItem::getMaterialNumber).collect(Collectors.toList());
        List<String> checkRealMaterialNumberList = realMaterialNumberList.stream().filter(StringUtils::isNotBlank).collect(Collectors.toList());
        //处理评审进度字段
        purchaseEnquiryItemList.forEach(i -> {
            // isEvaluation is a string flag: only "1" gives WAIT_SUBMIT, and any other value, null
            // included, gives NO_EVALUATION.
            if ("1".equals(head.getIsEvaluation())) {
                i.setEvaluationStatus(EnquiryItemEvaluationStatusEnum.WAIT_SUBMIT.getValue());
            } else {
                i.setEvaluationStatus(EnquiryItemEvaluationStatusEnum.NO_EVALUATION.getValue());
            }
        });
        if (CollectionUtils.isEmpty(checkRealMaterialNumberList)) {
            return;
        }
        List<String> realMaterialNumberList2 = checkRealMaterialNumberList.stream().distinct().collect(Collectors.toList());
    }

    /**
     * Creates a draft enquiry, and the order of steps matters. The head must be inserted first to
     * get the id that insertData writes onto rows, supplier lines and attachments. sendLink runs
     * after insertData because saveBatch assigns the row ids it sends. goBackDemand runs last, so
     * request lines are marked built only once everything above has succeeded.
     */
    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void saveMain(PurchaseEnquiryHeadVO headVO) {
        SysUtil.setNullCreate(headVO);
        List<PurchaseEnquiryItem> purchaseEnquiryItemList = headVO.getPurchaseEnquiryItemList();
        // false selects draft mode, which only sets tenant, status NEW, result audit status,
        // openBidStatus and the category-filter default, and skips every publish rule.
        setHeadParamAndCheck(headVO, false);
        // The enquiry number is drawn from the "srmEnquiryNumber" code rule before the insert, so
        // insertData can copy it onto rows and attachment source numbers.
        String nextCode = invokeBaseRpcService.getNextCode("srmEnquiryNumber", headVO);
        headVO.setEnquiryNumber(nextCode);
        // 设置主表的默认参数
        super.setHeadDefaultValue(headVO);
        baseMapper.insert(headVO);
        // Only heads created from an integrated document are linked back to it, under the
        // "inqueryHeadId" key that delMain later uses to unlink.
        if (StringUtils.isNotBlank(headVO.getDocumentId())) {
            invokeBaseRpcService.updateIntegratedDocumentMain("inqueryHeadId", headVO.getDocumentId(), headVO.getDocumentParentId(), headVO.getId());
        }
        insertData(headVO, purchaseEnquiryItemList, headVO.getEnquirySupplierListList(), headVO.getPurchaseAttachmentDemandList(), headVO.getPurchaseAttachmentList());
        sendLink(headVO, purchaseEnquiryItemList);
        // Only rows whose source type is REQUEST and that carry a sourceItemId affect request
        // lines; manual rows are ignored by goBackDemand.
        goBackDemand(purchaseEnquiryItemList, PurchaseRequestStatusItemEnum.INQUIRY_BUILT.getValue());
    }

    /**
     * Builds a new draft from application heads: one row per application, numbered in input order
     * and tagged REQUEST, so goBackDemand moves their request lines. Purchase org and company come
     * from the first application only. After saveMain, the generated enquiry number is written
     * onto each passed application object, and nothing in this method persists those objects. An
     * empty list still saves a head with no rows, because draft mode does not require rows.
     */
    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void doApplyToEnquiry(PurchaseEnquiryHeadVO headVO, List<com.selbelor.modules.enquiry.entity.PurchaseQuoteEnquiryHead> applyHeads) {
        // Each application becomes one enquiry line that keeps its source request line.
        List<PurchaseEnquiryItem> itemList = new ArrayList<>();
        for (com.selbelor.modules.enquiry.entity.PurchaseQuoteEnquiryHead apply : applyHeads) {
            PurchaseEnquiryItem item = new PurchaseEnquiryItem();
            // itemList.size() + 1 is the next 1-based number before this row is added; insertData
            // later renumbers in the same order, so the numbers agree.
            item.setItemNumber(String.valueOf(itemList.size() + 1));
            item.setMaterialNumber(apply.getMaterialNumber());
            item.setMaterialName(apply.getMaterialName());
            item.setMaterialSpec(apply.getMaterialSpec());
            item.setCateCode(apply.getCateCode());
            item.setCateName(apply.getCateName());
            item.setRequireQuantity(apply.getQuantity());
            item.setRequireDate(apply.getDeliveryDate());
            item.setPriceUnit(apply.getPriceUnit());
            item.setSourceType(SourceTypeEnum.REQUEST.getValue());
            item.setSourceNumber(apply.getRequestNumber());
            item.setSourceItemId(apply.getSourceItemId());
            itemList.add(item);
        }
        if (!applyHeads.isEmpty()) {
            headVO.setPurchaseOrg(applyHeads.get(0).getPurchaseOrg());
            headVO.setCompany(applyHeads.get(0).getCompany());
        }
        headVO.setPurchaseEnquiryItemList(itemList);
        saveMain(headVO);
        applyHeads.forEach(apply -> apply.setEnquiryNumber(headVO.getEnquiryNumber()));
    }

    /**
     * Edits a draft by rewriting it: the head is updated in place, then every child table is
     * deleted and re-inserted from the VO. updateById returning 0 means nothing was updated, which
     * is reported as stale data asking for a refresh. deleteSubTable first returns the old rows'
     * request lines to the pool, and only afterwards are the new rows' lines marked built, so a
     * line kept across the edit ends up built.
     */
    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void updateMain(PurchaseEnquiryHeadVO headVO) {
        SysUtil.setNullCreate(headVO);
        setHeadParamAndCheck(headVO, false);

        // Runs before the children are touched, so a stale head fails without deleting anything.
        int count = baseMapper.updateById(headVO);
        if (count == 0) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52", "当前数据已失效，请重新刷新后提交更改"));
        }
        this.deleteSubTable(headVO.getId());
        insertData(headVO, headVO.getPurchaseEnquiryItemList(), headVO.getEnquirySupplierListList(), headVO.getPurchaseAttachmentDemandList(), headVO.getPurchaseAttachmentList());
        this.goBackDemand(headVO.getPurchaseEnquiryItemList(), PurchaseRequestStatusItemEnum.INQUIRY_BUILT.getValue());
        this.sendLink(headVO, headVO.getPurchaseEnquiryItemList());
    }

    /**
     * 发送消息
     */
    private void sendLink(PurchaseEnquiryHeadVO headVO, List<PurchaseEnquiryItem> purchaseEnquiryItemList) {
        // Builds one link record for the head and one per row, so the integrated document can find
        // the enquiry objects. Each record tags the tenant, the user as "subAccount_realname", the
        // integrated document or document item id, and this object's id. The message goes out only
        // when at least one record was built. Rows must already have ids, which is why callers run
        // this after insertData.
        JSONArray addLinkIdsJsonArray = new JSONArray();
        LoginUser loginUser = SysUtil.getLoginUser();
        JSONObject addLinkIdsJsonObject = new JSONObject();
        if (Objects.nonNull(headVO)) {
            addLinkIdsJsonObject.put("integratedId", headVO.getDocumentId());
            // elsAccount is the current tenant from TenantContext, not a field of the head.
            addLinkIdsJsonObject.put("elsAccount", TenantContext.getTenant());
            addLinkIdsJsonObject.put("createBy", loginUser.getSubAccount() + "_" + loginUser.getRealname());
            addLinkIdsJsonObject.put("updateBy", loginUser.getSubAccount() + "_" + loginUser.getRealname());
            addLinkIdsJsonObject.put("businessType", "enquiry");
            addLinkIdsJsonObject.put("businessParentType", null);
            addLinkIdsJsonObject.put("businessId", headVO.getId());
            addLinkIdsJsonObject.put("businessParentId", headVO.getDocumentParentId());
            // businessDataType "head" separates this record from the "item" records in the same
            // array.
            addLinkIdsJsonObject.put("businessDataType", "head");
            addLinkIdsJsonArray.add(addLinkIdsJsonObject);
        }
        if (!CollectionUtils.isEmpty(purchaseEnquiryItemList)) {
            for (PurchaseEnquiryItem i : purchaseEnquiryItemList) {
                JSONObject addLinkIdsJsonObject2 = new JSONObject();
                addLinkIdsJsonObject2.put("integratedId", i.getDocumentItemId());
                addLinkIdsJsonObject2.put("elsAccount", TenantContext.getTenant());
                addLinkIdsJsonObject2.put("createBy", loginUser.getSubAccount() + "_" + loginUser.getRealname());
                addLinkIdsJsonObject2.put("updateBy", loginUser.getSubAccount() + "_" + loginUser.getRealname());
                addLinkIdsJsonObject2.put("businessType", "enquiry");
                addLinkIdsJsonObject2.put("businessParentType", null);
                addLinkIdsJsonObject2.put("businessId", i.getId());
                addLinkIdsJsonObject2.put("businessParentId", i.getDocumentParentId());
                addLinkIdsJsonObject2.put("businessDataType", "item");
                addLinkIdsJsonArray.add(addLinkIdsJsonObject2);
            }
        }
        if (!addLinkIdsJsonArray.isEmpty()) {
            // Only add records are passed; the other two arguments are null. deleteSubTable uses
            // the second argument to pass ids that should be unlinked.
            MqUtil.sendIntegrateDataLinkMsg(addLinkIdsJsonArray, null, null);
        }
    }

    /**
     * Clones an enquiry as a new NEW draft through saveMain. The listed fields are nulled so the
     * insert creates a fresh head without publish, audit, amount or flow data. Row and supplier
     * fields tied to the old round are cleared below. saveMain then validates in draft mode,
     * assigns a new enquiry number, renumbers rows and marks the source request lines as built
     * again.
     */
    @Override
    @SrmTransaction
    public void copy(PurchaseEnquiryHead oldHead, List<PurchaseEnquiryItem> oldItemList, List<EnquirySupplierList> oldSupplierList, List<PurchaseAttachmentDemandDTO> oldDemandAttachmentList) {
        List<String> fieldNameList = Arrays.asList("id", "documentId", "publishTime", "publishUser",
                "updateBy", "updateTime", "updateById", "createBy",
                "createTime", "createById", "enquiryAmount", "savingAmount",
                "savingRate", "quotedSupplier", "flowId", "resultFlowId"
        );
        // Fields are named as strings and cleared by the base service, so a renamed entity field
        // must also be renamed in this list.
        super.setFieldValueNull(oldHead, fieldNameList);

        String openWord = oldHead.getOpenBidWord();
        // publish stores the open-bid password AES-encrypted, so any head past NEW holds cipher
        // text. It is decrypted here because the copy is a NEW draft, and publishing it would
        // otherwise encrypt the cipher text a second time.
        if (StringUtils.isNotBlank(openWord) && !EnquiryStatusEnum.NEW.getValue().equals(oldHead.getEnquiryStatus())) {
            openWord = AesEncryptUtil.desEncrypt(openWord).trim();
            oldHead.setOpenBidWord(openWord);
        }
        // The copy has no contract yet, so generateContract can run for it.
        oldHead.setGenerateContract("0");
        if (CollectionUtil.isNotEmpty(oldItemList)) {
            //复制时，处理评审进度字段
            oldItemList.forEach(i -> {
                if ("1".equals(oldHead.getIsEvaluation())) {
                    i.setEvaluationStatus(EnquiryItemEvaluationStatusEnum.WAIT_SUBMIT.getValue());
                } else {
                    i.setEvaluationStatus(EnquiryItemEvaluationStatusEnum.NO_EVALUATION.getValue());
                }
                // Item numbers are cleared so insertData numbers the copy afresh; the old supplier
                // remark and quote flag belong to the previous round.
                i.setItemNumber(null);
                i.setSupplierRemark(null);
                i.setQuoteFlag(null);
            });
        }
        if (CollectionUtil.isNotEmpty(oldSupplierList)) {
            // needCoordination is read again from supplier master data at publish time by
            // handleEnquirySupplierList.
            oldSupplierList.stream().forEach(e -> e.setNeedCoordination(null));
        }
        PurchaseEnquiryHeadVO purchaseEnquiryHeadVO = new PurchaseEnquiryHeadVO();
        // BeanUtils copies by matching property names, so the VO starts with every head field that
        // survived the clearing above.
        BeanUtils.copyProperties(oldHead, purchaseEnquiryHeadVO);
        // pricedTime is not in the cleared list, so it is nulled on the VO after the copy.
        purchaseEnquiryHeadVO.setPricedTime(null);
        // An empty packageOptFrist means no award mode has been chosen; refreshHeadQuotePriceWay
        // sets it on the first accept or reject.
        purchaseEnquiryHeadVO.setPackageOptFrist("");
        purchaseEnquiryHeadVO.setPurchaseEnquiryItemList(oldItemList);
        purchaseEnquiryHeadVO.setEnquirySupplierListList(oldSupplierList);
        purchaseEnquiryHeadVO.setPurchaseAttachmentDemandList(oldDemandAttachmentList);
        saveMain(purchaseEnquiryHeadVO);
    }

    /**
     * Removes a head's rows, supplier lines and attachment demands. The rows are loaded first
     * because their ids go into the unlink message. goBackDemand also needs their sourceItemId and
     * headId after the delete, to return request lines to the pool, or to built or completed where
     * other enquiries still use them. Purchase attachments are not deleted here; insertData
     * replaces them itself when the VO brings new ones.
     */
    private void deleteSubTable(String headId) {
        List<PurchaseEnquiryItem> purchaseEnquiryItemList = purchaseEnquiryItemService.selectByMainId(headId);
        if (!CollectionUtils.isEmpty(purchaseEnquiryItemList)) {
            List<String> idList = purchaseEnquiryItemList.stream().map(BaseEntity::getId).distinct().collect(Collectors.toList());

            // Unlike sendLink, which passes link records as the first argument, this passes the
            // row ids as the second and leaves the others null.
            MqUtil.sendIntegrateDataLinkMsg(
                    null,
                    idList,
                    null
            );
        }
        purchaseEnquiryItemService.deleteByMainId(headId);
        enquirySupplierListService.deleteByMainId(headId);
        // Runs after the deletes with the rows read before them, so when goBackDemand looks for
        // other rows still using these request lines, the deleted rows no longer exist.
        this.goBackDemand(purchaseEnquiryItemList, PurchaseRequestStatusItemEnum.DEMAND_POOL.getValue());
        invokeBaseRpcService.deletePurchaseAttachmentDemandByMainId(headId);
    }
	
    /**
     * 采购员询价单保存发布处理
     * @param headVO
     * @param isPublish
     */
    public static void setHeadParamAndCheck(PurchaseEnquiryHeadVO headVO, boolean isPublish) {
        // Static, so it uses no bean state: it reads only the tenant context, the login user and
        // the VO. Draft mode only resets status fields. Publish mode also stamps publish time and
        // user, fills defaults, and enforces every rule below. Failures come from Spring's Assert
        // as IllegalArgumentException with a translated message, except the category match, which
        // throws ELSBootException.
        String elsAccount = TenantContext.getTenant();
        // Both elsAccount and busAccount become the current tenant, overwriting whatever the VO
        // carried.
        headVO.setElsAccount(elsAccount);
        headVO.setBusAccount(elsAccount);
        // A save always forces NEW and a publish always forces QUOTING, whatever status the caller
        // sent; publish later switches to PUBLISHING when suppliers exist.
        headVO.setEnquiryStatus(isPublish ? EnquiryStatusEnum.QUOTING.getValue() : EnquiryStatusEnum.NEW.getValue());
        // 结果审批：需要审批时为新建，否则为无需审批
        headVO.setResultAuditStatus("1".equals(headVO.getResultAudit())? AuditStatusEnum.AUDIT_NEW.getValue() : AuditStatusEnum.NO_AUDIT_REQUIRED.getValue());
        // Every save and publish resets the open-bid status to "0"; openBid sets it to "1".
        headVO.setOpenBidStatus("0");
        // 准入品类过滤未设置时默认为0
        if(StringUtils.isBlank(headVO.getAccessCategoryFilter())){
            headVO.setAccessCategoryFilter("0");
        }

        // Publish mode. enquiryScope and openBidBefore are dereferenced directly below, before the
        // blank-scope default further down, so the caller must set both.
        if (isPublish) {
            // 当邀标时，清空报名截止时间，资格审查
            if (headVO.getEnquiryScope().equals(EnquiryScopeEnum.INVITE.getValue())) {
                headVO.setApplyEndTime(null);
                headVO.setQualificationReview(null);
            }

            // 不提前开标时，清空开标密码
            if (headVO.getOpenBidBefore().equals("0")) {
                headVO.setOpenBidWord(null);
            }

            // 询价单发布时，获取当前时间，作为发布时间
            Date currentDate = new Date();
            // A single currentDate serves as publish time, as the fallback enquiry date, and as
            // "now" in every deadline check, so all of them agree.
            headVO.setPublishTime(currentDate);

            LoginUser user = SysUtil.getLoginUser();
            // The publisher is stored as "subAccount_realname", the same form sendLink uses for
            // createBy.
            headVO.setPublishUser(user.getSubAccount() + "_" + user.getRealname());
            // An enquiry date sent by the caller is kept; only a missing one takes the publish
            // time.
            headVO.setEnquiryDate(headVO.getEnquiryDate() == null ? currentDate : headVO.getEnquiryDate());
            // allowDelay defaults to "1" when blank.
            headVO.setAllowDelay(StrUtil.isBlank(headVO.getAllowDelay()) ? "1" : headVO.getAllowDelay());
            // A blank scope defaults to invite, which then requires at least one supplier below.
            headVO.setEnquiryScope(StrUtil.isBlank(headVO.getEnquiryScope()) ? EnquiryScopeEnum.INVITE.getValue() : headVO.getEnquiryScope());

            // 检查报价截止时间
            Assert.notNull(headVO.getQuoteEndTime(), I18nUtil.translate("i18n_alert_suyRKIxOLV_95472738","报价截止时间不能为空"));
            Assert.isTrue(headVO.getQuoteEndTime().after(currentDate), I18nUtil.translate("i18n_alert_suyRKIlTfUAPKI_7f71245d","报价截止时间必须大于当前时间"));
            // The confirm deadline is optional. When set, it must fall strictly between now and
            // the quote end: with now at 10:00 and the end at 18:00, a confirm time of 15:00
            // passes and 19:00 fails.
            if (headVO.getQuoteConfirmTime() != null) {
                Assert.isTrue(headVO.getQuoteConfirmTime().after(currentDate), I18nUtil.translate("i18n_alert_suRLyRKIlTfUAPKI_b336cfd3","报价确认截止时间必须大于当前时间"));
                Assert.isTrue(headVO.getQuoteConfirmTime().before(headVO.getQuoteEndTime()), I18nUtil.translate("i18n__suRLyRKIlTXUsuyRKI_2054aebb","报价确认截止时间必须小于报价截止时间"));
            }
            // 判断是否公开询价
            if (EnquiryScopeEnum.PUBLIC.getValue().equals(headVO.getEnquiryScope())) {
                // 检查报名截止时间
                Assert.notNull(headVO.getApplyEndTime(), I18nUtil.translate("i18n_alert_sRyRKIxOLV_a953b64e","报名截止时间不能为空"));
                // Public enquiries also need a registration end time ordered before the other
                // deadlines: now < apply end < quote end and, when a confirm time exists, apply
                // end < confirm.
                Assert.isTrue(headVO.getApplyEndTime().after(currentDate), I18nUtil.translate("i18n_alert_sRyRKIlTfUAPKI_8dd43873","报名截止时间必须大于当前时间"));
                Assert.isTrue(headVO.getApplyEndTime().before(headVO.getQuoteEndTime()), I18nUtil.translate("i18n_alert_sRyRKIlTXUsuyRKI_c93a6f5b","报名截止时间必须小于报价截止时间"));
                if (headVO.getQuoteConfirmTime() != null) {
                    Assert.isTrue(headVO.getApplyEndTime().before(headVO.getQuoteConfirmTime()), I18nUtil.translate("i18n_alert_sRyRKIlTXUsuRLyRKI_2748b011","报名截止时间必须小于报价确认截止时间"));
                }
            }
            // 支持提前开标时，密码不能为空
            if ("1".equals(headVO.getOpenBidBefore())) {
                // openBidBefore "1" requires a non-blank password; publish encrypts it after these
                // checks.
                Assert.hasText(headVO.getOpenBidWord(), I18nUtil.translate("i18n_alert_vBwoxOLV_e5606b52","开标密码不能为空"));
            }
            // 行不能为空
            Assert.notEmpty(headVO.getPurchaseEnquiryItemList(), I18nUtil.translate("i18n_alert_cdIxOLV_e4453e71","行项目不能为空"));

            //检查ladder和cost
            List<String> checkLadderList = new ArrayList<>();
            List<String> checkCostList = new ArrayList<>();
            // One pass over the rows fills head defaults into each row and validates it. Rows
            // using ladder or cost pricing but missing the JSON are only collected here, so one
            // message can list all of their item numbers.
            headVO.getPurchaseEnquiryItemList().forEach(item -> {
                // headVO的某些字段值设置到子项上
                headToItem(headVO, item);

                // 检查行报价方式
                Assert.notNull(item.getQuotePriceWay(), I18nUtil.translate("i18n_alert_suCKxOLV_4d9cccf8","报价方式不能为空"));

                // 检查物料编码
                if("1".equals(headVO.getMustMaterialNumber())){
                    // mustMaterialNumber "1" makes a material number compulsory on every row.
                    Assert.hasText(item.getMaterialNumber(), I18nUtil.translate("i18n_alert_SLAoxOLV_f1cdd68b","物料编码不能为空"));
                }
                // 检查行信息税率等是否为空
                if(!"1".equals(headVO.getSupplierTaxRate())){
                    // supplierTaxRate "1" lifts the requirement; otherwise tax code and rate must
                    // be present after headToItem has filled the head defaults.
                    Assert.hasText(item.getTaxCode(), I18nUtil.translate("i18n_alert_cVHfoxOLV_76b200bd","行信息税码不能为空"));
                    Assert.hasText(item.getTaxRate(), I18nUtil.translate("i18n_alert_cVHfIxOLV_379cc943","行信息税率不能为空"));
                }

                // 检查JSON
                if (EnquiryQuoteWayEnum.LADDER.getValue().equals(item.getQuotePriceWay()) && StrUtil.isBlank(item.getLadderPriceJson())) {
                    // Item numbers come from the rows as sent; publish fills blank ones first in
                    // checkEnquirySameMaterial, so the message can name every row.
                    checkLadderList.add(item.getItemNumber());
                } else if (EnquiryQuoteWayEnum.COST.getValue().equals(item.getQuotePriceWay()) && StrUtil.isBlank(item.getCostFormJson())) {
                    checkCostList.add(item.getItemNumber());
                }

                // 是否需要供应商确认报价
                item.setQuoteFlag(headVO.getQuoteConfirmTime() == null ? "1" : "0");

                // A blank purchase cycle counts as unset. A non-numeric one makes the BigDecimal
                // constructor throw NumberFormatException before the range check. Zero is accepted
                // and only negative values fail.
                BigDecimal purchaseCycle=StrUtil.isBlank(item.getPurchaseCycle()) ? null:new BigDecimal(item.getPurchaseCycle());
                // 采购周期校验 不能为负数
                Assert.isTrue( purchaseCycle == null || purchaseCycle.compareTo(BigDecimal.ZERO) >= 0, I18nUtil.translate("i18n_alert_nRsAlTLiW_d97980b4","采购周期必须为正数"));
                // 需求数量
                Assert.notNull(item.getRequireQuantity(), I18nUtil.translate("i18n_alert_TVWRxOLV_da85d2b1","需求数量不能为空"));
            });
            // The collected numbers are joined with commas, so rows 2 and 5 missing ladder JSON
            // produce "2,5" in the message.
            Assert.isTrue(CollectionUtil.isEmpty(checkLadderList), I18nUtil.translate("i18n_alert_nWWWWWWcsuCKLyDsuWVGRyDsuWWWW_29e46309","第[${0}]行报价方式为阶梯报价，请设置阶梯报价JSON",new String [] {String.join(",", checkLadderList)}));
            Assert.isTrue(CollectionUtil.isEmpty(checkCostList), I18nUtil.translate("i18n_alert_nWWWWWWcsuCKLLvsuWVGRLvsuWWWW_15e4ff4f","第[${0}]行报价方式为成本报价，请设置成本报价JSON",new String [] {String.join(",", checkCostList)}));

            // Invite scope needs at least one supplier, and at least participateQuantity of them
            // when that is set: 3 suppliers with a quantity of 4 fails.
            if (EnquiryScopeEnum.INVITE.getValue().equals(headVO.getEnquiryScope())) {
                Assert.notEmpty(headVO.getEnquirySupplierListList(), I18nUtil.translate("i18n_alert_RdXxOLV_4ed7d39d","供应商不能为空"));

                if (headVO.getParticipateQuantity() != null) {
                    Assert.isTrue(headVO.getEnquirySupplierListList().size() >= headVO.getParticipateQuantity().intValue(), I18nUtil.translate("i18n_alert_diRdXWRlTfUEUsUWR_fa3da170","所选供应商数量必须大于等于参与数量"));
                }
            } else {
                Assert.hasText(headVO.getEnquiryScope(), I18nUtil.translate("i18n_alert_huvLxOLV_a70c5376","询价范围不能为空"));
            }

            // Access-category filtering needs a purchase org, because supplier org info is keyed
            // by tenant, supplier and org.
            if (EnquiryScopeEnum.ACCESS_CATEGORY_FILTER.getValue().equals(headVO.getEnquiryScope())) {
                Assert.isTrue(StringUtils.isNotBlank(headVO.getPurchaseOrg()), I18nUtil.translate("i18n_alert_huvLLIdhunRVRlS_33d8cf","询价范围为【定向询价】，采购组织必填！"));
            }
            // 当定向询价时，存在采购品类时需要校验对sup_org_info中行业分类的准入数据中的品类是否有值，若供应商对品类进行准入，而供应商的准入类型是定向询价，需根据品类过滤供应商
            if (EnquiryScopeEnum.ACCESS_CATEGORY_FILTER.getValue().equals(headVO.getEnquiryScope()) && CollectionUtil.isNotEmpty(headVO.getEnquirySupplierListList())) {

                // 查看行项目是否填写品类
                int count = (int) headVO.getPurchaseEnquiryItemList().stream().filter(item -> StringUtils.isNotBlank(item.getCateCode())).count();
                // 如果没有采购品类不进行校验
                if (count != 0) {

                    // 封装入参
                    List<String> orgDataKeyList = new ArrayList<>();
                    // Distinct accounts, so a supplier listed twice is looked up once.
                    List<String> toElsAccountList = headVO.getEnquirySupplierListList().stream().map(EnquirySupplierList::getToElsAccount).distinct().collect(Collectors.toList());
                    for (String toElsAccount : toElsAccountList) {
                        // The key is tenant account, supplier account and purchase org joined by
                        // "&&", the same key publishEnquiry builds.
                        orgDataKeyList.add(headVO.getElsAccount() + "&&" + toElsAccount + "&&" + headVO.getPurchaseOrg());
                    }
                    // The bean is fetched from the Spring context because a static method cannot
                    // use the injected field.
                    InquiryInvokeSupplierRpcService bean = SpringContextUtils.getBean(InquiryInvokeSupplierRpcService.class);
                    List<SupplierOrgInfoDTO> selectSupplierOrgInfoList = bean.selectSupplierOrgInfoList(orgDataKeyList);

                    // 筛选具有准入品类的data数据  -> 则表示供应商开启品类准入
                    List<String> collect = selectSupplierOrgInfoList.stream().map(SupplierOrgInfoDTO::getAccessCategory).filter(StringUtils::isNotBlank).collect(Collectors.toList());
                    // 去除品类后面那段只保留品类编码
                    List<String> accessCategorys = new ArrayList<>();
                    // An admitted category may carry a suffix after "_", and only the part before
                    // the first underscore is compared: "A01_x" matches a row category "A01".
                    collect.forEach(item -> accessCategorys.add(item.contains("_")? item.split("_")[0] : item));

                    List<String> itemNumbers = new ArrayList<>();
                    for (int i = 0; i < headVO.getPurchaseEnquiryItemList().size(); i++) {
                        PurchaseEnquiryItem item = headVO.getPurchaseEnquiryItemList().get(i);
                        String cateCode = item.getCateCode();
                        // The admitted list is pooled over all selected suppliers, so a row passes
                        // if any one of them admits its category. publishEnquiry later filters
                        // rows per supplier. A row with no category never matches, because blank
                        // values were filtered out of the list.
                        if (!accessCategorys.contains(cateCode)) {
                            // 需要提示的行
                            String itemNumber = StringUtils.isBlank(item.getItemNumber()) ? String.valueOf((i + 1)) : item.getItemNumber();
                            itemNumbers.add(itemNumber);
                        }
                    }
                    // Row labels are joined with "、" in the message, e.g. "2、5".
                    if (!CollectionUtils.isEmpty(itemNumbers)) {
                        throw new ELSBootException(I18nUtil.translate("i18n_alert_huc0LzEuRdX_6058877","询价行【${0}】未匹配到供应商！",new String[] {StringUtils.join(itemNumbers,"、")}));
                    }
                }

            }
            // 验证附件阶段
            List<PurchaseAttachmentDemandDTO> demandList = headVO.getPurchaseAttachmentDemandList();
            if (CollectionUtil.isNotEmpty(demandList)) {
                // Each demand becomes a fileType_stageType key. Fewer distinct keys than demands
                // means a duplicate: "A_1", "A_1", "B_1" gives 2 keys for 3 demands and fails.
                List<String> distinctList = demandList.stream().map(demand -> demand.getFileType() + "_" + demand.getStageType()).distinct().collect(Collectors.toList());
                Assert.isTrue(demandList.size() == distinctList.size(), I18nUtil.translate("i18n_alert_eIyOMKVBBITV_8f02f557","同一阶段存在重复附件需求"));
                // Blank parts are checked only after the duplicate test, so two demands both
                // missing their types hit the duplicate message first.
                for (PurchaseAttachmentDemandDTO purchaseAttachmentDemandDTO : demandList) {
                    Assert.isTrue(StringUtils.isNotBlank(purchaseAttachmentDemandDTO.getFileType()),I18nUtil.translate("i18n_alert_QIAcxOLV_fb9b198f","文件类型不能为空"));
                    Assert.isTrue(StringUtils.isNotBlank(purchaseAttachmentDemandDTO.getStageType()),I18nUtil.translate("i18n_alert_yOAcxOLV_dd33e77f","阶段类型不能为空"));
                }
            }

        }
    }
	
    /**
     * head向item复制值，有则直接使用
     * @param head
     * @param item
     */
    private static void headToItem(PurchaseEnquiryHead head, PurchaseEnquiryItem item) {
        // Only blank strings and null dates are filled from the head, so a value already set on
        // the row always wins.
        item.setTaxRate(StrUtil.isBlank(item.getTaxRate()) ? head.getTaxRate() : item.getTaxRate());
        item.setTaxCode(StrUtil.isBlank(item.getTaxCode()) ? head.getTaxCode() : item.getTaxCode());
        item.setCurrency(StrUtil.isBlank(item.getCurrency()) ? head.getCurrency() : item.getCurrency());
        item.setEffectiveDate(item.getEffectiveDate() == null ? head.getEffectiveDate() : item.getEffectiveDate());
        item.setExpiryDate(item.getExpiryDate() == null ? head.getExpiryDate() : item.getExpiryDate());
    }


    /**
     * Persists the child tables of a head that already has an id. Every row, supplier line and
     * attachment gets its id reset, so the batch insert creates new records even when the caller
     * passes rows read from the database, as updateMain and copy do. Rows are renumbered 1, 2, 3
     * in list order and get an empty supplier account. These are the template rows that
     * publishEnquiry later copies once per supplier.
     */
    @Override
    public void insertData(PurchaseEnquiryHead head, List<PurchaseEnquiryItem> itemList, List<EnquirySupplierList> supplierList, List<PurchaseAttachmentDemandDTO> demandList, List<PurchaseAttachmentDTO> purchaseAttachmentList) {
        //保存物料信息
        if (CollectionUtil.isNotEmpty(itemList)) {
            int i = 1;
            // One login user is read for all rows; its enterprise name fills purchaseName and its
            // id the create and update ids.
            LoginUser sysUser = SysUtil.getLoginUser();
            for (PurchaseEnquiryItem item : itemList) {
                item.setId(null);
                item.setHeadId(head.getId());
                item.setDocumentId(head.getDocumentId());
                item.setEnquiryNumber(head.getEnquiryNumber());
                // Post-increment gives the first row "1" and leaves i ready for the next row.
                item.setItemNumber(String.valueOf(i++));
                // An empty account marks a template row that belongs to no supplier.
                item.setToElsAccount("");
                item.setPurchaseName(sysUser.getEnterpriseName());
                // Rows are always stored as NEW here, even during a no-supplier publish.
                // publishNewSupplier and executeReview clear these NEW rows before publishing per
                // supplier.
                item.setItemStatus(EnquiryStatusEnum.NEW.getValue());
                // Result audit status follows the head: resultAudit "1" gives AUDIT_NEW, and
                // anything else gives no audit required.
                item.setAuditStatus(
                        "1".equals(head.getResultAudit()) ?
                                AuditStatusEnum.AUDIT_NEW.getValue() :
                                AuditStatusEnum.NO_AUDIT_REQUIRED.getValue()
                );
                // Rows with no source type are recorded as manual. REQUEST rows keep their type,
                // so goBackDemand can find their request lines.
                item.setSourceType(StrUtil.isBlank(item.getSourceType()) ? SourceTypeEnum.MANUAL.getValue() : item.getSourceType());
                SysUtil.setNullCreate(item);
                SysUtil.setSysParam(item, head);

                item.setCreateById(sysUser.getId());
                item.setUpdateById(sysUser.getId());
                // Needs both a material number and a factory. From the first extend record, fbk5
                // becomes the purchase cycle, with blank turned into "". fbk3 becomes the minimum
                // order quantity, with blank turned into null and any other value parsed as a
                // BigDecimal.
                if (StringUtils.isNotBlank(item.getMaterialNumber()) && StringUtils.isNotBlank(item.getFactory())) {
                    List<PurchaseMaterialItemExtendDTO> items = extendRpcService.getItems(item.getFactory(), item.getFactory());
                    if (CollectionUtil.isNotEmpty(items)) {
                        item.setPurchaseCycle(StringUtils.isBlank(items.get(0).getFbk5())?"":items.get(0).getFbk5());
                        item.setMinOrderQuantity(StringUtils.isBlank(items.get(0).getFbk3()) ?  null : new BigDecimal(items.get(0).getFbk3()));
                    }
                }
            }
            // Rows are inserted in batches of up to 2000 per round trip.
            purchaseEnquiryItemService.saveBatch(itemList,2000);
        }
        //保存寻源列表
        if (CollectionUtil.isNotEmpty(supplierList)) {
            for (EnquirySupplierList supplier : supplierList) {
                // Reset so saveBatch inserts, even for supplier lines read back from the database.
                supplier.setId(null);
                supplier.setHeadId(head.getId());
                SysUtil.setNullCreate(supplier);
                SysUtil.setSysParam(supplier, head);
            }
            enquirySupplierListService.saveBatch(supplierList,2000);
        }
        //保存采购附件需求单
        invokeBaseRpcService.addPurchaseAttachmentDemandBatch(demandList, head.getId(), "enquiry");
        // Stored attachments are replaced only when the VO brings some; an absent or empty list
        // leaves them as they are.
        if(CollectionUtil.isNotEmpty(purchaseAttachmentList)) {
            //先删后写
            invokeBaseRpcService.deletePurchaseAttachmentByMainId(head.getId());
            // Built after the renumbering loop, so it maps each material number to its new item
            // number. When a material appears on several rows the last one wins: material M on
            // rows 2 and 4 maps to "4".
            Map<String, String> itemNumberMap = itemList.stream().collect(
                    Collectors.toMap(PurchaseEnquiryItem::getMaterialNumber, PurchaseEnquiryItem::getItemNumber, (v1, v2) -> v2));
            for (PurchaseAttachmentDTO attachmentDTO : purchaseAttachmentList) {
                attachmentDTO.setId(null);
                attachmentDTO.setHeadId(head.getId());
                SysUtil.setSysParam(attachmentDTO, head);
                // Attachments without a source number take the enquiry number.
                if(CharSequenceUtil.isEmpty(attachmentDTO.getSourceNumber())) {
                    attachmentDTO.setSourceNumber(head.getEnquiryNumber());
                }
                attachmentDTO.setSendStatus("0");
                // An attachment tied to a material but not to a row is attached to that material's
                // row through the map above.
                if(CharSequenceUtil.isEmpty(attachmentDTO.getItemNumber()) && CharSequenceUtil.isNotEmpty(attachmentDTO.getMaterialNumber())) {
                    attachmentDTO.setItemNumber(itemNumberMap.get(attachmentDTO.getMaterialNumber()));
                }
            }
            invokeBaseRpcService.insertPurchaseAttachmentBatchSomeColumn(purchaseAttachmentList);
        }
    }

    /**
     * Moves the purchase request lines behind REQUEST-sourced rows to a new status. A row's
     * sourceItemId may hold several request line ids joined by commas, and each one is split out.
     * For any status other than DEMAND_POOL, every id gets that status directly. For DEMAND_POOL,
     * findBySourceItemId is asked which lines are still on enquiry rows. A reported line becomes
     * completed when one of its rows is accepted with audit not required or finished, and built
     * otherwise. Only unreported lines go back to the pool.
     */
    @Override
    public void goBackDemand(List<PurchaseEnquiryItem> itemList, String status) {
        if(CollectionUtil.isNotEmpty(itemList)) {
            List<String> idList = new ArrayList<>();
            // Only rows with a non-blank sourceItemId and source type REQUEST count; identical id
            // strings are collapsed before splitting.
            List<String> idList1 = itemList.stream().filter(p1 -> StrUtil.isNotBlank(p1.getSourceItemId())
                    && SourceTypeEnum.REQUEST.getValue().equals(p1.getSourceType()))
                    .map(PurchaseEnquiryItem::getSourceItemId).distinct()
                    .collect(Collectors.toList());
            if (CollectionUtil.isNotEmpty(idList1)) {
                idList1.forEach(str -> {
                    // sourceItemIds "11,12" and "13" give the id list 11, 12, 13.
                    idList.addAll(Arrays.stream(str.split(",")).collect(Collectors.toList()));
                });
            }
            if(PurchaseRequestStatusItemEnum.DEMAND_POOL.getValue().equals(status) && CollectionUtil.isNotEmpty(idList)){
                // The head ids of the given rows are passed to findBySourceItemId together with
                // the request line ids.
                List<String> headIdList = itemList.stream().filter(p1 -> StrUtil.isNotBlank(p1.getHeadId())).map(PurchaseEnquiryItem::getHeadId).distinct().collect(Collectors.toList());
                //判断一下是否还有其它询价正常进行
                List<PurchaseEnquiryItem> list = purchaseEnquiryItemService.findBySourceItemId(headIdList, idList);

                if(!org.springframework.util.CollectionUtils.isEmpty(list)){
                    // Grouped by the found row's sourceItemId string, which may itself be a comma
                    // list; rows sharing the same string are appended into one list by the merge
                    // function.
                    Map<String, List<PurchaseEnquiryItem>> collect =
                            list.stream().filter(item -> StrUtil.isNotBlank(item.getSourceItemId()))
                                    .collect(Collectors
                                    .toMap(PurchaseEnquiryItem::getSourceItemId,
                                            p -> {
                                                List<PurchaseEnquiryItem> enquiryItems = new ArrayList<>();
                                                enquiryItems.add(p);
                                                return enquiryItems;
                                            },
                                            (value1, value2) -> {
                                                value1.addAll(value2);
                                                return  value1;
                                            }
                                    ));
                    Set<String> strings = collect.keySet();
                    List<String> ListDauctionsBuilt=new ArrayList<>();
                    List<String> ListCompletionOfTheAuction=new ArrayList<>();
                    for (String string : strings) {
                        List<PurchaseEnquiryItem> purchaseEnquiryItems = collect.get(string);
                        if(!purchaseEnquiryItems.isEmpty()){
                            // A group counts as completed when any of its rows is ACCEPT with
                            // result audit not required or finished.
                            List<PurchaseEnquiryItem> collect1 =
                                    purchaseEnquiryItems.stream().filter(item -> EnquiryStatusEnum.ACCEPT.getValue().equals(item.getItemStatus()))
                                            .filter(item -> AuditStatusEnum.NO_AUDIT_REQUIRED.getValue().equals(item.getAuditStatus())
                                                    || AuditStatusEnum.AUDIT_FINISH.getValue().equals(item.getAuditStatus()))
                                            .collect(Collectors.toList());
                            if(collect1.isEmpty()){
                                // 已建
                                ListDauctionsBuilt.addAll(Arrays.stream(string.split(",")).collect(Collectors.toList()));
                            }else {
                                // 询价完成
                                ListCompletionOfTheAuction.addAll(Arrays.stream(string.split(",")).collect(Collectors.toList()));
                            }
                        }
                    }
                    // Lines already given built or completed are removed, so the pool update below
                    // does not overwrite them.
                    idList.removeAll(ListDauctionsBuilt);
                    idList.removeAll(ListCompletionOfTheAuction);
                    if(!ListDauctionsBuilt.isEmpty()){
                        purchaseRequestItemService.updateStatusById(ListDauctionsBuilt, PurchaseRequestStatusItemEnum.INQUIRY_BUILT.getValue());
                    }
                    if (!ListCompletionOfTheAuction.isEmpty()){
                        purchaseRequestItemService.updateStatusById(ListCompletionOfTheAuction, PurchaseRequestStatusItemEnum.INQUIRY_COMPLETED.getValue());
                    }
                    //其余退回需求池
                    if (!idList.isEmpty()){
                        purchaseRequestItemService.updateStatusById(idList, PurchaseRequestStatusItemEnum.DEMAND_POOL.getValue());
                    }

                }else {
                    // No row reported these lines, so every id takes the requested status, here
                    // the demand pool.
                    purchaseRequestItemService.updateStatusById(idList, status);
                }
            }else {
                purchaseRequestItemService.updateStatusById(idList, status);
            }

        }
    }

    /**
     * Same classification as goBackDemand, used by delMain and generateContract. It differs only
     * when DEMAND_POOL is requested and no enquiry row still uses the lines. In that case, instead
     * of writing a status, it loads each request line and hands the list to matchPrice on the
     * request head service. Any other status, such as CONTRACT_BUILT from generateContract, is
     * written to every id directly.
     */
    public void goBackDemandUseForDel(List<PurchaseEnquiryItem> itemList, String status) {
        if(CollectionUtil.isNotEmpty(itemList)) {
            List<String> idList = new ArrayList<>();
            List<String> idList1 = itemList.stream().filter(p1 -> StrUtil.isNotBlank(p1.getSourceItemId())
                    && SourceTypeEnum.REQUEST.getValue().equals(p1.getSourceType()))
                    .map(PurchaseEnquiryItem::getSourceItemId).distinct()
                    .collect(Collectors.toList());
            if (CollectionUtil.isNotEmpty(idList1)) {
                idList1.forEach(str -> {
                    idList.addAll(Arrays.stream(str.split(",")).collect(Collectors.toList()));
                });
            }
            if(PurchaseRequestStatusItemEnum.DEMAND_POOL.getValue().equals(status) && CollectionUtil.isNotEmpty(idList)){
                List<String> headIdList = itemList.stream().filter(p1 -> StrUtil.isNotBlank(p1.getHeadId())).map(PurchaseEnquiryItem::getHeadId).distinct().collect(Collectors.toList());
                //判断一下是否还有其它询价正常进行
                List<PurchaseEnquiryItem> list = purchaseEnquiryItemService.findBySourceItemId(headIdList, idList);

                if(!org.springframework.util.CollectionUtils.isEmpty(list)){
                    Map<String, List<PurchaseEnquiryItem>> collect =
                            list.stream().filter(item -> StrUtil.isNotBlank(item.getSourceItemId())).collect(Collectors
                                    .toMap(PurchaseEnquiryItem::getSourceItemId,
                                            p -> {
                                                List<PurchaseEnquiryItem> enquiryItems = new ArrayList<>();
                                                enquiryItems.add(p);
                                                return enquiryItems;
                                            },
                                            (value1, value2) -> {
                                                value1.addAll(value2);
                                                return  value1;
                                            }
                                    ));
                    Set<String> strings = collect.keySet();
                    List<String> ListDauctionsBuilt=new ArrayList<>();
                    List<String> ListCompletionOfTheAuction=new ArrayList<>();
                    for (String string : strings) {
                        List<PurchaseEnquiryItem> purchaseEnquiryItems = collect.get(string);
                        if(!purchaseEnquiryItems.isEmpty()){
                            List<PurchaseEnquiryItem> collect1 =
                                    purchaseEnquiryItems.stream().filter(item -> EnquiryStatusEnum.ACCEPT.getValue().equals(item.getItemStatus()))
                                            .filter(item -> AuditStatusEnum.NO_AUDIT_REQUIRED.getValue().equals(item.getAuditStatus())
                                                    || AuditStatusEnum.AUDIT_FINISH.getValue().equals(item.getAuditStatus()))
                                            .collect(Collectors.toList());
                            if(collect1.isEmpty()){
                                // 已建
                                ListDauctionsBuilt.addAll(Arrays.stream(string.split(",")).collect(Collectors.toList()));
                            }else {
                                // 询价完成
                                ListCompletionOfTheAuction.addAll(Arrays.stream(string.split(",")).collect(Collectors.toList()));
                            }
                        }
                    }
                    idList.removeAll(ListDauctionsBuilt);
                    idList.removeAll(ListCompletionOfTheAuction);
                    if(!ListDauctionsBuilt.isEmpty()){
                        purchaseRequestItemService.updateStatusById(ListDauctionsBuilt, PurchaseRequestStatusItemEnum.INQUIRY_BUILT.getValue());
                    }
                    if (!ListCompletionOfTheAuction.isEmpty()){
                        purchaseRequestItemService.updateStatusById(ListCompletionOfTheAuction, PurchaseRequestStatusItemEnum.INQUIRY_COMPLETED.getValue());
                    }
                    //其余退回需求池
                    if (!idList.isEmpty()){
                        purchaseRequestItemService.updateStatusById(idList, PurchaseRequestStatusItemEnum.DEMAND_POOL.getValue());
                    }

                }else {
                    //没有其它询价时，重新匹配需求行价格
                    List<PurchaseRequestItem> purchaseRequestItemList = new ArrayList<>();
                    // Request lines are loaded one getById call at a time, one query per id.
                    for (String id : idList) {
                        PurchaseRequestItem purchaseRequestItem = purchaseRequestItemService.getById(id);
                        purchaseRequestItemList.add(purchaseRequestItem);
                    }
                    if (CollectionUtil.isNotEmpty(purchaseRequestItemList)) {
                        purchaseRequestHeadService.matchPrice(purchaseRequestItemList);
                    }
                }
            }else {
                purchaseRequestItemService.updateStatusById(idList, status);
            }

        }


    }

    /**
     * Deletes a draft and everything hanging off it. Only NEW heads whose audit is neither in
     * progress nor finished qualify. Request lines are released first, because
     * goBackDemandUseForDel needs the rows' source ids and head ids. Then the integrated-document
     * link, rows, supplier lines, attachments, attachment demands and finally the head itself are
     * removed.
     */
    @SrmTransaction(rollbackFor = RuntimeException.class)
    @Override
    public void delMain(String id) {
        PurchaseEnquiryHead dbHead = baseMapper.selectById(id);
        Assert.isTrue(EnquiryStatusEnum.NEW.getValue().equals(dbHead.getEnquiryStatus()),I18nUtil.translate("i18n_alert_RjVIzEjtFqQG_65b871ca","只有新建状态的单据可删除"));
        String auditStatus = dbHead.getAuditStatus();
        boolean delete = !AuditStatusEnum.AUDIT_DOING.getValue().equals(auditStatus) &&
                !AuditStatusEnum.AUDIT_FINISH.getValue().equals(auditStatus);
        Assert.isTrue(delete,I18nUtil.translate("i18n_alert_UzsSUzeRjtFqQG_908d607c","审批中或审批通过的单据不可删除"));
        List<PurchaseEnquiryItem> purchaseEnquiryItems = purchaseEnquiryItemService.selectByMainId(dbHead.getId());

        // Released before the rows are deleted below, because the lookup relies on the stored
        // rows' source ids.
        goBackDemandUseForDel(purchaseEnquiryItems,PurchaseRequestStatusItemEnum.DEMAND_POOL.getValue());
        if(StringUtils.isNotBlank(dbHead.getDocumentId())){
            // Unlinks the integrated document under the same "inqueryHeadId" key saveMain used to
            // link it.
            invokeBaseRpcService.delIntegratedDocumentMain("inqueryHeadId", dbHead.getDocumentId(),dbHead.getDocumentParentId(),dbHead.getId());
        }
        purchaseEnquiryItemService.deleteByMainId(id);
        enquirySupplierListService.deleteByMainId(id);
        invokeBaseRpcService.deletePurchaseAttachmentByMainId(id);
        invokeBaseRpcService.deletePurchaseAttachmentDemandByMainId(id);
        // The head is deleted last, after all of its children.
        baseMapper.deleteById(id);
    }

    /**
     * Deletes each id through delMain in list order; the first id that fails a check stops the
     * loop with that exception.
     */
    @SrmTransaction(rollbackFor = RuntimeException.class)
    @Override
    public void delBatchMain(List<String> idList) {
        idList.forEach(this::delMain);
    }

    /**
     * Publishes an enquiry, new or previously saved. Checks run first: duplicate material, factory
     * and storage rows, the head and row rules in publish mode, then deleted materials. The
     * password is then encrypted and the VO copied into a head entity. With suppliers, the head is
     * saved as PUBLISHING and the full VO is queued for the per-supplier work. Without suppliers,
     * which only non-invite scopes allow, template rows are stored directly and the head stays
     * QUOTING.
     */
    @SrmTransaction(rollbackFor = RuntimeException.class)
    @Override
    public void publish(PurchaseEnquiryHeadVO headVO) {
        //检查单据中物料是否相同
        checkEnquirySameMaterial(headVO.getPurchaseEnquiryItemList());
        setHeadParamAndCheck(headVO, true);
        // Encrypted only after the checks above, which test the plain password; copy decrypts it
        // again for non-NEW heads.
        if (StrUtil.isNotBlank(headVO.getOpenBidWord())) {
            headVO.setOpenBidWord(AesEncryptUtil.encrypt(headVO.getOpenBidWord()));
        }
        PurchaseEnquiryHead head = new PurchaseEnquiryHead();
        // Later changes are made on head, and the VO is refreshed from it before the queue message
        // is built.
        BeanUtils.copyProperties(headVO, head);

        // 物料处理
        List<PurchaseEnquiryItem> itemList = headVO.getPurchaseEnquiryItemList();
        // Fails if any row's material is flagged deleted in material master data.
        checkMaterialNumber(itemList);
        // Sets each row's evaluation status from the head's isEvaluation flag.
        checkMaterialNumber(head,itemList);

        // 寻源列表处理
        List<EnquirySupplierList> supplierList = headVO.getEnquirySupplierListList();

        // 附件需求单
        List<PurchaseAttachmentDemandDTO> demandList = headVO.getPurchaseAttachmentDemandList();

        // Computed once and used twice: for the head status and for choosing between a direct save
        // and the message queue.
        boolean supplierEmpty = CollectionUtils.isEmpty(supplierList);
        // 寻源列表处理
        handleEnquirySupplierList(head, supplierList);
        // With suppliers the head is stored as PUBLISHING; without them it keeps QUOTING from
        // setHeadParamAndCheck.
        head.setEnquiryStatus(supplierEmpty ? head.getEnquiryStatus() : EnquiryStatusEnum.PUBLISHING.getValue());

        // A blank id means the enquiry was never saved as a draft, so it gets a number and is
        // inserted. Otherwise the draft is overwritten and its old children are removed.
        if (StrUtil.isBlank(head.getId())) {
            String enquiryNumber = invokeBaseRpcService.getNextCode("srmEnquiryNumber", head);
            head.setEnquiryNumber(enquiryNumber);
            baseMapper.insert(head);
        } else {
            int count = baseMapper.updateById(head);
            // updatePurchaseEnquiryHead then writes applyEndTime and qualificationReview through
            // an explicit set, so the nulls set for invite scope are stored too.
            updatePurchaseEnquiryHead(head);
            Assert.isTrue(count != 0, I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52", "当前数据已失效，请重新刷新后提交更改"));
            // Old draft children are dropped. deleteSubTable also returns their request lines to
            // the pool, before the goBackDemand call below marks the current rows' lines as built.
            this.deleteSubTable(head.getId());
        }

        // Queues the rows as JSON keyed by head id. publishNewSupplier and executeReview read this
        // snapshot back through selectElsInitialTableOne and businessInfoJson.
        insertInitTable(head.getId(), itemList);

        // 没有供应商时直接保存数据
        if (supplierEmpty) {
            insertData(head, itemList, supplierList, demandList, headVO.getPurchaseAttachmentList());
        } else {
            // 使用 mq 保存数据
            BeanUtils.copyProperties(head, headVO);
            headVO.setPurchaseEnquiryItemList(itemList);
            headVO.setEnquirySupplierListList(supplierList);
            headVO.setPurchaseAttachmentDemandList(demandList);
            LoginUser user = SysUtil.getLoginUser();
            // 生成消息信息 用户，租户及 具体数据
            JSONObject msg = new JSONObject();
            msg.put("user", user);
            msg.put("content", headVO);
            msg.put("tenant", TenantContext.getTenant());
            // The message is one JSON object with three keys: the login user, the VO with rows,
            // supplier lines and demands, and the tenant.
            EnquiryMqUtil.sendPublishMsg(msg.toJSONString());
        }
        // 需求行状态改为询价已建
        goBackDemand(headVO.getPurchaseEnquiryItemList(), PurchaseRequestStatusItemEnum.INQUIRY_BUILT.getValue());
        // Uses the saved head, so notices carry the enquiry number and id.
        this.enquiryPublic(head, itemList);
        // Creates or moves this head's scheduled job so it fires at the quote end time.
        EnquiryJobUtil.updateOrCreateJob(head, head.getQuoteEndTime());
    }

    /**
     * Runs only for PUBLIC scope. publicScope SRM posts a public notice, and ALL posts the notice
     * and also publishes to B2B; any other value posts neither. In every public case a
     * "public_publish" message is sent, addressed to the head's own tenant account rather than to
     * suppliers.
     */
    private void enquiryPublic(PurchaseEnquiryHead head, List<PurchaseEnquiryItem> itemList) {
        if (EnquiryScopeEnum.PUBLIC.getValue().equals(head.getEnquiryScope())) {
            // A null publicScope is treated as "" and matches neither SRM nor ALL.
            String publicScope = head.getPublicScope() == null ? "" : head.getPublicScope();
            if (publicScope.equals(SrmPublicScopeEnum.SRM.getValue()) || publicScope.equals(SrmPublicScopeEnum.ALL.getValue())) {
                // Fetched from the Spring context by its implementation class rather than
                // injected.
                PublicEnquiryService publicEnquiryService = SpringContextUtils.getBean(PublicEnquiryServiceImpl.class);
                publicEnquiryService.publishNotice(head);
                if (publicScope.equals(SrmPublicScopeEnum.ALL.getValue())) {
                    publishToB2BService.publishToB2B(head, itemList);
                }
            }
            //供应商发送消息
            List<String> toElsAccountList = new ArrayList<>();
            toElsAccountList.add(head.getElsAccount());
            log.error(":::PurchaseEnquiryHeadServiceImpl 发送模版消息{}",head.getEnquiryNumber());
            super.sendMessage(TenantContext.getTenant(), "enquiry", "public_publish", head.getId(), "enquiryBusinessDataRpcService", toElsAccountList);
        }
    }

    /**
     * Copies needCoordination from supplier master data onto each supplier line with the same
     * account; a line with no match keeps its value. Matching is a nested loop over both lists, so
     * every line must carry an account.
     */
    private void handleEnquirySupplierList(PurchaseEnquiryHead head, List<EnquirySupplierList> supplierList) {
        //1.获取供应商协调配置，设置到询价供应商行
        if (!CollectionUtils.isEmpty(supplierList)) {
            List<String> toElsAccountList = supplierList.stream().map(EnquirySupplierList::getToElsAccount).distinct().collect(Collectors.toList());
            List<SupplierMasterDataDTO> supplierMasterDataDTOS = inquiryInvokeSupplierRpcService.selectSupplerList(head.getElsAccount(), toElsAccountList);
            supplierList.forEach(e -> {
                supplierMasterDataDTOS.forEach(a -> {
                    if (e.getToElsAccount().equals(a.getToElsAccount())) {
                        e.setNeedCoordination(a.getNeedCoordination());
                    }
                });
            });
        }
    }

    /**
     * Writes only applyEndTime and qualificationReview for the head id. The values go through set,
     * so a null is written as null rather than skipped.
     */
    private void updatePurchaseEnquiryHead(PurchaseEnquiryHead head) {
        LambdaUpdateWrapper<PurchaseEnquiryHead> updateWrapper = new LambdaUpdateWrapper<>();
        updateWrapper.eq(PurchaseEnquiryHead::getId, head.getId());
        updateWrapper.set(PurchaseEnquiryHead::getApplyEndTime, head.getApplyEndTime());
        updateWrapper.set(PurchaseEnquiryHead::getQualificationReview,head.getQualificationReview());
        baseMapper.update(null, updateWrapper);
    }

    /**
     * relationId is the head id the snapshot is later looked up by. The rows are serialized at
     * this moment, so later changes to the list objects do not reach the snapshot.
     */
    private void insertInitTable(String headId, List<PurchaseEnquiryItem> itemList) {
        JSONObject object = new JSONObject();
        object.put("elsAccount", TenantContext.getTenant());
        object.put("relationId", headId);
        object.put("businessInfoJson", JSON.toJSONString(itemList));
        InitTableMqUtil.sendInitMsg(object.toJSONString());
    }

    /**
     * Turns template rows into per-supplier quote rows. Each supplier line gets a generated id and
     * one copy of every row it may see. Each copy carries a fresh relationId, the supplier's
     * account, name, code and coordination flag, status QUOTING and the head's quote end time.
     * Rows and supplier lines are then batch-saved, sale enquiries created, attachment demands and
     * files sent to the new sale heads, quotedSupplier refreshed from the stored rows, and a
     * "publish" message sent to the suppliers.
     */
    @SrmTransaction
    @Override
    public AttachmentSendDTO publishEnquiry(PurchaseEnquiryHead head, List<PurchaseEnquiryItem> itemList, List<EnquirySupplierList> supplierList, List<PurchaseAttachmentDemandDTO> demandList, String enterpriseName, LoginUser loginUser, boolean isPublic) {
        List<String> toElsAccountList = supplierList.stream().map(EnquirySupplierList::getToElsAccount).distinct().collect(Collectors.toList());
        List<String> materialNumberList = itemList.stream().filter(item -> StrUtil.isNotBlank(item.getMaterialNumber())).map(PurchaseEnquiryItem::getMaterialNumber).distinct().collect(Collectors.toList());
        // Keys of the returned map are the material number followed directly by the supplier
        // account, the form looked up below.
        Map<String, PurchaseMaterialRelationDTO> relationMap = inquiryInvokeMainDataRpcService.findByMaterialAndAccount(materialNumberList, toElsAccountList);

        List<PurchaseEnquiryItem> insertItemList = new ArrayList<>();
        LoginUser user = SysUtil.getLoginUser();
        Map<String, List<SupplierOrgInfoDTO>> supplierOrgInfoMap = new HashMap<>();
        boolean isAccessCategoryFilter = EnquiryScopeEnum.ACCESS_CATEGORY_FILTER.getValue().equals(head.getEnquiryScope());
        // Org info is fetched only for access-category scope and only when isPublic is false;
        // otherwise the map stays empty and no row is filtered.
        if (isAccessCategoryFilter && !isPublic) {
            List<String> orgDataKeyList = new ArrayList<>();
            for (String toElsAccount : toElsAccountList) {
                orgDataKeyList.add(head.getElsAccount() + "&&" + toElsAccount + "&&" + head.getPurchaseOrg());
            }
            List<SupplierOrgInfoDTO> selectSupplierOrgInfoList = inquiryInvokeSupplierRpcService.selectSupplierOrgInfoList(orgDataKeyList);
            // Grouped by the org info's elsAccount, which is then looked up with each supplier's
            // toElsAccount.
            supplierOrgInfoMap = selectSupplierOrgInfoList.stream().collect(Collectors.groupingBy(SupplierOrgInfoDTO::getElsAccount));
        }
        for (EnquirySupplierList supplier : supplierList) {
            List<String> assessCategorys = new ArrayList<>();
            if (CollectionUtil.isNotEmpty(supplierOrgInfoMap)) {
                // A supplier with no org info gets an empty category list, so in category-filter
                // scope it receives only rows without a category.
                List<SupplierOrgInfoDTO> supplierOrgInfoDTOS = Optional.ofNullable(supplierOrgInfoMap.get(supplier.getToElsAccount())).orElse(new ArrayList<>());
                assessCategorys = supplierOrgInfoDTOS.stream().map(SupplierOrgInfoDTO::getAccessCategory).filter(StringUtils::isNotBlank).collect(Collectors.toList());
            }
            // The id is assigned before saving, so each copied row can point to its supplier line
            // through supplierId.
            supplier.setId(IdWorker.getIdStr());
            supplier.setHeadId(head.getId());
            SysUtil.setSysParam(supplier, head);

            // Numbering restarts at 1 for every supplier and advances even for skipped rows, so
            // each row keeps its template position: with rows 1 to 3 and row 2's category not
            // admitted, the supplier gets rows 1 and 3.
            int itemNumber = 1;
            for (PurchaseEnquiryItem item : itemList) {
                int number = itemNumber++;
                if (!isPublic) {
                    // 访问类别过滤,当不是公开询价时需要进行访问类别过滤
                    if (isAccessCategoryFilter && StringUtils.isNotBlank(item.getCateCode())) {
                        boolean flag = false;
                        for (String assessCategory : assessCategorys) {
                            // Only the part before the first "_" of an admitted category is
                            // compared, as in setHeadParamAndCheck.
                            assessCategory = assessCategory.contains("_") ? assessCategory.split("_")[0] : assessCategory;
                            if (assessCategory.equals(item.getCateCode())) {
                                flag = true;
                                break;
                            }
                        }
                        // A row whose category matches no admitted entry is skipped for this
                        // supplier only.
                        if (!flag) {
                            continue;
                        }
                    }
                }
                PurchaseEnquiryItem insertItem = new PurchaseEnquiryItem();
                // The property copy includes the ladder and cost JSON, which the quote-way switch
                // below trims.
                BeanUtils.copyProperties(item, insertItem);
                insertItem.setId(null);
                insertItem.setRelationId(IdWorker.getIdStr());
                insertItem.setHeadId(head.getId());
                insertItem.setSupplierId(supplier.getId());
                insertItem.setEnquiryNumber(head.getEnquiryNumber());
                insertItem.setItemNumber(String.valueOf(number));
                insertItem.setItemStatus(EnquiryStatusEnum.QUOTING.getValue());
                insertItem.setAuditStatus("1".equals(head.getResultAudit()) ? AuditStatusEnum.AUDIT_NEW.getValue() : AuditStatusEnum.NO_AUDIT_REQUIRED.getValue());
                insertItem.setPurchaseName(user.getEnterpriseName());
                insertItem.setToElsAccount(supplier.getToElsAccount());
                insertItem.setSupplierName(supplier.getSupplierName());
                insertItem.setSupplierCode(supplier.getSupplierCode());
                insertItem.setNeedCoordination(supplier.getNeedCoordination());
                //根据报价维度或报价方式判断阶梯价、成本计算表是否生效
                if (EnquiryQuoteWayEnum.NORMAL.getValue().equals(item.getQuotePriceWay())) {
                    insertItem.setLadderPriceJson(null);
                    insertItem.setCostFormJson(null);
                } else if (EnquiryQuoteWayEnum.LADDER.getValue().equals(item.getQuotePriceWay())) {
                    insertItem.setCostFormJson(null);
                } else {
                    insertItem.setLadderPriceJson(null);
                }
                insertItem.setSendStatus("0");
                //行物料匹配供应商物料编码
                if (StrUtil.isNotBlank(item.getMaterialNumber())) {
                    // A material with no relation for this supplier leaves saleMaterialNumber
                    // null.
                    PurchaseMaterialRelationDTO relation = relationMap.get(item.getMaterialNumber() + supplier.getToElsAccount());
                    insertItem.setSaleMaterialNumber(relation == null ? null : relation.getSaleMaterialNumber());
                }
                // quoteFlag is "1" when the head has no confirm deadline and "0" when it has one,
                // the same rule setHeadParamAndCheck applies to template rows.
                insertItem.setQuoteFlag(head.getQuoteConfirmTime() == null ? "1" : "0");
                insertItem.setQuoteEndTime(head.getQuoteEndTime());
                SysUtil.setSysParam(insertItem, head);

                insertItemList.add(insertItem);
            }
        }
        //7.建询价询价供应商单、询价物料行单
        purchaseEnquiryItemService.saveBatch(insertItemList, 2000);
        // Supplier lines are saved after the rows, both in batches of 2000.
        enquirySupplierListService.saveBatch(supplierList, 2000);
        //8.生成销售询价单
        Map<String, SaleEnquiryHead> supplierMap = saleEnquiryHeadService.add(head, insertItemList, supplierList, enterpriseName, loginUser);
        //9.发送供应商附件
        Map<String, String> idMap = new HashMap<>();
        // idMap goes from each key of the sale-head map to the sale head id; toSend below is the
        // inverse, from sale head id to key.
        supplierMap.forEach((key, value) -> {
            idMap.put(key, value.getId());
        });
        // Attachment demands are sent to the new sale heads through idMap.
        invokeBaseRpcService.sendPurchaseAttachmentDemandDemand(demandList, head.getId(), "enquiry", idMap);

        AttachmentSendDTO sendDTO = new AttachmentSendDTO();
        sendDTO.setElsAccount(head.getElsAccount());
        sendDTO.setHeadId(head.getId());
        Map<String, String> toSend = new HashMap<>();
        idMap.forEach((key, value) -> {
            toSend.put(value, key);
        });
        sendDTO.setToSend(toSend);
        sendDTO.setIgnoreUploadType(head.getIgnoreUploadType());
        // The ignoreUploadType list set by publishNewSupplier and executeReview reaches the file
        // send through this DTO.
        invokeBaseRpcService.sendPurchaseFile(sendDTO, true);
        //报价供应商回写
        updateQuotedSupplier(head.getId());
        //供应商发送消息
        super.sendMessage(TenantContext.getTenant(), "enquiry", "publish", head.getId(), "enquiryBusinessDataRpcService", toElsAccountList);
        return sendDTO;
    }

    /**
     * 生成合同
     */
    @Override
    public List<PurchaseContractHeadDTO> generateContract(PurchaseEnquiryHeadVO headVO) {
        // Creates one contract per supplier with accepted rows. Accepted rows are grouped by
        // supplier account, and with none the method returns null without calling the contract
        // service or changing anything. Each head DTO takes its template from the VO and its rows
        // from generateContractItemDTO, which points them at the head DTO's pre-generated id.
        // After the remote call, the head is flagged generateContract "1" and the accepted rows'
        // request lines are set to contract built.
        String templateNumber = headVO.getTemplateNumber();
        String templateName = headVO.getTemplateName();
        String templateAccount = headVO.getTemplateAccount();
        Integer templateVersion = headVO.getTemplateVersion();
        String id = headVO.getId();
        //询价单头信息
        PurchaseEnquiryHead purchaseEbiddingHead = baseMapper.selectById(id);
        //根据询价单id查询询价单行
        List<PurchaseEnquiryItem> enquiryItems = purchaseEnquiryItemService.selectByMainId(id);
        //根据供应商账号，将物料行分组
        Map<String, List<PurchaseEnquiryItem>> collect = enquiryItems.stream().filter(item -> EnquiryStatusEnum.ACCEPT.getValue().equals(item.getItemStatus())).collect(Collectors.toMap(
                PurchaseEnquiryItem::getToElsAccount, p -> {
                    List<PurchaseEnquiryItem> getNameList = new ArrayList<>();
                    getNameList.add(p);
                    return getNameList;
                },
                (value1, value2) -> {
                    value1.addAll(value2);
                    return value1;
                })
        );
        // No accepted row means no contract; the head flag and request lines stay as they are.
        if (CollectionUtils.isEmpty(collect)){
            return null;
        }
        Iterator<String> iterator = collect.keySet().stream().iterator();
        List<PurchaseContractHeadDTO> headDTOS = new ArrayList<>();
        List<PurchaseContractItemDTO> itemDTOList = new ArrayList<>();
        while (iterator.hasNext()) {
            String next = iterator.next();
            List<PurchaseEnquiryItem> purchaseEnquiryItems = collect.get(next);
            // Supplier fields come from the group's first row; every row in a group shares the
            // same account.
            PurchaseContractHeadDTO purchaseContractHeadDTO = generateContractheadDTO(purchaseEbiddingHead, purchaseEnquiryItems.get(0));
            purchaseContractHeadDTO.setTemplateName(templateName);
            purchaseContractHeadDTO.setTemplateAccount(templateAccount);
            purchaseContractHeadDTO.setTemplateNumber(templateNumber);
            purchaseContractHeadDTO.setTemplateVersion(templateVersion + "");
            List<PurchaseContractItemDTO> itemDTOList1 = generateContractItemDTO(purchaseEnquiryItems, purchaseContractHeadDTO.getId());
            headDTOS.add(purchaseContractHeadDTO);
            itemDTOList.addAll(itemDTOList1);
        }
        //构建合同信息，远程调用合同服务
        List<PurchaseContractHeadDTO> strings = inquiryInvokeContractService.generateContract(headDTOS, itemDTOList, null);
        // update receives an empty entity, so only the set column is written.
        lambdaUpdate().set(PurchaseEnquiryHead::getGenerateContract, "1").eq(BaseEntity::getId, id).update(new PurchaseEnquiryHead());
        //更新采购申请行状态为已拟合同
        List<PurchaseEnquiryItem> collect1 = enquiryItems.stream().filter(item -> EnquiryStatusEnum.ACCEPT.getValue().equals(item.getItemStatus())).collect(Collectors.toList());
        // CONTRACT_BUILT is not DEMAND_POOL, so goBackDemandUseForDel writes it to every request
        // line of these rows.
        goBackDemandUseForDel(collect1, PurchaseRequestStatusItemEnum.CONTRACT_BUILT.getValue());
        return strings;
    }

    /**
     * 构建采购合同信息对象
     */
    private PurchaseContractHeadDTO generateContractheadDTO(PurchaseEnquiryHead head, PurchaseEnquiryItem item) {
        // Starts from a property copy of the enquiry head. A new id is assigned so contract rows
        // can reference it before anything is saved. The supplier becomes invoiced party,
        // performing party and payee. documentParentId points at the enquiry head and the
        // description comes from enquiryDesc. Audit, flow and create/update fields are nulled so
        // the copied enquiry values are not carried over.
        PurchaseContractHeadDTO purchaseContractHeadDTO = new PurchaseContractHeadDTO();
        BeanUtils.copyProperties(head, purchaseContractHeadDTO);
        purchaseContractHeadDTO.setId(IdWorker.getIdStr());
        purchaseContractHeadDTO.setToElsAccount(item.getToElsAccount());
        purchaseContractHeadDTO.setSupplierName(item.getSupplierName());
        purchaseContractHeadDTO.setSupplierCode(item.getSupplierCode());
        //开票方是供应商
        purchaseContractHeadDTO.setInvoicedElsAccount(item.getToElsAccount());
        purchaseContractHeadDTO.setInvoicedErpCode(item.getSupplierCode());
        purchaseContractHeadDTO.setInvoicedName(item.getSupplierName());
        //执行方是供应商
        purchaseContractHeadDTO.setPerformingPartyElsAccount(item.getToElsAccount());
        purchaseContractHeadDTO.setPerformingPartyName(item.getSupplierName());
        purchaseContractHeadDTO.setPerformingPartyCode(item.getSupplierCode());
        //收款方是供应商
        purchaseContractHeadDTO.setPayeeElsAccount(item.getToElsAccount());
        purchaseContractHeadDTO.setPayeeName(item.getSupplierName());
        purchaseContractHeadDTO.setPayeeErpCode(item.getSupplierCode());
        purchaseContractHeadDTO.setDocumentId(head.getDocumentId());
        purchaseContractHeadDTO.setDocumentParentId(head.getId());
        purchaseContractHeadDTO.setContractDesc(head.getEnquiryDesc());
        purchaseContractHeadDTO.setAuditStatus(null);
        purchaseContractHeadDTO.setFlowId(null);
        //系统字段需要置空参数
        purchaseContractHeadDTO.setCreateBy(null);
        purchaseContractHeadDTO.setCreateTime(null);
        purchaseContractHeadDTO.setCreateById(null);
        purchaseContractHeadDTO.setUpdateBy(null);
        purchaseContractHeadDTO.setUpdateTime(null);

        return purchaseContractHeadDTO;
    }

    /**
     * Maps each accepted row to a contract row. Quantity and amounts come from the quota values
     * (the awarded split) rather than the required quantity. The source fields point back to the
     * enquiry row, head, number and item number with type "enquiry". The id and create/update
     * fields are nulled after the copy because it brought the enquiry row's values.
     */
    private List<PurchaseContractItemDTO> generateContractItemDTO(List<PurchaseEnquiryItem> itemList, String id) {
        List<PurchaseContractItemDTO> itemDTOList = new ArrayList<>();
        for (PurchaseEnquiryItem purchaseEnquiryItem : itemList) {
            PurchaseContractItemDTO purchaseContractItemDTO = new PurchaseContractItemDTO();
            BeanUtils.copyProperties(purchaseEnquiryItem, purchaseContractItemDTO);
            purchaseContractItemDTO.setHeadId(id);
            purchaseContractItemDTO.setDocumentParentId(purchaseEnquiryItem.getId());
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
     * Adds suppliers to an enquiry that is already published. Only chosen suppliers not yet on the
     * head's supplier lines are published, and if every chosen one is already there the call
     * fails. deleteStatus is called with NEW, the status insertData gives supplier-less template
     * rows. The rows to copy come from the init-table snapshot taken at publish, not from the
     * current rows. Attachment upload skips the "enquirySubstitute" type, and each new supplier
     * gets a clarification entry.
     */
    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void publishNewSupplier(PurchaseEnquiryHead dbHead, List<EnquirySupplierList> chooseSupplierList) {
        String headId = dbHead.getId();

        //未发布的供应商
        List<String> hadList = this.enquirySupplierListService.selectByMainId(headId).stream()
                .map(EnquirySupplierList::getToElsAccount).distinct().collect(Collectors.toList());
        // Suppliers are compared by account only.
        List<EnquirySupplierList> supplierList = chooseSupplierList.stream()
                .filter(supplier -> !hadList.contains(supplier.getToElsAccount())).collect(Collectors.toList());
        Assert.notEmpty(supplierList, I18nUtil.translate("i18n_alert_APiFjRdOIOhxRrWSTKmhx_fda6d18a", "当前选择的供应都已经发布过了，无需再次发布"));
        //删除新建的行数据
        this.purchaseEnquiryItemService.deleteStatus(headId, EnquiryStatusEnum.NEW.getValue());
        //获取采购询价信息
        ElsInitialTableDTO initInfo = this.invokeBaseRpcService.selectElsInitialTableOne(headId);
        // Rebuilt from the JSON snapshot that publish queued through insertInitTable.
        List<PurchaseEnquiryItem> itemList = JSON.parseArray(initInfo.getBusinessInfoJson(), PurchaseEnquiryItem.class);
        //获取需求附件信息
        List<PurchaseAttachmentDemandDTO> demandList = this.invokeBaseRpcService.selectPurchaseAttachmentDemandByMainId(headId);
        LoginUser user = SysUtil.getLoginUser();
        // Set on the head object passed to publishEnquiry, which puts it into the attachment send
        // DTO.
        dbHead.setIgnoreUploadType(Lists.newArrayList("enquirySubstitute"));
        //发布行数据
        this.publishEnquiry(dbHead, itemList, supplierList, demandList, user.getEnterpriseName(), user, false);

        PurchaseClarificationInfoService purchaseClarificationInfoService = SpringContextUtils.getBean(PurchaseClarificationInfoServiceImpl.class);
        for (EnquirySupplierList supplier : supplierList) {
            // Clarification entries are created only for the newly published suppliers.
            purchaseClarificationInfoService.addClarificationInfoForSupplier(BusinessBillTypeEnum.ENQUIRY.getValue(), dbHead.getEnquiryNumber(), supplier.getToElsAccount(), supplier.getSupplierName());
        }
    }

    /**
     * Writes quotedSupplier as "quoted/total" over the distinct supplier accounts on the head's
     * stored rows. A supplier counts as quoted when any of its rows is QUOTED, ACCEPT or REJECT.
     * Three suppliers with two quoted give "2/3". The head must have at least one row, because the
     * tenant account is taken from the first row.
     */
    @Override
    public void updateQuotedSupplier(String headId) {
        List<PurchaseEnquiryItem> itemList = this.purchaseEnquiryItemService.selectByMainId(headId);
        long supplierCount = itemList.stream().map(PurchaseEnquiryItem::getToElsAccount).distinct().count();
        // The merge's first argument is the value already in the map. It is kept when it is
        // QUOTED, ACCEPT or REJECT, and otherwise the incoming row's status replaces it, so
        // QUOTING followed by QUOTED ends as QUOTED.
        Map<String, String> itemStatusMap = itemList.stream().collect(Collectors.toMap(PurchaseEnquiryItem::getToElsAccount,
                PurchaseEnquiryItem::getItemStatus,
                (newVal, oldVal) -> {
                    //只要存在一次能报已报的，那这个供应商就是已报价的
                    if (EnquiryStatusEnum.QUOTED.getValue().equals(newVal) ||
                            EnquiryStatusEnum.ACCEPT.getValue().equals(newVal) ||
                            EnquiryStatusEnum.REJECT.getValue().equals(newVal)) {
                        return newVal;
                    }
                    return oldVal;
                }));
        int quotedCount = 0;
        log.info("updateQuotedSupplier->itemStatusMap:{}", JSON.toJSONString(itemStatusMap));
        for (Map.Entry<String, String> entry : itemStatusMap.entrySet()) {
            if (EnquiryStatusEnum.QUOTED.getValue().equals(entry.getValue()) ||
                    EnquiryStatusEnum.ACCEPT.getValue().equals(entry.getValue()) ||
                    EnquiryStatusEnum.REJECT.getValue().equals(entry.getValue())) {
                quotedCount++;
            }
        }
        // A sparse entity: only id, elsAccount and quotedSupplier are set, so updateById touches
        // nothing else.
        PurchaseEnquiryHead head = new PurchaseEnquiryHead();
        head.setId(headId);
        head.setElsAccount(itemList.get(0).getElsAccount());
        head.setQuotedSupplier(quotedCount + "/" + supplierCount);
        this.updateById(head);
    }

    /**
     * Changes the quote deadline and reopens quoting. The head returns to QUOTING, every row takes
     * the new end time, and rows closed as NO_QUOTE return to QUOTING so suppliers can still
     * answer. The sale side is updated, the job rescheduled and a "change" message sent to every
     * supplier line's account.
     */
    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void updateQuoteEntTime(PurchaseEnquiryHead dbHead, Date quoteEndTime) {
        PurchaseEnquiryHead updateHead = new PurchaseEnquiryHead();
        // Works on a copy, so the caller's head object keeps its old end time and status.
        BeanUtils.copyProperties(dbHead, updateHead);

        updateHead.setQuoteEndTime(quoteEndTime);
        updateHead.setEnquiryStatus(EnquiryStatusEnum.QUOTING.getValue());
        this.updateById(updateHead);
        //获取当前批次的所有采购询价行
        List<PurchaseEnquiryItem> itemList = this.purchaseEnquiryItemService.selectByMainId(dbHead.getId());
        itemList.forEach(item -> {
            item.setQuoteEndTime(quoteEndTime);
            //状态更改：未报价->报价中
            if (EnquiryStatusEnum.NO_QUOTE.getValue().equals(item.getItemStatus())) {
                item.setItemStatus(EnquiryStatusEnum.QUOTING.getValue());
            }
        });
        this.purchaseEnquiryItemService.updateBatchById(itemList);

        //更新询价
        List<SaleEnquiryHead> saleHeadList = this.saleEnquiryHeadService.updateQuoteEntTime(dbHead.getId(), quoteEndTime, itemList);
        //更新定时任务
        EnquiryJobUtil.updateOrCreateJob(dbHead, quoteEndTime);
        //发送消息通知供应商
        Map<String, SaleEnquiryHead> supplierMap = saleHeadList.stream().collect(Collectors.toMap(SaleEnquiryHead::getElsAccount, Function.identity()));
        // Sale heads are keyed by account; two sale heads with one account would make toMap throw
        // IllegalStateException.
        this.getReceiveParamMap(supplierMap);

        List<EnquirySupplierList> supplierList = enquirySupplierListService.selectByMainId(dbHead.getId());
        List<String> toElsAccountList = supplierList.stream().map(EnquirySupplierList::getToElsAccount).distinct().collect(Collectors.toList());
        super.sendMessage(TenantContext.getTenant(), "enquiry", "change", dbHead.getId(), "enquiryBusinessDataRpcService", toElsAccountList);

    }

    /**
     * Opens bids, either early by a user or from the job at quote end (isJob true). A user may
     * open only after at least one row has left QUOTING. The head becomes NO_QUOTE when every row
     * is still quoting and BARGAIN otherwise: 4 rows with 1 quoted gives BARGAIN. Rows still
     * QUOTING switch to NO_QUOTE in one update, the sale side follows, and the job is deleted.
     */
    @Override
    @SrmTransaction
    public void openBid(PurchaseEnquiryHead dbHead, boolean isJob) {
        String purchaseHeadId = dbHead.getId();
        List<PurchaseEnquiryItem> itemList = this.purchaseEnquiryItemService.selectByMainId(purchaseHeadId);
        List<PurchaseEnquiryItem> quotingList = itemList.stream()
                .filter(item -> EnquiryStatusEnum.QUOTING.getValue().equals(item.getItemStatus()))
                .collect(Collectors.toList());
        // A head with no rows has equal counts of 0, so only the job can open it.
        Assert.isTrue(isJob || quotingList.size() != itemList.size(),
                I18nUtil.translate("i18n_alert_BjLnRdXsuWxiTDPvB_925b60d9", "没有任何供应商报价，不允许提前开标"));
        //修改状态：询价中->议价中；询价中->未报价
        String enquiryStatus = quotingList.size() == itemList.size() ? EnquiryStatusEnum.NO_QUOTE.getValue() : EnquiryStatusEnum.BARGAIN.getValue();
        dbHead.setEnquiryStatus(enquiryStatus);
        // openBidStatus "1" records that bids are open.
        dbHead.setOpenBidStatus("1");
        updateById(dbHead);
        //修改行状态
        this.purchaseEnquiryItemService.update(new LambdaUpdateWrapper<PurchaseEnquiryItem>()
                .eq(PurchaseEnquiryItem::getHeadId, dbHead.getId())
                .eq(PurchaseEnquiryItem::getItemStatus, EnquiryStatusEnum.QUOTING.getValue())
                .set(PurchaseEnquiryItem::getItemStatus, EnquiryStatusEnum.NO_QUOTE.getValue()));
        //更新供应商行状态
        this.saleEnquiryHeadService.openBid(dbHead.getId(), itemList);
        //删除开标定时器
        EnquiryJobUtil.deleteJob(dbHead);
    }

    /**
     * Awards every item number at once. Each row must be QUOTED, RE_QUOTE, CAN_NOT_QUOTE,
     * NO_QUOTE, or REGRET with a re-pricing flag, or the whole call fails. minPrice and
     * minNetPrice pick, per item number, the row with the lowest tax-inclusive or net price.
     * minPackagePrice picks one supplier for all rows. Winners are accepted, the rest rejected,
     * and reviews checked before anything is saved. Any other optType saves nothing.
     */
    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void oneAward(PurchaseEnquiryHead dbHead, String optType) {
        List<PurchaseEnquiryItem> awardList = new ArrayList<>();
        List<PurchaseEnquiryItem> dbItemList = this.purchaseEnquiryItemService.selectByMainId(dbHead.getId());
        List<String> statusList = Arrays.asList(EnquiryStatusEnum.QUOTED.getValue(),
                EnquiryStatusEnum.RE_QUOTE.getValue(),
                EnquiryStatusEnum.CAN_NOT_QUOTE.getValue(),
                EnquiryStatusEnum.NO_QUOTE.getValue(),
                EnquiryStatusEnum.REGRET.getValue());
        for (PurchaseEnquiryItem item : dbItemList) {
            Assert.isTrue(statusList.contains(item.getItemStatus()), I18nUtil.translate("i18n_alert_tkKmWnWWWWczExiTmtk_e441875f", "操作失败，第${0}行状态不允许此操作", new String[]{item.getItemNumber()}));

            // A REGRET row may take part only when its regret flag is re-pricing.
            if (EnquiryStatusEnum.REGRET.getValue().equals(item.getItemStatus())) {
                Assert.isTrue(RegretFlagEnum.RE_PRICED.getValue().equals(item.getRegretFlag()),
                        I18nUtil.translate("i18n_alert_tkKmWnWWWWczExiTmtk_e441875f", "操作失败，第${0}行状态不允许此操作", new String[]{item.getItemNumber()}));
            }
        }

        if ("minPrice".equals(optType)) {
            // Grouped by item number, so each group holds the competing supplier rows for one
            // template row.
            Map<String, List<PurchaseEnquiryItem>> itemMap = dbItemList.stream().collect(Collectors.groupingBy(PurchaseEnquiryItem::getItemNumber));
            for (Map.Entry<String, List<PurchaseEnquiryItem>> entry : itemMap.entrySet()) {
                List<PurchaseEnquiryItem> itemList = entry.getValue();
                //过滤掉没有报价时间的数据
                List<PurchaseEnquiryItem> needSortList = itemList.stream().filter(item -> item.getPrice() != null && item.getQuoteTime() != null).collect(Collectors.toList());

                // Rows lacking a price or quote time were filtered out, so they never win. Ties go
                // to the earliest quote: 12 at 09:00, 10 at 11:00 and 10 at 10:00 sort the 10 at
                // 10:00 first. If no row remains, the whole group is rejected.
                List<PurchaseEnquiryItem> sortList = needSortList.stream().sorted(Comparator.comparing(PurchaseEnquiryItem::getPrice)
                        .thenComparing(PurchaseEnquiryItem::getQuoteTime)).collect(Collectors.toList());
                this.setItemStatus(sortList, itemList, false);
                // The whole group, winner and losers, is added for saving.
                awardList.addAll(itemList);
            }

        } else if ("minNetPrice".equals(optType)) {
            Map<String, List<PurchaseEnquiryItem>> itemMap = dbItemList.stream().collect(Collectors.groupingBy(PurchaseEnquiryItem::getItemNumber));
            for (Map.Entry<String, List<PurchaseEnquiryItem>> entry : itemMap.entrySet()) {
                List<PurchaseEnquiryItem> itemList = entry.getValue();
                //过滤掉没有报价时间的数据
                List<PurchaseEnquiryItem> needSortList = itemList.stream().filter(item -> item.getNetPrice() != null && item.getQuoteTime() != null).collect(Collectors.toList());

                List<PurchaseEnquiryItem> sortList = needSortList.stream().sorted(Comparator.comparing(PurchaseEnquiryItem::getNetPrice)
                        .thenComparing(PurchaseEnquiryItem::getQuoteTime)).collect(Collectors.toList());
                this.setItemStatus(sortList, itemList, false);
                awardList.addAll(itemList);
            }
        } else if ("minPackagePrice".equals(optType)) {
            //过滤掉不报价的供应商
            List<PurchaseEnquiryItem> packageList = new ArrayList<>();
            // The tax totals below are summed on needPackageList's rows, while status changes are
            // made on dbItemList.
            List<PurchaseEnquiryItem> needPackageList = SysUtil.copyProperties(dbItemList, PurchaseEnquiryItem.class);
            Map<String, List<PurchaseEnquiryItem>> accountMap = needPackageList.stream().collect(Collectors.groupingBy(PurchaseEnquiryItem::getToElsAccount));
            accountMap.forEach((key, value) -> {
                // A supplier is kept when at least one of its rows has a quote time and a
                // quotePrice other than "0". For two rows with one unquoted, the supplier is kept,
                // and the asserts below then reject the unquoted row.
                long noQuoteCount = value.stream().filter(i -> i.getQuoteTime() == null || "0".equals(i.getQuotePrice())).count();
                if (value.size() != noQuoteCount) {
                    packageList.addAll(value);
                }
            });
            //按供应商合并
            Map<String, PurchaseEnquiryItem> packageMap = packageList.stream().collect(Collectors.toMap(PurchaseEnquiryItem::getToElsAccount, item -> {
                //已报价不可为空
                Assert.notNull(item.getQuoteTime(),
                        I18nUtil.translate("i18n_alert_MKLsuWFWxqfslB_fc032395", "存在未报价数据，不可打包授标"));
                // The value mapper checks a supplier's first row and the merge checks each further
                // row, so every kept row needs a quote time and quotePrice "1".
                Assert.isTrue("1".equals(item.getQuotePrice()),
                        I18nUtil.translate("i18n_alert_MKxOsuWFWxqfslB_fafdd6cf", "存在不能报价数据，不可打包授标"));
                return item;
            }, (oldVal, newVal) -> {
                //已报价不可为空
                Assert.notNull(newVal.getQuoteTime(),
                        I18nUtil.translate("i18n_alert_MKLsuWFWxqfslB_fc032395", "存在未报价数据，不可打包授标"));
                Assert.isTrue("1".equals(newVal.getQuotePrice()),
                        I18nUtil.translate("i18n_alert_MKxOsuWFWxqfslB_fafdd6cf", "存在不能报价数据，不可打包授标"));
                //累加同一供应商的含税金额
                BigDecimal newTaxAmount = newVal.getTaxAmount();
                BigDecimal oldTaxAmount = oldVal.getTaxAmount();

                // Adds tax amounts per supplier into the first row: rows of 100 and 50 give 150.
                oldVal.setTaxAmount(oldTaxAmount.add(newTaxAmount));
                return oldVal;
            }));
            List<PurchaseEnquiryItem> needSortList = new ArrayList<>();
            packageMap.forEach((key, value) -> needSortList.add(value));

            // The lowest package total wins, and the earliest quote time breaks ties.
            List<PurchaseEnquiryItem> sortList = needSortList.stream()
                    .sorted(Comparator.comparing(PurchaseEnquiryItem::getTaxAmount)
                            .thenComparing(PurchaseEnquiryItem::getQuoteTime))
                    .collect(Collectors.toList());

            // isPackage true accepts every row of the winning supplier, matched by account.
            this.setItemStatus(sortList, dbItemList, true);
            awardList.addAll(dbItemList);
        }

        List<String> acceptAccountList = awardList.stream()
                .filter(item -> EnquiryStatusEnum.ACCEPT.getValue().equals(item.getItemStatus()))
                .map(PurchaseEnquiryItem::getToElsAccount).distinct().collect(Collectors.toList());
        // Runs before the save, so a failed review check leaves the stored rows unchanged.
        this.checkReview(dbHead, acceptAccountList);

        this.purchaseEnquiryItemService.updateBatchById(awardList);
    }

    /**
     * Marks one winner in itemList and rejects the rest, saving each row's prior status in
     * revokeItemStatus for revoke. The winner is sortList's first row, matched by id, or with
     * isPackage by account, so all of that supplier's rows win. Winners get the full required
     * quantity and scale 100. Losers have an existing quantity and scale reset to zero, while null
     * values stay null. An empty sortList rejects every row.
     */
    private void setItemStatus(List<PurchaseEnquiryItem> sortList, List<PurchaseEnquiryItem> itemList, boolean isPackage) {
        // sortList不为空时接受排序第一的行（打包时为该供应商的所有行），其余拒绝
        if (CollectionUtil.isNotEmpty(sortList)) {
            PurchaseEnquiryItem min = sortList.get(0);
            for (PurchaseEnquiryItem item : itemList) {
                item.setRevokeItemStatus(item.getItemStatus());
                if (isPackage && min.getToElsAccount().equals(item.getToElsAccount())
                        || !isPackage && min.getId().equals(item.getId())) {
                    item.setQuotaQuantity(item.getRequireQuantity());
                    item.setQuotaScale(BigDecimal.valueOf(100L));
                    item.setItemStatus(EnquiryStatusEnum.ACCEPT.getValue());
                } else {
                    item.setQuotaQuantity(item.getQuotaQuantity() == null ? null : BigDecimal.ZERO);
                    item.setQuotaScale(item.getQuotaScale() == null ? null : BigDecimal.ZERO);
                    item.setItemStatus(EnquiryStatusEnum.REJECT.getValue());
                }
            }
        } else {
            itemList.forEach(item -> {
                item.setRevokeItemStatus(item.getItemStatus());
                item.setItemStatus(EnquiryStatusEnum.REJECT.getValue());
                item.setQuotaQuantity(item.getQuotaQuantity() == null ? null : BigDecimal.ZERO);
                item.setQuotaScale(item.getQuotaScale() == null ? null : BigDecimal.ZERO);
            });
        }
    }

    /**
     * 接受报价行，计算拆分数量与百分比，并校验拆分合计与资质审查
     */
    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void accept(PurchaseEnquiryHeadVO headVO) {

        // Accepts rows after quoting has closed. In package mode, every row of the first submitted
        // row's supplier takes that row's scale. Otherwise each submitted row is matched by id to
        // its stored row and passes its scale and quantity. In package or scale mode the quantity
        // is derived from the scale, and otherwise the scale from the quantity. checkQuotaNumber
        // and checkReview must pass before anything is saved; the head's award mode is recorded
        // afterwards.
        PurchaseEnquiryHead dbHead = baseMapper.selectById(headVO.getId());

        Assert.isTrue(!EnquiryStatusEnum.QUOTING.getValue().equals(dbHead.getEnquiryStatus()),
                I18nUtil.translate("i18n_alert_suLyRWxqtk_598b4d4d", "报价未截止，不可操作"));

        List<PurchaseEnquiryItem> webList = headVO.getPurchaseEnquiryItemList();
        List<PurchaseEnquiryItem> acceptList;
        if (headVO.getPackageOpt()) {
            // In package mode only the first submitted row matters: its account selects the
            // supplier and its scale applies to all that supplier's rows.
            PurchaseEnquiryItem webItem = webList.get(0);

            acceptList = purchaseEnquiryItemService.selectByMainId(dbHead.getId()).stream()
                    .filter(item -> item.getToElsAccount().equals(webItem.getToElsAccount()))
                    .collect(Collectors.toList());
            acceptList.forEach(item -> item.setQuotaScale(webItem.getQuotaScale()));
        } else {
            Map<String, PurchaseEnquiryItem> dbItemMap = purchaseEnquiryItemService.selectByMainId(dbHead.getId()).stream()
                    .collect(Collectors.toMap(PurchaseEnquiryItem::getId, item -> item, (oldVal, newVal) -> oldVal));
            acceptList = new ArrayList<>();
            for (PurchaseEnquiryItem webItem : webList) {
                PurchaseEnquiryItem dbItem = dbItemMap.get(webItem.getId());
                // A submitted id that is not among the head's rows fails the whole call.
                Assert.notNull(dbItem, "报价行不存在");
                dbItem.setQuotaScale(webItem.getQuotaScale());
                dbItem.setQuotaQuantity(webItem.getQuotaQuantity());
                acceptList.add(dbItem);
            }
        }

        List<String> acceptAccountList = new ArrayList<>();

        acceptList.forEach(item -> {
            acceptAccountList.add(item.getToElsAccount());
            // A null price means the supplier never quoted this row.
            Assert.notNull(item.getPrice(), I18nUtil.translate("i18n_alert_xqylLsujc_6c506190", "不可接受未报价的行"));

            // 只有已报价、重报价或已悔标的行可接受
            List<String> statusList = Arrays.asList(EnquiryStatusEnum.QUOTED.getValue(), EnquiryStatusEnum.RE_QUOTE.getValue(),
                    EnquiryStatusEnum.REGRET.getValue());
            Assert.isTrue(statusList.contains(item.getItemStatus()), I18nUtil.translate("i18n_alert_RjIsuWssuSIMBncWFqyl_b5d007a9", "只有已报价、重报价或已悔标的行数据可接受"));

            if (EnquiryStatusEnum.REGRET.getValue().equals(item.getItemStatus())) {
                Assert.isTrue(RegretFlagEnum.RE_PRICED.getValue().equals(item.getRegretFlag()),
                        I18nUtil.translate("i18n_alert_RjMBAcLVVIujcWFqyl_7fa156a3", "只有悔标类型为重新定价的行数据可接受"));
            }

            // Package mode always splits by percentage, whatever the head's quota way.
            if (headVO.getPackageOpt() || QuotaWayEnum.SCALE.getValue().equals(dbHead.getQuotaWay())) {
                Assert.notNull(item.getQuotaScale(), I18nUtil.translate("i18n_alert_VSMvzmzl_92ce23e7", "请填写拆分百分比"));
                if (item.getQuotaScale().compareTo(BigDecimal.ZERO) == 0) {
                    // 拆分比例不可为0
                    throw new ELSBootException(I18nUtil.translate("i18n__vzlvlTfUW_c0c419dc", "拆分比例必须大于0"));
                }
                // The scale is divided by 100 and rounded to 2 places before multiplying: a
                // required 30 at 33.333 percent gives 0.33 and a quantity of 9.90.
                item.setQuotaQuantity(item.getRequireQuantity().multiply(item.getQuotaScale().divide(BigDecimal.valueOf(100L), 2, RoundingMode.HALF_UP)));
            } else {
                Assert.notNull(item.getQuotaQuantity(), I18nUtil.translate("i18n_alert_VSMvzWRWR_c024a870", "请填写拆分数量数值"));
                if (item.getQuotaQuantity().compareTo(BigDecimal.ZERO) == 0) {
                    // 拆分数量不可为0
                    throw new ELSBootException(I18nUtil.translate("i18n_alert_vzWRlTfUW_c553f6b4", "拆分数量必须大于0"));
                }
                // The scale is quantity over required, rounded to 6 places, times 100: 10 of 30
                // gives 0.333333 and a scale of 33.333300. A zero required quantity makes the
                // division throw ArithmeticException.
                item.setQuotaScale(item.getQuotaQuantity().divide(item.getRequireQuantity(), 6, RoundingMode.HALF_UP)
                        .multiply(BigDecimal.valueOf(100L)));
            }
            // Saved so revoke can restore the status this row had before acceptance.
            item.setRevokeItemStatus(item.getItemStatus());
            item.setItemStatus(EnquiryStatusEnum.ACCEPT.getValue());
        });

        // 校验已拆分数量
        checkQuotaNumber(dbHead, headVO.getPackageOpt() ? webList : acceptList, headVO.getPackageOpt());
        //执行资质审查校验
        checkReview(dbHead, acceptAccountList);

        // Saved only after both checks. Those checks read the database, so they see earlier
        // accepted rows but not these, which are still unsaved.
        purchaseEnquiryItemService.updateBatchById(acceptList);

        // 根据操作类型和打包方式，更新head的打包标识
        refreshHeadQuotePriceWay(headVO.getId(), "accept", headVO.getPackageOpt());
    }

    /**
     * Maintains packageOptFrist, the award mode of the first accept or reject: "1" for package,
     * "0" for row mode, "" for none yet. While it is empty, any call stores the mode given by opt,
     * and a regret clears it again at once. Once set, a later accept or reject leaves it. A revoke
     * clears it when no row is ACCEPT, REJECT or RE_QUOTE any more, and a regret always clears it.
     * Callers run it after saving rows, so the revoke count sees restored statuses.
     */
    private void refreshHeadQuotePriceWay(String id, String methodOpt, Boolean opt) {

        PurchaseEnquiryHead byId = getById(id);
        // Non-blank means an earlier accept or reject already chose the mode.
        if (StringUtils.isNotBlank(byId.getPackageOptFrist())) {
            if ("revoke".equals(methodOpt)) {

                List<PurchaseEnquiryItem> purchaseEnquiryItems = purchaseEnquiryItemService.selectByMainId(id);

                List<PurchaseEnquiryItem> collect = purchaseEnquiryItems.stream().filter(item -> EnquiryStatusEnum.ACCEPT.getValue().equals(item.getItemStatus()) || EnquiryStatusEnum.REJECT.getValue().equals(item.getItemStatus()) || EnquiryStatusEnum.RE_QUOTE.getValue().equals(item.getItemStatus())).collect(Collectors.toList());
                // 撤回后若没有任何接受、拒绝或重报价的行，则清空打包标识
                if (collect.size() == 0 || "regret".equals(methodOpt)){
                    LambdaUpdateChainWrapper<PurchaseEnquiryHead> id1 = lambdaUpdate().set(PurchaseEnquiryHead::getPackageOptFrist, "").eq(PurchaseEnquiryHead::getId, id);
                    id1.update(new PurchaseEnquiryHead());
                }
            }
            if ("regret".equals(methodOpt)){
                lambdaUpdate().set(PurchaseEnquiryHead::getPackageOptFrist, "").eq(PurchaseEnquiryHead::getId, id)
                        .update(new PurchaseEnquiryHead());

            }
        } else {

            if (opt) {
                lambdaUpdate().set(PurchaseEnquiryHead::getPackageOptFrist, "1").eq(PurchaseEnquiryHead::getId, id)
                        .update(new PurchaseEnquiryHead());
            } else {
                lambdaUpdate().set(PurchaseEnquiryHead::getPackageOptFrist, "0").eq(PurchaseEnquiryHead::getId, id)
                        .update(new PurchaseEnquiryHead());
            }
            if ("regret".equals(methodOpt)) {
                lambdaUpdate().set(PurchaseEnquiryHead::getPackageOptFrist, "").eq(PurchaseEnquiryHead::getId, id)
                        .update(new PurchaseEnquiryHead());

            }

        }

    }

    // 根据询价规则校验为本物料拆分供应商的数量
    private void checkQuotaNumber(PurchaseEnquiryHead dbHead, List<PurchaseEnquiryItem> webList, Boolean packageOpt) {
        // 查询同一行号下所有已接受行的拆分信息
        List<PurchaseEnquiryItem> itemList = purchaseEnquiryItemService
                .list(new QueryWrapper<PurchaseEnquiryItem>().lambda()
                        .eq(PurchaseEnquiryItem::getHeadId, dbHead.getId())).stream()
                .filter(item -> EnquiryStatusEnum.ACCEPT.getValue().equals(item.getItemStatus())
                        && item.getItemNumber().equals(webList.get(0).getItemNumber())
                )
                .collect(Collectors.toList());

        // Only the first submitted row is checked, together with the stored accepted rows that
        // share its item number. In scale or package mode, the stored scales plus the new one may
        // not pass 100: 60 stored plus 50 new is 110 and fails, while 60 plus 40 passes. In
        // quantity mode, the stored quantities plus the new one may not exceed the first row's
        // required quantity.
        String quotaWay = dbHead.getQuotaWay();
        if (QuotaWayEnum.SCALE.getValue().equals(quotaWay) || packageOpt) {
            // Package mode names the error after package comparison rather than a material.
            String msg = packageOpt ? "打包比价" : webList.get(0).getMaterialName();
            if (CollectionUtil.isEmpty(itemList)){
                BigDecimal quotaScale = webList.get(0).getQuotaScale();
                if(quotaScale.compareTo(BigDecimal.valueOf(100L)) > 0 ){
                    //操作失败，XXX拆分百分比之和超过100
                    String message = I18nUtil.translate("i18n__tkKmWWWWWvzmzlRnBRWWW_5ca1680f", "操作失败，${0}拆分百分比之和超过100", new String[]{msg});
                    throw new ELSBootException(message);
                }
            }else {
                // Stored rows with a null scale add nothing.
                BigDecimal scaleSum = itemList.stream().filter(item -> item.getQuotaScale() != null).map(PurchaseEnquiryItem::getQuotaScale)
                        .reduce(BigDecimal.ZERO, BigDecimal::add);
                scaleSum = scaleSum.add(webList.get(0).getQuotaScale());
                if (scaleSum.compareTo(BigDecimal.valueOf(100L)) > 0) {
                    //操作失败，XXX拆分百分比之和超过100
                    String message = I18nUtil.translate("i18n__tkKmWWWWWvzmzlRnBRWWW_5ca1680f", "操作失败，${0}拆分百分比之和超过100", new String[]{msg});
                    throw new ELSBootException(message);
                }
            }

        }
        if (QuotaWayEnum.QUANTITY.getValue().equals(quotaWay) && !packageOpt) {
            // With no stored accepted row, the new row's scale, which accept has already derived
            // from its quantity, is compared with 100.
            if (CollectionUtil.isEmpty(itemList)){
                BigDecimal quotaScale = webList.get(0).getQuotaScale();
                if(quotaScale.compareTo(BigDecimal.valueOf(100L)) > 0 ){
                    //操作失败，XXX拆分数量之和超过需求数量
                    String message = I18nUtil.translate("i18n_alert_WWWWvzWRRnlTEUTVWR_2f18aa80", "操作失败，${0}拆分数量之和超过需求数量", new String[]{webList.get(0).getMaterialName()});
                    throw new ELSBootException(message);
                }
            }else {
                BigDecimal quantitySum = itemList.stream().filter(item -> item.getQuotaQuantity() != null).map(PurchaseEnquiryItem::getQuotaQuantity)
                        .reduce(BigDecimal.ZERO, BigDecimal::add);
                quantitySum = quantitySum.add(webList.get(0).getQuotaQuantity());
                // Compared with the first submitted row's required quantity, which all rows of one
                // item number share.
                if (quantitySum.compareTo(webList.get(0).getRequireQuantity()) > 0) {
                    //操作失败，XXX拆分数量之和超过需求数量
                    String message = I18nUtil.translate("i18n_alert_WWWWvzWRRnlTEUTVWR_2f18aa80", "操作失败，${0}拆分数量之和超过需求数量", new String[]{webList.get(0).getMaterialName()});
                    throw new ELSBootException(message);
                }
            }

        }
    }

    // 校验资质是否通过审查
    private void checkReview(PurchaseEnquiryHead dbHead, List<String> acceptAccountList) {
        // Applies only to public enquiries whose qualification review happens before quoting. Each
        // account to be accepted is looked up among the head's reviews. NEW means not yet reviewed
        // and REJECT means failed, and both throw. An account with no review record, or with any
        // other status, passes. With several reviews for one account the first one read is kept,
        // because the merge returns the value already stored.
        if (EnquiryScopeEnum.PUBLIC.getValue().equals(dbHead.getEnquiryScope())
                && QualificationReviewEnum.BEFORE_QUOTE.getValue().equals(dbHead.getQualificationReview())) {
            List<PurchaseQualificationReview> reviewList = purchaseQualificationReviewService.selectByMainId(dbHead.getId());
            Map<String, String> reviewMap = reviewList.stream().collect(Collectors.toMap(
                    PurchaseQualificationReview::getToElsAccount,
                    PurchaseQualificationReview::getReviewStatus,
                    (newVal, oldVal) -> newVal
            ));
            // 资质未审查或未通过，不可接受
            for (String acceptAccount : acceptAccountList) {
                String reviewStatus = reviewMap.get(acceptAccount);
                if (reviewStatus != null) {
                    if (ReviewStatusEnum.NEW.getValue().equals(reviewStatus)) {
                        throw new ELSBootException(I18nUtil.translate("i18n_alert_WWWWJRLUJWxqylsu_57d83bcc", "${0}资质未审查，不可接受报价", new String[]{acceptAccount}));
                    }
                    if (ReviewStatusEnum.REJECT.getValue().equals(reviewStatus)) {
                        throw new ELSBootException(I18nUtil.translate("i18n_alert_WWWWJRUJLeRWxqylsu_dc0b3e87", "${0}资质审查未通过，不可接受报价", new String[]{acceptAccount}));
                    }
                }
            }
        }
    }

    /**
     * Rejects rows after quoting has closed. In package mode it takes every row of the first
     * submitted row's supplier, and otherwise the stored rows whose ids were submitted. Allowed
     * statuses are QUOTED, RE_QUOTE, CAN_NOT_QUOTE, NO_QUOTE, and REGRET with re-pricing. Quota
     * values already set become zero, and the head's award mode is recorded afterwards.
     */
    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void reject(PurchaseEnquiryHeadVO headVO) {
        PurchaseEnquiryHead dbHead = getBaseMapper().selectById(headVO.getId());
        Assert.isTrue(!EnquiryStatusEnum.QUOTING.getValue().equals(dbHead.getEnquiryStatus()), I18nUtil.translate("i18n_alert_suLyRWxqtk_598b4d4d", "报价未截止，不可操作"));
        List<PurchaseEnquiryItem> webList = headVO.getPurchaseEnquiryItemList();
        List<PurchaseEnquiryItem> rejectList;
        // 按供应商维度操作时，选择一个供应商下的所有引用行数据处理
        if (headVO.getPackageOpt()) {
            rejectList = purchaseEnquiryItemService.selectByMainId(dbHead.getId())
                    .stream()
                    .filter(item -> item.getToElsAccount().equals(webList.get(0).getToElsAccount()))
                    .collect(Collectors.toList());
        } else {
            // Submitted ids not found among the head's rows select nothing.
            rejectList = selectHeadItems(dbHead.getId(), webList);
        }
        for (PurchaseEnquiryItem item : rejectList) {
            List<String> statusList = Arrays.asList(EnquiryStatusEnum.QUOTED.getValue(), EnquiryStatusEnum.RE_QUOTE.getValue(), EnquiryStatusEnum.CAN_NOT_QUOTE.getValue(), EnquiryStatusEnum.NO_QUOTE.getValue(), EnquiryStatusEnum.REGRET.getValue());
            Assert.isTrue(statusList.contains(item.getItemStatus()), I18nUtil.translate("i18n_alert_RjIsuWssuWxOsuWLsuSIMBncWFqFK_79a5934a", "只有已报价、重报价、不能报价、未报价或已悔标的行数据可拒绝"));
            if (EnquiryStatusEnum.REGRET.getValue().equals(item.getItemStatus())) {
                Assert.isTrue(RegretFlagEnum.RE_PRICED.getValue().equals(item.getRegretFlag()), I18nUtil.translate("i18n_alert_RjMBAcLVVIujcWFqFK_7fa1681c", "只有悔标类型为重新定价的行数据可拒绝"));
            }
            item.setQuotaScale(item.getQuotaScale() == null ? null : BigDecimal.ZERO);
            item.setQuotaQuantity(item.getQuotaQuantity() == null ? null : BigDecimal.ZERO);
            // 记录拒绝前的行状态，撤销时恢复
            item.setRevokeItemStatus(item.getItemStatus());
            item.setItemStatus(EnquiryStatusEnum.REJECT.getValue());
        }
        purchaseEnquiryItemService.updateBatchById(rejectList);
        // Records row or package mode if the head has no award mode yet.
        refreshHeadQuotePriceWay(headVO.getId(), "reject", headVO.getPackageOpt());
    }

    /**
     * Undoes accept or reject by restoring each row's revokeItemStatus. The head must not be
     * QUOTING and must be QUOTING, BARGAIN or REGRET, so only BARGAIN and REGRET heads actually
     * pass. Every selected row must be ACCEPT or REJECT. The sale side is reverted, and the award
     * mode is cleared once nothing remains accepted, rejected or re-quoting.
     */
    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void revoke(PurchaseEnquiryHeadVO headVO) {
        PurchaseEnquiryHead dbHead = getBaseMapper().selectById(headVO.getId());
        Assert.isTrue(!EnquiryStatusEnum.QUOTING.getValue().equals(dbHead.getEnquiryStatus()), I18nUtil.translate("i18n_alert_suLyRWxqtk_598b4d4d", "报价未截止，不可操作"));
        List<String> status = Arrays.asList(EnquiryStatusEnum.QUOTING.getValue(), EnquiryStatusEnum.BARGAIN.getValue(), EnquiryStatusEnum.REGRET.getValue());
        Assert.isTrue(status.contains(dbHead.getEnquiryStatus()), I18nUtil.translate("i18n_alert_RjsusWIusWIMBntFnqqX_2e0e1c58", "只有报价中、议价中、已悔标的单据才可撤销"));
        List<PurchaseEnquiryItem> webList = headVO.getPurchaseEnquiryItemList();
        List<PurchaseEnquiryItem> revokeList;
        if (headVO.getPackageOpt()) {
            revokeList = purchaseEnquiryItemService.selectByMainId(dbHead.getId())
                    .stream()
                    .filter(item -> item.getToElsAccount().equals(webList.get(0).getToElsAccount()))
                    .collect(Collectors.toList());
        } else {
            revokeList = selectHeadItems(dbHead.getId(), webList);
        }
        revokeList.forEach(item -> {
            String itemStatus = item.getItemStatus();
            boolean flag = EnquiryStatusEnum.ACCEPT.getValue().equals(itemStatus) || EnquiryStatusEnum.REJECT.getValue().equals(itemStatus);
            Assert.isTrue(flag, I18nUtil.translate("i18n_alert_RqqXylSFKjcVH_8799a284", "只可撤销接受或拒绝的行信息"));
            // Restores the status saved by accept, reject, oneAward or the all and part variants.
            item.setItemStatus(item.getRevokeItemStatus());
        });
        purchaseEnquiryItemService.updateBatchById(revokeList);
        // 更新销售台账
        saleEnquiryItemService.revoke(revokeList);
        refreshHeadQuotePriceWay(headVO.getId(), "revoke", headVO.getPackageOpt());
    }

    /**
     * Submits rows for pricing, either to result approval or straight to priced. The head must be
     * BARGAIN or REGRET, and the award opinion is saved first. The rows in play are the stored
     * rows whose item numbers were submitted, across all suppliers, or every row when none were
     * submitted. None of them may be priced or in audit, and at least one must be accepted. Quota
     * amounts are refreshed from stored rows before the branch.
     */
    @Override
    @SrmTransaction
    public void submitPriced(PurchaseAwardOpinionVO awardOpinionVO) {
        String headId = awardOpinionVO.getHeadId();
        PurchaseEnquiryHead dbHead = getById(headId);
        String isEvaluation = dbHead.getIsEvaluation();
        List<String> statusList = Arrays.asList(EnquiryStatusEnum.BARGAIN.getValue(), EnquiryStatusEnum.REGRET.getValue());
        Assert.isTrue(statusList.contains(dbHead.getEnquiryStatus()), I18nUtil.translate("i18n_alert_RqtkIusSIMBntF_5852a8be", "只可操作议价中或已悔标的单据"));
        List<PurchaseEnquiryItem> dbItemList = purchaseEnquiryItemService.selectByMainId(headId);
        // 保存定价意见书
        savePurchaseAwardOpinion(awardOpinionVO, dbItemList);
        // With evaluation on, stored rows sharing a submitted row's material id are checked. An
        // accepted row still waiting for submission, being created or waiting for evaluation
        // blocks pricing, and a refused evaluation blocks it whatever the row's status.
        if ("1".equals(isEvaluation)) {
            List<PurchaseEnquiryItem> purchaseEnquiryItemList = awardOpinionVO.getPurchaseEnquiryItemList();
            List<String> materialIds = purchaseEnquiryItemList.stream().map(PurchaseEnquiryItem::getMaterialId).collect(Collectors.toList());
            List<PurchaseEnquiryItem> partEnquiryItemList = purchaseEnquiryItemService.lambdaQuery().in(PurchaseEnquiryItem::getMaterialId, materialIds)
                    .eq(PurchaseEnquiryItem::getHeadId, awardOpinionVO.getHeadId()).list();
            for (PurchaseEnquiryItem purchaseEnquiryItem : partEnquiryItemList) {
                // 增加校验：待提交
                if (EnquiryItemEvaluationStatusEnum.WAIT_SUBMIT.getValue().equals(purchaseEnquiryItem.getEvaluationStatus()) && EnquiryStatusEnum.ACCEPT.getValue().equals(purchaseEnquiryItem.getItemStatus())) {
                    throw new ELSBootException(I18nUtil.translate("i18n_field_hucsMKnuzELoDJjhuc_749b6782", "询价行中存在核价状态为待提交的询价行"));
                } else if (EnquiryItemEvaluationStatusEnum.CREATED.getValue().equals(purchaseEnquiryItem.getEvaluationStatus()) && EnquiryStatusEnum.ACCEPT.getValue().equals(purchaseEnquiryItem.getItemStatus())) {
                    // 增加校验：创建中
                    throw new ELSBootException(I18nUtil.translate("i18n_field_hucsMKnuzELcIsnhuc_952813b7", "询价行中存在核价状态为创建中的询价行"));
                } else if (EnquiryItemEvaluationStatusEnum.WAIT_EVAUATION.getValue().equals(purchaseEnquiryItem.getEvaluationStatus()) && EnquiryStatusEnum.ACCEPT.getValue().equals(purchaseEnquiryItem.getItemStatus())) {
                    // 增加校验：待核价
                    throw new ELSBootException(I18nUtil.translate("i18n_field_hucsMKnuzELonujhuc_fe0782ed", "询价行中存在核价状态为待核价的询价行"));
                } else if (EnquiryItemEvaluationStatusEnum.EVALUATION_REFUSE.getValue().equals(purchaseEnquiryItem.getEvaluationStatus())) {
                    // 增加校验：核价拒绝
                    throw new ELSBootException(I18nUtil.translate("i18n_field_hucsMKnuzELnuFKjhuc_d316de47", "询价行中存在核价状态为核价拒绝的询价行"));
                }
            }
        }
        List<PurchaseEnquiryItem> itemList = awardOpinionVO.getPurchaseEnquiryItemList();
        if (CollectionUtil.isEmpty(itemList)) {
            itemList =  dbItemList;
        } else {
            List<String> itemNumberList = itemList.stream().map(PurchaseEnquiryItem::getItemNumber).collect(Collectors.toList());
            // Matching is by item number, so picking one supplier's row for item 2 brings in every
            // supplier's row for item 2.
            itemList = dbItemList.stream().filter(item -> itemNumberList.contains(item.getItemNumber())).collect(Collectors.toList());
        }
        List<PurchaseEnquiryItem> alreadyPricedList = itemList.stream().filter(item -> "1".equals(item.getPricedFlag()) || AuditStatusEnum.AUDIT_DOING.getValue().equals(item.getAuditStatus())).collect(Collectors.toList());
        // A priced flag of "1" or an audit in progress blocks the whole submission.
        Assert.isTrue(CollectionUtil.isEmpty(alreadyPricedList), I18nUtil.translate("i18n_alert_MKIIuSIDJIujcVHWxqtk_fe77a37b", "存在已定价或已提交定价的行信息，不可操作"));
        List<PurchaseEnquiryItem> pricedList = itemList;
        List<PurchaseEnquiryItem> acceptCheckList = itemList.stream().filter(item -> EnquiryStatusEnum.ACCEPT.getValue().equals(item.getItemStatus())).collect(Collectors.toList());
        Assert.notEmpty(acceptCheckList, "行信息至少需要1行接受才可提交定价");
        // 效验物料编码
        if (PriceCreateWayEnum.AUTO.getValue().equals(dbHead.getPriceCreateWay())) {
            // Automatic price creation needs a material number on every row in play, rejected rows
            // included.
            itemList.forEach(item -> Assert.hasText(item.getMaterialNumber(), I18nUtil.translate("i18n_title_pleaseSupplementMateriaCodeFirst", "请先补充物料编码")));
        }
        // 校验定价合价配额分配方式
        checkQuotaWay(itemList, dbHead);

        // Computed from freshly read rows, so the amounts use the final quota quantities.
        updateQuotaAmount(purchaseEnquiryItemService.selectByMainId(dbHead.getId()));
        // 是否审核为否则直接提交定价
        if (!"0".equals(dbHead.getResultAudit()) && !StringUtils.isEmpty(dbHead.getResultAudit())) {
            // Reached whenever resultAudit holds anything other than "0" or empty.
            AuditInputParamDTO dto = new AuditInputParamDTO();
            String businessId = dbHead.getId();
            // A partial submission encodes its item numbers in the business id, so head 100 with
            // items 1 and 3 gives "100_1,3". Such a submission is limited to 20 rows.
            if (dbItemList.size() != itemList.size()) {
                Assert.isTrue(itemList.size() <= 20, I18nUtil.translate("", "提交行数不可超过20条，推荐使用整单提交或减少提交行数"));
                businessId = businessId + "_" + itemList.stream().map(PurchaseEnquiryItem::getItemNumber).collect(Collectors.joining(","));
            }
            dto.setBusinessId(businessId);
            dto.setBusinessType("resultEnquiry");
            dto.setAuditSubject(I18nUtil.translate("i18n_title_RFQResultapprovalDocNo", "询价结果审批，单号: ") + dbHead.getEnquiryNumber());
            PurchaseEnquiryHeadVO headVO = new PurchaseEnquiryHeadVO();
            BeanUtils.copyProperties(dbHead, headVO);
            headVO.setPurchaseEnquiryItemList(itemList);
            // The approval carries the head and the chosen rows as JSON in params.
            dto.setParams(JSONObject.toJSONString(headVO));
            updateQuotaAmount(purchaseEnquiryItemService.selectByMainId(dbHead.getId()));
            pushEnquiryToOAService.pushEnquiryToOA(dto);
        } else {
            // Without audit: flag the rows priced, mark their request lines completed, mirror
            // accept and reject to the sale side, and for automatic price creation write price
            // records for the accepted rows.
            priced(dbHead, pricedList);
            goBackDemand(pricedList, PurchaseRequestStatusItemEnum.INQUIRY_COMPLETED.getValue());
            List<PurchaseEnquiryItem> accept = itemList.stream().filter(item -> EnquiryStatusEnum.ACCEPT.getValue().equals(item.getItemStatus())).collect(Collectors.toList());
            List<PurchaseEnquiryItem> reject = itemList.stream().filter(item -> EnquiryStatusEnum.REJECT.getValue().equals(item.getItemStatus())).collect(Collectors.toList());
            saleEnquiryItemService.accept(accept);
            if (!reject.isEmpty()) {
                saleEnquiryItemService.reject(reject);
            }
            // 同步价格主数据
            if (PriceCreateWayEnum.AUTO.getValue().equals(dbHead.getPriceCreateWay())) {
                List<PurchaseEnquiryItem> acceptList = pricedList.stream().filter(item -> EnquiryStatusEnum.ACCEPT.getValue().equals(item.getItemStatus())).collect(Collectors.toList());
                generatePriceRecord(dbHead, acceptList);
            }
        }
    }

    /**
     * 保存定价意见书
     */
    private void savePurchaseAwardOpinion(PurchaseAwardOpinionVO awardOpinionVO, List<PurchaseEnquiryItem> dbItemList) {
        // Records item numbers on the opinion only for a partial submission, detected by a count
        // mismatch with the stored rows: submitting 1 and 3 of 4 rows stores "1,3". A full or
        // empty submission saves the opinion as sent.
        List<PurchaseEnquiryItem> webItemList = awardOpinionVO.getPurchaseEnquiryItemList();
        if(!CollectionUtils.isEmpty(webItemList)) {
            List<String> webItemNumber = webItemList.stream().map(PurchaseEnquiryItem::getItemNumber).collect(Collectors.toList());
            List<String> dbItemNumber = dbItemList.stream().map(PurchaseEnquiryItem::getItemNumber).collect(Collectors.toList());
            if (webItemNumber.size() != dbItemNumber.size()) {
                String join = String.join(",", webItemNumber);
                awardOpinionVO.setItemNumber(join);
            }
        }
        purchaseAwardOpinionService.save(awardOpinionVO);
    }

    // 按页面所选行的id，从当前单据的行数据中取出对应行
    private List<PurchaseEnquiryItem> selectHeadItems(String headId, List<PurchaseEnquiryItem> webList) {
        // Keeps the stored rows whose id equals any submitted id, scanning submitted rows for each
        // stored row.
        return purchaseEnquiryItemService.selectByMainId(headId)
                .stream()
                .filter(item -> webList.stream().anyMatch(web -> item.getId().equals(web.getId())))
                .collect(Collectors.toList());
    }

    // 更新询价行定配额合价
    private void updateQuotaAmount(List<PurchaseEnquiryItem> itemList) {
        // For accepted rows with a quota quantity, writes quotaNetAmount as quantity times
        // netPrice and quotaTaxAmount as quantity times price. Id-only update entities ensure no
        // other column changes: 9.90 at a price of 11.30 gives 111.8700.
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
        if (CollectionUtil.isNotEmpty(updateList)) {
            purchaseEnquiryItemService.updateBatchById(updateList);
        }
    }

    private void checkQuotaWay(List<PurchaseEnquiryItem> itemList, PurchaseEnquiryHead dbHead) {
        // Checks each item number's accepted rows as a whole. A group is in error only when its
        // quantity sum differs from the required quantity and its scale sum also differs from 100,
        // so either total being exact is enough. For example, a required 100 with accepted 40 and
        // 50 sums to 90 and 90 percent, an error.
        Map<String, List<PurchaseEnquiryItem>> acceptMap = itemList.stream().filter(item -> EnquiryStatusEnum.ACCEPT.getValue().equals(item.getItemStatus())).collect(Collectors.groupingBy(PurchaseEnquiryItem::getItemNumber));
        List<PurchaseEnquiryItemCheckVO> errorList = new ArrayList<>();
        acceptMap.forEach((key, value) -> {
            PurchaseEnquiryItemCheckVO vo = new PurchaseEnquiryItemCheckVO();
            BigDecimal quantitySum = value.stream().filter(item -> item.getQuotaQuantity() != null).map(PurchaseEnquiryItem::getQuotaQuantity).reduce(BigDecimal.ZERO, BigDecimal::add);
            BigDecimal scaleSum = value.stream().filter(item -> item.getQuotaScale() != null).map(PurchaseEnquiryItem::getQuotaScale).reduce(BigDecimal.ZERO, BigDecimal::add);
            BigDecimal requireQuantity = value.get(0).getRequireQuantity();
            BeanUtils.copyProperties(value.get(0), vo);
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
        // Scale quota way reports each error as less or more than 100, and quantity way as less or
        // more than the required quantity; any other quota way returns without raising.
        if (QuotaWayEnum.SCALE.getValue().equals(quotaWay)) {
            StringBuffer buffer = new StringBuffer();
            errorList.forEach(e -> {
                if (e.getScaleSum().compareTo(BigDecimal.valueOf(100)) < 0) {
                    // Each error ends with CR LF, so the thrown message has one line per material.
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

    @Override
    public void priced(PurchaseEnquiryHead dbHead, List<PurchaseEnquiryItem> pricedList) {
        // One timestamp is shared by every row priced in this call and, when the head completes,
        // by the head.
        Date pricedTime = new Date();
        pricedList.forEach(item -> {
            item.setPricedFlag("1");
            item.setPricedTime(pricedTime);
        });
        purchaseEnquiryItemService.updateBatchById(pricedList);
        List<PurchaseEnquiryItem> allList = purchaseEnquiryItemService.selectByMainId(dbHead.getId());
        long pricedCount = allList.stream().filter(item -> "1".equals(item.getPricedFlag())).count();
        // Only when every row of the head is priced does the head become PRICED; otherwise it
        // keeps its status.
        dbHead.setEnquiryStatus(pricedCount == allList.size() ? EnquiryStatusEnum.PRICED.getValue() : dbHead.getEnquiryStatus());
        if (dbHead.getEnquiryStatus().equals(EnquiryStatusEnum.PRICED.getValue())) {
            dbHead.setPricedTime(pricedTime);
            // 删除待办
            inquiryInvokeMessageRpcService.delNotice(dbHead.getId());
        }
        // The enquiry amount is the sum of the tax amounts of accepted rows that have one.
        BigDecimal enquiryAmount = allList.stream()
                .filter(item -> EnquiryStatusEnum.ACCEPT.getValue().equals(item.getItemStatus()) && item.getTaxAmount() != null)
                .map(PurchaseEnquiryItem::getTaxAmount).reduce(BigDecimal.ZERO, BigDecimal::add);
        dbHead.setEnquiryAmount(enquiryAmount);
        dbHead.setSavingAmount(dbHead.getProjectBudget().subtract(enquiryAmount));
        if(BigDecimal.ZERO.compareTo(dbHead.getProjectBudget()) != 0){
            // The saving rate is saving over budget, rounded to 6 places, times 100, and is
            // skipped for a zero budget: a budget of 1000 with an amount of 850 gives a saving of
            // 150 and a rate of 15.000000.
            dbHead.setSavingRate(dbHead.getSavingAmount().divide(dbHead.getProjectBudget(), 6, BigDecimal.ROUND_HALF_UP).multiply(BigDecimal.valueOf(100)));
        }
        this.baseMapper.updateById(dbHead);
        saleEnquiryHeadService.priced(dbHead, pricedList);
        List<PurchaseEnquiryItem> sendMsgList = new ArrayList<>();
        // pricingNotice ALL notifies every priced row, WIN only accepted rows, and any other value
        // nobody.
        if (PricingNoticeEnum.ALL.getValue().equals(dbHead.getPricingNotice())) {
            // 全部通知
            sendMsgList.addAll(pricedList);
        } else if (PricingNoticeEnum.WIN.getValue().equals(dbHead.getPricingNotice())) {
            sendMsgList.addAll(pricedList.stream().filter(item -> EnquiryStatusEnum.ACCEPT.getValue().equals(item.getItemStatus())).collect(Collectors.toList()));
        }
        // keyWord on each notified row is set to the purchaser's enterprise name.
        sendMsgList.forEach(item -> item.setKeyWord(SysUtil.getLoginUser().getEnterpriseName()));
        List<SaleEnquiryHead> saleEnquiryHeads = saleEnquiryHeadService.selectByMainId(dbHead.getId());
        // Sale heads are keyed by account; two sale heads with one account would make toMap throw
        // IllegalStateException.
        Map<String, SaleEnquiryHead> supplierMap = saleEnquiryHeads.stream().collect(Collectors.toMap(BaseEntity::getElsAccount, Function.identity()));
        this.getReceiveParamMap(supplierMap);
        log.info("PurchaseEnquiryHeadServiceImpl 询价定价发送消息开始，数量:{}", sendMsgList.size());
        // One message per row: accepted rows get "confirm" and others "refundPurchase", so a
        // supplier with three notified rows gets three messages.
        for (PurchaseEnquiryItem item : sendMsgList) {
            if (EnquiryStatusEnum.ACCEPT.getValue().equals(item.getItemStatus())) {
                super.sendMessage(TenantContext.getTenant(), "enquiry", "confirm", dbHead.getId(), "enquiryBusinessDataRpcService", Arrays.asList(item.getToElsAccount()));
            } else {
                super.sendMessage(TenantContext.getTenant(), "enquiry", "refundPurchase", dbHead.getId(), "enquiryBusinessDataRpcService", Arrays.asList(item.getToElsAccount()));
            }
        }
    }

    /**
     * Sends rows back to suppliers for another quote. reQuoteWay sets the scope. "user" takes the
     * submitted rows, or in package mode the first row's supplier. "material" takes every row with
     * a submitted item number, "supplier" every row of the submitted accounts, and anything else
     * the whole head. Each row must be in a state that can be quoted again, and it becomes
     * RE_QUOTE with the new end time. A NO_QUOTE head moves to BARGAIN.
     */
    @SrmTransaction(rollbackFor = RuntimeException.class)
    @Override
    public void reQuote(PurchaseEnquiryHeadVO headVO) {
        PurchaseEnquiryHead dbHead = this.getById(headVO.getId());
        Assert.isTrue(!EnquiryStatusEnum.QUOTING.getValue().equals(dbHead.getEnquiryStatus()), I18nUtil.translate("i18n_alert_suLyRWxqtk_598b4d4d","报价未截止，不可操作"));
        List<PurchaseEnquiryItem> reQuoteList;
        // 根据重报价方式，过滤
        if ("user".equals(headVO.getReQuoteWay())) {
            // user 用户操作，需要根据传入的参数进行修改
            List<PurchaseEnquiryItem> webItemList = headVO.getPurchaseEnquiryItemList();
            if (headVO.getPackageOpt()) {
                reQuoteList = purchaseEnquiryItemService.selectByMainId(headVO.getId()).stream().filter(item -> item.getToElsAccount().equals(webItemList.get(0).getToElsAccount())).collect(Collectors.toList());
            } else {
                reQuoteList = purchaseEnquiryItemService.selectByMainId(headVO.getId()).stream().filter(item -> webItemList.stream().anyMatch(webItem -> item.getId().equals(webItem.getId()))).collect(Collectors.toList());
            }
        } else if ("material".equals(headVO.getReQuoteWay())) {
            // 物料维度
            List<PurchaseEnquiryItem> webItemList = headVO.getPurchaseEnquiryItemList();
            Assert.notEmpty(webItemList, I18nUtil.translate("i18n_alert_SLVHxOLV_1771ce0e","物料信息不能为空"));
            List<String> itemNumberList = webItemList.stream().map(PurchaseEnquiryItem::getItemNumber).distinct().collect(Collectors.toList());
            reQuoteList = purchaseEnquiryItemService.selectByMainId(headVO.getId()).stream().filter(item -> itemNumberList.contains(item.getItemNumber())).collect(Collectors.toList());
        } else if ("supplier".equals(headVO.getReQuoteWay())) {
            // 供应商维度
            List<EnquirySupplierList> supplierList = headVO.getEnquirySupplierListList();
            Assert.notEmpty(supplierList, I18nUtil.translate("i18n_alert_RdXxOLV_4ed7d39d","供应商不能为空"));
            List<String> toElsAccountList = supplierList.stream().map(EnquirySupplierList::getToElsAccount).distinct().collect(Collectors.toList());
            reQuoteList = purchaseEnquiryItemService.selectByMainId(headVO.getId()).stream().filter(item -> toElsAccountList.contains(item.getToElsAccount())).collect(Collectors.toList());
        } else {
            // all 整单操作
            reQuoteList = purchaseEnquiryItemService.selectByMainId(headVO.getId());
        }
        // An empty selection, such as unknown ids or accounts, fails before any row changes.
        Assert.notEmpty(reQuoteList, I18nUtil.translate("i18n_alert_ssujWFcxOLV_e3533a99","重报价的数据行不能为空"));

        reQuoteList.forEach(item -> {
            List<String> statusList = Arrays.asList(EnquiryStatusEnum.QUOTED.getValue(), EnquiryStatusEnum.CAN_NOT_QUOTE.getValue(), EnquiryStatusEnum.NO_QUOTE.getValue(), EnquiryStatusEnum.REGRET.getValue(), EnquiryStatusEnum.RE_QUOTE.getValue());
            Assert.isTrue(statusList.contains(item.getItemStatus()), I18nUtil.translate("i18n_alert_tkKmWnWWWWczExiTmtk_e441875f","操作失败，第${0}行状态不允许此操作",new String[]{item.getItemNumber()}));
            if (EnquiryStatusEnum.REGRET.getValue().equals(item.getItemStatus())) {
                Assert.isTrue(RegretFlagEnum.RE_PRICED.getValue().equals(item.getRegretFlag()), I18nUtil.translate("i18n_alert_tkKmWnWWWWczExiTmtk_e441875f","操作失败，第${0}行状态不允许此操作",new String[]{item.getItemNumber()}));
            }
            item.setItemStatus(EnquiryStatusEnum.RE_QUOTE.getValue());
            item.setQuoteEndTime(headVO.getQuoteEndTime());
        });
        purchaseEnquiryItemService.updateBatchById(reQuoteList);
        // Only a NO_QUOTE head changes status; BARGAIN and REGRET heads keep theirs.
        if (EnquiryStatusEnum.NO_QUOTE.getValue().equals(dbHead.getEnquiryStatus())) {
            // 流转到议价中
            dbHead.setEnquiryStatus(EnquiryStatusEnum.BARGAIN.getValue());
            // 更新头
            this.updateById(dbHead);
        }
        // 重报价后，同步在供应商端操作
        Map<String, SaleEnquiryHead> supplierMap = saleEnquiryHeadService.reQuote(dbHead, reQuoteList);
        // Only accounts with affected rows receive the "reply" message.
        List<String> toElsAccount = reQuoteList.stream().map(PurchaseEnquiryItem::getToElsAccount).distinct().collect(Collectors.toList());
        getReceiveParamMap(supplierMap);
        // 重报价 采购商消息
        PurchaseEnquiryMessageVO messageVO = new PurchaseEnquiryMessageVO();
        BeanUtils.copyProperties(dbHead, messageVO);
        messageVO.setPurchaseCompanyName(SysUtil.getLoginUser().getEnterpriseName());
        messageVO.setQuoteEndTime(headVO.getQuoteEndTime());
        super.sendMessage(TenantContext.getTenant(), "enquiry", "reply", dbHead.getId(), "enquiryBusinessDataRpcService", toElsAccount);
    }

    /**
     * Builds, for each key of the given map, a JSON object with the sale head's id, template
     * number, version and account, business account and supplier tax rate. An empty or null map
     * gives an empty result.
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
     * Cancels the head and every row, then the sale side. Rows are read again afterwards so
     * goBackDemand works from stored source ids, returning request lines to the pool unless other
     * enquiries still use them. The job and to-do notices are removed, and a "cancel" message goes
     * to every supplier line's account.
     */
    @SrmTransaction(rollbackFor = RuntimeException.class)
    @Override
    public void cancel(PurchaseEnquiryHead dbHead) {
        dbHead.setEnquiryStatus(EnquiryStatusEnum.CANCEL.getValue());
        this.baseMapper.updateById(dbHead);
        purchaseEnquiryItemService.update(new LambdaUpdateWrapper<PurchaseEnquiryItem>()
                .eq(PurchaseEnquiryItem::getHeadId, dbHead.getId())
                .set(PurchaseEnquiryItem::getItemStatus, EnquiryStatusEnum.CANCEL.getValue()));
        saleEnquiryHeadService.cancel(dbHead.getId());
        List<PurchaseEnquiryItem> itemList = purchaseEnquiryItemService.selectByMainId(dbHead.getId());
        goBackDemand(itemList, PurchaseRequestStatusItemEnum.DEMAND_POOL.getValue());
        // 删除询价流转job
        EnquiryJobUtil.deleteJob(dbHead);
        // 删除待办
        inquiryInvokeMessageRpcService.delNotice(dbHead.getId());
        // 发送取消消息
        this.sendMessage(dbHead, "cancel");
    }

    /**
     * Sends operateType to every distinct account on the head's supplier lines, including
     * suppliers without rows.
     */
    private void sendMessage(PurchaseEnquiryHead dbHead, String operateType) {
        List<EnquirySupplierList> supplierList = enquirySupplierListService.selectByMainId(dbHead.getId());
        List<String> toElsAccountList = supplierList.stream().map(EnquirySupplierList::getToElsAccount).distinct().collect(Collectors.toList());
        super.sendMessage(TenantContext.getTenant(), "enquiry", operateType, dbHead.getId(), "enquiryBusinessDataRpcService", toElsAccountList);
    }

    /**
     * Withdraws an award on a PRICED or REGRET head, either for the whole head ("whole") or for
     * the submitted item numbers across all suppliers. regretFlag decides request lines: RE_SOURCE
     * returns them to the pool, RE_PRICED keeps them as enquiry built, and other flags leave them
     * unchanged. The returned message reports voided price records when any affected row had been
     * sent to price master data.
     */
    @SrmTransaction(rollbackFor = RuntimeException.class)
    @Override
    public String regret(PurchaseEnquiryHeadVO headVO) {
        String headId = headVO.getId();
        PurchaseEnquiryHead dbHead = this.baseMapper.selectById(headId);
        List<String> status = Arrays.asList(EnquiryStatusEnum.PRICED.getValue(), EnquiryStatusEnum.REGRET.getValue());
        Assert.isTrue(status.contains(dbHead.getEnquiryStatus()), I18nUtil.translate("i18n_alert_RjIIuSIMBntFqMB_3dccce64",
                "只有已定价或已悔标的单据可悔标"));
        List<PurchaseEnquiryItem> dbItemList = purchaseEnquiryItemService.selectByMainId(headId);
        List<PurchaseEnquiryItem> webList;
        if ("whole".equals(headVO.getRegretWay())) {
            webList = dbItemList;
        } else {
            Assert.notEmpty(headVO.getPurchaseEnquiryItemList(), I18nUtil.translate("i18n_alert_MBcVHxOLV_798887b7", "悔标行信息不能为空"));
            List<String> itemNumberList = headVO.getPurchaseEnquiryItemList().stream().map(PurchaseEnquiryItem::getItemNumber).collect(Collectors.toList());
            webList = dbItemList.stream().filter(item -> itemNumberList.contains(item.getItemNumber())).collect(Collectors.toList());
        }
        String regretFlag = headVO.getRegretFlag();
        if (RegretFlagEnum.RE_SOURCE.getValue().equals(regretFlag)) {
            goBackDemand(webList, PurchaseRequestStatusItemEnum.DEMAND_POOL.getValue());
        } else if (RegretFlagEnum.RE_PRICED.getValue().equals(regretFlag)) {
            goBackDemand(webList, PurchaseRequestStatusItemEnum.INQUIRY_BUILT.getValue());
        }

        String message = I18nUtil.translate("i18n_alert_tkLR_2f0866fe", "操作成功");
        // Checked before the private regret below resets sendStatus to "0", which would erase the
        // flag.
        for (PurchaseEnquiryItem purchaseEnquiryItem : webList) {
            if ("1".equals(purchaseEnquiryItem.getSendStatus())) {
                message = I18nUtil.translate("i18n_alert_umtHkuLR_86d3001c", "价格记录作废成功");
                break;
            }
        }

        regret(dbHead, webList, regretFlag);
        // To-do notices are deleted for re-sourcing and for no sourcing; re-pricing keeps them.
        if (RegretFlagEnum.RE_SOURCE.getValue().equals(regretFlag) || RegretFlagEnum.NOT_SOURCE.getValue().equals(regretFlag)) {
            inquiryInvokeMessageRpcService.delNotice(headId);
        }
        // A public enquiry being re-priced is announced again while registration is still open, so
        // applyEndTime must be set for the comparison.
        if (EnquiryScopeEnum.PUBLIC.getValue().equals(dbHead.getEnquiryScope()) && RegretFlagEnum.RE_PRICED.getValue().equals(regretFlag)
                && new Date().before(dbHead.getApplyEndTime())) {
            this.enquiryPublic(dbHead, dbItemList);
        }
        // The message type embeds the flag: "regret_" followed by the flag value.
        sendMessage(dbHead, "regret_" + regretFlag);
        // A regret always clears the recorded award mode.
        refreshHeadQuotePriceWay(headVO.getId(), "regret", headVO.getPackageOpt());
        return message;
    }

    /**
     * Resets the rows to REGRET with the given flag, zeroes existing quota values, reopens result
     * audit as NEW, and clears the priced and sent flags; the head becomes REGRET. Price master
     * records created from these rows are then cancelled by enquiry number and distinct item
     * numbers.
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

        dbHead.setEnquiryStatus(EnquiryStatusEnum.REGRET.getValue());
        this.baseMapper.updateById(dbHead);
        saleEnquiryHeadService.regret(dbHead, webList);
        // 向价格主数据删除价格
        String sourceNumber = dbHead.getEnquiryNumber();
        List<String> itemNumberList = webList.stream().map(PurchaseEnquiryItem::getItemNumber)
                .distinct().collect(Collectors.toList());
        inquiryInvokeMainDataRpcService.cancelPurchaseInformationBySourceNumber(
                PriceSourceTypeEnum.ENQUIRY.getValue(), sourceNumber, itemNumberList);

    }

    /**
     * Writes one standard, audit-finished material price record per accepted row. Row fields are
     * copied by name, with head organisation data and source references back to the row and head
     * added. After the batch add, each row's sendStatus becomes "1", which regret later reads to
     * report voided price records. An empty list does nothing.
     */
    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void generatePriceRecord(PurchaseEnquiryHead dbHead, List<PurchaseEnquiryItem> acceptList) {
        if (CollectionUtil.isNotEmpty(acceptList)) {
            List<PurchaseInformationRecordsDTO> recordsList = new ArrayList<>();
            for (PurchaseEnquiryItem item : acceptList) {
                PurchaseInformationRecordsDTO records = new PurchaseInformationRecordsDTO();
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
                // Sets currencyCode from the row's currency, the same value as a few lines above.
                records.setCurrencyCode(item.getCurrency());
                records.setMinPackQuantity(item.getMinPackQuantity());
                records.setMinQuantity(item.getMinOrderQuantity());
                records.setManufacturersCode(item.getManufacturersCode());
                records.setManufacturersName(item.getManufacturersName());
                records.setManufacturerElsAccount(item.getManufacturerElsAccount());
                recordsList.add(records);
            }
            inquiryInvokeMainDataRpcService.addBatch(recordsList);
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
     * Updates only the pricingNotice column through a sparse entity; priced reads it to decide who
     * is notified.
     */
    @Override
    public void pricingNotice(String headId, String pricingNotice) {
        PurchaseEnquiryHead updateHead = new PurchaseEnquiryHead();
        updateHead.setId(headId);
        updateHead.setPricingNotice(pricingNotice);
        this.updateById(updateHead);
    }

    /**
     * Builds message data for one enquiry: the head fields, all rows, and the purchaser name taken
     * from the first sale head, which therefore must exist. The result goes through
     * DictAspect.parseDictText to add dictionary texts, and the final cast expects that step to
     * leave a JSONObject as the payload.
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
        Result<?> result = Result.ok(messageVO);
        DictAspect dictAspect = SpringContextUtils.getBean(DictAspect.class);
        dictAspect.parseDictText(result);
        return (JSONObject) result.getResult();
    }

    /**
     * One entry per id, in the order given.
     */
    @Override
    public JSONArray getEnquiryDataById(List<String> idList) {
        JSONArray array = new JSONArray();
        for (String id : idList) {
            array.add(this.getEnquiryDataById(id));
        }
        return array;
    }

    /**
     * Entry point after a supplier's qualification review, whose relationId carries the enquiry
     * head id. Review is refused once the quote end time has passed. For BEFORE_QUOTE review
     * nothing is published here; otherwise the reviewed supplier is published with
     * "enquirySubstitute" uploads skipped.
     */
    @Override
    public void executeReview(PurchaseQualificationReview review) {
        String headId = review.getRelationId();
        PurchaseEnquiryHead dbHead = this.getById(headId);
        Assert.isTrue(dbHead.getQuoteEndTime().after(new Date()), I18nUtil.translate("i18n_alert_UJKIIRWxqUJ_b9732d1b", "审查时间已过，不可审查"));
        if (QualificationReviewEnum.BEFORE_QUOTE.getValue().equals(dbHead.getQualificationReview())) {
            return;
        }
        LoginUser user = SysUtil.getLoginUser();
        dbHead.setIgnoreUploadType(Lists.newArrayList("enquirySubstitute"));
        executeReview(dbHead, review, user.getEnterpriseName(), user);
    }

    /**
     * Publishes the enquiry to the one supplier named in the review, using rows rebuilt from the
     * init-table snapshot. If any stored row is still NEW, the head's child tables are dropped,
     * which sends request lines to the pool, and goBackDemand at once marks them built again from
     * rows read before the delete. The review's attachments are copied to the enquiry, and the
     * supplier is published with isPublic true, so no category filter applies. The same
     * attachments go to the supplier's sale head, and a clarification entry is added.
     */
    @Override
    public void executeReview(PurchaseEnquiryHead dbHead, PurchaseQualificationReview review, String enterpriseName, LoginUser loginUser) {
        ElsInitialTableDTO initInfo = invokeBaseRpcService.selectElsInitialTableOne(dbHead.getId());
        List<PurchaseEnquiryItem> initItemList = JSON.parseArray(initInfo.getBusinessInfoJson(), PurchaseEnquiryItem.class);
        List<EnquirySupplierList> supplierList = Lists.newArrayList();
        EnquirySupplierList supplier = new EnquirySupplierList();
        supplier.setToElsAccount(review.getToElsAccount());
        supplier.setSupplierCode(review.getSupplierCode());
        supplier.setSupplierName(review.getSupplierName());
        supplier.setNeedCoordination(review.getNeedCoordination());
        supplierList.add(supplier);
        List<PurchaseAttachmentDemandDTO> demandList = invokeBaseRpcService.selectPurchaseAttachmentDemandByMainId(dbHead.getId());
        List<PurchaseEnquiryItem> purchaseEnquiryItems = purchaseEnquiryItemService.selectByMainId(dbHead.getId());
        List<String> itemStatusList = purchaseEnquiryItems.stream()
                .map(PurchaseEnquiryItem::getItemStatus)
                .distinct()
                .collect(Collectors.toList());
        if (itemStatusList.contains(EnquiryStatusEnum.NEW.getValue())) {
            this.deleteSubTable(dbHead.getId());
            this.goBackDemand(purchaseEnquiryItems, PurchaseRequestStatusItemEnum.INQUIRY_BUILT.getValue());
        }
        // Set on the head object before publishEnquiry and the sale-side add read it.
        dbHead.setEnquiryStatus(EnquiryStatusEnum.QUOTING.getValue());
        // Attachments uploaded for the review are read by the review's id and re-homed under the
        // enquiry head with business type "enquiry".
        List<PurchaseAttachmentDTO> purchaseAttachmentList = invokeBaseRpcService.selectPurchaseAttachmentByMainId(review.getId());
        purchaseAttachmentList.forEach(attachment -> {
            attachment.setId(null);
            attachment.setHeadId(dbHead.getId());
            attachment.setBusinessType("enquiry");
        });
        invokeBaseRpcService.insertPurchaseAttachmentBatchSomeColumn(purchaseAttachmentList);
        log.info("executeReview->demandList:{}", JSONObject.toJSONString(demandList));
        // The returned DTO's toSend keys are sale head ids; with a single supplier there is one.
        AttachmentSendDTO sendVO = this.publishEnquiry(dbHead, initItemList, supplierList, demandList, enterpriseName, loginUser, true);
        saveSaleAttachment(purchaseAttachmentList, sendVO);

        PurchaseClarificationInfoService purchaseClarificationInfoService = SpringContextUtils.getBean(PurchaseClarificationInfoServiceImpl.class);
        purchaseClarificationInfoService.addClarificationInfoForSupplier(BusinessBillTypeEnum.ENQUIRY.getValue(),
                dbHead.getEnquiryNumber(), supplier.getToElsAccount(), supplier.getSupplierName());
    }

    /**
     * Sends accepted rows whose evaluation is waiting for submission or was refused to the
     * price-evaluation service, which creates an evaluation document. Fails when no row is
     * accepted or when none of the accepted rows is in those two states.
     */
    @Override
    public void submitEvaluationPrice(PurchaseEnquiryHeadVO headVO) {
        PurchaseEnquiryHead enquiryHead = this.getById(headVO.getId());
        List<PurchaseEnquiryItem> purchaseEnquiryItems = purchaseEnquiryItemService.selectByMainId(headVO.getId());
        List<PurchaseEnquiryItem> purchaseAcceptEnquiryItem = purchaseEnquiryItems.stream().filter(item -> EnquiryStatusEnum.ACCEPT.getValue().equals(item.getItemStatus())).collect(Collectors.toList());
        if (CollectionUtil.isEmpty(purchaseAcceptEnquiryItem)) {
            throw new ELSBootException(I18nUtil.translate("i18n_field_DJnuKmWhucsBjzELyljc_9e2a2986", "提交核价失败，询价行中没有状态为接受的行"));
        }
        List<PurchaseEnquiryItem> waitSubmitItem = purchaseAcceptEnquiryItem
                .stream()
                .filter(item-> EnquiryItemEvaluationStatusEnum.WAIT_SUBMIT.getValue().equals(item.getEvaluationStatus()) ||
                        EnquiryItemEvaluationStatusEnum.EVALUATION_REFUSE.getValue().equals(item.getEvaluationStatus()))
                .collect(Collectors.toList());
        if (CollectionUtil.isEmpty(waitSubmitItem)) {
            throw new ELSBootException(I18nUtil.translate("i18n_field_DJnuKmWhucsBjnuzEKoDJWnuFKzEjc_8ddd4d95", "提交核价失败，询价行中没有核价状态是待提交/核价拒绝状态的行"));
        }
        purchasePriceEvaluationManageHeadService.generateEvaluationPriceDocument(enquiryHead, waitSubmitItem);
    }


    /**
     * 保存销售附件
     */
    private void saveSaleAttachment(List<PurchaseAttachmentDTO> purchaseAttachmentList, AttachmentSendDTO sendVO) {
        // Copies purchase attachments to the supplier side under the first sale head id in toSend,
        // marked as sent. With several sale heads only the first key receives them, and an empty
        // toSend gives the head id "".
        List<SaleAttachmentDTO> saleAttachmentDTOList = new ArrayList<>();
        String saleHeadId = sendVO.getToSend().keySet().stream()
                .findFirst()
                .map(Object::toString)
                .orElse("");
        purchaseAttachmentList.forEach(e -> {
            SaleAttachmentDTO saleAttachmentDTO = new SaleAttachmentDTO();
            BeanUtils.copyProperties(e, saleAttachmentDTO);
            saleAttachmentDTO.setHeadId(saleHeadId);
            saleAttachmentDTO.setId(null);
            saleAttachmentDTO.setSendStatus("1");
            saleAttachmentDTOList.add(saleAttachmentDTO);
        });
        invokeBaseRpcService.insertSaleAttachmentBatchSomeColumn(saleAttachmentDTOList);
    }


    // 获取打印Vo
    @Override
    public PurchaseEnquiryPrintVO print(String id) {
        // Assembles the print view: the detail VO, first-quote prices, rankings, supplier count,
        // and pricing instructions from the award opinions. When a result flow exists, it also
        // adds approval opinions and approvers from that flow's trajectory.
        PurchaseEnquiryHeadVO purchaseEnquiryHeadVO = queryById(id);
        PurchaseEnquiryPrintVO printVO = new PurchaseEnquiryPrintVO();
        BeanUtils.copyProperties(purchaseEnquiryHeadVO, printVO);
        List<PurchaseEnquiryItem> purchaseEnquiryItemList = printVO.getPurchaseEnquiryItemList();
        // 第1轮报价
        List<PurchaseEnquiryItemHis> itemHisList = purchaseEnquiryItemHisMapper.selectList(new LambdaQueryWrapper<PurchaseEnquiryItemHis>()
                .eq(PurchaseEnquiryItemHis::getHeadId, id)
                .eq(PurchaseEnquiryItemHis::getQuoteCount, 1));
        // The TreeSet compares on material number, description, factory and account concatenated,
        // so only the first history row per key survives and the toMap below never meets a
        // duplicate key.
        itemHisList = itemHisList.stream().collect(Collectors.collectingAndThen(Collectors.toCollection(() ->
                new TreeSet<>(Comparator.comparing(o -> o.getMaterialNumber() + o.getMaterialDesc() + o.getFactory() + o.getToElsAccount()))), ArrayList::new));
        Map<String, PurchaseEnquiryItemHis> enquiryItemHisMap = itemHisList.stream().collect(Collectors.toMap(item -> item.getMaterialNumber() + item.getMaterialDesc() + item.getFactory()
                + item.getToElsAccount(), Function.identity()));
        // 定价指令
        List<PurchaseAwardOpinion> purchaseAwardOpinionList = printVO.getPurchaseAwardOpinionList();
        StringBuilder pricingInstructions = new StringBuilder();
        // Instructions read "1、opinion；2、opinion；" in opinion order.
        for (int i = 0; i < purchaseAwardOpinionList.size(); i++) {
            pricingInstructions.append((i + 1) + "、" + purchaseAwardOpinionList.get(i).getAwardOpinion() + "；");
        }
        printVO.setPricingInstructions(pricingInstructions.toString());
        // Runs before ranking, because ranking clears and refills the same list.
        assignment(purchaseEnquiryItemList, enquiryItemHisMap);
        // 排名
        ranking(purchaseEnquiryItemList);
        printVO.setPurchaseEnquiryItemList(purchaseEnquiryItemList);
        // 供应商家数
        List<EnquirySupplierList> enquirySupplierListList = printVO.getEnquirySupplierListList();
        // Counts supplier lines, not rows.
        printVO.setSupplierCounts(enquirySupplierListList.size());

        // 结果意见
        if (!ObjectUtils.isEmpty(printVO.getResultFlowId())) {
            //意见
            List<A1FlowTaskTrajectoryDTO> a1FlowTaskTrajectoryEntityList = workflowAuditDataService.queryA1FlowTaskTrajectoryList(printVO.getResultFlowId());
            StringBuilder resultOpinion = new StringBuilder();
            //人员
            StringBuilder resultOpinionPeople = new StringBuilder();
            int count = 1;
            for (A1FlowTaskTrajectoryDTO a1FlowTaskTrajectoryEntity : a1FlowTaskTrajectoryEntityList) {
                resultOpinion.append((count + "、" + a1FlowTaskTrajectoryEntity.getOpinion() + "；"));
                resultOpinionPeople.append((count + "、" + a1FlowTaskTrajectoryEntity.getUserName() + "；"));
                count++;
            }
            printVO.setResultOpinion(resultOpinion.toString());
            printVO.setResultOpinionPeople(resultOpinionPeople.toString());
        }
        return printVO;
    }

    /**
     * First gives any row without an item number its 1-based position, so error messages can name
     * every row. Rows with a material number are then grouped by material, factory and storage
     * location, with blanks counted as empty. Two rows in one group fail: rows 1 and 3 both for M
     * at factory F with no location are reported as "{1}、{3}". Rows without a material are never
     * compared.
     */
    @Override
    public void checkEnquirySameMaterial(List<PurchaseEnquiryItem> itemList) {
        if (CollectionUtils.isEmpty(itemList)) return;
        for (int i = 0; i < itemList.size(); i++) {
            if (StringUtils.isBlank(itemList.get(i).getItemNumber())) {
                itemList.get(i).setItemNumber(String.valueOf(i+1));
            }
        }
        Map<String, List<PurchaseEnquiryItem>> groupMap = itemList.stream().filter(item -> StringUtils.isNotBlank(item.getMaterialNumber())).collect(Collectors.groupingBy((PurchaseEnquiryItem item) -> {
            String materialNumber = item.getMaterialNumber();
            String factory = StringUtils.isNotBlank(item.getFactory()) ? item.getFactory() : "";
            String storageLocation = StringUtils.isNotBlank(item.getStorageLocation()) ? item.getStorageLocation() : "";
            return materialNumber + "_" + factory + "_" + storageLocation;
        }));
        groupMap.forEach((key, values) -> {
            if (values.size() > 1) {
                List<String> itemNumber = values.stream().map(PurchaseEnquiryItem::getItemNumber).collect(Collectors.toList());
                String msg = "行号：${0}，同一个物料同工厂同库存地点，无法同时询价！";
                throw new ELSBootException(I18nUtil.translate("i18n_alert_Ey0eImSLeRHeGMnCSheKhu_d09d727f", msg, new String[]{"{" + StringUtils.join(itemNumber, "}、{") + "}"}));
            }
        });
    }

    /**
     * 全接受
     */
    @SrmTransaction(rollbackFor = RuntimeException.class)
    @Override
    public void allAccept(PurchaseEnquiryHeadVO headVO) {
        // 判断是否超过报价截止日期。
        PurchaseEnquiryHead dbHead = this.baseMapper.selectById(headVO.getId());

        // Accepts whole suppliers: each submitted row stands for its supplier, and every stored
        // row of that supplier takes the submitted scale and quantity. Rows already accepted or
        // rejected, unpriced rows, and rows not QUOTED, RE_QUOTE or re-priced REGRET fail.
        // Quantity and scale are derived from each other as in accept. Totals are checked by
        // checkAllQuotaNumber and reviews by checkReview before anything is saved.
        Assert.isTrue(!EnquiryStatusEnum.QUOTING.getValue().equals(dbHead.getEnquiryStatus()), I18nUtil.translate("i18n_alert_suLyRWxqtk_598b4d4d", "报价未截止，不可操作"));
        List<PurchaseEnquiryItem> acceptList = new ArrayList<>();
        List<String> acceptAccountList = new ArrayList<>();
        acceptAccountList = headVO.getPurchaseEnquiryItemList().stream().map(PurchaseEnquiryItem::getToElsAccount).collect(Collectors.toList());
        for (PurchaseEnquiryItem item : headVO.getPurchaseEnquiryItemList()) {
            // The head's rows are read again for every submitted supplier.
            List<PurchaseEnquiryItem> collect = purchaseEnquiryItemService.selectByMainId(dbHead.getId()).stream()
                    .filter(item4 -> item4.getToElsAccount().equals(item.getToElsAccount()))
                    .collect(Collectors.toList());

            for (PurchaseEnquiryItem item1 : collect) {
                item1.setQuotaScale(item.getQuotaScale());
                item1.setQuotaQuantity(item.getQuotaQuantity());
                acceptList.add(item1);
            }
        }

        // 检查比例或数量
        acceptList.forEach(item -> {
            // 判断明细行状态， (状态在已接受、已拒绝时， 不允许操作)
            Assert.isTrue(!EnquiryStatusEnum.ACCEPT.getValue().equals(item.getItemStatus()) && !EnquiryStatusEnum.REJECT.getValue().equals(item.getItemStatus()),
                    I18nUtil.translate("i18n_alert_xqylLsujc_6c506191", "物料行" + item.getItemNumber() + "不允许进行接受操作"));

            // 校验价格
            Assert.notNull(item.getPrice(), I18nUtil.translate("i18n_alert_xqylLsujc_6c506190", "不可接受未报价的行"));

            // 判断行状态是否是已报价、重新报价或悔标
            List<String> statusList = Arrays.asList(EnquiryStatusEnum.QUOTED.getValue(), EnquiryStatusEnum.RE_QUOTE.getValue() ,EnquiryStatusEnum.REGRET.getValue());
            // The item number is concatenated into the default text passed to translate.
            Assert.isTrue(statusList.contains(item.getItemStatus()), I18nUtil.translate("i18n_alert_RjIsuWssuSIMBncWFqyl_b5d007a9", "物料行" + item.getItemNumber() + "不允许进行接受操作"));
            // 悔标行须已重新定价
            if (EnquiryStatusEnum.REGRET.getValue().equals(item.getItemStatus())) {
                Assert.isTrue(RegretFlagEnum.RE_PRICED.getValue().equals(item.getRegretFlag()), I18nUtil.translate("i18n_alert_RjMBAcLVVIujcWFqyl_7fa156a3", "物料行" + item.getItemNumber() + "不允许进行接受操作"));
            }

            // 打包或按比例拆分时以拆分比例为准，否则以拆分数量为准
            if (headVO.getPackageOpt() || QuotaWayEnum.SCALE.getValue().equals(dbHead.getQuotaWay())) {
                Assert.notNull(item.getQuotaScale(), I18nUtil.translate("i18n_alert_VSMvzmzl_92ce23e7", "请填写拆分百分比"));
                if(item.getQuotaScale().compareTo(BigDecimal.ZERO) == 0){
                    throw new ELSBootException(I18nUtil.translate("i18n__vzlvlTfUW_c0c419dc",
                            "拆分比例必须大于0"));
                }
                // 由拆分比例进行运算得拆分数量
                // 拆分数量 = 需求数量 * 拆分比例 / 100
                item.setQuotaQuantity(item.getRequireQuantity().multiply(item.getQuotaScale().divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
            } else {
                Assert.notNull(item.getQuotaQuantity(), I18nUtil.translate("i18n_alert_VSMvzWRWR_c024a870", "请填写拆分数量数值"));
                if(item.getQuotaQuantity().compareTo(BigDecimal.ZERO) == 0){
                    throw new ELSBootException(I18nUtil.translate("i18n_alert_vzWRlTfUW_c553f6b4", "拆分数量必须大于0"));
                }
                // 由拆分数量进行运算得拆分比例
                // 拆分比例 = 拆分数量 / 需求数量 * 100
                item.setQuotaScale((item.getQuotaQuantity().divide(item.getRequireQuantity(),6,RoundingMode.HALF_UP)).multiply(BigDecimal.valueOf(100)));
            }

            // 保存操作前的物料行状态
            item.setRevokeItemStatus(item.getItemStatus());
            // 进行状态的赋值
            item.setItemStatus(EnquiryStatusEnum.ACCEPT.getValue());
        });
        // 检查总拆分数量或比例
        checkAllQuotaNumber(dbHead, headVO.getPurchaseEnquiryItemList());
        // 每个被选择了的供应商是否都设有一个审核人
        checkReview(dbHead, acceptAccountList);
        // The head's award mode is not updated here.
        purchaseEnquiryItemService.updateBatchById(acceptList);
    }

    /**
     * 全部拒绝
     */
    @SrmTransaction(rollbackFor = RuntimeException.class)
    @Override
    public void allReject(PurchaseEnquiryHeadVO headVO) {
        // 判断是否超过报价截止日期。
        PurchaseEnquiryHead dbHead = this.baseMapper.selectById(headVO.getId());

        // Rejects whole suppliers, that is, all stored rows of each submitted row's account. A row
        // already accepted or rejected fails, as does any status outside QUOTED, RE_QUOTE,
        // CAN_NOT_QUOTE, NO_QUOTE and re-priced REGRET. Existing quota values become zero and the
        // prior status is kept for revoke.
        Assert.isTrue(!EnquiryStatusEnum.QUOTING.getValue().equals(dbHead.getEnquiryStatus()), I18nUtil.translate("i18n_alert_suLyRWxqtk_598b4d4d", "报价未截止，不可操作"));
        List<PurchaseEnquiryItem> rejectList = new ArrayList<>();
        for (PurchaseEnquiryItem item : headVO.getPurchaseEnquiryItemList()) {
            List<PurchaseEnquiryItem> collect = purchaseEnquiryItemService.selectByMainId(dbHead.getId()).stream()
                    .filter(item5 -> item5.getToElsAccount().equals(item.getToElsAccount()))
                    .collect(Collectors.toList());

            for (PurchaseEnquiryItem item1 : collect) {
                rejectList.add(item1);
            }
        }
        for (PurchaseEnquiryItem item : rejectList) {
            // 判断明细行状态， (状态在已接受、已拒绝时， 不允许操作)
            Assert.isTrue(!EnquiryStatusEnum.ACCEPT.getValue().equals(item.getItemStatus()) && !EnquiryStatusEnum.REJECT.getValue().equals(item.getItemStatus()),
                    I18nUtil.translate("i18n_alert_xqylLsujc_6c506191", "物料行" + item.getItemNumber() + "不允许进行拒绝操作"));

            // 判断行状态是否是已报价、重新报价、不能报价、不报价或悔标
            List<String> statusList = Arrays.asList(EnquiryStatusEnum.QUOTED.getValue(), EnquiryStatusEnum.RE_QUOTE.getValue(),
                    EnquiryStatusEnum.CAN_NOT_QUOTE.getValue(), EnquiryStatusEnum.NO_QUOTE.getValue() ,EnquiryStatusEnum.REGRET.getValue());
            Assert.isTrue(statusList.contains(item.getItemStatus()), I18nUtil.translate("i18n_alert_RjIsuWssuWxOsuWLsuSIMBncWFqFK_79a5934a", "物料行" + item.getItemNumber() + "不允许进行拒绝操作"));
            // 悔标行须已重新定价
            if (EnquiryStatusEnum.REGRET.getValue().equals(item.getItemStatus())) {
                Assert.isTrue(RegretFlagEnum.RE_PRICED.getValue().equals(item.getRegretFlag()), I18nUtil.translate("i18n_alert_RjMBAcLVVIujcWFqFK_7fa1681c", "物料行" + item.getItemNumber() + "不允许进行拒绝操作"));
            }

            // 已填写的拆分比例和数量清零，并保存操作前的物料行状态
             item.setQuotaScale(item.getQuotaScale() == null?null:BigDecimal.ZERO);
             item.setQuotaQuantity(item.getQuotaQuantity() == null?null:BigDecimal.ZERO);
            item.setRevokeItemStatus(item.getItemStatus());
            item.setItemStatus(EnquiryStatusEnum.REJECT.getValue());
        }
        purchaseEnquiryItemService.updateBatchById(rejectList);
    }

    /**
     * 部分拒绝
     */
    @SrmTransaction(rollbackFor = RuntimeException.class)
    @Override
    public void partReject(PurchaseEnquiryHeadVO headVO) {
        // 判断是否超过报价截止日期。
        PurchaseEnquiryHead dbHead = this.baseMapper.selectById(headVO.getId());
        // Rejects every row of the head not already ACCEPT, REJECT or RE_QUOTE, with no status
        // check beyond that filter. Existing quota values become zero and the prior status is kept
        // for revoke.
        Assert.isTrue(!EnquiryStatusEnum.QUOTING.getValue().equals(dbHead.getEnquiryStatus()), I18nUtil.translate("i18n_alert_suLyRWxqtk_598b4d4d", "报价未截止，不可操作"));

        // 拒绝所有未接受、未拒绝且非重新报价的行
        List<PurchaseEnquiryItem> collect = purchaseEnquiryItemService.selectByMainId(headVO.getId()).stream()
                .filter(item5 -> !EnquiryStatusEnum.ACCEPT.getValue().equals(item5.getItemStatus())
                                && !EnquiryStatusEnum.REJECT.getValue().equals(item5.getItemStatus())
                                && !EnquiryStatusEnum.RE_QUOTE.getValue().equals(item5.getItemStatus()))
                .collect(Collectors.toList());

        for (PurchaseEnquiryItem item: collect) {
            // 已填写的拆分比例和数量清零，并保存操作前的物料行状态
            item.setQuotaScale(item.getQuotaScale() == null?null:BigDecimal.ZERO);
            item.setQuotaQuantity(item.getQuotaQuantity() == null?null:BigDecimal.ZERO);
            item.setRevokeItemStatus(item.getItemStatus());
            item.setItemStatus(EnquiryStatusEnum.REJECT.getValue());
        }

        purchaseEnquiryItemService.updateBatchById(collect);
    }

    /**
     * 如果是拆分行就校验一行物料总的定额数量和定额比例
     */
    private void checkAllQuotaNumber(PurchaseEnquiryHead dbHead, List<PurchaseEnquiryItem> webList) {
        // Runs once per distinct item number on the head. It sums the submitted rows' scales or
        // quantities over the whole submission, not per item number, and adds that to the item
        // number's stored accepted rows. In scale mode the total may not pass 100, and in quantity
        // mode it may not pass the first submitted row's required quantity. Stored 30 on item 1
        // plus submitted 40 and 40 gives 110 and fails.
        List<String> itemNumber = purchaseEnquiryItemService.list(new QueryWrapper<PurchaseEnquiryItem>().lambda()
                        .eq(PurchaseEnquiryItem::getHeadId, dbHead.getId())).stream().map(PurchaseEnquiryItem::getItemNumber)
                .distinct().collect(Collectors.toList());
        for (String number : itemNumber) {
            // All rows of the head are queried again for each item number.
            List<PurchaseEnquiryItem> itemList = purchaseEnquiryItemService.list(new QueryWrapper<PurchaseEnquiryItem>()
                    .lambda().eq(PurchaseEnquiryItem::getHeadId, dbHead.getId())).stream()
                    .filter(item -> EnquiryStatusEnum.ACCEPT.getValue().equals(item.getItemStatus()) && item.getItemNumber().equals(number)).collect(Collectors.toList());
            String quotaWay = dbHead.getQuotaWay();
            if (QuotaWayEnum.SCALE.getValue().equals(quotaWay)) {
                // 按百分比
                BigDecimal quotaScale = webList.stream().filter(item -> item.getQuotaScale() != null)
                        .map(PurchaseEnquiryItem::getQuotaScale).reduce(BigDecimal.ZERO, BigDecimal::add);
                // When the condition does not hold, the else branch adds the same web total to a
                // possibly empty stored sum, so an over-100 total fails either way.
                if (CollectionUtil.isEmpty(itemList) && quotaScale.compareTo(BigDecimal.valueOf(100)) > 0) {
                    String message = I18nUtil.translate("i18n__tkKmWWWWWvzmzlRnBRWWW_5ca1680f2", "操作失败，物料行"+number+"拆分百分比之和超过100");
                    throw new ELSBootException(message);
                } else {
                    BigDecimal scaleSum = itemList.stream().filter(item -> item.getQuotaScale() != null)
                            .map(PurchaseEnquiryItem::getQuotaScale).reduce(BigDecimal.ZERO, BigDecimal::add);
                    scaleSum = scaleSum.add(quotaScale);
                    if (scaleSum.compareTo(BigDecimal.valueOf(100)) > 0) {
                        String message = I18nUtil.translate("i18n__tkKmWWWWWvzmzlRnBRWWW_5ca1680f1", "操作失败，物料行"+number+"拆分百分比之和超过100");
                        throw new ELSBootException(message);
                    }
                }
            }
            if (QuotaWayEnum.QUANTITY.getValue().equals(quotaWay)) {
                // 按数量
                BigDecimal quotaQuantity = webList.stream().filter(item -> item.getQuotaQuantity() != null)
                        .map(PurchaseEnquiryItem::getQuotaQuantity).reduce(BigDecimal.ZERO,BigDecimal::add);
                // With no stored accepted row for this number, only the web total is compared with
                // the first submitted row's required quantity.
                if (CollectionUtil.isEmpty(itemList)) {
                    if (quotaQuantity.compareTo(webList.get(0).getRequireQuantity()) > 0) {
                        String message = I18nUtil.translate("i18n_alert_WWWWvzWRRnlTEUTVWR_2f18aa83", "操作失败，物料行"+number+"拆分数量之和超过需求数量");
                        throw new ELSBootException(message);
                    }
                } else {
                    BigDecimal quantitySum = itemList.stream().filter(item -> item.getQuotaQuantity() != null)
                            .map(PurchaseEnquiryItem::getQuotaQuantity).reduce(BigDecimal.ZERO,BigDecimal::add);
                    quantitySum = quantitySum.add(quotaQuantity);
                    if (quantitySum.compareTo(webList.get(0).getRequireQuantity()) > 0) {
                        String message = I18nUtil.translate("i18n_alert_WWWWvzWRRnlTEUTVWR_2f18aa804", "操作失败，物料行"+number+"拆分数量之和超过需求数量");
                        throw new ELSBootException(message);
                    }
                }
            }
        }
    }

    /**
     * Loads the head, rows with cost fields translated, supplier lines, attachment demands and
     * award opinions. For any head past NEW the rows go through hideQuotePrice.
     */
    private PurchaseEnquiryHeadVO queryById(String headId) {
        PurchaseEnquiryHead dbHead = getById(headId);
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
        List<PurchaseAttachmentDemandDTO> demandList = invokeBaseRpcService.selectPurchaseAttachmentDemandByMainId(headId);
        headVO.setPurchaseAttachmentDemandList(demandList);
        List<PurchaseAwardOpinion> awardOpinionList = purchaseAwardOpinionService.selectByMainId(headId);
        headVO.setPurchaseAwardOpinionList(awardOpinionList);
        return headVO;
    }

    /**
     * 排名处理
     */
    private void ranking(List<PurchaseEnquiryItem> purchaseEnquiryItemList) {
        // Groups rows by material number, description and factory concatenated, then rebuilds the
        // passed list group by group, so rows of one material become adjacent. Within a group,
        // rows are sorted by net price with nulls last and ranked from 1. Prices 8, 10 and none
        // give ranks 1, 2 and none; equal prices still get consecutive ranks.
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
     * 初次报价赋值
     */
    private void assignment(List<PurchaseEnquiryItem> purchaseEnquiryItemList, Map<String, PurchaseEnquiryItemHis> enquiryItemHisMap) {
        // firstQuotePrice starts as the row's current net price with trailing zeros stripped, so
        // 12.5000 becomes 12.5. It is replaced by the first-round history price when a history row
        // matches on material number, description, factory and account.
        purchaseEnquiryItemList.forEach(item -> {
            PurchaseEnquiryItemHis purchaseEnquiryItemHis = enquiryItemHisMap.get(item.getMaterialNumber() + item.getMaterialDesc() + item.getFactory() + item.getToElsAccount());
            item.setFirstQuotePrice(item.getNetPrice() != null ? item.getNetPrice().stripTrailingZeros() : item.getNetPrice());
            if (purchaseEnquiryItemHis != null) {
                item.setFirstQuotePrice(purchaseEnquiryItemHis.getNetPrice() != null ? purchaseEnquiryItemHis.getNetPrice().stripTrailingZeros() : purchaseEnquiryItemHis.getNetPrice());
            }
        });
    }


    /**
     * 校验物料是否已被删除
     *
     * @param itemList 询报价单明细
     */
    private void checkMaterialNumber(List<PurchaseEnquiryItem> itemList) {
        // Refuses the publish when any row's material is marked blocDel "1" in material master
        // data. The error lists each such material with a row number, taken from the first row
        // that has that material and a non-blank item number.
        log.info("checkMaterialNumber_begin:" + itemList.size());
        List<String> materialNumbers = itemList.stream()
                .map(PurchaseEnquiryItem::getMaterialNumber)
                .filter(StringUtils::isNotEmpty)
                .collect(Collectors.toList());
        if (CollectionUtil.isNotEmpty(materialNumbers)) {
            Map<String, String> materialItemNumberMap = itemList.stream()
                    .filter(o -> StrUtil.isNotBlank(o.getItemNumber()))
                    .collect(Collectors.toMap(PurchaseEnquiryItem::getMaterialNumber,
                            PurchaseEnquiryItem::getItemNumber, (v1, v2) -> v1));
            List<PurchaseMaterialHeadDTO> purchaseMaterialHeadDTOS = purchaseMaterialHeadService.listByMaterialNumbers(materialNumbers);
            List<PurchaseMaterialHeadDTO> blocDelMaterial = purchaseMaterialHeadDTOS.stream()
                    .filter(material -> "1".equals(material.getBlocDel())).collect(Collectors.toList());
            Assert.isTrue(CollectionUtils.isEmpty(blocDelMaterial),
                    I18nUtil.translate("", "物料编码:" + blocDelMaterial.stream()
                            .map(p -> p.getMaterialNumber() + "【" + materialItemNumberMap.get(p.getMaterialNumber())
                                    + "】行").collect(Collectors.joining(",")) + "物料已被删除"));
        }
    }

    /**
     * Purchase principals are stored as "subAccount_realname", as on the contract heads.
     */
    @Override
    public void workDeliverTo(String sourceUserId, String targetUserId) {
        // Hands all of a tenant's enquiries from one user to another. Every head in the source
        // user's tenant whose purchasePrincipal equals the source's "subAccount_realname" gets the
        // target's value. Both user ids must resolve to accounts.
        AccountInfoRpcService accountInfoRpcService = SrmRpcUtil.getExecuteServiceImpl(AccountInfoRpcService.class);
        ElsSubAccountDTO source = accountInfoRpcService.getAccountInfoById(sourceUserId);
        ElsSubAccountDTO target = accountInfoRpcService.getAccountInfoById(targetUserId);
        this.update(new LambdaUpdateWrapper<PurchaseEnquiryHead>()
                .eq(PurchaseEnquiryHead::getElsAccount, source.getElsAccount())
                .eq(PurchaseEnquiryHead::getPurchasePrincipal, source.getSubAccount() + "_" + source.getRealname())
                .set(PurchaseEnquiryHead::getPurchasePrincipal, target.getSubAccount() + "_" + target.getRealname()));
    }

    @Override
    public void businessDeliverTo(String businessId, String targetUserId) {
        // Sets one head's purchasePrincipal to the target user without looking at the current
        // principal or the tenant.
        ElsSubAccountDTO target = SrmRpcUtil.getExecuteServiceImpl(AccountInfoRpcService.class).getAccountInfoById(targetUserId);
        this.update(new LambdaUpdateWrapper<PurchaseEnquiryHead>()
                .eq(PurchaseEnquiryHead::getId, businessId)
                .set(PurchaseEnquiryHead::getPurchasePrincipal, target.getSubAccount() + "_" + target.getRealname()));
    }

    @Override
    public PurchaseEnquiryHeadVO queryDetailById(String id) {
        // Looks the head up by id and the current tenant's account, so another tenant's head reads
        // as missing and throws. Rows go through hideQuotePrice once past NEW. Unlike queryById,
        // it loads no cost translation, attachment demands or award opinions.
        PurchaseEnquiryHead dbHead = getOne(new QueryWrapper<PurchaseEnquiryHead>().eq("id", id).eq("els_account", TenantContext.getTenant()));
        if (dbHead == null) {
            throw new ELSBootException("询价单不存在：" + id);
        }
        PurchaseEnquiryHeadVO headVO = new PurchaseEnquiryHeadVO();
        BeanUtils.copyProperties(dbHead, headVO);
        List<PurchaseEnquiryItem> itemList = purchaseEnquiryItemService.selectByMainId(id);
        if (!EnquiryStatusEnum.NEW.getValue().equals(dbHead.getEnquiryStatus())) {
            purchaseEnquiryItemService.hideQuotePrice(dbHead, itemList);
        }
        headVO.setPurchaseEnquiryItemList(itemList);
        headVO.setEnquirySupplierListList(enquirySupplierListService.selectByMainId(id));
        return headVO;
    }
}
