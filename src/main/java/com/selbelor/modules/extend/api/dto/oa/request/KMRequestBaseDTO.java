package com.selbelor.modules.extend.api.dto.oa.request;

import lombok.Data;

import java.io.Serializable;

/**
 * Request to the KM (OA) system: the common head and a body of type T.
 */
@Data
public class KMRequestBaseDTO<T> implements Serializable {

    private static final long serialVersionUID = 1L;

    private KMRequestBaseHeadDTO head;

    /**
     * T is erased at runtime; deserializers need the full generic type to build body.
     */
    private T body;
}
