package com.selbelor.modules.ecn.rpc.service;

import com.selbelor.modules.base.api.dto.AttachmentSendDTO;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.base.api.dto.SaleAttachmentDTO;
import com.selbelor.modules.base.api.dto.TemplateConfigHeadDTO;
import com.selbelor.modules.base.api.dto.TemplateHeadDTO;
import java.util.List;
import java.util.Map;

/**
 * Base module calls used by the change notice module: numbering, attachments of both sides,
 * dictionaries and templates.
 */
public interface EcnInvokeBaseRpcService {

    /**
     * Two overloads; the second also takes isPage.
     */
    String getNextCode(String configCode, Object object);

    String getNextCode(String configCode, Object object, String isPage);

    void deletePurchaseAttachment(String fkId);

    void deleteSaleAttachment(String fkId);

    /**
     * Purchase and sale attachments have separate delete, insert, send and select calls.
     */
    void insertPurchaseBatchSomeColumn(List<PurchaseAttachmentDTO> purchaseAttachmentList);

    void insertSaleBatchSomeColumn(List<SaleAttachmentDTO> saleAttachmentList);

    void sendPurchaseFile(AttachmentSendDTO dto, boolean theFile);

    void sendSaleFile(AttachmentSendDTO dto);

    List<PurchaseAttachmentDTO> purcahseSelectByMainId(String mainId);

    List<SaleAttachmentDTO> saleSelectByMainId(String mainId);

    /**
     * Head and item dictionaries are fetched separately, per table and account.
     */
    Map<String, String> getHeadDictMap(String table, String elsAccount, String isDefault);

    Map<String, String> getItemDictMap(String table, String elsAccount, String isDefault);

    List<TemplateHeadDTO> getDefaultTemplateByType(String templateType);

    List<TemplateConfigHeadDTO> selectByMainId(String type);

    TemplateHeadDTO getById(String id);

}
