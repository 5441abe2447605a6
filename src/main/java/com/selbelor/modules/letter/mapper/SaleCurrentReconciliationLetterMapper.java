package com.selbelor.modules.letter.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.letter.entity.SaleCurrentReconciliationLetter;

import org.apache.ibatis.annotations.Param;

/**
 * @Description: 销售往来对账单管理
 * 
 */
public interface SaleCurrentReconciliationLetterMapper extends ElsBaseMapper<SaleCurrentReconciliationLetter> {

    /**
     * 根据来源单据号查询
     * @param reconciliationLetterNumber
     * @return
     */
    SaleCurrentReconciliationLetter selectByMainNumber(@Param("reconciliationLetterNumber") String reconciliationLetterNumber,@Param("elsAccount") String elsAccount);

}
