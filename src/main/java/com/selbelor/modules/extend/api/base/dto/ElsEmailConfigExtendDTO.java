package com.selbelor.modules.extend.api.base.dto;

import com.selbelor.api.dto.ElsEmailConfigDTO;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 扩展接口上传递的邮箱配置：发件服务器、账号与本次要发送的邮件（由 {@link ElsEmailConfigDTO} 复制而来）
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class ElsEmailConfigExtendDTO extends ElsEmailConfigDTO {
    /**
     * Adds no fields; the pinned version keeps the serialized form stable across builds.
     */
    private static final long serialVersionUID = 1L;
}
