package com.selbelor.modules.extend.api.dto;

import lombok.Data;

import java.io.Serializable;

/**
 * Data carried by OaCommonCallback.
 */
@Data
public class ExtendAuditInputParamDTO implements Serializable {

    private static final long serialVersionUID = 1L;

    private String businessId;

    /**
     * params is untyped Object; callers must cast or convert it themselves.
     */
    private Object params;

    private String tag;
}
