/*
 * Describes one contact group for a user, with the group name, its sort order, its member list of
 * ImUserPackets and whether it is shown expanded, which starts as false. It extends BaseEntity,
 * and @Data generates the accessors that are not written by hand.
 */
package com.selbelor.modules.im.vo;

import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.modules.im.core.packets.ImUserPackets;

import java.util.List;

import lombok.Data;

/**
 * @type: Class
 * @desc: im分组列表
 **/
@Data
public class ImUserGroupVO extends BaseEntity {
    /**
     * 当前用户id
     */
    private String userId;
    /**
     *  分组名
     */
    private String groupName;

    /**
     * A second getter for the same groupName field under a lowercase-n name, so getter-based
     * serializers may emit both groupname and groupName.
     */
    public String getGroupname() {
        return groupName;
    }

    /**
     * Because it is written by hand, Lombok does not generate this getter.
     */
    public String getGroupName() {
        return groupName;
    }

    /**
     *  排序字段
     */
    private Integer groupSort;
    /**
     * 组内用户列表
     */
    private List<ImUserPackets> list;
    /**
     * 是否展开分组
     */
    private boolean expansion = false;
}
