package com.selbelor.modules.third.jdyxc.vo;

import javax.validation.constraints.NotBlank;

import lombok.Data;

/**
 * 金蝶云星辰回调请求体
 */
@Data
public class CallbackVo {

    /** 消息id */
    private String msgId;

    /** 业务类型，同时是处理该消息的 MarketBusinessService 的 bean 名 */
    @NotBlank(message = "bizType不能为空")
    private String bizType;

    /** 业务数据（JSON 串） */
    private String data;

    /** 推送时间戳（毫秒） */
    private Long timestamp;
}
