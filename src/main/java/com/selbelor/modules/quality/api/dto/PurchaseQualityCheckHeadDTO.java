package com.selbelor.modules.quality.api.dto;

import com.selbelor.api.dto.BaseDTO;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 采购质检单（供其他模块使用）
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class PurchaseQualityCheckHeadDTO extends BaseDTO {

    /**
     * Declares no fields of its own; it carries only those of BaseDTO.
     */
    private static final long serialVersionUID = 1L;
}
