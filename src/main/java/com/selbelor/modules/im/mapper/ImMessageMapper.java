package com.selbelor.modules.im.mapper;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.im.entity.ImMessage;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * @Description: IM消息
 */
public interface ImMessageMapper extends ElsBaseMapper<ImMessage> {

    /**
     * 分页查询用户的某类消息
     */
    Page<ImMessage> pageMessage(Page<ImMessage> page, @Param("type") String type, @Param("userId") String userId);

    /**
     * 用户未读的群消息
     */
    List<ImMessage> listUnReadMessage(@Param("userId") String userId);
}
