/*
 * Mapper for the head table's extension-field rows. Both added statements take the same head id
 * and business type pair, which pins one form's extension set.
 */
package com.selbelor.modules.custom.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.custom.entity.PurchaseCustomFormExtend;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * @Description: 业务自定义-采方主表扩展字段
 */
public interface PurchaseCustomFormExtendMapper extends ElsBaseMapper<PurchaseCustomFormExtend> {

    /**
     * The boolean result tells the caller whether the delete statement succeeded. It is not a row
     * count.
     */
    boolean deleteByMainId(@Param("headId") String headId, @Param("businessType") String businessType);

    List<PurchaseCustomFormExtend> selectByMainId(@Param("headId") String headId, @Param("businessType") String businessType);
}
