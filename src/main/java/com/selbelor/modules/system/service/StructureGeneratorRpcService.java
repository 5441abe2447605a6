/*
 * Contract that looks up a StructureGeneratorDTO through a parameter named component and updates a
 * record chosen by the DTO's id.
 */
package com.selbelor.modules.system.service;

import com.selbelor.modules.system.dto.StructureGeneratorDTO;

public interface StructureGeneratorRpcService {

    /**
     * 根据key获取结构生成器
     */
    StructureGeneratorDTO getStructureGeneratorByKey(String component);

    /**
     * 根据id更新结构生成器
     */
	void updateById(StructureGeneratorDTO dto);

}
