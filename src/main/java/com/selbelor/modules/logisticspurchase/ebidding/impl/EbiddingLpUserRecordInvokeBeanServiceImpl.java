/*
 * Resolves which users an IM conversation about a logistics bidding record should reach,
 * implementing the getRecordPersonInCharge hook of ImBaseUserRecordRpcService. The record type on
 * the ImRecordDto picks the branch. For the purchase side it loads the bidding head, requires it
 * to exist and be past NEW status, and hands the suppliers' non-empty account numbers to the
 * inherited queryAllUserWithGroupChat. For the sale side it builds one user whose account joins
 * the head's target account and a sub-account. Any other type returns an empty list.
 */
package com.selbelor.modules.logisticspurchase.ebidding.impl;

import cn.hutool.core.text.CharSequenceUtil;

import com.selbelor.common.im.ImBaseUserRecordRpcService;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.modules.account.api.dto.ImUserDTO;
import com.selbelor.modules.ebidding.entity.PurchaseEbiddingSupplier;
import com.selbelor.modules.ebidding.service.PurchaseEbiddingSupplierService;
import com.selbelor.modules.im.api.dto.ImRecordDto;
import com.selbelor.modules.im.api.enumerate.ImRecordTypeEnum;
import com.selbelor.modules.logisticspurchase.ebidding.entity.PurchaseEbiddingHeadLp;
import com.selbelor.modules.logisticspurchase.ebidding.entity.SaleEbiddingHeadLp;
import com.selbelor.modules.logisticspurchase.ebidding.enumerate.EbiddingLpStatusEnum;
import com.selbelor.modules.logisticspurchase.ebidding.service.PurchaseEbiddingHeadLpService;
import com.selbelor.modules.logisticspurchase.ebidding.service.SaleEbiddingHeadLpService;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

/**
 * @Description: 物流竞价获取IM沟通用户
 */
@Service("ebiddingLpImUserRecordServiceImpl")
public class EbiddingLpUserRecordInvokeBeanServiceImpl extends ImBaseUserRecordRpcService {

    @Resource
    private PurchaseEbiddingHeadLpService purchaseEbiddingHeadLpService;

    @Resource
    private SaleEbiddingHeadLpService saleEbiddingHeadLpService;

    @Resource
    private PurchaseEbiddingSupplierService purchaseEbiddingSupplierService;

    @Override
    public List<ImUserDTO> getRecordPersonInCharge(ImRecordDto imRecordDto) {

        List<ImUserDTO> resultList = new ArrayList<>();

        // Types are compared as enum values, so an unknown or null type matches neither branch and
        // falls through to the empty result.
        if (ImRecordTypeEnum.EBIDDING_LP.getValue().equals(imRecordDto.getType())) {

            //采购物流竞价
            PurchaseEbiddingHeadLp dbHead = purchaseEbiddingHeadLpService.getById(imRecordDto.getRecordId());
            // Assert.isTrue throws an IllegalArgumentException carrying the translated message,
            // with the record id filled into the %s placeholder.
            Assert.isTrue(null != dbHead, String.format(I18nUtil.translate("i18n_alert_OutWWWWxMK_536c140d", "物流竞价单[%s]不存在"), imRecordDto.getRecordId()));
            // A head still in NEW status cannot be discussed, so the lookup stops here with a
            // translated error.
            Assert.isTrue(!EbiddingLpStatusEnum.NEW.getValue().equals(dbHead.getEbiddingStatus()), I18nUtil.translate("i18n_alert_OutVIzEWShRe_d64caf4b", "竞价单新建状态，无法沟通"));

            //查询物流供应商用户
            List<PurchaseEbiddingSupplier> supplierList = purchaseEbiddingSupplierService.selectByMainId(dbHead.getId());
            // Suppliers with an empty toElsAccount are filtered out, so only real accounts reach
            // the group-chat query; its result is returned directly and resultList is not used.
            return queryAllUserWithGroupChat(supplierList.stream().map(PurchaseEbiddingSupplier::getToElsAccount).filter(CharSequenceUtil::isNotEmpty).collect(Collectors.toList()));
        } else if (ImRecordTypeEnum.SALE_EBIDDING_LP.getValue().equals(imRecordDto.getType())) {
            //销售物流竞价
            SaleEbiddingHeadLp dbHead = saleEbiddingHeadLpService.getById(imRecordDto.getRecordId());
            Assert.isTrue(null != dbHead, String.format(I18nUtil.translate("i18n_alert_OutWWWWxMK_536c140d", "物流竞价单[%s]不存在"), imRecordDto.getRecordId()));
            String toElsAccount = dbHead.getToElsAccount();
            String purchasePrincipal = dbHead.getPurchasePrincipal();
            // The fallback sub-account is the part of updateBy before the first underscore, e.g.
            // "A_B" gives "A".
            String subAccount = dbHead.getUpdateBy().split("_")[0];
            // A non-empty purchase principal overrides that fallback with its own prefix taken the
            // same way.
            if(CharSequenceUtil.isNotEmpty(purchasePrincipal)) {
                subAccount = purchasePrincipal.split("_")[0];
            }
            ImUserDTO e = new ImUserDTO();
            // The account is built as toElsAccount + "_" + subAccount, e.g. "X" and "A" give
            // "X_A".
            e.setElsAccount(toElsAccount + "_" + subAccount);
            resultList.add(e);
        }
        return resultList;
    }
}
