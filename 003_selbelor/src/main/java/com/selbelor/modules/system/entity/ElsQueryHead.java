/*
 * Maps one row of els_query_head, described as an advanced-query header, to an object through
 * MyBatis-Plus, with each String field bound to its @TableField column. Column names match the
 * snake-case field names except defaultQuery, which is bound to is_default_query. Lombok generates
 * accessors, equals, hashCode and toString, and chained setters return this. Every field is a
 * plain String, so the class itself accepts any text, including in matchType, whose description
 * names OR and AND. Swagger orders the fields by positions 2 through 11.
 */
package com.selbelor.modules.system.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.system.base.entity.BaseEntity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.experimental.Accessors;

/**
 * @Description: els_query_head
 */
@Data
@Accessors(chain = true)
@TableName("els_query_head")
@ApiModel(value = "els_query_head对象", description = "高级查询头")
public class ElsQueryHead extends BaseEntity {

    /**
     * Fixed serialization version, kept stable as fields are added.
     */
    private static final long serialVersionUID = 1L;
    /**
     * 子账号
     */
    @TableField("sub_account")
    @ApiModelProperty(value = "子账号", position = 2)
    private String subAccount;
    /**
     * 表格编码
     */
    @TableField("table_code")
    @ApiModelProperty(value = "表格编码", position = 3)
    private String tableCode;
    /**
     * 查询名称
     */
    @TableField("query_name")
    @ApiModelProperty(value = "查询名称", position = 4)
    private String queryName;
    /**
     * 匹配类型OR/AND
     */
    @TableField("match_type")
    @ApiModelProperty(value = "匹配类型OR/AND", position = 5)
    private String matchType;
    /**
     * 是否默认查询
     */
    @TableField("is_default_query")
    @ApiModelProperty(value = "是否默认查询", position = 6)
    private String defaultQuery;
    /**
     * fbk1
     */
    @TableField("fbk1")
    @ApiModelProperty(value = "fbk1", position = 7)
    private String fbk1;
    /**
     * fbk2
     */
    @TableField("fbk2")
    @ApiModelProperty(value = "fbk2", position = 8)
    private String fbk2;
    /**
     * fbk3
     */
    @TableField("fbk3")
    @ApiModelProperty(value = "fbk3", position = 9)
    private String fbk3;
    /**
     * fbk4
     */
    @TableField("fbk4")
    @ApiModelProperty(value = "fbk4", position = 10)
    private String fbk4;
    /**
     * fbk5
     */
    @TableField("fbk5")
    @ApiModelProperty(value = "fbk5", position = 11)
    private String fbk5;

}
