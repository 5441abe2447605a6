package com.selbelor.modules.workorder.vo;

import java.io.Serializable;

import lombok.Data;

/**
 * 对工单的一次回复（也用于关闭、催办时的备注）。
 */
@Data
public class ReplyVO implements Serializable {

    /**
     * The same shape serves reply, close and urgent; id is the work order's id.
     */
    private static final long serialVersionUID = 1L;

    /** 工单id */
    private String id;

    /** 回复内容 */
    private String content;
}
