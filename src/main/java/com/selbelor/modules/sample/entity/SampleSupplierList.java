/*
 * Maps one row of the sample_supplier_list table, a supplier line that points to its head record
 * through headId, onto a MyBatis-Plus entity whose every field is bound to a column by
 * @TableField. Lombok @Data generates the accessors, toString, equals and hashCode; by Lombok's
 * default those equals and hashCode compare only the fields declared here, not those inherited
 * from BaseEntity. The field needCoordination is bound to the column is_need_coordination, so the
 * column name cannot be derived from the field name. Each string carries an @SrmLength ceiling: 50
 * for the head id, supplier account and ERP code, 1000 for extendField, and 100 for the others,
 * including the twenty generic columns fbk1 to fbk20.
 */
package com.selbelor.modules.sample.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import lombok.Data;

/**
 * @Description: sample_supplier_list对象
 */
@Data
@TableName("sample_supplier_list")
@Tag(name = "sample_supplier_list对象", description = "样品供应商")
public class SampleSupplierList extends BaseEntity {
  /**
   * Pins the serialization version to 1L so the Java serialization identifier does not change when
   * fields are added or reordered. This matters only if the class is serializable, for example
   * through BaseEntity. If it is, changing this value makes streams written under the old value
   * fail to deserialize with InvalidClassException. Leaving it unchanged lets those streams still
   * load, with added fields left at null.
   */
  private static final long serialVersionUID = 1L;

  /**
   * 头表id
   */
  @Schema(description = "头表id")
  @TableField("head_id")
  @SrmLength(max = 50)
  private String headId;

  /**
   * 供应商账号
   */
  @Schema(description = "供应商账号")
  @TableField("to_els_account")
  @SrmLength(max = 50)
  private String toElsAccount;

  /**
   * 供应商ERP编码
   */
  @Schema(description = "供应商ERP编码")
  @TableField("supplier_code")
  @SrmLength(max = 50)
  private String supplierCode;

  /**
   * 供应商名称
   */
  @Schema(description = "供应商名称")
  @TableField("supplier_name")
  @SrmLength(max = 100)
  private String supplierName;
  /**
   * 供应商状态
   */
  @Schema(description = "供应商状态")
  @TableField("supplier_status")
  @SrmLength(max = 100)
  private String supplierStatus;
  /**
   * 是否协同
   */
  @Schema(description = "是否协同")
  @TableField("is_need_coordination")
  @SrmLength(max = 100)
  private String needCoordination;

  /**
   * 供方负责人
   */
  @Schema(description = "供方负责人")
  @TableField("supplier_principal")
  @SrmLength(max = 100)
  private String supplierPrincipal;

  /**
   * fbk1
   */
  @Schema(description = "fbk1")
  @TableField("fbk1")
  @SrmLength(max = 100)
  private String fbk1;

  /**
   * fbk2
   */
  @Schema(description = "fbk2")
  @TableField("fbk2")
  @SrmLength(max = 100)
  private String fbk2;

  /**
   * fbk3
   */
  @Schema(description = "fbk3")
  @TableField("fbk3")
  @SrmLength(max = 100)
  private String fbk3;

  /**
   * fbk4
   */
  @Schema(description = "fbk4")
  @TableField("fbk4")
  @SrmLength(max = 100)
  private String fbk4;

  /**
   * fbk5
   */
  @Schema(description = "fbk5")
  @TableField("fbk5")
  @SrmLength(max = 100)
  private String fbk5;

  /**
   * fbk6
   */
  @Schema(description = "fbk6")
  @TableField("fbk6")
  @SrmLength(max = 100)
  private String fbk6;
  /**
   * fbk7
   */
  @Schema(description = "fbk7")
  @TableField("fbk7")
  @SrmLength(max = 100)
  private String fbk7;

  /**
   * fbk8
   */
  @Schema(description = "fbk8")
  @TableField("fbk8")
  @SrmLength(max = 100)
  private String fbk8;

  /**
   * fbk9
   */
  @Schema(description = "fbk9")
  @TableField("fbk9")
  @SrmLength(max = 100)
  private String fbk9;

  /**
   * fbk10
   */
  @Schema(description = "fbk10")
  @TableField("fbk10")
  @SrmLength(max = 100)
  private String fbk10;

  /**
   * fbk11
   */
  @Schema(description = "fbk11")
  @TableField("fbk11")
  @SrmLength(max = 100)
  private String fbk11;

  /**
   * fbk12
   */
  @Schema(description = "fbk12")
  @TableField("fbk12")
  @SrmLength(max = 100)
  private String fbk12;

  /**
   * fbk13
   */
  @Schema(description = "fbk13")
  @TableField("fbk13")
  @SrmLength(max = 100)
  private String fbk13;

  /**
   * fbk14
   */
  @Schema(description = "fbk14")
  @TableField("fbk14")
  @SrmLength(max = 100)
  private String fbk14;

  /**
   * fbk15
   */
  @Schema(description = "fbk15")
  @TableField("fbk15")
  @SrmLength(max = 100)
  private String fbk15;

  /**
   * fbk16
   */
  @Schema(description = "fbk16")
  @TableField("fbk16")
  @SrmLength(max = 100)
  private String fbk16;

  /**
   * fbk17
   */
  @Schema(description = "fbk17")
  @TableField("fbk17")
  @SrmLength(max = 100)
  private String fbk17;

  /**
   * fbk18
   */
  @Schema(description = "fbk18")
  @TableField("fbk18")
  @SrmLength(max = 100)
  private String fbk18;

  /**
   * fbk19
   */
  @Schema(description = "fbk19")
  @TableField("fbk19")
  @SrmLength(max = 100)
  private String fbk19;

  /**
   * fbk20
   */
  @Schema(description = "fbk20")
  @TableField("fbk20")
  @SrmLength(max = 100)
  private String fbk20;

  /**
   * 扩展字段
   */
  @Schema(description = "扩展字段")
  @TableField("extend_field")
  @SrmLength(max = 1000)
  private String extendField;
}
