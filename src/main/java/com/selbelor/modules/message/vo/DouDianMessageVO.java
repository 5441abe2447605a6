package com.selbelor.modules.message.vo;

import java.io.Serializable;

import lombok.Data;

/**
 * One message that the Douyin shop (DouDian) open platform pushes: its tag (the kind of event), its
 * id and its data, a JSON text carrying the shop id and the order or product id.
 */
@Data
public class DouDianMessageVO implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Look this up with MessageTagTypeEnum.getMessageTagTypeByCode; a tag that is not handled
     * gives null.
     */
    private String tag;

    private String msgId;

    private Object data;
}
