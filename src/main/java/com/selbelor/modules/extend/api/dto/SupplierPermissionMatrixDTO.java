/*
 * Holds one supplier's permission record as plain String fields: the account and proxied account,
 * supplier name, purchasing organization, responsible person, status values, company, remark,
 * twenty spare fields, an extension field and an access status. Several fields carry @Dict with a
 * dictionary code; deptNumber's instead gives a table, a filter that substitutes its own value,
 * and a display expression joining code and name.
 */
package com.selbelor.modules.extend.api.dto;

import com.selbelor.common.aspect.annotation.Dict;
import lombok.Data;
import lombok.experimental.Accessors;

/**
 * Lombok builds getters, setters, equals, hashCode, toString and a no-argument constructor.
 * Chained accessors make each setter return this, so new
 * SupplierPermissionMatrixDTO().setElsAccount(a).setSupplierName(b) compiles.
 */
@Data
@Accessors(chain = true)
public class SupplierPermissionMatrixDTO {
    //公司id
    private String elsAccount;
    //被代理公司id
    private String toElsAccount;
    //供应商名称
    private String supplierName;
    //采购组织id
    @Dict(dicCode = "org_code = '${deptNumber}' and org_category_code = 'dept'",
            dictTable = "purchase_organization_info", dicText = "concat(org_code,'_',org_name)")
    private String deptNumber;
    //采购组织名称
    private String deptName;
    //负责人
    private String principal;
    //负责人工号
    private String principalNo;
    //负责人id
    private String principalId;
    //供应商状态
    @Dict(dicCode = "srmSupplierStatus")
    private String supplierStatus;
    //供应范畴
    @Dict(dicCode = "supplyScope")
    private String supplyScope;
    //公司id
    @Dict(dicCode = "OAcompany")
    private String company;
    //备注
    private String remark;
    //备用字段1
    private String fbk1;
    //备用字段2
    private String fbk2;
    //备用字段3
    private String fbk3;
    //备用字段4
    private String fbk4;
    //备用字段5
    private String fbk5;
    //备用字段6
    private String fbk6;
    //备用字段7
    private String fbk7;
    //备用字段8
    private String fbk8;
    //备用字段9
    private String fbk9;
    //备用字段10
    private String fbk10;
    //备用字段11
    private String fbk11;
    //备用字段12
    private String fbk12;
    //备用字段13
    private String fbk13;
    //备用字段14
    private String fbk14;
    //备用字段15
    private String fbk15;
    //备用字段16
    private String fbk16;
    //备用字段17
    private String fbk17;
    //备用字段18
    private String fbk18;
    //备用字段19
    private String fbk19;
    //备用字段20
    private String fbk20;
    //扩展字段
    private String extendField;
    //准入状态
    @Dict(dicCode = "srmAccessStatus")
    private String permissionStatus;
}
