/*
 * Maps one row of the els_tenant table to a Java object for MyBatis-Plus, with each field bound to
 * its column through @TableField, while the same fields also define Excel import and export
 * columns of width 15 and the Swagger model, ordered by position 2 to 22. Lombok generates
 * accessors, and chained setters return the instance so setCompanyName(..).setRemark(..) chains.
 * Equality and hash codes use only the fields declared here, not those inherited from BaseEntity,
 * so two tenants differing only in inherited fields compare equal. The expiry date is read and
 * written as yyyy-MM-dd, with JSON output in GMT+8.
 */
package com.selbelor.modules.system.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.framework.poi.excel.annotation.Excel;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * @Description: 租户表
 */
@Data
@EqualsAndHashCode(callSuper = false)
@Accessors(chain = true)
@TableName("els_tenant")
@ApiModel(value = "els_tenant对象", description = "租户管理")
public class ElsTenant extends BaseEntity {
	/**
	 * Java serialization compares this value between the writing and reading sides; because it
	 * stays fixed at 1L, serialized tenants still load after compatible field changes such as
	 * adding another column below, whereas changing the number makes every previously serialized
	 * instance fail with InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * 公司名称
	 */
	@Excel(name = "公司名称", width = 15)
	@ApiModelProperty(value = "公司名称", position = 2)
	@TableField(value = "company_name")
	private String companyName;
	/**
	 * 账号状态1：正常；2：冻结
	 */
	@Excel(name = "账号状态1：正常；2：冻结", width = 15)
	@ApiModelProperty(value = "账号状态1：正常；2：冻结", position = 3)
	@TableField(value = "account_status")
	@Dict(dicCode = "tenantAccountStatus")
	private String accountStatus;
	/**
	 * 失效日期
	 */
	@Excel(name = "失效日期", width = 15, format = "yyyy-MM-dd")
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
	@DateTimeFormat(pattern = "yyyy-MM-dd")
	@ApiModelProperty(value = "失效日期", position = 4)
	@TableField(value = "expiry_date")
	private Date expiryDate;
	/**
	 * 来源类型
	 */
	@Excel(name = "来源类型", width = 15)
	@ApiModelProperty(value = "来源类型", position = 5)
	@TableField(value = "source_type")
	@Dict(dicCode = "tenantSourceType")
	private String sourceType;
	/**
	 * 备注
	 */
	@Excel(name = "备注", width = 15)
	@ApiModelProperty(value = "备注", position = 6)
	@TableField(value = "remark")
	private String remark;
	/**
	* fbk1
	*/
    @Excel(name = "fbk1", width = 15)
    @ApiModelProperty(value = "fbk1", position = 7)
    @TableField(value = "fbk1")
	private String fbk1;
	/**
	* fbk2
	*/
    @Excel(name = "fbk2", width = 15)
    @ApiModelProperty(value = "fbk2", position = 8)
    @TableField(value = "fbk2")
	private String fbk2;
	/**
	* fbk3
	*/
    @Excel(name = "fbk3", width = 15)
    @ApiModelProperty(value = "fbk3", position = 9)
    @TableField(value = "fbk3")
	private String fbk3;
	/**
	* fbk4
	*/
    @Excel(name = "fbk4", width = 15)
    @ApiModelProperty(value = "fbk4", position = 10)
    @TableField(value = "fbk4")
	private String fbk4;
	/**
	* fbk5
	*/
    @Excel(name = "fbk5", width = 15)
    @ApiModelProperty(value = "fbk5", position = 11)
    @TableField(value = "fbk5")
	private String fbk5;
	/**
	* fbk6
	*/
    @Excel(name = "fbk6", width = 15)
    @ApiModelProperty(value = "fbk6", position = 12)
    @TableField(value = "fbk6")
	private String fbk6;
	/**
	* fbk7
	*/
    @Excel(name = "fbk7", width = 15)
    @ApiModelProperty(value = "fbk7", position = 13)
    @TableField(value = "fbk7")
	private String fbk7;
	/**
	* fbk8
	*/
    @Excel(name = "fbk8", width = 15)
    @ApiModelProperty(value = "fbk8", position = 14)
    @TableField(value = "fbk8")
	private String fbk8;
	/**
	* fbk9
	*/
    @Excel(name = "fbk9", width = 15)
    @ApiModelProperty(value = "fbk9", position = 15)
    @TableField(value = "fbk9")
	private String fbk9;
	/**
	* fbk10
	*/
    @Excel(name = "fbk10", width = 15)
    @ApiModelProperty(value = "fbk10", position = 16)
    @TableField(value = "fbk10")
	private String fbk10;
    /**
     * 公司简称
     */
    @Excel(name = "公司简称", width = 15)
    @ApiModelProperty(value = "公司简称", position = 17)
    @TableField(value = "company_short_name")
    private String companyShortName;
    /**
     * 公司logo
     */
    @Excel(name = "公司logo", width = 15)
    @ApiModelProperty(value = "公司logo", position = 18)
    @TableField(value = "company_logo")
    private String companyLogo;
    /**
     * 背景图
     */
    @Excel(name = "背景图", width = 15)
    @ApiModelProperty(value = "背景图", position = 19)
    @TableField(value = "company_background")
    private String companyBackground;
    /**
     * 是否启用主题图，0-禁用，1-启用
     */
    @Excel(name = "是否启用主题图", width = 15)
    @ApiModelProperty(value = "是否启用主题图，0-禁用，1-启用", position = 20)
    @TableField(value = "theme_enable")
    private String themeEnable;
    /**
     * 主题图
     */
    @Excel(name = "主题图", width = 15)
    @ApiModelProperty(value = "主题图", position = 21)
    @TableField(value = "theme_url")
    private String themeUrl;
    /**
     * 是否启用按钮，0-禁用，1-启用
     */
    @Excel(name = "是否启用按钮", width = 15)
    @ApiModelProperty(value = "是否启用按钮，0-禁用，1-启用", position = 22)
    @TableField(value = "button_enable")
    private String buttonEnable;
}
