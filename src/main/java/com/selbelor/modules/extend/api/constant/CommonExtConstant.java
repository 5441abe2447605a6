package com.selbelor.modules.extend.api.constant;

/**
 * Constants shared by the extension modules.
 */
public interface CommonExtConstant {

    /** row not deleted (value of the deleted column) */
    Integer DEL_FLAG_0 = 0;

    /** row deleted */
    Integer DEL_FLAG_1 = 1;
}
