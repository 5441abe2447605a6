package com.selbelor.modules.enterpriseresource.dto;

import java.io.Serializable;

import lombok.Data;

/**
 * Freezes, unfreezes or removes a record: type is FROZEN, NORMAL or DELETED; a removal needs its reason in remark.
 */
@Data
public class FrozenOrDeleteDTO implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Id of the record the action applies to.
     */
    private String id;

    private String type;

    private String remark;
}
