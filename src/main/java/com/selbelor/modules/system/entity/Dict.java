/*
 * Maps one row of the els_dict table through MyBatis-Plus, with Lombok generating getters and
 * setters that return the object so calls can be chained. Text fields carry SrmLength maximum
 * lengths. Several fields carry the Dict annotation with a dictionary code, such as yn or
 * dataSource, for their display text. createBy and updateBy instead name a lookup in
 * els_subaccount_info whose condition reads createById or updateById. The deleted field is the
 * logical-delete flag, so MyBatis-Plus deletes set it rather than removing the row, and its
 * queries skip flagged rows.
 */
package com.selbelor.modules.system.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableLogic;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.BusinessNumber;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.Date;

import lombok.Data;
import lombok.experimental.Accessors;

/**
 * <p>
 * SRM标准字典表
 * </p>
 */
@Data
@Accessors(chain = true)
@TableName("els_dict")
public class Dict extends BaseEntity implements Serializable {
    /**
     * Fixed serial version keeps serialized dictionary rows readable after fields are added.
     */
    private static final long serialVersionUID = 1L;

    /**
     * MyBatis-Plus fills this on insert when it is null, using its ID generator (a snowflake-style
     * number by default), so new rows need no id from the caller, and an id that is already set is
     * kept. The id is also the key that updateById and deleteById match on, and any id that is
     * sent in is held to the 50-character SrmLength limit.
     */
    @TableId(type = IdType.ASSIGN_ID)
    @SrmLength(max = 50, scopeTitle = "id", scopeI18key = "")
    private String id;
    /** 租户ID */
    @ApiModelProperty(value = "租户ID")
    @TableField(value = "els_account")
    private String elsAccount;
    /**
     * Type is an Integer limited to one character of length, so only single-digit values pass the
     * length rule.
     */
    @SrmLength(max = 1, scopeTitle = "类型", scopeI18key = "i18n_field_transferType")
    @TableField(value = "type")
    private Integer type;
    /**
     * 字典名称
     */
    @KeyWord
    @SrmLength(max = 100, scopeTitle = "字典名称", scopeI18key = "i18n_field_dictName")
    @TableField(value = "dict_name")
    private String dictName;
    /**
     * 国际化key
     */
    @SrmLength(max = 100, scopeTitle = "国际化key", scopeI18key = "i18n_field_i18nKey")
    @TableField(value = "dict_name_i18n_key")
    private String dictNameI18nKey;
    /**
     * 字典编码
     */
    @KeyWord
    @SrmLength(max = 100, scopeTitle = "字典编码", scopeI18key = "i18n_field_dictCode")
    @BusinessNumber
    @TableField(value = "dict_code")
    private String dictCode;
    /**
     * 字典类型
     */
    @com.selbelor.common.aspect.annotation.Dict(dicCode = "userDictType")
    @SrmLength(max = 100, scopeTitle = "字典类型", scopeI18key = "i18n_field_JCAc_2ac68f31")
    @TableField(value = "dict_type")
    private String dictType;
    /**
     * 字典模式
     */
    @com.selbelor.common.aspect.annotation.Dict(dicCode = "srmDictMode")
    @SrmLength(max = 100, scopeTitle = "字典类型", scopeI18key = "i18n_field_JCAc_2ac68f31")
    @TableField(value = "dict_mode")
    private String dictMode;
    /**
     * 允许添加到企业级
     */
    @com.selbelor.common.aspect.annotation.Dict(dicCode = "yn")
    @SrmLength(max = 100, scopeTitle = "允许添加到企业级", scopeI18key = "i18n_field_iTSuuAEt_676b53a")
    @TableField(value = "allow_add_to_company")
    private String allowAddToCompany;
    /**
     * 描述
     */
    @SrmLength(max = 1000, scopeTitle = "描述", scopeI18key = "i18n_title_describe")
    @TableField(value = "description")
    private String description;
    /**
     * 删除标识
     */
    @TableLogic
    @TableField(value = "is_deleted")
    private Integer deleted;
    /**
     * 创建人
     */
    @ApiModelProperty(value = "创建人", hidden = true)
    @TableField(value = "create_by")
    @com.selbelor.common.aspect.annotation.Dict(dicCode = "id = '${createById}'", dictTable = "els_subaccount_info", dicText = "concat(sub_account,'_',realname)")
    private String createBy;
    /**
     * The id is kept beside createBy because the display lookup above reads it, not the name.
     */
    @ApiModelProperty(value = "创建人Id", hidden = true)
    @TableField(value = "create_by_id")
    private String createById;
    /**
     * 创建时间
     */
    private Date createTime;
    /**
     * 更新人
     */
    @ApiModelProperty(value = "更新人", hidden = true)
    @TableField(value = "update_by")
    @com.selbelor.common.aspect.annotation.Dict(dicCode = "id = '${updateById}'", dictTable = "els_subaccount_info", dicText = "concat(sub_account,'_',realname)")
    private String updateBy;
    /**
     * The updater name is resolved through this id in the same way as the creator, so both must be
     * set together.
     */
    @ApiModelProperty(value = "更新人ID", hidden = true)
    @TableField(value = "update_by_id")
    private String updateById;
    /**
     * 更新时间
     */
    private Date updateTime;
    /**
     * 来源id
     */
    @TableField(value = "source_id")
    @ApiModelProperty(value = "来源id", position = 11)
    @SrmLength(max = 100, scopeTitle = "来源id", scopeI18key = "i18n_alert_wjWW_309f3a26")
    private String sourceId;
    /**
     * 来源类型
     */
    @TableField(value = "source_type")
    @ApiModelProperty(value = "来源类型", position = 12)
    @com.selbelor.common.aspect.annotation.Dict(dicCode = "dataSource")
    @SrmLength(max = 100, scopeTitle = "来源系统", scopeI18key = "i18n_field_systemType")
    private String sourceType;
    /**
     * 来源系统
     */
    @TableField(value = "source_system")
    @ApiModelProperty(value = "来源系统", position = 13)
    @com.selbelor.common.aspect.annotation.Dict(dicCode = "srmSourceSystemType")
    @SrmLength(max = 100, scopeTitle = "来源系统", scopeI18key = "i18n_field_systemType")
    private String sourceSystem;
    /**
     * 回写状态
     */
    @ApiModelProperty(value = "回写状态: 0未推送，1已推送，，2推送失败，3无需推送", position = 14)
    @TableField(value = "return_state")
    @com.selbelor.common.aspect.annotation.Dict(dicCode = "returnState")
    @SrmLength(max = 100, scopeTitle = "回写状态", scopeI18key = "i18n_field_MMzE_28bd67c6")
    private String returnState;
    /**
     * 接口返回信息
     */
    @ApiModelProperty(value = "接口返回信息", position = 15)
    @TableField(value = "interface_msg")
    @SrmLength(max = 100, scopeTitle = "接口返回信息", scopeI18key = "i18n_field_interfaceMsg")
    private String interfaceMsg;
    
}
