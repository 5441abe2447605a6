/*
 * Declares the service for purchase material head records and the child records tied to a head:
 * factory item lines, units, quality items, attachments, operational information and the extension
 * groups. It extends BaseOpenService<PurchaseMaterialHead>, so the generic open-API operations are
 * also part of this contract. The methods fall into four groups: saving, updating and deleting a
 * head together with its children; lookups by material number, catalog code or ELS account;
 * exchange with ERP by pulling, pushing and receiving records; and reads that return
 * PurchaseMaterialHeadVO view objects. Two updateMain overloads exist. One takes item, unit and
 * attachment lists. The other also takes the extension record, the operational information and the
 * knowledge, other, qt and attachment groups. Callers must choose the overload that matches the
 * data they hold.
 */
package com.selbelor.modules.material.service;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.system.base.service.BaseOpenService;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.material.entity.PurchaseMaterialHead;
import com.selbelor.modules.material.entity.PurchaseMaterialHeadExtendAttachments;
import com.selbelor.modules.material.entity.PurchaseMaterialHeadExtendKnowledge;
import com.selbelor.modules.material.entity.PurchaseMaterialHeadExtendOther;
import com.selbelor.modules.material.entity.PurchaseMaterialHeadExtendQt;
import com.selbelor.modules.material.entity.PurchaseMaterialHeadExtends;
import com.selbelor.modules.material.entity.PurchaseMaterialOperationalInformation;
import com.selbelor.modules.material.entity.PurchaseMaterialItem;
import com.selbelor.modules.material.entity.PurchaseMaterialQualityItem;
import com.selbelor.modules.material.entity.PurchaseMaterialUnit;
import com.selbelor.modules.material.vo.PurchaseMaterialHeadVO;

import java.util.List;
import java.util.Map;

/**
 * @Description: 采购物料主表
 */
public interface PurchaseMaterialHeadService extends BaseOpenService<PurchaseMaterialHead> {

    /**
     * 添加一对多
     *
     * @param purchaseMaterialHead
     * @param purchaseMaterialItemList
     * @param purchaseMaterialUnitList
     */
    void saveMain(PurchaseMaterialHead purchaseMaterialHead, List<PurchaseMaterialItem> purchaseMaterialItemList, List<PurchaseMaterialUnit> purchaseMaterialUnitList, List<PurchaseAttachmentDTO> purchaseAttachmentDTOList);

    /**
     * 修改一对多
     *
     * @param purchaseMaterialHead
     * @param purchaseMaterialItemList
     * @param purchaseMaterialUnitList
     */
    void updateMain(PurchaseMaterialHead purchaseMaterialHead, List<PurchaseMaterialItem> purchaseMaterialItemList, List<PurchaseMaterialUnit> purchaseMaterialUnitList, List<PurchaseAttachmentDTO> purchaseAttachmentDTOList);

    /**
     * 修改头及质量要求：更新头信息，质量要求行按头ID整体替换
     *
     * @param purchaseMaterialHead
     * @param purchaseMaterialQualityItemList
     */
    void updatePartMain(PurchaseMaterialHead purchaseMaterialHead, List<PurchaseMaterialQualityItem> purchaseMaterialQualityItemList);

    /**
     * 删除一对多
     *
     * @param id
     */
    void delMain(String id);

    /**
     * 删除主表
     *
     * @param id
     */
    void delHead(String id);

    /**
     * 批量删除一对多
     *
     * @param idList
     */
    void delBatchMain(List<String> idList);

    /**
     * 根据物料编码获取物料主数据
     *
     * @param materialNumber
     * @return
     */
    PurchaseMaterialHead getMaterialHeadByNumber(String materialNumber);

    /**
     * 根据物料编码集合获取物料主数据
     *
     * @param numberList
     * @return
     */
    List<PurchaseMaterialHead> getMaterialHeadByNumbers(List<String> numberList);

    /**
     * 查询工厂下物料，及工厂信息
     *
     * @param materialHead
     * @return
     */
    PurchaseMaterialHead queryMaterialItemByFactory(PurchaseMaterialHead materialHead);

    /**
     * 获取ERP物料主数据
     *
     * @param materialHead
     */
    void getDataByErp(PurchaseMaterialHead materialHead);

    /**
     * 手动推送ERP物料主数据
     *
     * @param purchaseMaterialHeadId
     */
    void pushMaterialByManual(String purchaseMaterialHeadId);

    /**
     * 推送ERP物料主数据
     *
     * @param purchaseMaterialHead
     */
    void pushMaterial(PurchaseMaterialHead purchaseMaterialHead);

    /**
     * 分页获取数据
     *
     * @param page
     * @param query
     * @return
     */
    IPage<PurchaseMaterialHead> pageHeadOrItem(Page<PurchaseMaterialHead> page, QueryWrapper<PurchaseMaterialHead> query);

    /**
     * 根据ELS账号，批量获取物料
     *
     * @param materialNumbers
     * @param elsAccount
     * @return
     */
    Map<String, PurchaseMaterialHead> listMaterialHeadByNumbers(List<String> materialNumbers, String elsAccount);

    /**
     * 查询分类代码下的物料数据
     *
     * @param catalogCode
     * @return
     */
    List<PurchaseMaterialHead> listByCatalog(String catalogCode);

    /**
     * 根据物料编码,查询物料主数据，按销售物料（销售账号）筛选
     * @param materialNumbers
     * @param elsAccount
     * @return
     */
    List<PurchaseMaterialHead> listByNumbersBySale(List<String> materialNumbers, String elsAccount);

    /**
     * Redeclares the open-API delete from BaseOpenService, so it is part of this interface's own
     * contract. The request and the result are plain JSONObject values, so their field layout is
     * set by the implementation and not by this signature.
     */
    @Override
    JSONObject deleteByOpenApi(JSONObject param);

    /**
     * Redeclares the open-API query from BaseOpenService in the same way; the input and output
     * shapes are likewise defined only by the implementation.
     */
    @Override
    JSONObject queryByOpenApi(JSONObject param);

    /**
     * Batch save from view objects. The factory numbers, material type and ELS account are passed
     * once for the whole list, not once per element.
     */
    void batchSaveMain(List<PurchaseMaterialHeadVO> purchaseMaterialHeadList, List<String> factoryNumbers, Integer materialType, String elsAccount);

    /**
     * Returns one head by id in its view-object form. queryDetailById is the variant documented to
     * also fill in rows, units, operational information and the extension groups.
     */
    PurchaseMaterialHeadVO queryById(String id);

    /**
     * 商品主数据推送ERP：物料头、商品扩展信息及计量单位（为空时取物料已存的计量单位）一起推送，
     * 推送成功后接口状态为 1
     *
     * @param isNew 是否新建商品
     */
    void pushGoodsToERP(PurchaseMaterialHead purchaseMaterialHead, PurchaseMaterialHeadExtends headExtends, List<PurchaseMaterialUnit> unitList, boolean isNew);

    /**
     * 物料接收（ERP推送）：参数的 data 列表（没有时参数本身为一条物料），按物料编码新增或更新物料头
     *
     * @return added/updated 条数
     */
    JSONObject addMaterialByERP(JSONObject param);

    /** 物料编号不能与其他物料重复 */
    void checkMaterialNumber(PurchaseMaterialHead purchaseMaterialHead);

    /** 商品主数据详情: 行、单位、经营信息、扩展信息与各分组 */
    PurchaseMaterialHeadVO queryDetailById(String id);

    /** 更新商品主数据及其扩展信息 */
    void updateMain(PurchaseMaterialHead purchaseMaterialHead, PurchaseMaterialHeadExtends headExtends, List<PurchaseMaterialItem> purchaseMaterialItemList,
                    List<PurchaseMaterialUnit> purchaseMaterialUnitList, List<PurchaseMaterialOperationalInformation> operationalInformationList,
                    PurchaseMaterialHeadExtendKnowledge knowledge, PurchaseMaterialHeadExtendOther other, PurchaseMaterialHeadExtendQt qt,
                    List<PurchaseMaterialHeadExtendAttachments> attachments);
}
