package com.selbelor.modules.im.mapper;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.im.dto.ImMessageDto;
import com.selbelor.modules.im.entity.ImGroupChat;
import com.selbelor.modules.im.vo.ImGroupChatVO;

import org.apache.ibatis.annotations.Param;

/**
 * @Description: IM群聊
 */
public interface ImGroupChatMapper extends ElsBaseMapper<ImGroupChat> {

    /**
     * 分页查询用户所在的群聊，按 dto 中的字段和顺序排序
     */
    IPage<ImGroupChatVO> groupPage(IPage<ImGroupChatVO> page, @Param("dto") ImMessageDto imMessageDto);
}
