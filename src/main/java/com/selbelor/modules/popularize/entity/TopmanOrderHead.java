package com.selbelor.modules.popularize.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.system.base.entity.BaseEntity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;

import lombok.Data;
import lombok.ToString;
import lombok.experimental.Accessors;

/**
 * 达人订单管理头
 */
@Data
@Accessors(chain = true)
@ToString
@TableName("mcn_topman_order_head")
@ApiModel(value = "mcn_topman_order_head对象", description = "达人订单管理头")
public class TopmanOrderHead extends BaseEntity {

	/**
	 * 版本
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * 来源平台
	 */
	@TableField(value = "platform")
	@Dict(dicCode = "sourcePlatform")
	private String platform;

	/**
	 * 子账号
	 */
	@TableField(value = "sub_els_account")
	@ApiModelProperty(value = "子账号", position = 2)
	private String subElsAccount;

	/**
	 * 模板编号
	 */
	@TableField(value = "template_number")
	@ApiModelProperty(value = "模板编号", position = 3)
	private String templateNumber;

	/**
	 * 模板名称
	 */
	@TableField(value = "template_name")
	@ApiModelProperty(value = "模板名称", position = 4)
	private String templateName;

	/**
	 * 模板版本
	 */
	@TableField(value = "template_version")
	@ApiModelProperty(value = "模板版本", position = 5)
	private Integer templateVersion;

	/**
	 * 模板账号
	 */
	@TableField(value = "template_account")
	@ApiModelProperty(value = "模板账号", position = 6)
	private String templateAccount;

	/**
	 * 业务账号
	 */
	@TableField(value = "bus_account")
	@ApiModelProperty(value = "业务账号", position = 7)
	private String busAccount;

	/**
	 * 单据编号
	 */
	@TableField(value = "receipts_num")
	@KeyWord
	@ApiModelProperty(value = "单据编号", position = 8)
	private String receiptsNum;

	/**
	 * 单据状态
	 */
	@TableField(value = "status")
	@Dict(dicCode = "status")
	@ApiModelProperty(value = "单据状态", position = 9)
	private String status;

	/**
	 * 公司
	 */
	@Dict(dictTable = "purchase_organization_info", dicText = "concat(org_code,'_',org_name)", dicCode = "org_code = "
			+ "'${company}' and org_category_code = 'companyCode'")
	@TableField(value = "company")
	@ApiModelProperty(value = "公司", position = 10)
	private String company;

	/**
	 * 公司名称
	 */
	@TableField(value = "company_name")
	@ApiModelProperty(value = "公司名称", position = 11)
	private String companyName;

	/**
	 * 品牌
	 */
	@Dict(dicCode = "brand")
	@TableField(value = "brand")
	@ApiModelProperty(value = "品牌", position = 12)
	private String brand;

	/**
	 * 供应商编码
	 */
	@TableField(value = "supplier_code")
	@ApiModelProperty(value = "供应商编码", position = 13)
	private String supplierCode;

	/**
	 * 供应商名称
	 */
	@TableField(value = "supplier_name")
	@KeyWord
	@ApiModelProperty(value = "供应商名称", position = 14)
	private String supplierName;

	/**
	 * 是否协同
	 */
	@TableField(value = "is_need_coordination")
	@Dict(dicCode = "yn")
	@ApiModelProperty(value = "是否协同", position = 15)
	private String needCoordination;

	/**
	 * 含税总金额
	 */
	@TableField(value = "total_tax_amount")
	@ApiModelProperty(value = "含税总金额", position = 16)
	private BigDecimal totalTaxAmount;

	/**
	 * 未税总金额
	 */
	@TableField(value = "total_net_amount")
	@ApiModelProperty(value = "未税总金额", position = 17)
	private BigDecimal totalNetAmount;

	/**
	 * 币别
	 */
	@TableField(value = "currency")
	@Dict(dicCode = "srmCurrency")
	@ApiModelProperty(value = "币别", position = 18)
	private String currency;

	/**
	 * 本位币
	 */
	@TableField(value = "local_currency")
	@Dict(dicCode = "srmCurrency")
	@ApiModelProperty(value = "本位币", position = 19)
	private String localCurrency;

	/**
	 * 付款方式
	 */
	@TableField(value = "pay_way")
	@Dict(dicCode = "paymentMethod")
	@ApiModelProperty(value = "付款方式", position = 20)
	private String payWay;

	/**
	 * 项目编号
	 */
	@TableField(value = "project_num")
	@ApiModelProperty(value = "项目编号", position = 21)
	private String projectNum;

	/**
	 * 项目名称
	 */
	@TableField(value = "project_name")
	@ApiModelProperty(value = "项目名称", position = 22)
	private String projectName;

	/**
	 * 合同编号
	 */
	@TableField(value = "contract_num")
	@ApiModelProperty(value = "合同编号", position = 23)
	private String contractNum;

	/**
	 * 合同名称
	 */
	@TableField(value = "contract_name")
	@ApiModelProperty(value = "合同名称", position = 24)
	private String contractName;

	/**
	 * 备注
	 */
	@TableField(value = "remark")
	@ApiModelProperty(value = "备注", position = 25)
	private String remark;

	/**
	 * 发布审批策略
	 */
	@TableField(value = "is_publish_audit")
	@ApiModelProperty(value = "发布审批策略", position = 26)
	@Dict(dicCode = "yn")
	private String publishAudit;

	/**
	 * 发布审批状态
	 */
	@TableField(value = "publish_audit_status")
	@Dict(dicCode = "srmAuditStatus")
	@ApiModelProperty(value = "发布审批状态", position = 27)
	private String publishAuditStatus;

	/**
	 * 发布审批流程ID
	 */
	@TableField(value = "publish_flow_id")
	@ApiModelProperty(value = "发布审批流程ID", position = 28)
	private String publishFlowId;

	/**
	 * 工作流类型
	 */
	@TableField(value = "work_flow_type")
	@ApiModelProperty(value = "工作流类型", position = 29)
	private String workFlowType;

	/**
	 * 达人账号
	 */
	@TableField(value = "top_man_account")
	@ApiModelProperty(value = "达人账号", position = 30)
	private String topManAccount;

	/**
	 * 达人ID
	 */
	@TableField(value = "top_man_id")
	@ApiModelProperty(value = "达人ID", position = 31)
	private String topManId;

	/**
	 * 达人名称
	 */
	@TableField(value = "top_man_name")
	@ApiModelProperty(value = "达人名称", position = 32)
	private String topManName;

	/**
	 * fbk4
	 */
	@TableField(value = "fbk4")
	@ApiModelProperty(value = "fbk4", position = 33)
	private String fbk4;

	/**
	 * fbk5
	 */
	@TableField(value = "fbk5")
	@ApiModelProperty(value = "fbk5", position = 34)
	private String fbk5;

	/**
	 * fbk6
	 */
	@TableField(value = "fbk6")
	@ApiModelProperty(value = "fbk6", position = 35)
	private String fbk6;

	/**
	 * fbk7
	 */
	@TableField(value = "fbk7")
	@ApiModelProperty(value = "fbk7", position = 36)
	private String fbk7;

	/**
	 * fbk8
	 */
	@TableField(value = "fbk8")
	@ApiModelProperty(value = "fbk8", position = 37)
	private String fbk8;

	/**
	 * fbk9
	 */
	@TableField(value = "fbk9")
	@ApiModelProperty(value = "fbk9", position = 38)
	private String fbk9;

	/**
	 * fbk10
	 */
	@TableField(value = "fbk10")
	@ApiModelProperty(value = "fbk10", position = 39)
	private String fbk10;

	/**
	 * 数量
	 */
	@ApiModelProperty(value = "数量", position = 40)
	@TableField(exist = false)
	private Integer quantity;
}
