package com.selbelor.modules.material.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.material.entity.PurchaseBomItem;

import java.util.Date;
import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * Mapper of PurchaseBomItem.
 */
public interface PurchaseBomItemMapper extends ElsBaseMapper<PurchaseBomItem> {

    /**
     * BOM 行按 BOM 头 id
     */
    List<PurchaseBomItem> selectByMainId(@Param("mainId") String mainId);

    /**
     * 删除 BOM 头的行
     */
    void deleteByMainId(@Param("mainId") String mainId);

    /**
     * 删除多个 BOM 头的行
     */
    void deleteByMainIds(@Param("mainIds") List<String> mainIds);

    /**
     * 物料在某时点生效的 BOM 的行
     */
    List<PurchaseBomItem> selectPurchaseBomItem(@Param("materialNumber") String materialNumber, @Param("createTime") Date createTime);

    /**
     * 多个物料在某时点生效的 BOM 的行
     */
    List<PurchaseBomItem> selectBatchPurchaseBomItem(@Param("materialNumbers") List<String> materialNumbers, @Param("createTime") Date createTime);

    /**
     * 每个 BOM 头的行数（head_id、item_count）
     */
    List<PurchaseBomItem> countByHeadIds(@Param("headIds") List<String> headIds);
}
