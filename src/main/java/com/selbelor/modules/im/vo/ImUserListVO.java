/*
 * Wraps a list of chat targets together with a flag that tells group chat (true) from single chat
 * (false). The static factory and the all-args constructor produce identical objects.
 */
package com.selbelor.modules.im.vo;

import com.selbelor.modules.im.core.packets.ImUserPackets;

import java.io.Serializable;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Data;

/**
 * @type: Class
 * @desc: 接收开单聊和群聊实体类
 **/
@Data
@AllArgsConstructor
public class ImUserListVO implements Serializable {
    /**
     * Fixed at 1, so serialized forms stay compatible only while this value is unchanged.
     */
    private static final long serialVersionUID = 1L;

    /**
     * '聊天的对象列表'
     */
    private List<ImUserPackets> imUserList;
    /**
     * '判断是否是群聊 true：群聊，false：单聊'
     */
    private boolean groupChat;

    /**
     * Hands the list reference straight to the constructor without copying it, so later edits to
     * the caller's list show through, and a null list is stored as is.
     */
    public static ImUserListVO buildImResultList(List<ImUserPackets> imUserList, boolean groupChat){
        return new ImUserListVO(imUserList, groupChat);
    }

}
