package com.selbelor.modules.amateur.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.system.base.entity.BaseEntity;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * A talent bound to an amateur talent account (line of the account head).
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("mcn_purchase_amateur_item")
public class PurchaseAmateurItem extends BaseEntity {

    private static final long serialVersionUID = 1L;

    /** 头ID */
    private String headId;

    /** 行状态：0 新建，1 生效，2 冻结 */
    private String itemStatus;

    /** 达人ID */
    private String topManId;

    /** 达人名称 */
    private String name;

    /** 头像 */
    private String avatar;

    /** 平台 */
    private String businessPlatform;

    /** 性别 */
    private String sex;

    /** 地区 */
    private String area;

    /** 手机号 */
    private String phone;

    /**
     * The talent library hands the avatar over untyped; it is stored as its text.
     */
    public void setAvatar(Object avatar) {
        // Lombok generates no String setter for avatar because this method already exists by name,
        // so every write passes here. Null stays null rather than becoming the text "null".
        this.avatar = avatar == null ? null : String.valueOf(avatar);
    }

    /** 短信验证码（只在请求中） */
    @TableField(exist = false)
    private String noteCode;
}
