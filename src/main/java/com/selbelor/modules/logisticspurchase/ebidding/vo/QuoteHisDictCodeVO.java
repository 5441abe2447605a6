package com.selbelor.modules.logisticspurchase.ebidding.vo;

import com.selbelor.modules.base.api.dto.DictDTO;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 询价单报价记录查询条件字典
 */
@AllArgsConstructor
@NoArgsConstructor
@Data
public class QuoteHisDictCodeVO {

    /**
     * 供应商
     */
    private List<DictDTO> supplierDicts;

    /**
     * 物料号
     */
    private List<DictDTO> subjectNumberDicts;

    /**
     * 年份
     */
    private List<DictDTO> subjectYearDicts;

}
