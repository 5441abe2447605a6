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
import com.selbelor.modules.enquiry.enumerate.EnquiryStatusEnum;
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
    @Resource
    private PurchaseEnquiryItemHisMapper purchaseEnquiryItemHisMapper;
    @Resource
    private InquiryWorkflowAuditDataRpcService workflowAuditDataService;
    @Resource
    private InquiryInvokeContractService inquiryInvokeContractService;
    @Resource
    private PurchaseMaterialHeadLocalRpcService purchaseMaterialHeadService;
    @Autowired
    @Lazy
    private PushEnquiryToOAService pushEnquiryToOAService;
    @Autowired
    @Lazy
    private PurchaseMaterialItemExtendRpcService extendRpcService;

    /**
     * Sets each item's evaluation status from the head's isEvaluation flag, then collects the
     * non-blank material numbers.
     */
    private void checkMaterialNumber(PurchaseEnquiryHead head, List<PurchaseEnquiryItem> purchaseEnquiryItemList) {
        List<String> realMaterialNumberList = purchaseEnquiryItemList.stream().map(PurchaseEnquiryItem::getMaterialNumber).collect(Collectors.toList());
        List<String> checkRealMaterialNumberList = realMaterialNumberList.stream().filter(StringUtils::isNotBlank).collect(Collectors.toList());
        //处理评审进度字段
        purchaseEnquiryItemList.forEach(i -> {
            if ("1".equals(head.getIsEvaluation())) {
                i.setEvaluationStatus(EnquiryItemEvaluationStatusEnum.WAIT_SUBMIT.getValue());
            } else {
                i.setEvaluationStatus(EnquiryItemEvaluationStatusEnum.NO_EVALUATION.getValue());
            }
        });
        if (CollectionUtils.isEmpty(checkRealMaterialNumberList)) {
            return;
        }
        // Only the blank-filtered, de-duplicated material numbers reach this point; with no
        // non-blank number the method has already returned, so the evaluation status above is set
        // for every item either way.
        List<String> realMaterialNumberList2 = checkRealMaterialNumberList.stream().distinct().collect(Collectors.toList());
    }

    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void saveMain(PurchaseEnquiryHeadVO headVO) {
        SysUtil.setNullCreate(headVO);
        List<PurchaseEnquiryItem> purchaseEnquiryItemList = headVO.getPurchaseEnquiryItemList();
        setHeadParamAndCheck(headVO, false);
        // The enquiry number is always drawn fresh from the srmEnquiryNumber sequence, so a copied
        // head never keeps its source's number.
        String nextCode = invokeBaseRpcService.getNextCode("srmEnquiryNumber", headVO);
        headVO.setEnquiryNumber(nextCode);
        // 设置主表的默认参数
        super.setHeadDefaultValue(headVO);
        baseMapper.insert(headVO);
        // The integrated document is linked back to the new head id only when a documentId is
        // present; the insert above must run first so the id exists.
        if (StringUtils.isNotBlank(headVO.getDocumentId())) {
            invokeBaseRpcService.updateIntegratedDocumentMain("inqueryHeadId", headVO.getDocumentId(), headVO.getDocumentParentId(), headVO.getId());
        }
        insertData(headVO, purchaseEnquiryItemList, headVO.getEnquirySupplierListList(), headVO.getPurchaseAttachmentDemandList(), headVO.getPurchaseAttachmentList());
        // Link messages need the ids assigned by the inserts, so they are sent after insertData.
        sendLink(headVO, purchaseEnquiryItemList);
        // The source demand lines of every saved item are marked as inquiry built.
        goBackDemand(purchaseEnquiryItemList, PurchaseRequestStatusItemEnum.INQUIRY_BUILT.getValue());
    }

    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void updateMain(PurchaseEnquiryHeadVO headVO) {
        SysUtil.setNullCreate(headVO);
        setHeadParamAndCheck(headVO, false);

        // Zero rows updated means the head no longer matches the stored record, so the whole
        // update fails and rolls back before any child rows are touched.
        int count = baseMapper.updateById(headVO);
        if (count == 0) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52", "当前数据已失效，请重新刷新后提交更改"));
        }
        // Old items, suppliers and attachment demands are removed before the new lists are
        // inserted, so the update replaces the child rows rather than merging with them. The
        // removed items' demand lines are sent back to the demand pool first, and the lines below
        // mark the new items as inquiry built again.
        this.deleteSubTable(headVO.getId());
        insertData(headVO, headVO.getPurchaseEnquiryItemList(), headVO.getEnquirySupplierListList(), headVO.getPurchaseAttachmentDemandList(), headVO.getPurchaseAttachmentList());
        this.goBackDemand(headVO.getPurchaseEnquiryItemList(), PurchaseRequestStatusItemEnum.INQUIRY_BUILT.getValue());
        this.sendLink(headVO, headVO.getPurchaseEnquiryItemList());
    }

    /**
     * 发送消息
     */
    private void sendLink(PurchaseEnquiryHeadVO headVO, List<PurchaseEnquiryItem> purchaseEnquiryItemList) {
        JSONArray addLinkIdsJsonArray = new JSONArray();
        LoginUser loginUser = SysUtil.getLoginUser();
        JSONObject addLinkIdsJsonObject = new JSONObject();
        if (Objects.nonNull(headVO)) {
            addLinkIdsJsonObject.put("integratedId", headVO.getDocumentId());
            addLinkIdsJsonObject.put("elsAccount", TenantContext.getTenant());
            addLinkIdsJsonObject.put("createBy", loginUser.getSubAccount() + "_" + loginUser.getRealname());
            addLinkIdsJsonObject.put("updateBy", loginUser.getSubAccount() + "_" + loginUser.getRealname());
            addLinkIdsJsonObject.put("businessType", "enquiry");
            addLinkIdsJsonObject.put("businessParentType", null);
            addLinkIdsJsonObject.put("businessId", headVO.getId());
            addLinkIdsJsonObject.put("businessParentId", headVO.getDocumentParentId());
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
            MqUtil.sendIntegrateDataLinkMsg(addLinkIdsJsonArray, null, null);
        }
    }

    @Override
    @SrmTransaction
    public void copy(PurchaseEnquiryHead oldHead, List<PurchaseEnquiryItem> oldItemList, List<EnquirySupplierList> oldSupplierList, List<PurchaseAttachmentDemandDTO> oldDemandAttachmentList) {
        // These audit, identity, workflow and result fields are cleared so the copy starts as a
        // new, unpublished enquiry with no amounts or savings carried over.
        List<String> fieldNameList = Arrays.asList("id", "documentId", "publishTime", "publishUser",
                "updateBy", "updateTime", "updateById", "createBy",
                "createTime", "createById", "enquiryAmount", "savingAmount",
                "savingRate", "quotedSupplier", "flowId", "resultFlowId"
        );
        super.setFieldValueNull(oldHead, fieldNameList);

        // On a head whose status is not NEW the open-bid word is stored encrypted, so it is
        // decrypted and trimmed here; saveMain then handles it like a value typed into a new head.
        String openWord = oldHead.getOpenBidWord();
        if (StringUtils.isNotBlank(openWord) && !EnquiryStatusEnum.NEW.getValue().equals(oldHead.getEnquiryStatus())) {
            openWord = AesEncryptUtil.desEncrypt(openWord).trim();
            oldHead.setOpenBidWord(openWord);
        }
        // A copy never starts with a contract generated.
        oldHead.setGenerateContract("0");
        // Item numbers are cleared so saveMain numbers the items again, and supplier remarks and
        // quote flags are cleared so no quote state from the source enquiry is carried over.
        if (CollectionUtil.isNotEmpty(oldItemList)) {
            //复制时，处理评审进度字段
            oldItemList.forEach(i -> {
                if ("1".equals(oldHead.getIsEvaluation())) {
                    i.setEvaluationStatus(EnquiryItemEvaluationStatusEnum.WAIT_SUBMIT.getValue());
                } else {
                    i.setEvaluationStatus(EnquiryItemEvaluationStatusEnum.NO_EVALUATION.getValue());
                }
                i.setItemNumber(null);
                i.setSupplierRemark(null);
                i.setQuoteFlag(null);
            });
        }
        if (CollectionUtil.isNotEmpty(oldSupplierList)) {
            // The coordination flag is reset per supplier; other supplier fields are kept.
            oldSupplierList.stream().forEach(e -> e.setNeedCoordination(null));
        }
        PurchaseEnquiryHeadVO purchaseEnquiryHeadVO = new PurchaseEnquiryHeadVO();
        // The properties are copied into a VO because saveMain expects a VO that carries the child
        // lists. The priced time and the first package option are reset after the copy so they are
        // not taken from the source head.
        BeanUtils.copyProperties(oldHead, purchaseEnquiryHeadVO);
        purchaseEnquiryHeadVO.setPricedTime(null);
        purchaseEnquiryHeadVO.setPackageOptFrist("");
        purchaseEnquiryHeadVO.setPurchaseEnquiryItemList(oldItemList);
        purchaseEnquiryHeadVO.setEnquirySupplierListList(oldSupplierList);
        purchaseEnquiryHeadVO.setPurchaseAttachmentDemandList(oldDemandAttachmentList);
        // Runs inside this method's transaction, so a failure in saveMain also undoes the field
        // clearing saved here.
        saveMain(purchaseEnquiryHeadVO);
    }

    /**
     * Deletes all child data of a head. The item list is read before the delete so its ids can be
     * unlinked over the queue and its demand lines returned to the pool; the unlink message is
     * sent only when items exist.
     */
    private void deleteSubTable(String headId) {
        List<PurchaseEnquiryItem> purchaseEnquiryItemList = purchaseEnquiryItemService.selectByMainId(headId);
        if (!CollectionUtils.isEmpty(purchaseEnquiryItemList)) {
            List<String> idList = purchaseEnquiryItemList.stream().map(BaseEntity::getId).distinct().collect(Collectors.toList());

            MqUtil.sendIntegrateDataLinkMsg(
                    null,
                    idList,
                    null
            );
        }
        purchaseEnquiryItemService.deleteByMainId(headId);
        enquirySupplierListService.deleteByMainId(headId);
        this.goBackDemand(purchaseEnquiryItemList, PurchaseRequestStatusItemEnum.DEMAND_POOL.getValue());
        invokeBaseRpcService.deletePurchaseAttachmentDemandByMainId(headId);
    }
}
