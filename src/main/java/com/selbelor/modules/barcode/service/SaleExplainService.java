/*
 * Declares one sale-side operation that parses a barcode request and returns its base data.
 */
package com.selbelor.modules.barcode.service;

import com.selbelor.modules.barcode.vo.BarCodeExplainReqVO;
import com.selbelor.modules.barcode.vo.BarCodeExplainRespVO;

public interface SaleExplainService {


    /**
     * 解析条码，获取条码基础数据
     * @param barCodeExplainReqVO
     * @return
     */
    BarCodeExplainRespVO barCodeExplain(BarCodeExplainReqVO barCodeExplainReqVO);


}
