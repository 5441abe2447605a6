/*
 * Maps one row of the gp_system_casno table to a Java object: an English name, the casno value, a
 * remark and five spare text columns, plus whatever BaseEntity contributes. Each field names its
 * column explicitly through @TableField, so enName reads the enname column and casNo reads casno.
 * The Swagger position values fix the order these fields appear in API docs.
 */
package com.selbelor.modules.mcd.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.system.base.entity.BaseEntity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.experimental.Accessors;

/**
 * Lombok generates getters, setters, equals and hashCode, and chain = true makes each setter
 * return this, so calls like setEnName(a).setCasNo(b) can be chained.
 */
@Data
@Accessors(chain = true)
@TableName("gp_system_casno")
@ApiModel(value="gp_system_casno对象", description="MCDcasno清单")
public class GpSystemCasno extends BaseEntity {
	private static final long serialVersionUID = 1L;

	/**英文名称*/
	@ApiModelProperty(value = "英文名称",position = 1)
	@TableField("enname")
	private java.lang.String enName;
	/**物质类别*/
	@ApiModelProperty(value = "物质类别",position = 2)
	@TableField("casno")
	private java.lang.String casNo;
	/**特殊说明*/
	@ApiModelProperty(value = "特殊说明",position = 3)
	@TableField("remark")
	private java.lang.String remark;

	/**备用字段1*/
	@TableField("fbk1")
	@ApiModelProperty(value = "备用字段1",position = 4)
	private java.lang.String fbk1;
	/**备用字段2*/
	@TableField("fbk2")
	@ApiModelProperty(value = "备用字段2",position = 5)
	private java.lang.String fbk2;
	/**备用字段3*/
	@TableField("fbk3")
	@ApiModelProperty(value = "备用字段3",position = 6)
	private java.lang.String fbk3;
	/**备用字段4*/
	@TableField("fbk4")
	@ApiModelProperty(value = "备用字段4",position = 7)
	private java.lang.String fbk4;
	/**备用字段5*/
	@TableField("fbk5")
	@ApiModelProperty(value = "备用字段5",position = 8)
	private java.lang.String fbk5;

}
