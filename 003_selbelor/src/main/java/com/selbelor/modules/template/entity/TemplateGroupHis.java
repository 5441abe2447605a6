/*
 * Maps one row of the els_template_group_his table to a Java object for MyBatis-Plus. Each field
 * is bound to its column by @TableField and described for Swagger by @ApiModelProperty. Lombok
 * generates the getters, setters, toString, equals and hashCode. On top of what BaseEntity
 * supplies, the class adds group columns: head id, code, name, name i18n key, type and sort order.
 * It also adds the extend, extend_field and fbk1 to fbk20 columns, all held as plain strings.
 * Because sortOrder is an Integer rather than an int, a row with no sort order reads back as null,
 * not as zero.
 */
package com.selbelor.modules.template.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.system.base.entity.BaseEntity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

@ApiModel(value="els_template_group_his对象", description="业务模板分组历史")
@TableName("els_template_group_his")
@Data
@EqualsAndHashCode(callSuper = false)
@Accessors(chain = true)
public class TemplateGroupHis extends BaseEntity {

  /**
   * Java serialization checks this fixed version on read. Changing it makes instances serialized
   * under the old value fail to deserialize with an InvalidClassException.
   */
  private static final long serialVersionUID = 1L;
    
	/**头id*/
  @ApiModelProperty(value = "头id", position = 2)
  @TableField("head_id")
  private String headId;
	/**分组编码*/
  @ApiModelProperty(value = "分组编码", position = 3)
  @TableField("group_code")
  private String groupCode;
	/**分组名*/
  @ApiModelProperty(value = "分组名", position = 3)
  @TableField("group_name")
  private String groupName;
    /**分组名国际化key*/
  @ApiModelProperty(value = "分组名国际化key", position = 4)
  @TableField("group_name_i18n_key")
  private String groupNameI18nKey;
	/**分组类型*/
  @ApiModelProperty(value = "分组类型", position = 3)
  @TableField("group_type")
  private String groupType;
	/**序号*/
  @ApiModelProperty(value = "序号", position = 5)
  @TableField("sort_order")
  private Integer sortOrder;
	/**扩展*/
  @ApiModelProperty(value = "扩展", position = 23)
  @TableField("extend")
  private String extend;
	/**fbk1*/
  @ApiModelProperty(value = "fbk1", position = 6)
  @TableField("fbk1")
  private String fbk1;
	/**fbk2*/
  @ApiModelProperty(value = "fbk2", position = 7)
  @TableField("fbk2")
  private String fbk2;
	/**fbk3*/
  @ApiModelProperty(value = "fbk3", position = 8)
  @TableField("fbk3")
  private String fbk3;
	/**fbk4*/
  @ApiModelProperty(value = "fbk4", position = 9)
  @TableField("fbk4")
  private String fbk4;
	/**fbk5*/
  @ApiModelProperty(value = "fbk5", position = 10)
  @TableField("fbk5")
  private String fbk5;
	/**fbk6*/
  @ApiModelProperty(value = "fbk6", position = 11)
  @TableField("fbk6")
  private String fbk6;
	/**fbk7*/
  @ApiModelProperty(value = "fbk7", position = 12)
  @TableField("fbk7")
  private String fbk7;
	/**fbk8*/
  @ApiModelProperty(value = "fbk8", position = 13)
  @TableField("fbk8")
  private String fbk8;
	/**fbk9*/
  @ApiModelProperty(value = "fbk9", position = 14)
  @TableField("fbk9")
  private String fbk9;
	/**fbk10*/
  @ApiModelProperty(value = "fbk10", position = 15)
  @TableField("fbk10")
  private String fbk10;
	/**fbk11*/
  @ApiModelProperty(value = "fbk11", position = 16)
  @TableField("fbk11")
  private String fbk11;
	/**fbk12*/
  @ApiModelProperty(value = "fbk12", position = 17)
  @TableField("fbk12")
  private String fbk12;
	/**fbk13*/
  @ApiModelProperty(value = "fbk13", position = 18)
  @TableField("fbk13")
  private String fbk13;
	/**fbk14*/
  @ApiModelProperty(value = "fbk14", position = 19)
  @TableField("fbk14")
  private String fbk14;
	/**fbk15*/
  @ApiModelProperty(value = "fbk15", position = 20)
  @TableField("fbk15")
  private String fbk15;
	/**fbk16*/
  @ApiModelProperty(value = "fbk16", position = 21)
  @TableField("fbk16")
  private String fbk16;
	/**fbk17*/
  @ApiModelProperty(value = "fbk17", position = 22)
  @TableField("fbk17")
  private String fbk17;
	/**fbk18*/
  @ApiModelProperty(value = "fbk18", position = 23)
  @TableField("fbk18")
  private String fbk18;
	/**fbk19*/
  @ApiModelProperty(value = "fbk19", position = 24)
  @TableField("fbk19")
  private String fbk19;
	/**fbk20*/
  @ApiModelProperty(value = "fbk20", position = 25)
  @TableField("fbk20")
  private String fbk20;
	/**扩展字段*/
  @ApiModelProperty(value = "扩展字段", position = 26)
  @TableField("extend_field")
  private String extendField;

}
