package com.selbelor.modules.extend.interfaces.vo.res.base;

import lombok.Data;

import java.io.Serializable;

/**
 * Answer of SAP inside the interface platform's answer; its result is of type D.
 */
@Data
public class GenericSapResVO<D> implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Holds only result; no success flag or message is kept here.
     */
    private D result;
}
