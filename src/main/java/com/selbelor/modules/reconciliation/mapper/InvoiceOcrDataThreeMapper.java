/*
 * MyBatis mapper for InvoiceOcrDataThree rows. It adds delete and select by one mainId, and a
 * batch select by head ids.
 */
package com.selbelor.modules.reconciliation.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.reconciliation.entity.InvoiceOcrDataThree;

import java.util.Collection;
import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * @Description: 发票ocr识别 明细表3
 */ 
public interface InvoiceOcrDataThreeMapper extends ElsBaseMapper<InvoiceOcrDataThree> {

    public boolean deleteByMainId(String mainId);

    public List<InvoiceOcrDataThree> selectByMainId(String mainId);

    List<InvoiceOcrDataThree> selectByMainIds(@Param("headIdSet") Collection<String> headIdSet);
}
