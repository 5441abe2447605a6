/*
 * Maps one row of the mcn_touch_app_auth table, a tenant's touch authorization record that ties an
 * authorization number and item to a terminal (brand, model, machine code) and tracks its
 * authorization, binding and startup statuses. Lombok generates the accessors, and its chained
 * setters return the instance so several can be called in one expression. Equality and hash code
 * use only the fields declared here, not those inherited from BaseEntity.
 */
package com.selbelor.modules.touch.entity;

import com.baomidou.mybatisplus.annotation.FieldStrategy;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.system.base.entity.BaseEntity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

/**
 * mcn_touch_app_auth对象
 */
@Data
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
@TableName("mcn_touch_app_auth")
@ApiModel(value = "mcn_touch_app_auth对象", description = "租户触达授权配置")
public class TouchAppAuth extends BaseEntity {

    /**
     * Fixed serialization version; keep it unchanged so previously serialized instances still
     * deserialize.
     */
    private static final long serialVersionUID = 1L;

    @ApiModelProperty(value = "公司名称", position = 2)
    @TableField(value = "company_name")
    @KeyWord
    private String companyName;

    @ApiModelProperty(value = "租户账号", position = 2)
    @TableField(value = "to_els_account")
    private String toElsAccount;

    /**
     * Unlike its neighbours, this column has no Swagger property description, so API documentation
     * shows it without a label.
     */
    @TableField(value = "els_account")
    @KeyWord
    private String elsAccount;

    @ApiModelProperty(value = "租户授权号", position = 3)
    @TableField(value = "auth_no")
    private String authNo;

    @ApiModelProperty(value = "授权项", position = 4)
    @TableField(value = "auth_type")
    private String authType;

    /**
     * Stores a code from the touchTerminalAuthStatus dictionary, not display text.
     */
    @ApiModelProperty(value = "授权状态", position = 5)
    @TableField(value = "auth_status")
    @Dict(dicCode = "touchTerminalAuthStatus")
    private String authStatus;

    /**
     * With the IGNORED update strategy, MyBatis-Plus writes this column on update even when the
     * field is null, so a null value clears the stored brand; the next two terminal fields behave
     * the same way.
     */
    @ApiModelProperty(value = "终端品牌", position = 6)
    @TableField(value = "terminal_brand",updateStrategy= FieldStrategy.IGNORED)
    private String terminalBrand;

    @ApiModelProperty(value = "终端型号", position = 7)
    @TableField(value = "terminal_model",updateStrategy= FieldStrategy.IGNORED)
    private String terminalModel;

    @ApiModelProperty(value = "终端机器码", position = 8)
    @TableField(value = "terminal_machine",updateStrategy= FieldStrategy.IGNORED)
    private String terminalMachine;

    /**
     * Holds a code from the touchAuthBindingStatus dictionary; the startup status below uses
     * touchAuthStartStatus in the same way.
     */
    @ApiModelProperty(value = "绑定状态", position = 9)
    @TableField(value = "binding_status")
    @Dict(dicCode = "touchAuthBindingStatus")
    private String bindingStatus;

    @ApiModelProperty(value = "启动状态", position = 10)
    @TableField(value = "startup_status")
    @Dict(dicCode = "touchAuthStartStatus")
    private String startupStatus;

    @ApiModelProperty(value = "备注", position = 11)
    @TableField(value = "remark")
    private String remark;

    @ApiModelProperty(value = "创建人ID", position = 12)
    @TableField(value = "create_by_id")
    private String createById;

    @ApiModelProperty(value = "修改人ID", position = 13)
    @TableField(value = "update_by_id")
    private String updateById;

}
