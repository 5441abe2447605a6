/*
 * Serializable, chainable carrier of a head id, a tenant account and a string-to-string map, with
 * Lombok generating the accessors and equality.
 */
package com.selbelor.modules.base.api.dto;

import java.io.Serializable;
import java.util.Map;

import lombok.Data;
import lombok.experimental.Accessors;

@Data
@Accessors(chain = true)
public class AttachmentSendDTO implements Serializable {
    private static final long serialVersionUID = 1L;

    private String headId;

    private String elsAccount;

    private Map<String,String> toSend;

}
