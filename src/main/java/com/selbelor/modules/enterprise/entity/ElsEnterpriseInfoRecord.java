/*
 * Maps one row of table els_enterprise_info_record: a submitted copy of enterprise information
 * (the info field) tagged with an integer version, the owning account from BaseEntity and a target
 * account in toElsAccount. Lombok builds getters and setters that return this, so calls can be
 * chained, and equals/hashCode that ignore the BaseEntity fields. ElsEnterpriseInfoRecordMapper
 * reads the highest version stored for one account, or for an elsAccount/toElsAccount pair, so a
 * new record can take the next number.
 */
package com.selbelor.modules.enterprise.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

/**
 * @Description: els_enterprise_info_record
 */
@TableName("els_enterprise_info_record")
@Data
@ApiModel(value = "els_enterprise_info_record对象", description = "企业信息记录")
@EqualsAndHashCode(callSuper = false)
@Accessors(chain = true)
public class ElsEnterpriseInfoRecord extends BaseEntity {
	/**
	 * Fixing the serial id stops Java serialization from deriving a new one whenever fields are
	 * added or removed.
	 */
	private static final long serialVersionUID = 1L;
  /**
   * Declared as Object, so any value can be set here; the API description presents its content as
   * JSON.
   */
  @ApiModelProperty(value = "企业信息（json格式）", position = 2)
  @TableField(value = "info")
  private Object info;
  /**
   * 版本号
   */
  @ApiModelProperty(value = "版本号", position = 3)
  @TableField(value = "version")
  private Integer version;
  /**fbk1*/
  @ApiModelProperty(value = "fbk1", position = 4)
  @TableField(value = "fbk1")
  @SrmLength(max = 100)
  private  String fbk1;
  /**fbk2*/
  @ApiModelProperty(value = "fbk2", position = 5)
  @TableField(value = "fbk2")
  @SrmLength(max = 100)
  private  String fbk2;
  /**fbk3*/
  @ApiModelProperty(value = "fbk3", position = 6)
  @TableField(value = "fbk3")
  @SrmLength(max = 100)
  private  String fbk3;
  /**fbk4*/
  @ApiModelProperty(value = "fbk4", position = 7)
  @TableField(value = "fbk4")
  @SrmLength(max = 100)
  private  String fbk4;
  /**fbk5*/
  @ApiModelProperty(value = "fbk5", position = 8)
  @TableField(value = "fbk5")
  @SrmLength(max = 100)
  private  String fbk5;
  /**fbk6*/
  @ApiModelProperty(value = "fbk6", position = 9)
  @TableField(value = "fbk6")
  @SrmLength(max = 100)
  private  String fbk6;
  /**fbk7*/
  @ApiModelProperty(value = "fbk7", position = 10)
  @TableField(value = "fbk7")
  @SrmLength(max = 100)
  private  String fbk7;
  /**fbk8*/
  @ApiModelProperty(value = "fbk8", position = 11)
  @TableField(value = "fbk8")
  @SrmLength(max = 100)
  private  String fbk8;
  /**fbk9*/
  @ApiModelProperty(value = "fbk9", position = 12)
  @TableField(value = "fbk9")
  @SrmLength(max = 100)
  private  String fbk9;
  /**fbk10*/
  @ApiModelProperty(value = "fbk10", position = 13)
  @TableField(value = "fbk10")
  @SrmLength(max = 100)
  private  String fbk10;

  @SrmLength(max = 100)
  private String toElsAccount;
}
