package com.selbelor.modules.account.api.dto;

import com.selbelor.api.dto.BaseDTO;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

/**
 * 即时通讯用户
 */
@Data
@EqualsAndHashCode(callSuper = false)
@Accessors(chain = true)
public class ImUserDTO extends BaseDTO {

    /**
     * Setters return this because of chained accessors. equals and hashCode ignore BaseDTO fields,
     * so users differing only in inherited fields compare equal.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 子账号
     */
    private String subAccount;

    /**
     * 用户名
     */
    private String realname;

    /**
     * 显示名称
     */
    private String username;

    /**
     * 头像
     */
    private String avatar;

    /**
     * 企业名称
     */
    private String enterpriseName;

    /**
     * 企业logo
     */
    private String enterpriseLogo;

    /**
     * 好友分组ID
     */
    private String groupId;

    /**
     * 好友分组名称
     */
    private String groupName;

    /**
     * 是否群主
     */
    private Boolean isMaster;

    /**
     * 在线状态：online / offline
     */
    private String status;
}
