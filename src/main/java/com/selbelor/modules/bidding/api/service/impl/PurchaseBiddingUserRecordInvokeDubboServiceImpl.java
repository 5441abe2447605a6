/*
 * Answers an IM service's request for the chat members of a purchase-side bidding record. It loads
 * the bidding head by the record's business id and rejects the request when the head is missing or
 * its status is cancelled or new. The member list then holds the supplier companies, found through
 * the account service and labelled "供应商", followed by the evaluation specialists, each labelled by
 * its member type. Supplier accounts are company-level only, while each specialist entry combines
 * account and sub-account.
 */
package com.selbelor.modules.bidding.api.service.impl;

import cn.hutool.core.text.CharSequenceUtil;

import com.selbelor.common.aspect.annotation.RpcService;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.modules.account.api.service.AccountInfoRpcService;
import com.selbelor.modules.bidding.entity.BiddingSupplier;
import com.selbelor.modules.bidding.entity.PurchaseBiddingHead;
import com.selbelor.modules.bidding.entity.PurchaseBiddingSpecialist;
import com.selbelor.modules.bidding.enumerate.BiddingStatusEnum;
import com.selbelor.modules.bidding.enumerate.MemberTypeEnum;
import com.selbelor.modules.bidding.service.BiddingSupplierService;
import com.selbelor.modules.bidding.service.PurchaseBiddingHeadService;
import com.selbelor.modules.bidding.service.PurchaseBiddingSpecialistService;
import com.selbelor.modules.im.api.dto.GroupChatRecordDto;
import com.selbelor.modules.im.api.dto.RecordUserDto;
import com.selbelor.modules.im.api.service.GroupChatRecordUserRpcService;

import javax.annotation.Resource;

import java.util.List;
import java.util.stream.Collectors;

import org.springframework.util.Assert;

@RpcService("purchaseBiddingImUserRecordServiceImpl")
public class PurchaseBiddingUserRecordInvokeDubboServiceImpl implements GroupChatRecordUserRpcService {

    @Resource
    private PurchaseBiddingHeadService purchaseBiddingHeadService;
    @Resource
    private BiddingSupplierService biddingSupplierService;
    @Resource
    private PurchaseBiddingSpecialistService purchaseBiddingSpecialistService;

    @Override
    public List<RecordUserDto> loadGroupChatUserByRecord(GroupChatRecordDto imRecordDto) {
        // Resolved up front because supplier accounts are looked up through this service once the
        // head has passed its checks.
        AccountInfoRpcService accountInfoRpcService = SrmRpcUtil.getExecuteServiceImpl(AccountInfoRpcService.class);
        PurchaseBiddingHead dbHead = purchaseBiddingHeadService.getById(imRecordDto.getBusinessId());
        // Spring's Assert throws IllegalArgumentException when the condition is false. Each
        // translated message is built before its check runs.
        Assert.isTrue(null != dbHead, I18nUtil.translate("i18n_alert_fail_bidding_record_id_no_found_bidding", "招标单[" + imRecordDto.getBusinessId() + "]不存在", imRecordDto.getBusinessId()));
        // The status checks run after the null check, so dbHead is never dereferenced while it is
        // null.
        Assert.isTrue(!BiddingStatusEnum.CANCEL.getValue().equals(dbHead.getBiddingStatus()), I18nUtil.translate("i18n_alert_fail_bidding_is_invalid_bidding", "招标单已作废状态，无法沟通"));
        Assert.isTrue(!BiddingStatusEnum.NEW.getValue().equals(dbHead.getBiddingStatus()), I18nUtil.translate("i18n_alert_fail_bidding_status_is_new_bidding", "招标单新建状态，无法沟通"));

        //供应商
        List<BiddingSupplier> biddingSupplierList = biddingSupplierService.selectByMainId(dbHead.getId());
        //评标专员
        List<PurchaseBiddingSpecialist> purchaseBiddingSpecialistList = purchaseBiddingSpecialistService.selectByMainId(dbHead.getId());
        //招标单没有子账号，只能查询公司维度群，和供应商进行沟通
        List<RecordUserDto> supplierList = queryAllUserWithGroupChat(accountInfoRpcService, biddingSupplierList.stream().map(BiddingSupplier::getToElsAccount).filter(CharSequenceUtil::isNotEmpty).collect(Collectors.toList()));
        // Applied only to the supplier entries, before the specialist entries are appended.
        supplierList.forEach(dto -> dto.setGroupName("供应商"));
        List<RecordUserDto> memberList = purchaseBiddingSpecialistList.stream().map(supplier -> {
            RecordUserDto imUserDTO = new RecordUserDto();
            // Joins account and sub-account with an underscore, so "A" and "B" become "A_B".
            imUserDTO.setElsAccount(supplier.getElsAccount() + "_" + supplier.getSubAccount());
            // The group label comes from the specialist's member type rather than a fixed text.
            imUserDTO.setGroupName(MemberTypeEnum.getMemberTypeDesc(supplier.getMemberType()));
            return imUserDTO;
        }).collect(Collectors.toList());
        // Appends the specialists to the supplier list, so suppliers come first in the result and
        // the returned list is the supplier list itself.
        supplierList.addAll(memberList);
        return supplierList;
    }
}
