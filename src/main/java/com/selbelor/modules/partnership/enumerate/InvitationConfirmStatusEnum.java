/*
 * Confirmation states of an invitation, each pairing a stored code string ("0", "1", "2") with a
 * display description.
 */
package com.selbelor.modules.partnership.enumerate;

import lombok.Getter;

public enum InvitationConfirmStatusEnum {
    UN_CONFIRM("0", "未确认"),
    CONFIRMED("1", "已确认"),
    REJECTED("2", "已拒绝");
    @Getter
    private String value;
    @Getter
    private String desc;

    private InvitationConfirmStatusEnum(String value, String desc) {
        this.value = value;
        this.desc = desc;
    }
}
