package com.selbelor.modules.supplier.vo;

import com.alibaba.fastjson.annotation.JSONField;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;
import lombok.experimental.Accessors;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * @Description: SupplierAccessInfo 准入申请
 */
@ApiModel(value="供应商准入信息", description="供应商准入信息")
@Data
@Accessors(chain = true)
@ToString
@EqualsAndHashCode
public class SupplierAccessOAAuditVo implements Serializable {

	/**OA流程单号 ：=》accessNumber*/
	@ApiModelProperty(value = "OA流水单号-》accessNumber", position = 1)
	@JSONField(name="DATA_101")
	private String DATA_101;

	/**申请人 ：=》principal*/
	@ApiModelProperty(value = "申请人-》principal", position = 1)
	@JSONField(name="DATA_1")
	private String DATA_1;

	/**申请人工号 ：=》（根据申请人带出工号）*/
	@ApiModelProperty(value = "申请人工号-》（根据申请人带出工号）", position = 1)
	@JSONField(name="DATA_2")
	private String DATA_2;

	/**申请人部门 ：=》（purchaseOrg）*/
	@ApiModelProperty(value = "申请人部门-》（purchaseOrg）", position = 1)
	@JSONField(name="DATA_3")
	private String DATA_3;

	/**申请人岗位 ：=》（OA自己根据人员带出，SRM不传）*/
	@ApiModelProperty(value = "申请人岗位-》（OA自己根据人员带出，SRM不传）", position = 1)
	@JSONField(name="DATA_4")
	private String DATA_4;

	/**申请日期（日期） ：=》（createTime）*/
	@ApiModelProperty(value = "申请日期（日期）-》（createTime）", position = 1)
	@JSONField(name="DATA_5", format = "yyyy-MM-dd")
	private Date DATA_5;

	/**目的 ：=》（fbk3）*/
	@ApiModelProperty(value = "目的 -》（fbk3）", position = 1)
	@JSONField(name="DATA_229")
	private String DATA_229;

	/**供应商类型 ：=》（supplierClassify+supplierClassifyName）*/
	@ApiModelProperty(value = "供应商类型 -》（supplierClassify+supplierClassifyName）", position = 1)
	@JSONField(name="DATA_230")
	private String DATA_230;

	/**供应商名称 ：=》（supplierName）*/
	@ApiModelProperty(value = "供应商名称 -》（supplierName）", position = 1)
	@JSONField(name="DATA_231")
	private String DATA_231;

	/**供应商来源 ：=》（fbk5）*/
	@ApiModelProperty(value = "供应商来源 -》（fbk5）", position = 1)
	@JSONField(name="DATA_232")
	private String DATA_232;

	/**注册时间（文本） ：=》（fbk6）*/
	@ApiModelProperty(value = "注册时间（文本） -》（fbk6）", position = 1)
	@JSONField(name="DATA_233", format = "yyyy-MM-dd")
	private Date DATA_233;

	/**首次合作项目 ：=》（fbk11）*/
	@ApiModelProperty(value = "首次合作项目 -》（fbk11）", position = 1)
	@JSONField(name="DATA_234")
	private String DATA_234;

	/**供应商性质 ：=》（fbk10）*/
	@ApiModelProperty(value = "供应商性质 -》（fbk10）", position = 1)
	@JSONField(name="DATA_235")
	private String DATA_235;

	/**供应商经营范围 ：=》（fbk8）*/
	@ApiModelProperty(value = "供应商经营范围 -》（fbk8）", position = 1)
	@JSONField(name="DATA_236")
	private String DATA_236;

	/**准入审核评分结果 ：=》fbk12  */
	@ApiModelProperty(value = "准入审核评分结果 =》fbk12 ", position = 1)
	@JSONField(name="DATA_238")
	private BigDecimal DATA_238;

	/**是否通过准入审核 ：=》fbk17  */
	@ApiModelProperty(value = "是否通过准入审核 =》fbk17 ", position = 1)
	@JSONField(name="DATA_239")
	private String DATA_239;

	/**供应商资料清单 ：=》fbk18  */
	@ApiModelProperty(value = "供应商资料清单 =》fbk18 ", position = 1)
	@JSONField(name="DATA_240")
	private String DATA_240;

	/**ERP付款条件名称 ：=》paymentClauseDesc  */
	@ApiModelProperty(value = "ERP付款条件名称 =》paymentClauseDesc ", position = 1)
	@JSONField(name="DATA_241")
	private String DATA_241;

	/**申请供应商合作类型 ：=》fbk4_dictText*/
	@ApiModelProperty(value = "申请供应商合作类型 =》fbk4_dictText", position = 1)
	@JSONField(name="DATA_269")
	private String DATA_269;

	/**需求部门 ：=》applyDept*/
	@ApiModelProperty(value = "需求部门 =》applyDept", position = 1)
	@JSONField(name="DATA_270")
	private String DATA_270;

	/**税务登记号 ：=》fbk9*/
	@ApiModelProperty(value = "税务登记号 =》fbk9", position = 1)
	@JSONField(name="DATA_271")
	private String DATA_271;

	/**准入策略 ：=》policyDesc*/
	@ApiModelProperty(value = "准入策略 =》policyDesc", position = 1)
	@JSONField(name="DATA_272")
	private String DATA_272;

	/**准入品类 ：=》cateName*/
	@ApiModelProperty(value = "准入品类 =》cateName", position = 1)
	@JSONField(name="DATA_273")
	private String DATA_273;

	/**评估人（产品/技术部门） ：=》fbk20*/
	@ApiModelProperty(value = "评估人（产品/技术部门） =》fbk20", position = 1)
	@JSONField(name="DATA_275")
	private String DATA_275;

	/**评估说明（产品/技术部门） ：=》tecEvaExplain*/
	@ApiModelProperty(value = "评估说明（产品/技术部门） =》tecEvaExplain", position = 1)
	@JSONField(name="DATA_276")
	private String DATA_276;

	/**结果（产品/技术部门） ：=》tecEvaResult_dictText*/
	@ApiModelProperty(value = "结果（产品/技术部门） =》tecEvaResult_dictText", position = 1)
	@JSONField(name="DATA_277")
	private String DATA_277;

	/**评估日期（产品/技术部门）  ：=》 tecEvaDate*/
	@ApiModelProperty(value = "评估日期（产品/技术部门）  =》 tecEvaDate ", position = 1)
	@JSONField(name="DATA_278", format = "yyyy-MM-dd")
	private Date DATA_278;

	/**评估人（需求部门） ：=》fbk21*/
	@ApiModelProperty(value = "评估人（需求部门） =》fbk21", position = 1)
	@JSONField(name="DATA_279")
	private String DATA_279;

	/**评估说明（需求部门） ：=》demandEvaExplain*/
	@ApiModelProperty(value = "评估说明（需求部门） =》demandEvaExplain", position = 1)
	@JSONField(name="DATA_280")
	private String DATA_280;

	/**结果（需求部门） ：=》demandEvaResult_dictText*/
	@ApiModelProperty(value = "结果（需求部门） =》demandEvaResult_dictText", position = 1)
	@JSONField(name="DATA_281")
	private String DATA_281;

	/**评估日期（需求部门）  ：=》 demandEvaDate*/
	@ApiModelProperty(value = "评估日期（需求部门）  =》 demandEvaDate ", position = 1)
	@JSONField(name="DATA_282", format = "yyyy-MM-dd")
	private Date DATA_282;

	/**评估人（财务部门） ：=》fbk21*/
	@ApiModelProperty(value = "评估人（财务部门） =》fbk21", position = 1)
	@JSONField(name="DATA_283")
	private String DATA_283;

	/**评估说明（财务部门） ：=》accountantEvaExplain*/
	@ApiModelProperty(value = "评估说明（财务部门） =》accountantEvaExplain", position = 1)
	@JSONField(name="DATA_284")
	private String DATA_284;

	/**结果（财务部门） ：=》accountantEvaResult_dictText*/
	@ApiModelProperty(value = "结果（财务部门） =》accountantEvaResult_dictText", position = 1)
	@JSONField(name="DATA_285")
	private String DATA_285;

	/**评估日期（财务部门）  ：=》 accountantEvaDate*/
	@ApiModelProperty(value = "评估日期（财务部门）  =》 accountantEvaDate ", position = 1)
	@JSONField(name="DATA_286", format = "yyyy-MM-dd")
	private Date DATA_286;

	/**评估人（采购组织） ：=》fbk14*/
	@ApiModelProperty(value = "评估人（采购组织） =》fbk14", position = 1)
	@JSONField(name="DATA_287")
	private String DATA_287;

	/**评估说明（采购组织） ：=》purchaseOpinion*/
	@ApiModelProperty(value = "评估说明（采购组织） =》purchaseOpinion", position = 1)
	@JSONField(name="DATA_288")
	private String DATA_288;

	/**结果（采购组织） ：=》supplierAccessResult_dictText*/
	@ApiModelProperty(value = "结果（采购组织） =》supplierAccessResult_dictText", position = 1)
	@JSONField(name="DATA_289")
	private String DATA_289;

	/**评估日期（采购组织）  ：=》 purchaseEvaDate*/
	@ApiModelProperty(value = "评估日期（采购组织）  =》 purchaseEvaDate ", position = 1)
	@JSONField(name="DATA_290", format = "yyyy-MM-dd")
	private Date DATA_290;

	/**采购组  ：=》 purchaseGroup_dictText */
	@ApiModelProperty(value = "采购组  =》 purchaseGroup_dictText ", position = 1)
	@JSONField(name="DATA_294")
	private String DATA_294;

	/**预计年合作金额  ：=》 preCooperationAmount_dictText */
	@ApiModelProperty(value = "预计年合作金额  =》 preCooperationAmount_dictText ", position = 1)
	@JSONField(name="DATA_295")
	private String DATA_295;

	/** 附件信息   =》 attachmentIds */
	@ApiModelProperty(value = "附件信息   =》 attachmentIds", position = 1)
	@JSONField(name="attachmentIds")
	private String attachmentIds;

	/**
	 * Fastjson and other bean-based mappers build this object through a public no-argument
	 * constructor before calling setters, so keep one here if any other constructor is ever added.
	 * Every field starts as null, so a field left unset is sent as absent or null, never as an
	 * empty string or zero.
	 */
	public SupplierAccessOAAuditVo() {
	}

}
