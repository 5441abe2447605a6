package com.selbelor.modules.popularize.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.popularize.entity.SupplierTopmanOrderItem;
import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * @Description: SupplierTopmanOrderItem
 */
public interface SupplierTopmanOrderItemMapper extends ElsBaseMapper<SupplierTopmanOrderItem> {

    /**
     * Removes every item line of the head with this id.
     */
    void deleteByMainId(@Param("mainId") String mainId);

    /**
     * All item lines under that head.
     */
    List<SupplierTopmanOrderItem> selectByMainId(@Param("mainId") String mainId);
}
