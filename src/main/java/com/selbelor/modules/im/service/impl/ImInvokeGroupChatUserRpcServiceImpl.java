package com.selbelor.modules.im.service.impl;

import cn.hutool.core.text.CharSequenceUtil;

import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.modules.im.api.dto.GroupChatRecordDto;
import com.selbelor.modules.im.api.dto.RecordUserDto;
import com.selbelor.modules.im.api.service.GroupChatRecordUserRpcService;
import com.selbelor.modules.im.service.ImInvokeGroupChatUserRpcService;

import java.util.ArrayList;
import java.util.List;

import org.springframework.stereotype.Service;

/**
 * 单据群聊成员：按群聊配置的服务名找到业务模块的实现，查询单据的参与人
 */
@Service
public class ImInvokeGroupChatUserRpcServiceImpl implements ImInvokeGroupChatUserRpcService {

    @Override
    public List<RecordUserDto> loadGroupChatUserByRecord(GroupChatRecordDto groupChatRecordDto) {
        // When no service bean name is configured for the business type, this fails and names the
        // type.
        if (CharSequenceUtil.isBlank(groupChatRecordDto.getBeanName())) {
            throw new ELSBootException("单据类型未配置群聊服务:" + groupChatRecordDto.getBusinessType());
        }
        // The implementation is picked at run time by the bean name taken from the record.
        List<RecordUserDto> users = SrmRpcUtil.getExecuteServiceImpl(groupChatRecordDto.getBeanName(), GroupChatRecordUserRpcService.class)
                .loadGroupChatUserByRecord(groupChatRecordDto);
        // A null answer becomes an empty list.
        return users == null ? new ArrayList<>() : users;
    }
}
