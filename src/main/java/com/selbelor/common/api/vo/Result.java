package com.selbelor.common.api.vo;

import com.selbelor.common.constant.CommonConstant;

import java.io.Serializable;

import lombok.Data;

/**
 * 接口返回数据格式
 * <p>
 * JSON: {"success": true, "message": "操作成功！", "code": 200, "result": ..., "timestamp": 1700000000000}
 */
@Data
public class Result<T> implements Serializable {

    private static final long serialVersionUID = 1L;

    /** 成功标志 */
    private boolean success = true;

    /** 返回处理消息 */
    private String message = "操作成功！";

    /** 返回代码 */
    private Integer code = 0;

    /** 返回数据对象 */
    private T result;

    /** 时间戳 */
    private long timestamp = System.currentTimeMillis();

    /**
     * The timestamp is taken when the object is built, not when the response is written.
     */
    public Result() {
    }

    /**
     * 设为成功并带上提示消息
     */
    public Result<T> success(String message) {
        this.message = message;
        this.code = CommonConstant.SC_OK_200;
        this.success = true;
        return this;
    }

    /**
     * 设为失败（500）并带上提示消息
     */
    public Result<T> error500(String message) {
        this.message = message;
        this.code = CommonConstant.SC_INTERNAL_SERVER_ERROR_500;
        this.success = false;
        return this;
    }

    /**
     * A bare new Result() keeps code 0, so use ok() or success() where callers check the code.
     */
    public static <T> Result<T> ok() {
        Result<T> r = new Result<>();
        r.setSuccess(true);
        r.setCode(CommonConstant.SC_OK_200);
        r.setMessage("操作成功！");
        return r;
    }

    /**
     * 成功并返回数据。数据是字符串时（如 "添加成功！" 或一个地址）它同时作为提示消息，
     * 这样只读 message 与只读 result 的调用方都能拿到它。
     */
    public static <T> Result<T> ok(T data) {
        Result<T> r = ok();
        r.setResult(data);
        // String data also overwrites the message; use ok(msg, data) to keep the two apart.
        if (data instanceof String) {
            r.setMessage((String) data);
        }
        return r;
    }

    /**
     * Here String data is not copied into the message.
     */
    public static <T> Result<T> ok(String msg, T data) {
        Result<T> r = ok();
        r.setMessage(msg);
        r.setResult(data);
        return r;
    }

    public static <T> Result<T> error(String msg) {
        return error(CommonConstant.SC_INTERNAL_SERVER_ERROR_500, msg);
    }

    public static <T> Result<T> error(int code, String msg) {
        Result<T> r = new Result<>();
        r.setCode(code);
        r.setMessage(msg);
        r.setSuccess(false);
        return r;
    }

    public static <T> Result<T> error(String msg, T data) {
        // This works like error(msg) but also keeps data in result, with success false.
        Result<T> r = error(CommonConstant.SC_INTERNAL_SERVER_ERROR_500, msg);
        r.setResult(data);
        return r;
    }
}
