/*
 * Maps one row of table sale_tender_eva_clarification_item: a supplier's reply line under a
 * clarification head, tied to it by headId and placed by subpackage and tender project ids. Lombok
 * @Data generates the accessors. @EqualsAndHashCode(callSuper = false) makes equals and hashCode
 * compare only the fields declared here and ignore inherited BaseEntity fields, so two rows with
 * the same content but different inherited values count as equal. Status is a string that is
 * resolved through the dictionary tenderEvaClarificationItemStatus, with 0 for new and 1 for
 * submitted. @SrmLength caps most text fields at 50 or 100 characters, but replyContent has no
 * cap.
 */
package com.selbelor.modules.tender.clarification.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.excel.Excel;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * @Description: 供应商评标澄清行
 */
@Data
@TableName("sale_tender_eva_clarification_item")
@Tag(name="sale_tender_eva_clarification_item对象", description="供应商评标澄清行")
@EqualsAndHashCode(callSuper = false)
public class SaleTenderEvaClarificationItem extends BaseEntity {

  /**
   * The serialVersionUID is fixed, so Java serialization stays compatible across recompiles;
   * changing it makes any previously serialized instance fail to deserialize.
   */
  private static final long serialVersionUID = 1L;
  @TableField(value = "head_id")
  @Schema(description = "澄清头id")
  @SrmLength(max = 50)
  private String headId;
  /**分包id*/
  @Excel(name = "分包Id", width = 15)
  @TableField("subpackage_id")
  @Schema(description = "分包Id")
  @SrmLength(max = 50)
  private String subpackageId;
  /**招标项目ID*/
  @Excel(name = "招标项目Id", width = 15)
  @TableField("tender_project_id")
  @Schema(description = "招标项目Id")
  @SrmLength(max = 50)
  private String tenderProjectId;
  /**供应商账号*/
  @Excel(name = "供应商账号", width = 15)
  @TableField("supplier_account")
  @Schema(description = "供应商账号")
  @SrmLength(max = 50)
  private String supplierAccount;
  /**供应商名称*/
  @Excel(name = "供应商名称", width = 15)
  @TableField("supplier_name")
  @Schema(description = "供应商名称")
  @SrmLength(max = 100)
  private String supplierName;
  /**回复内容*/
  @Excel(name = "回复内容", width = 15)
  @TableField("reply_content")
  @Schema(description = "回复内容")
  private String replyContent;
  /**状态：0-新建，1-已提交*/
  @Excel(name = "状态：0-新建，1-已提交", width = 15)
  @TableField("status")
  @Schema(description = "状态：0-新建，1-已提交")
  @Dict("tenderEvaClarificationItemStatus")
  @SrmLength(max = 100)
  private String status;
  /**供应商真实姓名*/
  @Excel(name = "供应商真实姓名", width = 15)
  @TableField("real_name")
  @Schema(description = "供应商真实姓名")
  @SrmLength(max = 100)
  private String realName;
  /**备用字段1*/
  @Excel(name = "备用字段", width = 15)
  @TableField("fbk1")
  @Schema(description = "备用字段")
  @SrmLength(max = 100)
  private String fbk1;
  /**备用字段2*/
  @Excel(name = "备用字段", width = 15)
  @TableField("fbk2")
  @Schema(description = "备用字段")
  @SrmLength(max = 100)
  private String fbk2;
  /**备用字段3*/
  @Excel(name = "备用字段", width = 15)
  @TableField("fbk3")
  @Schema(description = "备用字段")
  @SrmLength(max = 100)
  private String fbk3;
  /**备用字段4*/
  @Excel(name = "备用字段", width = 15)
  @TableField("fbk4")
  @Schema(description = "备用字段")
  @SrmLength(max = 100)
  private String fbk4;
  /**备用字段5*/
  @Excel(name = "备用字段", width = 15)
  @TableField("fbk5")
  @Schema(description = "备用字段")
  @SrmLength(max = 100)
  private String fbk5;
  /**备用字段6*/
  @Excel(name = "备用字段", width = 15)
  @TableField("fbk6")
  @Schema(description = "备用字段")
  @SrmLength(max = 100)
  private String fbk6;
  /**备用字段7*/
  @Excel(name = "备用字段", width = 15)
  @TableField("fbk7")
  @Schema(description = "备用字段")
  @SrmLength(max = 100)
  private String fbk7;
  /**备用字段8*/
  @Excel(name = "备用字段", width = 15)
  @TableField("fbk8")
  @Schema(description = "备用字段")
  @SrmLength(max = 100)
  private String fbk8;
  /**备用字段9*/
  @Excel(name = "备用字段", width = 15)
  @TableField("fbk9")
  @Schema(description = "备用字段")
  @SrmLength(max = 100)
  private String fbk9;
  /**备用字段10*/
  @Excel(name = "备用字段", width = 15)
  @TableField("fbk10")
  @Schema(description = "备用字段")
  @SrmLength(max = 100)
  private String fbk10;


}
