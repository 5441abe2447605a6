/*
 * Holds the result record for a purchase supplement project as a plain data carrier with no logic
 * of its own. It covers project identity, procurement and review methods, agent and purchaser
 * contacts, control price and budget figures, template details, approval data and the generic fbk1
 * to fbk20 slots. Many String fields carry a @Dict code naming the dictionary their stored value
 * belongs to. The company field's @Dict instead gives a table, a condition with a ${company}
 * placeholder and a concat text expression. Jackson writes the Date fields in GMT+8: projecttime
 * as date and time, the two approval times as date only.
 */
package com.selbelor.modules.extend.api.inquiry.dto;

import com.selbelor.api.dto.BaseDTO;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.validator.SrmLength;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;
import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;
import lombok.experimental.Accessors;

import org.springframework.format.annotation.DateTimeFormat;

@Data
@Accessors(chain = true)
@ToString(callSuper = false)
@EqualsAndHashCode(callSuper = false)
public class PurchaseSupplementResultDTO extends BaseDTO {
	
	/**
	 * Fixed serialization version. If this class is Java-serialized through its superclass, a
	 * stream written by one build is only read back by another build that declares the same value.
	 * Changing it makes older serialized instances unreadable, while keeping it across field
	 * changes lets Java serialization match fields by name.
	 */
	private static final long serialVersionUID = 1L;

	/**联查id*/
	@ApiModelProperty(value = "联查id",position = 2)
	private String documentId;
	
	@ApiModelProperty(value = "单据状态",position = 3)
	@SrmLength(max = 50)
	@Dict(dicCode = "lrjg_status")
	private String datastatus;
	
	/** 项目ID **/
	@ApiModelProperty(value = "项目ID",position = 3)
	private String proId;
	
	/** 变更公告 id **/
	@ApiModelProperty(value = "变更公告 id",position = 4)
	private String changedNoticeId;

	/** 项目编号 **/
	@ApiModelProperty(value = "项目编号",position = 4)
	private String proCode;

	/** 项目二级类别**/
	@Dict(dicCode = "SupplementProTypeItem")
	@ApiModelProperty(value = "项目二级类别",position = 5)
	private String proTypeItem;

	/** 项目名称 **/
	@ApiModelProperty(value = "项目名称",position = 6)
	private String proName;
	
	/** 采购控制价报价方式 **/
	@Dict(dicCode = "SupplementProAmountFlag")
	@ApiModelProperty(value = "采购控制价报价方式",position = 7)
	private String proAmountFlag;
	
	/** 采购方式**/
	@Dict(dicCode = "SupplementMethodTender")
	@ApiModelProperty(value = "采购方式",position = 8)
	private String methodTender;

	/** 资格审查方式**/
	@Dict(dicCode = "SupplementMethodQual")
	@ApiModelProperty(value = "资格审查方式",position = 9)
	private String methodQual;
	
	/** 公开方式**/
	@Dict(dicCode = "SupplementMethodInvata")
	@ApiModelProperty(value = "公开方式",position = 10)
	private String methodInvata;
	
	/** 项目形式**/
	@Dict(dicCode = "SupplementTenderSubmitFlag")
	@ApiModelProperty(value = "项目形式",position = 11)
	private String tenderSubmitFlag;
	
	/** 组织方式**/
	@Dict(dicCode = "SupplementMethodOrg")
	@ApiModelProperty(value = "组织方式",position = 12)
	private String methodOrg;
	
	/** 采购内容**/
	@ApiModelProperty(value = "采购内容",position = 13)
	private String proContent;
	
	/** 采购代理名称**/
	@ApiModelProperty(value = "采购代理名称",position = 14)
	private String agentName;
	
	/** 采购代理统一社会信用代码**/
	@ApiModelProperty(value = "采购代理统一社会信用代码",position = 15)
	private String agentNo;
	
	/** 采购人企业名称**/
	@ApiModelProperty(value = "采购人企业名称",position = 16)
	private String tenderName;
	
	/** 采购人联系电话**/
	@ApiModelProperty(value = "采购人联系电话",position = 16)
	private String tenderTel;
	
	/** 采购方统一社会信用代码**/
	@ApiModelProperty(value = "采购方统一社会信用代码",position = 17)
	private String tenderNo;
	
	/** 是否划分标包**/
	@Dict(dicCode = "isOrNo")
	@ApiModelProperty(value = "是否划分标包",position = 18)
	private String proGroup;
	
	/** 采购代理机构地址**/
	@ApiModelProperty(value = "采购代理机构地址",position = 19)
	private String agentAddr;
	
	/** 采购代理联系人**/
	@ApiModelProperty(value = "采购代理联系人",position = 20)
	private String agentLxr;
	
	/** 采购代理联系人电话**/
	@ApiModelProperty(value = "采购代理联系人电话",position = 21)
	private String agentTel;
	
	/** 采购人地址**/
	@ApiModelProperty(value = "采购人地址",position = 22)
	private String tenderAddr;
	
	/** 采购人负责人**/
	@ApiModelProperty(value = "采购人负责人",position = 23)
	private String tenderLxr;
	
	/** 采购控制价(元)**/
	@ApiModelProperty(value = "采购控制价（元）",position = 24)
	private BigDecimal proAmount;
	
	/** 单价报价采购数量**/
	@ApiModelProperty(value = "单价报价采购数量",position = 25)
	private Integer proAmountCount;
	
	/** 单价报价采购数量单位**/
	@ApiModelProperty(value = "单价报价采购数量单位",position = 26)
	private String purchaseCountUnit;
	
	/** 据实结算**/
	@ApiModelProperty(value = "据实结算",position = 27)
	@Dict(dicCode = "yn")
	private String factsSettlement;
	
	/** 控制价描述**/
	@ApiModelProperty(value = "控制价描述",position = 28)
	private String proAmountDescription;
	
	/** 最高下浮率/最低折扣率（%）**/
	@ApiModelProperty(value = "最高下浮率/最低折扣率（%）",position = 29)
	private BigDecimal minFloatRate;
	
	/** 项目预算**/
	@ApiModelProperty(value = "项目预算",position = 30)
	private BigDecimal budgetPrice;
	
	/** 项目是否联合采购**/
	@Dict(dicCode = "yn")
	@ApiModelProperty(value = "项目是否联合采购",position = 31)
	private String projisUnit;
	
	/** 立项时间**/
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
	@DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
	@ApiModelProperty(value = "立项时间",position = 31)
	private Date projecttime;

	/** 模板编号 **/
	@ApiModelProperty(value = "模板编号",position = 32)
	private String templateNumber;
	
	/** 模板名称 **/
	@ApiModelProperty(value = "模板名称",position = 33)
	private String templateName;

	/** 模板版本 **/
	@ApiModelProperty(value = "模板版本",position = 34)
	private String templateVersion;
	
	/** 模板账号 **/
	@ApiModelProperty(value = "模板账号",position = 35)
	private String templateAccount;
	
	/** 备注 **/
	@ApiModelProperty(value = "备注",position = 36)
	private String remark;
	
	/** 当前处理人ID **/
	@ApiModelProperty(value = "当前处理人ID",position = 37)
	private String currentById;
	
	/** 是否审批 **/
	@Dict(dicCode = "yn")
	@ApiModelProperty(value = "是否审批",position = 38)
	private String fbk1;
	
	/** 审批前状态 **/
	@ApiModelProperty(value = "审批前状态",position = 39)
	private String fbk2;
	
	/** 接口返回状态 **/
	@Dict(dicCode = "yn")
	@ApiModelProperty(value = "接口返回状态",position = 40)
	private String fbk3;
	
	/** 接口返回信息 **/
	@ApiModelProperty(value = "接口返回信息",position = 41)
	private String fbk4;
	
	/** 是否发布到信息发布平台 **/
	@ApiModelProperty(value = "是否发布到信息发布平台",position = 42)
	private String fbk5;
	
	/** 审批流程ID **/
	@ApiModelProperty(value = "审批流程ID",position = 43)
	private String fbk6;
	/** 采购项目编号 **/
	@ApiModelProperty(value = "采购项目编号",position = 44)
	private String fbk7;
	
	/** 备用字段 **/
	@ApiModelProperty(value = "备用字段",position = 45)
	private String fbk8;
	
	/** 备用字段 **/
	@ApiModelProperty(value = "备用字段",position = 46)
	private String fbk9;
	
	/** 备用字段 **/
	@ApiModelProperty(value = "备用字段",position = 47)
	private String fbk10;
	
	/** 备用字段 **/
	@ApiModelProperty(value = "备用字段",position = 48)
	private String fbk11;
	
	/** 备用字段 **/
	@ApiModelProperty(value = "备用字段",position = 49)
	private String fbk12;
	
	/** 备用字段 **/
	@ApiModelProperty(value = "备用字段",position = 50)
	private String fbk13;
	
	/** 备用字段 **/
	@ApiModelProperty(value = "备用字段",position = 51)
	private String fbk14;
	
	/** 备用字段 **/
	@ApiModelProperty(value = "备用字段",position = 52)
	private String fbk15;
	
	/** 备用字段 **/
	@ApiModelProperty(value = "备用字段",position = 53)
	private String fbk16;
	
	/** 备用字段 **/
	@ApiModelProperty(value = "备用字段",position = 54)
	private String fbk17;
	
	/** 备用字段 **/
	@ApiModelProperty(value = "备用字段",position = 55)
	private String fbk18;
	
	/** 备用字段 **/
	@ApiModelProperty(value = "备用字段",position = 56)
	private String fbk19;
	
	/** 备用字段 **/
	@ApiModelProperty(value = "备用字段",position = 57)
	private String fbk20;
	
	/** 供应商els账号 **/
	@ApiModelProperty(value = "供应商els账号",position = 58)
	private String toElsAccount;
	
	/** 公司code **/
	@ApiModelProperty(value = "公司code", position = 22)
	@Dict(dicCode = "org_code = '${company}' and org_category_code = 'companyCode'", dictTable = "purchase_organization_info", dicText = "concat(org_code,'_',org_name)")
 	private String company;

	/** 公司名称 **/
	@ApiModelProperty(value = "公司名称", position = 23)
	@SrmLength(max = 100)
	private String companyName;
	
	/** 审批发起时间 **/
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
	@DateTimeFormat(pattern = "yyyy-MM-dd")
	@ApiModelProperty(value = "审批发起时间", position = 31)
	private Date approveStartTime;
	
	/** 审批完成时间 **/
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
	@DateTimeFormat(pattern = "yyyy-MM-dd")
	@ApiModelProperty(value = "审批完成时间", position = 31)
	private Date approveCompleteTime;
	
}
