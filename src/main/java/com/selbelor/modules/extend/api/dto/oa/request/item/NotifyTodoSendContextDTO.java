package com.selbelor.modules.extend.api.dto.oa.request.item;

import lombok.Data;

import java.io.Serializable;

/**
 * Data carried by KMDEMOTest.
 */
@Data
public class NotifyTodoSendContextDTO implements Serializable {

    private static final long serialVersionUID = 1L;

    private String appName;

    /**
     * Times are plain strings, so their format is whatever the caller writes; nothing here parses
     * or checks them.
     */
    private String createTime;

    private String docCreator;

    private String extendContent;

    private String fdDocSubject;

    private String fdModelCreateTime;

    private String fdModelCreatorName;

    private String modelName;

    private String fdTemplateName;

    private String key;

    private String level;

    private String link;

    private String mobileLink;

    private String modelId;

    private String others;

    private String padLink;

    private String param1;

    private String param2;

    private String subject;

    /**
     * targets is a single string, not a list; any list of recipients must be encoded into it.
     */
    private String targets;

    private String type;

    private String fdNodeName;

    private String fdNodePerson;
}
