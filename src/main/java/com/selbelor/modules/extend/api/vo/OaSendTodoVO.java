package com.selbelor.modules.extend.api.vo;

import lombok.Data;

import java.io.Serializable;

/**
 * Data carried by SrmInterfaceUtil.
 */
@Data
public class OaSendTodoVO implements Serializable {

    private static final long serialVersionUID = 1L;

    private String appName;

    /**
     * createTime is plain text. Nothing here checks or parses its format.
     */
    private String createTime;

    private Integer level;

    private String modelId;

    private String modelName;

    private String subject;

    private Integer type;

    private String docCreator;

    private String targets;

    private String link;
}
