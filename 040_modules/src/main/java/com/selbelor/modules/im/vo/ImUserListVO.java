/*
 * Bundles a list of user view objects with a flag saying whether they belong to a group chat;
 * Lombok generates the accessors and the constructor the factory calls.
 */
package com.selbelor.modules.im.vo;

import java.io.Serializable;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Data;

@Data
@AllArgsConstructor
public class ImUserListVO implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * 用户集合
     */
    private List<ImUserVO> imUserList;

    /**
     * 是否是群
     */
    private boolean groupChat;

    /**
     * The list reference is stored as given, so null or empty lists pass through.
     */
    public static ImUserListVO buildImResultList(List<ImUserVO> imUserList, boolean groupChat) {
        return new ImUserListVO(imUserList, groupChat);
    }

}
