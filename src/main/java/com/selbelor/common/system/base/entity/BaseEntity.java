package com.selbelor.common.system.base.entity;

import com.alibaba.fastjson.annotation.JSONField;
import com.baomidou.mybatisplus.annotation.FieldFill;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableLogic;
import com.selbelor.common.aspect.annotation.Dict;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.Date;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * @Description: 业务实体基础公共字段
 *
 * Creator and updater (sub account and account id), their times, and the logical delete flag
 * (is_deleted, 0 = live, 1 = deleted). Unset create fields are filled on insert and the update
 * fields on every write. keyWord, injectionEls and elsStatusLogList are request or view data, not
 * columns. All setters return this, including the ones for id and elsAccount, so that
 * entity.setId(null).setCreateBy(null)... chains work on every entity.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@Accessors(chain = true)
public class BaseEntity extends ParentEntity {

    /**
     * Each level of the hierarchy declares its own serialVersionUID. Keeping this one fixed keeps
     * BaseEntity's part of a serialized entity compatible as fields are added.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 创建人（子账号）
     */
    @Schema(description = "创建人", hidden = true)
    @TableField(value = "create_by", fill = FieldFill.INSERT)
    @Dict(dicCode = "id = '${createById}'", dictTable = "els_subaccount_info", dicText = "concat(sub_account,'_',realname)")
    private String createBy;

    /**
     * 创建人ID
     */
    @Schema(description = "创建人Id", hidden = true)
    @TableField(value = "create_by_id", fill = FieldFill.INSERT)
    private String createById;

    /**
     * 创建时间
     */
    @Schema(description = "创建时间", hidden = true)
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    @JSONField(format = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @TableField(value = "create_time", fill = FieldFill.INSERT)
    private Date createTime;

    /**
     * 更新人（子账号）
     */
    @Schema(description = "更新人", hidden = true)
    @TableField(value = "update_by", fill = FieldFill.INSERT_UPDATE)
    @Dict(dicCode = "id = '${updateById}'", dictTable = "els_subaccount_info", dicText = "concat(sub_account,'_',realname)")
    private String updateBy;

    /**
     * 更新人ID
     */
    @Schema(description = "更新人ID", hidden = true)
    @TableField(value = "update_by_id", fill = FieldFill.INSERT_UPDATE)
    private String updateById;

    /**
     * 更新时间
     */
    @Schema(description = "更新时间", hidden = true)
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    @JSONField(format = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @TableField(value = "update_time", fill = FieldFill.INSERT_UPDATE)
    private Date updateTime;

    /**
     * 删除标识 0-正常 1-已删除
     */
    @Schema(description = "删除标识", hidden = true)
    @TableLogic
    @TableField(value = "is_deleted", fill = FieldFill.INSERT)
    private Integer deleted;

    /**
     * 关键字: list pages send it to search the fields marked @KeyWord
     */
    @Schema(description = "关键字")
    @TableField(exist = false)
    private String keyWord;

    /**
     * 账号注入标识: when true the query generator limits the query to the current tenant
     */
    @Schema(hidden = true)
    @TableField(exist = false)
    private Boolean injectionEls;

    /**
     * 状态记录: the status timeline shown with a document
     */
    @Schema(hidden = true)
    @TableField(exist = false)
    private List<ElsStatusLog> elsStatusLogList;

    /**
     * Narrows the return type to BaseEntity, so a chain that starts with setId can go on with this
     * class's setters. The value is still kept in ParentEntity's field.
     */
    @Override
    public BaseEntity setId(String id) {
        // The tenant column and the id are filled on insert only when unset, so clearing both
        // through this chain before saving lets a copied entity be inserted as a new row.
        super.setId(id);
        return this;
    }

    /**
     * Same as setId: only the return type changes, so setElsAccount(...).setCreateBy(...) compiles
     * on every subclass. The value stays in ParentEntity.
     */
    @Override
    public BaseEntity setElsAccount(String elsAccount) {
        super.setElsAccount(elsAccount);
        return this;
    }
}
