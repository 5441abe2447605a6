package com.selbelor.modules.third.jdyxc.dto;

import lombok.Data;

/**
 * 返回给云市场的应答
 */
@Data
public class ResultDto<T> {

    /** 应答码，0 为接收成功 */
    private Integer code;

    /** 说明 */
    private String msg;

    /** 应答数据 */
    private T data;

    public static <T> ResultDto<T> success(T data) {
        ResultDto<T> result = new ResultDto<>();
        // Code 0 acknowledges receipt. Any handling result travels in data.
        result.setCode(0);
        result.setMsg("success");
        result.setData(data);
        return result;
    }

    @Override
    public String toString() {
        return "ResultDto{code=" + code + ", msg=" + msg + ", data=" + data + "}";
    }
}
