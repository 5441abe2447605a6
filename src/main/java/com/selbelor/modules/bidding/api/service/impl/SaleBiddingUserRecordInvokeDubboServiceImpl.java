/*
 * Answers an IM service's request for the chat counterpart of a sale-side bidding record. It loads
 * the head by business id and applies the same checks as the purchase side: the head must exist
 * and its status must not be cancelled or new. It then returns exactly one user, made from the
 * head's counterpart account and a sub-account taken from the purchase principal.
 */
package com.selbelor.modules.bidding.api.service.impl;

import cn.hutool.core.util.StrUtil;

import com.selbelor.common.aspect.annotation.RpcService;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.modules.bidding.entity.SaleBiddingHead;
import com.selbelor.modules.bidding.enumerate.BiddingStatusEnum;
import com.selbelor.modules.bidding.service.SaleBiddingHeadService;
import com.selbelor.modules.im.api.dto.GroupChatRecordDto;
import com.selbelor.modules.im.api.dto.RecordUserDto;
import com.selbelor.modules.im.api.service.GroupChatRecordUserRpcService;
import com.google.common.collect.Lists;

import javax.annotation.Resource;

import java.util.List;

import org.springframework.util.Assert;

@RpcService("saleBiddingImUserRecordServiceImpl")
public class SaleBiddingUserRecordInvokeDubboServiceImpl implements GroupChatRecordUserRpcService {

    @Resource
    private SaleBiddingHeadService saleBiddingHeadService;

    @Override
    public List<RecordUserDto> loadGroupChatUserByRecord(GroupChatRecordDto imRecordDto) {
        // Rejects the request through Spring's Assert, with an IllegalArgumentException, when no
        // head matches the business id.
        SaleBiddingHead dbHead = saleBiddingHeadService.getById(imRecordDto.getBusinessId());
        Assert.isTrue(null != dbHead, I18nUtil.translate("i18n_alert_fail_bidding_record_id_no_found_bidding", "招标单[" + imRecordDto.getBusinessId() + "]不存在", imRecordDto.getBusinessId()));
        Assert.isTrue(!BiddingStatusEnum.CANCEL.getValue().equals(dbHead.getBiddingStatus()), I18nUtil.translate("i18n_alert_fail_bidding_is_invalid_bidding", "招标单已作废状态，无法沟通"));
        Assert.isTrue(!BiddingStatusEnum.NEW.getValue().equals(dbHead.getBiddingStatus()), I18nUtil.translate("i18n_alert_fail_bidding_status_is_new_bidding", "招标单新建状态，无法沟通"));
        String toElsAccount = dbHead.getToElsAccount();
        // A non-blank principal such as "x_y" yields "x". A principal without an underscore is
        // used whole, and a blank one falls back to "1001".
        String subAccount = StrUtil.isBlank(dbHead.getPurchasePrincipal()) ? "1001" : dbHead.getPurchasePrincipal().split("_")[0];
        RecordUserDto imUserDTO = new RecordUserDto();
        // The member id has the form account_subAccount, the same shape the purchase side builds
        // for its specialists.
        imUserDTO.setElsAccount(toElsAccount + "_" + subAccount);
        // Always a single-element list, and it is mutable because it comes from
        // Lists.newArrayList.
        return Lists.newArrayList(imUserDTO);
    }
}
