/*
 * Declares one workflow RPC query that takes an als string and returns a String.
 */
package com.selbelor.modules.workflow.rpc.service;

public interface WorkFlowRpcService {

	public String query(String als);
}
