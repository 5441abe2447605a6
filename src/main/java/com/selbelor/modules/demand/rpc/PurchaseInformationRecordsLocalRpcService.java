package com.selbelor.modules.demand.rpc;

import com.selbelor.modules.price.api.dto.PurchaseInformationRecordsDTO;

import java.util.Date;
import java.util.List;

/**
 * @Description: 获取价格主数据有效价格
 */
public interface PurchaseInformationRecordsLocalRpcService {



    /**
     * 批量插入价格
     *
     * @param list 插入sap价格
     */
    void insertBatchSomeColumn(List<PurchaseInformationRecordsDTO> list);


    /**
     * 根据源单号源单行id采取失效价格，将其他价格置为有效
     * @param sourceNumber
     * @param sourceItemId
     * @param excludeIds
     */
    void cancelBySourceNumber(String sourceNumber, String sourceItemId, List<String> excludeIds);




    /**
     * 查询有效价格
     *
     * @param elsAccount    账户
     * @param materialName  物料名称
     * @param categoryCode  物料分类
     * @param organizationCode  采购组
     * @param orderTypeCode 采购类型
     * @return PurchaseInformationRecordsDTO 数据
     */
    PurchaseInformationRecordsDTO getEffectiveRecord(String elsAccount, String materialName, String categoryCode, String organizationCode, String orderTypeCode);

    /**
     * 批量查询价格是否有效
     * @param ids
     * @return
     */
    List<String> checkPriceForSome(List<String> ids);

    /**
     * 获取有效价格
     * @param elsAccount 账号
     * @param materialNumber 物料编码
     * @param supplierCode 供应商code
     * @param  organizationCode 采购组织code
     * @return
     */
    List<PurchaseInformationRecordsDTO> getEffectiveRecordList(String elsAccount, String materialNumber, String supplierCode,String organizationCode,String categoryCode);

    /**
     * 根据购方账号和物料信息获取有效的物料价格
     * @param materialNumberList 物料编码
     * @param elsAccount 账号
     * @param orgCode 采购组织编码
     * @param cateCode 物料分类编码
     * @return
     */
    List<PurchaseInformationRecordsDTO> selectList(List<String> materialNumberList, String elsAccount, String supplierCode, Date startDate, Date endDate, String orgCode, String cateCode, String orderTypeCode);
    /**
     * 不区分组织分类查询有效价格
     * @param elsAccount 账号
     * @param supplierCode 供应商code
     * @return
     */
    List<PurchaseInformationRecordsDTO> selectListNoOrg(String elsAccount, String supplierCode, Date now, Date now1, List<String> materialNumber);
}
