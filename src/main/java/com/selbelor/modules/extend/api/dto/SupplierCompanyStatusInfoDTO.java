/*
 * Carries one supplier's status information for a company between the buyer and supplier accounts
 * as a plain data object with no logic of its own. Several fields carry @Dict annotations that
 * attach dictionary lookup details to their raw codes. The company field instead names a table, a
 * filter on org_code and org_category_code, and a text expression joining org_code and org_name
 * with an underscore. supplierStatus and companyStatus use the same dictionary code, so both hold
 * values from one status set.
 */
package com.selbelor.modules.extend.api.dto;

import com.selbelor.common.aspect.annotation.Dict;
import lombok.Data;
import lombok.experimental.Accessors;

/**
 * Lombok generates getters, setters, equals, hashCode and toString for all fields. With chain
 * enabled, each setter returns this, so calls can be chained, as in new
 * SupplierCompanyStatusInfoDTO().setHeadId("1").setCompany("C1"). The unannotated spare fields
 * fbk1 to fbk20 are passed through as plain strings.
 */
@Data
@Accessors(chain = true)
public class SupplierCompanyStatusInfoDTO {
    //供应商公司表的id
    private String headId;
    /**
     * 采购商账号ID
     */
    private String elsAccount;
    /**
     * 供应商账号ID
     */
    private String toElsAccount;
    /**
     * 供应商名称
     */
    private String supplierName;
    /**
     * 供应商状态
     */
    @Dict(dicCode = "srmSupplierStatus")
    private String supplierStatus;
    /**
     * 供应商编码
     */
    private String supplierCode;
    /**
     * 供应商模板类型
     */
    private String supplierTemplateType;
    /**
     * 品类编码
     */
    private String cateCode;
    /**
     * 供货范围
     */
    @Dict(dicCode = "supplyScope")
    private String supplyScope;
    /**
     * 公司代码
     */
    @Dict(dicCode="org_code = '${company}' and org_category_code = 'companyCode'",dictTable = "purchase_organization_info",dicText = "concat(org_code,'_',org_name)")
    private String company;
    /**
     * 备注
     */
    private String remark;
    /**
     * 备用字段1
     */
    private String fbk1;
    /**
     * 备用字段2
     */
    private String fbk2;
    /**
     * 备用字段3
     */
    private String fbk3;
    /**
     * 备用字段4
     */
    private String fbk4;
    /**
     * 备用字段5
     */
    private String fbk5;
    /**
     * 备用字段6
     */
    private String fbk6;
    /**
     * 备用字段7
     */
    private String fbk7;
    /**
     * 备用字段8
     */
    private String fbk8;
    /**
     * 备用字段9
     */
    private String fbk9;
    /**
     * 备用字段10
     */
    private String fbk10;
    /**
     * 备用字段11
     */
    private String fbk11;
    /**
     * 备用字段12
     */
    private String fbk12;
    /**
     * 备用字段13
     */
    private String fbk13;
    /**
     * 备用字段14
     */
    private String fbk14;
    /**
     * 备用字段15
     */
    private String fbk15;
    /**
     * 备用字段16
     */
    private String fbk16;
    /**
     * 备用字段17
     */
    private String fbk17;
    /**
     * 备用字段18
     */
    private String fbk18;
    /**
     * 备用字段19
     */
    private String fbk19;
    /**
     * 备用字段20
     */
    private String fbk20;
    /**
     * 拓展字段
     */
    private String extendField;
    /**
     * 供应商公司状态
     */
    @Dict(dicCode = "srmSupplierStatus")
    private String companyStatus;
}
