/*
 * MyBatis mapper for InvoiceOcrDataOne rows. It adds delete and select by one mainId, and a batch
 * select by head ids.
 */
package com.selbelor.modules.reconciliation.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.reconciliation.entity.InvoiceOcrDataOne;

import java.util.Collection;
import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * @Description: 发票ocr识别 明细表1
 */ 
public interface InvoiceOcrDataOneMapper extends ElsBaseMapper<InvoiceOcrDataOne> {

    public boolean deleteByMainId(String mainId);

    public List<InvoiceOcrDataOne> selectByMainId(String mainId);

    List<InvoiceOcrDataOne> selectByMainIds(@Param("headIdSet") Collection<String> headIdSet);
}
