/*
 * Carries one sub-account's setting for a receive type. isReceive is a boxed Integer, so it may be
 * null. Lombok setters return this for chaining.
 */
package com.selbelor.modules.account.api.dto;

import com.selbelor.api.dto.BaseDTO;
import lombok.Data;
import lombok.experimental.Accessors;

@Data
@Accessors(chain = true)
public class PersonalSettingDTO extends BaseDTO {
    private static final long serialVersionUID = 1L;
    /** 子账号 */
    private String subAccount;
    /** 消息类型 */
    private String receiveType;
    /** 接收状态 */
    private Integer isReceive;


}
