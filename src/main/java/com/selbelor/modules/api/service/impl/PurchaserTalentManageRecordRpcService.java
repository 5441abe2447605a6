/*
 * Resolves the IM users responsible for a record: getRecordPersonInCharge reads the record type,
 * loads the matching purchaser- or supplier-side record by id, and builds the user list from the
 * counterpart account on it. Purchaser-side types pass that account to the inherited
 * queryAllUserWithGroupChat helper and take all the users it returns. Supplier-side types build a
 * single ImUserDTO whose account is an "account_subaccount" string. A missing record fails an
 * assertion, and a type that matches no branch yields an empty list.
 */
package com.selbelor.modules.api.service.impl;

import cn.hutool.core.util.StrUtil;

import com.selbelor.common.im.ImBaseUserRecordRpcService;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.modules.account.api.dto.ImUserDTO;
import com.selbelor.modules.alliance.entity.MyGoodsSpreaderItem;
import com.selbelor.modules.alliance.entity.MyPromotionalHead;
import com.selbelor.modules.alliance.service.MyGoodsSpreaderItemService;
import com.selbelor.modules.alliance.service.MyPromotionalHeadService;
import com.selbelor.modules.im.api.dto.ImRecordDto;
import com.selbelor.modules.im.api.enumerate.ImRecordTypeEnumExtend;
import com.selbelor.modules.popularize.entity.SupplierTopmanOrderHead;
import com.selbelor.modules.popularize.entity.TopmanOrderHead;
import com.selbelor.modules.popularize.service.SupplierTopmanOrderHeadService;
import com.selbelor.modules.popularize.service.TopmanOrderHeadService;
import com.selbelor.modules.purchasercooperation.entity.PurchaserTalentManageHead;
import com.selbelor.modules.purchasercooperation.service.PurchaserTalentManageHeadService;
import com.selbelor.modules.suppliercooperation.entity.SupplierTalentManageHead;
import com.selbelor.modules.suppliercooperation.service.SupplierTalentManageHeadService;
import com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

/**
 * The bean name is given explicitly, so Spring can resolve this service by the string
 * purchaserTalentManageRecordRpcService.
 */
@Service("purchaserTalentManageRecordRpcService")
public class PurchaserTalentManageRecordRpcService extends ImBaseUserRecordRpcService {
    /**
     * Each of the six services serves exactly one record type in getRecordPersonInCharge, which
     * loads that record by its id.
     */
    @Autowired
    private PurchaserTalentManageHeadService purchaserTalentManageHeadService;
    @Autowired
    private SupplierTalentManageHeadService supplierTalentManageHeadService;
    @Autowired
    private TopmanOrderHeadService topmanOrderHeadService;
    @Autowired
    private SupplierTopmanOrderHeadService supplierTopmanOrderHeadService;
    @Autowired
    private MyGoodsSpreaderItemService myGoodsSpreaderItemService;
    @Autowired
    private MyPromotionalHeadService myPromotionalHeadService;

    @Override
    public List<ImUserDTO> getRecordPersonInCharge(ImRecordDto imRecordDto) {
        // Returned empty when the type matches none of the branches.
        List<ImUserDTO> resultList = new ArrayList<>();
        
        // The constant's value is on the left of equals, so a null type on the DTO throws nothing
        // and falls through every branch.
        if (ImRecordTypeEnumExtend.PURCHASER_TALENT_MANAGE_INFO.getValue().equals(imRecordDto.getType())) {
            PurchaserTalentManageHead byId =
                    purchaserTalentManageHeadService.getById(imRecordDto.getRecordId());
            // Spring's Assert throws IllegalArgumentException when the record is missing; the
            // message is looked up by i18n key, with the given default text as fallback, and is
            // then formatted with the record id.
            Assert.isTrue(
                    null != byId, String.format(I18nUtil.translate("i18n__rItWWWWxMK_f5ab9c91", "该订单[%s]不存在"), imRecordDto.getRecordId()));
            String toElsAccount = byId.getToElsAccount();
            // The single counterpart account is wrapped in a one-element list for the inherited
            // helper.
            List<String> elsAccounts = Lists.newArrayList(toElsAccount);
            List<ImUserDTO> dtoList =queryAllUserWithGroupChat(elsAccounts);
            resultList.addAll(dtoList);
        } else if (ImRecordTypeEnumExtend.SUPPLIER_TALENT_MANAGE_INFO.getValue().equals(imRecordDto.getType())) {
            SupplierTalentManageHead byId =
                    supplierTalentManageHeadService.getById(imRecordDto.getRecordId());
            Assert.isTrue(
                    null != byId, String.format(I18nUtil.translate("i18n__rItWWWWxMK_f5ab9c91", "该订单[%s]不存在"), imRecordDto.getRecordId()));
            String toElsAccount = byId.getToElsAccount();

            // Default sub-account, used when the stored account has no sub-account part.
            String subAccount = "1001";
            // Only an exact two-part split counts: "A_B_C" gives three parts, so it keeps the
            // default and becomes "A_B_C_1001".
            if (StrUtil.isNotEmpty(toElsAccount) && toElsAccount.split("_").length==2) {
                subAccount = toElsAccount.split("_")[1];
                toElsAccount = toElsAccount.split("_")[0];
            }
            // Only elsAccount is set, and supplier-side records make no helper lookup.
            ImUserDTO e = new ImUserDTO();
            // The main account is prefixed, so "A_B" stays "A_B" and "A" becomes
            // "A_1001".
            e.setElsAccount(toElsAccount+"_"+subAccount);
            resultList.add(e);
        } else if (ImRecordTypeEnumExtend.PURCHASER_TOPMAN_ORDER_INFO.getValue().equals(imRecordDto.getType())) {
            TopmanOrderHead byId =
                    topmanOrderHeadService.getById(imRecordDto.getRecordId());
            Assert.isTrue(
                    null != byId, String.format(I18nUtil.translate("i18n__rItWWWWxMK_f5ab9c91", "该订单[%s]不存在"), imRecordDto.getRecordId()));
            // Top-man orders use the top-man account as the counterpart, not a to-account field.
            String toElsAccount = byId.getTopManAccount();
            List<String> elsAccounts = Lists.newArrayList(toElsAccount);
            List<ImUserDTO> dtoList =queryAllUserWithGroupChat(elsAccounts);
            resultList.addAll(dtoList);
        }else if (ImRecordTypeEnumExtend.SUPPLIER_TOPMAN_ORDER_INFO.getValue().equals(imRecordDto.getType())) {
            SupplierTopmanOrderHead byId =
                    supplierTopmanOrderHeadService.getById(imRecordDto.getRecordId());
            Assert.isTrue(
                    null != byId, String.format(I18nUtil.translate("i18n__rItWWWWxMK_f5ab9c91", "该订单[%s]不存在"), imRecordDto.getRecordId()));
            String toElsAccount = byId.getTopManAccount();
            String subAccount = "1001";
            // Same split rule as the supplier talent branch: a two-part value supplies both
            // account and sub-account, and any other value keeps 1001.
            if (StrUtil.isNotEmpty(toElsAccount) && toElsAccount.split("_").length==2) {
                subAccount = toElsAccount.split("_")[1];
                toElsAccount = toElsAccount.split("_")[0];
            }
            ImUserDTO e = new ImUserDTO();
            e.setElsAccount(toElsAccount + "_" + subAccount);
            resultList.add(e);
        } else if (ImRecordTypeEnumExtend.PURCHASER_MY_PROMOTIONAL.getValue().equals(imRecordDto.getType())) {
            MyGoodsSpreaderItem byId = myGoodsSpreaderItemService.getById(imRecordDto.getRecordId());
            // Same missing-record check under the same i18n key, with a different default message.
            Assert.isTrue(
                    null != byId, String.format(I18nUtil.translate("i18n__rItWWWWxMK_f5ab9c91", "该记录[%s]不存在"), imRecordDto.getRecordId()));
            String toElsAccount = byId.getToElsAccount();
            List<String> elsAccounts = Lists.newArrayList(toElsAccount);
            List<ImUserDTO> dtoList =queryAllUserWithGroupChat(elsAccounts);
            resultList.addAll(dtoList);
        } else if (ImRecordTypeEnumExtend.SUPPLIER_MY_PROMOTIONAL.getValue().equals(imRecordDto.getType())) {
            MyPromotionalHead byId = myPromotionalHeadService.getById(imRecordDto.getRecordId());
            Assert.isTrue(
                    null != byId, String.format(I18nUtil.translate("i18n__rItWWWWxMK_f5ab9c91", "该记录[%s]不存在"), imRecordDto.getRecordId()));
            String toElsAccount = byId.getToElsAccount();
            // Account and sub-account are separate fields here, so they are joined directly with
            // no splitting and no default.
            String toSubAccount = byId.getToSubAccount();
            ImUserDTO e = new ImUserDTO();
            e.setElsAccount(toElsAccount+"_"+toSubAccount);
            resultList.add(e);
        }
        return resultList;
    }

}
