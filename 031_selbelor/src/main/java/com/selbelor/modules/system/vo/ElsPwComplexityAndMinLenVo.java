/*
 * Pairs a complexity configuration string with a minimum length that defaults to zero.
 */
package com.selbelor.modules.system.vo;

import java.io.Serializable;

import lombok.Data;

@Data
public class ElsPwComplexityAndMinLenVo implements Serializable {


    private String complexity;

    private int minLength;

}
