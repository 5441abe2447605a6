package com.selbelor.modules.extend.api.account.dto;

import lombok.Data;

import java.io.Serializable;

/**
 * Data carried by ElsSubAccountExtendService.
 */
@Data
public class UserRoleAspectDTO implements Serializable {

    private static final long serialVersionUID = 1L;
}
