/*
 * Maps rows of the purchase_contract_acceptance table onto a MyBatis-Plus entity. Lombok generates
 * accessors, its setters return this for chaining, and its equality ignores inherited base fields.
 * The @Dict conditions on purchaseOrg, purchaseGroup and company each name their own field in a
 * ${...} placeholder and look it up in purchase_organization_info, giving the text as code_name;
 * renaming one of these fields means editing its placeholder too. reconciliationNumber uses the
 * IGNORED update strategy, so an entity update writes it even when it is null, which lets it be
 * cleared. participateQuantity is marked exist = false and maps to no column.
 */
package com.selbelor.modules.contract.entity;

import com.baomidou.mybatisplus.annotation.FieldStrategy;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.system.base.entity.BaseHeadEntity;
import com.selbelor.common.validator.SrmLength;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;
import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;
import lombok.experimental.Accessors;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * @类名: PurchaseContractAcceptance
 * @说明: 采购合同验收表
 */
@Data
@TableName("purchase_contract_acceptance")
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
@ApiModel(value = "purchase_contract_acceptance对象", description = "采购合同验收")
@ToString
public class PurchaseContractAcceptance extends BaseHeadEntity {

    /**
     * Held fixed at 1 so that, under Java serialization, adding or removing fields does not by
     * itself change the stream version. Changing this number would make instances serialized
     * earlier fail to deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 关联id
     */
    @ApiModelProperty(value = "关联id",position = 2)
    @TableField(value = "relation_id")
    @SrmLength(max = 50)
    private String relationId;

    /**
     * 采购ELS账号
     */
    @ApiModelProperty(value = "采购ELS账号",position = 3)
    @TableField(value = "to_els_account")
    @SrmLength(max = 50)
    private String toElsAccount;

    /**
     * 创建方
     */
    @ApiModelProperty(value = "创建方",position = 4)
    @TableField(value = "create_account")
    @SrmLength(max = 50)
    private String createAccount;

    /**
     * 采购商名称
     */
    @ApiModelProperty(value = "采购商名称",position = 5)
    @TableField(value = "purchase_name")
    @SrmLength(max = 100)
    private String purchaseName;

    /**
     * 供应商名称
     */
    @ApiModelProperty(value = "供应商名称",position = 6)
    @TableField(value = "supplier_name")
    @SrmLength(max = 100)
    private String supplierName;

    /**
     * 验收单号
     */
    @ApiModelProperty(value = "验收单号",position = 8)
    @TableField(value = "acceptance_numbers")
    @KeyWord
    @SrmLength(max = 100)
    private String acceptanceNumbers;

    /**
     * 采购组织
     */
    @ApiModelProperty(value = "采购组织",position = 9)
    @TableField(value = "purchase_org")
    @Dict(dicCode = "org_code = '${purchaseOrg}' and org_category_code = 'purchaseOrganization'",dictTable = "purchase_organization_info",dicText = "concat(org_code,'_',org_name)")
    @SrmLength(max = 100)
    private String purchaseOrg;

    /**
     * 采购组
     */
    @ApiModelProperty(value = "采购组",position = 13)
    @TableField(value = "purchase_group")
    @Dict(dicCode = "org_code = '${purchaseGroup}' and org_category_code = 'purchaseGroup'",dictTable = "purchase_organization_info",dicText = "concat(org_code,'_',org_name)")
    @SrmLength(max = 100)
    private String purchaseGroup;

    /**
     * 公司
     */
    @ApiModelProperty(value = "公司",position = 10)
    @TableField(value = "company")
    @Dict(dicCode = "org_code = '${company}' and org_category_code = 'companyCode'",dictTable = "purchase_organization_info",dicText = "concat(org_code,'_',org_name)")
    @SrmLength(max = 100)
    private String company;

    /**
     * 验收发生日期
     */
    @ApiModelProperty(value = "验收发生日期",position = 11)
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern="yyyy-MM-dd HH:mm:ss")
    @TableField(value = "happen_time")
    private Date happenTime;

    /**
     * Workflow type of the approval
     */
    @TableField(value = "work_flow_type")
    private String workFlowType;

    /**
     * Root id of the approval process
     */
    @TableField(value = "result_flow_id")
    private String resultFlowId;

    /**
     * 采购组织名称
     */
    @ApiModelProperty(value = "采购组织名称",position = 9)
    @TableField(value = "purchase_org_name")
    @SrmLength(max = 100)
    private String purchaseOrgName;

    /**
     * 采购组名称
     */
    @ApiModelProperty(value = "采购组名称",position = 9)
    @TableField(value = "purchase_group_name")
    @SrmLength(max = 100)
    private String purchaseGroupName;

    /**
     * 验收项目名称
     */
    @ApiModelProperty(value = "验收项目名称",position = 14)
    @TableField(value = "acceptance_project_name")
    @SrmLength(max = 100)
    private String acceptanceProjectName;

    /**
     * 验收部门名称
     */
    @ApiModelProperty(value = "验收部门名称",position = 15)
    @TableField(value = "acceptance_department_name")
    @SrmLength(max = 100)
    private String acceptanceDepartmentName;

    /**
     * 单据状态
     */
    @ApiModelProperty(value = "单据状态",position = 12)
    @TableField(value = "document_status")
    @Dict(dicCode = "contractAcceptanceStatus")
    @SrmLength(max = 100)
    private String documentStatus;

    /**
     * 验收说明
     */
    @ApiModelProperty(value = "验收说明",position = 13)
    @TableField(value = "acceptance_instructions")
    private Object acceptanceInstructions;

    /**
     * 验收项目
     */
    @ApiModelProperty(value = "验收项目",position = 14)
    @TableField(value = "acceptance_project")
    @Dict(dicCode = "srmAcceptanceProject")
    @SrmLength(max = 100)
    private String acceptanceProject;

    /**
     * 验收部门
     */
    @ApiModelProperty(value = "验收部门",position = 15)
    @TableField(value = "acceptance_department")
    @SrmLength(max = 100)
    private String acceptanceDepartment;

    /**
     * 验收人
     */
    @ApiModelProperty(value = "验收人",position = 16)
    @TableField(value = "acceptance_people")
    @SrmLength(max = 100)
    private String acceptancePeople;

    /**
     * 税码
     */
    @ApiModelProperty(value = "税码",position = 17)
    @TableField(value = "tax_code")
    @SrmLength(max = 100)
    private String taxCode;

    /**
     * 税率
     */
    @ApiModelProperty(value = "税率",position = 18)
    @TableField(value = "tax_rate")
    @SrmLength(max = 100)
    private String taxRate;

    /**
     * 劳务服务含税金额
     */
    @ApiModelProperty(value = "劳务服务含税金额",position = 19)
    @TableField(value = "tax_amount")
    @SrmLength(max = 12)
    private BigDecimal taxAmount;

    /**
     * 劳务服务未税金额
     */
    @ApiModelProperty(value = "劳务服务未税金额",position = 20)
    @TableField(value = "net_amount")
    @SrmLength(max = 12)
    private BigDecimal netAmount;

    /**
     * 币别
     */
    @ApiModelProperty(value = "币别",position = 21)
    @TableField(value = "currency")
    @Dict(dicCode = "srmCurrency")
    @SrmLength(max = 100)
    private String currency;

    /**
     * 本位币
     */
    @ApiModelProperty(value = "本位币",position = 22)
    @TableField(value = "local_currency")
    @Dict(dicCode = "srmCurrency")
    @SrmLength(max = 100)
    private String localCurrency;

    /**
     * 汇率
     */
    @ApiModelProperty(value = "汇率",position = 23)
    @TableField(value = "exchange_rate")
    @SrmLength(max = 100)
    private String exchangeRate;

    /**
     * 对账标识
     */
    @ApiModelProperty(value = "对账标识",position = 24)
    @TableField(value = "cost_status")
    @Dict(dicCode = "srmAddCostStatus")
    @SrmLength(max = 100)
    private String costStatus;
    
    /**
     * 对账单号
     */
    @ApiModelProperty(value = "对账单号",position = 25)
    @TableField(updateStrategy = FieldStrategy.IGNORED, value = "reconciliation_number")
    @SrmLength(max = 100)
    private String reconciliationNumber;

    /**
     * 是否电子签章
     */
    @ApiModelProperty(value = "是否电子签章",position = 26)
    @TableField(value = "is_sign")
    @Dict(dicCode = "yn")
    @SrmLength(max = 100)
    private String sign;

    /**
     * 供方是否线上盖章
     */
    @ApiModelProperty(value = "供方是否线上盖章",position = 27)
    @TableField(value = "is_online_sealed")
    @Dict(dicCode = "yn")
    @SrmLength(max = 100)
    private String onlineSealed;

    /**
     * 是否上传盖章文件
     */
    @ApiModelProperty(value = "是否上传盖章文件",position = 28)
    @TableField(value = "is_sign_file_uploaded")
    @Dict(dicCode = "yn")
    @SrmLength(max = 100)
    private String signFileUploaded;

    /**
     * 电子签章状态
     */
    @ApiModelProperty(value = "电子签章状态",position = 29)
    @TableField(value = "electronic_sign_status")
    @Dict(dicCode = "srmElectronicSignStatus")
    @SrmLength(max = 100)
    private String electronicSignStatus;
    /**
     * 是否已发起签署
     */
    @ApiModelProperty(value = "是否已发起签署",position = 30)
    @TableField(value = "is_sign_initiate")
    @Dict(dicCode = "yn")
    @SrmLength(max = 100)
    private String signInitiate;

    /**
     * 签署状态
     */
    @ApiModelProperty(value = "签署状态",position = 31)
    @TableField(value = "sign_status")
    @Dict(dicCode = "srmContractSignStatus")
    @SrmLength(max = 100)
    private String signStatus;

    /**
     * 主合同单号
     */
    @ApiModelProperty(value = "主合同单号",position = 32)
    @TableField(value = "master_contract_number")
    @SrmLength(max = 100)
    private String masterContractNumber;

    /**
     * 合同类型
     */
    @ApiModelProperty(value = "合同类型",position = 33)
    @TableField(value = "contract_type")
    @Dict(dicCode = "srmContractType")
    @SrmLength(max = 100)
    private String contractType;

    /**
     * 合同名称
     */
    @ApiModelProperty(value = "合同名称",position = 34)
    @TableField(value = "contract_name")
    @SrmLength(max = 100)
    private String contractName;

    /**
     * 合同描述
     */
    @ApiModelProperty(value = "合同描述",position = 35)
    @TableField(value = "contract_desc")
    @SrmLength(max = 100)
    private String contractDesc;

    /**
     * 合同签约方
     */
    @ApiModelProperty(value = "合同签约方",position = 36)
    @TableField(value = "contract_parties")
    @SrmLength(max = 100)
    private String contractParties;

    /**
     * 合同履约方
     */
    @ApiModelProperty(value = "合同履约方",position = 37)
    @TableField(value = "contract_promise")
    @SrmLength(max = 100)
    private String contractPromise;

    /**
     * 合同开票方
     */
    @ApiModelProperty(value = "合同开票方",position = 38)
    @TableField(value = "contract_drawer")
    @SrmLength(max = 100)
    private String contractDrawer;

    /**
     * 合同收款方
     */
    @ApiModelProperty(value = "合同收款方",position = 39)
    @TableField(value = "contract_receiver")
    @SrmLength(max = 100)
    private String contractReceiver;

    /**
     * 模板编码
     */
    @ApiModelProperty(value = "模板编码",position = 40)
    @TableField(value = "template_number")
    @SrmLength(max = 100)
    private String templateNumber;

    /**
     * 模板版本
     */
    @ApiModelProperty(value = "模板版本",position = 41)
    @TableField(value = "template_version")
    @SrmLength(max = 100)
    private String templateVersion;

    /**
     * 模板名称
     */
    @ApiModelProperty(value = "模板名称",position = 42)
    @TableField(value = "template_name")
    @SrmLength(max = 100)
    private String templateName;

    /**
     * 模板账号
     */
    @ApiModelProperty(value = "模板账号",position = 43)
    @TableField(value = "template_account")
    @SrmLength(max = 50)
    private String templateAccount;

    /**
     * 备注
     */
    @ApiModelProperty(value = "备注",position = 44)
    @TableField(value = "remark")
    @SrmLength(max = 1000)
    private String remark;

    /**
     * 扩展字段
     */
    @ApiModelProperty(value = "扩展字段",position = 45)
    @TableField(value = "extend_fields")
    private Object extendFields;

    /**
     * 备用字段
     */
    @TableField(value = "fbk1")
    @ApiModelProperty(value = "备用字段",position = 46)
    @SrmLength(max = 100)
    private String fbk1;

    /**
     * 备用字段
     */
    @TableField(value = "fbk2")
    @ApiModelProperty(value = "备用字段",position = 47)
    @SrmLength(max = 100)
    private String fbk2;

    /**
     * 备用字段
     */
    @TableField(value = "fbk3")
    @ApiModelProperty(value = "备用字段",position = 48)
    @SrmLength(max = 100)
    private String fbk3;

    /**
     * 备用字段
     */
    @TableField(value = "fbk4")
    @ApiModelProperty(value = "备用字段",position = 49)
    @SrmLength(max = 100)
    private String fbk4;

    /**
     * 备用字段
     */
    @TableField(value = "fbk5")
    @ApiModelProperty(value = "备用字段",position = 50)
    @SrmLength(max = 100)
    private String fbk5;

    /**
     * 备用字段
     */
    @TableField(value = "fbk6")
    @ApiModelProperty(value = "备用字段",position = 51)
    @SrmLength(max = 100)
    private String fbk6;

    /**
     * 备用字段
     */
    @TableField(value = "fbk7")
    @ApiModelProperty(value = "备用字段",position = 52)
    @SrmLength(max = 100)
    private String fbk7;

    /**
     * 备用字段
     */
    @TableField(value = "fbk8")
    @ApiModelProperty(value = "备用字段",position = 53)
    @SrmLength(max = 100)
    private String fbk8;

    /**
     * 备用字段
     */
    @TableField(value = "fbk9")
    @ApiModelProperty(value = "备用字段",position = 54)
    @SrmLength(max = 100)
    private String fbk9;

    /**
     * 备用字段
     */
    @TableField(value = "fbk10")
    @ApiModelProperty(value = "备用字段",position = 55)
    @SrmLength(max = 100)
    private String fbk10;

    /**
     * 参与数量
     */
    @TableField(exist = false)
    @ApiModelProperty(value = "参与数量",position = 81)
    private Integer participateQuantity;

}
