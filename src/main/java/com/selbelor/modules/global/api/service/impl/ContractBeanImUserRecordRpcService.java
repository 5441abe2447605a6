/*
 * Works out which users belong in an IM group chat for a contract-related business record.
 * loadGroupChatUserByRecord picks a branch from the record's business type and loads the matching
 * purchase or sale head, promise or acceptance by business id through the injected services. If no
 * record is found, it fails with an assertion. The purchase-side branches pass the record's
 * toElsAccount to queryAllUserWithGroupChat together with an AccountInfoRpcService resolved
 * through SrmRpcUtil. The sale-side branches build a single user entry of the form
 * account_subaccount themselves.
 */
package com.selbelor.modules.global.api.service.impl;

import cn.hutool.core.util.StrUtil;

import com.selbelor.common.aspect.annotation.RpcService;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.modules.account.api.service.AccountInfoRpcService;
import com.selbelor.modules.contract.entity.PurchaseContractAcceptance;
import com.selbelor.modules.contract.entity.PurchaseContractHead;
import com.selbelor.modules.contract.entity.PurchaseContractPromise;
import com.selbelor.modules.contract.entity.SaleContractAcceptance;
import com.selbelor.modules.contract.entity.SaleContractHead;
import com.selbelor.modules.contract.entity.SaleContractPromise;
import com.selbelor.modules.contract.service.PurchaseContractAcceptanceService;
import com.selbelor.modules.contract.service.PurchaseContractHeadService;
import com.selbelor.modules.contract.service.PurchaseContractPromiseService;
import com.selbelor.modules.contract.service.SaleContractAcceptanceService;
import com.selbelor.modules.contract.service.SaleContractHeadService;
import com.selbelor.modules.contract.service.SaleContractPromiseService;
import com.selbelor.modules.im.api.dto.GroupChatRecordDto;
import com.selbelor.modules.im.api.dto.RecordUserDto;
import com.selbelor.modules.im.api.service.GroupChatRecordUserRpcService;
import com.selbelor.modules.im.enums.ImBusinessTypeEnum;
import com.google.common.collect.Lists;

import javax.annotation.Resource;

import java.util.ArrayList;
import java.util.List;

import org.springframework.util.Assert;

/**
 * The bean is registered under the explicit name contractImUserRecordRpcService rather than a
 * derived default.
 */
@RpcService(value = "contractImUserRecordRpcService")
public class ContractBeanImUserRecordRpcService implements GroupChatRecordUserRpcService {


    /**
     * There are six contract services, one per business type handled below, and each is used only
     * by its own branch.
     */
    @Resource
    private PurchaseContractHeadService purchaseContractHeadService;

    @Resource
    private SaleContractHeadService saleContractHeadService;


    @Resource
    private PurchaseContractPromiseService purchaseContractPromiseService;

    @Resource
    private SaleContractPromiseService saleContractPromiseService;

    @Resource
    private PurchaseContractAcceptanceService purchaseContractAcceptanceService;

    @Resource
    private SaleContractAcceptanceService saleContractAcceptanceService;

    /**
     * Returns an empty list when the business type matches none of the six branches. Purchase
     * branches return early with the delegated result, so resultList is filled and returned only
     * by the sale branches.
     */
    public List<RecordUserDto> loadGroupChatUserByRecord(GroupChatRecordDto imRecordDto) {
        List<RecordUserDto> resultList =new ArrayList<>();
        if (ImBusinessTypeEnum.PURCHASE_CONTRACT_HEAD.getValue().equals(imRecordDto.getBusinessType())) {
            PurchaseContractHead dbHead = purchaseContractHeadService.getById(imRecordDto.getBusinessId());
            // Spring's Assert.isTrue throws IllegalArgumentException when the head is missing, and
            // the business id is formatted into the translated message's placeholder.
            Assert.isTrue(null != dbHead, String.format(I18nUtil.translate("i18n__rItWWWWxMK_f5ab9c91", "该订单[%s]不存在"), imRecordDto.getBusinessId()));
            // The one-element list holds the contract's toElsAccount, and
            // queryAllUserWithGroupChat decides which users come back.
            return queryAllUserWithGroupChat(SrmRpcUtil.getExecuteServiceImpl(AccountInfoRpcService.class), Lists.newArrayList(dbHead.getToElsAccount()));
        } else if (ImBusinessTypeEnum.SALE_CONTRACT_HEAD.getValue().equals(imRecordDto.getBusinessType())){
            SaleContractHead dbHead = saleContractHeadService.getById(imRecordDto.getBusinessId());
            Assert.isTrue(null != dbHead, String.format(I18nUtil.translate("i18n__rItWWWWxMK_f5ab9c91", "该订单[%s]不存在"), imRecordDto.getBusinessId()));
            String toElsAccount = dbHead.getToElsAccount();
            // falls back to the default sub-account when no principal is set
            String subAccount = StrUtil.isBlank(dbHead.getPurchasePrincipal()) ? "1001" : dbHead.getPurchasePrincipal().split("_")[0];
            RecordUserDto imUserDTO = new RecordUserDto();
            // The principal is cut at its first underscore, so for account 100000 a principal of
            // 1002_x gives subaccount 1002 and the entry 100000_1002, while a blank principal
            // gives 100000_1001.
            imUserDTO.setElsAccount(toElsAccount+"_"+subAccount);
            resultList.add(imUserDTO);
        } else if (ImBusinessTypeEnum.PURCHASE_CONTRACT_PROMISE.getValue().equals(imRecordDto.getBusinessType())) {
            PurchaseContractPromise dbHead = purchaseContractPromiseService.getById(imRecordDto.getBusinessId());
            Assert.isTrue(null != dbHead, String.format(I18nUtil.translate("i18n__rItWWWWxMK_f5ab9c91", "该订单[%s]不存在"), imRecordDto.getBusinessId()));
            return queryAllUserWithGroupChat(SrmRpcUtil.getExecuteServiceImpl(AccountInfoRpcService.class), Lists.newArrayList(dbHead.getToElsAccount()));
        }else if (ImBusinessTypeEnum.SALE_CONTRACT_PROMISE.getValue().equals(imRecordDto.getBusinessType())){
            SaleContractPromise dbHead = saleContractPromiseService.getById(imRecordDto.getBusinessId());
            Assert.isTrue(null != dbHead, String.format(I18nUtil.translate("i18n__rItWWWWxMK_f5ab9c91", "该订单[%s]不存在"), imRecordDto.getBusinessId()));
            String toElsAccount = dbHead.getToElsAccount();
            // Unlike the sale head branch, the subaccount comes from toElsAccount itself. A value
            // that does not split into exactly two parts, such as 100000, falls back to 1001 and
            // yields 100000_1001.
            String subAccount = StrUtil.isNotEmpty(toElsAccount) && toElsAccount.split("_").length == 2  ? toElsAccount.split("_")[1]  : "1001";
            RecordUserDto e = new RecordUserDto();
            e.setElsAccount(toElsAccount+"_"+subAccount);
            resultList.add(e);
        } else if (ImBusinessTypeEnum.PURCHASE_CONTRACT_ACCEPTANCE.getValue().equals(imRecordDto.getBusinessType())) {
            PurchaseContractAcceptance dbHead = purchaseContractAcceptanceService.getById(imRecordDto.getBusinessId());
            Assert.isTrue(null != dbHead, String.format(I18nUtil.translate("i18n__rItWWWWxMK_f5ab9c91", "该订单[%s]不存在"), imRecordDto.getBusinessId()));
            return queryAllUserWithGroupChat(SrmRpcUtil.getExecuteServiceImpl(AccountInfoRpcService.class), Lists.newArrayList(dbHead.getToElsAccount()));
        }else if (ImBusinessTypeEnum.SALE_CONTRACT_ACCEPTANCE.getValue().equals(imRecordDto.getBusinessType())){
            SaleContractAcceptance dbHead = saleContractAcceptanceService.getById(imRecordDto.getBusinessId());
            Assert.isTrue(null != dbHead, String.format(I18nUtil.translate("i18n__rItWWWWxMK_f5ab9c91", "该订单[%s]不存在"), imRecordDto.getBusinessId()));
            String toElsAccount = dbHead.getToElsAccount();
            // Uses the same subaccount rule as the sale promise branch, taken from toElsAccount
            // with 1001 as the fallback.
            String subAccount = StrUtil.isNotEmpty(toElsAccount) && toElsAccount.split("_").length == 2  ? toElsAccount.split("_")[1]  : "1001";
            RecordUserDto e = new RecordUserDto();
            e.setElsAccount(toElsAccount+"_"+subAccount);
            resultList.add(e);
        }
        // Reached with one entry from a sale branch, or with no entries when the business type is
        // unmatched.
        return resultList;
    }
}
