/*
 * Carries a password complexity setting as a string together with a minimum length, with Lombok
 * generating accessors and both constructors.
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
    private String complexity;
    private int minLength;
}
