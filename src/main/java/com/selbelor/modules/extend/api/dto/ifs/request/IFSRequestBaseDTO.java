package com.selbelor.modules.extend.api.dto.ifs.request;

import lombok.Data;

import java.io.Serializable;

/**
 * Request to the IFS system: the common head and a body of type T.
 */
@Data
public class IFSRequestBaseDTO<T> implements Serializable {

    private static final long serialVersionUID = 1L;

    private IFSRequestBaseHeadDTO head;

    /**
     * T is erased at runtime; deserializers need the full generic type to build body.
     */
    private T body;
}
