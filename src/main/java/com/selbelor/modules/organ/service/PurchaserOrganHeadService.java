package com.selbelor.modules.organ.service;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.modules.organ.api.dto.PurchaserOrganHeadDTO;
import com.selbelor.modules.organ.dto.PurchaserOrganHeadQueryDto;
import com.selbelor.modules.organ.entity.PurchaserOrganAttractHotPushGoodsItem;
import com.selbelor.modules.organ.entity.PurchaserOrganAttractHotPushShopItem;
import com.selbelor.modules.organ.entity.PurchaserOrganAttractItem;
import com.selbelor.modules.organ.entity.PurchaserOrganContractTalentItem;
import com.selbelor.modules.organ.entity.PurchaserOrganHead;
import com.selbelor.modules.organ.entity.PurchaserOrganProduct;
import com.selbelor.modules.organ.responsevo.PurchaserOrganAttractBodyData;
import com.selbelor.modules.organ.responsevo.PurchaserOrganDetailAttractData;
import com.selbelor.modules.organ.responsevo.PurchaserOrganDetailMcnData;
import com.selbelor.modules.organ.responsevo.PurchaserOrganDetailTopData;
import com.selbelor.modules.organ.responsevo.PurchaserOrganMcnBodyData;
import java.util.List;
import java.util.Map;
import javax.servlet.http.HttpServletRequest;
import com.baomidou.mybatisplus.extension.service.IService;

/**
 * Service of PurchaserOrganHead rows.
 */
public interface PurchaserOrganHeadService extends IService<PurchaserOrganHead> {

    /**
     * Returns Object rather than a page type, so callers must know the concrete result before
     * casting.
     */
    Object pageMcnList(Page<PurchaserOrganMcnBodyData> page, HttpServletRequest req, PurchaserOrganHeadQueryDto purchaserOrganHeadQueryDto);

    /**
     * Also returns Object; the page is typed to attract rows, while pageMcnList uses MCN rows.
     */
    Object pageAttractList(Page<PurchaserOrganAttractBodyData> page, HttpServletRequest req, PurchaserOrganHeadQueryDto purchaserOrganHeadQueryDto);

    List<PurchaserOrganContractTalentItem> queryConContractTalentData(String headId);

    PurchaserOrganDetailTopData detailTop(String headId);

    /**
     * days is a String; this method and getChartData take the same id, days and categoryId, so
     * keep their parameters in step.
     */
    PurchaserOrganDetailAttractData detailAttract(String id, String days, String categoryId);

    PurchaserOrganDetailMcnData detailMcn(String headId);

    /**
     * Returns a raw Map, so the keys and value types are fixed only by the implementation.
     */
    Map getChartData(String id, String days, String categoryId);

    /**
     * Looks an organ up by platform and id together and returns it as the shared DTO.
     */
    PurchaserOrganHeadDTO getElsOrganByIdAndPlatform(String platform, String id);

    /**
     * Rows come pre-split into batches, one inner list per batch.
     */
    void insertBatch(List<List<PurchaserOrganHead>> organList);

    /**
     * Takes whole head rows rather than id strings.
     */
    void deleteBatchByIds(List<PurchaserOrganHead> ids);

    /**
     * The request is passed along with the filter entity, as is done for hotSaleShop.
     */
    IPage<PurchaserOrganAttractHotPushGoodsItem> hotSaleGoods(Page<PurchaserOrganAttractHotPushGoodsItem> page, HttpServletRequest req, PurchaserOrganAttractHotPushGoodsItem purchaserOrganAttractHotPushGoodsItem);

    IPage<PurchaserOrganAttractHotPushShopItem> hotSaleShop(Page<PurchaserOrganAttractHotPushShopItem> page, HttpServletRequest req, PurchaserOrganAttractHotPushShopItem purchaserOrganAttractHotPushShopItem);

    List<PurchaserOrganProduct> listKsProducts(String headId);

    PurchaserOrganAttractItem getKsItem(String headId);
}
