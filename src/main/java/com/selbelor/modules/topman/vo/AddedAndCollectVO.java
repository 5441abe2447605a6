/*
 * Pairs a login user, platform and creator identity, including a collection of creator names, with
 * that creator's added and collected states.
 */
package com.selbelor.modules.topman.vo;

import com.selbelor.common.system.vo.LoginUser;

import java.util.Collection;

import lombok.Data;

/**
 * @ClassName AddedAndCollectVO
 * @Description 博主添加和收藏状态VO对象
 **/
@Data
public class AddedAndCollectVO {

    private LoginUser loginUser;
    /**
     * 账号平台
     */
    private String platform;

    private Collection<String> topManNames;

    /**
     * 达人ID
     */
    private String topManId;

    /**
     * 达人名称
     */
    private String topManName;

    /**
     * 地域
     */
    private String region;

    /**
     * 所属团队
     */
    private String company;

    /**
     * The added and collected states are kept as strings, not booleans.
     */
    private String isAdded;

    private String isCollect;

}
