package com.selbelor.modules.amateur.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.amateur.entity.PurchaseAmateurItem;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * The talents bound to an amateur talent account.
 */
@Mapper
public interface PurchaseAmateurItemMapper extends ElsBaseMapper<PurchaseAmateurItem> {

    /**
     * Lines are matched on mainId as given. An unknown id gives an empty list.
     */
    List<PurchaseAmateurItem> selectByMainId(@Param("mainId") String mainId);

    /**
     * Returns the number of rows deleted, 0 when nothing matched.
     */
    int deleteByMainId(@Param("mainId") String mainId);
}
