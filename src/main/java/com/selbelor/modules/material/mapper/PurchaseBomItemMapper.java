package com.selbelor.modules.material.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.material.entity.PurchaseBomItem;

import java.util.Date;
import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface PurchaseBomItemMapper extends ElsBaseMapper<PurchaseBomItem> {

    /**
     * mainId is the id of the BOM head whose rows are read.
     */
    List<PurchaseBomItem> selectByMainId(@Param("mainId") String mainId);

    /**
     * The rows of the BOMs of one material, those created since createTime where it is given.
     */
    List<PurchaseBomItem> selectPurchaseBomItem(@Param("materialNumber") String materialNumber, @Param("createTime") Date createTime);

    /**
     * Batch form of selectPurchaseBomItem: several material numbers sharing one createTime bound.
     */
    List<PurchaseBomItem> selectBatchPurchaseBomItem(@Param("materialNumbers") List<String> materialNumbers, @Param("createTime") Date createTime);

    /**
     * One row per head: headId and itemCount.
     */
    List<PurchaseBomItem> countByHeadIds(@Param("headIds") List<String> headIds);

    void deleteByMainId(@Param("mainId") String mainId);

    void deleteByMainIds(@Param("mainIds") List<String> mainIds);
}
