package com.selbelor.modules.touch.dto;

import lombok.Data;

import java.io.Serializable;

/**
 * Answers to the private-domain customer app.
 */
public class PdAppRp implements Serializable {

    /**
     * The outer class only groups the answer types and has no fields of its own.
     */
    private static final long serialVersionUID = 1L;

    /** The message the app is to send to one customer next. */
    @Data
    public static class MsgRp implements Serializable {
        private static final long serialVersionUID = 1L;

        /** Id of the customer record. */
        private String id;

        /**
         * The customer's id on the platform, as against id, which is the customer record.
         */
        private String customerId;

        /** Id of the message configuration. */
        private String msgId;

        private String content;
    }
}
