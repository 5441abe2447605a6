package com.selbelor.modules.extend.interfaces.vo.res.base;

import com.selbelor.modules.extend.api.srmInterface.res.InterfaceResVO;

/**
 * Answer of the interface platform whose result is of type T.
 */
public class GenericInterfaceResVO<T> extends InterfaceResVO<T> {

    /**
     * Adds no fields; success, message and result come from InterfaceResVO.
     */
    private static final long serialVersionUID = 1L;
}
