/*
 * Pairs one role id with a list of user ids, and Lombok generates accessors, equals, hashCode and
 * toString.
 */
package com.selbelor.modules.system.vo;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class UserRoleVO implements Serializable {
    private static final long serialVersionUID = 1L;

    private String roleId;

    private List<String> userIdList;

    /**
     * Declaring this constructor means Java adds no no-argument one.
     */
    public UserRoleVO(String roleId, List<String> userIdList) {
        this.roleId = roleId;
        this.userIdList = userIdList;
    }
}
