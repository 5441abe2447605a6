package com.selbelor.modules.extend.api.dto;

/**
 * 扩展接口中的打印配置，字段同 ElsPrintConfigDTO
 */
public class ElsPrintConfigExtendDTO extends com.selbelor.modules.system.dto.ElsPrintConfigDTO {
    /**
     * Adds no fields to ElsPrintConfigDTO; version pinned at 1 for stable serialization.
     */
    private static final long serialVersionUID = 1L;
}
