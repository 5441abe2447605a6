/*
 * Lombok-built data holder for gateway SDK parameters: app credentials, project identifiers, the
 * consuming main and sub account and type, and ten reserved string slots. The chained setters
 * return the instance, so calls can be strung together.
 */
package com.selbelor.modules.appreciation.api.dto;

import com.selbelor.api.dto.BaseDTO;
import lombok.Data;
import lombok.experimental.Accessors;

/**
 * form-data 网关SDK参数model
 *
 */
@Data
@Accessors(chain = true)
public class ElsAppreciationServiceDTO extends BaseDTO {
    private static final long serialVersionUID = 1L;

    /**
     * 网关分配地AppId
     */
    private String appId;

    /**
     * 网关分配地AppSerect
     */
    private String appSerect;

    /**
     * ProjectId 网关参数
     */
    private String projectId;

    /**
     * ProjectKey 网关参数
     */
    private String projectKey;

    /**
     * 消费主账号
     */
    private String consumAccount;

    /**
     * 消费子账号
     */
    private String consumSubAccount;
    /**
     * 消费类型
     */
    private String consumType;


    /**
     * 预留字段
     */
    private String fbk1;
    /**
     * fbk2 to fbk10 have no comment of their own and share the reserved role stated for fbk1.
     */
    private String fbk2;
    private String fbk3;
    private String fbk4;
    private String fbk5;
    private String fbk6;
    private String fbk7;
    private String fbk8;
    private String fbk9;
    private String fbk10;

}
