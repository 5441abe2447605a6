/*
 * Holds one B2B contract header row of table bp_btb_contract_baseinfo, with each field bound to
 * its column by @TableField, so changed and needAudit still reach is_changed and is_need_audit.
 * Lombok generates accessors, equals, hashCode and toString, and the chained setters return this,
 * so several values can be set in one expression. @SrmLength caps text lengths, @Dict tags code
 * fields with a dictionary code, and the three Date fields use yyyy-MM-dd for JSON in GMT+8, for
 * request binding and for Excel. participateQuantity has exist = false, so MyBatis-Plus leaves it
 * out of generated SQL and it carries a value only in memory.
 */
package com.selbelor.modules.btb.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.excel.Excel;
import com.selbelor.common.system.base.entity.BaseHeadEntity;
import com.selbelor.common.validator.SrmLength;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;
import java.util.Date;

import lombok.Data;
import lombok.experimental.Accessors;

import org.springframework.format.annotation.DateTimeFormat;

/**
 *@Description: B2B合同
 **/
@Data
@Accessors(chain = true)
@TableName("bp_btb_contract_baseinfo")
@ApiModel(value="bp_btb_contract_baseinfo对象", description="B2B合同")
public class BpBtbContractBaseinfo extends BaseHeadEntity {
    /**
     * Pins the identifier Java serialization checks when reading objects back, so adding or
     * removing fields does not by itself make earlier serialized instances unreadable, while
     * changing this value does.
     */
    private static final long serialVersionUID = 1L;
    /**
     * busAccount
     */
    @ApiModelProperty(value = "busAccount", position = 2)
    @TableField("bus_account")
    @SrmLength(max = 50)
    private String busAccount;
    /**
     * 客户ELS号
     */
    @ApiModelProperty(value = "客户ELS号", position = 3)
    @TableField("to_els_account")
    @SrmLength(max = 50)
    private String toElsAccount;
    /**
     * 合同名称
     */
    @ApiModelProperty(value = "合同名称", position = 4)
    @TableField("contract_name")
    @SrmLength(max = 255)
    private String contractName;
    /**
     * 合同编号
     */
    @ApiModelProperty(value = "合同编号", position = 5)
    @TableField("contract_number")
    @SrmLength(max = 255)
    private String contractNumber;
    /**
     * 客户名称
     */
    @ApiModelProperty(value = "客户名称", position = 6)
    @TableField("customer_name")
    @SrmLength(max = 255)
    @KeyWord
    private String customerName;
    /**
     * 甲方
     */
    @ApiModelProperty(value = "甲方", position = 7)
    @TableField("party_a")
    @SrmLength(max = 255)
    private String partyA;
    /**
     * 乙方
     */
    @ApiModelProperty(value = "乙方", position = 8)
    @TableField("party_b")
    @Dict(dicCode = "partB")
    @SrmLength(max = 255)
    private String partyB;
    /**
     * 签约日期
     */
    @ApiModelProperty(value = "签约日期", position = 9)
    @TableField("contract_date")
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    @DateTimeFormat(pattern="yyyy-MM-dd")
    @Excel(databaseFormat = "yyyy-MM-dd",exportFormat = "yyyy-MM-dd")
    private Date contractDate;
    /**
     * 商务经理
     */
    @ApiModelProperty(value = "商务经理", position = 10)
    @TableField("business_manager")
    @SrmLength(max = 255)
    private String businessManager;
    /**
     * 商务经理id
     */
    @ApiModelProperty(value = "商务经理id", position = 10)
    @TableField("business_manager_id")
    @SrmLength(max = 50)
    private String businessManagerId;
    /**
     * 客户来源
     */
    @ApiModelProperty(value = "客户来源", position = 11)
    @TableField("customer_source")
    @Dict(dicCode = "b2bCustomerSource")
    @SrmLength(max = 255)
    private String customerSource;
    /**
     * 渠道商
     */
    @ApiModelProperty(value = "渠道商", position = 12)
    @TableField("channel_business")
    @SrmLength(max = 255)
    private String channelBusiness;
    /**
     * 合同类型
     */
    @ApiModelProperty(value = "合同类型", position = 13)
    @TableField("contract_type")
    @Dict(dicCode = "contractTypeOptions")
    @SrmLength(max = 255)
    private String contractType;
    /**
     * 产品类型
     */
    @ApiModelProperty(value = "产品类型", position = 14)
    @TableField("product_type")
    @Dict(dicCode = "b2bProductType")
    @SrmLength(max = 255)
    private String productType;
    /**
     * 授权运营商
     */
    @ApiModelProperty(value = "授权运营商", position = 15)
    @TableField("authorized_operators")
    @SrmLength(max = 255)
    private String authorizedOperators;
    /**
     * 合同状态
     */
    @ApiModelProperty(value = "合同状态", position = 16)
    @TableField("contract_status")
    @Dict(dicCode = "salesContractStatus")
    @SrmLength(max = 255)
    private String contractStatus;
    /**
     * 合同总金额
     */
    @ApiModelProperty(value = "合同总金额", position = 17)
    @TableField("contract_amount")
    private BigDecimal contractAmount;
    /**
     * 模块与服务
     */
    @ApiModelProperty(value = "模块与服务", position = 18)
    @TableField("modules_services")
    @SrmLength(max = 255)
    private String modulesServices;
    /**
     * 行业
     */
    @ApiModelProperty(value = "行业", position = 19)
    @TableField("industry")
    @SrmLength(max = 255)
    private String industry;
    /**
     * 签约类型
     */
    @ApiModelProperty(value = "签约类型", position = 20)
    @TableField("sign_up_type")
    @Dict(dicCode = "contractType")
    @SrmLength(max = 255)
    private String signUpType;
    /**
     * 一级行政区域
     */
    @ApiModelProperty(value = "一级行政区域", position = 21)
    @TableField("one_administrative")
    @SrmLength(max = 255)
    private String oneAdministrative;
    /**
     * 二级行政区域
     */
    @ApiModelProperty(value = "二级行政区域", position = 22)
    @TableField("two_administrative")
    @SrmLength(max = 255)
    private String twoAdministrative;
    /**
     * 三级行政区域
     */
    @ApiModelProperty(value = "三级行政区域", position = 23)
    @TableField("three_administrative")
    @SrmLength(max = 255)
    private String threeAdministrative;
    /**
     * 开始日期
     */
    @ApiModelProperty(value = "开始日期", position = 24)
    @TableField("start_date")
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    @DateTimeFormat(pattern="yyyy-MM-dd")
    @Excel(databaseFormat = "yyyy-MM-dd",exportFormat = "yyyy-MM-dd")
    private Date startDate;
    /**
     * 结束日期
     */
    @ApiModelProperty(value = "结束日期", position = 25)
    @TableField("end_date")
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    @DateTimeFormat(pattern="yyyy-MM-dd")
    @Excel(databaseFormat = "yyyy-MM-dd",exportFormat = "yyyy-MM-dd")
    private Date endDate;
    /**
     * 签约期限
     */
    @ApiModelProperty(value = "签约期限", position = 26)
    @TableField("sign_up_period")
    @Dict(dicCode = "bToBsignUpPeriod")
    @SrmLength(max = 255)
    private String signUpPeriod;
    /**
     * 备注
     */
    @ApiModelProperty(value = "备注", position = 27)
    @TableField("remarks")
    @SrmLength(max = 255)
    private String remarks;
    /**
     * 是否变更（0否1是）
     */
    @ApiModelProperty(value = "是否变更（0否1是）", position = 28)
    @TableField("is_changed")
    @SrmLength(max = 1)
    private Integer changed;
    /**
     * 盖章合同附件
     */
    @ApiModelProperty(value = "盖章合同附件", position = 29)
    @TableField("sealed_contract_annex")
    @SrmLength(max = 65535)
    private Object sealedContractAnnex;
    /**
     * 商务经理部门
     */
    @ApiModelProperty(value = "商务经理部门", position = 30)
    @TableField("business_manager_dep")
    @SrmLength(max = 255)
    private String businessManagerDep;
    /**
     * 商务经理部门id
     */
    @ApiModelProperty(value = "商务经理部门id", position = 31)
    @TableField("business_manager_dep_id")
    @SrmLength(max = 32)
    private String businessManagerDepId;
    /**
     * 订阅费
     */
    @ApiModelProperty(value = "订阅费", position = 32)
    @TableField("subscription_fee")
    private BigDecimal subscriptionFee;
    /**
     * 区域经办人id
     */
    @ApiModelProperty(value = "区域经办人id", position = 33)
    @TableField("operator_id")
    @SrmLength(max = 32)
    private String operatorId;
    /**
     * 区域经办人姓名
     */
    @ApiModelProperty(value = "区域经办人姓名", position = 34)
    @TableField("operator_name")
    @SrmLength(max = 255)
    private String operatorName;
    /**
     * 用印申请id
     */
    @ApiModelProperty(value = "用印申请id", position = 35)
    @TableField("seal_id")
    @SrmLength(max = 32)
    private String sealId;
    /**
     * 用印项目编号
     */
    @ApiModelProperty(value = "用印项目编号", position = 36)
    @TableField("seal_num")
    @SrmLength(max = 50)
    private String sealNum;
    /**
     * 用印申请名称
     */
    @ApiModelProperty(value = "用印申请名称", position = 37)
    @TableField("seal_name")
    @SrmLength(max = 255)
    private String sealName;
    /**
     * 是否需要审批
     */
    @ApiModelProperty(value = "是否需要审批", position = 38)
    @TableField("is_need_audit")
    @Dict(dicCode = "yn")
    @SrmLength(max = 20)
    private String needAudit;
    /**
     * 审批策略
     */
    @ApiModelProperty(value = "审批策略", position = 39)
    @TableField("audit_strategy")
    @SrmLength(max = 255)
    private String auditStrategy;
    /**
     * 审批状态：0：未审批、1：审批中、2：审批通过、3：审批拒绝、4：无需审批
     */
    @ApiModelProperty(value = "审批状态：0：未审批、1：审批中、2：审批通过、3：审批拒绝、4：无需审批", position = 40)
    @TableField("audit_status")
    @Dict(dicCode = "srmAuditStatus")
    @SrmLength(max = 4)
    private String auditStatus;
    /**
     * 审批流程编号
     */
    @ApiModelProperty(value = "审批流程编号", position = 41)
    @TableField("flow_id")
    @SrmLength(max = 50)
    private String flowId;
    /**
     * 模板编号
     */
    @ApiModelProperty(value = "模板编号", position = 42)
    @TableField("template_number")
    @SrmLength(max = 200)
    private String templateNumber;
    /**
     * 版本
     */
    @ApiModelProperty(value = "版本", position = 43)
    @TableField("template_version")
    @SrmLength(max = 255)
    private String templateVersion;
    /**
     * 模板名称
     */
    @ApiModelProperty(value = "模板名称", position = 44)
    @TableField("template_name")
    @SrmLength(max = 255)
    private String templateName;
    /**
     * 模板账号
     */
    @ApiModelProperty(value = "模板账号", position = 45)
    @TableField("template_account")
    @SrmLength(max = 20)
    private String templateAccount;
    /**
     * fbk1
     */
    @ApiModelProperty(value = "fbk1", position = 46)
    @TableField("fbk1")
    @SrmLength(max = 50)
    private String fbk1;
    /**
     * fbk2
     */
    @ApiModelProperty(value = "fbk2", position = 47)
    @TableField("fbk2")
    @SrmLength(max = 50)
    private String fbk2;
    /**
     * fbk3
     */
    @ApiModelProperty(value = "fbk3", position = 48)
    @TableField("fbk3")
    @SrmLength(max = 50)
    private String fbk3;
    /**
     * fbk4
     */
    @ApiModelProperty(value = "fbk4", position = 49)
    @TableField("fbk4")
    @SrmLength(max = 50)
    private String fbk4;
    /**
     * fbk5
     */
    @ApiModelProperty(value = "fbk5", position = 50)
    @TableField("fbk5")
    @SrmLength(max = 50)
    private String fbk5;
    /**
     * fbk6
     */
    @ApiModelProperty(value = "fbk6", position = 51)
    @TableField("fbk6")
    @SrmLength(max = 50)
    private String fbk6;
    /**
     * fbk7
     */
    @ApiModelProperty(value = "fbk7", position = 52)
    @TableField("fbk7")
    @SrmLength(max = 50)
    private String fbk7;
    /**
     * fbk8
     */
    @ApiModelProperty(value = "fbk8", position = 53)
    @TableField("fbk8")
    @SrmLength(max = 50)
    private String fbk8;
    /**
     * fbk9
     */
    @ApiModelProperty(value = "fbk9", position = 54)
    @TableField("fbk9")
    @SrmLength(max = 50)
    private String fbk9;
    /**
     * name
     */
    @ApiModelProperty(value = "name", position = 55)
    @TableField("name")
    @SrmLength(max = 255)
    private String name;
    /**
     * fbk10
     */
    @ApiModelProperty(value = "fbk10", position = 56)
    @TableField("fbk10")
    @SrmLength(max = 50)
    private String fbk10;
    /**
     * 非表字段
     */
    @TableField(value = "participate_quantity",exist = false)
    private Integer participateQuantity;
}
