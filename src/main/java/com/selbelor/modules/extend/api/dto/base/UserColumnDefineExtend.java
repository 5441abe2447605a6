package com.selbelor.modules.extend.api.dto.base;

import lombok.Data;

import java.io.Serializable;

/**
 * Data carried by UserColumnDefineExtendApiService.
 */
@Data
public class UserColumnDefineExtend implements Serializable {

    /**
     * Fixed value: without it any change to the class would alter the computed UID.
     */
    private static final long serialVersionUID = 1L;
}
