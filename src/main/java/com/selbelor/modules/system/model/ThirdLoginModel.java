package com.selbelor.modules.system.model;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 第三方登录返回的用户信息
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
public class ThirdLoginModel implements Serializable {

    /**
     * Keep the field order: the all-args constructor takes source, uuid, username and avatar in
     * that order.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 第三方登录来源
     */
    private String source;
    /**
     * 第三方用户标识
     */
    private String uuid;
    /**
     * 第三方用户名
     */
    private String username;
    /**
     * 头像
     */
    private String avatar;
}
