package com.selbelor.modules.barcode.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.barcode.entity.PurchaseBarcodePoolItem;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * @Description: purchase_barcode_pool_item
 */
public interface PurchaseBarcodePoolItemMapper extends ElsBaseMapper<PurchaseBarcodePoolItem> {

    /**
     * 按头id查询行
     */
    List<PurchaseBarcodePoolItem> selectByMainId(@Param("mainId") String mainId);

    /**
     * 按头id删除行
     */
    boolean deleteByMainId(@Param("mainId") String mainId);
}
