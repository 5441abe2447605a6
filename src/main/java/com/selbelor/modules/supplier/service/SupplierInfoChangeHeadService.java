package com.selbelor.modules.supplier.service;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.system.base.service.BaseService;
import com.selbelor.modules.supplier.api.dto.SupplierMasterDataAndEnterpriseInfoDTO;
import com.selbelor.modules.supplier.entity.SupplierInfoChangeHead;
import com.selbelor.modules.supplier.entity.SupplierInfoChangeItem;
import com.selbelor.modules.supplier.vo.EnterpriseInfoVo;
import com.selbelor.modules.supplier.vo.SupplierMasterDataVO;
import java.util.List;

/**
 * @Description: SupplierInfoChangeHeadService
 */
public interface SupplierInfoChangeHeadService extends BaseService<SupplierInfoChangeHead> {

    /**
     * 处理表单数据成主子表,并保存
     */
    void saveMain(SupplierMasterDataVO supplierMasterDataVO);

    /**
     * Builds or updates the change document head. A new head gets a change number, and the
     * open-document rule applies to it. An existing head is reloaded and its version is taken from
     * the client.
     */
    SupplierInfoChangeHead saveInfoHead(SupplierMasterDataVO supplierMasterDataVO, String optElsAccount, String elsAccount);

    /**
     * Writes the item row holding the before and after JSON and the list of changed fields. It
     * throws if nothing except system fields changed.
     */
    SupplierInfoChangeItem saveInfoItem(String changeId, SupplierMasterDataVO supplierMasterDataVO, SupplierInfoChangeHead supplierInfoChangeHead, String elsAccount);

    /**
     * 采购方新增供应商时对供应商新增默认变更记录
     *
     * @param purchaseList 企业相关信息
     * @return java.lang.String
     */
    String insertPurchaseInfoChang(List<SupplierMasterDataAndEnterpriseInfoDTO> purchaseList, String type);

    /**
     * True when this account has a published change document in status "3" waiting for it.
     */
    boolean isExistUnconfirmed(String elsAccount);

    /**
     * The new info comes first and the previous info second, so swapping the arguments inverts the
     * comparison.
     */
    boolean isExistInfoUpdate(EnterpriseInfoVo enterpriseInfoVo, EnterpriseInfoVo enterpriseInfoVoOld);

    /**
     * 提交变更单并同步至供应商主数据
     */
    void submit(SupplierMasterDataVO supplierMasterDataVO);

    /**
     * Takes the same form VO as saveMain and submit.
     */
    void updateMain(SupplierMasterDataVO supplierMasterDataVO);

    /**
     * Builds the display JSON. The base is the before-snapshot, and changed fields are merged in
     * per group using the template of the after-data.
     */
    JSONObject getDataById(String id);

    /**
     * Returns the after-data as a form VO, while getDataById returns the merged display JSON.
     */
    SupplierMasterDataVO getAfterDataById(String id);

    SupplierInfoChangeHead getInfoChangById(String id);

    /**
     * Deletes by a single id; delBatchMain takes a list.
     */
    void delMain(String id);

    /**
     * A document under audit ("AUDIT_DOING") cannot be voided. A blank id does nothing.
     */
    void invalidById(String id);

    /**
     * Publishing to the supplier first sets CONFIRM, then lets the needAudit value from the
     * after-data and the collaboration conditions decide whether the supplier must confirm first.
     */
    void releaseByIds(String id);

    /**
     * Comma-separated variant. Spaces are removed before splitting, so "a, b" gives ["a","b"].
     * Every matching head is set to WAIT_CONFIRM and published, then one message is sent per head.
     */
    void releaseByIdsOld(String id);

    void confirmById(String id);

    /**
     * Takes the whole head rather than an id, unlike the other status changes here.
     */
    void rejectedById(SupplierInfoChangeHead head);

    void delBatchMain(List<String> idList);

    /**
     * Boolean form of the check. The next two methods return a Result instead.
     */
    boolean isHaveNewAndWaitConfirm(String supplierId, String status);

    Result<?> isHaveNewAndWaitConfirmOrNewData(String supplierId, String status);

    Result<?> isHaveNewData(String supplierId);

    /**
     * 获取供应商状态为1、4的信息变更单，按创建时间倒序
     *
     * @param supplierId 供应商id
     * @return List<SupplierInfoChangeHead>
     */
    List<SupplierInfoChangeHead> getEffectiveListBySupplierId(String supplierId);

    IPage<SupplierInfoChangeHead> selectChangInfoAndEnterprisePage(Page<SupplierInfoChangeHead> page, QueryWrapper<SupplierInfoChangeHead> queryWrapper);

    JSONObject getChangInfoDataById(String id);

    /**
     * Same diff as saveInfoItem, but only over address, bank, contacts, org and custom1.
     * accessCategory is also excluded. Returns true only when a real field changed.
     */
    boolean isExistSupplierMaterDataUpdate(SupplierMasterDataVO supplierMasterDataVO);

    /**
     * 同步更新主数据至信息变更
     *
     * @param supplierMasterDataVO 供应商表单数据VO
     */
    void saveMainToChangInfo(SupplierMasterDataVO supplierMasterDataVO, boolean isUpdMasterData);

    /**
     * 采购方新增供应商时对供应商新增默认变更记录
     * 同步至信息变更单
     *
     * @param newMasterDataVO 更新后的供应商信息vo
     * @param oldMasterDataVO 更新前的供应商信息vo
     * @param updateType      状态 1-立即发布
     * @return com.selbelor.modules.supplier.entity.SupplierInfoChangeHead
     */
    SupplierInfoChangeHead insertPurchaseInfoChang(SupplierMasterDataVO newMasterDataVO, SupplierMasterDataVO oldMasterDataVO, String updateType);


    /**
     * Whether an approved change touches what SAP holds of the supplier, so that it is pushed at once.
     */
    boolean isNeedPushToSap(SupplierMasterDataVO masterDataVO, SupplierInfoChangeItem infoChangeItem);
}
