/*
 * Maps one row of business_custom_config, a template setting for custom business documents used by
 * the purchaser and supplier sides. It holds the business name, status, template version, and the
 * menu name and parent menu id for each side. It also stores the list page, form and document
 * status configuration as text. Lombok generates the accessors, and equals and hashCode ignore the
 * fields inherited from BaseEntity.
 */
package com.selbelor.modules.custom.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.system.base.entity.BaseEntity;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import java.io.Serial;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * @Description: 供应商/采购方 自定义模版配置
 */
@Data
@TableName("business_custom_config")
@EqualsAndHashCode(callSuper = false)
@Tag(name = "business_custom_config对象", description = "业务自定义配置")
public class BusinessCustomConfig extends BaseEntity {

	@Serial private static final long serialVersionUID = 1L;

	@Schema(description = "业务名称")
	@TableField("business_name")
	private String businessName;
	@Schema(description = "状态 0-新建，1-已发布")
	@TableField("config_status")
	@Dict("customConfigStatus")
	private String configStatus;
	@Schema(description = "版本号")
	@TableField("template_version")
	private Integer templateVersion;
	@Schema(description = "采购方菜单名称")
	@TableField("purchase_menu_name")
	private String purchaseMenuName;
	@Schema(description = "采购方上级菜单ID")
	@TableField("purchase_menu_parent_id")
	private String purchaseMenuParentId;
	@Schema(description = "供应商菜单名称")
	@TableField("sale_menu_name")
	private String saleMenuName;
	@Schema(description = "供应商上级菜单ID")
	@TableField("sale_menu_parent_id")
	private String saleMenuParentId;
	/**
	 * Both configuration fields hold JSON as raw strings, so parsing happens wherever they are
	 * read.
	 */
	@Schema(description = "列表页配置内容")
	@TableField("list_config_json")
	private String listConfigJson;
	@Schema(description = "配置内容")
	@TableField("config_json")
	private String configJson;
	@Schema(description = "业务单据状态配置")
	@TableField("business_status_str")
	private String businessStatusStr;
	/**
	 * fbk1 to fbk5 are plain string columns mapped under the same names.
	 */
	@Schema(description = "fbk1")
	@TableField("fbk1")
	private String fbk1;
	@Schema(description = "fbk2")
	@TableField("fbk2")
	private String fbk2;
	@Schema(description = "fbk3")
	@TableField("fbk3")
	private String fbk3;
	@Schema(description = "fbk4")
	@TableField("fbk4")
	private String fbk4;
	@Schema(description = "fbk5")
	@TableField("fbk5")
	private String fbk5;
}
