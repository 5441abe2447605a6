/*
 * Carries one seal-authorisation record: which organisation's seal, granted to which person under
 * which role and seal type, valid between effectiveTime and expireTime.
 */
package com.selbelor.modules.electronsign.esignv3.vo;

import java.io.Serializable;
import java.util.Date;

import lombok.Data;

/**
 * Lombok generates getters, setters, equals, hashCode and toString over all eleven fields; the
 * Date fields compare by their millisecond value.
 */
@Data
public class SealsAuthVo implements Serializable {

    /**
     * A fixed serial version lets serialized instances still read back after compatible field
     * changes; changing it makes older serialized forms fail to deserialize.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 采购方组织id
     */
    private String orgId;

    /**
     * 采购方印章id
     */
    private String sealId;

    /**
     * 采购方姓名
     */
    private String psnName;

    /**
     * 采购方印章名称
     */
    private String sealName;

    /**
     * 采购方组织名称
     */
    private String orgName;

    /**
     * 采购方印章用户id
     */
    private String psnId;

    /**
     * 采购方印章角色
     */
    private String sealRole;

    /**
     * 采购方印章授权开始日期
     */
    private Date effectiveTime;

    /**
     * 采购方印章授权结束日期
     */
    private Date expireTime;

    /**
     * 角色名称:
     * DIRECTOR：法定代表人
     * PATROL：巡线员
     * AUTHORITY：授权人
     */
    private String roleType;

    /**
     * 印章类型
     * CONTRACTSeal-合同专用章
     * FINANCIALSeal-财务专用章
     * REAPIRSeal-发票专用章
     * REREVENUESeal-收款章
     */
    private String sealType;
}
