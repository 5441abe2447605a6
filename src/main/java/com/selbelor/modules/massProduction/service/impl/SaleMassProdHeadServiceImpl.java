/*
 * Handles the supplier side of PPAP upload for a mass-production document. saveMain stores file
 * ids as a draft. confirm checks required files, marks both this head and its linked purchase head
 * as waiting for confirmation, sends the attachments to the buyer and copies the matching buyer
 * attachments onto buyer PPAP rows. The sale head reaches the purchase head through relationId,
 * and each sale PPAP row reaches its purchase row through sourceId. Both entry points reject a
 * head whose uploadPpap is already "1", which confirm sets, so nothing can be saved after
 * confirmation.
 */
package com.selbelor.modules.massProduction.service.impl;

import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.selbelor.aspect.param.DictTranslateAspectParam;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.service.DictTranslateService;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.AssertI18nUtil;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.modules.account.api.dto.LoginUserDTO;
import com.selbelor.modules.base.api.dto.AttachmentSendDTO;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.base.api.dto.SaleAttachmentDTO;
import com.selbelor.modules.massProduction.entity.PurchaseMassProdHead;
import com.selbelor.modules.massProduction.entity.PurchaseMassProdPpapItem;
import com.selbelor.modules.massProduction.entity.SaleMassProdHead;
import com.selbelor.modules.massProduction.entity.SaleMassProdPpapItem;
import com.selbelor.modules.massProduction.enums.I18nMassProdMsgEnum;
import com.selbelor.modules.massProduction.enums.MassProdEnum;
import com.selbelor.modules.massProduction.mapper.PurchaseMassProdHeadMapper;
import com.selbelor.modules.massProduction.mapper.PurchaseMassProdPpapItemMapper;
import com.selbelor.modules.massProduction.mapper.SaleMassProdHeadMapper;
import com.selbelor.modules.massProduction.mapper.SaleMassProdPpapItemMapper;
import com.selbelor.modules.massProduction.rpc.service.MassProductBaseRpcService;
import com.selbelor.modules.massProduction.service.SaleMassProdHeadService;
import com.selbelor.modules.massProduction.vo.SaleMassProdHeadUploadPpapVo;
import com.google.common.collect.Maps;

import javax.annotation.Resource;

import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.apache.commons.compress.utils.Lists;
import org.apache.shiro.SecurityUtils;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.CollectionUtils;

/**
 * @Description: 在制品
 */
@Service
public class SaleMassProdHeadServiceImpl extends BaseServiceImpl<SaleMassProdHeadMapper, SaleMassProdHead> implements SaleMassProdHeadService {
    /**
     * Reads and partially updates the seller PPAP rows under a head.
     */
    @Resource
    private SaleMassProdPpapItemMapper saleMassProdPpapItemMapper;
    /**
     * Written only by updatePurchasePpapItem, to put buyer-side attachment JSON on buyer rows.
     */
    @Resource
    private PurchaseMassProdPpapItemMapper purchaseMassProdPpapItemMapper;
    @Resource
    private PurchaseMassProdHeadMapper purchaseMassProdHeadMapper;
    /**
     * Remote calls for attachment lookup and for sending seller files to the buyer.
     */
    @Resource
    private MassProductBaseRpcService baseRpcService;

    /**
     * 查询单据下的ppap行
     *
     * @param headId 卖方在制品id
     * @return 以行id为键的ppap行
     */
    private Map<String, SaleMassProdPpapItem> getItemMap(String headId) {
        // Keyed by row id, so callers can check in one lookup whether a row from the request is
        // really stored under headId; rows of other heads or unsaved rows are absent.
        Map<String, SaleMassProdPpapItem> itemMap = Maps.newHashMap();
        for (SaleMassProdPpapItem item : saleMassProdPpapItemMapper.selectByMainId(headId)) {
            itemMap.put(item.getId(), item);
        }
        return itemMap;
    }

    /**
     * 保存卖方ppap信息以及附件
     *
     * @param saleMassProdPpapItemList
     */
    private void saveData(String headId, List<SaleMassProdPpapItem> saleMassProdPpapItemList) {
        // The logged-in user's sub-account is stamped as updateBy on every row written.
        LoginUserDTO sysUser = (LoginUserDTO) SecurityUtils.getSubject().getPrincipal();
        Map<String, SaleMassProdPpapItem> itemMap = getItemMap(headId);
        for (SaleMassProdPpapItem entity : saleMassProdPpapItemList) {
            // Rows not already stored under this head are skipped, so a request can neither create
            // rows nor touch another head's rows.
            if (!itemMap.containsKey(entity.getId())) {
                continue;
            }
            // 设置修改信息
            SaleMassProdPpapItem saleMassMassProdPpapItem = new SaleMassProdPpapItem();
            // A fresh entity carrying only file id, editor, time and id is updated, so other
            // fields sent in the request, such as whetherMust, are not written back.
            saleMassMassProdPpapItem.setFileId(entity.getFileId());
            saleMassMassProdPpapItem.setUpdateBy(sysUser.getSubAccount());
            saleMassMassProdPpapItem.setUpdateTime(new Date());
            saleMassMassProdPpapItem.setId(entity.getId());
            saleMassProdPpapItemMapper.updateById(saleMassMassProdPpapItem);
        }
    }

    private void confirmData(String headId, List<SaleMassProdPpapItem> saleMassProdPpapItemList) {
        // Each assertion here is given the condition to reject; an empty or null list is refused
        // before any row is written.
        AssertI18nUtil.isTrue(CollectionUtils.isEmpty(saleMassProdPpapItemList), I18nMassProdMsgEnum.MASS_PROD_NEED_PPAP);
        LoginUserDTO sysUser = (LoginUserDTO) SecurityUtils.getSubject().getPrincipal();
        Map<String, SaleMassProdPpapItem> itemMap = getItemMap(headId);
        for (int i = 0; i < saleMassProdPpapItemList.size(); i++) {
            SaleMassProdPpapItem entity = saleMassProdPpapItemList.get(i);
            // A row fails when it is marked required ("1") and lacks an id or a file id; e.g. the
            // third row, required with a blank fileId, reports "3" and its document name in 【】.
            boolean bool = "1".equals(entity.getWhetherMust()) && (StrUtil.isBlank(entity.getId()) || StrUtil.isBlank(entity.getFileId()));
            AssertI18nUtil.isTrue(bool, I18nMassProdMsgEnum.MASS_PROD_NEED_PPAP_FILE, new String[]{String.valueOf(i + 1), "【" + entity.getPpapDocName() + "】"});
            // Validation above runs for every row, but only rows already stored under this head
            // are then written.
            if (!itemMap.containsKey(entity.getId())) {
                continue;
            }

            // 设置修改信息
            SaleMassProdPpapItem saleMassMassProdPpapItem = new SaleMassProdPpapItem();
            saleMassMassProdPpapItem.setFileId(entity.getFileId());
            saleMassMassProdPpapItem.setUpdateBy(sysUser.getSubAccount());
            saleMassMassProdPpapItem.setUpdateTime(new Date());
            saleMassMassProdPpapItem.setId(entity.getId());
            saleMassProdPpapItemMapper.updateById(saleMassMassProdPpapItem);
        }
        // The stored rows decide which files are mandatory, including rows left out of the request.
        List<SaleMassProdPpapItem> storedItems = saleMassProdPpapItemMapper.selectByMainId(headId);
        // Here i + 1 is the position in the stored list, which can differ from the row's position
        // in the request.
        for (int i = 0; i < storedItems.size(); i++) {
            SaleMassProdPpapItem stored = storedItems.get(i);
            AssertI18nUtil.isTrue("1".equals(stored.getWhetherMust()) && StrUtil.isBlank(stored.getFileId()), I18nMassProdMsgEnum.MASS_PROD_NEED_PPAP_FILE, new String[]{String.valueOf(i + 1), "【" + stored.getPpapDocName() + "】"});
        }
    }

    /**
     * ppap文件上传成功 向采购方发送附件
     *
     * @param headId         卖方在制品id
     * @param purchaseHeadId 采购方在制品id
     * @param elsAccount     卖方系统组织id
     * @param toElsAccount   采购方系统组织id
     */
    public void sendFile(String headId, String purchaseHeadId, String elsAccount, String toElsAccount) {
        // One send goes to one buyer: the map holds a single entry from the purchase head id to
        // the buyer's account.
        AttachmentSendDTO attachmentSendDTO = new AttachmentSendDTO();
        attachmentSendDTO.setHeadId(headId);
        attachmentSendDTO.setElsAccount(elsAccount);
        Map<String, String> toSend = Maps.newHashMap();
        toSend.put(purchaseHeadId, toElsAccount);
        attachmentSendDTO.setToSend(toSend);
        baseRpcService.sendSaleFile(attachmentSendDTO);
    }


    /**
     * 将卖方ppap文件对应的买方附件保存到买方ppap items fileId
     *
     * @param saleMassProdPpapItemList
     */
    private void updatePurchasePpapItem(String headId, List<SaleMassProdPpapItem> saleMassProdPpapItemList) {
        Map<String, SaleMassProdPpapItem> itemMap = getItemMap(headId);
        for (SaleMassProdPpapItem saleMassProdPpapItem : saleMassProdPpapItemList) {
            // Rows with no file id are skipped; otherwise fileId must parse as a JSON array whose
            // objects each carry an "id".
            if (StrUtil.isBlank(saleMassProdPpapItem.getFileId())) {
                continue;
            }
            // The stored row, not the request row, supplies sourceId, the id of the buyer PPAP row
            // that is written.
            SaleMassProdPpapItem storedItem = itemMap.get(saleMassProdPpapItem.getId());
            if (storedItem == null) {
                continue;
            }
            JSONArray jsonArray = JSONObject.parseArray(saleMassProdPpapItem.getFileId());
            // 上传的文件集合
            List<PurchaseAttachmentDTO> purchaseAttachmentDTOS = Lists.newArrayList();
            for (int i = 0; i < jsonArray.size(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                // Two lookups: the seller attachment gives a relationId, which is used to fetch
                // the buyer attachment; any missing link drops that file.
                SaleAttachmentDTO saleAttachment = baseRpcService.getSaleFileById(jsonObject.getString("id"));
                if (saleAttachment != null) {
                    PurchaseAttachmentDTO purchaseAttachment = baseRpcService.getPurchaseFileById(saleAttachment.getRelationId());
                    if (purchaseAttachment != null) {
                        purchaseAttachmentDTOS.add(purchaseAttachment);
                    }
                }
            }
            // Only written when at least one buyer attachment was found; otherwise the buyer row
            // keeps whatever fileId it had.
            if (CollUtil.isNotEmpty(purchaseAttachmentDTOS)) {
                PurchaseMassProdPpapItem purchaseMassProdPpapItem = new PurchaseMassProdPpapItem();
                purchaseMassProdPpapItem.setFileId(JSON.toJSONString(purchaseAttachmentDTOS));
                purchaseMassProdPpapItem.setId(storedItem.getSourceId());
                purchaseMassProdPpapItemMapper.updateById(purchaseMassProdPpapItem);
            }

        }
    }

    /**
     * 保存卖方ppap信息以及附件
     *
     * @param uploadPpapVo
     */
    @Override
    @Transactional(rollbackFor = RuntimeException.class)
    public void saveMain(SaleMassProdHeadUploadPpapVo uploadPpapVo) {
        SaleMassProdHead saleMassProdHead = baseMapper.selectById(uploadPpapVo.getId());
        // saleMassProdHead == null and an uploadPpap of "1" are the rejected cases here.
        AssertI18nUtil.isTrue(saleMassProdHead == null, I18nMassProdMsgEnum.SALE_MASS_PROD_IS_NULL);
        AssertI18nUtil.isTrue("1".equals(saleMassProdHead.getUploadPpap()), I18nMassProdMsgEnum.MASS_PROD_HAS_UPLOAD_PPAP);
        // saveMain changes neither uploadPpap nor the status, so it can be called repeatedly
        // before confirm.
        saveData(saleMassProdHead.getId(), uploadPpapVo.getMassProdPpapItemList());
    }

    /**
     * ppap上传确认
     *
     * @param uploadPpapVo
     */
    @Override
    @Transactional(rollbackFor = RuntimeException.class)
    public void confirm(SaleMassProdHeadUploadPpapVo uploadPpapVo) {
        SaleMassProdHead saleMassProdHead = baseMapper.selectById(uploadPpapVo.getId());
        AssertI18nUtil.isTrue(saleMassProdHead == null, I18nMassProdMsgEnum.SALE_MASS_PROD_IS_NULL);
        // Same guards as saveMain; once confirm below sets uploadPpap to "1", later saves and
        // confirms are rejected.
        AssertI18nUtil.isTrue("1".equals(saleMassProdHead.getUploadPpap()), I18nMassProdMsgEnum.MASS_PROD_HAS_UPLOAD_PPAP);
        // 设置ppap已上传
        saleMassProdHead.setUploadPpap("1");
        // 设置单据状态为待确认中
        saleMassProdHead.setDocumentsStatus(MassProdEnum.HEAD_DOC_STATUS_WAIT_CONFIRM.value());
        // Head changes are written before the PPAP rows are checked in confirmData, so they stand
        // only if the whole transaction commits.
        baseMapper.updateById(saleMassProdHead);

        // 设置买方单据状态为待确认中
        PurchaseMassProdHead purchaseMassProdHead = purchaseMassProdHeadMapper.selectById(saleMassProdHead.getRelationId());
        // Both documents end in HEAD_DOC_STATUS_WAIT_CONFIRM.
        purchaseMassProdHead.setDocumentsStatus(MassProdEnum.HEAD_DOC_STATUS_WAIT_CONFIRM.value());
        purchaseMassProdHead.setId(saleMassProdHead.getRelationId());
        purchaseMassProdHeadMapper.updateById(purchaseMassProdHead);
        // 确认后保存 ppap附件
        confirmData(saleMassProdHead.getId(), uploadPpapVo.getMassProdPpapItemList());
        // 发送附件
        sendFile(saleMassProdHead.getId(), purchaseMassProdHead.getId(), saleMassProdHead.getElsAccount(), purchaseMassProdHead.getElsAccount());
        // 将卖方附件对应的买方附件放入买方ppap文件id
        updatePurchasePpapItem(saleMassProdHead.getId(), uploadPpapVo.getMassProdPpapItemList());
        // 发送消息
        super.sendMessage(saleMassProdHead.getBusAccount(),"massProdHead","recordUploadSupplier",saleMassProdHead.getRelationId(),"massProdBusDataServiceImpl",
                Arrays.asList(saleMassProdHead.getBusAccount()));
    }

    @Override
    public JSONObject getDataById(String id) {
        // Despite sitting in the sale service, this reads the purchase head by the given id.
        PurchaseMassProdHead purchaseMassProdHead = purchaseMassProdHeadMapper.selectById(id);
        Result.ok(purchaseMassProdHead);
        // Returns that purchase head as JSON with dictionary codes translated, using the
        // DictTranslateService bean taken from the Spring context.
        JSONObject jsonObject = SpringContextUtils.getBean(DictTranslateService.class).parseJson(purchaseMassProdHead, new DictTranslateAspectParam());
        return jsonObject;
    }
}
