package com.selbelor.modules.im.mapper;

import com.selbelor.modules.im.api.dto.ImGroupDTO;
import com.selbelor.modules.im.api.dto.ImUserFriendDto;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;

/**
 * @Description: IM相关初始化数据SQL Mapper类
 * @Title: ImDataMapper
 * @Package com.selbelor.modules.im.mapper
 */
@Mapper
public interface ImDataMapper {

    /**
     * 批量初始化IM数据
     *
     * @param imGroups IM好友分组集合
     */
    void batchSaveImGroup(List<ImGroupDTO> imGroups);

    /**
     * 批量初始化IM数据
     *
     * @param imUserFriends IM数据关系集合
     */
    void batchSaveImUserFriend(List<ImUserFriendDto> imUserFriends);
}
