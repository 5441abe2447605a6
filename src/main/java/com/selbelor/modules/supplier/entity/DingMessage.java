/*
 * Holds the JSON request body for a work notification: the agent id, the target user ids or an
 * all-users flag, and a message. The message nests an action card with a title, markdown text, a
 * button orientation and a list of buttons, each with a title and an action URL. Every field
 * carries a fastjson @JSONField name, so serialization writes snake_case keys such as agent_id and
 * action_card instead of the Java field names.
 */
package com.selbelor.modules.supplier.entity;

import com.alibaba.fastjson.annotation.JSONField;

import lombok.Data;

import java.util.List;

/**
 * 钉钉工作通知
 **/
@Data
public class DingMessage {

    /**
     * The message payload, written as "msg"; it holds both the message type and the card content.
     */
    @JSONField(name = "msg")
    private MsgDTO msg;
    /**
     * Kept as a String, so the value goes into the JSON exactly as set, with no boolean
     * conversion.
     */
    @JSONField(name = "to_all_user")
    private String toAllUser;

    public void setMsg(MsgDTO msg) {
        this.msg = msg;
    }

    public void setToAllUser(String toAllUser) {
        this.toAllUser = toAllUser;
    }

    public void setAgentId(String agentId) {
        this.agentId = agentId;
    }

    public void setUseridList(String useridList) {
        this.useridList = useridList;
    }

    public MsgDTO getMsg() {
        return msg;
    }

    public String getToAllUser() {
        return this.toAllUser;
    }

    public String getAgentId() {
        return this.agentId;
    }

    public String getUseridList() {
        return this.useridList;
    }


    /**
     * Declared after the accessors above; field order in the class body does not affect those
     * methods.
     */
    @JSONField(name = "agent_id")
    private String agentId;
    /**
     * A single String, so the caller must join several user ids into one value before setting it.
     */
    @JSONField(name = "userid_list")
    private String useridList;

    @Data
    public static class MsgDTO {

        /**
         * Message type, written as "msgtype"; only the actionCard field carries content here.
         */
        @JSONField(name = "msgtype")
        private String msgtype;
        @JSONField(name = "action_card")
        private ActionCardDTO actionCard;

        public String getMsgtype() {
            return msgtype;
        }

        public ActionCardDTO getActionCard() {
            return actionCard;
        }

        public void setMsgtype(String msgtype) {
            this.msgtype = msgtype;
        }

        public void setActionCard(ActionCardDTO actionCard) {
            this.actionCard = actionCard;
        }

        /**
         * Card body: a title, markdown text, a button orientation and the list of buttons.
         */
        @Data
        public static class ActionCardDTO {

            @JSONField(name = "title")
            private String title;
            @JSONField(name = "markdown")
            private String markdown;
            @JSONField(name = "btn_orientation")
            private String btnOrientation;
            /**
             * Button list, serialized under "btn_json_list"; each element has its own title and
             * link.
             */
            @JSONField(name = "btn_json_list")
            private List<BtnJsonListDTO> btnJsonList;

            public String getTitle() {
                return title;
            }

            public String getMarkdown() {
                return markdown;
            }

            public String getBtnOrientation() {
                return btnOrientation;
            }

            public List<BtnJsonListDTO> getBtnJsonList() {
                return btnJsonList;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setMarkdown(String markdown) {
                this.markdown = markdown;
            }

            public void setBtnOrientation(String btnOrientation) {
                this.btnOrientation = btnOrientation;
            }

            public void setBtnJsonList(List<BtnJsonListDTO> btnJsonList) {
                this.btnJsonList = btnJsonList;
            }

            @Data
            public static class BtnJsonListDTO {

                @JSONField(name = "title")
                private String title;
                /**
                 * Link target of the button, written as "action_url".
                 */
                @JSONField(name = "action_url")
                private String actionUrl;

                public String getTitle() {
                    return title;
                }

                public String getActionUrl() {
                    return actionUrl;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public void setActionUrl(String actionUrl) {
                    this.actionUrl = actionUrl;
                }
            }
        }
    }
}
