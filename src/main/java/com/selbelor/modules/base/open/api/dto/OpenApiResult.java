/*
 * Carries the outcome of an open-API call as a success flag, a numeric code, a message and a
 * result payload of any type. The no-argument constructor presets success with code 200 and a
 * default success message. The static factories start from that state and override fields for
 * success or failure, and failure leaves the result null.
 */
package com.selbelor.modules.base.open.api.dto;

import java.io.Serializable;

public class OpenApiResult implements Serializable {
    private static final long serialVersionUID = 1L;
    private boolean success;
    private String message;
    private Integer code;
    private Object result;

    public OpenApiResult() {
        this.success = true;
        this.message = "操作成功";
        this.code = 200;
    }

    /**
     * Overloads are chosen by static type: a String argument lands here and becomes both message
     * and result, while a String held in an Object variable goes to ok(Object) and gets the
     * default message.
     */
    public static OpenApiResult ok(String msg) {
        OpenApiResult r = new OpenApiResult();
        r.setSuccess(true);
        r.setCode(200);
        r.setMessage(msg);
        r.setResult(msg);
        return r;
    }


    public static OpenApiResult error(String msg) {
        OpenApiResult r = new OpenApiResult();
        r.setSuccess(false);
        r.setCode(500);
        r.setMessage(msg);
        return r;
    }

    public static OpenApiResult ok(Object data) {
        OpenApiResult r = new OpenApiResult();
        r.setSuccess(true);
        r.setCode(200);
        r.setMessage("操作成功");
        r.setResult(data);
        return r;
    }

    public boolean isSuccess() {
        return this.success;
    }

    public String getMessage() {
        return this.message;
    }

    public Integer getCode() {
        return this.code;
    }

    public Object getResult() {
        return this.result;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public void setResult(Object result) {
        this.result = result;
    }

}
