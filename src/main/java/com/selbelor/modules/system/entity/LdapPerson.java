package com.selbelor.modules.system.entity;

import com.fasterxml.jackson.annotation.JsonIgnore;

import javax.naming.Name;

import lombok.Data;
import org.springframework.ldap.odm.annotations.Attribute;
import org.springframework.ldap.odm.annotations.Entry;
import org.springframework.ldap.odm.annotations.Id;

/**
 * AD域用户
 */
@Data
@Entry(objectClasses = {"user"})
public class LdapPerson {

    /** 用户的DN */
    @Id
    @JsonIgnore
    private Name id;

    /** 登录账号 */
    @Attribute(name = "sAMAccountName")
    private String account;

    /** 通用名 */
    @Attribute(name = "cn")
    private String commonName;

    /** 显示名 */
    @Attribute(name = "displayName")
    private String displayName;

    /** 邮箱 */
    @Attribute(name = "mail")
    private String mail;

    /** 电话 */
    @Attribute(name = "telephoneNumber")
    private String telephoneNumber;

    /** 部门 */
    @Attribute(name = "department")
    private String department;
}
