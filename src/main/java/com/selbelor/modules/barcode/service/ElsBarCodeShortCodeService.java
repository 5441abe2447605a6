/*
 * Declares barcode short code maintenance on top of IService CRUD, plus a batch lookup that turns
 * a list of request objects into a list of short code responses.
 */
package com.selbelor.modules.barcode.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.barcode.entity.ElsBarCodeShortCode;
import com.selbelor.modules.barcode.vo.ShortCodeReqVO;
import com.selbelor.modules.barcode.vo.ShortCodeRespVO;

import java.util.List;

/**
 * @Description: els_bar_code_short_code
 */
public interface ElsBarCodeShortCodeService extends IService<ElsBarCodeShortCode> {

    void saveElsBarCodeShortCode(ElsBarCodeShortCode elsBarCodeShortCode);

    void updateElsBarCodeShortCode(ElsBarCodeShortCode elsBarCodeShortCode);

    void delElsBarCodeShortCode(String id);

    void delBatchElsBarCodeShortCode(List<String> idList);

    /**
     * Takes and returns lists, so callers can send many requests in one call.
     */
    List<ShortCodeRespVO> getShortCodeValue(List<ShortCodeReqVO> reqVOList);
}
