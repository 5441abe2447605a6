/*
 * Declares an RPC contract that extends PurchaseInformationRecordsRpcService with lookups of
 * purchase information records for demand-pool request items, either from whole request items or
 * from plain material numbers, plus two void status updates that each take a list of record ids.
 * Each lookup returns a list of PurchaseInformationRecordsDTO, and the interface fixes only
 * signatures, so any matching rule lives in the implementing class.
 */
package com.selbelor.modules.extend.price.api.service;

import com.selbelor.modules.extend.enquiry.dto.PurchaseRequestItemDTO;
import com.selbelor.modules.price.api.dto.PurchaseInformationRecordsDTO;
import com.selbelor.modules.price.api.service.PurchaseInformationRecordsRpcService;

import java.util.List;

/**
 * ProTenderRecordsRpcSecService RPC
 *
 */
public interface ProTenderRecordsRpcSecService extends PurchaseInformationRecordsRpcService {

    /**
     * Same signature as the request-item lookup in PurchaseInformationRecordsRpcSecService, so a
     * class implementing both interfaces satisfies both with one method.
     */
    List<PurchaseInformationRecordsDTO> demandPoolInformationRecords(List<PurchaseRequestItemDTO> purchaseRequestItemList);

    /**
     * 根据采购申请选择信息的采购物料型号（物料描述）和规格参数
     * 若已存在有效期内的信息记录，且单价为0，则带出并产生新的信息记录
     * 若已存在有效期已过的信息记录，则带出并产生新的信息记录
     * 同一型号下，生产中单一公司，带出此公司此型号下的单价；生产中多家公司，按有效的、生效日期的、评分从高到低的顺序带出一条记录
     * 若不存在信息记录，原会自动产生一条提示信息，后台逻辑不变，前端操作方式变化
     *
     * @param purchaseRequestItemList：采购申请选择信息
     */
    List<PurchaseInformationRecordsDTO> demandPoolInformationRecordsLastByMaterialModelSpace(List<PurchaseRequestItemDTO> purchaseRequestItemList);

    /**
     * 根据采购申请选择信息的采购物料编号及物料描述
     * 若已存在有效期内的信息记录，且单价为0，则带出
     * 若采购物料编号匹配不到，或者已存在有效期已过的信息记录，则带出最新的生效日期的信息记录
     * 若不存在信息记录，则会自动产生一条提示信息
     */
    List<PurchaseInformationRecordsDTO> demandPoolInformationRecordsLastByMaterialNumber(List<PurchaseRequestItemDTO> purchaseRequestItemList);

    /**
     * Takes only material number strings, so callers holding codes need not build
     * PurchaseRequestItemDTOs first.
     */
    List<PurchaseInformationRecordsDTO> demandPoolInformationRecordsByMaterialNumbers(List<String> materialNumbers);

    /**
     * Returns void, so callers get no feedback on which of the given ids were changed.
     */
    void updateRecordRecordRejectStatus(List<String> revocationIds);

    /**
     * Likewise void, taking record ids and reporting nothing back to the caller.
     */
    void updateRecordRecordStatus(List<String> ids);
}
