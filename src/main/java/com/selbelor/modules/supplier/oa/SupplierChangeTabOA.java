package com.selbelor.modules.supplier.oa;

import com.alibaba.fastjson.annotation.JSONField;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;
import lombok.experimental.Accessors;

import java.io.Serializable;
import java.util.Date;

/**
 * @Description: 变更单发布OA
 */
@ApiModel(value = "变更单发布OA", description = "变更单发布OA")
@Data
@Accessors(chain = true)
public class SupplierChangeTabOA implements Serializable {
	/**变更类别*/
	@ApiModelProperty(value = "变更类别   =》 changeCategory_dictText",position = 1)
	@JSONField(name = "DATA_291")
	private String DATA_291;
	/**申请人工号*/
	@ApiModelProperty(value = "申请人工号   =》 ",position = 1)
	@JSONField(name = "DATA_2")
	private String DATA_2;
	/**申请人姓名*/
	@ApiModelProperty(value = "申请人姓名   =》applicantName ",position = 1)
	@JSONField(name = "DATA_1")
	private String DATA_1;
	/**申请日期*/
	@ApiModelProperty(value = "申请日期   =》 applicantDate",position = 1)
	@JSONField(name = "DATA_5",format="yyyy-MM-dd")
	private Date DATA_5;
	/**申请人部门*/
	@ApiModelProperty(value = "申请人部门   =》 ",position = 1)
	@JSONField(name = "DATA_3")
	private String DATA_3;
	/**变更前信息*/
	@ApiModelProperty(value = "变更前信息   =》 changeBeforeInfo",position = 1)
	@JSONField(name = "DATA_293")
	private String DATA_293;
	/**变更后信息*/
	@ApiModelProperty(value = "变更后信息   =》 changeAfterInfo",position = 1)
	@JSONField(name = "DATA_292")
	private String DATA_292;
	/**申请变更原因*/
	@ApiModelProperty(value = "申请变更原因   =》 applyChangeReason",position = 1)
	@JSONField(name = "DATA_294")
	private String DATA_294;
	/**供应商名称*/
	@ApiModelProperty(value = "供应商名称   =》 supplierName",position = 1)
	@JSONField(name = "DATA_296")
	private String DATA_296;
	/**合作品类*/
	@ApiModelProperty(value = "合作品类   =》 accessCategory",position = 1)
	@JSONField(name = "DATA_297")
	private String DATA_297;
	/**上一年度/季度绩效*/
	@ApiModelProperty(value = "上一年度/季度绩效   =》 gradingScore",position = 1)
	@JSONField(name = "DATA_298")
	private String DATA_298;
	/**评估人（产品/技术部门）*/
	@ApiModelProperty(value = "评估人（产品/技术部门）   =》 tecEvaUser",position = 1)
	@JSONField(name = "DATA_275")
	private String DATA_275;
	/**评估说明（产品/技术部门）*/
	@ApiModelProperty(value = "评估说明（产品/技术部门）   =》 tecEvaExplain",position = 1)
	@JSONField(name = "DATA_276")
	private String DATA_276;
	/**结果（产品/技术部门）*/
	@ApiModelProperty(value = "结果（产品/技术部门）   =》 tecEvaResult",position = 1)
	@JSONField(name = "DATA_277")
	private String DATA_277;
	/**评估日期（产品/技术部门）*/
	@ApiModelProperty(value = "评估日期（产品/技术部门）   =》 tecEvaDate",position = 1)
	@JSONField(name = "DATA_278",format="yyyy-MM-dd")
	private Date DATA_278;
	/**评估人（需求部门）*/
	@ApiModelProperty(value = "评估人（需求部门）   =》 demandEvaUser",position = 1)
	@JSONField(name = "DATA_279")
	private String DATA_279;
	/**评估说明（需求部门）*/
	@ApiModelProperty(value = "评估说明（需求部门）   =》 demandEvaExplain",position = 1)
	@JSONField(name = "DATA_280")
	private String DATA_280;
	/**结果（需求部门）*/
	@ApiModelProperty(value = "结果（需求部门）   =》 demandEvaResult_dictText",position = 1)
	@JSONField(name = "DATA_281")
	private String DATA_281;
	/**评估日期（需求部门）*/
	@ApiModelProperty(value = "评估日期（需求部门）   =》 demandEvaDate",position = 1)
	@JSONField(name = "DATA_282",format="yyyy-MM-dd")
	private Date DATA_282;
	/**评估人（财务部）*/
	@ApiModelProperty(value = "评估人（财务部）   =》 accountantEvaUser",position = 1)
	@JSONField(name = "DATA_283")
	private String DATA_283;
	/**评估说明（财务部）*/
	@ApiModelProperty(value = "评估说明（财务部）   =》 accountantEvaExplain",position = 1)
	@JSONField(name = "DATA_284")
	private String DATA_284;
	/**结果（财务部）*/
	@ApiModelProperty(value = "结果（财务部）   =》 accountantEvaResult_dictText",position = 1)
	@JSONField(name = "DATA_285")
	private String DATA_285;
	/**评估日期（财务部）*/
	@ApiModelProperty(value = "评估日期（财务部）   =》 accountantEvaDate",position = 1)
	@JSONField(name = "DATA_286",format="yyyy-MM-dd")
	private Date DATA_286;
	/**评估人（采购组织）*/
	@ApiModelProperty(value = "评估人（采购组织）   =》 purchaseOrgEvaUser",position = 1)
	@JSONField(name = "DATA_287")
	private String DATA_287;
	/**评估说明（采购组织）*/
	@ApiModelProperty(value = "评估说明（采购组织）   =》 purchaseOrgEvaExplain",position = 1)
	@JSONField(name = "DATA_288")
	private String DATA_288;
	/**结果（采购组织）*/
	@ApiModelProperty(value = "结果（采购组织）   =》 purchaseOrgEvaResult_dictText",position = 1)
	@JSONField(name = "DATA_289")
	private String DATA_289;
	/**评估日期（采购组织）*/
	@ApiModelProperty(value = "评估日期（采购组织）   =》 purchaseOrgEvaDate",position = 1)
	@JSONField(name = "DATA_290",format="yyyy-MM-dd")
	private Date DATA_290;
	/**采购组*/
	@ApiModelProperty(value = "采购组   =》 supplierGroup_dictText",position = 1)
	@JSONField(name = "DATA_299")
	private String DATA_299;

}
