/*
 * Carries the header values of one cost-access document between layers as a plain data holder with
 * no logic of its own. Lombok writes the code: @Data adds getters, setters, equals, hashCode and
 * toString, @NoArgsConstructor adds the empty constructor, and @Accessors(chain = true) makes each
 * setter return this, so calls can be chained, for example new
 * SaleCostAccessHeadDTO().setCostNumber(n).setCostStatus("0"). Coded choices such as costStatus,
 * quotaWay and auditStatus are held as Strings, so callers must compare them against the string
 * codes listed in each field's comment, like "8", rather than against numbers. Each field carries
 * a @FieldDescribe name that repeats its comment.
 */
package com.selbelor.modules.costaccess.dto;

import com.selbelor.api.dto.BaseDTO;
import com.selbelor.common.aspect.annotation.FieldDescribe;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.experimental.Accessors;

import java.math.BigDecimal;
import java.util.Date;

/**
 * @Description 成本准入单头表
 */
@Data
@NoArgsConstructor
@Accessors(chain = true)
public class SaleCostAccessHeadDTO extends BaseDTO {
    /**
     * Fixed version number for Java serialization. Because it does not change when fields are
     * added or removed, a form written with an older field layout still reads back, with unknown
     * fields dropped and missing ones left null. By Lombok's default, the generated equals and
     * hashCode use only the fields declared in this class and not those inherited from BaseDTO.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 业务账号
     */
    @FieldDescribe(name = "业务账号")
    private String busAccount;
    /**
     * 采购方账号
     */
    @FieldDescribe(name = "采购方账号")
    private String toElsAccount;
    /**
     * 关联id
     */
    @FieldDescribe(name = "关联id")
    private String relationId;
    /**
     * 供应商列表id
     */
    @FieldDescribe(name = "供应商列表id")
    private String supplierListId;
    /**
     * 模板名称
     */
    @FieldDescribe(name = "模板名称")
    private String templateName;
    /**
     * 模板编码
     */
    @FieldDescribe(name = "模板编码")
    private String templateNumber;
    /**
     * 模板版本
     */
    @FieldDescribe(name = "模板版本")
    private Integer templateVersion;
    /**
     * 模板账号
     */
    @FieldDescribe(name = "模板账号")
    private String templateAccount;
    /**
     * 采购方名称
     */
    @FieldDescribe(name = "采购方名称")
    private String purchaseName;
    /**
     * 供应商名称
     */
    @FieldDescribe(name = "供应商名称")
    private String supplierName;
    /**
     * 成本准入单号
     */
    @FieldDescribe(name = "成本准入单号")
    private String costNumber;
    /**
     * 成本准入类型
     */
    @FieldDescribe(name = "成本准入类型")
    private String costType;
    /**
     * 成本准入范围
     */
    @FieldDescribe(name = "成本准入范围")
    private String costScope;
    /**
     * 成本准入描述
     */
    @FieldDescribe(name = "成本准入描述")
    private String costDesc;
    /**
     * 成本准入日期
     */
    @FieldDescribe(name = "成本准入日期")
    private Date costDate;
    /**
     * 报价截止时间
     */
    @FieldDescribe(name = "报价截止时间")
    private Date quoteEndTime;
    /**
     * 报名截止时间
     */
    @FieldDescribe(name = "报名截止时间")
    private Date applyEndTime;
    /**
     * 成本准入单状态：0：新建、1：报价中、7：议价中、8：已归档 
     */
    @FieldDescribe(name = "成本准入单状态：0：新建、1：报价中、7：议价中、8：已归档 ")
    private String costStatus;
    /**
     * 是否供应商税率：0:否、1：是
     */
    @FieldDescribe(name = "是否供应商税率：0:否、1：是")
    private String supplierTaxRate;
    /**
     * 配额方式：0：比例、1：数量、2：单一
     */
    @FieldDescribe(name = "配额方式：0：比例、1：数量、2：单一")
    private String quotaWay;
    /**
     * 供应商范围：1：合作供应商、2：合格供应商、3：潜在供应商、4：陌生供应商
     */
    @FieldDescribe(name = "供应商范围：1：合作供应商、2：合格供应商、3：潜在供应商、4：陌生供应商")
    private String supplierScope;
    /**
     * 公开范围：1：SRM门户、2：企企通平台、3：不公开
     */
    @FieldDescribe(name = "公开范围：1：SRM门户、2：企企通平台、3：不公开")
    private String publicScope;
    /**
     * 报价项：0:含税价、1：不含税价
     */
    @FieldDescribe(name = "报价项：0:含税价、1：不含税价")
    private String quoteType;
    /**
     * 最高限价
     */
    @FieldDescribe(name = "最高限价")
    private BigDecimal maxPrice;
    /**
     * 本位币
     */
    @FieldDescribe(name = "本位币")
    private String localCurrency;
    /**
     * 币别
     */
    @FieldDescribe(name = "币别")
    private String currency;
    /**
     * 税码
     */
    @FieldDescribe(name = "税码")
    private String taxCode;
    /**
     * 税率
     */
    @FieldDescribe(name = "税率")
    private String taxRate;
    /**
     * 汇率
     */
    @FieldDescribe(name = "汇率")
    private String exchangeRate;
    /**
     * 发布时间
     */
    @FieldDescribe(name = "发布时间")
    private Date publishTime;
    /**
     * 发布人
     */
    @FieldDescribe(name = "发布人")
    private String publishUser;
    /**
     * 发布前审批策略：0:否、1：是
     */
    @FieldDescribe(name = "发布前审批策略：0:否、1：是")
    private String publishAudit;
    /**
     * 定价审批策略：0:否、1：是
     */
    @FieldDescribe(name = "定价审批策略：0:否、1：是")
    private String resultAudit;
    /**
     * 结果审批状态：0：未审批、1：审批中、2：审批通过、3：审批拒绝
     */
    @FieldDescribe(name = "结果审批状态：0：未审批、1：审批中、2：审批通过、3：审批拒绝")
    private String resultAuditStatus;
    /**
     * 结果审流程id
     */
    @FieldDescribe(name = "结果审流程id")
    private String resultFlowId;
    /**
     * 审批状态：0：未审批、1：审批中、2：审批通过、3：审批拒绝
     */
    @FieldDescribe(name = "审批状态：0：未审批、1：审批中、2：审批通过、3：审批拒绝")
    private String auditStatus;
    /**
     * 流程id
     */
    @FieldDescribe(name = "流程id")
    private String flowId;
    /**
     * 采购组
     */
    @FieldDescribe(name = "采购组")
    private String purchaseGroup;
    /**
     * 采购组名称
     */
    @FieldDescribe(name = "采购组名称")
    private String purchaseGroupName;
    /**
     * 采购组织
     */
    @FieldDescribe(name = "采购组织")
    private String purchaseOrg;
    /**
     * 采购组织名称
     */
    @FieldDescribe(name = "采购组织名称")
    private String purchaseOrgName;
    /**
     * 公司代码
     */
    @FieldDescribe(name = "公司代码")
    private String company;
    /**
     * 公司名称
     */
    @FieldDescribe(name = "公司名称")
    private String companyName;
    /**
     * 需方负责人
     */
    @FieldDescribe(name = "需方负责人")
    private String purchasePrincipal;
    /**
     * 供应商资格要求
     */
    @FieldDescribe(name = "供应商资格要求")
    private String supplierQualification;
    /**
     * 备注
     */
    @FieldDescribe(name = "备注")
    private String remark;

    @FieldDescribe(name = "fbk1")
    private String fbk1;

    @FieldDescribe(name = "fbk2")
    private String fbk2;

    @FieldDescribe(name = "fbk3")
    private String fbk3;

    @FieldDescribe(name = "fbk4")
    private String fbk4;

    @FieldDescribe(name = "fbk5")
    private String fbk5;

    @FieldDescribe(name = "fbk6")
    private String fbk6;

    @FieldDescribe(name = "fbk7")
    private String fbk7;

    @FieldDescribe(name = "fbk8")
    private String fbk8;

    @FieldDescribe(name = "fbk9")
    private String fbk9;

    @FieldDescribe(name = "fbk10")
    private String fbk10;

    @FieldDescribe(name = "fbk11")
    private String fbk11;

    @FieldDescribe(name = "fbk12")
    private String fbk12;

    @FieldDescribe(name = "fbk13")
    private String fbk13;

    @FieldDescribe(name = "fbk14")
    private String fbk14;

    @FieldDescribe(name = "fbk15")
    private String fbk15;

    @FieldDescribe(name = "fbk16")
    private String fbk16;

    @FieldDescribe(name = "fbk17")
    private String fbk17;

    @FieldDescribe(name = "fbk18")
    private String fbk18;

    @FieldDescribe(name = "fbk19")
    private String fbk19;

    /**
     * This is the last of the twenty, and the fields after it are labelled again. Note the mixed
     * types: dataVersion and templateVersion are Integers and maxPrice is a BigDecimal, while
     * taxRate and exchangeRate stay Strings and must be parsed before any arithmetic.
     */
    @FieldDescribe(name = "fbk20")
    private String fbk20;
    /**
     * 扩展字段
     */
    @FieldDescribe(name = "扩展字段")
    private String extendField;
    /**
     * 版本号
     */
    @FieldDescribe(name = "版本号")
    private Integer dataVersion;
    /**
     * 资格审查：0：先审查后报价、1：先报价后审查
     */
    @FieldDescribe(name = "资格审查：0：先审查后报价、1：先报价后审查")
    private String qualificationReview;
}
