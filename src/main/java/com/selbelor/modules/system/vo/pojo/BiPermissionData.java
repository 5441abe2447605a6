/*
 * Serializable record of one data-permission rule, tying an account, sub-account and user to a
 * business type, a field, its value and type, an operation and automatic supplier linking.
 */
package com.selbelor.modules.system.vo.pojo;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * All nine fields are strings, and the all-args constructor takes them in declaration order.
 */
@AllArgsConstructor
@NoArgsConstructor
@Data
public class BiPermissionData implements Serializable {

    /**
     * 企业账号
     */
    private String elsAccount;
    /**
     * 子账号
     */
    private String subAccount;
    /**
     * 用户ID
     */
    private String userId;
    /**
     * 业务类型
     */
    private String businessType;
    /**
     * 权限字段
     */
    private String permissionField;
    /**
     * 权限值
     */
    private String permissionValue;
    /**
     * 值类型
     */
    private String valueType;
    /**
     * 操作类型
     */
    private String operation;
    /**
     * 自动供应商关联
     */
    private String autoRelation;
}
