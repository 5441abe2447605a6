/*
 * Holds one supplier's status for one company, tied to a parent record through headId, plus a
 * provisional expiry date and ten spare text fields. Lombok generates the accessors. The company
 * field's Dict annotation names the purchase_organization_info table, filters on org_code equal to
 * the company value with category companyCode, and gives display text of org_code and org_name
 * joined by an underscore.
 */
package com.selbelor.modules.supplier.api.dto;

import com.selbelor.api.dto.BaseDTO;
import com.selbelor.common.aspect.annotation.Dict;
import lombok.Data;
import lombok.experimental.Accessors;

import java.util.Date;

/**
 * Setters return this, so calls chain; the generated equals and hashCode compare only this class's
 * fields, not those inherited from BaseDTO.
 */
@Data
@Accessors(chain = true)
public class SupplierStatusCompanyRelationDTO extends BaseDTO {


    private static final long serialVersionUID = 1L;


    /**主对象id*/
    private String headId;

    /**供应商状态*/
    @Dict(dicCode = "srmSupplierStatus")
    private String supplierStatus;

    /**供应商账号*/
    private String toElsAccount;

    /**公司*/
    @Dict(dicCode = "org_code = '${company}' and org_category_code = 'companyCode'",
            dictTable = "purchase_organization_info",
            dicText = "concat(org_code,'_',org_name)")
    private String company;

    /**临时供应商截止日期*/
    private Date provisionalExpiryDate;


    /**扩展字段1*/
    private String fbk1;
    /**扩展字段2*/
    private String fbk2;
    /**扩展字段3*/
    private String fbk3;
    /**扩展字段4*/
    private String fbk4;
    /**扩展字段5*/
    private String fbk5;
    /**扩展字段6*/
    private String fbk6;
    /**扩展字段7*/
    private String fbk7;
    /**扩展字段8*/
    private String fbk8;
    /**扩展字段9*/
    private String fbk9;
    /**扩展字段10*/
    private String fbk10;
}
