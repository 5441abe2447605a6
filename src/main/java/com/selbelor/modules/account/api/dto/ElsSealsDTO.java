/*
 * Holds one seal record for an account: its size, transparency flag, owning company and the
 * account and organization identifiers. Lombok generates getters, setters that return this for
 * chaining, equals, hashCode and toString.
 */
package com.selbelor.modules.account.api.dto;

import com.selbelor.api.dto.BaseDTO;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;
import lombok.experimental.Accessors;

/**
 * 账户印章信息服务DTO
 */
@Data
@Accessors(chain = true)
@ToString
@EqualsAndHashCode
public class ElsSealsDTO extends BaseDTO {

    private static final long serialVersionUID = 1L;

    private String busAccount;
    private String relationId;
    private String companyName;
    private String alias;
    /**
     * Height and width are held as strings, so no numeric check happens here.
     */
    private String height;
    private String width;
    private String transparentFlag;
    /**
     * Typed as Object, so any value fits; readers must cast it.
     */
    private Object filePath;
    private String sealId;
    private String orgId;
    private String accountId;
    private String subAccount;
    private String createdAccount;

}
