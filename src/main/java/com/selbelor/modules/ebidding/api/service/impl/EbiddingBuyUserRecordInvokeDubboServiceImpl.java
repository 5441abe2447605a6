/*
 * Lists the users who belong in an IM group chat for an ebidding, depending on the record's
 * business type. For a purchase-side ebidding it checks that the head exists and is not in NEW
 * status. It then passes the invited suppliers' non-empty toElsAccount values to
 * queryAllUserWithGroupChat and returns that result. For a sale-side ebidding it returns a single
 * account built from the head's toElsAccount and a sub-account. Any other business type yields an
 * empty list.
 */
package com.selbelor.modules.ebidding.api.service.impl;

import cn.hutool.core.text.CharSequenceUtil;

import com.selbelor.common.aspect.annotation.RpcService;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.modules.account.api.service.AccountInfoRpcService;
import com.selbelor.modules.ebidding.entity.PurchaseEbiddingHead;
import com.selbelor.modules.ebidding.entity.PurchaseEbiddingSupplier;
import com.selbelor.modules.ebidding.entity.SaleEbiddingHead;
import com.selbelor.modules.ebidding.enumerate.EbiddingStatusEnum;
import com.selbelor.modules.ebidding.service.PurchaseEbiddingHeadService;
import com.selbelor.modules.ebidding.service.PurchaseEbiddingSupplierService;
import com.selbelor.modules.ebidding.service.SaleEbiddingHeadService;
import com.selbelor.modules.im.api.dto.GroupChatRecordDto;
import com.selbelor.modules.im.api.dto.RecordUserDto;
import com.selbelor.modules.im.api.service.GroupChatRecordUserRpcService;
import com.selbelor.modules.im.enums.ImBusinessTypeEnum;

import javax.annotation.Resource;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.springframework.util.Assert;

/**
 * 竞价单IM沟通群用户查询
 */
@RpcService("ebiddingBuyImUserRecordServiceImpl")
public class EbiddingBuyUserRecordInvokeDubboServiceImpl implements GroupChatRecordUserRpcService {

    @Resource
    private PurchaseEbiddingHeadService purchaseEbiddingHeadService;

    @Resource
    private SaleEbiddingHeadService saleEbiddingHeadService;

    @Resource
    private PurchaseEbiddingSupplierService purchaseEbiddingSupplierService;

    public List<RecordUserDto> loadGroupChatUserByRecord(GroupChatRecordDto imRecordDto) {
        // This is looked up on every call, though only the purchase branch passes it on.
        AccountInfoRpcService accountInfoRpcService = SrmRpcUtil.getExecuteServiceImpl(AccountInfoRpcService.class);
        List<RecordUserDto> resultList = new ArrayList<>();
        if (ImBusinessTypeEnum.EBIDDING_BUY.getValue().equals(imRecordDto.getBusinessType())) {
            PurchaseEbiddingHead dbHead = purchaseEbiddingHeadService.getById(imRecordDto.getBusinessId());
            // Spring's Assert.isTrue throws IllegalArgumentException with the translated message
            // when the head is missing; the business id is formatted into that message.
            Assert.isTrue(null != dbHead, String.format(I18nUtil
                    .translate("i18n_alert_OutWWWWxMK_536c140d", "竞价单[%s]不存在"), imRecordDto.getBusinessId()));
            // Heads still in NEW status cannot start a chat and fail the same way.
            Assert.isTrue(!EbiddingStatusEnum.NEW.getValue().equals(dbHead.getEbiddingStatus()), I18nUtil
                    .translate("i18n_alert_OutVIzEWShRe_d64caf4b", "竞价单新建状态，无法沟通"));
            List<PurchaseEbiddingSupplier> supplierList = purchaseEbiddingSupplierService.selectByMainId(dbHead.getId());
            // Suppliers without a toElsAccount are dropped before the accounts are passed on.
            return queryAllUserWithGroupChat(accountInfoRpcService, supplierList.stream()
                    .map(PurchaseEbiddingSupplier::getToElsAccount)
                    .filter(CharSequenceUtil::isNotEmpty).collect(Collectors.toList()));
        } else if (ImBusinessTypeEnum.SALE_EBIDDING_BUY.getValue().equals(imRecordDto.getBusinessType())) {
            SaleEbiddingHead dbHead = saleEbiddingHeadService.getById(imRecordDto.getBusinessId());
            Assert.isTrue(null != dbHead, String.format(I18nUtil
                    .translate("i18n_alert_OutWWWWxMK_536c140d", "竞价单[%s]不存在"), imRecordDto.getBusinessId()));
            String toElsAccount = dbHead.getToElsAccount();
            String purchasePrincipal = dbHead.getPurchasePrincipal();
            // The sub-account is the part before the first underscore of updateBy, replaced by the
            // same part of purchasePrincipal when that is non-empty; toElsAccount "100" with
            // purchasePrincipal "1001_x" gives "100_1001".
            String subAccount = dbHead.getUpdateBy().split("_")[0];
            if (CharSequenceUtil.isNotEmpty(purchasePrincipal)) {
                subAccount = purchasePrincipal.split("_")[0];
            }
            RecordUserDto e = new RecordUserDto();
            e.setElsAccount(toElsAccount + "_" + subAccount);
            resultList.add(e);
        }
        // Empty unless the sale branch added its one entry.
        return resultList;
    }
}
