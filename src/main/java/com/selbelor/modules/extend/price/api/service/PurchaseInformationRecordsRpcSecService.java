/*
 * Declares a second RPC contract over purchase information records that extends
 * PurchaseInformationRecordsRpcService. It adds the demand-pool lookups by request items or
 * material numbers. It also adds queries that refetch records for chosen DTOs, filter by company,
 * purchasing organization, material and supplier codes, or find records linked to a document by
 * type and code. Every method here returns a list of PurchaseInformationRecordsDTO.
 */
package com.selbelor.modules.extend.price.api.service;

import com.selbelor.modules.extend.enquiry.dto.PurchaseRequestItemDTO;
import com.selbelor.modules.price.api.dto.PurchaseInformationRecordsDTO;
import com.selbelor.modules.price.api.service.PurchaseInformationRecordsRpcService;

import java.util.List;

/**
 * 采购信息记录二供相关RPC服务
 */
public interface PurchaseInformationRecordsRpcSecService extends PurchaseInformationRecordsRpcService {

    /**
     * Shares its signature with the tender service's request-item lookup, so one implementation
     * can serve both interfaces.
     */
    List<PurchaseInformationRecordsDTO> demandPoolInformationRecords(List<PurchaseRequestItemDTO> purchaseRequestItemList);

    /**
     * 根据采购申请选择信息的采购物料型号（物料描述）和规格参数
     * ①若已存在有效期内的信息记录，且单价为0，则带出并产生新的信息记录
     * ②若已存在有效期已过的信息记录，则带出并产生新的信息记录
     * ③同一型号下，生产中单一公司，带出此公司此型号下的单价；生产中多家公司，按有效的、生效日期的、评分从高到低的顺序带出一条记录
     * ④若不存在信息记录，原会自动产生一条提示信息，后台逻辑不变，前端操作方式变化
     *
     * @param purchaseRequestItemList：采购申请选择信息
     */
    List<PurchaseInformationRecordsDTO> demandPoolInformationRecordsLast(List<PurchaseRequestItemDTO> purchaseRequestItemList);

    /**
     * Its name differs from demandPoolInformationRecordsByMaterialNumbers in the tender service,
     * so a class implementing both must provide each method separately.
     */
    List<PurchaseInformationRecordsDTO> demandPoolInformationRecordsByMaterials(List<String> materialNumbers);

    /**
     * 根据所选信息查询生效的信息记录信息
     *
     * @param informationRecords：所选信息集合
     * @return null or 成功列表
     */
    List<PurchaseInformationRecordsDTO> getLastInformationRecordList(List<PurchaseInformationRecordsDTO> informationRecords);

    /**
     * 通过公司Code/采购组织Code/物料编号/供应商Code 多个参数获取采购信息记录列表
     *
     * @param companyCode：公司Code
     * @return null or 成功列表
     */
    List<PurchaseInformationRecordsDTO> getPurchaseInformationRecordsDTOList(String companyCode,
                                                                             String purchaseOrgCode,
                                                                             String materialNumber,
                                                                             String supplierCode);

    /**
     * 通过单据code和类型获取信息关联账号
     */
    List<PurchaseInformationRecordsDTO> getRecordsDTOListByType(String type, String code);

}
