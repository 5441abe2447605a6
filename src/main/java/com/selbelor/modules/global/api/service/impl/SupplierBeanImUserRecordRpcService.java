/*
 * Works out who should be notified by instant message about a supplier document, choosing the
 * document kind from the record type in the request. getRecordPersonInCharge loads the matching
 * head by record id from one of four services. For the sale standard and sale performance types it
 * builds a single recipient key, the head's target account joined by an underscore to a
 * sub-account. For the purchase standard and purchase performance types it defers to the inherited
 * queryAllUserWithGroupChat for the head's target account. A missing head fails through Spring's
 * Assert, and a type outside the four branches yields an empty list.
 */
package com.selbelor.modules.global.api.service.impl;

import com.selbelor.common.im.ImBaseUserRecordRpcService;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.modules.account.api.dto.ImUserDTO;
import com.selbelor.modules.im.api.dto.ImRecordDto;
import com.selbelor.modules.im.api.enumerate.ImRecordTypeEnum;
import com.selbelor.modules.performance.entity.PurchasePerformanceReportHead;
import com.selbelor.modules.performance.entity.SalePerformanceReportHead;
import com.selbelor.modules.performance.service.PurchasePerformanceReportHeadService;
import com.selbelor.modules.performance.service.SalePerformanceReportHeadService;
import com.selbelor.modules.supplier.entity.PurchaseStandardHead;
import com.selbelor.modules.supplier.entity.SaleStandardHead;
import com.selbelor.modules.supplier.service.PurchaseStandardHeadService;
import com.selbelor.modules.supplier.service.SaleStandardHeadService;
import com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

/**
 * @desc  供应商单据消息通知人员
 * 
 */
@Service("supplierImUserRecordRpcService")
public class SupplierBeanImUserRecordRpcService extends ImBaseUserRecordRpcService {

    @Resource
    private SaleStandardHeadService saleStandardHeadService;

    @Resource
    private PurchaseStandardHeadService purchaseStandardHeadService;

    @Resource
    private PurchasePerformanceReportHeadService purchasePerformanceReportHeadService;

    @Resource
    private SalePerformanceReportHeadService salePerformanceReportHeadService;

    @Override
    public List<ImUserDTO> getRecordPersonInCharge(ImRecordDto imRecordDto) {
        // Filled only by the two sale branches; the purchase branches return the inherited query's
        // list instead.
        List<ImUserDTO> resultList = new ArrayList<>();
        // Sale access head: the recipient key joins the target account and the head's sub-account,
        // e.g. target 100001 and sub-account 1001 give 100001_1001.
        if (ImRecordTypeEnum.SUPPLIER_ACCESS_SALE_HEAD.getValue().equals(imRecordDto.getType())) {
            SaleStandardHead dbHead = saleStandardHeadService.getById(imRecordDto.getRecordId());
            // Assert.isTrue throws IllegalArgumentException when no head exists; the translated
            // template's %s is filled with the record id.
            Assert.isTrue(null != dbHead, String.format(I18nUtil.translate("i18n_alert_zdImtWWWWxMK_a4152cc", "分项检查单[%s]不存在"), imRecordDto.getRecordId()));
            String toElsAccount = dbHead.getToElsAccount();
            String subAccount = dbHead.getElsSubAccount();
            ImUserDTO e = new ImUserDTO();
            e.setElsAccount(toElsAccount + "_" + subAccount);
            resultList.add(e);
        } else if (ImRecordTypeEnum.PURCHASE_STANDARD_HEAD.getValue().equals(imRecordDto.getType())) {
            PurchaseStandardHead dbHead = purchaseStandardHeadService.getById(imRecordDto.getRecordId());
            Assert.isTrue(null != dbHead, String.format(I18nUtil.translate("i18n_alert_zdImtWWWWxMK_a4152cc", "分项检查单[%s]不存在"), imRecordDto.getRecordId()));
            // Returns early with the inherited group-chat lookup for this single target account,
            // bypassing resultList.
            return queryAllUserWithGroupChat(Lists.newArrayList(dbHead.getToElsAccount()));
        } else if (ImRecordTypeEnum.PURCHASE_PERFORMANCE_REPORT.getValue().equals(imRecordDto.getType())) {
            PurchasePerformanceReportHead dbHead = purchasePerformanceReportHeadService.getById(imRecordDto.getRecordId());
            Assert.isTrue(null != dbHead, String.format(I18nUtil.translate("i18n__rItWWWWxMK_f5ab9c91", "该订单[%s]不存在"), imRecordDto.getRecordId()));
            // Same pattern as the purchase standard branch, but for performance report heads.
            return queryAllUserWithGroupChat(Lists.newArrayList(dbHead.getToElsAccount()));
        } else if (ImRecordTypeEnum.SALE_PERFORMANCE_REPORT.getValue().equals(imRecordDto.getType())) {
            SalePerformanceReportHead dbHead = salePerformanceReportHeadService.getById(imRecordDto.getRecordId());
            Assert.isTrue(null != dbHead, String.format(I18nUtil.translate("i18n__rItWWWWxMK_f5ab9c91", "该订单[%s]不存在"), imRecordDto.getRecordId()));
            String toElsAccount = dbHead.getToElsAccount();
            // Unlike the sale access branch, the part after the underscore comes from the head's
            // creator field, not a sub-account field.
            String subAccount = dbHead.getCreateBy();
            ImUserDTO e = new ImUserDTO();
            e.setElsAccount(toElsAccount + "_" + subAccount);
            resultList.add(e);
        }
        // Empty when the type matched none of the four branches; holds one user after either sale
        // branch.
        return resultList;
    }

}
