/*
 * Maps one row of table els_chart_data to an object through MyBatis-Plus. It holds a data code, a
 * data type, a description and an SQL text, each bound to its column by @TableField. Lombok writes
 * the accessors, and its setters return the object so they can be chained.
 */
package com.selbelor.modules.dashboard.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.framework.poi.excel.annotation.Excel;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.experimental.Accessors;

/**
 * @Description: 图表数据
 */
@Data
@Accessors(chain = true)
@TableName("els_chart_data")
@ApiModel(value="els_chart_data对象", description="图表数据")
public class ChartData extends BaseEntity {

	/**
	 * dataType is a String holding chartDataType dictionary codes, so values such as 1, 2 or 3 are
	 * stored and compared as text, not numbers.
	 */
	private static final long serialVersionUID = 1L;

    /**数据编码*/
    @Excel(name = "数据编码", width = 15)
    @ApiModelProperty(value = "数据编码",position = 2)
    @TableField(value = "data_code")
    @KeyWord
    private String dataCode;
    /**数据类型：1-数字，2-列表，3-单条记录*/
    @Excel(name = "数据类型：1-数字，2-列表，3-单条记录", width = 15)
    @ApiModelProperty(value = "数据类型：1-数字，2-列表，3-单条记录",position = 3)
    @TableField(value = "data_type")
    @Dict(dicCode = "chartDataType")
    private String dataType;
    /**数据描述*/
    @Excel(name = "数据描述", width = 15)
    @ApiModelProperty(value = "数据描述",position = 4)
    @TableField(value = "data_desc")
    @KeyWord
    private String dataDesc;
    /**数据SQL*/
    @Excel(name = "数据SQL", width = 15)
    @ApiModelProperty(value = "数据SQL",position = 5)
    @TableField(value = "data_sql")
    private String dataSql;

}
