/*
 * Supplies the chat participants for a logistics enquiry communication record, choosing the side
 * by record type. For a purchase enquiry it checks that the head exists and is past the new
 * status. It then expands the enquiry's supplier accounts through the inherited group-chat lookup.
 * For a sale enquiry it returns the single publishing user, and any other type gets an empty list.
 */
package com.selbelor.modules.logisticspurchase.enquiry.impl;

import cn.hutool.core.text.CharSequenceUtil;

import com.selbelor.common.im.ImBaseUserRecordRpcService;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.modules.account.api.dto.ImUserDTO;
import com.selbelor.modules.inquiry.api.enumerate.EnquiryStatusEnum;
import com.selbelor.modules.im.api.dto.ImRecordDto;
import com.selbelor.modules.im.api.enumerate.ImRecordTypeEnum;
import com.selbelor.modules.logisticspurchase.enquiry.entity.EnquirySupplierListLp;
import com.selbelor.modules.logisticspurchase.enquiry.entity.PurchaseEnquiryHeadLp;
import com.selbelor.modules.logisticspurchase.enquiry.entity.SaleEnquiryHeadLp;
import com.selbelor.modules.logisticspurchase.enquiry.service.EnquirySupplierListLpService;
import com.selbelor.modules.logisticspurchase.enquiry.service.PurchaseEnquiryHeadLpService;
import com.selbelor.modules.logisticspurchase.enquiry.service.SaleEnquiryHeadLpService;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

/**
 * 物流询报价沟通记录
 */
@Service("purchaseEnquiryLpImUserRecordServiceImpl")
public class PurchaseEnquiryLpUserRecordInvokeBeanServiceImpl extends ImBaseUserRecordRpcService {

    @Resource
    private PurchaseEnquiryHeadLpService purchaseEnquiryHeadLpService;
    @Resource
    private SaleEnquiryHeadLpService saleEnquiryHeadLpService;
    @Resource
    private EnquirySupplierListLpService enquirySupplierListLpService;

    @Override
    public List<ImUserDTO> getRecordPersonInCharge(ImRecordDto imRecordDto) {
        List<ImUserDTO> resultList = new ArrayList<>();
        if (ImRecordTypeEnum.PURCHASE_ENQUIRY_LP.getValue().equals(imRecordDto.getType())) {
            PurchaseEnquiryHeadLp dbHead = purchaseEnquiryHeadLpService.getById(imRecordDto.getRecordId());
            // Spring's Assert throws IllegalArgumentException with the translated message, so a
            // missing head or a head still in the new status ends the call instead of returning a
            // list.
            Assert.isTrue(null != dbHead, String.format(I18nUtil.translate("i18n_alert_hsutWWWWxMK_ab6b9588","物流询报价单[%s]不存在"), imRecordDto.getRecordId()));
            Assert.isTrue(!EnquiryStatusEnum.NEW.getValue().equals(dbHead.getEnquiryStatus()), I18nUtil.translate("i18n_alert_VIzEWShRe_3e411e67","新建状态，无法沟通"));
            //查询归属供应商
            List<EnquirySupplierListLp> supplierList = enquirySupplierListLpService.selectByMainId(imRecordDto.getRecordId());
            // Supplier rows with an empty target account are dropped before the lookup, so an
            // enquiry whose rows all lack an account passes an empty list.
            return queryAllUserWithGroupChat(supplierList.stream().map(EnquirySupplierListLp::getToElsAccount).filter(CharSequenceUtil::isNotEmpty).collect(Collectors.toList()));

        } else if (ImRecordTypeEnum.SALE_ENQUIRY_LP.getValue().equals(imRecordDto.getType())) {
            SaleEnquiryHeadLp dbHead = saleEnquiryHeadLpService.getById(imRecordDto.getRecordId());
            Assert.isTrue(null != dbHead, String.format(I18nUtil.translate("i18n_alert_hsutWWWWxMK_ab6b9588","物流询报价单[%s]不存在"), imRecordDto.getRecordId()));
            //供应商看到的是发布人
            String toElsAccount = dbHead.getToElsAccount();
            // Only the part of the publish user before the first underscore is kept and joined to
            // the head's target account. For example, target account "200" and publish user
            // "1001_01" give "200_1001".
            String subAccount = dbHead.getPublishUser().split("_")[0];
            ImUserDTO e = new ImUserDTO();
            e.setElsAccount(toElsAccount + "_" + subAccount);
            resultList.add(e);

        }
        return resultList;
    }
}
