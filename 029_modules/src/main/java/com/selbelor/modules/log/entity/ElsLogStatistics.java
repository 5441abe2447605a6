/*
 * Maps one row of els_log_statistics: a module name, a month and a count, plus five spare columns,
 * on top of whatever BaseEntity supplies. Every field here is a String whose length SrmLength caps
 * at 100, including the count, so code reading totalCount as a number must parse it and handle
 * text that is not numeric. Lombok @Data generates the accessors, equals, hashCode and toString.
 * ElsLogStatisticsController returns these rows in its paged list.
 */
package com.selbelor.modules.log.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

/**
 * @Description: els_log_statistics
 */
@Data
@TableName("els_log_statistics")
@ApiModel(value = "els_log_statistics对象", description = "模块使用统计")
public class ElsLogStatistics extends BaseEntity {
    /**
     * Fixed serial version so serialized forms stay compatible while the field set is unchanged.
     */
    private static final long serialVersionUID = 1L;

    /**模块名称*/
    @ApiModelProperty(value = "模块名称", position = 2)
    @TableField("bus_module")
    @SrmLength(max = 100)
    private String busModule;

    /**月份*/
    @ApiModelProperty(value = "月份", position = 3)
    @TableField("log_month")
    @SrmLength(max = 100)
    private String logMonth;

    /**统计次数*/
    @ApiModelProperty(value = "统计次数", position = 4)
    @TableField("total_count")
    @SrmLength(max = 100)
    private String totalCount;

    /**备用字段1*/
    @ApiModelProperty(value = "备用字段1", position = 5)
    @TableField("fbk1")
    @SrmLength(max = 100)
    private String fbk1;

    /**备用字段2*/
    @ApiModelProperty(value = "备用字段2", position = 6)
    @TableField("fbk2")
    @SrmLength(max = 100)
    private String fbk2;

    /**备用字段3*/
    @ApiModelProperty(value = "备用字段3", position = 7)
    @TableField("fbk3")
    @SrmLength(max = 100)
    private String fbk3;

    /**备用字段4*/
    @ApiModelProperty(value = "备用字段4", position = 8)
    @TableField("fbk4")
    @SrmLength(max = 100)
    private String fbk4;

    /**备用字段5*/
    @ApiModelProperty(value = "备用字段5", position = 9)
    @TableField("fbk5")
    @SrmLength(max = 100)
    private String fbk5;

}
