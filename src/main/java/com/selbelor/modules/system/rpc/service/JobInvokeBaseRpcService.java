/*
 * Gets the next code produced from a rule code and a bill object.
 */
package com.selbelor.modules.system.rpc.service;

public interface JobInvokeBaseRpcService {

    public String getNextCode(String ruleCode, Object billVo);

}
