/*
 * Declares one lookup that returns the print configurations for a business type as a list of DTOs.
 */
package com.selbelor.modules.extend.api.service;

import com.selbelor.modules.extend.api.dto.ElsPrintConfigExtendDTO;

import java.util.List;

public interface ElsPrintConfigExtendService {

    /**
     * 根据业务类型获取打印配置
     * @param businessType
     * @return
     */
    List<ElsPrintConfigExtendDTO> listByBusinessType(String businessType);
}
