package com.selbelor.modules.barcode.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.barcode.entity.PurchaseBarcodePoolHead;
import com.selbelor.modules.barcode.vo.BarCodePoolItemVO;
import com.selbelor.modules.barcode.vo.BarcodeInfoVO;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * @Description: purchase_barcode_pool_head
 */
public interface PurchaseBarcodePoolHeadMapper extends ElsBaseMapper<PurchaseBarcodePoolHead> {

    /**
     * 根据条码获取条码池条码的属性行
     */
    List<BarCodePoolItemVO> getPoolItemByBarCode(@Param("barcode") String barcode);

    /**
     * 根据条码获取条码池id
     */
    String getIdByBarCode(@Param("barcode") String barCode);

    /**
     * 按条码查询条码信息，status 为空时不限状态
     */
    BarcodeInfoVO getBarcodeInfo(@Param("barcode") String barcode, @Param("status") String status);
}
