package com.selbelor.modules.barcode.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.barcode.entity.PurchaseBarcodeInfoDetail;
import com.selbelor.modules.barcode.vo.BarcodeInfoVO;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * @Description: purchase_barcode_info_detail
 */
public interface PurchaseBarcodeInfoDetailMapper extends ElsBaseMapper<PurchaseBarcodeInfoDetail> {

    /**
     * 按头id删除明细
     */
    boolean deleteByMainId(@Param("mainId") String mainId);

    /**
     * 按头id查询明细
     */
    List<PurchaseBarcodeInfoDetail> selectByMainId(@Param("mainId") String mainId);

    /**
     * 按条码查询条码信息，status 为空时不限状态
     */
    BarcodeInfoVO getBarcodeInfo(@Param("barcode") String barcode, @Param("status") String status);
}
