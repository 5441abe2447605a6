/*
 * Request to move the message tasks listed by id to one sub-account.
 */
package com.selbelor.modules.touch.dto;

import java.util.List;

import lombok.Data;

@Data
public class TopManMsgTurnRq {

    /**
     * 要转移的子账号
     */
    private String subAccount;

    /**
     * 消息任务id
     */
    private List<String> taskIds;
}
