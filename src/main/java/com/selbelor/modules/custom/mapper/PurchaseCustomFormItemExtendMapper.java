/*
 * Mapper for the item-level extension-field rows. Reads and deletes are both keyed by head id plus
 * business type, so item extensions are handled per head, never one item at a time.
 */
package com.selbelor.modules.custom.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.custom.entity.PurchaseCustomFormItemExtend;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * @Description: 业务自定义-采方子表扩展字段
 */
public interface PurchaseCustomFormItemExtendMapper extends ElsBaseMapper<PurchaseCustomFormItemExtend> {

    /**
     * Clears every item extension under one head and business type in a single statement.
     */
    boolean deleteByMainId(@Param("headId") String headId, @Param("businessType") String businessType);

    List<PurchaseCustomFormItemExtend> selectByMainId(@Param("headId") String headId, @Param("businessType") String businessType);
}
