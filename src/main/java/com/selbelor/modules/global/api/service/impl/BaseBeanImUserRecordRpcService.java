/*
 * Finds who is in charge of an IM record, choosing by the record's type. For a purchase barcode
 * head it checks that the head exists and gathers the non-empty accounts from the supplier list
 * that shares its id. It then hands those accounts to the inherited queryAllUserWithGroupChat. For
 * a sale barcode head it builds one user from the head's own fields. Any other type yields an
 * empty list.
 */
package com.selbelor.modules.global.api.service.impl;

import cn.hutool.core.text.CharSequenceUtil;

import com.selbelor.common.aspect.annotation.RpcService;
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
import org.springframework.util.Assert;

/**
 * 实现业务模块通过业务Id获取负责人的方法
 */
@RpcService("baseImUserRecordRpcService")
public class BaseBeanImUserRecordRpcService extends ImBaseUserRecordRpcService {
    /**
     * All three services are injected as lazy proxies, so each real bean is looked up on first
     * call rather than when this service is built.
     */
    @Resource
    @Lazy
    private PurchaseBarcodeInfoHeadService purchaseBarcodeInfoHeadService;
    @Resource
    @Lazy
    private SaleBarcodeInfoHeadService saleBarcodeInfoHeadService;
    @Resource
    @Lazy
    private BarcodeSupplierListService barcodeSupplierListService;
    @Override
    public List<ImUserDTO> getRecordPersonInCharge(ImRecordDto imRecordDto){
        List<ImUserDTO> resultList = new ArrayList<>();
        // Calling equals on the enum value means a null type matches neither branch and the method
        // returns an empty list.
        if(ImRecordTypeEnum.PURCHASE_BARCODE_INFO_HEAD.getValue().equals(imRecordDto.getType())){
            PurchaseBarcodeInfoHead dbHead = purchaseBarcodeInfoHeadService.getById(imRecordDto.getRecordId());
            // A missing head makes Assert throw IllegalArgumentException, with the record id put
            // into the translated message's %s.
            Assert.isTrue(null != dbHead,String.format(I18nUtil.translate("i18n__rItWWWWxMK_f5ab9c91","该订单[%s]不存在"),imRecordDto.getRecordId()));
            List<BarcodeSupplierList> supplierList = barcodeSupplierListService.selectByMainId(imRecordDto.getRecordId());
            // isNotEmpty drops both null and empty accounts, and the result of
            // queryAllUserWithGroupChat is returned directly.
            return queryAllUserWithGroupChat(
                    supplierList.stream().map(BarcodeSupplierList::getToElsAccount).filter(CharSequenceUtil::isNotEmpty).collect(Collectors.toList())
            );
        }else if(ImRecordTypeEnum.SALE_BARCODE_INFO_HEAD.getValue().equals(imRecordDto.getType())){
            SaleBarcodeInfoHead dbHead = saleBarcodeInfoHeadService.getById(imRecordDto.getRecordId());
            Assert.isTrue(null != dbHead,String.format(I18nUtil.translate("i18n__rItWWWWxMK_f5ab9c91","该订单[%s]不存在"),imRecordDto.getRecordId()));
            String toElsAccount = dbHead.getToElsAccount();
            String subAccount = dbHead.getUpdateBy();
            ImUserDTO e = new ImUserDTO();
            // The account joins the head's toElsAccount and updateBy with an underscore, so 100001
            // and 1001 give 100001_1001.
            e.setElsAccount(toElsAccount+ "_" +subAccount);
            resultList.add(e);
        }
        return resultList;
    }
}
