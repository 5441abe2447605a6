/*
 * Holds one SAP position. fastjson binds OBJID, STEXT, SOBID and SOBIDTX to its code, name, parent
 * position code and parent name, so each position refers to its parent by code. sourceSystem
 * defaults to "SAP" unless the all-args constructor passes another value.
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
 * SAP岗位
 */
@Getter
@Setter
@ToString(callSuper = true)
@NoArgsConstructor
@AllArgsConstructor
public class UserSAPToSRMPost implements Serializable {
    /**
     * Fixed at 1L so that serialized instances stay readable after fields are added or removed.
     */
    private static final long serialVersionUID = 1L;
    /**
     * 岗位
     */
    @JSONField(name = "OBJID")
    @ApiModelProperty(value = "岗位" , position = 1)
    private String post;
    /**
     * 岗位名称
     */
    @JSONField(name = "STEXT")
    @ApiModelProperty(value = "岗位名称" , position = 2)
    private String postName;
    /**
     * 上层岗位ID
     */
    @JSONField(name = "SOBID")
    @ApiModelProperty(value = "上层岗位ID" , position = 3)
    private String superiorPost;
    /**
     * 上层岗位名称
     */
    @JSONField(name = "SOBIDTX")
    @ApiModelProperty(value = "上层岗位名称" , position = 4)
    private String superiorPostName;
    /**
     * 来源系统
     */
    private String sourceSystem = "SAP";
}
