/*
 * MyBatis mapper for InvoiceOcrDataTwelve rows. It adds delete and select by one mainId, and a
 * batch select by head ids.
 */
package com.selbelor.modules.reconciliation.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.reconciliation.entity.InvoiceOcrDataTwelve;

import java.util.Collection;
import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * @Description: 发票ocr识别 明细表12
 */ 
public interface InvoiceOcrDataTwelveMapper extends ElsBaseMapper<InvoiceOcrDataTwelve> {

    public boolean deleteByMainId(String mainId);

    public List<InvoiceOcrDataTwelve> selectByMainId(String mainId);

    List<InvoiceOcrDataTwelve> selectByMainIds(@Param("headIdSet") Collection<String> headIdSet);
}
