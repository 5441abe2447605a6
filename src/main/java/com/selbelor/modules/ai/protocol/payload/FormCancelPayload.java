package com.selbelor.modules.ai.protocol.payload;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 表单取消事件Payload
 * 
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
public class FormCancelPayload {

    /**
     * 表单ID
     */
    private String formId;
}
