/*
 * Bundles an id, two lists of SupplierAccessMgmtQuareview rows and four template identifiers into
 * one request object. @Data generates getters, setters, equals, hashCode and toString over all
 * these fields.
 */
package com.selbelor.modules.supplier.vo;

import com.selbelor.common.validator.SrmLength;
import com.selbelor.modules.supplier.entity.SupplierAccessMgmtQuareview;
import com.selbelor.modules.supplier.entity.SupplierAccessMgmtQuareviewItem;

import javax.validation.Valid;

import java.util.List;

import lombok.Data;

@Data
public class ShiftCertificationVO {

    /**
     * The SrmLength maximums are 50 for id and templateAccount and 100 for the three other
     * template strings.
     */
    @SrmLength(max = 50, scopeTitle = "id", scopeI18key = "i18n_field_id")
    private String id;


    @Valid()
    List<SupplierAccessMgmtQuareviewItem> supplierAccessMgmtQuareviewItemList;

    // 审核信息
    @Valid()
    List<SupplierAccessMgmtQuareview> supplierAccessMgmtQuareviewList;

    @SrmLength(max = 50, scopeTitle = "模板账号", scopeI18key = "i18n_field_templateAccount")
    private String templateAccount;

    @SrmLength(max = 100, scopeTitle = "模板编码", scopeI18key = "i18n_field_templateNumber")
    private String templateNumber;

    @SrmLength(max = 100, scopeTitle = "模板版本", scopeI18key = "i18n_field_templateVersion")
    private String templateVersion;

    @SrmLength(max = 100, scopeTitle = "模板名称", scopeI18key = "i18n_field_templateName")
    private String templateName;
}
