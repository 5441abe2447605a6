/*
 * Holds two lists of dictionary entries, suppliers and factories, with Lombok generating
 * accessors, a builder and both constructors.
 */
package com.selbelor.modules.vmi.vo;

import com.selbelor.modules.base.api.dto.DictDTO;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * Both lists stay null unless set, since nothing here gives them defaults or checks them.
 */
@Data
@Builder
@AllArgsConstructor
@NoArgsConstructor
public class PullVmiBoardConditionVO {
    /** 供应商字典集 */
    private List<DictDTO> supplierDicts;
    /** 工厂字典集 */
    private List<DictDTO> factoryDicts;
}
