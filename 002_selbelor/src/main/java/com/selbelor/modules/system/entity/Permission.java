/*
 * MyBatis-Plus entity for one menu or permission row of the els_permission table. Lombok generates
 * getters, setters returning this for chaining, toString, and equals and hashCode over every
 * field. SrmLength caps string lengths, Dict asks for codes or user ids to be translated into
 * readable text, and TableLogic makes is_deleted a soft-delete flag rather than a real row
 * removal. Rows form a tree through parentId, and the boolean constructor builds a fixed home-page
 * entry without touching the database.
 */
package com.selbelor.modules.system.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableLogic;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.validator.SrmLength;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;
import lombok.experimental.Accessors;

/**
 * <p>
 * 菜单权限表
 * </p>
 *
 */
@Data
@EqualsAndHashCode()
@ToString
@TableName("els_permission")
@Accessors(chain = true)
public class Permission implements Serializable {
    /**
     * Version tag for Java serialization; changing it makes previously serialized Permission
     * objects fail to deserialize.
     */
    private static final long serialVersionUID = 1L;

    /**id*/
    @TableId(type = IdType.ASSIGN_ID)
    @SrmLength(max = 50, scopeTitle = "id", scopeI18key = "i18n_field_id")
    private java.lang.String id;

    /**租户ID*/
    @TableField(value = "els_account")
    @SrmLength(max = 50, scopeTitle = "租户ID", scopeI18key = "i18n_field_VDWW_38d6ff53")
    private java.lang.String elsAccount;

    /**父id*/
    @SrmLength(max = 50, scopeTitle = "父id", scopeI18key = "i18n_field_BWW_1acc9d1")
    private java.lang.String parentId;

    /**权限id*/
    @SrmLength(max = 50, scopeTitle = "权限id", scopeI18key = "i18n_field_bWWW_3124fd48")
    private java.lang.String purchasePermissionId;

    /**菜单名称*/
    @SrmLength(max = 100, scopeTitle = "菜单名称", scopeI18key = "i18n_title_menuName")
    private java.lang.String name;

    /**菜单标题国际化key*/
    @TableField(value = "name_i18n_key")
    @SrmLength(max = 100, scopeTitle = "菜单标题国际化key", scopeI18key = "i18n_field_ntBDRtEWWW_37d2b11b")
    private java.lang.String nameI18nKey;

    /**授权*/
    private java.lang.String perms;

    /**授权策略*/
    @SrmLength(max = 100, scopeTitle = "权限策略", scopeI18key = "i18n_dict_bWiN_313454fc")
    private java.lang.String permsType;

    /**菜单图标*/
    @SrmLength(max = 100, scopeTitle = "菜单图标", scopeI18key = "i18n_title_menuIcon")
    private java.lang.String icon;

    /**菜单图标颜色*/
    @SrmLength(max = 100, scopeTitle = "菜单图标颜色", scopeI18key = "i18n_field_ntPBOy_c1b50658")
    private java.lang.String iconColor;

    /**组件*/
    @SrmLength(max = 100, scopeTitle = "组件", scopeI18key = "i18n_title_assembly")
    private java.lang.String component;

    /**组件名字*/
    @SrmLength(max = 100, scopeTitle = "组件名字", scopeI18key = "i18n_field_VIRJ_3ad2cd1c")
    private java.lang.String componentName;

    /**页面类型*/
    @SrmLength(max = 100, scopeTitle = "页面类型", scopeI18key = "")
    private java.lang.String pageBusinessType;

    /**页面模块地址*/
    @SrmLength(max = 100, scopeTitle = "页面模块地址", scopeI18key = "")
    private java.lang.String pageBusinessUrl;

    /**列自定义编码*/
    @SrmLength(max = 100, scopeTitle = "列自定义编码", scopeI18key = "")
    private java.lang.String pageColumnsCode;

    /**审批主题*/
    @SrmLength(max = 100, scopeTitle = "审批主题", scopeI18key = "")
    private java.lang.String pageAuditSubject;

    /**页面布局*/
    @SrmLength(max = 100, scopeTitle = "页面布局", scopeI18key = "")
    private java.lang.String pagePattern;

    /**是否是默认审批*/
    @TableField(value = "is_default_audit")
    private boolean defaultAudit;

    /**url地址*/
    @SrmLength(max = 1000, scopeTitle = "url", scopeI18key = "i18n_field_WWW_1c56f")
    private java.lang.String url;

    /**一级菜单跳转地址*/
    @SrmLength(max = 1000, scopeTitle = "一级菜单跳转地址", scopeI18key = "i18n_field_ItntTsnR_4a42d189")
    private java.lang.String redirect;

    /**菜单排序*/
    @SrmLength(max = 12)
    private java.lang.Double sortNo;

    /**菜单类型*/
    @com.selbelor.common.aspect.annotation.Dict(dicCode = "menu_type")
    private java.lang.Integer menuType;

    /**尾节点*/
    @TableField(value = "is_leaf")
    private boolean leaf;

    /**是否系统默认菜单*/
    @TableField(value = "is_default_menu")
    private boolean defaultMenu;

    /**菜单属性*/
    @TableField(value = "menu_attribute")
    @SrmLength(max = 100, scopeTitle = "菜单属性", scopeI18key = "i18n_title_menuProperties")
    private java.lang.String menuAttribute;

    /**是否路由*/
    @TableField(value = "is_route")
    private boolean route;

    /**页面缓存*/
    @TableField(value = "keep_alive")
    private boolean keepAlive;

    /**描述*/
    @SrmLength(max = 1000, scopeTitle = "描述", scopeI18key = "i18n_title_describe")
    private java.lang.String description;

    /**创建人*/
    @ApiModelProperty(value = "创建人",hidden = true)
    @TableField(value = "create_by")
    @com.selbelor.common.aspect.annotation.Dict(dicCode = "id = '${createById}'", dictTable = "els_subaccount_info", dicText = "concat(sub_account,'_',realname)")
    private java.lang.String createBy;

    /**创建人Id*/
    @ApiModelProperty(value = "创建人Id",hidden = true)
    @TableField(value = "create_by_id")
    private java.lang.String createById;

    /**是否删除*/
    @TableLogic
    @TableField(value = "is_deleted")
    private java.lang.Integer deleted;

    /**是否移动端*/
    @TableField(value = "is_mobile")
    private boolean mobile;

    /**帮助文档地址*/
    @TableField(value = "help_doc_url")
    @SrmLength(max = 1000, scopeTitle = "帮助文档地址", scopeI18key = "i18n_field_ydQAnR_7297bf87")
    private java.lang.String helpDocUrl;

    /**帮助描述*/
    @TableField(value = "help_desc")
    private String helpDesc;

    /**
     * Has no length rule; the home-page constructor sets it to 0 so it is never null there.
     */
    private java.lang.Integer ruleFlag;

    /**
     * A primitive boolean, so it reads false unless set; the home-page constructor still sets it
     * explicitly.
     */
    private boolean hidden;

    /**创建时间*/
    private java.util.Date createTime;

    /**更新人*/
    @ApiModelProperty(value = "更新人",hidden = true)
    @TableField(value = "update_by")
    @com.selbelor.common.aspect.annotation.Dict(dicCode = "id = '${updateById}'", dictTable = "els_subaccount_info", dicText = "concat(sub_account,'_',realname)")
    private java.lang.String updateBy;

    /**更新人ID*/
    @ApiModelProperty(value = "更新人ID",hidden = true)
    @TableField(value = "update_by_id")
    private java.lang.String updateById;

    /**更新时间*/
    private java.util.Date updateTime;

    /**
     * Free-form status text with no SrmLength limit, unlike most string fields.
     */
    private java.lang.String status;

    /**
     * Primitive boolean, defaulting to false on both constructors; only the home-page path writes
     * it.
     */
    private boolean alwaysShow;

    /**
     * Primitive boolean with no TableField override, left false by both constructors.
     */
    private boolean internalOrExternal;

    /**
     * Plain string with no validation annotation; neither constructor sets it, so it starts null.
     */
    private java.lang.String customBusinessId;

    /**
     * Declaring the boolean constructor removes Java's implicit no-arg constructor, so this one
     * keeps new Permission() available, leaving objects null or false throughout.
     */
    public Permission() {}

    /**
     * With index true, fills a ready-made home-page menu entry; with false it leaves every field
     * at its default, the same as the no-arg constructor.
     */
    public Permission(boolean index) {
        if(index) {
            // A fixed id, so every home-page instance shares it; because equals covers all fields,
            // two such instances compare equal unless a setter later changes one.
            this.id = "9502685863ab87f0ad1134142788a385";
            this.name = "首页";
            this.component = "dashboard/Analysis";
            this.url = "/dashboard/analysis";
            this.icon = "home";
            // Boxed numeric fields are given 0 here instead of null, so code unboxing menuType,
            // sortNo, ruleFlag or deleted on this object will not hit a NullPointerException.
            this.menuType = 0;
            this.sortNo = 0.0;
            this.ruleFlag = 0;
            // With MyBatis-Plus's default logic-delete values, 0 marks the row as not deleted.
            this.deleted = 0;
            this.alwaysShow = false;
            // Marks the entry as routed and cached, keeping the home page's state when the user
            // navigates away and back.
            this.route = true;
            this.keepAlive = true;
            // leaf true says this entry has no child menus beneath it.
            this.leaf = true;
            // Set explicitly even though false is already the primitive default, so the shown
            // state of the home page is stated in one place.
            this.hidden = false;
        }
    }

}
