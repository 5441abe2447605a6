/*
 * Carries one supplier master-data record as a chained-setter data object: purchaser and supplier
 * identity, status and approval codes, payment and tax terms, template references, contact person,
 * interface results and ten generic string slots. Lombok generates every accessor plus equals,
 * hashCode and toString. Most fields carry a @FieldDescribe label, but the fbk slots, the contact
 * fields and the fields after them carry none.
 */
package com.selbelor.modules.extend.supplier.dto;

import com.selbelor.api.dto.BaseDTO;
import com.selbelor.common.aspect.annotation.FieldDescribe;
import lombok.Data;
import lombok.experimental.Accessors;

import java.math.BigDecimal;
import java.util.Date;

@Data
@Accessors(chain = true)
public class SupplierMasterDataExtendDTO extends BaseDTO {
    private static final long serialVersionUID = 1L;

    /**
     * The label repeats the field name, unlike the Chinese labels on the fields that follow.
     */
    @FieldDescribe(name = "toElsAccount")
    private String toElsAccount;
    /**采购方公司名*/
    @FieldDescribe(name = "采购方公司名")
    private String purchaseName;
    /**供应商名称*/
    @FieldDescribe(name = "供应商名称")
    private String supplierName;
    /**供应商ERP编码*/
    @FieldDescribe(name = "供应商ERP编码")
    private String supplierCode;
    /**供应商状态：0：陌生供应商，1：潜在供应商，2：合格供应商，3：淘汰供应商*/
    @FieldDescribe(name = "供应商状态：0：陌生供应商、1：潜在供应商、2：合格供应商、3：淘汰供应商")
    private String supplierStatus;
    /**审批状态：0：未审批，1：审批中，2：审批通过，3：审批拒绝*/
    @FieldDescribe(name = "审批状态：0：未审批、1：审批中、2：审批通过、3：审批拒绝")
    private String auditStatus;
    /**流程id*/
    @FieldDescribe(name = "流程id")
    private String flowId;
    /**来源类型：0：公开注册，1：邀请注册，2：采购代注册*/
    @FieldDescribe(name = "来源类型：0：公开注册、1：邀请注册、2：采购代注册")
    private String sourceType;
    /**供应商类型*/
    @FieldDescribe(name = "供应商类型")
    private String supplierType;
    /**供应商级别ABCD*/
    @FieldDescribe(name = "供应商级别ABCD")
    private String supplierLevel;
    /**绩效评级ABCD*/
    @FieldDescribe(name = "绩效评级ABCD")
    private String performanceLevel;
    /**币别*/
    @FieldDescribe(name = "币别")
    private String currency;
    /**税码*/
    @FieldDescribe(name = "税码")
    private String taxCode;
    /**账户组*/
    @FieldDescribe(name = "账户组")
    private String accountGroup;
    /**付款条件*/
    @FieldDescribe(name = "付款条件")
    private String paymentClause;
    /**付款条件描述*/
    @FieldDescribe(name = "付款条件描述")
    private String paymentClauseDesc;
    /**冻结功能*/
    @FieldDescribe(name = "冻结功能")
    private String frozenFunction;
    /**客户指定*/
    @FieldDescribe(name = "客户指定")
    private String client;
    /**授权代理品牌*/
    @FieldDescribe(name = "授权代理品牌")
    private String authorizedBrand;
    /**准入品类*/
    @FieldDescribe(name = "准入品类")
    private String accessCategory;
    /**状态*/
    @FieldDescribe(name = "状态")
    private String status;
    /**供应商组*/
    @FieldDescribe(name = "供应商组")
    private String supplierGroup;
    /**供应商分类*/
    @FieldDescribe(name = "供应商分类")
    private String supplierClassify;
    /**公司代码*/
    @FieldDescribe(name = "公司代码")
    private String companyCode;
    /**本位币*/
    private String localCurrency;
    /**模板编号*/
    @FieldDescribe(name = "模板编号")
    private String templateNumber;
    /**版本*/
    @FieldDescribe(name = "版本")
    private String templateVersion;
    /**模板名称*/
    @FieldDescribe(name = "模板名称")
    private String templateName;
    /**
     * fbk1 through fbk10 are plain String slots with no label, so their meaning comes only from
     * the code that fills them; the generated equals still compares all ten.
     */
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
    /**负责人*/
    private String principal;

    /** 扩展字段 */
    private String extendField;

    /**是否需要审批*/
    @FieldDescribe(name = "是否需要审批")
    private String needAudit;
    /**审批策略*/
    @FieldDescribe(name = "审批策略")
    private String auditStrategy;
    /**变更信息id*/
    @FieldDescribe(name = "变更信息id")
    private String changeInfoId;
    /**是否协同*/
    @FieldDescribe(name = "是否协同")
    private String needCoordination;


    /**企业基本信息记录修改id*/
    @FieldDescribe(name = "企业基本信息记录修改id")
    private String enterpriseInfoRecordId;

    private String personName;
    private String personSubAccount;
    private String personPhone;
    private String personEmail;
    private String templateAccount;
    private String interfaceStatus;
    private String interfaceMessage;
    private String sourceSystem;
    private String sourceId;
    /** 供应商期限 */
    private Date supplierTermDate;
    private String busAccount;
    private String supicCoordination;
    /**
     * The generated equals compares this field with BigDecimal.equals, which checks scale as well
     * as value, so 1.0 and 1.00 make two otherwise identical DTOs unequal.
     */
    private BigDecimal acceptanceDenomination;
}
