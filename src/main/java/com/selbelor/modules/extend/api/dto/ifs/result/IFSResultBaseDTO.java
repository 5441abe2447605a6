package com.selbelor.modules.extend.api.dto.ifs.result;

import lombok.Data;

import java.io.Serializable;

/**
 * IFS 接口的返回：公共返回头与类型为 T 的返回体。
 */
@Data
public class IFSResultBaseDTO<T> implements Serializable {

    private static final long serialVersionUID = 1L;

    private IFSResultBaseHeadDTO head;

    /**
     * T is erased at runtime; deserializers need the full generic type to build body.
     */
    private T body;
}
