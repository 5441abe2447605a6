/*
 * Declares the base-service calls the supplier module makes over RPC: code generation, purchase
 * and sale attachment storage and sending, dictionary maps, template lookups, an iPaaS call, file
 * upload, order permission config, supplier portrait counts, transaction records, a real-path
 * lookup and email configs. Purchase and sale attachments use separate DTO types and separate
 * methods, so a caller picks the side by choosing the method, not by passing a flag.
 */
package com.selbelor.modules.supplier.rpc.service;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.api.dto.ElsEmailConfigDTO;
import com.selbelor.modules.base.api.dto.AttachmentSendDTO;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.base.api.dto.SaleAttachmentDTO;
import com.selbelor.modules.base.api.dto.TemplateConfigHeadDTO;
import com.selbelor.modules.base.api.dto.TemplateHeadDTO;
import com.selbelor.modules.demand.api.dto.SupplierPortraitCountDTO;
import com.selbelor.modules.order.api.dto.PurchaseOrderPermissionConfigDTO;
import com.selbelor.modules.order.api.dto.PurchaseTransactionRecordsDTO;

import java.util.List;
import java.util.Map;

/**
 * Rpc接口: base
 */
public interface SupplierInvokeBaseRpcService {

    /**
     * 根据编码规则code和系统code生成编码
     * @param ruleCode
     * @param s1
     * @return
     */
    String getNextCode(String ruleCode,Object s1);

    /**
     * The purchase delete takes an id while the sale delete takes a mainId; pass the key that each
     * signature names.
     */
    void deletePurchaseAttachment(String id);

    void deleteSaleAttachment(String mainId);

    void insertPurchaseBatchSomeColumn(List<PurchaseAttachmentDTO> purchaseAttachmentList);

    void insertSaleBatchSomeColumn(List<SaleAttachmentDTO> newSaleAttachmentList);

    /**
     * Only the purchase send takes an extra boolean status; the sale send has just the
     * AttachmentSendDTO.
     */
    void sendPurchaseFile(AttachmentSendDTO build,boolean status);

    void sendSaleFile(AttachmentSendDTO build);

    List<PurchaseAttachmentDTO> purcahseSelectByMainId(String id);

    List<PurchaseAttachmentDTO> purcahseSelectByMainIds(List<String> ids);

    List<SaleAttachmentDTO> saleSelectByMainId(String id);

    /**
     * The head and item dictionary maps share the same three-string signature, and each returns a
     * String-to-String map.
     */
    Map<String, String> getHeadDictMap(String list,String list2,String currentElsAccount);

    Map<String, String> getItemDictMap(String list,String list2,String currentElsAccount);

    List<TemplateHeadDTO> getDefaultTemplateByType(String supplier);

    List<TemplateConfigHeadDTO> selectByMainId(String mainId);

    TemplateHeadDTO getById(String id);

    List<TemplateHeadDTO> getAllByAccountAndType(String els, String purchase);

    JSONObject callIPaasInterface(JSONObject jsonObject,String apiCode, String json);

    String uploadFile(byte[] bytes,String originalFilename , String statements);

    PurchaseOrderPermissionConfigDTO getOrderPermissionConfig(String els, String username);

    SupplierPortraitCountDTO getSupplierPortraitCount(String elsAccount);

    List<PurchaseTransactionRecordsDTO> transcactionRecords(String elsAccount);

    String getRealPath(String currentElsAccount, String supplyId);

    TemplateHeadDTO getConfig(String rfx, String config, String bidding);

    /**
     * 获取企业的全部邮箱配置
     */
    List<ElsEmailConfigDTO> getEmailConfigs(String elsAccount);
}
