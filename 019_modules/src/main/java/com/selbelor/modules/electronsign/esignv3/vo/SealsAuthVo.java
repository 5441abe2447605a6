/*
 * Carries one seal authorisation: which organisation's seal is granted to which person, under what
 * seal role and role type, valid from effectiveTime to expireTime. @Data generates accessors,
 * equals, hashCode and toString over all eleven instance fields.
 */
package com.selbelor.modules.electronsign.esignv3.vo;

import java.io.Serializable;
import java.util.Date;

import lombok.Data;

/**
 * 印章授权实体类
 */
@Data
public class SealsAuthVo implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * 机构Id
     */
    private String orgId;
    /**
     * 印章ID
     */
    private String sealId;
    /**
     * 被授权人姓名
     */
    private String psnName;
    /**
     * 被授权印章名称
     */
    private String sealName;
    /**
     * 机构名称
     */
    private String orgName;
    /**
     * 被授权人Id
     */
    private String psnId;
    /**
     * 印章被授权角色
     */
    private String sealRole;
    /**
     * 授权生效时间
     */
    private Date effectiveTime;
    /**
     * 授权过期时间
     */
    private Date expireTime;
    /**
     * 角色类型
     */
    private String roleType;

    /**
     * 印章类型
     */
    private String sealType;
}
