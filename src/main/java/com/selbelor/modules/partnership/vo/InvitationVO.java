package com.selbelor.modules.partnership.vo;

import lombok.Data;

import java.io.Serializable;

/**
 * Invitation to a partnership.
 */
@Data
public class InvitationVO implements Serializable {

    /**
     * Fixed value; changing it makes previously serialized instances unreadable.
     */
    private static final long serialVersionUID = 1L;

    private String elsAccount;

    private String name;

    private String email;

    private String phoneNumber;

    private String id;
}
