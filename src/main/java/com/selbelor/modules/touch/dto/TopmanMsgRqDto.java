package com.selbelor.modules.touch.dto;

import lombok.Data;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Result of one message the spider sent (taskId is the history row of the message; status false or
 * a code other than "200" means it was not sent). Msg is one talent of a send request with the
 * messages to send to it.
 */
@Data
public class TopmanMsgRqDto implements Serializable {

    private static final long serialVersionUID = 1L;

    /** Id of the history row of the message. */
    private String taskId;

    /**
     * Boxed, so it may be null; test it null-safely, since false or a code other than "200" means
     * not sent.
     */
    private Boolean status;

    private String code;

    private String msg;

    @Data
    public static class Msg implements Serializable {
        private static final long serialVersionUID = 1L;

        private String topmanName;

        private String topmanId;

        /**
         * Starts as an empty list, so contents can be added without a null check.
         */
        private List<Content> msg = new ArrayList<>();

        @Data
        public static class Content implements Serializable {
            private static final long serialVersionUID = 1L;

            /** Id of the history row the result comes back with. */
            private String taskId;

            private String content;
        }
    }
}
