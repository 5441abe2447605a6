/*
 * Lets scheduled jobs manage message configuration items and clear logs by forwarding each call to
 * one of two injected remote services. Saving, deleting and listing configuration items by main id
 * go to the message config service. Log clearing goes to the log service, with the day count
 * passed unchanged.
 */
package com.selbelor.modules.quartz.rpc.service.impl;

import com.selbelor.modules.log.api.LogRpcService;
import com.selbelor.modules.message.api.dto.MsgConfigItemDTO;
import com.selbelor.modules.message.api.service.MsgConfigRpcService;
import com.selbelor.modules.system.rpc.service.JobInvokeMessageRpcService;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;

/** 
 * @Description: 定时任务消息模块远程调用
 */
@Service
public class JobInvokeMessageBeanServiceImpl implements JobInvokeMessageRpcService {

    @Resource
	@Lazy
    private MsgConfigRpcService configRpcService;

	@Resource
	@Lazy
    private LogRpcService logRpcService;

    @Override
	public void save(List<MsgConfigItemDTO> configItemList) {
		this.configRpcService.save(configItemList);
	}

    @Override
	public void delete(String mainId) {
		this.configRpcService.delete(mainId);
	}

    @Override
	public void deleteByMainId(String mainId) {
		this.configRpcService.deleteByMainId(mainId);
	}

    @Override
	public List<MsgConfigItemDTO> findListByMainId(String mainId) {
		return this.configRpcService.findListByMainId(mainId);
	}

    @Override
	public void clearLog(int days) {
		this.logRpcService.clearLog(days);
	}

    
}
