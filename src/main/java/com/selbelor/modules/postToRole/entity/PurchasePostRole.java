package com.selbelor.modules.postToRole.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.system.base.entity.BaseEntity;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

/**
 * @Description: 岗位与角色的对应：员工按岗位取得的角色
 */
@Data
@EqualsAndHashCode(callSuper = true)
@Accessors(chain = true)
@TableName("purchase_post_role")
public class PurchasePostRole extends BaseEntity {

    /**
     * Each row ties one post to the roles its staff receive.
     */
    private static final long serialVersionUID = 1L;

    /** 岗位 */
    @TableField("post_id")
    private String postId;

    /** 角色ID（逗号分隔） */
    @TableField("role_ids")
    private String roleIds;

    /** 单据状态 */
    @TableField("document_status")
    private String documentStatus;
}
