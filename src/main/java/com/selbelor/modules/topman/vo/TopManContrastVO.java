/*
 * Serializable base type that lets the platform-specific comparison views share one type.
 */
package com.selbelor.modules.topman.vo;

import lombok.Data;

import java.io.Serializable;

/**
 * Description: 达人对比实体
 */
@Data
public class TopManContrastVO implements Serializable {

    private static final long serialVersionUID = -2380494857553025237L;

}
