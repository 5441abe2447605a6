/*
 * Lists the clue board stages as string codes with Chinese labels; the codes run from 0 upward in
 * stage order, and -1 means all stages.
 */
package com.selbelor.modules.touch.enumerate;

/**
 * @desc   线索看板阶段
 */
public enum ClueStageEnum {
    ALL("-1","全部"),
    GETTING("0","获得客户"),
    SEND("1","发出私信"),
    GET_REPLY("2","获得回复"),
    WE_CHAT_ADDED("3","已加微信");

    ClueStageEnum(String code, String desc) {
        this.code = code;
        this.desc = desc;
    }
    final String code;
    final String desc;
    public String getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }
}
