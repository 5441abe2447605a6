package com.selbelor.modules.enquiry.service.impl;

import cn.hutool.core.collection.CollectionUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.selbelor.aspect.DictAspect;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.common.enumerate.AuditStatusEnum;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.system.vo.LoginUser;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.base.api.dto.AttachmentSendDTO;
import com.selbelor.modules.base.api.dto.ElsInitialTableDTO;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDemandDTO;
import com.selbelor.modules.base.api.dto.SaleAttachmentDTO;
import com.selbelor.modules.bidding.enumerate.BusinessBillTypeEnum;
import com.selbelor.modules.bidding.service.PurchaseClarificationInfoService;
import com.selbelor.modules.bidding.service.impl.PurchaseClarificationInfoServiceImpl;
import com.selbelor.modules.demand.enumerate.PurchaseRequestStatusItemEnum;
import com.selbelor.modules.enquiry.entity.EnquirySupplierList;
import com.selbelor.modules.enquiry.entity.PurchaseEnquiryHead;
import com.selbelor.modules.enquiry.entity.PurchaseEnquiryItem;
import com.selbelor.modules.enquiry.entity.SaleEnquiryHead;
import com.selbelor.modules.enquiry.enumerate.EnquiryScopeEnum;
import com.selbelor.modules.enquiry.enumerate.EnquiryStatusEnum;
import com.selbelor.modules.enquiry.mapper.PurchaseEnquiryHeadMapper;
import com.selbelor.modules.enquiry.service.PurchaseEnquiryHeadService;
import com.selbelor.modules.enquiry.service.PurchaseEnquiryItemService;
import com.selbelor.modules.enquiry.service.SaleEnquiryHeadService;
import com.selbelor.modules.enquiry.vo.PurchaseEnquiryHeadVO;
import com.selbelor.modules.enquiry.vo.PurchaseEnquiryMessageVO;
import com.selbelor.modules.inquiry.enumerate.EnquiryItemEvaluationStatusEnum;
import com.selbelor.modules.inquiry.enumerate.QualificationReviewEnum;
import com.selbelor.modules.inquiry.enumerate.RegretFlagEnum;
import com.selbelor.modules.inquiry.qualification.entity.PurchaseQualificationReview;
import com.selbelor.modules.inquiry.qualification.service.PurchaseExecuteReviewService;
import com.selbelor.modules.inquiry.rpc.service.InquiryInvokeMainDataRpcService;
import com.selbelor.modules.inquiry.rpc.service.InquiryInvokeMessageRpcService;
import com.selbelor.modules.price.api.dto.PurchaseInformationRecordsDTO;
import com.selbelor.modules.price.api.enumerate.PriceRecordTypeEnum;
import com.selbelor.modules.price.api.enumerate.PriceSourceTypeEnum;
import com.selbelor.modules.price.api.enumerate.PurchaseInformationPriceTypeEnum;
import com.selbelor.modules.priceEvaluationManagement.service.PurchasePriceEvaluationManageHeadService;
import com.selbelor.rpc.service.InvokeBaseRpcService;
import com.google.common.collect.Lists;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import javax.annotation.Resource;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

@Service
public class PurchaseEnquiryHeadServiceImpl extends BaseServiceImpl<PurchaseEnquiryHeadMapper, PurchaseEnquiryHead>
        implements PurchaseEnquiryHeadService, PurchaseExecuteReviewService {

    private static final Logger log = LoggerFactory.getLogger(PurchaseEnquiryHeadServiceImpl.class);

    @Autowired
    private PurchaseEnquiryItemService purchaseEnquiryItemService;
    @Resource
    private SaleEnquiryHeadService saleEnquiryHeadService;

    @Resource
    private InquiryInvokeMainDataRpcService inquiryInvokeMainDataRpcService;
    @Autowired
    private PurchasePriceEvaluationManageHeadService purchasePriceEvaluationManageHeadService;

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
            // Partial regret requires the client to name the rows; only item numbers are taken
            // from the request, and the rows themselves are reloaded from the database so
            // client-side field values are never written back.
            Assert.notEmpty(headVO.getPurchaseEnquiryItemList(), I18nUtil.translate("i18n_alert_MBcVHxOLV_798887b7", "悔标行信息不能为空"));
            List<String> itemNumberList = headVO.getPurchaseEnquiryItemList().stream().map(PurchaseEnquiryItem::getItemNumber).collect(Collectors.toList());
            // Item numbers sent by the client that match no stored row are dropped silently, so
            // webList can be smaller than the request, or empty.
            webList = dbItemList.stream().filter(item -> itemNumberList.contains(item.getItemNumber())).collect(Collectors.toList());
        }
        String regretFlag = headVO.getRegretFlag();
        if (RegretFlagEnum.RE_SOURCE.getValue().equals(regretFlag)) {
            goBackDemand(webList, PurchaseRequestStatusItemEnum.DEMAND_POOL.getValue());
        } else if (RegretFlagEnum.RE_PRICED.getValue().equals(regretFlag)) {
            goBackDemand(webList, PurchaseRequestStatusItemEnum.INQUIRY_BUILT.getValue());
        }

        String message = I18nUtil.translate("i18n_alert_tkLR_2f0866fe", "操作成功");
        for (PurchaseEnquiryItem purchaseEnquiryItem : webList) {
            // A send status of "1" marks a row whose price was already pushed to price master data
            // (generatePriceRecord sets it), so the reply tells the user those price records are
            // being voided.
            if ("1".equals(purchaseEnquiryItem.getSendStatus())) {
                message = I18nUtil.translate("i18n_alert_umtHkuLR_86d3001c", "价格记录作废成功");
                break;
            }
        }

        // Rows are marked regretted and price records are cancelled before notices are deleted and
        // the enquiry is republished, so the republished data already carries the regret status.
        regret(dbHead, webList, regretFlag);
        // Notices are removed only when the regret re-sources the demand or drops sourcing; a
        // re-price regret keeps them.
        if (RegretFlagEnum.RE_SOURCE.getValue().equals(regretFlag) || RegretFlagEnum.NOT_SOURCE.getValue().equals(regretFlag)) {
            inquiryInvokeMessageRpcService.delNotice(headId);
        }
        // A public enquiry being re-priced is published again only while its application window is
        // still open; getApplyEndTime must be non-null here or the comparison throws.
        if (EnquiryScopeEnum.PUBLIC.getValue().equals(dbHead.getEnquiryScope()) && RegretFlagEnum.RE_PRICED.getValue().equals(regretFlag)
                && new Date().before(dbHead.getApplyEndTime())) {
            this.enquiryPublic(dbHead, dbItemList);
        }
        sendMessage(dbHead, "regret_" + regretFlag);
        // Uses the id from the request rather than dbHead, which is the same value read at the
        // start.
        refreshHeadQuotePriceWay(headVO.getId(), "regret", headVO.getPackageOpt());
        return message;
    }

    private void regret(PurchaseEnquiryHead dbHead, List<PurchaseEnquiryItem> webList, String regretFlag) {
        webList.forEach(item -> {
            item.setItemStatus(EnquiryStatusEnum.REGRET.getValue());
            item.setRegretFlag(regretFlag);
            // Quota fields keep null when never set and otherwise reset to zero, so rows without
            // quotas stay distinguishable from rows whose quota was cleared.
            item.setQuotaQuantity(item.getQuotaQuantity() == null ? null : BigDecimal.ZERO);
            item.setQuotaScale(item.getQuotaScale() == null ? null : BigDecimal.ZERO);
            item.setAuditStatus(AuditStatusEnum.AUDIT_NEW.getValue());
            item.setPricedFlag("0");
            // Resetting send status lets a later acceptance generate the price record again.
            item.setSendStatus("0");
        });
        purchaseEnquiryItemService.updateBatchById(webList);

        dbHead.setEnquiryStatus(EnquiryStatusEnum.REGRET.getValue());
        this.baseMapper.updateById(dbHead);
        // The supplier-side copies are regretted with the same rows so both sides show the same
        // status.
        saleEnquiryHeadService.regret(dbHead, webList);
        // 向价格主数据删除价格
        String sourceNumber = dbHead.getEnquiryNumber();
        // Item numbers are deduplicated so each price record is cancelled once, scoped by enquiry
        // number and the enquiry source type.
        List<String> itemNumberList = webList.stream().map(PurchaseEnquiryItem::getItemNumber)
                .distinct().collect(Collectors.toList());
        inquiryInvokeMainDataRpcService.cancelPurchaseInformationBySourceNumber(
                PriceSourceTypeEnum.ENQUIRY.getValue(), sourceNumber, itemNumberList);

    }

    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void generatePriceRecord(PurchaseEnquiryHead dbHead, List<PurchaseEnquiryItem> acceptList) {
        // An empty or null accept list does nothing: no price records and no status updates.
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
                // Repeats the currency assignment above; the value is the same item currency.
                records.setCurrencyCode(item.getCurrency());
                records.setMinPackQuantity(item.getMinPackQuantity());
                records.setMinQuantity(item.getMinOrderQuantity());
                records.setManufacturersCode(item.getManufacturersCode());
                records.setManufacturersName(item.getManufacturersName());
                records.setManufacturerElsAccount(item.getManufacturerElsAccount());
                recordsList.add(records);
            }
            // Records are pushed in one batch before the rows are flagged as sent; if the push
            // throws, the transaction rolls back and no row is flagged.
            inquiryInvokeMainDataRpcService.addBatch(recordsList);
            List<PurchaseEnquiryItem> updateList = new ArrayList<>();
            for (PurchaseEnquiryItem item : acceptList) {
                // Only id and send status are set, so the batch update touches no other column.
                PurchaseEnquiryItem update = new PurchaseEnquiryItem();
                update.setId(item.getId());
                update.setSendStatus("1");
                updateList.add(update);
            }
            purchaseEnquiryItemService.updateBatchById(updateList);
        }
    }

    @Override
    public void pricingNotice(String headId, String pricingNotice) {
        PurchaseEnquiryHead updateHead = new PurchaseEnquiryHead();
        updateHead.setId(headId);
        updateHead.setPricingNotice(pricingNotice);
        this.updateById(updateHead);
    }

    @Override
    public JSONObject getEnquiryDataById(String id) {
        PurchaseEnquiryMessageVO messageVO = new PurchaseEnquiryMessageVO();
        PurchaseEnquiryHead dbHead = this.baseMapper.selectById(id);
        BeanUtils.copyProperties(dbHead, messageVO);
        List<SaleEnquiryHead> saleHeadList = saleEnquiryHeadService.selectByMainId(id);
        // Purchaser name comes from the first supplier-side copy; an enquiry without any supplier
        // copy fails here with an index error.
        String purchaseName = saleHeadList.get(0).getPurchaseName();
        messageVO.setPurchaseName(purchaseName);
        messageVO.setPurchaseCompanyName(purchaseName);

        List<PurchaseEnquiryItem> dbItemList = purchaseEnquiryItemService.selectByMainId(id);
        messageVO.setPurchaseEnquiryItemList(dbItemList);
        Result<?> result = Result.ok(messageVO);
        // Dictionary text is filled in on the Result wrapper, so the returned object is the
        // translated JSON, not the raw VO.
        DictAspect dictAspect = SpringContextUtils.getBean(DictAspect.class);
        dictAspect.parseDictText(result);
        return (JSONObject) result.getResult();
    }

    @Override
    public JSONArray getEnquiryDataById(List<String> idList) {
        JSONArray array = new JSONArray();
        for (String id : idList) {
            array.add(this.getEnquiryDataById(id));
        }
        return array;
    }

    @Override
    public void executeReview(PurchaseQualificationReview review) {
        String headId = review.getRelationId();
        PurchaseEnquiryHead dbHead = this.getById(headId);
        // Review is rejected once quoting has ended; the deadline check runs before the
        // review-type check.
        Assert.isTrue(dbHead.getQuoteEndTime().after(new Date()), I18nUtil.translate("i18n_alert_UJKIIRWxqUJ_b9732d1b", "审查时间已过，不可审查"));
        // When qualification review happens before quoting, this path publishes nothing.
        if (QualificationReviewEnum.BEFORE_QUOTE.getValue().equals(dbHead.getQualificationReview())) {
            return;
        }
        LoginUser user = SysUtil.getLoginUser();
        // This upload type is skipped during publishing for a single-supplier review.
        dbHead.setIgnoreUploadType(Lists.newArrayList("enquirySubstitute"));
        executeReview(dbHead, review, user.getEnterpriseName(), user);
    }

    @Override
    public void executeReview(PurchaseEnquiryHead dbHead, PurchaseQualificationReview review, String enterpriseName, LoginUser loginUser) {
        ElsInitialTableDTO initInfo = invokeBaseRpcService.selectElsInitialTableOne(dbHead.getId());
        // Items are rebuilt from the stored initial snapshot, not the current rows, so the
        // publication uses the data the enquiry started with.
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
        // If any row is still new, the current rows are removed and their demands returned to the
        // inquiry-built state before republishing from the snapshot, so rows are not duplicated.
        if (itemStatusList.contains(EnquiryStatusEnum.NEW.getValue())) {
            this.deleteSubTable(dbHead.getId());
            this.goBackDemand(purchaseEnquiryItems, PurchaseRequestStatusItemEnum.INQUIRY_BUILT.getValue());
        }
        dbHead.setEnquiryStatus(EnquiryStatusEnum.QUOTING.getValue());
        List<PurchaseAttachmentDTO> purchaseAttachmentList = invokeBaseRpcService.selectPurchaseAttachmentByMainId(review.getId());
        purchaseAttachmentList.forEach(attachment -> {
            // Clearing the id makes the batch insert create new attachment rows owned by the
            // enquiry head instead of overwriting the review's own attachments.
            attachment.setId(null);
            attachment.setHeadId(dbHead.getId());
            attachment.setBusinessType("enquiry");
        });
        invokeBaseRpcService.insertPurchaseAttachmentBatchSomeColumn(purchaseAttachmentList);
        log.info("executeReview->demandList:{}", JSONObject.toJSONString(demandList));
        // Publishing to the one reviewed supplier returns the supplier heads created; their ids
        // link the copied attachments.
        AttachmentSendDTO sendVO = this.publishEnquiry(dbHead, initItemList, supplierList, demandList, enterpriseName, loginUser, true);
        saveSaleAttachment(purchaseAttachmentList, sendVO);

        PurchaseClarificationInfoService purchaseClarificationInfoService = SpringContextUtils.getBean(PurchaseClarificationInfoServiceImpl.class);
        purchaseClarificationInfoService.addClarificationInfoForSupplier(BusinessBillTypeEnum.ENQUIRY.getValue(),
                dbHead.getEnquiryNumber(), supplier.getToElsAccount(), supplier.getSupplierName());
    }

    @Override
    public void submitEvaluationPrice(PurchaseEnquiryHeadVO headVO) {
        PurchaseEnquiryHead enquiryHead = this.getById(headVO.getId());
        List<PurchaseEnquiryItem> purchaseEnquiryItems = purchaseEnquiryItemService.selectByMainId(headVO.getId());
        // Only accepted rows can enter price evaluation; with none the submission fails.
        List<PurchaseEnquiryItem> purchaseAcceptEnquiryItem = purchaseEnquiryItems.stream().filter(item -> EnquiryStatusEnum.ACCEPT.getValue().equals(item.getItemStatus())).collect(Collectors.toList());
        if (CollectionUtil.isEmpty(purchaseAcceptEnquiryItem)) {
            throw new ELSBootException(I18nUtil.translate("i18n_field_DJnuKmWhucsBjzELyljc_9e2a2986", "提交核价失败，询价行中没有状态为接受的行"));
        }
        // Rows waiting to be submitted or rejected in an earlier evaluation are sent again; rows
        // already under evaluation are left out.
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

    @Resource
    private InvokeBaseRpcService invokeBaseRpcService;

    @Resource
    private InquiryInvokeMessageRpcService inquiryInvokeMessageRpcService;


    /**
     * 保存销售附件
     */
    private void saveSaleAttachment(List<PurchaseAttachmentDTO> purchaseAttachmentList, AttachmentSendDTO sendVO) {
        List<SaleAttachmentDTO> saleAttachmentDTOList = new ArrayList<>();
        // Only the first key of the send map is used, since one supplier is published; with no key
        // the head id is an empty string.
        String saleHeadId = sendVO.getToSend().keySet().stream()
                .findFirst()
                .map(Object::toString)
                .orElse("");
        purchaseAttachmentList.forEach(e -> {
            SaleAttachmentDTO saleAttachmentDTO = new SaleAttachmentDTO();
            BeanUtils.copyProperties(e, saleAttachmentDTO);
            saleAttachmentDTO.setHeadId(saleHeadId);
            // Id is cleared so each copy is inserted as a new supplier-side row already marked as
            // sent.
            saleAttachmentDTO.setId(null);
            saleAttachmentDTO.setSendStatus("1");
            saleAttachmentDTOList.add(saleAttachmentDTO);
        });
        invokeBaseRpcService.insertSaleAttachmentBatchSomeColumn(saleAttachmentDTOList);
    }
}
