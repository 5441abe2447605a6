/*
 * Accepts quotes from an external B2B platform for a purchase enquiry. The request goes through
 * checks in this order: a non-blank header id, a quote deadline that has not passed, suppliers
 * that are present and each have an account, and a non-empty item list. The stored head is then
 * handed, together with the request's items and suppliers, to PublicEnquiryService.B2BQuote. Every
 * check uses Spring Assert, so the first failure ends the request with its translated message, and
 * nothing reaches the service.
 */
package com.selbelor.modules.enquiry.controller;

import cn.hutool.core.util.StrUtil;

import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.aspect.annotation.SrmValidated;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.modules.enquiry.entity.EnquirySupplierList;
import com.selbelor.modules.enquiry.entity.PurchaseEnquiryHead;
import com.selbelor.modules.enquiry.entity.PurchaseEnquiryItem;
import com.selbelor.modules.enquiry.service.PublicEnquiryService;
import com.selbelor.modules.enquiry.service.PurchaseEnquiryHeadService;
import com.selbelor.modules.enquiry.vo.PurchaseEnquiryHeadVO;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.Date;
import java.util.List;

import org.apache.shiro.authz.annotation.RequiresPermissions;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.Assert;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 询价头信息B2B对外接口
 */
@RestController
@RequestMapping("/openApi/enquiry")
@Api(tags = "公开询价")
public class PublicEnquiryController extends BaseController<PurchaseEnquiryHead, PurchaseEnquiryHeadService> {
    private static final Logger log = LoggerFactory.getLogger(PublicEnquiryController.class);

    @Autowired
    private PublicEnquiryService publicEnquiryService;

    /**
     * B2B平台报价
     */
    @AutoLog(value = "公开询价-B2B平台报价")
    @ApiOperation(value = "B2B平台报价接口", notes = "B2B平台报价接口")
    @PostMapping(value = "/quote")
    @SrmValidated
    @RequiresPermissions("enquiry#purchaseEnquiryHead:quote")
    public Result<?> quote(@RequestBody PurchaseEnquiryHeadVO headVO) {
        Assert.hasText(headVO.getId(), I18nUtil.translate("i18n_alert_empty_header_id", "头信息id不能为空"));
        PurchaseEnquiryHead dbHead = (PurchaseEnquiryHead) publicEnquiryService.getById(headVO.getId());
        // The deadline is checked before the payload contents, so an expired enquiry is refused
        // whatever the request holds. An end time of exactly now also fails, because before() is
        // strict.
        Assert.isTrue(new Date().before(dbHead.getQuoteEndTime()), I18nUtil.translate("i18n_alert_suIyRWxqsu_b5b56248", "报价已截止，不可报价"));
        List<EnquirySupplierList> supplierList = headVO.getEnquirySupplierListList();
        Assert.notEmpty(supplierList, I18nUtil.translate("i18n_alert_empty_notElsAccount", "供应商信息不能为空"));
        // Each supplier must carry a non-blank account. The first blank one throws and stops the
        // loop.
        supplierList.forEach(supplier -> {
            Assert.isTrue(StrUtil.isNotBlank(supplier.getToElsAccount()), I18nUtil.translate("i18n_alert_empty_notElsAccount", "供应商账号不能为空"));
        });
        List<PurchaseEnquiryItem> itemList = headVO.getPurchaseEnquiryItemList();
        Assert.notEmpty(itemList, I18nUtil.translate("i18n_alert_hucVHxOLV_a992f015", "询价行信息不能为空"));
        // The head passed here is the stored one; only the items and suppliers come from the
        // request.
        publicEnquiryService.B2BQuote(dbHead, itemList, supplierList);
        return commonSuccessResult(2);
    }

}
