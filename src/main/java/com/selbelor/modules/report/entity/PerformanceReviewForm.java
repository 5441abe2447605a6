/*
 * Maps one row of the performance_review_form table to an object through MyBatis-Plus, with each
 * String field bound to its column by @TableField and described for Swagger by @ApiModelProperty.
 * Lombok's @Data generates getters, setters, equals, hashCode and toString, and @Accessors(chain =
 * true) makes each setter return this, so calls can be chained. Because @Data does not set
 * callSuper here, the generated equals and hashCode compare only the fields declared in this
 * class, not those inherited from BaseHeadEntity. Each field declares a maximum length of 50, 100
 * or 200 through @SrmLength. The status fields performanceStatus and auditStatus also name
 * dictionary codes through @Dict.
 */
package com.selbelor.modules.report.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.system.base.entity.BaseHeadEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.experimental.Accessors;

/**   
 * @Description: performance_review_form
 */
@TableName("performance_review_form")
@ApiModel(value="performance_review_form对象", description="绩效审核单")
@Data
@Accessors(chain = true)
public class PerformanceReviewForm extends BaseHeadEntity {
	/**
	 * Fixing the serialization version at 1 means Java does not compute one from the class shape.
	 * Serialized instances then stay readable after recompiles or added fields, as long as the
	 * change is compatible. A field that is added later is left at null when older data is read
	 * back. If this value is changed, instances serialized under the old value will fail to
	 * deserialize with InvalidClassException, so leave it as it is unless you mean to break
	 * compatibility with data that is already stored.
	 */
	private static final long serialVersionUID = 1L;

  /**供应商els号*/
  @ApiModelProperty(value = "供应商els号",position = 2)
  @TableField("to_els_account")
  @SrmLength(max = 50)
  private String toElsAccount;

  /**供应商账号*/
  @ApiModelProperty(value = "供应商账号",position = 3)
  @TableField("supplier_code")
  @SrmLength(max = 100)
  private String supplierCode;

  /**供应商名称*/
  @ApiModelProperty(value = "供应商名称",position = 4)
  @TableField("supplier_name")
  @SrmLength(max = 100)
  private String supplierName;

  /**单号*/
  @ApiModelProperty(value = "单号",position = 5)
  @TableField("performance_review_form_number")
  @SrmLength(max = 100)
  private String performanceReviewFormNumber;

  /**标题*/
  @ApiModelProperty(value = "标题",position = 6)
  @TableField("title")
  @SrmLength(max = 200)
  private String title;

  /**事业部*/
  @ApiModelProperty(value = "事业部",position = 7)
  @TableField("business_unit")
  @SrmLength(max = 200)
  private String businessUnit;

  /**单据状态*/
  @ApiModelProperty(value = "单据状态",position = 8)
  @TableField("performance_status")
  @SrmLength(max = 50)
  @Dict(dicCode = "performanceReviewFormStatus")
  private String performanceStatus;

  /**审批状态：0：未审批、1：审批中、2：审批通过、3：审批拒绝、4：无需审批*/
  @ApiModelProperty(value = "审批状态：0：未审批、1：审批中、2：审批通过、3：审批拒绝、4：无需审批",position = 9)
  @TableField("audit_status")
  @SrmLength(max = 100)
  @Dict(dicCode = "srmAuditStatus")
  private String auditStatus;

  /**流程id*/
  @ApiModelProperty(value = "流程id",position = 10)
  @TableField("flow_id")
  @SrmLength(max = 50)
  private String flowId;

  /**工作流类型*/
  @ApiModelProperty(value = "工作流类型",position = 11)
  @TableField("work_flow_type")
  @SrmLength(max = 100)
  private String workFlowType;

  /**模板编号*/
  @ApiModelProperty(value = "模板编号",position = 12)
  @TableField("template_number")
  @SrmLength(max = 100)
  private String templateNumber;

  /**版本*/
  @ApiModelProperty(value = "版本",position = 13)
  @TableField("template_version")
  @SrmLength(max = 100)
  private String templateVersion;

  /**模板账号*/
  @ApiModelProperty(value = "模板账号",position = 14)
  @TableField("template_account")
  @SrmLength(max = 50)
  private String templateAccount;

  /**模板名称*/
  @ApiModelProperty(value = "模板名称",position = 15)
  @TableField("template_name")
  @SrmLength(max = 100)
  private String templateName;

  /**采购组织*/
  @ApiModelProperty(value = "采购组织",position = 16)
  @TableField("purchase_org")
  @SrmLength(max = 100)
  private String purchaseOrg;

  /**采购组织名称*/
  @ApiModelProperty(value = "采购组织名称",position = 17)
  @TableField("purchase_org_name")
  @SrmLength(max = 100)
  private String purchaseOrgName;

  /**考核周期*/
  @ApiModelProperty(value = "考核周期",position = 18)
  @TableField("assessment_cycle")
  @SrmLength(max = 100)
  private String assessmentCycle;

  /**考核周期范围*/
  @ApiModelProperty(value = "考核周期范围",position = 19)
  @TableField("assessment_cycle_range")
  @SrmLength(max = 100)
  private String assessmentCycleRange;

  /**备用字段 */
  @ApiModelProperty(value = "备用字段 ",position = 20)
  @TableField("fbk1")
  @SrmLength(max = 100)
  private String fbk1;

  /**备用字段 */
  @ApiModelProperty(value = "备用字段 ",position = 21)
  @TableField("fbk2")
  @SrmLength(max = 100)
  private String fbk2;

  /**备用字段 */
  @ApiModelProperty(value = "备用字段 ",position = 22)
  @TableField("fbk3")
  @SrmLength(max = 100)
  private String fbk3;

  /**备用字段 */
  @ApiModelProperty(value = "备用字段 ",position = 23)
  @TableField("fbk4")
  @SrmLength(max = 100)
  private String fbk4;

  /**备用字段 */
  @ApiModelProperty(value = "备用字段 ",position = 24)
  @TableField("fbk5")
  @SrmLength(max = 100)
  private String fbk5;

  /**备用字段 */
  @ApiModelProperty(value = "备用字段 ",position = 25)
  @TableField("fbk6")
  @SrmLength(max = 100)
  private String fbk6;

  /**备用字段 */
  @ApiModelProperty(value = "备用字段 ",position = 26)
  @TableField("fbk7")
  @SrmLength(max = 100)
  private String fbk7;

  /**备用字段 */
  @ApiModelProperty(value = "备用字段 ",position = 27)
  @TableField("fbk8")
  @SrmLength(max = 100)
  private String fbk8;

  /**备用字段 */
  @ApiModelProperty(value = "备用字段 ",position = 28)
  @TableField("fbk9")
  @SrmLength(max = 100)
  private String fbk9;

  /**备用字段 */
  @ApiModelProperty(value = "备用字段 ",position = 29)
  @TableField("fbk10")
  @SrmLength(max = 100)
  private String fbk10;

  /**备用字段 */
  @ApiModelProperty(value = "备用字段 ",position = 30)
  @TableField("fbk11")
  @SrmLength(max = 100)
  private String fbk11;

  /**备用字段 */
  @ApiModelProperty(value = "备用字段 ",position = 31)
  @TableField("fbk12")
  @SrmLength(max = 100)
  private String fbk12;

  /**备用字段 */
  @ApiModelProperty(value = "备用字段 ",position = 32)
  @TableField("fbk13")
  @SrmLength(max = 100)
  private String fbk13;

  /**备用字段 */
  @ApiModelProperty(value = "备用字段 ",position = 33)
  @TableField("fbk14")
  @SrmLength(max = 100)
  private String fbk14;

  /**备用字段 */
  @ApiModelProperty(value = "备用字段 ",position = 34)
  @TableField("fbk15")
  @SrmLength(max = 100)
  private String fbk15;

  /**备用字段 */
  @ApiModelProperty(value = "备用字段 ",position = 35)
  @TableField("fbk16")
  @SrmLength(max = 100)
  private String fbk16;

  /**备用字段 */
  @ApiModelProperty(value = "备用字段 ",position = 36)
  @TableField("fbk17")
  @SrmLength(max = 100)
  private String fbk17;

  /**备用字段 */
  @ApiModelProperty(value = "备用字段 ",position = 37)
  @TableField("fbk18")
  @SrmLength(max = 100)
  private String fbk18;

  /**备用字段 */
  @ApiModelProperty(value = "备用字段 ",position = 38)
  @TableField("fbk19")
  @SrmLength(max = 100)
  private String fbk19;

  /**备用字段 */
  @ApiModelProperty(value = "备用字段 ",position = 39)
  @TableField("fbk20")
  @SrmLength(max = 100)
  private String fbk20;

  /**物料大类*/
  @ApiModelProperty(value = "物料大类",position = 40)
  @TableField("material_category")
  @SrmLength(max = 50)
  private String materialCategory;

  /**物料中类*/
  @ApiModelProperty(value = "物料中类",position = 41)
  @TableField("material_middle_category")
  @SrmLength(max = 50)
  private String materialMiddleCategory;

  /**物料小类*/
  @ApiModelProperty(value = "物料小类",position = 42)
  @TableField("material_small_category")
  @SrmLength(max = 100)
  private String materialSmallCategory;

  /**事业部名称*/
  @ApiModelProperty(value = "事业部名称",position = 7)
  @TableField("business_unit_name")
  @SrmLength(max = 200)
  private String businessUnitName;



}
