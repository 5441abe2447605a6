/*
 * Mapper for refund rows that belong to a parent record through mainId.
 */
package com.selbelor.modules.tender.sale.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.tender.sale.entity.SaleTenderProjectRefund;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * Adds a delete and a typed select by parent id to the base CRUD.
 */
public interface SaleTenderProjectRefundMapper extends ElsBaseMapper<SaleTenderProjectRefund> {
    /**
     * 通过采购主体id删除
     * @param id
     * @return
     */
    boolean deleteByMainId(String id);

    /**
     * Reads one parent's refunds of a single refund type. The id is bound in SQL as "mainId".
     */
    List<SaleTenderProjectRefund> selectByMainId(@Param("mainId") String id,@Param("refundType") String refundType);
}
