/*
 * Supplies the user accounts for an enquiry's group chat, chosen by the record's business type.
 * For a purchase enquiry, the head must exist and be past the NEW status, and the supplier list's
 * non-empty target accounts go to queryAllUserWithGroupChat. For a sale enquiry, the head must
 * exist and one user is built from its target account and publisher. Any other business type gets
 * an empty list.
 */
package com.selbelor.modules.enquiry.api.service.impl;

import cn.hutool.core.text.CharSequenceUtil;

import com.selbelor.common.aspect.annotation.RpcService;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.modules.account.api.service.AccountInfoRpcService;
import com.selbelor.modules.enquiry.entity.EnquirySupplierList;
import com.selbelor.modules.enquiry.entity.PurchaseEnquiryHead;
import com.selbelor.modules.enquiry.entity.SaleEnquiryHead;
import com.selbelor.modules.inquiry.api.enumerate.EnquiryStatusEnum;
import com.selbelor.modules.enquiry.service.EnquirySupplierListService;
import com.selbelor.modules.enquiry.service.PurchaseEnquiryHeadService;
import com.selbelor.modules.enquiry.service.SaleEnquiryHeadService;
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
 * @description: 处理群聊相关信息
 **/
@RpcService(value = "purchaseEnquiryImUserRecordServiceImpl")
public class PurchaseEnquiryUserRecordInvokeDubboServiceImpl implements GroupChatRecordUserRpcService {
    @Resource
    private PurchaseEnquiryHeadService purchaseEnquiryHeadService;
    @Resource
    private SaleEnquiryHeadService saleEnquiryHeadService;
    @Resource
    private EnquirySupplierListService enquirySupplierListService;

    @Override
    public List<RecordUserDto> loadGroupChatUserByRecord(GroupChatRecordDto imRecordDto) {
        AccountInfoRpcService accountInfoRpcService = SrmRpcUtil.getExecuteServiceImpl(AccountInfoRpcService.class);
        // 查找询单信息
        List<RecordUserDto> resultList = new ArrayList<>();
        if (ImBusinessTypeEnum.PURCHASE_ENQUIRY.getValue().equals(imRecordDto.getBusinessType())) {
            PurchaseEnquiryHead dbHead = purchaseEnquiryHeadService.getById(imRecordDto.getBusinessId());
            // Spring's Assert.isTrue throws IllegalArgumentException with the translated message,
            // so a missing head or a head still in NEW status ends the call with no result.
            Assert.isTrue(null != dbHead, String.format(I18nUtil.translate("i18n_alert_hsutWWWWxMK_ab6b9588", "询报价单[%s]不存在"), imRecordDto.getBusinessId()));
            Assert.isTrue(!EnquiryStatusEnum.NEW.getValue().equals(dbHead.getEnquiryStatus()), I18nUtil.translate("i18n_alert_VIzEWShRe_3e411e67", "新建状态，无法沟通"));

            List<EnquirySupplierList> supplierList = enquirySupplierListService.selectByMainId(imRecordDto.getBusinessId());
            // 当前账号拿到对应账号和子账号，查询账号服务
            return queryAllUserWithGroupChat(accountInfoRpcService, supplierList.stream().map(EnquirySupplierList::getToElsAccount).filter(CharSequenceUtil::isNotEmpty).collect(Collectors.toList()));
        }
        if (ImBusinessTypeEnum.SALE_ENQUIRY.getValue().equals(imRecordDto.getBusinessType())) {
            //	查询销售
            SaleEnquiryHead dbHead = saleEnquiryHeadService.getById(imRecordDto.getBusinessId());
            Assert.isTrue(null != dbHead, String.format(I18nUtil.translate("i18n_alert_hsutWWWWxMK_ab6b9588", "询报价单[%s]不存在"), imRecordDto.getBusinessId()));
            String toElsAccount = dbHead.getToElsAccount();
            // Takes the text before the first underscore of the publisher; e.g. target account A
            // with publisher B_C gives the single user A_B. A publisher without an underscore is
            // used whole.
            String subAccount = dbHead.getPublishUser().split("_")[0];
            RecordUserDto e = new RecordUserDto();
            e.setElsAccount(toElsAccount + "_" + subAccount);
            resultList.add(e);
        }
        return resultList;
    }
}
