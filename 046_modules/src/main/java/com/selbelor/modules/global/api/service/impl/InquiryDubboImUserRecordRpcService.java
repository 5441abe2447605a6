/*
 * Resolves the IM users of a group chat tied to a business record. The record's business type
 * picks a branch. Purchase clarifications lead to the bidding, enquiry or tender document they
 * point at, and that document's supplier lines supply the counterpart accounts. Sale
 * clarifications and sale mentoring heads each yield one composite account, and purchase mentoring
 * heads yield the head's counterpart account. Account lists go through queryAllUserWithGroupChat,
 * using the account service fetched at the start of each call. Missing records fail through Spring
 * Assert, and unmatched types give an empty list.
 */
package com.selbelor.modules.global.api.service.impl;

import cn.hutool.core.text.CharSequenceUtil;

import com.selbelor.common.aspect.annotation.RpcService;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.modules.account.api.service.AccountInfoRpcService;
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
import com.selbelor.modules.im.api.dto.GroupChatRecordDto;
import com.selbelor.modules.im.api.dto.RecordUserDto;
import com.selbelor.modules.im.api.service.GroupChatRecordUserRpcService;
import com.selbelor.modules.im.enums.ImBusinessTypeEnum;
import com.google.common.collect.Lists;

import javax.annotation.Resource;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.springframework.util.Assert;

/**
 * @desc 项目IM会话记录来源
 */
@RpcService("inquiryImUserRecordRpcService")
public class InquiryDubboImUserRecordRpcService implements GroupChatRecordUserRpcService {

    /**
     * Services that fetch clarification, mentoring, enquiry, bidding and tender records by id, and
     * their line records by main id.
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
    private SaleMentoringHeadService saleMentoringHeadService;

    @Override
    public List<RecordUserDto> loadGroupChatUserByRecord(GroupChatRecordDto imRecordDto) {
        // Fetched once per call and used only by branches that pass account lists to
        // queryAllUserWithGroupChat; the sale branches build their entries directly.
        AccountInfoRpcService accountInfoRpcService = (AccountInfoRpcService) SrmRpcUtil.getExecuteServiceImpl(AccountInfoRpcService.class);
        // Stays empty and is returned as-is when no branch matches, including a null business
        // type, since equals on the enum value then returns false.
        List<RecordUserDto> resultList = new ArrayList<>();
        if (ImBusinessTypeEnum.PURCHASE_CLARIFICATION_INFO.getValue().equals(imRecordDto.getBusinessType())) {
            PurchaseClarificationInfo dbHeadTemp = purchaseClarificationInfoService.getById(imRecordDto.getBusinessId());
            // Spring's Assert.isTrue throws IllegalArgumentException with the translated message,
            // so a missing clarification stops the call instead of giving an empty list.
            Assert.isTrue(null != dbHeadTemp, String.format(I18nUtil.translate("i18n_alert_LVtyWWWWxMK_fea6c2c6", "澄清单号[%s]不存在"), imRecordDto.getBusinessId()));
            // The clarification's own business type and business id point at the underlying
            // document; a type other than the three handled here falls out of this block to the
            // empty result.
            if (ClarificationBusinessTypeEnum.BIDDING_BUY.getValue().equals(dbHeadTemp.getBusinessType())) {
                PurchaseEbiddingHead dbHead = purchaseEbiddingHeadService.getById(dbHeadTemp.getBusinessId());
                Assert.isTrue(null != dbHead, String.format(I18nUtil.translate("i18n_alert_OutWWWWxMK_536c140d", "竞价单[%s]不存在"), dbHeadTemp.getBusinessId()));
                List<PurchaseEbiddingSupplier> supplierList = purchaseEbiddingSupplierService.selectByMainId(dbHead.getId());
                // Null or empty counterpart accounts are dropped before the lookup, so a supplier
                // line without an account adds no user.
                return queryAllUserWithGroupChat(accountInfoRpcService, supplierList.stream().map(PurchaseEbiddingSupplier::getToElsAccount).filter(CharSequenceUtil::isNotEmpty).collect(Collectors.toList()));
            } else if (ClarificationBusinessTypeEnum.ENQUIRY.getValue().equals(dbHeadTemp.getBusinessType())) {
                PurchaseEnquiryHead dbHead = purchaseEnquiryHeadService.getById(dbHeadTemp.getBusinessId());
                Assert.isTrue(null != dbHead, String.format(I18nUtil.translate("i18n_alert_hsutWWWWxMK_ab6b9588", "询报价单[%s]不存在"), dbHeadTemp.getBusinessId()));
                List<EnquirySupplierList> supplierList = enquirySupplierListService.selectByMainId(dbHead.getId());
                return queryAllUserWithGroupChat(accountInfoRpcService, supplierList.stream().map(EnquirySupplierList::getToElsAccount).filter(CharSequenceUtil::isNotEmpty).collect(Collectors.toList()));
            } else if (ClarificationBusinessTypeEnum.BIDDING.getValue().equals(dbHeadTemp.getBusinessType())) {
                PurchaseBiddingHead dbHead = purchaseBiddingHeadService.getById(dbHeadTemp.getBusinessId());
                Assert.isTrue(null != dbHead, I18nUtil.translate("i18n_alert_fail_bidding_record_id_no_found_bidding", "招标单[" + dbHeadTemp.getBusinessId() + "]不存在", dbHeadTemp.getBusinessId()));
                // Both lists are keyed by the tender head's id: suppliers become one group and the
                // specialist panel members another.
                List<BiddingSupplier> biddingSupplierList = biddingSupplierService.selectByMainId(dbHead.getId());
                List<PurchaseBiddingSpecialist> purchaseBiddingSpecialistList = purchaseBiddingSpecialistService.selectByMainId(dbHead.getId());
                List<RecordUserDto> supplierList = queryAllUserWithGroupChat(accountInfoRpcService, biddingSupplierList.stream().map(BiddingSupplier::getToElsAccount).filter(CharSequenceUtil::isNotEmpty).collect(Collectors.toList()));
                for (RecordUserDto dto : supplierList) {
                    // Every supplier entry returned by the helper is given this fixed group name,
                    // replacing whatever group name it carried.
                    dto.setGroupName("供应商");
                }
                List<RecordUserDto> memberList = purchaseBiddingSpecialistList.stream().map(supplier -> {
                    RecordUserDto imUserDTO = new RecordUserDto();
                    // Specialists are not looked up through the account service; the id is built
                    // directly as account, underscore, sub-account, e.g. account 100000 with
                    // sub-account 1001 gives "100000_1001".
                    imUserDTO.setElsAccount(supplier.getElsAccount() + "_" + supplier.getSubAccount());
                    // The group name is the description of the member's type, so members of the
                    // same type share a group.
                    imUserDTO.setGroupName(MemberTypeEnum.getMemberTypeDesc(supplier.getMemberType()));
                    return imUserDTO;
                }).collect(Collectors.toList());
                // Appending keeps suppliers first and specialists after them in the returned list.
                supplierList.addAll(memberList);
                return supplierList;
            }
        } else if (ImBusinessTypeEnum.SALE_CLARIFICATION_INFO.getValue().equals(imRecordDto.getBusinessType())) {
            SaleClarificationInfo dbHead = saleClarificationInfoService.getById(imRecordDto.getBusinessId());
            Assert.isTrue(null != dbHead, String.format(I18nUtil.translate("i18n_alert_LVtyWWWWxMK_fea6c2c6", "澄清单号[%s]不存在"), imRecordDto.getBusinessId()));
            // Sale-side records yield one user whose composite id pairs the counterpart account
            // with the record's updateBy value, e.g. "100000" and "1001" give "100000_1001"; no
            // account lookup is made.
            String toElsAccount = dbHead.getToElsAccount();
            String subAccount = dbHead.getUpdateBy();
            RecordUserDto e = new RecordUserDto();
            e.setElsAccount(toElsAccount + "_" + subAccount);
            resultList.add(e);
            return resultList;
        } else if (ImBusinessTypeEnum.PURCHASE_MENTORING_HEAD.getValue().equals(imRecordDto.getBusinessType())) {
            PurchaseMentoringHead dbHead = purchaseMentoringHeadService.getById(imRecordDto.getBusinessId());
            Assert.isTrue(null != dbHead, String.format(I18nUtil.translate("i18n_alert_fItyWWWWxMK_6668008a", "答疑单号[%s]不存在"), imRecordDto.getBusinessId()));
            // The head's single counterpart account is wrapped in a one-element list so that the
            // same helper as the supplier branches resolves it.
            return queryAllUserWithGroupChat(accountInfoRpcService, Lists.newArrayList(dbHead.getToElsAccount()));
        } else if (ImBusinessTypeEnum.SALE_MENTORING_HEAD.getValue().equals(imRecordDto.getBusinessType())) {
            // Handled like the sale clarification branch: one entry built from the counterpart
            // account and updateBy.
            SaleMentoringHead dbHead = saleMentoringHeadService.getById(imRecordDto.getBusinessId());
            Assert.isTrue(null != dbHead, String.format(I18nUtil.translate("i18n_alert_fItyWWWWxMK_6668008a", "答疑单号[%s]不存在"), imRecordDto.getBusinessId()));
            String toElsAccount = dbHead.getToElsAccount();
            String subAccount = dbHead.getUpdateBy();
            RecordUserDto e = new RecordUserDto();
            e.setElsAccount(toElsAccount + "_" + subAccount);
            resultList.add(e);
            return resultList;
        }
        // Reached for unknown IM business types and for purchase clarifications whose own type is
        // none of the three handled.
        return resultList;
    }

}
