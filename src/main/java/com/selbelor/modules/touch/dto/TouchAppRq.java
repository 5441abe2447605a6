/*
 * Request payloads built with Lombok's @Data, which generates the accessors, equals, hashCode and
 * toString. The bind and notify variants extend the base class, so each one also carries the
 * authCode, authTypes and authType fields. The notify variant groups per-message results and
 * replies, with each entry keyed by msgId.
 */
package com.selbelor.modules.touch.dto;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

import lombok.Data;

@Data
public class TouchAppRq implements Serializable {

    @Data
    public static class TouchAppRqBase implements Serializable {
        private String authCode;
        private List<String> authTypes;
        private String authType;

    }

    @Data
    public static class TouchAppRqBind extends TouchAppRqBase {
        private String terminalBrand;
        private String terminalModel;
        private String terminalMachine;
    }

    @Data
    public static class TouchAppRqNotify extends TouchAppRqBase {
        private List<Notify> notifys;
        private List<Reply> replys;

        @Data
        public static class Reply {
            private String msgId;
            private String topManId;
            private String msgContent;
            private Date optTime;
        }

        @Data
        public static class Notify {
            private String msgId;
            /**
             * Primitive boolean, so it defaults to false when absent, and Lombok names its getter
             * isSuccess rather than getSuccess.
             */
            private boolean success;
            private String msg;
            private String errorCode;
            private Date optTime;
        }

    }
}
