/*
 * Carries one supplier purchasing organization's record as a view object. It adds flat String
 * fields (organization, address, payment terms, freeze state, purchasing group, twenty spare fbk
 * slots) and an untyped extendFields value to the fields inherited from SupplierOrgInfoDTO. Lombok
 * generates the accessors, so the class holds data and no logic of its own.
 */
package com.selbelor.modules.enterprise.vo;

import com.selbelor.modules.supplier.api.dto.SupplierOrgInfoDTO;

import lombok.Data;

@Data
public class SupplierOrgInfoVo extends SupplierOrgInfoDTO {
    /**
     * Fixed version id used by Java serialization; changing it makes previously serialized
     * instances unreadable.
     */
    private static final long serialVersionUID = 1L;
    /**头ID**/
    private String headId;
    private String toElsAccount;
    /**采购组织ID**/
    private String orgId;
    /**采购组织类别编码**/
    private String orgCategoryId;
    /**采购组织类别名称**/
    private String orgCategoryDesc;
    /**采购组织代码**/
    private String orgCode;
    /**采购组织描述**/
    private String orgDesc;
    /**地址标识**/
    private String addrId;
    /**地址描述**/
    private String addrDesc;
    /**备注**/
    private String remark;
    /**付款条件**/
    private String payConditionCode;
    /**付款方式**/
    private String paymentMethod;
    /**冻结标识**/
    private String frozenFlag;
    /**冻结功能**/
    private String frozenFunction;
    /**科目**/
    private String ledgerSubject;
    /**
     * Declared as a single String despite its name, so no list structure is enforced here.
     */
    private String paymentList;
    /**采购组**/
    private String procurementSection;
    /**采购组描述**/
    private String procurementSectionName;
    /**负责人**/
    private String principal;
    /**数据来源**/
    private String dataSource;
    /**全称描述**/
    private String orgFullDesc;
    /**英文描述**/
    private String orgEnDesc;
    /**收货人**/
    private String receiveClerk;
    /**备用字段1**/
    private String fbk1;
    /**备用字段2**/
    private String fbk2;
    /**备用字段3**/
    private String fbk3;
    /**备用字段4**/
    private String fbk4;
    /**备用字段5**/
    private String fbk5;
    /**备用字段6**/
    private String fbk6;
    /**备用字段7**/
    private String fbk7;
    /**备用字段8**/
    private String fbk8;
    /**备用字段9**/
    private String fbk9;
    /**备用字段10**/
    private String fbk10;
    /**备用字段11**/
    private String fbk11;
    /**备用字段12**/
    private String fbk12;
    /**备用字段13**/
    private String fbk13;
    /**备用字段14**/
    private String fbk14;
    /**备用字段15**/
    private String fbk15;
    /**备用字段16**/
    private String fbk16;
    /**备用字段17**/
    private String fbk17;
    /**备用字段18**/
    private String fbk18;
    /**备用字段19**/
    private String fbk19;
    /**备用字段20**/
    private String fbk20;
    /**扩展字段**/
    private Object extendFields;
    private String currency;
    private String taxCode;
    private String paymentClauseDesc;
    /**公司代码**/
    private String companyCode;
    private String regulationType;
    /**
     * Typed as String rather than boolean, so values are not limited to true or false.
     */
    private String accessed;
    private String accessCategory;
}
