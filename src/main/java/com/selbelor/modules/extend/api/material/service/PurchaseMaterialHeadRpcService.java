/*
 * Declares the remote-call contract for material master data: header records looked up by material
 * number, id, catalog or sales organization, plus their item, unit, language, stock and
 * level-class child records. Many reads take a list of keys and return DTO lists, so callers can
 * batch lookups rather than calling once per material. Writes take a header DTO, in some cases
 * with child lists or ids. The interface holds no state and declares no required call order.
 */
package com.selbelor.modules.extend.api.material.service;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.modules.extend.api.material.dto.PurchaseMaterialCompLevelClassDTO;
import com.selbelor.modules.extend.api.material.dto.PurchaseMaterialDTO;
import com.selbelor.modules.extend.api.material.dto.PurchaseMaterialGroupLevelClassDTO;
import com.selbelor.modules.material.api.dto.PurchaseMaterialHeadDTO;
import com.selbelor.modules.extend.api.material.dto.PurchaseMaterialItemDTO;
import com.selbelor.modules.extend.api.material.dto.PurchaseMaterialLanguageDTO;
import com.selbelor.modules.extend.api.material.dto.PurchaseMaterialStockDTO;
import com.selbelor.modules.extend.api.dto.material.PurchaseMaterialUnitDTO;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 物料基础信息头表
 *
 */
public interface PurchaseMaterialHeadRpcService {

    /**
     * Returns the concrete ArrayList type rather than List, so callers can sort or add to the
     * result directly; listByMaterialNumbers below does the same.
     */
    ArrayList<PurchaseMaterialHeadDTO> selectCheckQuantityMaterialByNumbers(List<String> materialNumbers);

    void updateById(PurchaseMaterialHeadDTO dto);

    ArrayList<PurchaseMaterialHeadDTO> listByMaterialNumbers(List<String> materialNumbers);

    /**
     * Takes the header together with all six child lists in one call, so a caller hands over a
     * whole material at once instead of saving the header and each child list separately.
     */
    void saveMain(PurchaseMaterialHeadDTO materialHead, List<PurchaseMaterialItemDTO> materialItems, List<PurchaseMaterialUnitDTO> materialUnit, List<PurchaseMaterialLanguageDTO> materialLanguage, List<PurchaseMaterialStockDTO> materialStock, List<PurchaseMaterialGroupLevelClassDTO> materialGroupLevelClass, List<PurchaseMaterialCompLevelClassDTO> materialCompLevelClass);

    PurchaseMaterialHeadDTO getMaterialHeadByNumber(String materialNumber);

    /**
     * Unlike selectByMainIds, which takes a list of header ids, this item lookup takes a single
     * header id narrowed by a factory code.
     */
    List<PurchaseMaterialItemDTO> selectByMainIdAndFactory(String mainId, String factoriesCode);

    List<PurchaseMaterialUnitDTO> selectByMain(String id);

    List<PurchaseMaterialUnitDTO> selectByMaterialNumber(String materialNumber);

    /**
     * The second argument is a list of unit ids, not unit DTOs, so a caller must already hold the
     * ids of the unit records involved.
     */
    void update(PurchaseMaterialHeadDTO materialHead, List<String> unitsIds);

    List<PurchaseMaterialUnitDTO> selectUnitByMaterialIds(List<String> materialIds);

    List<PurchaseMaterialHeadDTO> listByMaterialIds(List<String> oldIds);

    List<PurchaseMaterialItemDTO> selectByMainIds(List<String> oldMaterialIds);

    List<PurchaseMaterialHeadDTO> listByCatalog(String matkl);

    List<PurchaseMaterialHeadDTO> listAll();

    /**
     * 获取有在对应销售组织下有物料带出可取值的物料视图
     *
     * @return
     */
    List<PurchaseMaterialHeadDTO> listByNumbersBySale(List<String> numbers, String orgCode);

    /**
     * 接收电力物资编码创建请求
     *
     * @param easDTOList
     */
    void purchaseRequestcreateMate(List<PurchaseMaterialDTO> easDTOList);

    /**
     * The payload is an untyped fastjson JSONObject, so its shape is not checked at compile time,
     * unlike the typed saveMain and createMaterial.
     */
    void saveMaterials(JSONObject materials);

    void createMaterial(PurchaseMaterialHeadDTO materialHead, List<PurchaseMaterialItemDTO> materialItems);


    PurchaseMaterialHeadDTO checkExist(String materialNumber);

    /**
     * Returns a two-level string-keyed map whose leaves are sets, so each inner key can hold
     * several distinct strings with duplicates collapsed.
     */
    Map<String, Map<String, Set<String>>> getMaterialNumberSupplierClasify(List<String> materialNumberList, String orgCode);

    List<PurchaseMaterialUnitDTO> getUnitListByMaterialNumbers(List<String> materialNumberList);

    /**
     * Takes a single org code and also a map from strings to string lists alongside the material
     * numbers, so a caller supplies both forms.
     */
    List<PurchaseMaterialHeadDTO> listByMaterialNumbersFormSAP(String orgCode,Map<String,List<String>> orgCodeMap, List<String> materialNumbers);

    /**
     * LostFocus - 订单交货期从 SAP 获取信息
     *
     * @param itemNumber
     * @param materialNumber
     * @param orderNumber
     * @param factoryCode
     * @param supplierCode
     * @param rfqCategory RFQCategoryEnumV2 枚举值
     * @return
     */
    Map<String, String> getOrderItemDeliveryArrange(String itemNumber,
                                                    String materialNumber,
                                                    List<String> orderNumber,
                                                    String factoryCode,
                                                    String supplierCode,
                                                    String rfqCategory);

    /**
     * Returns PurchaseMaterialDTO, the same type purchaseRequestcreateMate accepts, not the header
     * DTO used by the other number lookups.
     */
    List<PurchaseMaterialDTO> listRelationByMaterialNumber(List<String> materialNumberList);

    /**
     * All four arguments are plain strings, so their order is not checked by the compiler; the
     * result is a single String.
     */
    String createProcessRouteMaterial(String materialNumber, String factory, String rfqCategoryEnum, String headId);

    /**
     * Shares its signature with createMaterialHeadInfoByDesc below: both take a string list and
     * return header DTOs keyed by string.
     */
    Map<String,PurchaseMaterialHeadDTO> getMaterialHeadInfoByDesc(List<String> mergedList);

    Map<String,PurchaseMaterialHeadDTO> createMaterialHeadInfoByDesc(List<String> mergedList);
}
