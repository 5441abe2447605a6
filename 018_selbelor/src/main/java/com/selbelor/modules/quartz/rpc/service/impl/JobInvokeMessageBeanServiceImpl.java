/*
 * Forwards message-configuration calls to MsgConfigRpcService and log clearing to LogRpcService.
 * Each method looks up its service by interface through SrmRpcUtil on every call. No state is kept
 * between calls, and arguments and results pass through unchanged.
 */
package com.selbelor.modules.quartz.rpc.service.impl;

import com.selbelor.common.aspect.annotation.RpcService;
import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.modules.log.api.LogRpcService;
import com.selbelor.modules.message.api.dto.MsgConfigItemDTO;
import com.selbelor.modules.message.api.service.MsgConfigRpcService;
import com.selbelor.modules.system.rpc.service.JobInvokeMessageRpcService;

import java.util.List;

@RpcService
public class JobInvokeMessageBeanServiceImpl implements JobInvokeMessageRpcService {

    @Override
    public void save(List<MsgConfigItemDTO> configItemList) {
        SrmRpcUtil.getExecuteServiceImpl(MsgConfigRpcService.class).save(configItemList);
    }

    @Override
    public void delete(String mainId) {
        // This calls the remote delete, which is separate from the deleteByMainId below.
        // MsgConfigRpcService decides which records each one removes for a given mainId.
        SrmRpcUtil.getExecuteServiceImpl(MsgConfigRpcService.class).delete(mainId);
    }

    @Override
    public void deleteByMainId(String mainId) {
        SrmRpcUtil.getExecuteServiceImpl(MsgConfigRpcService.class).deleteByMainId(mainId);
    }

    @Override
    public List<MsgConfigItemDTO> findListByMainId(String mainId) {
        return SrmRpcUtil.getExecuteServiceImpl(MsgConfigRpcService.class).findListByMainId(mainId);
    }

    /**
     * Receives the already-floored retention from LogClearJob.
     */
    @Override
    public void clearLog(int days) {
        // No minimum is enforced here, so any caller other than LogClearJob gets exactly the days
        // it passes.
        LogRpcService logRpcService = SrmRpcUtil.getExecuteServiceImpl(LogRpcService.class);
        logRpcService.clearLog(days);
    }
}
