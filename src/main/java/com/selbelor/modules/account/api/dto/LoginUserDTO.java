/*
 * Carries a signed-in sub-account's data plus its company details; Lombok generates accessors, and
 * equality compares only the fields declared here, ignoring inherited ones.
 */
package com.selbelor.modules.account.api.dto;

import com.alibaba.fastjson.JSONObject;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * 用户登录
 */
@Data
@ToString
@EqualsAndHashCode(callSuper = false)
public class LoginUserDTO extends ElsSubAccountDTO {


    private static final long serialVersionUID = 1L;


    private String companyName;

    private String companyShortName;

    private String enterpriseName;

    private String companyLogo;

    private String tenantAttribute;

    /**
     * Company settings held as an untyped fastjson object.
     */
    private JSONObject companySet;


}
