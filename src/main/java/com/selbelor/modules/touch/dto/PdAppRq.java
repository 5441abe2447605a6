package com.selbelor.modules.touch.dto;

import com.selbelor.modules.touch.entity.PdCustomerItem;

import com.fasterxml.jackson.annotation.JsonFormat;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * Requests of the private-domain customer app: the customers it watched (Receive), the result of a
 * message it sent (MsgStatus) and a customer's reply (MsgReply). Each carries the authorisation
 * code it works under.
 */
public class PdAppRq implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Base holds the authorisation fields that every request type extends.
     */
    @Data
    public static class Base implements Serializable {
        private static final long serialVersionUID = 1L;

        /** Authorisation code of the app. */
        private String authCode;

        /** Authorisation item (platform of the app). */
        private String authType;
    }

    /** The customers the app found, with their behaviours. */
    @Data
    @EqualsAndHashCode(callSuper = true)
    public static class Receive extends Base {
        /**
         * callSuper = true makes equals and hashCode include authCode and authType, so the same
         * customers under different codes are unequal.
         */
        private static final long serialVersionUID = 1L;

        private List<Customer> customers;
    }

    /** One customer and its behaviours (also the detail view of a customer). */
    @Data
    public static class Customer implements Serializable {
        private static final long serialVersionUID = 1L;

        private String id;
        private String platform;
        private String customerId;
        private String clueStage;
        private String weChat;
        private String mobile;
        private String customerNickName;
        private String customerName;
        private String region;
        private Integer likesNum;
        private String company;
        private String companyName;
        /**
         * Counts are boxed and stay null when the app sends none.
         */
        private Integer collectionNum;
        private Integer commentNum;
        private String lastContent;
        @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
        @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
        private Date lastContactTime;
        private String lastReply;
        @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
        @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
        private Date lastReplyTime;
        private String remark;
        private String msgId;

        /**
         * Behaviours are the item entities themselves, so a customer's JSON follows the entity's
         * fields.
         */
        private List<PdCustomerItem> behaviors;
    }

    /** The result of a message sent to a customer. */
    @Data
    @EqualsAndHashCode(callSuper = true)
    public static class MsgStatus extends Base {
        private static final long serialVersionUID = 1L;

        /** Id of the customer record. */
        private String id;

        /** Id of the message configuration that was sent. */
        private String msgId;

        /**
         * Only the JSON format is set, so the pattern and GMT+8 apply to JSON bodies, not to form
         * or query binding.
         */
        @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
        private Date optTime;
    }

    /** A customer's reply. */
    @Data
    @EqualsAndHashCode(callSuper = true)
    public static class MsgReply extends Base {
        private static final long serialVersionUID = 1L;

        private String customerId;

        private String platform;

        private String msgContent;

        @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
        private Date optTime;
    }
}
