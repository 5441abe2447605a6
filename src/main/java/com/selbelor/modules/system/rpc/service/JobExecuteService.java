/*
 * Returns the alert and job RPC clients to use for a given els account.
 */
package com.selbelor.modules.system.rpc.service;

import com.selbelor.common.api.service.AlertRpcService;
import com.selbelor.common.api.service.JobRpcService;

public interface JobExecuteService {
    AlertRpcService getAlertRpcService(String elsAccount);

    JobRpcService getJobRpcService(String elsAccount);
}
