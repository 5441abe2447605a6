/*
 * Chainable data holder for sending attachments: a head id, an els account and a string-to-string
 * map named toSend.
 */
package com.selbelor.modules.attachment.vo;

import java.io.Serializable;
import java.util.Map;

import lombok.Data;
import lombok.experimental.Accessors;

@Data
@Accessors(chain = true)
public class AttachmentSendVO implements Serializable {
    private static final long serialVersionUID = 1L;

    private String headId;
    private String elsAccount;
    private Map<String, String> toSend;

}
