/*
 * Copies supplier master custom rows into qualification review item beans, one new bean per input
 * row, in input order. Support items take material, brand, origin, proxy and classification values
 * from the numbered fbk getters of SupplierMasterCustom1. Certificate items take account,
 * certificate and validity values from SupplierMasterCustom2 and parse its date strings with
 * Hutool. Both converters are static, keep no state and build a new ArrayList on each call.
 */
package com.selbelor.modules.supplier.util;

import cn.hutool.core.date.DateUtil;

import com.selbelor.modules.supplier.entity.SupplierAccessMgmtQuareviewCerInfoItem;
import com.selbelor.modules.supplier.entity.SupplierAccessMgmtQuareviewCurrentIItem;
import com.selbelor.modules.supplier.entity.SupplierAccessMgmtQuareviewSupportItem;
import com.selbelor.modules.supplier.entity.SupplierMasterCustom1;
import com.selbelor.modules.supplier.entity.SupplierMasterCustom2;
import com.google.common.base.Strings;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class TransforBeanUtils {

    public  List<SupplierAccessMgmtQuareviewCurrentIItem> transferTo(SupplierAccessMgmtQuareviewCurrentIItem supplierAccessMgmtQuareviewCurrentIItem){
        return  null;
    }

    /**
     * SupplierMasterCustom1 to SupplierAccessMgmtQuareviewSupportItem
     */
    public static List<SupplierAccessMgmtQuareviewSupportItem> transforToSAMQSIlist(List<SupplierMasterCustom1> supplierMasterCustom1List) {
        List<SupplierAccessMgmtQuareviewSupportItem> supplierAccessMgmtQuareviewSupportItems = new ArrayList<>();
        // A null input list throws NullPointerException in the loop, and an empty list gives an
        // empty result list.
        for (SupplierMasterCustom1 supplierMasterCustom1 : supplierMasterCustom1List) {
            SupplierAccessMgmtQuareviewSupportItem supplierAccessMgmtQuareviewSupportItem = new SupplierAccessMgmtQuareviewSupportItem();
            // The fbk slots are positional: fbk1 to fbk3 carry material code, description and
            // type, fbk6 to fbk11 brand through classification society, and fbk13 the purchaser;
            // fbk4, fbk5 and fbk12 are not copied.
            supplierAccessMgmtQuareviewSupportItem.setMaterialCode(supplierMasterCustom1.getFbk1());
            supplierAccessMgmtQuareviewSupportItem.setMaterialDesc(supplierMasterCustom1.getFbk2());
            supplierAccessMgmtQuareviewSupportItem.setMaterialType(supplierMasterCustom1.getFbk3());
            supplierAccessMgmtQuareviewSupportItem.setBrand(supplierMasterCustom1.getFbk6());
            supplierAccessMgmtQuareviewSupportItem.setOrigin(supplierMasterCustom1.getFbk7());
            supplierAccessMgmtQuareviewSupportItem.setIsProxy(supplierMasterCustom1.getFbk8());
            supplierAccessMgmtQuareviewSupportItem.setProxyType(supplierMasterCustom1.getFbk9());
            supplierAccessMgmtQuareviewSupportItem.setProxyType(supplierMasterCustom1.getFbk9());
            supplierAccessMgmtQuareviewSupportItem.setProxyDesc(supplierMasterCustom1.getFbk10());
            supplierAccessMgmtQuareviewSupportItem.setClassificationSocietyCode(supplierMasterCustom1.getFbk11());
            supplierAccessMgmtQuareviewSupportItem.setPurchaserName(supplierMasterCustom1.getFbk13());
            supplierAccessMgmtQuareviewSupportItems.add(supplierAccessMgmtQuareviewSupportItem);
        }
        return supplierAccessMgmtQuareviewSupportItems;
    }

    /**
     * SupplierMasterCustom2 TO  SupplierAccessMgmtQuareviewCerInfoItem
     */
    public static List<SupplierAccessMgmtQuareviewCerInfoItem> transforToSAMQCIIList(List<SupplierMasterCustom2> supplierMasterCustom2List) {
        List<SupplierAccessMgmtQuareviewCerInfoItem> supplierAccessMgmtQuareviewCerInfoItems = new ArrayList<>();
        for (SupplierMasterCustom2 supplierMasterCustom2 : supplierMasterCustom2List) {
            SupplierAccessMgmtQuareviewCerInfoItem supplierAccessMgmtQuareviewCerInfoItem = new SupplierAccessMgmtQuareviewCerInfoItem();
            // Both account fields come from named getters, and the remaining values come from fbk
            // slots, with options taken from fbk1.
            supplierAccessMgmtQuareviewCerInfoItem.setElsAccount(supplierMasterCustom2.getElsAccount());
            supplierAccessMgmtQuareviewCerInfoItem.setToElsAccount(supplierMasterCustom2.getToElsAccount());
            supplierAccessMgmtQuareviewCerInfoItem.setCertificationType(supplierMasterCustom2.getFbk2());
            supplierAccessMgmtQuareviewCerInfoItem.setRowContext(supplierMasterCustom2.getFbk3());
            supplierAccessMgmtQuareviewCerInfoItem.setCertificationNo(supplierMasterCustom2.getFbk4());
            // A null or empty date string leaves the target date unset instead of being parsed.
            if (!Strings.isNullOrEmpty(supplierMasterCustom2.getFbk6())) {
                // Hyphens are stripped before parsing, so a yyyy-MM-dd value becomes compact
                // yyyyMMdd for DateUtil.parse, and the result is turned into a java.util.Date.
                Date effectiveDate = DateUtil.parse(supplierMasterCustom2.getFbk6().replace("-", "")).toJdkDate();
                supplierAccessMgmtQuareviewCerInfoItem.setEffectiveDate(effectiveDate);
            }
            // fbk5 holds the expiry date and fbk6 the effective date, the reverse of their slot
            // order; expiry goes through the same strip-and-parse path.
            if (!Strings.isNullOrEmpty(supplierMasterCustom2.getFbk5())) {
                Date expireDate = DateUtil.parse(supplierMasterCustom2.getFbk5().replace("-", "")).toJdkDate();
                supplierAccessMgmtQuareviewCerInfoItem.setExpiryDate(expireDate);
            }
            supplierAccessMgmtQuareviewCerInfoItem.setIsLongTime(supplierMasterCustom2.getFbk7());
            // The certification date is the source row's update time, not a value from an fbk
            // slot.
            supplierAccessMgmtQuareviewCerInfoItem.setCertificationDate(supplierMasterCustom2.getUpdateTime());
            supplierAccessMgmtQuareviewCerInfoItem.setOptions(supplierMasterCustom2.getFbk1());
            supplierAccessMgmtQuareviewCerInfoItems.add(supplierAccessMgmtQuareviewCerInfoItem);
        }
        return supplierAccessMgmtQuareviewCerInfoItems;
    }
}
