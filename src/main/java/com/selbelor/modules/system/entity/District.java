package com.selbelor.modules.system.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.framework.poi.excel.annotation.Excel;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

/**
 * @Description: 行政区域
 */
@Data
@TableName("els_district")
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
@ApiModel(value = "els_district对象", description = "行政区域")
public class District extends BaseEntity {

    /**
     * Fixed at 1 so serialized District objects stay readable while fields change. Java then
     * matches fields by name: a field added later reads back as null from older data, and a
     * removed one is ignored.
     */
    private static final long serialVersionUID = 1L;

    /**国家编码*/
    @Excel(name = "国家编码", width = 15)
    @ApiModelProperty(value = "国家编码")
    @TableField("country_code")
    private String countryCode;

    /**区域编码*/
    @Excel(name = "区域编码", width = 15)
    @ApiModelProperty(value = "区域编码")
    @TableField("ad_code")
    private String adCode;

    /**区域名称*/
    @Excel(name = "区域名称", width = 15)
    @ApiModelProperty(value = "区域名称")
    @TableField("name")
    private String name;

    /**级别：province、city、district*/
    @Excel(name = "级别", width = 15)
    @ApiModelProperty(value = "级别：province、city、district")
    @TableField("level")
    private String level;

    /**上级区域id*/
    @ApiModelProperty(value = "上级区域id")
    @TableField("parent_id")
    private String parentId;
}
