/*
 * Holds a supplier's master data as a flat bean whose fields are all strings except one decimal
 * amount. Lombok generates the getters, setters, equals, hashCode and toString. Because setters
 * return the instance, calls can be chained, as in new
 * SupplierMasterDataDTO().setSupplierName(n).setStatus(s). Each @FieldDescribe attaches a readable
 * label to its field.
 */
package com.selbelor.modules.supplier.api.dto;

import com.selbelor.api.dto.BaseDTO;
import com.selbelor.common.aspect.annotation.FieldDescribe;
import lombok.Data;
import lombok.experimental.Accessors;

@Data
@Accessors(chain = true)
public class SupplierMasterDataDTO extends BaseDTO {
    private static final long serialVersionUID = 1L;

    @FieldDescribe(name = "toElsAccount")
    private String toElsAccount;

    @FieldDescribe(name = "供应商名称")
    private String supplierName;

    @FieldDescribe(name = "采购方名称")
    private String purchaseName;

    @FieldDescribe(name = "供应商ERP编码")
    private String supplierCode;

    /**
     * Status codes are kept as strings, so a qualified supplier holds "2" and a check must compare
     * against "2", not the number 2.
     */
    @FieldDescribe(name = "供应商状态：0：陌生供应商、1：潜在供应商、2：合格供应商、3：淘汰供应商")
    private String supplierStatus;

    /**
     * Uses the same string-code convention as supplierStatus: "1" while approval is running and
     * "2" once it has passed.
     */
    @FieldDescribe(name = "审批状态：0：未审批、1：审批中、2：审批通过、3：审批拒绝")
    private String auditStatus;

    @FieldDescribe(name = "流程id")
    private String flowId;

    @FieldDescribe(name = "来源类型：0：公开注册、1：邀请注册、2：采购代注册")
    private String sourceType;

    @FieldDescribe(name = "供应商类型")
    private String supplierType;

    @FieldDescribe(name = "供应商级别ABCD")
    private String supplierLevel;

    @FieldDescribe(name = "绩效评级ABCD")
    private String performanceLevel;

    @FieldDescribe(name = "币别")
    private String currency;

    @FieldDescribe(name = "税码")
    private String taxCode;

    @FieldDescribe(name = "账户组")
    private String accountGroup;

    @FieldDescribe(name = "付款条件")
    private String paymentClause;

    @FieldDescribe(name = "付款条件描述")
    private String paymentClauseDesc;

    @FieldDescribe(name = "冻结功能")
    private String frozenFunction;

    @FieldDescribe(name = "客户指定")
    private String client;

    @FieldDescribe(name = "授权代理品牌")
    private String authorizedBrand;

    @FieldDescribe(name = "准入品类")
    private String accessCategory;

    @FieldDescribe(name = "状态")
    private String status;

    @FieldDescribe(name = "供应商组")
    private String supplierGroup;

    @FieldDescribe(name = "供应商分类")
    private String supplierClassify;

    @FieldDescribe(name = "公司代码")
    private String companyCode;

    @FieldDescribe(name = "模板编号")
    private String templateNumber;

    @FieldDescribe(name = "版本")
    private String templateVersion;

    @FieldDescribe(name = "模板名称")
    private String templateName;

    private String fbk1;
    private String fbk2;
    private String fbk3;
    private String fbk4;
    private String fbk5;
    private String fbk6;
    private String fbk7;
    private String fbk8;
    private String fbk9;
    private String fbk10;

    private String name;
    private String principal;
    private String extendField;

    /**
     * Flags such as needAudit and needCoordination are strings rather than booleans, so nothing
     * here limits them to two values.
     */
    @FieldDescribe(name = "是否需要审批")
    private String needAudit;

    @FieldDescribe(name = "审批策略")
    private String auditStrategy;

    @FieldDescribe(name = "变更信息id")
    private String changeInfoId;

    @FieldDescribe(name = "是否协同")
    private String needCoordination;

    private String personName;

    private String personSubAccount;

    private String personPhone;

    private String personEmail;

    private String templateAccount;

    /**
     * 企业基本信息修改记录id
     */
    private String enterpriseInfoRecordId;

    /**
     * This is the only non-string field. As a BigDecimal it holds amounts exactly, but equals also
     * compares scale, so 1.0 and 1.00 differ unless compareTo is used.
     */
    private java.math.BigDecimal acceptanceDenomination;

    private String localCurrency;
}
