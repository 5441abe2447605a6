/*
 * Carries the fields used to add a talent record: owner sub-account, amateur account, talent ID,
 * contact details, source, status and decided status. It has no logic of its own, and platform
 * starts as "1", so it keeps that value unless a caller or deserializer sets it.
 */
package com.selbelor.modules.topman.vo;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;

/**
 * Lombok generates accessors, equals, hashCode and toString over every field, so adding a field
 * changes equality and printed output.
 */
@Data
public class DouYinTopManAddPopupVO  implements Serializable {
    /**
     * Keep this fixed while fields change compatibly, or serialized copies stop reading back.
     */
    private static final long serialVersionUID = 8053100017873735897L;
    /**
     * 子账号
     */
    @ApiModelProperty("子账号或负责人")
    private String subAccount;

    /**
     * 素人ElsAccount
     */
    @ApiModelProperty("素人elsAccount")
    private String amateurElsAccount;

    /**
     * 平台，默认 1
     */
    @ApiModelProperty("平台")
    private String platform = "1";

    /**
     * 达人ID
     */
    @ApiModelProperty("达人ID")
    private String topmanId;

    /**
     * 联系人
     */
    @ApiModelProperty("联系人")
    private String contactPerson;

    /**
     * 手机号
     */
    @ApiModelProperty("手机号")
    private String contactPhone;

    /**
     * 微信号
     */
    @ApiModelProperty("微信号")
    private String wechat;

    /**
     * Source is a string code such as "1", so callers compare strings, not numbers.
     */
    @ApiModelProperty("来源：内部拓展(1)、外部推荐(2)、精选联盟(3)")
    private String source;

    /**
     * 状态：精选联盟、意向、合作、战略
     */
    @ApiModelProperty("状态：精选联盟、意向、合作、战略")
    private String status;

    /**
     * 确定状态
     */
    @ApiModelProperty("确定状态")
    private String decideStatus;
}
