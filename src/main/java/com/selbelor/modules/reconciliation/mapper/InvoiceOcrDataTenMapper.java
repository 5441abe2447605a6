/*
 * MyBatis mapper for InvoiceOcrDataTen rows. It adds delete and select by one mainId, and a batch
 * select by head ids.
 */
package com.selbelor.modules.reconciliation.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.reconciliation.entity.InvoiceOcrDataTen;

import java.util.Collection;
import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * @Description: 发票ocr识别 明细表10
 */ 
public interface InvoiceOcrDataTenMapper extends ElsBaseMapper<InvoiceOcrDataTen> {

    public boolean deleteByMainId(String mainId);

    public List<InvoiceOcrDataTen> selectByMainId(String mainId);

    List<InvoiceOcrDataTen> selectByMainIds(@Param("headIdSet") Collection<String> headIdSet);
}
