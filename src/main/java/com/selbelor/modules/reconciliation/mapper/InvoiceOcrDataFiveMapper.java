/*
 * MyBatis mapper for InvoiceOcrDataFive rows. It adds delete and select by one mainId, and a batch
 * select by head ids.
 */
package com.selbelor.modules.reconciliation.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.reconciliation.entity.InvoiceOcrDataFive;

import java.util.Collection;
import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * @Description: 发票ocr识别 明细表5
 */ 
public interface InvoiceOcrDataFiveMapper extends ElsBaseMapper<InvoiceOcrDataFive> {

    public boolean deleteByMainId(String mainId);

    public List<InvoiceOcrDataFive> selectByMainId(String mainId);

    List<InvoiceOcrDataFive> selectByMainIds(@Param("headIdSet") Collection<String> headIdSet);
}
