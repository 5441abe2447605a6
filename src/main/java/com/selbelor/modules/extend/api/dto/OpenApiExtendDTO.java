/*
 * Groups default header and item string maps with a template head.
 */
package com.selbelor.modules.extend.api.dto;

import lombok.Data;

import java.io.Serializable;
import java.util.Map;

@Data
public class OpenApiExtendDTO implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Both maps stay null until set.
     */
    private Map<String,String> defaultHeadMap;

    private Map<String,String> defaultItemMap;

    private TemplateHeadDTO templateHeadDTO;
}
