/*
 * Maps a row of els_dashboard that holds a dashboard's code, name and description, each marked
 * @KeyWord, plus the columns inherited from BaseEntity. Lombok's equals and hashCode compare only
 * these three strings, not inherited fields, and setters return this for chaining.
 */
package com.selbelor.modules.dashboard.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.system.base.entity.BaseEntity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

/**
 * @Description: 看板
 */
@Data
@EqualsAndHashCode(callSuper = false)
@Accessors(chain = true)
@TableName("els_dashboard")
@ApiModel(value = "els_dashboard对象", description = "看板")
public class Dashboard extends BaseEntity {

	/**
	 * Fixed serialization version id; changing it breaks reading instances serialized with the old
	 * value.
	 */
	private static final long serialVersionUID = 1L;
	
    /**看板编码*/
	@TableField("dashboard_code")
    @ApiModelProperty(value = "看板编码", position = 2)
    @KeyWord
	private String dashboardCode;
    /**看板名称*/
	@TableField("dashboard_name")
    @ApiModelProperty(value = "看板名称", position = 3)
    @KeyWord
	private String dashboardName;
    /**看板描述*/
	@TableField("dashboard_desc")
    @ApiModelProperty(value = "看板描述", position = 4)
    @KeyWord
	private String dashboardDesc;
}
