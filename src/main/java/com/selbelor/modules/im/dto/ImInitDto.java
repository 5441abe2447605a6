package com.selbelor.modules.im.dto;

import com.selbelor.modules.im.core.packets.ImUserPackets;
import com.selbelor.modules.im.entity.ImGroupChat;
import com.selbelor.modules.im.vo.ImMessageVO;
import com.selbelor.modules.im.vo.ImUserGroupVO;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

/**
 * IM 初始化数据：当前用户、好友分组、好友申请、群聊、会话列表
 */
@Data
public class ImInitDto implements Serializable {

    /**
     * user and mine carry the same current user. mine is the name the IM protocol reads.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 当前用户
     */
    private ImUserPackets user;

    /**
     * 当前用户（IM协议中的 mine）
     */
    private ImUserPackets mine;

    /**
     * 好友分组及好友
     */
    private List<ImUserGroupVO> friend;

    /**
     * 好友申请
     */
    private List<ImUserPackets> friendsRequest;

    /**
     * 群聊
     */
    private List<ImGroupChat> chatGroup;

    /**
     * 会话列表（客服）
     */
    private List<ImMessageVO> chatList;
}
