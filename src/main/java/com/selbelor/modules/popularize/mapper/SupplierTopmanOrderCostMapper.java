package com.selbelor.modules.popularize.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.popularize.entity.SupplierTopmanOrderCost;
import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * @Description: SupplierTopmanOrderCost
 */
public interface SupplierTopmanOrderCostMapper extends ElsBaseMapper<SupplierTopmanOrderCost> {

    /**
     * Removes every cost line of the head with this id.
     */
    void deleteByMainId(@Param("mainId") String mainId);

    /**
     * All cost lines under that head.
     */
    List<SupplierTopmanOrderCost> selectByMainId(@Param("mainId") String mainId);
}
