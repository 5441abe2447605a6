/*
 * Declares the sale-side price opening service, which covers a supplier's bid document submission
 * and its quoted prices. A submission VO drives addAll, editAll, publish and revokeSave. Lookups
 * return the latest quotes for one or many quoted price items, openings per subpackage, or
 * openings for a set of bid letter ids. addQuotedPriceInfo and revokeQuotedPriceInfo write and
 * undo quote rows for a quoted price item, and rankQuotedPrice works on a whole subpackage.
 */
package com.selbelor.modules.tender.sale.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.base.api.dto.SaleAttachmentDTO;
import com.selbelor.modules.tender.attachment.entity.PurchaseTenderBidLetter;
import com.selbelor.modules.tender.attachment.vo.SaleQuoteMaterialDataVO;
import com.selbelor.modules.tender.evaluation.entity.TenderEvaQuotedPriceItem;
import com.selbelor.modules.tender.sale.entity.SaleTenderPriceOpenings;
import com.selbelor.modules.tender.sale.vo.SaleTenderBidLetterVo;
import com.selbelor.modules.tender.sale.vo.SaleTenderProjectDocumentSubmitInfoVO;
import com.selbelor.modules.tender.sale.vo.SaleTenderProjectDocumentSubmitInfoViewVO;
import com.selbelor.modules.tender.supplier.entity.TenderProjectSupplier;
import java.util.List;
import java.util.Map;

public interface SaleTenderPriceOpeningsService extends IService<SaleTenderPriceOpenings> {

    List<SaleTenderPriceOpenings> selectByMainId(String mainId);

    void addAll(SaleTenderProjectDocumentSubmitInfoVO documentSubmitInfoVO);

    void publish(SaleTenderProjectDocumentSubmitInfoVO documentSubmitInfoVO);

    void editAll(SaleTenderProjectDocumentSubmitInfoVO documentSubmitInfoVO);

    SaleTenderProjectDocumentSubmitInfoViewVO queryDocumentSubmitInfo(TenderProjectSupplier tenderProjectSupplier);

    List<SaleTenderBidLetterVo> queryQuotedPriceInfo(String subpackageId, String finalQuote);

    List<SaleTenderBidLetterVo> selectByQuotedPriceItemId(TenderEvaQuotedPriceItem tenderEvaQuotedPriceItem, String finalQuote);

    /**
     * The single-id and list-id overloads share the same filters: supplier accounts, a stagePrice
     * flag, bid ids and finalQuote. finalQuote is passed as a string code, not a boolean.
     */
    List<SaleTenderPriceOpenings> getLatestQuoteSaleTenderPriceOpeningList(String quotedPriceItemId, List<String> supplierAccountList, boolean stagePrice, List<String> bidIds, String finalQuote);

    List<SaleTenderPriceOpenings> getLatestQuoteSaleTenderPriceOpeningList(List<String> quotedPriceItemIds, List<String> supplierAccountList, boolean stagePrice, List<String> bidIds, String finalQuote);

    void deleteByMainId(String mainId);

    void removeByQuotedPriceItemIdList(List<String> quotedPriceItemIdList);

    /**
     * There are two overloads by subpackage. One filters by supplier accounts and the stageQuote
     * and finalQuote codes; the other filters only by an itemizedQuote flag.
     */
    List<SaleTenderPriceOpenings> getSalePriceOpeningsBySubpackageId(String subpackageId, List<String> supplierAccountList, String stageQuote, String finalQuote);

    List<SaleTenderPriceOpenings> getSalePriceOpeningsBySubpackageId(String subpackageId, boolean itemizedQuote);

    List<SaleTenderPriceOpenings> queryByBidLetterIdIn(List<String> bidLetterIds, String supplierAccount);

    void revokeSave(SaleTenderProjectDocumentSubmitInfoVO supplierTenderProjectMasterInfoPage);

    void batchRevokeSave(String subpackageId);

    List<SaleAttachmentDTO> queryAttachmentBySubpackageId(String subpackageId, String supplierAccount);

    /**
     * bidLetterMap holds bid letters under a String key, and stage is a boxed Integer, so null is
     * a legal argument at the type level.
     */
    void addQuotedPriceInfo(Map<String, PurchaseTenderBidLetter> bidLetterMap, List<SaleTenderPriceOpenings> priceOpeningsList, List<SaleQuoteMaterialDataVO> materialDataVOList, Integer stage, String quotedPriceItemId, String finalQuote);

    void revokeQuotedPriceInfo(String quotedPriceItemId);

    /**
     * status is passed as a plain string and not as an enum.
     */
    void encryptionOrDecryptionLetterStatus(SaleTenderPriceOpenings saleTenderPriceOpenings, String status);

    void rankQuotedPrice(String subpackageId);

    SaleTenderProjectDocumentSubmitInfoViewVO querySaleSubmitInfoBySubpackageId(String subpackageId, String supplierId);
}
