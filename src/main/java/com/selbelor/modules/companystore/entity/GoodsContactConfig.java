/*
 * Maps one row of the mcn_goods_contact_config table, a contact entry for a platform and company,
 * to an object through MyBatis-Plus. Lombok supplies chained setters and equals and hashCode that
 * leave out BaseEntity fields.
 */
package com.selbelor.modules.companystore.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

/**
 * @Description: mcn_goods_contact_config对象
 */
@Data
@EqualsAndHashCode(callSuper = false)
@Accessors(chain = true)
@TableName("mcn_goods_contact_config")
@ApiModel(value = "mcn_goods_contact_config对象", description = "联系人配置")
public class GoodsContactConfig extends BaseEntity {

	/**
	 * Fixed serialization version for this entity. Of these fields only deleted has no
	 * ApiModelProperty or SrmLength, so it is left out of the documented API fields.
	 */
	private static final long serialVersionUID = 1L;

    /**
	 * 平台
	 */
	@ApiModelProperty(value = "平台",position = 2)
	@TableField(value = "platform")
	@SrmLength(max = 100)
	private String platform;
	/**
	 * 公司
	 */
	@ApiModelProperty(value = "公司",position = 3)
	@TableField(value = "company")
	@SrmLength(max = 100)
	private String company;
	/**
	 * 公司名称
	 */
	@ApiModelProperty(value = "公司名称",position = 4)
	@TableField(value = "company_name")
	@SrmLength(max = 100)
	private String companyName;
	/**
	 * 联系人类别
	 */
	@ApiModelProperty(value = "联系人类别",position = 5)
	@TableField(value = "contact_category")
	@SrmLength(max = 100)
	private String contactCategory;
	/**
	 * 联系方式
	 */
	@ApiModelProperty(value = "联系方式",position = 6)
	@TableField(value = "contact")
	@SrmLength(max = 100)
	private String contact;
	/**
	 * 是否删除
	 */
	@TableField(value = "is_deleted")
	private Integer deleted;

}
