/*
 * Serializable pair of a password complexity string and a minimum length; with the no-argument
 * constructor, minLength starts at 0, not null.
 */
package com.selbelor.modules.account.api.dto;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@AllArgsConstructor
public class ElsPwComplexityAndMinLenDTO implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * 密码复杂度
     */
    private String complexity;

    /**
     * 密码最小长度
     */
    private int minLength;

}
