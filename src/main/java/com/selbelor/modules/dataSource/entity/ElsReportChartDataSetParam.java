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
 * 数据集查询参数：一个数据集的一个参数，含示例值与校验规则
 */
@Data
@Accessors(chain = true)
@TableName("els_report_chart_data_set_param")
@ApiModel(value = "els_report_chart_data_set_param对象", description = "数据集查询参数")
@EqualsAndHashCode(callSuper = false)
public class ElsReportChartDataSetParam extends BaseEntity {
    /**
     * requiredFlag is compared with Integer 1, while enableFlag holds strings, so keep their
     * types. A blank value lets a non-required parameter pass without running its rule. sampleItem
     * supplies the value when a query gives none.
     */
    private static final long serialVersionUID = 1L;

    /** 数据集编码 */
    @ApiModelProperty(value = "数据集编码")
    @TableField(value = "set_code")
    private String setCode;
    /** 参数名 */
    @ApiModelProperty(value = "参数名")
    @TableField(value = "param_name")
    private String paramName;
    /** 参数描述 */
    @ApiModelProperty(value = "参数描述")
    @TableField(value = "param_desc")
    private String paramDesc;
    /** 参数类型：字符串、数字、日期 */
    @ApiModelProperty(value = "参数类型")
    @TableField(value = "param_type")
    private String paramType;
    /** 示例值，查询时未传值则用它 */
    @ApiModelProperty(value = "示例值")
    @TableField(value = "sample_item")
    private String sampleItem;
    /** 0--非必填 1--必填 */
    @ApiModelProperty(value = "0--非必填 1--必填")
    @TableField(value = "required_flag")
    private Integer requiredFlag;
    /** 校验规则：Groovy 表达式，以 value 取参数值，结果为 true 表示通过 */
    @ApiModelProperty(value = "校验规则")
    @TableField(value = "validation_rules")
    private String validationRules;
    /** 排序 */
    @ApiModelProperty(value = "排序")
    @TableField(value = "order_num")
    private Integer orderNum;
    /** 0--已禁用 1--已启用 */
    @ApiModelProperty(value = "0--已禁用 1--已启用")
    @TableField(value = "enable_flag")
    private String enableFlag;
    /** version */
    @ApiModelProperty(value = "version")
    @TableField(value = "version")
    private Integer version;
}
