package com.selbelor.modules.ai.protocol.payload;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 消息增量Payload
 * 
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
public class MessageDeltaPayload {

    /**
     * 文本增量内容
     * 
     */
    private String delta;
}
