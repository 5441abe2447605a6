/*
 * Serializable Lombok data holder for one user: account and identity fields, a display name, an
 * admin flag kept as a String, scopes, a token string and a list of permission parts.
 */
package com.selbelor.modules.system.vo.pojo;

import java.io.Serializable;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@AllArgsConstructor
public class BiUser implements Serializable {

    private String id;


    private String appCode;

    /**
     * els账户
     */
    private String elsAccount;

    /**
     * 子账户
     */
    private String subAccount;

    /**
     *接口用户名称
     */
    private String name;

    /**
     *接口用户密码
     */
    private String password;


    /**
     * 显示名称
     */
    private String displayName;

    /**
     * 是否是管理员
     */
    private String isAdmin;

    /**
     * Boxed Boolean, so it can be null as well as true or false, unlike the String-typed isAdmin.
     */
    private Boolean dataPermission;

    private List<String> scopeList;

    private String srmToken;

    /**
     * 用户权限
     */
    private List<BiUserPermissionPart> userPermissionPartList;

}
