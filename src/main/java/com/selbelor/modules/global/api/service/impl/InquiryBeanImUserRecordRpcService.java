/*
 * Works out which IM users belong to a record's chat, given the record type and id in an
 * ImRecordDto. For purchase-side clarifications it follows the clarification to its business
 * document, whether e-bidding, enquiry or bidding, and collects that document's supplier accounts,
 * adding bidding specialists labelled by role. Purchase mentoring uses the record's single
 * toElsAccount. Account lists are expanded into users by the inherited queryAllUserWithGroupChat,
 * while sale-side clarification and mentoring records yield one user built from account and
 * updater. A missing record fails through Spring Assert with a translated message, and unmatched
 * types give an empty list.
 */
package com.selbelor.modules.global.api.service.impl;

import cn.hutool.core.text.CharSequenceUtil;

import com.selbelor.common.im.ImBaseUserRecordRpcService;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.modules.account.api.dto.ImUserDTO;
import com.selbelor.modules.bidding.entity.BiddingSupplier;
import com.selbelor.modules.bidding.entity.PurchaseBiddingHead;
import com.selbelor.modules.bidding.entity.PurchaseBiddingSpecialist;
import com.selbelor.modules.bidding.entity.PurchaseClarificationInfo;
import com.selbelor.modules.bidding.entity.PurchaseMentoringHead;
import com.selbelor.modules.bidding.entity.SaleClarificationInfo;
import com.selbelor.modules.bidding.entity.SaleMentoringHead;
import com.selbelor.modules.bidding.enumerate.ClarificationBusinessTypeEnum;
import com.selbelor.modules.bidding.enumerate.MemberTypeEnum;
import com.selbelor.modules.bidding.service.BiddingSupplierService;
import com.selbelor.modules.bidding.service.PurchaseBiddingHeadService;
import com.selbelor.modules.bidding.service.PurchaseBiddingSpecialistService;
import com.selbelor.modules.bidding.service.PurchaseClarificationInfoService;
import com.selbelor.modules.bidding.service.PurchaseMentoringHeadService;
import com.selbelor.modules.bidding.service.SaleClarificationInfoService;
import com.selbelor.modules.bidding.service.SaleMentoringHeadService;
import com.selbelor.modules.ebidding.entity.PurchaseEbiddingHead;
import com.selbelor.modules.ebidding.entity.PurchaseEbiddingSupplier;
import com.selbelor.modules.ebidding.service.PurchaseEbiddingHeadService;
import com.selbelor.modules.ebidding.service.PurchaseEbiddingSupplierService;
import com.selbelor.modules.enquiry.entity.EnquirySupplierList;
import com.selbelor.modules.enquiry.entity.PurchaseEnquiryHead;
import com.selbelor.modules.enquiry.service.EnquirySupplierListService;
import com.selbelor.modules.enquiry.service.PurchaseEnquiryHeadService;
import com.selbelor.modules.im.api.dto.ImRecordDto;
import com.selbelor.modules.im.api.enumerate.ImRecordTypeEnum;
import com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

/**
 * im获取邀请人员的bean
 */
@Service("inquiryImUserRecordRpcService")
public class InquiryBeanImUserRecordRpcService extends ImBaseUserRecordRpcService {

    /**
     * Each service below is injected by type and used by exactly one branch of
     * getRecordPersonInCharge.
     */
    @Resource
    private PurchaseClarificationInfoService purchaseClarificationInfoService;
    @Resource
    private SaleClarificationInfoService saleClarificationInfoService;
    @Resource
    private PurchaseEbiddingHeadService purchaseEbiddingHeadService;
    @Resource
    private PurchaseEbiddingSupplierService purchaseEbiddingSupplierService;
    @Resource
    private PurchaseEnquiryHeadService purchaseEnquiryHeadService;
    @Resource
    private EnquirySupplierListService enquirySupplierListService;
    @Resource
    private PurchaseBiddingHeadService purchaseBiddingHeadService;
    @Resource
    private BiddingSupplierService biddingSupplierService;
    @Resource
    private PurchaseBiddingSpecialistService purchaseBiddingSpecialistService;
    @Resource
    private PurchaseMentoringHeadService purchaseMentoringHeadService;
    @Resource
    private SaleMentoringHeadService  saleMentoringHeadService;

    /**
     * Only the four ImRecordTypeEnum values compared below produce users; a type matching none of
     * them, null included, falls through to the empty list.
     */
    public List<ImUserDTO> getRecordPersonInCharge(ImRecordDto imRecordDto){
        // Filled only by the two sale branches; the purchase branches return their own lists.
        List<ImUserDTO> resultList = new ArrayList<>();
        if(ImRecordTypeEnum.PURCHASE_CLARIFICATION_INFO.getValue().equals(imRecordDto.getType())){
            PurchaseClarificationInfo dbHeadTemp = purchaseClarificationInfoService.getById(imRecordDto.getRecordId());
            // Assert.isTrue throws IllegalArgumentException with this message when the record is
            // absent; the message is translated and formatted before the check, even when the
            // record exists.
            Assert.isTrue(null != dbHeadTemp, String.format(I18nUtil.translate("i18n_alert_LVtyWWWWxMK_fea6c2c6", "澄清单号[%s]不存在"), imRecordDto.getRecordId()));
            // The business type picks which document the clarification belongs to, and businessId
            // is that document's id. A business type other than the three handled leaves this
            // branch and returns the empty resultList.
            if(ClarificationBusinessTypeEnum.BIDDING_BUY.getValue().equals(dbHeadTemp.getBusinessType())){
                PurchaseEbiddingHead dbHead = purchaseEbiddingHeadService.getById(dbHeadTemp.getBusinessId());
                Assert.isTrue(null != dbHead, String.format(I18nUtil.translate("i18n_alert_OutWWWWxMK_536c140d", "竞价单[%s]不存在"), dbHeadTemp.getBusinessId()));
                // Suppliers are loaded by the head's id, and null or empty toElsAccount values are
                // dropped before the accounts are expanded into users.
                List<PurchaseEbiddingSupplier> supplierList = purchaseEbiddingSupplierService.selectByMainId(dbHead.getId());
                return queryAllUserWithGroupChat(supplierList.stream().map(PurchaseEbiddingSupplier::getToElsAccount).filter(CharSequenceUtil::isNotEmpty).collect(Collectors.toList()));
            }else if(ClarificationBusinessTypeEnum.ENQUIRY.getValue().equals(dbHeadTemp.getBusinessType())){
                PurchaseEnquiryHead dbHead = purchaseEnquiryHeadService.getById(dbHeadTemp.getBusinessId());
                Assert.isTrue(null != dbHead, String.format(I18nUtil.translate("i18n_alert_hsutWWWWxMK_ab6b9588", "询报价单[%s]不存在"), dbHeadTemp.getBusinessId()));
                List<EnquirySupplierList> supplierList = enquirySupplierListService.selectByMainId(dbHead.getId());
                // Same flow as the e-bidding branch, driven by the enquiry's supplier list.
                return queryAllUserWithGroupChat(supplierList.stream().map(EnquirySupplierList::getToElsAccount).filter(CharSequenceUtil::isNotEmpty).collect(Collectors.toList()));
            }else if (ClarificationBusinessTypeEnum.BIDDING.getValue().equals(dbHeadTemp.getBusinessType())) {
                PurchaseBiddingHead dbHead = purchaseBiddingHeadService.getById(dbHeadTemp.getBusinessId());
                // Here the fallback text already has the id concatenated in, and the id is also
                // passed to translate as a separate argument.
                Assert.isTrue(null != dbHead, I18nUtil.translate("i18n_alert_fail_bidding_record_id_no_found_bidding", "招标单[" + dbHeadTemp.getBusinessId() + "]不存在", dbHeadTemp.getBusinessId()));
                List<BiddingSupplier> biddingSupplierList = biddingSupplierService.selectByMainId(dbHead.getId());
                // Specialists come from the same bidding head but are not expanded through
                // queryAllUserWithGroupChat; each becomes exactly one user.
                List<PurchaseBiddingSpecialist> purchaseBiddingSpecialistList = purchaseBiddingSpecialistService.selectByMainId(dbHead.getId());
                List<ImUserDTO> supplierList = queryAllUserWithGroupChat(biddingSupplierList.stream().map(BiddingSupplier::getToElsAccount).filter(CharSequenceUtil::isNotEmpty).collect(Collectors.toList()));
                // Every expanded supplier user is labelled with the group name 供应商 (supplier) so
                // it is grouped apart from the specialists.
                supplierList.forEach(e -> e.setGroupName("供应商"));
                List<ImUserDTO> memberList = purchaseBiddingSpecialistList.stream().map(supplier -> {
                    ImUserDTO imUserDTO = new ImUserDTO();
                    // The id joins account and sub-account with an underscore: account 100001 and
                    // sub-account sub01 give 100001_sub01, and a null part becomes the text null.
                    imUserDTO.setElsAccount(supplier.getElsAccount() + "_" + supplier.getSubAccount());
                    // The group name is whatever MemberTypeEnum describes for the specialist's
                    // member type.
                    imUserDTO.setGroupName(MemberTypeEnum.getMemberTypeDesc(supplier.getMemberType()));
                    return imUserDTO;
                }).collect(Collectors.toList());
                // Specialists are appended after suppliers, so the returned list holds suppliers
                // first.
                supplierList.addAll(memberList);
                return supplierList;
            }
        }else if(ImRecordTypeEnum.SALE_CLARIFICATION_INFO.getValue().equals(imRecordDto.getType())){
            SaleClarificationInfo dbHead = saleClarificationInfoService.getById(imRecordDto.getRecordId());
            Assert.isTrue(null != dbHead, String.format(I18nUtil.translate("i18n_alert_LVtyWWWWxMK_fea6c2c6", "澄清单号[%s]不存在"), imRecordDto.getRecordId()));
            String toElsAccount = dbHead.getToElsAccount();
            // The record's updateBy value serves as the sub-account half of the id, so 200001 and
            // sub01 give the single user 200001_sub01.
            String subAccount = dbHead.getUpdateBy();
            ImUserDTO e = new ImUserDTO();
            e.setElsAccount(toElsAccount + "_" + subAccount);
            resultList.add(e);
        }else if(ImRecordTypeEnum.PURCHASE_MENTORING_HEAD.getValue().equals(imRecordDto.getType())){
            PurchaseMentoringHead dbHead = purchaseMentoringHeadService.getById(imRecordDto.getRecordId());
            Assert.isTrue(null != dbHead, String.format(I18nUtil.translate("i18n_alert_fItyWWWWxMK_6668008a", "答疑单号[%s]不存在"), imRecordDto.getRecordId()));
            // Only the record's one toElsAccount is expanded, and unlike the supplier lists it is
            // not filtered for emptiness first.
            return queryAllUserWithGroupChat(Lists.newArrayList(dbHead.getToElsAccount()));
        }else if(ImRecordTypeEnum.SALE_MENTORING_HEAD.getValue().equals(imRecordDto.getType())){
            SaleMentoringHead dbHead = saleMentoringHeadService.getById(imRecordDto.getRecordId());
            Assert.isTrue(null != dbHead, String.format(I18nUtil.translate("i18n_alert_fItyWWWWxMK_6668008a", "答疑单号[%s]不存在"), imRecordDto.getRecordId()));
            // Built the same way as the sale clarification user, from toElsAccount and updateBy.
            String toElsAccount = dbHead.getToElsAccount();
            String subAccount = dbHead.getUpdateBy();
            ImUserDTO e = new ImUserDTO();
            e.setElsAccount(toElsAccount + "_" + subAccount);
            resultList.add(e);
        }
        // Holds one user after a sale branch, and stays empty for an unmatched record type or
        // clarification business type.
        return resultList;
    }

}
