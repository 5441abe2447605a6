/*
 * MyBatis mapper for InvoiceOcrDataFourteen rows. It adds delete and select by one mainId, and a
 * batch select by head ids.
 */
package com.selbelor.modules.reconciliation.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.reconciliation.entity.InvoiceOcrDataFourteen;

import java.util.Collection;
import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * @Description: 发票ocr识别 明细表14
 */ 
public interface InvoiceOcrDataFourteenMapper extends ElsBaseMapper<InvoiceOcrDataFourteen> {

    public boolean deleteByMainId(String mainId);

    public List<InvoiceOcrDataFourteen> selectByMainId(String mainId);

    List<InvoiceOcrDataFourteen> selectByMainIds(@Param("headIdSet") Collection<String> headIdSet);
}
