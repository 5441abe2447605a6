package com.selbelor.modules.message.api.dto;

import com.selbelor.api.dto.BaseDTO;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 操作日志：日志服务接口上传递的记录
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class ElsLogDTO extends BaseDTO {
    /**
     * Declares no fields of its own. Content and equality come entirely from BaseDTO.
     */
    private static final long serialVersionUID = 1L;
}
