/*
 * Maps a catalogue node in els_knowledge_catalogue, adding a name, parent id, allParentId string,
 * leaf flag, view permission, availability status, sort order, administrators and five spare
 * columns to whatever fields BaseHeadEntity supplies. Because equals and hashCode are generated
 * with callSuper = false, two instances compare equal when only this class's own fields match,
 * even if their inherited fields differ. On validation catalogueName must be non-empty, and status
 * is marked for lookup in the yn dictionary. Lombok generates accessors and both constructors, so
 * the all-args constructor covers only the fields declared here, in declaration order.
 */
package com.selbelor.modules.knowledge.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.system.base.entity.BaseHeadEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import javax.validation.constraints.NotEmpty;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;

/**
 * @desc   : 目录对象
 **/
@EqualsAndHashCode(callSuper = false)
@Data
@TableName("els_knowledge_catalogue")
@Tag(name = "knowledge_catalogue对象", description = "资料目录")
@AllArgsConstructor
@NoArgsConstructor
public class KnowledgeCatalogue extends BaseHeadEntity {
    /**
     * Fixed serialization id; changing it makes instances serialized earlier fail to deserialize.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 业务账号
     */
    @Schema(description = "业务账号", hidden = true)
    @TableField(value = "bus_account")
    @SrmLength(max = 50, scopeTitle = "业务账号", scopeI18key = "i18n_field_busAccount")
    private String busAccount;
    
    /**
     * 目录名称
     */
    @NotEmpty(message = "is required")
    @Schema(description = "目录名称")
    @TableField(value = "catalogue_name")
    @SrmLength(max = 100, scopeTitle = "目录名称", scopeI18key = "")
    private String catalogueName;
    
    /**
     * 目录父节点
     */
    @Schema(description = "目录父节点")
    @TableField(value = "parent_id")
    @SrmLength(max = 50)
    private String parentId;
    @TableField(value = "all_parent_id")
    @SrmLength(max = 1000)
    private String allParentId;
    /**
     * Primitive boolean, so a new object starts as false and the value is never null; MyBatis-Plus
     * therefore always writes is_leaf on insert, and Lombok names the accessors isLeaf() and
     * setLeaf().
     */
    @TableField(value = "is_leaf")
    private boolean leaf;
    
    /**
     * 查看权限
     */
    @Schema(description = "查看权限")
    @TableField(value = "visitor_perm")
    private String visitorPerm;
    
    /**
     * 是否可用
     */
    @Schema(description = "是否可用")
    @TableField(value = "status")
    @Dict("yn")
    @SrmLength(max = 100, scopeTitle = "是否可用", scopeI18key = "")
    private String status;
    
    /**
     * 次序
     */
    @Schema(description = "次序")
    @TableField(value = "sort_order")
    @SrmLength(max = 6, scopeTitle = "次序", scopeI18key = "")
    private Integer sortOrder;

    /**
     * 管理员
     */
    @Schema(description = "管理员")
    @TableField(value = "admin_user")
    @SrmLength(max = 1000)
    private String adminUser;
    
    /**
     * 备用字段1
     */
    @Schema(description = "备用字段1")
    @TableField(value = "fbk1")
    @SrmLength(max = 100)
    private String fbk1;
    
    /**
     * 备用字段2
     */
    @Schema(description = "备用字段2")
    @TableField(value = "fbk2")
    @SrmLength(max = 100)
    private String fbk2;
    
    /**
     * 备用字段3
     */
    @Schema(description = "备用字段3")
    @TableField(value = "fbk3")
    @SrmLength(max = 100)
    private String fbk3;
    
    /**
     * 备用字段4
     */
    @Schema(description = "备用字段4")
    @TableField(value = "fbk4")
    @SrmLength(max = 100)
    private String fbk4;
    
    /**
     * 备用字段5
     */
    @Schema(description = "备用字段5")
    @TableField(value = "fbk5")
    @SrmLength(max = 100)
    private String fbk5;

}
