package com.selbelor.modules.system.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.system.base.entity.BaseEntity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

/**
 * @Description: 子账户组织表，一行为子账号在某一组织类别下的一个组织
 */
@TableName("els_subaccount_org")
@ApiModel(value = "els_subaccount_org对象", description = "子账户组织表")
@Data
@EqualsAndHashCode(callSuper = false)
@Accessors(chain = true)
public class SubaccountOrg extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @ApiModelProperty(value = "子账号ID", position = 2)
    @TableField(value = "user_id")
    private String userId;

    @ApiModelProperty(value = "用户名", position = 3)
    @TableField(value = "user_name")
    private String userName;

    /**
     * A user with several organizations in one category has one row for each. A row is told apart
     * by userId, orgCategoryCode and orgCode together.
     */
    @ApiModelProperty(value = "组织类别编码", position = 4)
    @TableField(value = "org_category_code")
    private String orgCategoryCode;

    @ApiModelProperty(value = "组织编码", position = 5)
    @TableField(value = "org_code")
    private String orgCode;

    /**
     * 同步标记：1新增，0删除，非表字段
     */
    @TableField(exist = false)
    private String type;

    /**
     * 组织类别编码
     */
    public String getCategoryCode() {
        // Returns the same value as the generated getOrgCategoryCode. Both getters are bean
        // properties, so JSON output carries categoryCode alongside orgCategoryCode.
        return orgCategoryCode;
    }
}
