package com.selbelor.modules.supplier.api.dto;

import java.io.Serializable;

import lombok.Data;

/**
 * 供应商企业注册信息，字段与注册表单（RegisterVO）同名，注册时按属性复制过去。
 */
@Data
public class RegisterDTO implements Serializable {

    /**
     * Renaming a field here silently drops that value, because the property copy matches by name
     * only.
     */
    private static final long serialVersionUID = 1L;

    /** 企业名称 */
    private String companyName;

    /** 联系人 */
    private String contactsName;

    /** 手机号 */
    private String phoneNumber;

    /** 邮箱 */
    private String email;

    /** 登录密码 */
    private String password;

    /** 供应商来源 */
    private String sourceType;

    /** 注册身份 */
    private String supplierType;
}
