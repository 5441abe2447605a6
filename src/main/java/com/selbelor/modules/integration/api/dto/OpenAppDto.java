/*
 * Describes a third-party app's credentials, enabled flag, owning account and its permission
 * entries; Lombok generates accessors and a toString including BaseDTO's fields, but no equals or
 * hashCode.
 */
package com.selbelor.modules.integration.api.dto;

import com.selbelor.api.dto.BaseDTO;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

import java.util.List;

/**
 * 一方组件中调用第三方系统，调用认证使用；
 * 该DTO对象，用于一方系统中用于添加到第三方系统中；也用于调用第三方系统时使用；
 * */
@Getter
@Setter
@ToString(callSuper = true)
public class OpenAppDto extends BaseDTO {
    private static final long serialVersionUID = 1L;

    private String appName;
    private String appDesc;
    private String appKey;
    private String appSecret;
    private String enabled;

    private String accountId;
    private String subAccount;
    private String realname;

    /**
     * Null until set, since no default list is created.
     */
    private List<OpenAppPermissionDto> openAppPermissionList;

}
