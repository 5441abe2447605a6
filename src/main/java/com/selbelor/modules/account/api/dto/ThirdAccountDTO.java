package com.selbelor.modules.account.api.dto;

import com.selbelor.api.dto.BaseDTO;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

/**
 * 第三方账号：子账号与钉钉、企业微信等第三方用户的绑定
 */
@Data
@EqualsAndHashCode(callSuper = false)
@Accessors(chain = true)
public class ThirdAccountDTO extends BaseDTO {

    /**
     * Equality uses only the four fields here, ignoring inherited BaseDTO fields.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 子账号ID
     */
    private String userId;

    /**
     * 第三方类型
     */
    private String thirdType;

    /**
     * 第三方用户唯一标识
     */
    private String thirdUserUuid;

    /**
     * 绑定的业务账号（ELS账号）
     */
    private String busAccount;
}
