/*
 * Maps one row of the els_company_permission table for MyBatis-Plus, holding a company's menu
 * entry: id, title with its i18n key, sort order, icon, display flags, help text, tenant account
 * and audit fields. Lombok @Data generates the accessors. MyBatis-Plus assigns the id (ASSIGN_ID),
 * and its fill handler supplies elsAccount, the creator fields on insert and the updater fields on
 * both insert and update. Fields marked exist = false are carried in memory and JSON only and are
 * never read from or written to the table. SrmLength sets the length limits that validation
 * checks.
 */
package com.selbelor.modules.system.entity;

import com.alibaba.fastjson.annotation.JSONField;
import com.baomidou.mybatisplus.annotation.FieldFill;
import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.system.base.entity.ElsStatusLog;
import com.selbelor.common.validator.SrmLength;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

import lombok.Data;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * @Description: 企业菜单权限表
 */
@Data

@TableName("els_company_permission")
@Tag(name = "els_company_permission对象", description = "企业菜单")
public class CompanyPermission implements Serializable {
    /**
     * Fixed so that instances serialized earlier still deserialize; changing it makes those
     * streams fail with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

	/**菜单id*/
	@Schema(description = "菜单id")

	@TableField("permission_id")

	@SrmLength(max = 50, scopeTitle = "菜单id", scopeI18key = "i18n_field_ntWW_3d297dd4")

    private String permissionId;
	/**菜单标题*/
	@Schema(description = "菜单标题")

	@TableField("name")

	@SrmLength(max = 100, scopeTitle = "菜单标题", scopeI18key = "i18n_field_ntBD_3d36a22a")

    private String name;
	/**菜单标题国际化key*/
	@Schema(description = "菜单标题国际化key")

	@TableField("name_i18n_key")

	@SrmLength(max = 100, scopeTitle = "菜单标题国际化key", scopeI18key = "i18n_field_ntBDRtEWWW_37d2b11b")

    private String nameI18nKey;
	/**菜单排序*/
	@Schema(description = "菜单排序")

	@TableField("sort_no")

	@SrmLength(max = 12)

    private Double sortNo;
	/**菜单图标*/
	@Schema(description = "菜单图标")

	@TableField("icon")

	@SrmLength(max = 100, scopeTitle = "菜单图标", scopeI18key = "i18n_field_ntPB_3d346182")

    private String icon;
    /**图标颜色*/
    @Schema(description = "图标颜色")

    @TableField("icon_color")

    @SrmLength(max = 100, scopeTitle = "图标颜色", scopeI18key = "i18n_title_iconColor")

    private String iconColor;
	/**是否缓存该页面:1:是0:不是*/
	@Schema(description = "是否缓存该页面:1:是0:不是")

	@TableField("keep_alive")

	@SrmLength(max = 1, scopeTitle = "是否缓存该页面", scopeI18key = "i18n_field_KQSMrEL_3427d1f6")

    private Integer keepAlive;
	/**是否添加数据权限1是0否*/
	@Schema(description = "是否添加数据权限1是0否")

	@TableField("rule_flag")

	@SrmLength(max = 11)

    private Integer ruleFlag;
	/**按钮权限状态(0无效1有效)*/
	@Schema(description = "按钮权限状态(0无效1有效)")

	@TableField("status")

	@SrmLength(max = 100, scopeTitle = "按钮权限状态", scopeI18key = "i18n_field_pSbWzE_5f7edc7d")

    private String status;
	/**外链菜单打开方式 0/内部打开 1/外部打开*/
	@Schema(description = "外链菜单打开方式 0/内部打开 1/外部打开")

	@TableField("internal_or_external")

	@SrmLength(max = 1, scopeTitle = "", scopeI18key = "")

    private Integer internalOrExternal;
	/**是否隐藏路由*/

	private boolean hidden;
	/**帮助说明*/
	@Schema(description = "帮助说明")

	@TableField("help_desc")

	@SrmLength(max = 1000, scopeTitle = "帮助说明", scopeI18key = "i18n_title_helpText")

	private String helpDesc;
	/**租户ID*/
	@Schema(description = "租户ID", hidden = true)

	@TableField(value = "els_account",fill = FieldFill.INSERT)

	@SrmLength(max = 50, scopeTitle = "租户ID", scopeI18key = "i18n_field_VDWW_38d6ff53")

    private String elsAccount;
	/**ID*/
	@TableId(type = IdType.ASSIGN_ID)
	@Schema(description = "ID")

	@SrmLength(max = 50, scopeTitle = "ID", scopeI18key = "i18n_field_WW_91b")

	private String id;
	/**创建人*/
	@Schema(description = "创建人", hidden = true)

	@TableField(value = "create_by", fill = FieldFill.INSERT)
    private String createBy;
	/**创建人ID*/
	@Schema(description = "创建人Id", hidden = true)

	@TableField(value = "create_by_id", fill = FieldFill.INSERT)
    private String createById;
	/**创建时间*/
	@Schema(description = "创建时间", hidden = true)

	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")

	@JSONField(format="yyyy-MM-dd HH:mm:ss")

	@DateTimeFormat(pattern="yyyy-MM-dd HH:mm:ss")

	@TableField(value = "create_time", fill = FieldFill.INSERT)
    private Date createTime;
	/**更新人*/
	@Schema(description = "更新人", hidden = true)

	@TableField(value = "update_by", fill = FieldFill.INSERT_UPDATE)
    private String updateBy;
	/**更新人ID*/
	@Schema(description = "更新人ID", hidden = true)

	@TableField(value = "update_by_id", fill = FieldFill.INSERT_UPDATE)
	private String updateById;
	/**更新时间*/
	@Schema(description = "更新时间", hidden = true)

	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")

	@JSONField(format="yyyy-MM-dd HH:mm:ss")

	@DateTimeFormat(pattern="yyyy-MM-dd HH:mm:ss")

	@TableField(value = "update_time", fill = FieldFill.INSERT_UPDATE)
    private Date updateTime;

    /**关键字*/
    @Schema(description = "关键字")
    @TableField(exist = false)
    @SrmLength(max = 100, scopeTitle = "关键字", scopeI18key = "i18n_title_keyword")
    private String keyWord;


    /**
     * Not a table column, so it is never loaded from the database. Every new instance starts with
     * true, so code that never sets it reads true rather than null.
     */
    @TableField(exist = false)
    private Boolean injectionEls = true;

    /**
     * In-memory list that is never stored in the table; it stays null until a caller sets it.
     */
    @TableField(exist = false)
    private List<ElsStatusLog> elsStatusLogList;

    public void setElsStatusLogList(List<ElsStatusLog> elsStatusLogList) {
        this.elsStatusLogList = elsStatusLogList;
    }
}
