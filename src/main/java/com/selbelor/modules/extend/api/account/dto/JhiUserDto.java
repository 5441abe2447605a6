/*
 * Holds one user account's data, from login names, password hash and contact details to company
 * and department links, without checking or filling any value. Lombok generates all of its
 * accessors, so every field, including the Object-typed flags and the dates, holds whatever the
 * caller sets.
 */
package com.selbelor.modules.extend.api.account.dto;

import java.util.Date;

import lombok.Data;

@Data
public class JhiUserDto {
    private static final long serialVersionUID = 1L;

    /**
     * 用户名
     */
    private String login;

    /**
     * 登录别名
     */
    private String loginAlias;

    /**
     * 用户类型
     */
    private String userType;

    /**
     * 密码
     */
    private String passwordHash;

    /**
     * 名
     */
    private String firstName;

    /**
     * 姓
     */
    private String lastName;

    /**
     * 用户名(中文)
     */
    private String nameCn;

    /**
     * 用户名(英文)
     */
    private String nameEn;

    private String email;

    private String imageUrl;

    /**
     * 是否允许登录
     */
    private Object activated;

    /**
     * 语言
     */
    private String langKey;

    /**
     * 激活码
     */
    private String activationKey;

    /**
     * 重置码
     */
    private String resetKey;

    /**
     * 重置密码的时间
     */
    private Date resetDate;

    /**
     * 是否接收邮件
     */
    private Object receiveEmail;

    /**
     * 是否同步到IAM
     */
    private Object syncIam;

    /**
     * 企业编码
     */
    private String companyCode;

    /**
     * As an Integer wrapper, like departmentId and invitorId, it stays null until set rather than
     * defaulting to zero.
     */
    private Integer companyId;

    /**
     * 身份证号
     */
    private String idNo;

    /**
     * 部门ID
     */
    private Integer departmentId;

    /**
     * 手机号码
     */
    private String phone;

    /**
     * 工号
     */
    private String employeeNumber;

    /**
     * 是否绑定手机号
     */
    private Object bindPhone;

    /**
     * 是否首次登录
     */
    private Object first;

    /**
     * 密码过期时间
     */
    private Date expireTime;

    /**
     * 身份证文件id路径
     */
    private String idNoPath;

    /**
     * 是否禁止用户登录
     */
    private Object disable;

    /**
     * 销售区域省id
     */
    private String saleAreaProvinceId;

    /**
     * 邀请人
     */
    private Integer invitorId;

    /**
     * 修改人
     */
    private String currentById;

    /**
     * 企业账号
     */
    private String busAccount;

}
