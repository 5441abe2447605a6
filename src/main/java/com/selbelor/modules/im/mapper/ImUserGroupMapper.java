package com.selbelor.modules.im.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.im.entity.ImUserGroup;

import org.apache.ibatis.annotations.Param;

/**
 * @Description: im_user_group
 */
public interface ImUserGroupMapper extends ElsBaseMapper<ImUserGroup> {

    /**
     * 用户下一个分组的序号（现有最大序号 + 1）
     *
     * @param userId 用户ID
     * @return 序号
     */
    Integer getMaxSort(@Param("userId") String userId);

    /**
     * 物理删除分组
     *
     * @param id 分组ID
     * @return 删除行数
     */
    int deleteAbsoluteById(@Param("id") String id);
}
