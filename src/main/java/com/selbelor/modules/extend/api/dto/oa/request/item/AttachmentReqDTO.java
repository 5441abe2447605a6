package com.selbelor.modules.extend.api.dto.oa.request.item;

import lombok.Data;

import java.io.Serializable;

/**
 * Data carried by KmRelativeReqDTO.
 */
@Data
public class AttachmentReqDTO implements Serializable {

    /**
     * Fixed value: without it any change to the class would alter the computed UID.
     */
    private static final long serialVersionUID = 1L;
}
