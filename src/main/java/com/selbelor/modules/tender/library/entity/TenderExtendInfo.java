/*
 * Maps one row of the supplier_tender_extend table to a Java object, holding a supplier record's
 * extended data: status and audit codes, commercial terms, template identity and the spare fbk1 to
 * fbk10 columns. MyBatis-Plus reads each @TableField to bind a field to its column, the @Excel
 * annotations define the spreadsheet column headers (each 15 wide), and @ApiModelProperty names
 * and orders the fields in the Swagger model. Code fields such as supplierStatus, auditStatus and
 * sourceType are plain Strings whose meaning comes only from the documented digits, for example
 * "2" meaning approved in auditStatus. Nothing here checks those values, so a String outside the
 * listed codes is stored as it is. headId is the one mapped field without @Excel, so it takes no
 * part in the spreadsheet mapping while still being persisted. Fields inherited from BaseEntity
 * are not declared here.
 */
package com.selbelor.modules.tender.library.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.excel.Excel;
import com.selbelor.common.system.base.entity.BaseEntity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.experimental.Accessors;

@Data
@Accessors(chain = true)
@TableName("supplier_tender_extend")
@ApiModel(value = "supplier_tender_extend对象", description = "代理机构库-拓展信息")
public class TenderExtendInfo extends BaseEntity {

    /**
     * Java serialization compares this value when reading a stored or transmitted instance back.
     * Keeping it fixed at 1L means that adding a field does not by itself break loading older
     * serialized data. Being static, it belongs to the class rather than to any row, so
     * MyBatis-Plus does not treat it as a table column.
     */
    private static final long serialVersionUID = 1L;

    /**供应商主数据对应id*/
    @TableField(value = "head_id")
    @ApiModelProperty(value = "供应商主数据对应id", position = 2)
    private String headId;
    /**toElsAccount*/
    @Excel(name = "toElsAccount", width = 15)
    @TableField(value = "to_els_account")
    @ApiModelProperty(value = "toElsAccount", position = 2)
    private String toElsAccount;
    /**采购商名称*/
    @Excel(name = "采购商名称", width = 15)
    @TableField(value = "purchase_name")
    @ApiModelProperty(value = "采购商名称", position = 3)
    private String purchaseName;
    /**供应商名称*/
    @Excel(name = "供应商名称", width = 15)
    @TableField(value = "supplier_name")
    @ApiModelProperty(value = "供应商名称", position = 4)
    private String supplierName;
    /**供应商ERP编码*/
    @Excel(name = "供应商ERP编码", width = 15)
    @TableField(value = "supplier_code")
    @ApiModelProperty(value = "供应商ERP编码", position = 5)
    private String supplierCode;
    /**供应商状态：0：陌生供应商、1：潜在供应商、2：合格供应商、3：淘汰供应商*/
    @Excel(name = "供应商状态：0：陌生供应商、1：潜在供应商、2：合格供应商、3：淘汰供应商", width = 15)
    @TableField(value = "supplier_status")
    @ApiModelProperty(value = "供应商状态：0：陌生供应商、1：潜在供应商、2：合格供应商、3：淘汰供应商", position = 6)
    private String supplierStatus;
    /**是否需要审批*/
    @Excel(name = "是否需要审批", width = 15)
    @TableField(value = "is_need_audit")
    @ApiModelProperty(value = "是否需要审批", position = 7)
    private String needAudit;
    /**审批策略*/
    @Excel(name = "审批策略", width = 15)
    @TableField(value = "audit_strategy")
    @ApiModelProperty(value = "审批策略", position = 8)
    private String auditStrategy;
    /**审批状态：0：未审批、1：审批中、2：审批通过、3：审批拒绝、4：无需审批*/
    @Excel(name = "审批状态：0：未审批、1：审批中、2：审批通过、3：审批拒绝、4：无需审批", width = 15)
    @TableField(value = "audit_status")
    @ApiModelProperty(value = "审批状态：0：未审批、1：审批中、2：审批通过、3：审批拒绝、4：无需审批", position = 9)
    private String auditStatus;
    /**审批流程编号*/
    @Excel(name = "审批流程编号", width = 15)
    @TableField(value = "flow_id")
    @ApiModelProperty(value = "审批流程编号", position = 10)
    private String flowId;
    /**变更信息id*/
    @Excel(name = "变更信息id", width = 15)
    @TableField(value = "change_info_id")
    @ApiModelProperty(value = "变更信息id", position = 11)
    private String changeInfoId;
    /**来源类型：0：公开注册、1：邀请注册、2：采购代注册*/
    @Excel(name = "来源类型：0：公开注册、1：邀请注册、2：采购代注册", width = 15)
    @TableField(value = "source_type")
    @ApiModelProperty(value = "来源类型：0：公开注册、1：邀请注册、2：采购代注册", position = 12)
    private String sourceType;
    /**供应商类型*/
    @Excel(name = "供应商类型", width = 15)
    @TableField(value = "supplier_type")
    @ApiModelProperty(value = "供应商类型", position = 13)
    private String supplierType;
    /**供应商级别ABCD*/
    @Excel(name = "供应商级别ABCD", width = 15)
    @TableField(value = "supplier_level")
    @ApiModelProperty(value = "供应商级别ABCD", position = 14)
    private String supplierLevel;
    /**绩效评级ABCD*/
    @Excel(name = "绩效评级ABCD", width = 15)
    @TableField(value = "performance_level")
    @ApiModelProperty(value = "绩效评级ABCD", position = 15)
    private String performanceLevel;
    /**供应商账户组*/
    @Excel(name = "供应商账户组", width = 15)
    @TableField(value = "account_group")
    @ApiModelProperty(value = "供应商账户组", position = 16)
    private String accountGroup;
    /**冻结功能 采购冻结（停止下单及送货）、记账冻结（停止对账及付款申请）*/
    @Excel(name = "冻结功能 采购冻结（停止下单及送货）、记账冻结（停止对账及付款申请）", width = 15)
    @TableField(value = "frozen_function")
    @ApiModelProperty(value = "冻结功能 采购冻结（停止下单及送货）、记账冻结（停止对账及付款申请）", position = 17)
    private String frozenFunction;
    /**客户指定 客户名称，多个*/
    @Excel(name = "客户指定 客户名称，多个", width = 15)
    @TableField(value = "client")
    @ApiModelProperty(value = "客户指定 客户名称，多个", position = 18)
    private Object client;
    /**授权代理品牌 品牌名称，多个*/
    @Excel(name = "授权代理品牌 品牌名称，多个", width = 15)
    @TableField(value = "authorized_brand")
    @ApiModelProperty(value = "授权代理品牌 品牌名称，多个", position = 19)
    private String authorizedBrand;
    /**准入品类 关联物料主数据的某个品类*/
    @Excel(name = "准入品类 关联物料主数据的某个品类", width = 15)
    @TableField(value = "access_category")
    @ApiModelProperty(value = "准入品类 关联物料主数据的某个品类", position = 20)
    private String accessCategory;
    /**状态 正常、冻结、黑名单*/
    @Excel(name = "状态 正常、冻结、黑名单", width = 15)
    @TableField(value = "status")
    @ApiModelProperty(value = "状态 正常、冻结、黑名单", position = 21)
    private String status;
    /**供应商组 下拉选项，数据字典维护*/
    @Excel(name = "供应商组 下拉选项，数据字典维护", width = 15)
    @TableField(value = "supplier_group")
    @ApiModelProperty(value = "供应商组 下拉选项，数据字典维护", position = 22)
    private String supplierGroup;
    /**供应商分类*/
    @Excel(name = "供应商分类", width = 15)
    @TableField(value = "supplier_classify")
    @ApiModelProperty(value = "供应商分类", position = 23)
    private String supplierClassify;
    /**币别*/
    @Excel(name = "币别", width = 15)
    @TableField(value = "currency")
    @ApiModelProperty(value = "币别", position = 24)
    private String currency;
    /**税码*/
    @Excel(name = "税码", width = 15)
    @TableField(value = "tax_code")
    @ApiModelProperty(value = "税码", position = 25)
    private String taxCode;
    /**付款条件*/
    @Excel(name = "付款条件", width = 15)
    @TableField(value = "payment_clause")
    @ApiModelProperty(value = "付款条件", position = 26)
    private String paymentClause;
    /**付款条件描述*/
    @Excel(name = "付款条件描述", width = 15)
    @TableField(value = "payment_clause_desc")
    @ApiModelProperty(value = "付款条件描述", position = 27)
    private String paymentClauseDesc;
    /**公司代码*/
    @Excel(name = "公司代码", width = 15)
    @TableField(value = "company_code")
    @ApiModelProperty(value = "公司代码", position = 28)
    private String companyCode;
    /**采购负责人*/
    @Excel(name = "采购负责人", width = 15)
    @TableField(value = "principal")
    @ApiModelProperty(value = "采购负责人", position = 29)
    private String principal;
    /**是否协同*/
    @Excel(name = "是否协同", width = 15)
    @TableField(value = "is_need_coordination")
    @ApiModelProperty(value = "是否协同", position = 30)
    private String needCoordination;
    /**扩展字段*/
    @Excel(name = "扩展字段", width = 15)
    @TableField(value = "extend_field")
    @ApiModelProperty(value = "扩展字段", position = 31)
    private String extendField;
    /**模板编号*/
    @Excel(name = "模板编号", width = 15)
    @TableField(value = "template_number")
    @ApiModelProperty(value = "模板编号", position = 32)
    private String templateNumber;
    /**版本*/
    @Excel(name = "版本", width = 15)
    @TableField(value = "template_version")
    @ApiModelProperty(value = "版本", position = 33)
    private String templateVersion;
    /**模板名称*/
    @Excel(name = "模板名称", width = 15)
    @TableField(value = "template_name")
    @ApiModelProperty(value = "模板名称", position = 34)
    private String templateName;
    /**模板账号*/
    @Excel(name = "模板账号", width = 15)
    @TableField(value = "template_account")
    @ApiModelProperty(value = "模板账号", position = 35)
    private String templateAccount;
    /**企业基本信息记录修改id*/
    @Excel(name = "企业基本信息记录修改id", width = 15)
    @TableField(value = "enterprise_info_record_id")
    @ApiModelProperty(value = "企业基本信息记录修改id", position = 36)
    private String enterpriseInfoRecordId;
    /**fbk1*/
    @Excel(name = "fbk1", width = 15)
    @TableField(value = "fbk1")
    @ApiModelProperty(value = "fbk1", position = 37)
    private String fbk1;
    /**fbk2*/
    @Excel(name = "fbk2", width = 15)
    @TableField(value = "fbk2")
    @ApiModelProperty(value = "fbk2", position = 38)
    private String fbk2;
    /**fbk3*/
    @Excel(name = "fbk3", width = 15)
    @TableField(value = "fbk3")
    @ApiModelProperty(value = "fbk3", position = 39)
    private String fbk3;
    /**fbk4*/
    @Excel(name = "fbk4", width = 15)
    @TableField(value = "fbk4")
    @ApiModelProperty(value = "fbk4", position = 40)
    private String fbk4;
    /**fbk5*/
    @Excel(name = "fbk5", width = 15)
    @TableField(value = "fbk5")
    @ApiModelProperty(value = "fbk5", position = 41)
    private String fbk5;
    /**fbk6*/
    @Excel(name = "fbk6", width = 15)
    @TableField(value = "fbk6")
    @ApiModelProperty(value = "fbk6", position = 42)
    private String fbk6;
    /**fbk7*/
    @Excel(name = "fbk7", width = 15)
    @TableField(value = "fbk7")
    @ApiModelProperty(value = "fbk7", position = 43)
    private String fbk7;
    /**fbk8*/
    @Excel(name = "fbk8", width = 15)
    @TableField(value = "fbk8")
    @ApiModelProperty(value = "fbk8", position = 44)
    private String fbk8;
    /**fbk9*/
    @Excel(name = "fbk9", width = 15)
    @TableField(value = "fbk9")
    @ApiModelProperty(value = "fbk9", position = 45)
    private String fbk9;
    /**name*/
    @Excel(name = "name", width = 15)
    @TableField(value = "name")
    @ApiModelProperty(value = "name", position = 46)
    private String name;
    /**fbk10*/
    @Excel(name = "fbk10", width = 15)
    @TableField(value = "fbk10")
    @ApiModelProperty(value = "fbk10", position = 47)
    private String fbk10;
    
}
