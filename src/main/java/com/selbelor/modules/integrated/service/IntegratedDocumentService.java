package com.selbelor.modules.integrated.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.integrated.api.dto.IntegratedDocumentDTO;
import com.selbelor.modules.integrated.entity.IntegratedDocument;

import java.util.Map;

/**
 * 综合关联单据主数据表
 */
public interface IntegratedDocumentService extends IService<IntegratedDocument> {

    /**
     * 查询关联单据详情
     *
     * @param integratedDocumentDTO
     * @return
     */
    Map<String, Object> getDetail(IntegratedDocumentDTO integratedDocumentDTO);

    /**
     * 修改关联单据数据
     *
     * @param integratedDocumentBillNo 要修改的订单号/行号/ID
     * @param orderId                  关联订单ID
     * @param orderNo                  关联订单NO
     * @param integratedType           综合业务类型
     */
    void updateMain(String integratedDocumentBillNo, String orderId, String orderNo, String integratedType);

    /**
     * 删除综合业务信息
     *
     * @param id
     * @param sourcePlatform
     * @param tenantId
     * @param integratedType
     */
    void delMain(String id, String sourcePlatform, String tenantId, String integratedType);
}
