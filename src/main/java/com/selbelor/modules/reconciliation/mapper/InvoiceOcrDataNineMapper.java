/*
 * MyBatis mapper for InvoiceOcrDataNine rows. It adds delete and select by one mainId, and a batch
 * select by head ids.
 */
package com.selbelor.modules.reconciliation.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.reconciliation.entity.InvoiceOcrDataNine;

import java.util.Collection;
import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * @Description: 发票ocr识别 明细表9
 */ 
public interface InvoiceOcrDataNineMapper extends ElsBaseMapper<InvoiceOcrDataNine> {

    public boolean deleteByMainId(String mainId);

    public List<InvoiceOcrDataNine> selectByMainId(String mainId);

    List<InvoiceOcrDataNine> selectByMainIds(@Param("headIdSet") Collection<String> headIdSet);
}
