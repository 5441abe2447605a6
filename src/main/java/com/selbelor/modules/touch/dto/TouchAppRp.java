/*
 * Response for a one-to-one chat, giving the other person's name and id plus their message
 * records.
 */
package com.selbelor.modules.touch.dto;

import java.io.Serializable;
import java.util.List;

import lombok.Data;
import org.apache.commons.compress.utils.Lists;

/**
 * msgs starts as an empty list, so a caller can append without a null check unless a setter
 * replaces it.
 */
@Data
public class TouchAppRp implements Serializable {

    /**
     * 单聊人员名称
     */
    private String topManName;

    /**
     * 单聊人员id
     */
    private String topManId;

    /**
     * 消息记录
     */
    private List<Msg> msgs = Lists.newArrayList();

    @Data
    public static class Msg implements Serializable {
        private String msgId;
        private String content;
    }
}
