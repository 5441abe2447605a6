/*
 * MyBatis mapper for InvoiceOcrDataFour rows. It adds delete and select by one mainId, and a batch
 * select by head ids.
 */
package com.selbelor.modules.reconciliation.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.reconciliation.entity.InvoiceOcrDataFour;

import java.util.Collection;
import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * @Description: 发票ocr识别 明细表4
 */ 
public interface InvoiceOcrDataFourMapper extends ElsBaseMapper<InvoiceOcrDataFour> {

    public boolean deleteByMainId(String mainId);

    public List<InvoiceOcrDataFour> selectByMainId(String mainId);

    List<InvoiceOcrDataFour> selectByMainIds(@Param("headIdSet") Collection<String> headIdSet);
}
