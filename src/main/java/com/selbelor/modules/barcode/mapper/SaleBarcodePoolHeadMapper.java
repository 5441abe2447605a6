/*
 * Declares mapper queries on sale barcode pool heads that turn a barcode into its pool items, its
 * pool id, or its info view filtered by status.
 */
package com.selbelor.modules.barcode.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.barcode.entity.SaleBarcodePoolHead;
import com.selbelor.modules.barcode.vo.BarCodePoolItemVO;
import com.selbelor.modules.barcode.vo.BarcodeInfoVO;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * @Description: sale_barcode_pool_head
 */
public interface SaleBarcodePoolHeadMapper extends ElsBaseMapper<SaleBarcodePoolHead> {

    /**
     * 根据条码获取条码池条码
     */
    List<BarCodePoolItemVO> getPoolItemByBarCode(@Param("barcode") String barcode);

    /**
     * 根据条码获取条码池id
     */
    String getIdByBarCode(@Param("barcode") String barCode);

    BarcodeInfoVO getBarcodeInfo(@Param("barcode") String barcode, @Param("status") String status);
}
