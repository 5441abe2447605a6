package com.selbelor.modules.samplesend.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.samplesend.entity.LogisticsCompany;
import com.selbelor.modules.samplesend.entity.SampleTopMainHead;
import com.selbelor.modules.samplesend.vo.SampleTopMainHeadVo;
import java.util.List;

/**
 * @Description: 计数商品件数
 */
public interface SampleTopMainHeadService extends IService<SampleTopMainHead> {

    void add(String status ,SampleTopMainHead sampleTopMainHead);

    void edit(String status ,SampleTopMainHead sampleTopMainHead);

    void  submit(SampleTopMainHead sampleTopMainHead);

    void updateGoodsStock(SampleTopMainHead sampleTopMainHead);

    void updatePurchaserTalenSampleStatus(String status, SampleTopMainHead sampleTopMainHead);

    void setSubclass(String status,SampleTopMainHead sampleTopMainHead);

    void delete(String id);

    SampleTopMainHead queryById(String id);

    void sampleDelivery(String status,SampleTopMainHead sampleTopMainHead);

    SampleTopMainHead changeVo(SampleTopMainHeadVo sampleTopMainHeadVo);

    void submitAudit(SampleTopMainHead sampleTopMainHead);

    LogisticsCompany selectExpress(String expressNumber);

    void receiveGoods(String id);

    void deleteBatch(List<String> idList);
}

