/*
 * MyBatis mapper for InvoiceOcrDataTwo rows. It adds delete and select by one mainId, and a batch
 * select by head ids.
 */
package com.selbelor.modules.reconciliation.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.reconciliation.entity.InvoiceOcrDataTwo;

import java.util.Collection;
import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * @Description: 发票ocr识别 明细表2
 */ 
public interface InvoiceOcrDataTwoMapper extends ElsBaseMapper<InvoiceOcrDataTwo> {

    public boolean deleteByMainId(String mainId);

    public List<InvoiceOcrDataTwo> selectByMainId(String mainId);

    List<InvoiceOcrDataTwo> selectByMainIds(@Param("headIdSet") Collection<String> headIdSet);
}
