/*
 * Serializable request for an OA review, with template, subject, creator, status, form values and
 * flow parameters as strings.
 */
package com.selbelor.modules.extend.api.dto;

import lombok.Data;

import java.io.Serializable;

@Data
public class OaReviewRequestDTO implements Serializable {

    private static final long serialVersionUID = 1L;

    private String fdTemplateId;

    private String docSubject;

    private String docCreator;

    /**
     * Defaults to "20" unless set.
     */
    private String docStatus = "20";

    private String formValues;

    private String flowParam;

    private String fdId;
}
