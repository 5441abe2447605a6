/*
 * Holds an account and its sub-account as a serializable value; Lombok generates the accessors,
 * and the setters return the object for chaining.
 */
package com.selbelor.modules.im.vo;

import java.io.Serializable;

import lombok.Data;
import lombok.experimental.Accessors;

@Data
@Accessors(chain = true)
public class ImRecordVo implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * 账号
     */
    private String elsAccount;
    /**
     * 子账号
     */
    private String subAccount;
}
