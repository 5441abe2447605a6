package com.selbelor.modules.workflow.dto;

import lombok.Data;

import java.io.Serializable;

/**
 * Data carried by OaSubmitDTO.
 */
@Data
public class FormDTO implements Serializable {

    /**
     * Declares no fields, so it carries nothing beyond its type.
     */
    private static final long serialVersionUID = 1L;
}
