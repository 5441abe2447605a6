package com.selbelor.modules.extend.api.dto;

/**
 * 扩展接口中的许可信息，字段同 LicenseDTO
 */
public class LicenseExtendDTO extends com.selbelor.modules.other.api.dto.LicenseDTO {
    /**
     * Adds no fields to LicenseDTO; version pinned at 1 for stable serialization.
     */
    private static final long serialVersionUID = 1L;
}
