/*
 * Exposes message configuration save, delete and lookup to scheduled jobs, forwarding each call
 * with its arguments unchanged to MsgConfigRpcService.
 */
package com.selbelor.modules.quartz.rpc.service.impl;

import com.selbelor.modules.message.api.dto.MsgConfigItemDTO;
import com.selbelor.modules.message.api.service.MsgConfigRpcService;
import com.selbelor.modules.system.rpc.service.JobInvokeMessageRpcService;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * 定时任务调用的消息配置服务
 *
 */
@Service
public class JobInvokeMessageBeanServiceImpl implements JobInvokeMessageRpcService {

    /**
     * The single delegate behind all three methods; this class keeps no state of its own.
     */
    @Resource
    private MsgConfigRpcService configRpcService;

    @Override
    public void save(List<MsgConfigItemDTO> msgConfigItemDTOList) {
        configRpcService.save(msgConfigItemDTOList);
    }

    @Override
    public void delete(String mainId) {
        configRpcService.delete(mainId);
    }

    @Override
    public List<MsgConfigItemDTO> findListByMainId(String mainId) {
        return configRpcService.findListByMainId(mainId);
    }

}
