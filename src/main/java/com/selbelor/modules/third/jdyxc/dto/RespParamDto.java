package com.selbelor.modules.third.jdyxc.dto;

import lombok.Data;

/**
 * 云市场消息的处理结果：status "0" 成功、"1" 失败
 */
@Data
public class RespParamDto {

    public static final String SUCCESS = "0";
    public static final String FAILURE = "1";

    /** 处理状态 */
    private String status;

    /** 说明 */
    private String msg;

    /** 处理的业务类型 */
    private String bizType;

    /**
     * The public builders share the misspelling "bulid"; callers use it as it stands.
     */
    public static RespParamDto bulidSuccess(String bizType) {
        return build(SUCCESS, "success", bizType);
    }

    public static RespParamDto bulidFailure(String bizType) {
        return build(FAILURE, "failure", bizType);
    }

    /**
     * Unlike bulidFailure(String), the first argument here is the status. bizType is left null,
     * and any status may be passed.
     */
    public static RespParamDto bulidFailure(String status, String msg) {
        return build(status, msg, null);
    }

    /**
     * For example, bizType "order" gives msg "order failure".
     */
    public static RespParamDto bulidFailureMsg(String bizType) {
        return build(FAILURE, bizType + " failure", bizType);
    }

    private static RespParamDto build(String status, String msg, String bizType) {
        RespParamDto dto = new RespParamDto();
        dto.setStatus(status);
        dto.setMsg(msg);
        dto.setBizType(bizType);
        return dto;
    }
}
