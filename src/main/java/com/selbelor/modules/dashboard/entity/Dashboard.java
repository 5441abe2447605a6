/*
 * Maps one row of els_dashboard, a dashboard identified by a code and carrying a name and a
 * description. All three text fields are marked @Excel for spreadsheet columns and @KeyWord.
 * Lombok generates the accessors, with setters returning the object for chaining.
 */
package com.selbelor.modules.dashboard.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.framework.poi.excel.annotation.Excel;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.experimental.Accessors;

/**
 * @Description: 看板
 */
@Data
@Accessors(chain = true)
@TableName("els_dashboard")
@ApiModel(value="els_dashboard对象", description="看板")
public class Dashboard extends BaseEntity {

	private static final long serialVersionUID = 1L;

    /**看板编码*/
    @Excel(name = "看板编码", width = 15)
    @TableField(value = "dashboard_code")
    @ApiModelProperty(value = "看板编码",position = 2)
    @KeyWord
    private String dashboardCode;
    /**看板名称*/
    @Excel(name = "看板名称", width = 15)
    @TableField(value = "dashboard_name")
    @ApiModelProperty(value = "看板名称",position = 3)
    @KeyWord
    private String dashboardName;
    /**看板描述*/
    @Excel(name = "看板描述", width = 15)
    @TableField(value = "dashboard_desc")
    @ApiModelProperty(value = "看板描述",position = 4)
    @KeyWord
    private String dashboardDesc;

}
