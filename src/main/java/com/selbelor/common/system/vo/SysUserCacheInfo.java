package com.selbelor.common.system.vo;

import lombok.Data;

/**
 * 当前用户的缓存信息：用户编码、姓名、组织编码，供数据权限等按用户取值
 */
@Data
public class SysUserCacheInfo {

    /**
     * 用户编码（子账号）
     */
    private String sysUserCode;

    /**
     * 用户姓名
     */
    private String sysUserName;

    /**
     * 组织编码
     */
    private String sysOrgCode;

    /**
     * 是否只属于一个部门
     */
    private boolean oneDepart;
}
