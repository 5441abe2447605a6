/*
 * Pairs a header id with an interface code as one permission entry of an open app.
 */
package com.selbelor.modules.integration.api.dto;

import lombok.Data;

import java.io.Serializable;

@Data
public class OpenAppPermissionDto implements Serializable {
    private static final long serialVersionUID = 1L;

    private String headId;
    private String interfaceCode;

}
