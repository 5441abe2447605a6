/*
 * Maps one row of table mcn_supplier_topman_order_head to a Java object through MyBatis-Plus,
 * adding its columns to those inherited from BaseEntity. Lombok generates the accessors, and
 * chained setters return the object, so calls like new
 * SupplierTopmanOrderHead().setStatus(a).setCurrency(b) work. The explicit column names matter
 * where field and column differ: needCoordination maps to is_need_coordination and publishAudit
 * maps to is_publish_audit. Dict annotations link coded fields to dictionaries, such as yn,
 * srmCurrency, and a lookup of company in purchase_organization_info shown as org_code_org_name.
 * The quantity field is marked exist = false, so it is carried only in memory and never read from
 * or written to a column.
 */
package com.selbelor.modules.popularize.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.system.base.entity.BaseEntity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;
import lombok.experimental.Accessors;

import java.math.BigDecimal;

/**
 * @Description: 供应商达人订单头
 */
@Data
@TableName("mcn_supplier_topman_order_head")
@ApiModel(value = "mcn_supplier_topman_order_head对象", description = "供应商达人订单头")
@Accessors(chain = true)
public class SupplierTopmanOrderHead extends BaseEntity {

    /**
     * Fixed version id for Java serialization: a stream written under a different value fails to
     * deserialize with InvalidClassException, so keeping 1L while adding or removing fields keeps
     * older serialized data readable.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 子账号
     */
    @ApiModelProperty(value = "子账号", position = 2)
    @TableField("sub_els_account")
    private String subElsAccount;

    /**
     * 模板编号
     */
    @ApiModelProperty(value = "模板编号", position = 3)
    @TableField("template_number")
    private String templateNumber;

    /**
     * 模板名称
     */
    @ApiModelProperty(value = "模板名称", position = 4)
    @TableField("template_name")
    private String templateName;

    /**
     * 模板版本
     */
    @ApiModelProperty(value = "模板版本", position = 5)
    @TableField("template_version")
    private Integer templateVersion;

    /**
     * 模板账号
     */
    @ApiModelProperty(value = "模板账号", position = 6)
    @TableField("template_account")
    private String templateAccount;

    /**
     * 业务账号
     */
    @ApiModelProperty(value = "业务账号", position = 7)
    @TableField("bus_account")
    private String busAccount;

    /**
     * 单据编号
     */
    @ApiModelProperty(value = "单据编号", position = 8)
    @TableField("receipts_num")
    @KeyWord
    private String receiptsNum;

    /**
     * 单据状态
     */
    @ApiModelProperty(value = "单据状态", position = 9)
    @TableField("status")
    @Dict(dicCode = "status")
    private String status;

    /**
     * 公司
     */
    @ApiModelProperty(value = "公司", position = 10)
    @TableField("company")
    @Dict(dicCode = "org_code = '${company}' and org_category_code = 'companyCode'", dictTable = "purchase_organization_info", dicText = "concat(org_code,'_',org_name)")
    private String company;

    /**
     * 公司名称
     */
    @ApiModelProperty(value = "公司名称", position = 11)
    @TableField("company_name")
    private String companyName;

    /**
     * 品牌
     */
    @ApiModelProperty(value = "品牌", position = 12)
    @TableField("brand")
    @Dict(dicCode = "brand")
    private String brand;

    /**
     * 供应商编码
     */
    @ApiModelProperty(value = "供应商编码", position = 13)
    @TableField("supplier_code")
    private String supplierCode;

    /**
     * 供应商名称
     */
    @ApiModelProperty(value = "供应商名称", position = 14)
    @TableField("supplier_name")
    private String supplierName;

    /**
     * 是否协同
     */
    @ApiModelProperty(value = "是否协同", position = 15)
    @TableField("is_need_coordination")
    @Dict(dicCode = "yn")
    private String needCoordination;

    /**
     * 含税总金额
     */
    @ApiModelProperty(value = "含税总金额", position = 16)
    @TableField("total_tax_amount")
    private BigDecimal totalTaxAmount;

    /**
     * 未税总金额
     */
    @ApiModelProperty(value = "未税总金额", position = 17)
    @TableField("total_net_amount")
    private BigDecimal totalNetAmount;

    /**
     * 币别
     */
    @ApiModelProperty(value = "币别", position = 18)
    @TableField("currency")
    @Dict(dicCode = "srmCurrency")
    private String currency;

    /**
     * 本位币
     */
    @ApiModelProperty(value = "本位币", position = 19)
    @TableField("local_currency")
    @Dict(dicCode = "srmCurrency")
    private String localCurrency;

    /**
     * 付款方式
     */
    @ApiModelProperty(value = "付款方式", position = 20)
    @TableField("pay_way")
    @Dict(dicCode = "paymentMethod")
    private String payWay;

    /**
     * 项目编号
     */
    @ApiModelProperty(value = "项目编号", position = 21)
    @TableField("project_num")
    private String projectNum;

    /**
     * 项目名称
     */
    @ApiModelProperty(value = "项目名称", position = 22)
    @TableField("project_name")
    @KeyWord
    private String projectName;

    /**
     * 合同编号
     */
    @ApiModelProperty(value = "合同编号", position = 23)
    @TableField("contract_num")
    private String contractNum;

    /**
     * 合同名称
     */
    @ApiModelProperty(value = "合同名称", position = 24)
    @TableField("contract_name")
    private String contractName;

    /**
     * 备注
     */
    @ApiModelProperty(value = "备注", position = 25)
    @TableField("remark")
    private String remark;

    /**
     * 发布审批策略
     */
    @ApiModelProperty(value = "发布审批策略",position = 26)
    @Dict(dicCode = "yn")
    @TableField(value = "is_publish_audit")
    private String publishAudit;

    /**
     * 发布审批状态
     */
    @ApiModelProperty(value = "发布审批状态",position = 27)
    @Dict(dicCode = "srmAuditStatus")
    @TableField(value = "publish_audit_status")
    private String publishAuditStatus;

    /**
     * 发布审批流程ID
     */
    @ApiModelProperty(value = "发布审批流程ID",position = 28)
    @TableField(value = "publish_flow_id")
    private String publishFlowId;

    /**
     * 工作流类型
     */
    @ApiModelProperty(value = "工作流类型",position = 29)
    @TableField(value = "work_flow_type")
    private String workFlowType;

    /**
     * 达人账号
     */
    @ApiModelProperty(value = "达人账号", position = 30)
    @TableField(value = "top_man_account")
    private String topManAccount;

    /**
     * 达人ID
     */
    @ApiModelProperty(value = "达人ID", position = 31)
    @TableField("top_man_id")
    private String topManId;

    /**
     * 达人名称
     */
    @ApiModelProperty(value = "达人名称", position = 32)
    @TableField("top_man_name")
    private String topManName;

    /**
     * fbk4
     */
    @ApiModelProperty(value = "fbk4", position = 33)
    @TableField("fbk4")
    private String fbk4;

    /**
     * fbk5
     */
    @ApiModelProperty(value = "fbk5", position = 34)
    @TableField("fbk5")
    private String fbk5;

    /**
     * fbk6
     */
    @ApiModelProperty(value = "fbk6", position = 35)
    @TableField("fbk6")
    private String fbk6;

    /**
     * fbk7
     */
    @ApiModelProperty(value = "fbk7", position = 36)
    @TableField("fbk7")
    private String fbk7;

    /**
     * fbk8
     */
    @ApiModelProperty(value = "fbk8", position = 37)
    @TableField("fbk8")
    private String fbk8;

    /**
     * fbk9
     */
    @ApiModelProperty(value = "fbk9", position = 38)
    @TableField("fbk9")
    private String fbk9;

    /**
     * fbk10
     */
    @ApiModelProperty(value = "fbk10", position = 39)
    @TableField("fbk10")
    private String fbk10;

    /**
     * 数量
     */
    @ApiModelProperty(value = "数量", position = 40)
    @TableField(exist = false)
    private Integer quantity;
}
