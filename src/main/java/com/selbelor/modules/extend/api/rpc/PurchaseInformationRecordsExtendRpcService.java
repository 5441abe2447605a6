package com.selbelor.modules.extend.api.rpc;

import com.selbelor.modules.extend.api.dto.PurchaseInformationRecordsExtendDTO;

import java.util.Date;
import java.util.List;

/**
 * @desc 采购信息记录
 *
 */
public interface PurchaseInformationRecordsExtendRpcService {

    /**
     * 根据物料编号、供应商编号、工厂、开始时间、截止时间、采购组织编号、采购组织组编号、货币类型代码
     * @param materialCodes
     * @param supplierCode
     * @param factoryCode
     * @param startDate
     * @param endDate
     * @param purchaseOrgCode
     * @param purchaseOrgGroup
     * @param currencyCode
     * @return
     */
    List<PurchaseInformationRecordsExtendDTO> selectList(List<String> materialCodes, final String supplierCode,
                                                         final String factoryCode, final Date startDate, final Date endDate, final String purchaseOrgCode,
                                                         final String purchaseOrgGroup, final String currencyCode);

    /**
     * 插入信息记录并发布消息
     * @param records
     * @param api 标识是否接口导入
     */
    void addBatch(List<PurchaseInformationRecordsExtendDTO> records, boolean api);

    /**
     * 查询物料编号清单对应的信息记录
     * @param materialNumbers
     * @return
     */
    List<PurchaseInformationRecordsExtendDTO> listByMaterialNumbers(List<String> materialNumbers);
}
