package com.selbelor.modules.touch.dto;

import lombok.Data;

import java.io.Serializable;
import java.util.List;

/**
 * A conversation the spider pulled from a platform account: the talent, and the messages in order
 * (chatUserType "1" the talent, "2" the account). taskId is the history row of the message it
 * answers, when the conversation belongs to a sent message.
 */
@Data
public class TopManMsgReplyDto implements Serializable {

    private static final long serialVersionUID = 1L;

    /** Platform account. */
    private String userName;

    private String topmanName;

    private String taskId;

    /** Uid of the talent on the platform. */
    private String new_man_id;

    /**
     * Snake-case names such as new_man_id and avatar_url stay as they are so the fields match the
     * spider's keys by name.
     */
    private String topman_id;

    private String avatar_url;

    private String platform;

    private List<Msg> msgList;

    @Data
    public static class Msg implements Serializable {
        private static final long serialVersionUID = 1L;

        private String msg;

        private String chatUserType;

        private String chatuser;

        /**
         * The time is kept as the text the spider gives.
         */
        private String time;
    }
}
