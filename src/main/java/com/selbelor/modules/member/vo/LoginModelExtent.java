package com.selbelor.modules.member.vo;

import com.selbelor.modules.system.model.LoginModel;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 注册与预约演示时的登录信息：在登录参数之外加上企业与联系人信息
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class LoginModelExtent extends LoginModel {
    /**
     * Equality and hash include the LoginModel fields as well as the three fields below.
     */
    private static final long serialVersionUID = 1L;

    /** 企业名称 */
    private String companyName;
    /** 联系人 */
    private String realname;
    /** 邮箱 */
    private String email;
}
