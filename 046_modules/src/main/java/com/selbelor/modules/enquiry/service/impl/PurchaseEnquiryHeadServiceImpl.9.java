package com.selbelor.modules.enquiry.service.impl;

import cn.hutool.core.collection.CollectionUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.selbelor.aspect.param.DictTranslateAspectParam;
import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.common.enumerate.AuditStatusEnum;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.service.DictTranslateService;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.account.api.dto.LoginUserDTO;
import com.selbelor.modules.base.api.dto.AttachmentSendDTO;
import com.selbelor.modules.base.api.dto.ElsInitialTableDTO;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDemandDTO;
import com.selbelor.modules.base.api.service.ElsInitialTableRpcService;
import com.selbelor.modules.base.api.service.PurchaseAttachmentDemandRpcService;
import com.selbelor.modules.base.api.service.PurchaseAttachmentRpcService;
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
import com.google.common.collect.Lists;

import jakarta.annotation.Resource;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import lombok.extern.slf4j.Slf4j;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

@Service
@Slf4j
public class PurchaseEnquiryHeadServiceImpl extends BaseServiceImpl<PurchaseEnquiryHeadMapper, PurchaseEnquiryHead> implements PurchaseEnquiryHeadService,PurchaseExecuteReviewService {

    @Autowired
    private PurchaseEnquiryItemService purchaseEnquiryItemService;

    @Resource
    private SaleEnquiryHeadService saleEnquiryHeadService;

    @Resource
    private InquiryInvokeMainDataRpcService inquiryInvokeMainDataRpcService;
    @Autowired
    private PurchasePriceEvaluationManageHeadService purchasePriceEvaluationManageHeadService;
    @Resource
    private InquiryInvokeMessageRpcService inquiryInvokeMessageRpcService;

    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public String regret(PurchaseEnquiryHeadVO headVO) {
        String headId = headVO.getId();
        PurchaseEnquiryHead dbHead = this.baseMapper.selectById(headId);
        // A document that is already regretted may be regretted again, for example to regret
        // further lines.
        List<String> status = Arrays.asList(EnquiryStatusEnum.PRICED.getValue(), EnquiryStatusEnum.REGRET.getValue());
        Assert.isTrue(status.contains(dbHead.getEnquiryStatus()), I18nUtil.translate("i18n_alert_RjIIuSIMBntFqMB_3dccce64","只有已定价或已悔标的单据可悔标"));
        List<PurchaseEnquiryItem> dbItemList = purchaseEnquiryItemService.selectByMainId(headId);
        List<PurchaseEnquiryItem> webList;
        // For "whole", every line of the document is regretted. Otherwise lines are matched by
        // item number against the database list, so an item number from the request that no stored
        // line has is ignored. If nothing matches, the list stays empty and only the head changes.
        if ("whole".equals(headVO.getRegretWay())) {
            // 整单悔标
            webList = dbItemList;
        } else {
            Assert.notEmpty(headVO.getPurchaseEnquiryItemList(), I18nUtil.translate("i18n_alert_MBcVHxOLV_798887b7","悔标行信息不能为空"));
            List<String> itemNumberList = headVO.getPurchaseEnquiryItemList().stream().map(PurchaseEnquiryItem::getItemNumber).collect(Collectors.toList());
            webList = dbItemList.stream().filter(item -> itemNumberList.contains(item.getItemNumber())).collect(Collectors.toList());
        }
        String regretFlag = headVO.getRegretFlag();
        // Only the re-source and re-price flags push demand lines back, to the demand pool and to
        // the inquiry-built state respectively. Any other flag leaves the demand status untouched.
        if (RegretFlagEnum.RE_SOURCE.getValue().equals(regretFlag)) {
            this.goBackDemand(webList, PurchaseRequestStatusItemEnum.DEMAND_POOL.getValue());
        } else if (RegretFlagEnum.RE_PRICED.getValue().equals(regretFlag)) {
            this.goBackDemand(webList, PurchaseRequestStatusItemEnum.INQUIRY_BUILT.getValue());
        }
        String message =I18nUtil.translate("i18n_alert_tkLR_2f0866fe","操作成功");
        // The message is chosen from the send status before the private regret call resets it to
        // "0". If this loop moved after that call, it would never find a sent line.
        for (PurchaseEnquiryItem purchaseEnquiryItem : webList) {
            if ("1".equals(purchaseEnquiryItem.getSendStatus())) {
                message = I18nUtil.translate("i18n_alert_umtHkuLR_86d3001c","价格记录作废成功");
                break;
            }
        }
        // This runs before the notice is deleted and the message is sent, so the message step
        // reads the head already in the regretted status.
        regret(dbHead,webList,regretFlag);
        if (RegretFlagEnum.RE_SOURCE.getValue().equals(regretFlag) || RegretFlagEnum.NOT_SOURCE.getValue().equals(regretFlag)) {
            // 删除公告
            inquiryInvokeMessageRpcService.delNotice(headId);
        }
        // Re-publishing happens only for a public enquiry with the re-price flag, and only while
        // the current time is before the apply end time. It passes the full item list, not just
        // the regretted lines.
        if (EnquiryScopeEnum.PUBLIC.getValue().equals(dbHead.getEnquiryScope()) && RegretFlagEnum.RE_PRICED.getValue().equals(regretFlag)) {
            if (new Date().before(dbHead.getApplyEndTime())) {
                // 公开询价重新定价且仍在报名截止前，重新公开
                enquiryPublic(dbHead, dbItemList);
            }
        }
        // The message key is built from the flag, so a flag of "X" gives the key "regret_X".
        sendMessage(dbHead,"regret_"+regretFlag);
        refreshHeadQuotePriceWay(headVO.getId(),"regret",headVO.getPackageOpt());
        return message;
    }

    /**
     * Marks the chosen lines as regretted, then the head, then the sale side, then voids price
     * records. Quota quantity and scale are reset to zero only where a value was present, so a
     * null quota stays null. Send status goes back to "0", so a later generatePriceRecord treats
     * these lines as not yet sent.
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

    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void generatePriceRecord(PurchaseEnquiryHead dbHead, List<PurchaseEnquiryItem> acceptList) {
        // An empty or null list does nothing: no price records are added and no lines are marked.
        if (CollectionUtil.isNotEmpty(acceptList)) {
            List<PurchaseInformationRecordsDTO> recordsList = new ArrayList<>();
            for (PurchaseEnquiryItem item : acceptList) {
                PurchaseInformationRecordsDTO records = new PurchaseInformationRecordsDTO();
                // The later setters override any same-named fields copied from the item. The
                // currency code is set twice to the same value.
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
            // Price records are created first. Only afterwards are the lines marked as sent ("1"),
            // which is the marker regret reads to choose its message.
            inquiryInvokeMainDataRpcService.addBatch(recordsList);
            //记录已经发送的行项
            List<PurchaseEnquiryItem> updateList = new ArrayList<>();
            for (PurchaseEnquiryItem item : acceptList) {
                // Sparse entities carry only the id and send status, so the batch update changes
                // just that column and leaves the rest of each line as is.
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
        // Sparse update of the pricing notice only. Other head fields stay as stored.
        PurchaseEnquiryHead updateHead = new PurchaseEnquiryHead();
        updateHead.setId(headId);
        updateHead.setPricingNotice(pricingNotice);
        updateById(updateHead);
    }

    @Override
    public JSONObject getEnquiryDataById(String id) {
        PurchaseEnquiryMessageVO messageVO = new PurchaseEnquiryMessageVO();
        PurchaseEnquiryHead dbHead = this.baseMapper.selectById(id);
        BeanUtils.copyProperties(dbHead, messageVO);
        List<SaleEnquiryHead> saleHeadList = saleEnquiryHeadService.selectByMainId(id);
        // This takes the purchaser name from the first sale head. It needs at least one sale head
        // to exist for this id, otherwise the get fails.
        String purchaseName = saleHeadList.get(0).getPurchaseName();
        messageVO.setPurchaseName(purchaseName);
        messageVO.setPurchaseCompanyName(purchaseName);
        List<PurchaseEnquiryItem> dbItemList = purchaseEnquiryItemService.selectByMainId(id);
        messageVO.setPurchaseEnquiryItemList(dbItemList);
        return SpringContextUtils.getBean(DictTranslateService.class).parseJson(messageVO,new DictTranslateAspectParam());
    }

    @Override
    public JSONArray getEnquiryDataById(List<String> idList) {
        JSONArray array = new JSONArray();
        // Each id is resolved on its own, so the result array keeps the input order.
        for (String id : idList) {
            array.add(getEnquiryDataById(id));
        }
        return array;
    }

    @Override
    public void executeReview(PurchaseQualificationReview review){
        String headId = review.getRelationId();
        PurchaseEnquiryHead dbHead = this.getById(headId);
        // Review is refused once the quote end time has passed.
        Assert.isTrue(dbHead.getQuoteEndTime().after(new Date()), I18nUtil.translate("i18n_alert_UJKIIRWxqUJ_b9732d1b","审查时间已过，不可审查"));
        // Heads set to review before quoting return here without publishing anything to the
        // supplier.
        if(QualificationReviewEnum.BEFORE_QUOTE.getValue().equals(dbHead.getQualificationReview())){
            return;
        }
        LoginUserDTO user = SysUtil.getLoginUser();
        // The "enquirySubstitute" upload type is skipped for this publish.
        dbHead.setIgnoreUploadType(Lists.newArrayList("enquirySubstitute"));
        this.executeReview(dbHead,review,user.getEnterpriseName(),user);
    }

    @Override
    public void executeReview(PurchaseEnquiryHead dbHead, PurchaseQualificationReview review, String enterpriseName, LoginUserDTO loginUser) {
        ElsInitialTableRpcService elsInitialTableRpcService = SrmRpcUtil.getExecuteServiceImpl(ElsInitialTableRpcService.class);
        ElsInitialTableDTO initInfo = elsInitialTableRpcService.selectOne(dbHead.getId());
        // The lines published come from the stored initial snapshot JSON, not from the current
        // item rows.
        List<PurchaseEnquiryItem> initItemList = JSON.parseArray(initInfo.getBusinessInfoJson(),PurchaseEnquiryItem.class);
        List<EnquirySupplierList> supplierList = Lists.newArrayList();
        EnquirySupplierList supplier = new EnquirySupplierList();
        supplier.setToElsAccount(review.getToElsAccount());
        supplier.setSupplierCode(review.getSupplierCode());
        supplier.setSupplierName(review.getSupplierName());
        supplier.setNeedCoordination(review.getNeedCoordination());
        supplierList.add(supplier);
        List<PurchaseAttachmentDemandDTO> demandList = SrmRpcUtil.getExecuteServiceImpl(PurchaseAttachmentDemandRpcService.class).selectByMainId(dbHead.getId());
        List<PurchaseEnquiryItem> purchaseEnquiryItems = purchaseEnquiryItemService.selectByMainId(dbHead.getId());
        List<String> itemStatusList = purchaseEnquiryItems.stream().map(PurchaseEnquiryItem::getItemStatus).distinct().collect(Collectors.toList());
        // If any line is still new, the sub tables are deleted and the demand goes back to
        // inquiry-built before the document moves to quoting.
        if(itemStatusList.contains(EnquiryStatusEnum.NEW.getValue())){
            deleteSubTable(dbHead.getId());
            goBackDemand(purchaseEnquiryItems, PurchaseRequestStatusItemEnum.INQUIRY_BUILT.getValue());
        }
        dbHead.setEnquiryStatus(EnquiryStatusEnum.QUOTING.getValue());
        // Attachments of the review are copied as new rows. Clearing the id makes the insert
        // create fresh records under the enquiry head instead of reusing the review's ids.
        List<PurchaseAttachmentDTO> purchaseAttachmentList = SrmRpcUtil.getExecuteServiceImpl(PurchaseAttachmentRpcService.class).selectByMainId(review.getId());
        purchaseAttachmentList.forEach(attachment -> {
            attachment.setId(null);
            attachment.setHeadId(dbHead.getId());
            attachment.setBusinessType("enquiry");
        });
        SrmRpcUtil.getExecuteServiceImpl(PurchaseAttachmentRpcService.class).insertBatchSomeColumn(purchaseAttachmentList);
        log.info("executeReview->demandList:{}", JSONObject.toJSONString(demandList));
        // Publishes to the single reviewed supplier only. The returned send data is then used to
        // store that supplier's copies of the attachments.
        AttachmentSendDTO sendVO = publishEnquiry(dbHead, initItemList, supplierList, demandList, enterpriseName, loginUser, Boolean.TRUE);
        saveSaleAttachment(purchaseAttachmentList, sendVO);
        PurchaseClarificationInfoService purchaseClarificationInfoService = SpringContextUtils.getBean(PurchaseClarificationInfoServiceImpl.class);
        purchaseClarificationInfoService.addClarificationInfoForSupplier(BusinessBillTypeEnum.ENQUIRY.getValue(),dbHead.getEnquiryNumber(),supplier.getToElsAccount(), supplier.getSupplierName());
    }

    @Override
    public void submitEvaluationPrice(PurchaseEnquiryHeadVO headVO) {
        PurchaseEnquiryHead enquiryHead = this.getById(headVO.getId());
        List<PurchaseEnquiryItem> purchaseEnquiryItems = purchaseEnquiryItemService.selectByMainId(headVO.getId());
        // Only accepted lines whose evaluation status is wait-submit or refused are sent on. An
        // empty result at either filter throws before any evaluation document is generated.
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


}
