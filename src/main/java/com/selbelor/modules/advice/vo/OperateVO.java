package com.selbelor.modules.advice.vo;

import java.io.Serializable;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 投诉建议的操作：回复内容或关闭
 */
@Data

public class OperateVO implements Serializable {

    /**
     * Fixed at 1; change it when the serialized fields change incompatibly.
     */
    private static final long serialVersionUID = 1L;

    /** 投诉建议单id */
    private String id;

    /** 回复内容 */
    private String content;
}
