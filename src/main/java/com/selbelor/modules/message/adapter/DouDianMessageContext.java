package com.selbelor.modules.message.adapter;

import com.selbelor.modules.message.vo.DouDianMessageVO;

import lombok.Data;

/**
 * What a DouDian message handler works on: the message being handled.
 */
@Data
public class DouDianMessageContext {

    /**
     * Starts as null; set it before passing the context to a handler.
     */
    private DouDianMessageVO douDianMessageVO;
}
