/*
 * MyBatis mapper for InvoiceOcrDataSix rows. It adds delete and select by one mainId, and a batch
 * select by head ids.
 */
package com.selbelor.modules.reconciliation.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.reconciliation.entity.InvoiceOcrDataSix;

import java.util.Collection;
import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * @Description: 发票ocr识别 明细表6
 */ 
public interface InvoiceOcrDataSixMapper extends ElsBaseMapper<InvoiceOcrDataSix> {

    public boolean deleteByMainId(String mainId);

    public List<InvoiceOcrDataSix> selectByMainId(String mainId);

    List<InvoiceOcrDataSix> selectByMainIds(@Param("headIdSet") Collection<String> headIdSet);
}
