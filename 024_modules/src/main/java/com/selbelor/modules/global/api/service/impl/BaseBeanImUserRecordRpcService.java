/*
 * Finds the users to address in instant messaging for a barcode document, based on the record type
 * in the request. For a purchase barcode head it checks that the head exists, collects the
 * non-empty target account numbers from that document's supplier list, and hands them to the
 * inherited queryAllUserWithGroupChat. For a sale barcode head it builds a single user entry from
 * fields of the head itself. Any other type gets an empty list.
 */
package com.selbelor.modules.global.api.service.impl;

import cn.hutool.core.text.CharSequenceUtil;

import com.selbelor.common.im.ImBaseUserRecordRpcService;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.modules.account.api.dto.ImUserDTO;
import com.selbelor.modules.barcode.entity.BarcodeSupplierList;
import com.selbelor.modules.barcode.entity.PurchaseBarcodeInfoHead;
import com.selbelor.modules.barcode.entity.SaleBarcodeInfoHead;
import com.selbelor.modules.barcode.service.BarcodeSupplierListService;
import com.selbelor.modules.barcode.service.PurchaseBarcodeInfoHeadService;
import com.selbelor.modules.barcode.service.SaleBarcodeInfoHeadService;
import com.selbelor.modules.im.api.dto.ImRecordDto;
import com.selbelor.modules.im.api.enumerate.ImRecordTypeEnum;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

@Service("baseImUserRecordRpcService")
public class BaseBeanImUserRecordRpcService extends ImBaseUserRecordRpcService {

    @Resource
    @Lazy
    private PurchaseBarcodeInfoHeadService purchaseBarcodeInfoHeadService;

    @Resource
    @Lazy
    private SaleBarcodeInfoHeadService saleBarcodeInfoHeadService;
    @Resource
    @Lazy
    private BarcodeSupplierListService barcodeSupplierListService;


    /**
     * 获取单据其负责人信息
     */
    @Override
    public List<ImUserDTO> getRecordPersonInCharge(ImRecordDto imRecordDto) {
        List<ImUserDTO> resultList = new ArrayList<>();
        if (ImRecordTypeEnum.PURCHASE_BARCODE_INFO_HEAD.getValue().equals(imRecordDto.getType())) {
            PurchaseBarcodeInfoHead dbHead = purchaseBarcodeInfoHeadService.getById(imRecordDto.getRecordId());
            // Assert.isTrue throws IllegalArgumentException with the translated message when no
            // purchase head has the given record id.
            Assert.isTrue(null != dbHead, String.format(I18nUtil.translate("i18n__rItWWWWxMK_f5ab9c91", "该订单[%s]不存在"), imRecordDto.getRecordId()));

            // The supplier rows are loaded with the record id as their main id, so they are the
            // lines of the head checked above.
            List<BarcodeSupplierList> supplierList = barcodeSupplierListService.selectByMainId(imRecordDto.getRecordId());

            // This branch returns at once and never uses resultList; blank or null account numbers
            // are dropped before the inherited lookup runs.
            return queryAllUserWithGroupChat(
                    supplierList
                            .stream()
                            .map(BarcodeSupplierList::getToElsAccount)
                            .filter(CharSequenceUtil::isNotEmpty)
                            .collect(Collectors.toList()));

        } else if (ImRecordTypeEnum.SALE_BARCODE_INFO_HEAD.getValue().equals(imRecordDto.getType())) {
            SaleBarcodeInfoHead dbHead = saleBarcodeInfoHeadService.getById(imRecordDto.getRecordId());
            // As in the purchase branch, a missing sale head stops here with
            // IllegalArgumentException before any of its fields are read.
            Assert.isTrue(null != dbHead, String.format(I18nUtil.translate("i18n__rItWWWWxMK_f5ab9c91", "该订单[%s]不存在"), imRecordDto.getRecordId()));

            String toElsAccount = dbHead.getToElsAccount();
            String subAccount = dbHead.getUpdateBy();
            ImUserDTO e = new ImUserDTO();
            // The IM account is the target account and the last updater joined by an underscore,
            // e.g. 100001 and user01 give 100001_user01; because this is string concatenation, a
            // null part appears as the text null.
            e.setElsAccount(toElsAccount + "_" + subAccount);
            resultList.add(e);
        }
        // Empty for any type other than the two barcode heads, and filled with one entry for a
        // sale head.
        return resultList;
    }
}
