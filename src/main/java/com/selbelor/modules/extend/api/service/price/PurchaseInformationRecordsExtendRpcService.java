package com.selbelor.modules.extend.api.service.price;

import com.selbelor.modules.extend.api.dto.PurchaseInformationRecordsExtendDTO;
import com.selbelor.modules.extend.api.dto.price.RecordsParamDTO;

import java.util.List;

public interface PurchaseInformationRecordsExtendRpcService {

    /**
     * 获取生效时间的信息记录
     * @param company            公司代码
     * @param factoryCode        工厂编码
     * @param materialNumber     物料编号
     * @param supplierCode       供应商编码
     * @param purchaseOrg        采购组织
     * @param purchaseGroup      采购组
     * @return
     */
    PurchaseInformationRecordsExtendDTO getEffectiveRecord(String company, String factoryCode, String materialNumber, String supplierCode, String purchaseOrg, String purchaseGroup, String deliveryAddress);

    /**
     * 根据物料、工厂编码，获取不同供应商的报价信息
     * @param factoryCode
     * @param materialNumber
     * @return
     */
    List<PurchaseInformationRecordsExtendDTO> getPriceRecordByFactoryAndMaterial(String factoryCode, String materialNumber);

    /**
     * 根据信息对象的ID查询
     * @param ids
     * @return
     */
    List<PurchaseInformationRecordsExtendDTO> selectInformationRecordsByIdList(List<String> ids);
    
    List<PurchaseInformationRecordsExtendDTO> selectSingleTimeInformationRecordsByIdList(List<String> ecIds);
    //获取生产性物料的最新价格
    List<RecordsParamDTO> getProductiveMaterialPrice(RecordsParamDTO param);
    
    //获取非生产性物料的最新价格
    List<RecordsParamDTO> getNonProductiveMaterialPrice(List<RecordsParamDTO> paramList);
}
