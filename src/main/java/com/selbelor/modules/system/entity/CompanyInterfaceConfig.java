/*
 * Maps one row of the els_company_interface_config table through MyBatis-Plus, linking an internal
 * SRM interface code to an interface-platform code, with an optional custom bean name, a custom
 * parameter and five spare string columns. Lombok generates the accessors, and setters return this
 * so calls can be chained. equals and hashCode compare only this class's fields and ignore those
 * inherited from BaseEntity.
 */
package com.selbelor.modules.system.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.system.base.entity.BaseEntity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;
import lombok.experimental.Accessors;

/**
 * @Description: 企业接口配置
 */
@Data
@Accessors(chain = true)
@TableName("els_company_interface_config")
@ApiModel(value = "els_company_interface_config对象", description = "企业接口配置")
@ToString
@EqualsAndHashCode(callSuper = false)
public class CompanyInterfaceConfig extends BaseEntity {

	/**
	 * Kept fixed so that copies serialized earlier still deserialize after a recompile; changing
	 * it makes those copies fail to load.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * 接口id
	 */
	@ApiModelProperty(value = "接口id", position = 2)
    @TableField(value = "interface_id")
	private String interfaceId;
	/**
	 * SRM内部接口编码
	 */
	@KeyWord
	@ApiModelProperty(value = "SRM内部接口编码", position = 3)
    @TableField(value = "srm_interface_code")
	private String srmInterfaceCode;
	/**
	 * 接口平台接口编码
	 */
	@KeyWord
	@ApiModelProperty(value = "接口平台接口编码", position = 4)
    @TableField(value = "interface_code")
	private String interfaceCode;
    /**
     * 自定义扩展Bean
     */
    @KeyWord
    @ApiModelProperty(value = "自定义扩展Bean", position = 4)
    @TableField(value = "custom_bean")
    private String customBean;
    /**
     * 自定义参数
     */
    @ApiModelProperty(value = "自定义参数", position = 4)
    @TableField(value = "custom_param")
    private String customParam;
	/**
	 * 备用字段1
	 */
	@ApiModelProperty(value = "备用字段1", position = 5)
    @TableField(value = "fbk1")
	private String fbk1;
	/**
	 * 备用字段2
	 */
	@ApiModelProperty(value = "备用字段2", position = 6)
    @TableField(value = "fbk2")
	private String fbk2;
	/**
	 * 备用字段3
	 */
	@ApiModelProperty(value = "备用字段3", position = 7)
    @TableField(value = "fbk3")
	private String fbk3;
	/**
	 * 备用字段4
	 */
	@ApiModelProperty(value = "备用字段4", position = 8)
    @TableField(value = "fbk4")
	private String fbk4;
	/**
	 * 备用字段5
	 */
	@ApiModelProperty(value = "备用字段5", position = 9)
    @TableField(value = "fbk5")
	private String fbk5;
	
	
	/**
	 * Excluded from table mapping, so generated inserts, updates and selects skip it; it stays
	 * null unless code sets it.
	 */
	@TableField(exist = false)
	@KeyWord
	private String interfaceName;
}
