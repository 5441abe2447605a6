/*
 * Describes one open interface in els_open_interface_info: its code, name, description, whether it
 * is a simple type (read through the yn dictionary), input and output examples, and five free
 * fields. Each stored column carries an @SrmLength maximum, from 50 for the code and name up to
 * 4000 for the description and examples. Its interface_code column has the same name as the one
 * InterfaceAppPermission stores. openStatus is marked exist = false, so MyBatis-Plus leaves it out
 * of inserts, updates and selects, and it stays null unless other code sets it before the
 * openStatus dictionary resolves it. Equality ignores inherited fields.
 */
package com.selbelor.modules.system.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

/**
 * @Description: 开放接口信息
 */
@Data
@TableName("els_open_interface_info")
@ApiModel(value = "els_open_interface_info对象", description = "开放接口信息")
@EqualsAndHashCode(callSuper = false)
@Accessors(chain = true)
public class OpenInterfaceInfo extends BaseEntity {
    /**
     * Kept at 1L so Java serialization accepts stored instances after this class changes. Any
     * value works, as long as it stays the same from one build to the next.
     */
    private static final long serialVersionUID = 1L;

    /**接口编号*/
    @ApiModelProperty(value = "接口编号", position = 2)
    @TableField("interface_code")
    @SrmLength(max=50)
    @KeyWord
    private String interfaceCode;

    /**接口名称*/
    @ApiModelProperty(value = "接口名称", position = 3)
    @TableField("interface_name")
    @SrmLength(max=50)
    @KeyWord
    private String interfaceName;

    /**接口描述*/
    @ApiModelProperty(value = "接口描述", position = 4)
    @TableField("interface_desc")
    @SrmLength(max=4000)
    private String interfaceDesc;

    /**是否简单接口类型*/
    @ApiModelProperty(value = "是否简单接口类型", position = 4)
    @SrmLength(max=100)
    @TableField("is_simple_type")
    @Dict(dicCode = "yn")
    private String simpleType;

    /**入参示例*/
    @ApiModelProperty(value = "入参示例",position = 5)
    @TableField("input_param")
    @SrmLength(max=4000)
    private String inputParam;

    /**出参示例*/
    @ApiModelProperty(value = "出参示例",position = 6)
    @TableField("output_param")
    @SrmLength(max=4000)
    private String outputParam;

    /**fbk1*/
    @ApiModelProperty(value = "fbk1", position = 7)
    @TableField("fbk1")
    @SrmLength(max=200)
    private String fbk1;

    /**fbk2*/
    @ApiModelProperty(value = "fbk2", position = 8)
    @TableField("fbk2")
    @SrmLength(max=50)
    private String fbk2;

    /**fbk3*/
    @ApiModelProperty(value = "fbk3", position = 9)
    @TableField("fbk3")
    @SrmLength(max=50)
    private String fbk3;

    /**fbk4*/
    @ApiModelProperty(value = "fbk4", position = 10)
    @TableField("fbk4")
    @SrmLength(max=50)
    private String fbk4;

    /**fbk5*/
    @ApiModelProperty(value = "fbk5", position = 11)
    @TableField("fbk5")
    @SrmLength(max=50)
    private String fbk5;


    /**开放状态*/
    @Dict(dicCode = "openStatus")
    @TableField(exist = false)
    private String openStatus;
}
