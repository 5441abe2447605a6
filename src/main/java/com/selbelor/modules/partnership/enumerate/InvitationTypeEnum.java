/*
 * Invitation types as stored code strings with descriptions; the service always records and
 * notifies invitations as CLIENT.
 */
package com.selbelor.modules.partnership.enumerate;

import lombok.Getter;

public enum InvitationTypeEnum {

    CLIENT("1", "客户"),
    SUPPLIER("2", "供应商");
    @Getter
    private String value;
    @Getter
    private String desc;

    private InvitationTypeEnum(String value, String desc) {
        this.value = value;
        this.desc = desc;
    }
}
