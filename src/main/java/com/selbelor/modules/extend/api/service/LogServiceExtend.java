/*
 * Declares a single call that saves one log entry from a LogDTO.
 */
package com.selbelor.modules.extend.api.service;

import com.selbelor.modules.extend.api.dto.LogDTO;

public interface LogServiceExtend {
    void saveLog(LogDTO logDTO);
}
