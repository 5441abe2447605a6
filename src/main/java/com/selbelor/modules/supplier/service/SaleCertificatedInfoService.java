package com.selbelor.modules.supplier.service;

import com.selbelor.common.system.base.service.BaseService;
import com.selbelor.modules.base.api.dto.SaleAttachmentDTO;
import com.selbelor.modules.supplier.entity.SaleCertificatedInfo;
import java.util.List;

/**
 * @Description: 销售端证书信息表
 */
public interface SaleCertificatedInfoService extends BaseService<SaleCertificatedInfo> {

    /**
     * Save, update, delete, send and invalidation use the same names as the purchase certificate
     * service, but take sale entities and SaleAttachmentDTO.
     */
    void saveMain(SaleCertificatedInfo saleCertificatedInfo, List<SaleAttachmentDTO> saleAttachmentList);

    void updateMain(SaleCertificatedInfo saleCertificatedInfo,List<SaleAttachmentDTO> saleAttachmentList);

    void delMain(String id);

    void delBatchMain(List<String> idList);

    void send(SaleCertificatedInfo saleCertificatedInfo, List<SaleAttachmentDTO> saleAttachmentList);

    void loseEfficacy(String id);

}
