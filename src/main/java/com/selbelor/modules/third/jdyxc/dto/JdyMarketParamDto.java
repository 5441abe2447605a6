package com.selbelor.modules.third.jdyxc.dto;

import lombok.Data;

/**
 * 金蝶云星辰云市场推送的消息：bizType 区分业务，data 为业务数据的 JSON 串
 */
@Data
public class JdyMarketParamDto {

    /** 消息id */
    private String msgId;

    /** 业务类型，同时是处理该消息的 MarketBusinessService 的 bean 名 */
    private String bizType;

    /** 消息类型（未带 bizType 的消息以此区分业务） */
    private String type;

    /** 业务数据（JSON 串） */
    private String data;

    /** 推送时间戳（毫秒） */
    private Long timestamp;

    /** 接收消息的租户 */
    private String elsAccount;
}
