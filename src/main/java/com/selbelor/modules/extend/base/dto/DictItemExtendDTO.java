package com.selbelor.modules.extend.base.dto;

import lombok.Data;

import java.io.Serializable;

/**
 * Data carried by DictInfoExtendRpcService.
 */
@Data
public class DictItemExtendDTO implements Serializable {

    /**
     * Fixed version id; changing it breaks earlier serialized copies.
     */
    private static final long serialVersionUID = 1L;
}
