package com.selbelor.modules.extend.api.dto;

import lombok.Data;

import java.io.Serializable;

/**
 * Data carried by FlowInfoApiDTO.
 */
@Data
public class FlowTaskUserRelationApiDTO implements Serializable {

    /**
     * No fields declared; the pinned version keeps serialized instances readable after
     * recompiling.
     */
    private static final long serialVersionUID = 1L;
}
