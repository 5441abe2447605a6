/*
 * Serializable Lombok data holder for sending attachments: a head id, an account, a
 * string-to-string send map and a list of upload types to ignore.
 */
package com.selbelor.modules.base.api.dto;

import lombok.Data;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

@Data
public class AttachmentSendDTO implements Serializable {
    private static final long serialVersionUID = 1L;
    private String headId;
    private String elsAccount;
    private Map<String,String> toSend;
    private List<String> ignoreUploadType;
}
