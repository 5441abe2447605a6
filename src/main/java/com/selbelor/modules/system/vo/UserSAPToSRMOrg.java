/*
 * Holds one SAP organisation unit. fastjson binds OBJID, STEXT, SOBID and SOBIDTX to its code,
 * name, parent code and parent name, so each unit refers to its parent by code. sourceSystem
 * defaults to "SAP" unless the all-args constructor supplies another value.
 */
package com.selbelor.modules.system.vo;

import com.alibaba.fastjson.annotation.JSONField;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

/**
 * SAP组织
 */
@Getter
@Setter
@ToString(callSuper = true)
@NoArgsConstructor
@AllArgsConstructor
public class UserSAPToSRMOrg implements Serializable {
    /**
     * Fixed at 1L so that serialized instances stay readable after fields are added or removed.
     */
    private static final long serialVersionUID = 1L;
    /**
     * 组织ID
     */
    @JSONField(name = "OBJID")
    @ApiModelProperty(value = "组织ID" , position = 1)
    private String orgCode;
    /**
     * 组织名称
     */
    @JSONField(name = "STEXT")
    @ApiModelProperty(value = "组织名称" , position = 2)
    private String orgName;
    /**
     * 上层组织ID
     */
    @JSONField(name = "SOBID")
    @ApiModelProperty(value = "上层组织ID" , position = 3)
    private String superiorOrg;
    /**
     * 上层组织名称
     */
    @JSONField(name = "SOBIDTX")
    @ApiModelProperty(value = "上层组织名称" , position = 4)
    private String superiorOrgName;
    /**
     * 来源系统
     */
    private String sourceSystem = "SAP";
}
