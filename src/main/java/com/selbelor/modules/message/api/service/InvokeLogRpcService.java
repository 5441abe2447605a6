/*
 * Declares the remote call that hands one log record over to be saved.
 */
package com.selbelor.modules.message.api.service;

import com.selbelor.modules.message.api.dto.LogDTO;

public interface InvokeLogRpcService {

	void saveLog(LogDTO logDTO);
}
