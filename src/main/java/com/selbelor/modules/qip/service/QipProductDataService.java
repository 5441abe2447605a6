package com.selbelor.modules.qip.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.qip.entity.QipProductData;
import com.selbelor.modules.qip.vo.QipProductAttributeVO;
import com.selbelor.modules.qip.vo.QipProductDataVO;

import java.util.List;

/**
 * QIP产品主数据
 */
public interface QipProductDataService extends IService<QipProductData> {

    /**
     * 保存产品及其属性、计费项目、控制条件
     */
    void saveMain(QipProductData qipProductData, List<QipProductAttributeVO> qipProductAttributeList);

    /**
     * 更新产品，属性及其下级先删后插
     */
    void updateMain(QipProductData qipProductData, List<QipProductAttributeVO> qipProductAttributeList);

    /**
     * 删除产品及其属性
     */
    void delMain(String id);

    /**
     * 批量删除产品及其属性
     */
    void delBatchMain(List<String> idList);

    /**
     * 接收QIP平台推送的产品数据：按产品编码新增或覆盖
     */
    void handleReceiveData(QipProductDataVO data);
}
