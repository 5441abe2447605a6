package com.selbelor.modules.extend.api.dto;

import com.alibaba.fastjson.JSONObject;
import lombok.Data;

import java.io.Serializable;

/**
 * ERP answer inside the interface platform's result: its code and its data, whose returnJson
 * carries what the called ERP function gave back.
 */
@Data
public class ErpResponseDTO implements Serializable {

    private static final long serialVersionUID = 1L;

    private String code;

    private ResponseData data;

    /**
     * Data of the ERP answer: valid is "true" when the ERP accepted the call, message tells why
     * it did not.
     */
    @Data
    public static class ResponseData implements Serializable {

        private static final long serialVersionUID = 1L;

        /**
         * valid is text, so test it against the string "true", not as a boolean.
         */
        private String valid;

        private String message;

        /**
         * ResponseReturn is a JSONObject, so whatever keys the ERP function returns are kept as
         * map entries with no fixed schema.
         */
        private ResponseReturn returnJson;
    }

    /**
     * What the called ERP function gave back.
     */
    public static class ResponseReturn extends JSONObject {

        private static final long serialVersionUID = 1L;
    }
}
