/*
 * Maps each row of the els_company_interface_config_item table to one object through MyBatis-Plus,
 * with each field bound to the column named in its TableField annotation. A row carries a head_id,
 * an internal interface code, a platform interface code, a company code, a custom bean and
 * parameter string, and five spare columns. Lombok generates the accessors, with setters that
 * return this for chaining, plus toString and an equals/hashCode that ignore BaseEntity fields. A
 * hand-written company accessor pair reads and writes companyCode.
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
 * @Description: 企业接口配置行
 */
@Data
@Accessors(chain = true)
@TableName("els_company_interface_config_item")
@ApiModel(value = "els_company_interface_config_item对象", description = "企业接口配置行")
@ToString
@EqualsAndHashCode(callSuper = false)
public class CompanyInterfaceConfigItem extends BaseEntity {

	/**
	 * Fixed serialization version; changing it stops earlier serialized instances from
	 * deserializing.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * 头id
	 */
	@ApiModelProperty(value = "头id", position = 2)
    @TableField(value = "head_id")
	private String headId;
	/**
	 * SRM内部接口编码
	 */
	@ApiModelProperty(value = "SRM内部接口编码", position = 3)
    @TableField(value = "srm_interface_code")
	private String srmInterfaceCode;
	/**
	 * 接口平台接口编码
	 */
	@ApiModelProperty(value = "接口平台接口编码", position = 4)
    @TableField(value = "interface_code")
	private String interfaceCode;
    /**
     * 公司代码
     */
    @ApiModelProperty(value = "公司代码", position = 5)
    @TableField(value = "company_code")
    private String companyCode;
    /**
     * 自定义扩展Bean
     */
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
	@ApiModelProperty(value = "备用字段1", position = 6)
    @TableField(value = "fbk1")
	private String fbk1;
	/**
	 * 备用字段2
	 */
	@ApiModelProperty(value = "备用字段2", position = 7)
    @TableField(value = "fbk2")
	private String fbk2;
	/**
	 * 备用字段3
	 */
	@ApiModelProperty(value = "备用字段3", position = 8)
    @TableField(value = "fbk3")
	private String fbk3;
	/**
	 * 备用字段4
	 */
	@ApiModelProperty(value = "备用字段4", position = 9)
    @TableField(value = "fbk4")
	private String fbk4;
	/**
	 * 备用字段5
	 */
	@ApiModelProperty(value = "备用字段5", position = 10)
    @TableField(value = "fbk5")
	private String fbk5;

	/**
	 * 公司代码（companyCode 的另一个名称）
	 */
	public String getCompany() {
		// Returns the same field as the generated getCompanyCode, so both accessor names always
		// report one value.
		return companyCode;
	}

	/**
	 * Returns void, unlike the chained generated setters, so it cannot sit inside a setter chain.
	 */
	public void setCompany(String company) {
		// Overwrites companyCode, so whichever of setCompany or setCompanyCode runs last decides
		// the value.
		this.companyCode = company;
	}
}
