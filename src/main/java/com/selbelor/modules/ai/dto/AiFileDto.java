package com.selbelor.modules.ai.dto;

import java.io.Serializable;

import lombok.Data;

/**
 * 随对话提交给模型的一个文件。
 */
@Data
public class AiFileDto implements Serializable {

    /**
     * Fixed at 1; change it when the serialized fields change incompatibly.
     */
    private static final long serialVersionUID = 1L;

    /** 文件名 */
    private String name;

    /** 文件地址 */
    private String url;
}
