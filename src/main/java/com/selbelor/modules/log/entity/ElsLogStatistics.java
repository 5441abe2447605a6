/*
 * Maps one row of table els_log_statistics through MyBatis-Plus, holding a module name, a month
 * and a usage count, plus five spare columns fkb1 to fkb5. Lombok generates accessors and setters
 * that return this for chaining. Its equals and hashCode compare only these fields, not those
 * inherited from BaseEntity. The count is stored as a String, so callers must parse it before
 * doing arithmetic.
 */
package com.selbelor.modules.log.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.system.base.entity.BaseEntity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

/**
 * @Description: 模块使用统计
 **/
@TableName("els_log_statistics")
@ApiModel(value="els_log_statistics对象", description="模块使用统计")
@Data
@EqualsAndHashCode(callSuper = false)
@Accessors(chain = true)
public class ElsLogStatistics extends BaseEntity {
	/**
	 * A fixed serialization version keeps previously serialized instances readable after
	 * compatible field changes.
	 */
	private static final long serialVersionUID = 1L;
	/**模块名称*/
	@ApiModelProperty(value = "模块名称", position = 2)
	@TableField(value = "bus_module")
	private String busModule;
	/**月份*/
	@ApiModelProperty(value = "月份", position = 3)
	@TableField(value = "log_month")
	private String logMonth;
	/**统计次数*/
	@ApiModelProperty(value = "统计次数", position = 4)
	@TableField(value = "total_count")
	private String totalCount;
	/**备用字段1*/
	@ApiModelProperty(value = "备用字段1", position = 5)
	@TableField(value = "fkb1")
	private String fkb1;
	/**备用字段2*/
	@ApiModelProperty(value = "备用字段2", position = 6)
	@TableField(value = "fkb2")
	private String fkb2;
	/**备用字段3*/
	@ApiModelProperty(value = "备用字段3", position = 7)
	@TableField(value = "fkb3")
	private String fkb3;
	/**备用字段4*/
	@ApiModelProperty(value = "备用字段4", position = 8)
	@TableField(value = "fkb4")
	private String fkb4;
	/**备用字段5*/
	@ApiModelProperty(value = "备用字段5", position = 9)
	@TableField(value = "fkb5")
	private String fkb5;

}
