/*
 * Maps one row of els_report_chart_data_set_transform, a transform step whose set_code column
 * matches the data set table's own set_code. Each row holds the transform type, the script with
 * its logic, an order number, the enable flag and a version. The field comments say the order
 * number sets the sequence in which the steps run. Lombok, Swagger and the equals rules work as in
 * the data set entity, so BaseEntity fields are left out of equality.
 */
package com.selbelor.modules.dataSource.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.system.base.entity.BaseEntity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

/**
 * 数据集管理
 */
@Data
@Accessors(chain = true)
@TableName("els_report_chart_data_set_transform")
@ApiModel(value = "els_report_chart_data_set_transform对象", description = "数据集管理")
@EqualsAndHashCode(callSuper = false)
public class ElsReportChartDataSetTransform extends BaseEntity {
    /**
     * Fixed serial version; changing it breaks deserialization of instances written under the
     * previous value.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 数据集编码
     */
    @ApiModelProperty(value = "数据集编码", position = 2)
    @TableField(value = "set_code")
    private java.lang.String setCode;
    /**
     * 数据转换类型，DIC_NAME=TRANSFORM_TYPE; js，javaBean，字典转换
     */
    @ApiModelProperty(value = "数据转换类型，DIC_NAME=TRANSFORM_TYPE; js，javaBean，字典转换", position = 3)
    @TableField(value = "transform_type")
    private java.lang.String transformType;
    /**
     * 数据转换script,处理逻辑
     */
    @ApiModelProperty(value = "数据转换script,处理逻辑", position = 4)
    @TableField(value = "transform_script")
    private java.lang.String transformScript;
    /**
     * 排序,执行数据转换顺序
     */
    @ApiModelProperty(value = "排序,执行数据转换顺序", position = 5)
    @TableField(value = "order_num")
    private java.lang.Integer orderNum;
    /**
     * 0--已禁用 1--已启用G
     */
    @ApiModelProperty(value = "0--已禁用 1--已启用G", position = 6)
    @TableField(value = "enable_flag")
    private java.lang.String enableFlag;
    /**
     * version
     */
    @ApiModelProperty(value = "version", position = 7)
    @TableField(value = "version")
    private java.lang.Integer version;
}
