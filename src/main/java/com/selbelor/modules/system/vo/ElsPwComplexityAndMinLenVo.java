/*
 * Serializable pair of complexity and minimum length; the primitive minLength defaults to 0, which
 * pwMinLengthVerify treats as no check.
 */
package com.selbelor.modules.system.vo;

import java.io.Serializable;

import lombok.Data;

/**
 * @description: 复杂度和最小密码长度信息
 */
@Data
public class ElsPwComplexityAndMinLenVo implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * 复杂度
     */
    private String complexity;
    /**
     * 最小密码长度
     */
    private int minLength;
}
