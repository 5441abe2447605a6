/*
 * Declares two purchase-side barcode operations: parsing one explain request into an explain
 * response, and turning a list of barcode strings into a list of encryption results.
 */
package com.selbelor.modules.barcode.service;

import com.selbelor.modules.barcode.vo.BarCodeEncryptionVO;
import com.selbelor.modules.barcode.vo.BarCodeExplainReqVO;
import com.selbelor.modules.barcode.vo.BarCodeExplainRespVO;

import java.util.List;

public interface PurchaseExplainService {
    /**
     * 解析条码
     * @param reqVO
     * @return
     */
    BarCodeExplainRespVO barCodeExplain(BarCodeExplainReqVO reqVO);

    /**
     * 条码加密
     * @param barCodes
     * @return
     */
    List<BarCodeEncryptionVO> barCodeEncrypt(List<String> barCodes);


}
