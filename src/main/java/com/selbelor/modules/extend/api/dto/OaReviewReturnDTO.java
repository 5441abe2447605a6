/*
 * Serializable result of a review flow, carrying flow identifiers, names, type and audit status as
 * strings.
 */
package com.selbelor.modules.extend.api.dto;

import lombok.Data;

import java.io.Serializable;

@Data
public class OaReviewReturnDTO implements Serializable {

    private static final long serialVersionUID = 1L;

    private String workFlowType;

    private String flowId;

    private String auditStatus;

    private String srmFlowCode;

    private String flowCode;

    private String flowName;
}
