/*
 * Declares the supplier-side inspection service: saving and submitting item scores, reading a head
 * as a VO, setting rectification on records, and a JSON form of a head.
 */
package com.selbelor.modules.siteInspection.service;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.siteInspection.entity.SaleInspectionHead;
import com.selbelor.modules.siteInspection.vo.SaleInspectionHeadVO;
import com.selbelor.modules.siteInspection.vo.SaleInspectionScoreReqVo;

import java.util.List;

/**
 * @Description: 现场检验表单-供应商检验单主数据
 */
public interface SaleInspectionHeadService extends IService<SaleInspectionHead> {

    void saveItemScore(SaleInspectionScoreReqVo vo);

    void submitItemScore(SaleInspectionScoreReqVo vo);

    /**
     * A call with a String id binds to this overload and returns the VO rather than the entity.
     */
    SaleInspectionHeadVO getById(String id);


    void setRectification(List<SaleInspectionHead> records);


    /**
     * Fallback lookup used by InspectionBusDataDubboServiceImpl when no purchase head matches. The
     * elsAccount field of the result drives the enterprise lookup there.
     */
    JSONObject getBusById(String id);

}
