/*
 * Maps one row of the purchase_inspection_plan table to a Java object, with each field bound to
 * its column through @TableField. Incoming values are checked with bean-validation rules before
 * use. planStage must not be blank and planFinishTime must not be null, and both failures report
 * message keys from I18nSiteInspectEnum. @SrmLength caps text lengths: 50 for the id-like
 * references, 100 for the stage, tracking and fbk1 to fbk20 columns, and 1000 for remark and
 * extendField. The two date fields are read from request parameters and written to JSON as
 * yyyy-MM-dd in GMT+8, so the time of day is dropped.
 */
package com.selbelor.modules.siteInspection.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import javax.validation.constraints.NotBlank;
import javax.validation.constraints.NotNull;

import java.util.Date;

import lombok.Data;

import org.springframework.format.annotation.DateTimeFormat;

@Data
@TableName("purchase_inspection_plan")
@Tag(name = "purchase_inspection_plan对象", description = "采购方考察单考察计划")
public class PurchaseInspectionPlan extends BaseEntity {

  /** 账套 */
  @TableField("bus_account")
  @SrmLength(max = 50)
  private String busAccount;

  /** 采购方考察单 */
  @TableField("head_id")
  @SrmLength(max = 50)
  private String headId;

  /**
   * 关联id
   */
  @TableField("relation_id")
  @SrmLength(max = 50)
  private String relationId;

  /**
   * 对应销售方id
   */
  @TableField("to_sale_id")
  @SrmLength(max = 50)
  private String toSaleId;

  /**
   * 计划阶段 【site_inspection_plan_stage】
   */
  @TableField("plan_stage")
  @Schema(description = "计划阶段")
  @NotBlank(message = "com.selbelor.modules.siteInspection.enums.I18nSiteInspectEnum::PLAN_STAGE_NOT_NULL")
  @Dict("site_inspection_plan_stage")
  @SrmLength(max = 100)
  private String planStage;

  /**
   * 计划完成时间
   */
  @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
  @DateTimeFormat(pattern="yyyy-MM-dd")
  @TableField("plan_finish_time")
  @NotNull(message = "com.selbelor.modules.siteInspection.enums.I18nSiteInspectEnum::PLAN_FINISH_TIME_NOT_NULL")
  private Date planFinishTime;

  /**
   * 实际完成时间
   */
  @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
  @DateTimeFormat(pattern="yyyy-MM-dd")
  @TableField("actual_finish_time")
  @Schema(description = "实际完成时间")
  private Date actualFinishTime;

  /**
   * 计划跟踪 （字典 site_inspection_plan_tail_after）
   */
  @TableField("plan_tail_after")
  @Schema(description = "计划跟踪")
  @Dict("site_inspection_plan_tail_after")
  @SrmLength(max = 100)
  private String planTailAfter;

  /**
   * 备注
   */
  @TableField("remark")
  @Schema(description = "备注")
  @SrmLength(max = 1000)
  private String remark;

  /**预留字段1*/
  @TableField(value = "fbk1")
  @SrmLength(max = 100)
  private String fbk1;

  /**预留字段2*/
  @TableField(value = "fbk2")
  @SrmLength(max = 100)
  private String fbk2;

  /**预留字段3*/
  @TableField(value = "fbk3")
  @SrmLength(max = 100)
  private String fbk3;

  /**预留字段4*/
  @TableField(value = "fbk4")
  @SrmLength(max = 100)
  private String fbk4;

  /**预留字段5*/
  @TableField(value = "fbk5")
  @SrmLength(max = 100)
  private String fbk5;
  /**预留字段6*/
  @TableField(value = "fbk6")
  @SrmLength(max = 100)
  private String fbk6;
  /**预留字段7*/
  @TableField(value = "fbk7")
  @SrmLength(max = 100)
  private String fbk7;
  /**预留字段8*/
  @TableField(value = "fbk8")
  @SrmLength(max = 100)
  private String fbk8;
  /**预留字段9*/
  @TableField(value = "fbk9")
  @SrmLength(max = 100)
  private String fbk9;
  /**预留字段10*/
  @TableField(value = "fbk10")
  @SrmLength(max = 100)
  private String fbk10;
  /**预留字段11*/
  @TableField(value = "fbk11")
  @SrmLength(max = 100)
  private String fbk11;
  /**预留字段12*/
  @TableField(value = "fbk12")
  @SrmLength(max = 100)
  private String fbk12;
  /**预留字段13*/
  @TableField(value = "fbk13")
  @SrmLength(max = 100)
  private String fbk13;
  /**预留字段14*/
  @TableField(value = "fbk14")
  @SrmLength(max = 100)
  private String fbk14;
  /**预留字段15*/
  @TableField(value = "fbk15")
  @SrmLength(max = 100)
  private String fbk15;
  /**预留字段16*/
  @TableField(value = "fbk16")
  @SrmLength(max = 100)
  private String fbk16;
  /**预留字段17*/
  @TableField(value = "fbk17")
  @SrmLength(max = 100)
  private String fbk17;
  /**预留字段18*/
  @TableField(value = "fbk18")
  @SrmLength(max = 100)
  private String fbk18;
  /**预留字段19*/
  @TableField(value = "fbk19")
  @SrmLength(max = 100)
  private String fbk19;
  /**预留字段20*/
  @TableField(value = "fbk20")
  @SrmLength(max = 100)
  private String fbk20;

  /**扩展字段*/
  @TableField(value = "extend_field")
  @SrmLength(max = 1000)
  private String extendField;
}
