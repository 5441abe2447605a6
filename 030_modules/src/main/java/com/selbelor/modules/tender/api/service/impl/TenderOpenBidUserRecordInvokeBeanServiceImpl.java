/*
 * Builds the list of IM users tied to an open-bid record, whose record id is used as a subpackage
 * id. It first loads the subpackage's open-bid setting and copies its check type, process type and
 * current step into TenderFlagInjectionContext. Only then does it query the subpackage's
 * suppliers. Signed-in suppliers come first in the list, then the purchase executor, then the
 * tenderee.
 */
package com.selbelor.modules.tender.api.service.impl;

import com.selbelor.modules.account.api.dto.ImUserDTO;
import com.selbelor.modules.im.api.dto.ImRecordDto;
import com.selbelor.modules.tender.common.interceptor.TenderFlagInjectionContext;
import com.selbelor.modules.tender.common.utils.TenderOperationFieldUtils;
import com.selbelor.modules.tender.openbid.entity.PurchaseTenderProjectOpenSettingHead;
import com.selbelor.modules.tender.openbid.im.AbstractTenderOpenBidUserRecord;
import com.selbelor.modules.tender.openbid.service.PurchaseTenderProjectOpenSettingHeadService;
import com.selbelor.modules.tender.project.entity.PurchaseTenderProjectHead;
import com.selbelor.modules.tender.project.service.PurchaseTenderProjectHeadService;
import com.selbelor.modules.tender.supplier.entity.TenderProjectSupplier;
import com.selbelor.modules.tender.supplier.service.TenderProjectSupplierService;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * The bean is registered under this explicit name rather than the default derived from the class
 * name, so lookups by name must use it.
 */
@Service(value = "supplierTenderOpenBidUserRecordServiceImpl")
public class TenderOpenBidUserRecordInvokeBeanServiceImpl extends AbstractTenderOpenBidUserRecord {
    @Autowired
    private TenderProjectSupplierService tenderProjectSupplierService;
    @Autowired
    private PurchaseTenderProjectHeadService projectHeadService;
    @Autowired
    private PurchaseTenderProjectOpenSettingHeadService openSettingHeadService;


    @Override
    public List<ImUserDTO> getRecordPersonInCharge(ImRecordDto imRecordDto) {
        List<ImUserDTO> resultList = new ArrayList<>();

        // 查询当前子项目关联的开标信息
        PurchaseTenderProjectOpenSettingHead openSettingHead = openSettingHeadService.selectBySubpackageId(imRecordDto.getRecordId());
        // These three context values are set before the supplier query below, so they are already
        // in place when that query runs.
        TenderFlagInjectionContext.setTenderCheckType(openSettingHead.getCheckType());
        TenderFlagInjectionContext.setTenderProcessType(openSettingHead.getProcessType());
        TenderFlagInjectionContext.setTenderCurrentStep(openSettingHead.getCurrentStep());
        TenderProjectSupplier querySupplier = new TenderProjectSupplier().setSubpackageId(imRecordDto.getRecordId());
        // 查询当前子项目关联的所有供应商
        List<TenderProjectSupplier> tenderProjectSuppliers = tenderProjectSupplierService.selectBySubpackageId(querySupplier);
        // Only suppliers whose signIn field reads exactly "1" are kept; any other value, including
        // null, skips the supplier.
        tenderProjectSuppliers.stream().filter(tenderProjectSupplier -> "1".equals(TenderOperationFieldUtils.getFieldStringValue(tenderProjectSupplier,"signIn"))).forEach(tenderProjectSupplier -> {
            ImUserDTO imUserDTO = new ImUserDTO();
            // A blank sub-account falls back to "1001", so supplier account A with no sub-account
            // yields "A_1001".
            String supplierSubAccount = StringUtils.isNotBlank(tenderProjectSupplier.getSupplierSubAccount()) ? tenderProjectSupplier.getSupplierSubAccount() : "1001";
            imUserDTO.setElsAccount(tenderProjectSupplier.getSupplierAccount() + "_" + supplierSubAccount);
            resultList.add(imUserDTO);
        });
        // The executor and tenderee are always appended after the suppliers, with no check for
        // duplicates.
        PurchaseTenderProjectHead purchaseTenderProjectHead = projectHeadService.queryProjectHeadBySubpackageId(imRecordDto.getRecordId());
        ImUserDTO imExecutorUserDTO = new ImUserDTO();
        imExecutorUserDTO.setElsAccount(purchaseTenderProjectHead.getPurchaseExecutorAccount() + "_" + purchaseTenderProjectHead.getPurchaseExecutorSubAccount());
        resultList.add(imExecutorUserDTO);
        ImUserDTO imTendereeUserDTO = new ImUserDTO();
        // The tenderee id joins the project's elsAccount with its createBy value.
        imTendereeUserDTO.setElsAccount(purchaseTenderProjectHead.getElsAccount() + "_" + purchaseTenderProjectHead.getCreateBy());
        resultList.add(imTendereeUserDTO);

        return resultList;
    }
}
