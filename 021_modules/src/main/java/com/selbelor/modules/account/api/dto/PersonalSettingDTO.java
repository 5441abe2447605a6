/*
 * Holds whether one sub-account receives a given message type; isReceive is documented as 0 or 1
 * but is unchecked here and, being an Integer, may be null.
 */
package com.selbelor.modules.account.api.dto;

import com.selbelor.api.dto.BaseDTO;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;

/**
 * 个性化设置
 */
@Data
@EqualsAndHashCode(callSuper = false)
@NoArgsConstructor
public class PersonalSettingDTO extends BaseDTO {
    private static final long serialVersionUID = 1L;

    /**
     * 子号id
     */
    private String subAccount;
    /**
     * 消息类型
     */
    private String receiveType;
    /**
     * 是否接收(0:不接收；1：接收)
     */
    private Integer isReceive;

}
