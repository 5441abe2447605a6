/*
 * A MyBatis-Plus entity for els_interface_config that maps each SRM internal interface code to a
 * code on the interface platform, along with a readable interface name. It also has five spare
 * string columns, fbk1 to fbk5, which have no fixed meaning here. Lombok supplies chained setters
 * and equals that ignores superclass fields. No field carries @Excel, so this entity has no export
 * columns.
 */
package com.selbelor.modules.system.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.system.base.entity.BaseEntity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;
import lombok.experimental.Accessors;

/**
 * @Description: els_interface_config
 */
@TableName("els_interface_config")
@ApiModel(value = "els_interface_config对象", description = "系统接口配置")
@Data
@Accessors(chain = true)
@ToString
@EqualsAndHashCode(callSuper = false)
public class InterfaceConfig extends BaseEntity {
    /**
     * The version is fixed at 1L; changing it breaks deserialization of instances stored earlier.
     */
    private static final long serialVersionUID = 1L;
    
    /**接口名称*/
    @ApiModelProperty(value = "接口名称",position = 2)
    @TableField(value = "interface_name")
    private String interfaceName;
    
    /**SRM内部接口编码*/
    @ApiModelProperty(value = "SRM内部接口编码",position = 3)
    @TableField(value = "srm_interface_code")
    private String srmInterfaceCode;
    
    /**接口平台接口编码*/
    @ApiModelProperty(value = "接口平台接口编码",position = 4)
    @TableField(value = "interface_code")
    private String interfaceCode;
    
    /**备用字段1*/
    @ApiModelProperty(value = "备用字段1",position = 5)
    @TableField(value = "fbk1")
    private String fbk1;
    
    /**备用字段2*/
    @ApiModelProperty(value = "备用字段2",position = 6)
    @TableField(value = "fbk2")
    private String fbk2;
    
    /**备用字段3*/
    @ApiModelProperty(value = "备用字段3",position = 7)
    @TableField(value = "fbk3")
    private String fbk3;
    
    /**备用字段4*/
    @ApiModelProperty(value = "备用字段4",position = 8)
    @TableField(value = "fbk4")
    private String fbk4;
    
    /**备用字段5*/
    @ApiModelProperty(value = "备用字段5",position = 9)
    @TableField(value = "fbk5")
    private String fbk5;
}
