/*
 * MyBatis mapper for InvoiceProductData rows, extending the base CRUD with a delete and a select
 * that both take a single mainId.
 */
package com.selbelor.modules.reconciliation.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.reconciliation.entity.InvoiceProductData;

import java.util.List;

/**
 * @Description: 发票产品数据表
 */ 
public interface InvoiceProductDataMapper extends ElsBaseMapper<InvoiceProductData> {

    public boolean deleteByMainId(String mainId);

    public List<InvoiceProductData> selectByMainId(String mainId);

}
