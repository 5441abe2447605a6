/*
 * Maps one row of the els_query_head table to a MyBatis-Plus entity, built the same way as the
 * item entity: String fields bound to columns by @TableField, Lombok-generated chainable
 * accessors, and equality that ignores fields inherited from BaseEntity. The defaultQuery field is
 * stored in the is_default_query column, so SQL depends on the annotation value and not the field
 * name, while the generated accessor names and the JSON property follow the field name. matchType
 * is plain text, and nothing here limits it to the OR/AND values named in its label.
 */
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
 * @Description: els_query_head
 */
@Data
@TableName("els_query_head")
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
@ApiModel(value = "els_query_head对象", description = "高级查询头")
public class ElsQueryHead extends BaseEntity {

    /**
     * Fixed serialization version; under Java serialization, changing it breaks reading data
     * written with the old value.
     */
    private static final long serialVersionUID = 1L;

    /**子账号*/
    @Excel(name = "子账号", width = 15)
    @TableField(value = "sub_account")
    @ApiModelProperty(value = "子账号", position = 2)
    private String subAccount;
    /**表格编码*/
    @Excel(name = "表格编码", width = 15)
    @TableField(value = "table_code")
    @ApiModelProperty(value = "表格编码", position = 3)
    private String tableCode;
    /**查询名称*/
    @Excel(name = "查询名称", width = 15)
    @TableField(value = "query_name")
    @ApiModelProperty(value = "查询名称", position = 4)
    private String queryName;
    /**匹配类型OR/AND*/
    @Excel(name = "匹配类型OR/AND", width = 15)
    @TableField(value = "match_type")
    @ApiModelProperty(value = "匹配类型OR/AND", position = 5)
    private String matchType;
    /**是否默认查询*/
    @Excel(name = "是否默认查询", width = 15)
    @TableField(value = "is_default_query")
    @ApiModelProperty(value = "是否默认查询", position = 6)
    private String defaultQuery;
    /**fbk1*/
    @Excel(name = "fbk1", width = 15)
    @TableField(value = "fbk1")
    @ApiModelProperty(value = "fbk1", position = 7)
    private String fbk1;
    /**fbk2*/
    @Excel(name = "fbk2", width = 15)
    @TableField(value = "fbk2")
    @ApiModelProperty(value = "fbk2", position = 8)
    private String fbk2;
    /**fbk3*/
    @Excel(name = "fbk3", width = 15)
    @TableField(value = "fbk3")
    @ApiModelProperty(value = "fbk3", position = 9)
    private String fbk3;
    /**fbk4*/
    @Excel(name = "fbk4", width = 15)
    @TableField(value = "fbk4")
    @ApiModelProperty(value = "fbk4", position = 10)
    private String fbk4;
    /**fbk5*/
    @Excel(name = "fbk5", width = 15)
    @TableField(value = "fbk5")
    @ApiModelProperty(value = "fbk5", position = 11)
    private String fbk5;

}
