/*
 * Serves purchase barcode detail rows, adding to the inherited base service a lookup of details by
 * main id and a lookup of a barcode view object by barcode. Both calls go straight to the detail
 * mapper.
 */
package com.selbelor.modules.barcode.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.barcode.entity.PurchaseBarcodeInfoDetail;
import com.selbelor.modules.barcode.mapper.PurchaseBarcodeInfoDetailMapper;
import com.selbelor.modules.barcode.service.PurchaseBarcodeInfoDetailService;
import com.selbelor.modules.barcode.vo.BarcodeInfoVO;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class PurchaseBarcodeInfoDetailServiceImpl extends BaseServiceImpl<PurchaseBarcodeInfoDetailMapper, PurchaseBarcodeInfoDetail> implements PurchaseBarcodeInfoDetailService {

    @Autowired
    private PurchaseBarcodeInfoDetailMapper purchaseBarcodeInfoDetailMapper;

    @Override
    public List<PurchaseBarcodeInfoDetail> selectByMainId(String mainId) {
        return purchaseBarcodeInfoDetailMapper.selectByMainId(mainId);
    }

    @Override
    public BarcodeInfoVO getBarcodeInfo(String barcode) {
        // Null is passed as the mapper's second argument, so the barcode is the only value given
        // to this lookup, and the result is returned without a null check.
        BarcodeInfoVO barcodeInfoVO = purchaseBarcodeInfoDetailMapper.getBarcodeInfo(barcode, null);
        return barcodeInfoVO;
    }
}
