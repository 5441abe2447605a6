/*
 * Maps one row of the els_report_chart_data_set table through MyBatis-Plus, with each field bound
 * to its column by @TableField. A row holds a data set's code, name and description, and the code
 * of the data source it reads from. It also holds the dynamic query sentence (SQL or a request
 * body), a sample result, the enable flag, the creator and updater IDs, a version and a set type.
 * Lombok generates accessors and chained setters that return this. Its equals and hashCode leave
 * out the BaseEntity fields because callSuper is false. Swagger lists the fields by position,
 * starting at 2.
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
@TableName("els_report_chart_data_set")
@ApiModel(value = "els_report_chart_data_set对象", description = "数据集管理")
@EqualsAndHashCode(callSuper = false)
public class ElsReportChartDataSet extends BaseEntity {
    /**
     * Fixed serial version for Java serialization; changing it stops instances serialized under
     * the old value from deserializing, so keep it unless the field layout changes incompatibly.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 数据集编码
     */
    @ApiModelProperty(value = "数据集编码", position = 2)
    @TableField(value = "set_code")
    private java.lang.String setCode;
    /**
     * 数据集名称
     */
    @ApiModelProperty(value = "数据集名称", position = 3)
    @TableField(value = "set_name")
    private java.lang.String setName;
    /**
     * 数据集描述
     */
    @ApiModelProperty(value = "数据集描述", position = 4)
    @TableField(value = "set_desc")
    private java.lang.String setDesc;
    /**
     * 数据源编码
     */
    @ApiModelProperty(value = "数据源编码", position = 5)
    @TableField(value = "source_code")
    private java.lang.String sourceCode;
    /**
     * 动态查询sql或者接口中的请求体
     */
    @ApiModelProperty(value = "动态查询sql或者接口中的请求体", position = 6)
    @TableField(value = "dyn_sentence")
    private java.lang.String dynSentence;
    /**
     * 结果案例
     */
    @ApiModelProperty(value = "结果案例", position = 7)
    @TableField(value = "case_result")
    private java.lang.String caseResult;
    /**
     * 0--已禁用 1--已启用G
     */
    @ApiModelProperty(value = "0--已禁用 1--已启用G", position = 8)
    @TableField(value = "enable_flag")
    private java.lang.String enableFlag;
    /**
     * 创建人ID
     */
    @ApiModelProperty(value = "创建人ID", position = 9)
    @TableField(value = "create_by_id")
    private java.lang.String createById;
    /**
     * 更新人ID
     */
    @ApiModelProperty(value = "创建人ID", position = 10)
    @TableField(value = "update_by_id")
    private java.lang.String updateById;
    /**
     * version
     */
    @ApiModelProperty(value = "version", position = 11)
    @TableField(value = "version")
    private java.lang.Integer version;
    /**
     * setType
     */
    @ApiModelProperty(value = "setType", position = 12)
    @TableField(value = "set_type")
    private java.lang.String setType;
}
