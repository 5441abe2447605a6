/*
 * Persistent line record for the sale_rohs_report_item table. Each row holds a head reference, a
 * supplier account, creator and modifier IDs, a config reference, ten string columns fbk1 to fbk10
 * and a business account. The first five fbk columns reuse the column names, labels and 100 bound
 * of the matching fields in RoHSReportItemConfig, so values line up column for column. fbk6 to
 * fbk10 are spare fields. ID and reference columns are bounded at 50, fbk columns at 100. Every
 * field except headId carries an @Excel name and a width of 15. For fbk1 to fbk5 that name is the
 * bare column name, while the Javadoc gives the meaning.
 */
package com.selbelor.modules.rohsreport.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.excel.Excel;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.experimental.Accessors;

@Data
@Accessors(chain = true)
@TableName("sale_rohs_report_item")
@ApiModel(value = "sale_rohs_report_item对象", description = "检测报告")
public class SaleRohsReportItem extends BaseEntity {
    /**
     * Fixed serial version: keep it unchanged so instances serialized earlier can still be read
     * back.
     */
    private static final long serialVersionUID = 1L;

    /**
     * headid
     */
    @TableField(value = "head_id")
    @SrmLength(max = 50)
    @ApiModelProperty(value = "headid", position = 2)
    private java.lang.String headId;

    /**
     * 供应商els账号
     */
    @Excel(name = "供应商els账号", width = 15)
    @TableField(value = "to_els_account")
    @SrmLength(max = 50)
    @ApiModelProperty(value = "供应商els账号", position = 3)
    private java.lang.String toElsAccount;

    /**
     * 创建人ID
     */
    @Excel(name = "创建人ID", width = 15)
    @TableField(value = "create_by_id")
    @SrmLength(max = 50)
    @ApiModelProperty(value = "创建人ID", position = 4)
    private java.lang.String createById;

    /**
     * 修改人ID
     */
    @Excel(name = "修改人ID", width = 15)
    @TableField(value = "update_by_id")
    @SrmLength(max = 50)
    @ApiModelProperty(value = "修改人ID", position = 5)
    private java.lang.String updateById;

    /**
     * 配置表id
     */
    @Excel(name = "配置表id", width = 15)
    @TableField(value = "config_id")
    @SrmLength(max = 50)
    @ApiModelProperty(value = "配置表id", position = 6)
    private java.lang.String configId;

    /**
     * 物质名称
     */
    @Excel(name = "fbk1", width = 15)
    @TableField(value = "fbk1")
    @SrmLength(max = 100)
    @ApiModelProperty(value = "fbk1", position = 7)
    private java.lang.String fbk1;

    /**
     * 标准值
     */
    @Excel(name = "fbk2", width = 15)
    @TableField(value = "fbk2")
    @SrmLength(max = 100)
    @ApiModelProperty(value = "fbk2", position = 8)
    private java.lang.String fbk2;

    /**
     * 必填
     */
    @Excel(name = "fbk3", width = 15)
    @TableField(value = "fbk3")
    @SrmLength(max = 100)
    @ApiModelProperty(value = "fbk3", position = 9)
    private java.lang.String fbk3;

    /**
     * 检测值
     */
    @Excel(name = "fbk4", width = 15)
    @TableField(value = "fbk4")
    @SrmLength(max = 100)
    @ApiModelProperty(value = "fbk4", position = 10)
    private java.lang.String fbk4;

    /**
     * 豁免项
     */
    @Excel(name = "fbk5", width = 15)
    @TableField(value = "fbk5")
    @SrmLength(max = 100)
    @ApiModelProperty(value = "fbk5", position = 11)
    private java.lang.String fbk5;

    /**
     * 备用字段6
     */
    @Excel(name = "备用字段6", width = 15)
    @TableField(value = "fbk6")
    @SrmLength(max = 100)
    @ApiModelProperty(value = "备用字段6", position = 12)
    private java.lang.String fbk6;

    /**
     * 备用字段7
     */
    @Excel(name = "备用字段7", width = 15)
    @TableField(value = "fbk7")
    @SrmLength(max = 100)
    @ApiModelProperty(value = "备用字段7", position = 13)
    private java.lang.String fbk7;

    /**
     * 备用字段8
     */
    @Excel(name = "备用字段8", width = 15)
    @TableField(value = "fbk8")
    @SrmLength(max = 100)
    @ApiModelProperty(value = "备用字段8", position = 14)
    private java.lang.String fbk8;

    /**
     * 备用字段9
     */
    @Excel(name = "备用字段9", width = 15)
    @TableField(value = "fbk9")
    @SrmLength(max = 100)
    @ApiModelProperty(value = "备用字段9", position = 15)
    private java.lang.String fbk9;

    /**
     * 备用字段10
     */
    @Excel(name = "备用字段10", width = 15)
    @TableField(value = "fbk10")
    @SrmLength(max = 100)
    @ApiModelProperty(value = "备用字段10", position = 16)
    private java.lang.String fbk10;

    /**
     * busAccount
     */
    @Excel(name = "busAccount", width = 15)
    @TableField(value = "bus_account")
    @SrmLength(max = 50)
    @ApiModelProperty(value = "busAccount", position = 17)
    private java.lang.String busAccount;

}
