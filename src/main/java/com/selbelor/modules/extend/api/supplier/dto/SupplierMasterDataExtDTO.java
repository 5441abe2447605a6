/*
 * Carries supplier master data between layers as a flat bean: every field is a String except the
 * Integer participateQuantity, and Lombok's @Data generates the accessors, equals, hashCode and
 * toString, so the class holds no logic of its own.
 */
package com.selbelor.modules.extend.api.supplier.dto;

import com.selbelor.api.dto.BaseDTO;
import lombok.Data;

@Data
public class SupplierMasterDataExtDTO extends BaseDTO {
    /**
     * Kept fixed at 1 so that serialized instances stay readable after fields are added; changing
     * it makes previously serialized data fail to deserialize.
     */
    private static final long serialVersionUID = 1L;

    /**业务账号*/
    private String busAccount;
    /**elsAccount*/
    private String toElsAccount;
    /**采购商名称*/
    private String purchaseName;
    /**供应商名称*/
    private String supplierName;
    /**供应商编码*/
    private String supplierCode;
    /**状态*/
    private String supplierStatus;
    /**审核状态*/
    private String auditStatus;
    /**审核流id*/
    private String flowId;
    /**来源类型*/
    private String sourceType;
    /**供应商分类*/
    private String supplierType;
    /**供应商等级*/
    private String supplierLevel;
    /**绩效等级*/
    private String performanceLevel;
    /**货币码*/
    private String currency;
    /**税码*/
    private String taxCode;
    /**账户组*/
    private String accountGroup;
    /**付款条款*/
    private String paymentClause;
    /**付款条款描述*/
    private String paymentClauseDesc;
    /**冻结功能*/
    private String frozenFunction;
    /**供应商品牌的客户*/
    private String client;
    /**供应商授权品牌*/
    private String authorizedBrand;
    /**准入类别*/
    private String accessCategory;
    /**状态*/
    private String status;
    /**供应商组*/
    private String supplierGroup;
    /**供应商分类*/
    private String supplierClassify;

    /**公司代码*/
    private String companyCode;

    /**模板编号*/
    private String templateNumber;

    /**模板版本*/
    private String templateVersion;

    /**模板名称*/
    private String templateName;
    /**企业信息发布表ID*/
    private String enterpriseInfoRecordId;
    /**事项名称*/
    private String name;
    /**流程申请人*/
    private String principal;
    /**扩展字段*/
    private String extendField;
    private String needAudit;
    private String auditStrategy;
    private String changeInfoId;

    private String needCoordination;

    private String personName;

    private String personSubAccount;

    private String personPassword;

    private String personEmail;

    private String personPhone;
    /**
     * Lombok names the accessors getIsPerson and setIsPerson, since its is-prefix rule applies
     * only to boolean fields.
     */
    private String isPerson;

    private String templateAccount;

    /**
     * Boxed Integer, so it stays null when unset rather than defaulting to zero.
     */
    private Integer participateQuantity;

    private String sourceSystem;

    private String sourceId;

    private String returnState;

    private String interfaceMsg;

    private String localCurrency;

    private String interfaceStatus;

    private String interfaceMessage;

    private String supicCoordination;

    private String bankBranchName;

    private String bankAccount;

    private String companyCategory;

    private String tagType;

    private String supplierGrade;

    private String noGroupSubLevel;

    private String disposable;
}
