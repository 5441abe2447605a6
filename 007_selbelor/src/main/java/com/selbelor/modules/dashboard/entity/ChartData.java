/*
 * Maps one row of els_chart_data through MyBatis-Plus: a data code, a description, a type and an
 * SQL text, on top of the columns BaseEntity supplies. Lombok generates setters that return this,
 * so calls can be chained. It also generates equals and hashCode that compare only these four
 * fields and ignore the inherited ones.
 */
package com.selbelor.modules.dashboard.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.system.base.entity.BaseEntity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

/**
 * @Description: 图表数据
 */
@Data
@EqualsAndHashCode(callSuper = false)
@Accessors(chain = true)
@TableName("els_chart_data")
@ApiModel(value = "els_chart_data对象", description = "图表数据")
public class ChartData extends BaseEntity {

	/**
	 * Fixed serialization version id; changing it makes instances serialized under the old value
	 * fail to deserialize.
	 */
	private static final long serialVersionUID = 1L;
	
    /**数据编码*/
    @ApiModelProperty(value = "数据编码", position = 2)
    @TableField("data_code")
    @KeyWord
	private String dataCode;
    /**数据类型：1-数字，2-列表，3-单条记录*/
    @ApiModelProperty(value = "数据类型：1-数字，2-列表，3-单条记录", position = 3)
    @TableField("data_type")
    @Dict(dicCode="srmEchartDataType")
	private String dataType;
    /**数据描述*/
    @ApiModelProperty(value = "数据描述", position = 4)
    @TableField("data_desc")
    @KeyWord
	private String dataDesc;
    /**数据SQL*/
    @ApiModelProperty(value = "数据SQL", position = 5)
    @TableField("data_sql")
	private String dataSql;
}
