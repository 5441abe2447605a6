/*
 * Keeps the control price of a tender subpackage as one head record plus setting rows linked to it
 * by head id. Creating checks that the subpackage has not reached bid opening, inserts the head,
 * then inserts the rows through insertData. Updating rewrites the head and replaces all its rows
 * by deleting and reinserting them. Reading returns the stored head with its rows, or null, or (in
 * queryBySubpackageId) an unsaved draft of rows built from the subpackage's bid letter format when
 * no head exists yet. Deleting removes head and rows by subpackage id.
 */
package com.selbelor.modules.tender.price.service.impl;

import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.tender.attachment.entity.CustomColumnModel;
import com.selbelor.modules.tender.attachment.entity.PurchaseTenderQuoteMaterial;
import com.selbelor.modules.tender.attachment.enumerate.BidLetterFormatQuoteTypeEnum;
import com.selbelor.modules.tender.attachment.service.PurchaseTenderProjectAttachmentHeadService;
import com.selbelor.modules.tender.attachment.vo.PurchaseQuoteMaterialDataVO;
import com.selbelor.modules.tender.attachment.vo.PurchaseTenderBidLetterFormatGroupVO;
import com.selbelor.modules.tender.attachment.vo.PurchaseTenderBidLetterVO;
import com.selbelor.modules.tender.attachment.vo.PurchaseTenderProjectAttachmentHeadVO;
import com.selbelor.modules.tender.column.enumerate.CustomerFieldCategoryEnum;
import com.selbelor.modules.tender.common.interceptor.TenderFlagInjectionContext;
import com.selbelor.modules.tender.common.utils.FastJsonUtils;
import com.selbelor.modules.tender.price.entity.PurchaseTenderControlPriceHead;
import com.selbelor.modules.tender.price.entity.PurchaseTenderControlPriceSetting;
import com.selbelor.modules.tender.price.mapper.PurchaseTenderControlPriceHeadMapper;
import com.selbelor.modules.tender.price.service.PurchaseTenderControlPriceHeadService;
import com.selbelor.modules.tender.price.service.PurchaseTenderControlPriceSettingService;
import com.selbelor.modules.tender.price.vo.PurchaseTenderControlPriceHeadVO;
import com.selbelor.modules.tender.project.entity.PurchaseTenderProjectSubpackageInfo;
import com.selbelor.modules.tender.project.enumerate.SubpackageInfoCheckTypeEnum;
import com.selbelor.modules.tender.project.enumerate.SubpackageInfoProcessTypeEnum;
import com.selbelor.modules.tender.project.enumerate.TenderProjectSubpackageStatusEnum;
import com.selbelor.modules.tender.project.service.PurchaseTenderProjectHeadService;
import com.selbelor.modules.tender.project.service.PurchaseTenderProjectSubpackageInfoService;
import com.selbelor.modules.tender.project.vo.PurchaseTenderProjectInfoVO;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;
import org.springframework.util.CollectionUtils;

/**
 * @Description: 预设最高限价抬头
 */
@Service
public class PurchaseTenderControlPriceHeadServiceImpl extends BaseServiceImpl<PurchaseTenderControlPriceHeadMapper, PurchaseTenderControlPriceHead> implements PurchaseTenderControlPriceHeadService {

    /**
     * Reads, deletes and batch-saves the setting rows under a head.
     */
    @Autowired
    private PurchaseTenderControlPriceSettingService controlPriceSettingService;

    /**
     * Supplies the bid letter format from which draft rows are built.
     */
    @Autowired
    private PurchaseTenderProjectAttachmentHeadService attachmentHeadService;

    /**
     * Supplies the project and subpackage names and ids for a draft.
     */
    @Autowired
    private PurchaseTenderProjectHeadService projectHeadService;

    /**
     * Loads the subpackage whose process type and status gate creation.
     */
    @Autowired
    private PurchaseTenderProjectSubpackageInfoService subpackageInfoService;

    /**
     * 新增预设最高限价
     * @param purchaseTenderControlPriceHead
     * @param purchaseTenderControlPriceSettingList
     */
    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void saveMain(PurchaseTenderControlPriceHead purchaseTenderControlPriceHead, List<PurchaseTenderControlPriceSetting> purchaseTenderControlPriceSettingList) {
        // 校验参数
        checkParams(purchaseTenderControlPriceHead);
        // The head is inserted before its rows because insertData copies the head's id into each
        // row's headId. Both steps run in one transaction that rolls back on a runtime exception,
        // including a failed check.
        baseMapper.insert(purchaseTenderControlPriceHead);
        insertData(purchaseTenderControlPriceHead, purchaseTenderControlPriceSettingList);
    }

    /**
     * Rejects a blank subpackage id, then compares the subpackage status with a bid opening stage.
     * For the two-step process type the limit is the first step's opening; otherwise it is the
     * single opening stage. Status must be strictly below the limit, so a subpackage already at
     * that stage fails. A failed Assert throws IllegalArgumentException with the translated
     * message.
     */
    private void checkParams(PurchaseTenderControlPriceHead controlPriceHead) {
        Assert.isTrue(StringUtils.isNotBlank(controlPriceHead.getSubpackageId()),
                I18nUtil.translate("i18n_field_zsWWxOLVW_b61e1b17","分包Id不能为空!"));
        PurchaseTenderProjectSubpackageInfo subpackageInfo = subpackageInfoService.getById(controlPriceHead.getSubpackageId());
        if (SubpackageInfoProcessTypeEnum.TWO_STEP.getValue().equals(subpackageInfo.getProcessType())) {
            Assert.isTrue(subpackageInfo.getStatus() < TenderProjectSubpackageStatusEnum.FIRST_STEP_OPEN_BIDING.getValue(),
                    I18nUtil.translate("i18n_alert_nIxIvBxiTtkW_e7f8ff36","第一步已开标不允许操作!"));

        } else {
            Assert.isTrue(subpackageInfo.getStatus() < TenderProjectSubpackageStatusEnum.OPEN_BIDING.getValue(),
                    I18nUtil.translate("i18n_alert_IvBxiTtkW_794389a7","已开标不允许操作!"));
        }
    }

    /**
     * 修改预设最高限价
     * @param purchaseTenderControlPriceHead
     * @param purchaseTenderControlPriceSettingList
     */
    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void updateMain(PurchaseTenderControlPriceHead purchaseTenderControlPriceHead, List<PurchaseTenderControlPriceSetting> purchaseTenderControlPriceSettingList) {
        // 校验id
        int count = baseMapper.updateById(purchaseTenderControlPriceHead);
        // A count of zero means no head row was updated for this id, so the method stops with the
        // stale-data message before any rows are touched.
        Assert.isTrue(count != 0,
                I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52","当前数据已失效，请重新刷新后提交更改！"));
        // Rows are replaced, not merged: every existing row of the head is deleted and the given
        // list is inserted. A null or empty list therefore leaves the head with no rows.
        controlPriceSettingService.deleteByMainId(purchaseTenderControlPriceHead.getId());
        insertData(purchaseTenderControlPriceHead, purchaseTenderControlPriceSettingList);
    }

    /**
     * 修改时查询
     * @param subpackageId
     * @return
     */
    @Override
    public PurchaseTenderControlPriceHeadVO selectBySubpackageId(String subpackageId) {
        PurchaseTenderControlPriceHeadVO result = new PurchaseTenderControlPriceHeadVO();

        // Unlike queryBySubpackageId, a missing head yields null here instead of a built draft.
        PurchaseTenderControlPriceHead controlPriceHead = baseMapper.selectBySubpackageId(subpackageId);
        if (controlPriceHead == null) {
            return null;
        }
        // Head fields are copied into the view object by matching property names, then the rows
        // are loaded by head id.
        BeanUtils.copyProperties(controlPriceHead, result);
        List<PurchaseTenderControlPriceSetting> priceSettingList=controlPriceSettingService.selectByMainId(controlPriceHead.getId());
        result.setControlPriceSettingList(priceSettingList);
        return result;
    }

    @Override
    public void deleteBySubpackageId(String subpackageId) {
        // The head is deleted first, then the rows, each by subpackage id rather than head id, so
        // the rows are found without loading the head.
        baseMapper.deleteBySubpackageId(subpackageId);
        controlPriceSettingService.deleteBySubpackageId(subpackageId);
    }

    /**
     * 根据分包id查询预设最高限价
     * @param subpackageId
     * @return
     */
    @Override
    public PurchaseTenderControlPriceHeadVO queryBySubpackageId(String subpackageId) {
        PurchaseTenderControlPriceHeadVO result = new PurchaseTenderControlPriceHeadVO();

        PurchaseTenderControlPriceHead controlPriceHead = baseMapper.selectBySubpackageId(subpackageId);
        if (controlPriceHead == null) {//第一次查询该分包的预设最高限价，报价栏数据需要动态查询出来
            // With no stored head, the result carries only project and subpackage identity taken
            // from the project info. It has no head id, and nothing built here is saved.
            PurchaseTenderProjectInfoVO projectInfoVO = projectHeadService.queryProjectInfoBySubpackageId(subpackageId);
            result.setSubpackageId(projectInfoVO.getSubpackageId());
            result.setTenderProjectId(projectInfoVO.getTenderProjectId());
            result.setSubpackageName(projectInfoVO.getSubpackageName());
            result.setTenderProjectName(projectInfoVO.getTenderProjectName());
            result.setTenderProjectNumber(projectInfoVO.getTenderProjectNumber());
            // The post-trial check type is put into the shared context before queryAll so that it
            // is in place while the attachment data is loaded.
            TenderFlagInjectionContext.setTenderCheckType(SubpackageInfoCheckTypeEnum.POST_TRIAL.getValue());
            PurchaseTenderProjectAttachmentHeadVO attachmentHeadVO = attachmentHeadService.queryAll(subpackageId);
            PurchaseTenderBidLetterFormatGroupVO formatGroupVo = attachmentHeadVO.getTenderBidLetterFormatGroupVo();
            // The quote type decides how rows are built: itemized quotation gives one row per
            // material per quote column, and any other type gives one row per offer column.
            result.setQuoteType(formatGroupVo.getQuoteType());
            List<PurchaseTenderBidLetterVO> tenderBidTetterVoList = formatGroupVo.getTenderBidTetterVoList();
            List<PurchaseTenderControlPriceSetting> priceSettingList = new ArrayList<>();
            if (BidLetterFormatQuoteTypeEnum.ITEMIZED_QUOTATION.getValue().equals(formatGroupVo.getQuoteType())) {
                // Letters whose quoteBidLetter is "0" give no rows. Example: a letter with two
                // quote columns, each listing three materials, gives six rows that name the same
                // letter and differ in column and material.
                for (PurchaseTenderBidLetterVO bidLetterVO : tenderBidTetterVoList) {
                    if ("0".equals(bidLetterVO.getQuoteBidLetter())) {
                        continue;
                    }
                    List<PurchaseQuoteMaterialDataVO> quoteColumnList = bidLetterVO.getQuoteColumnList();
                    for (PurchaseQuoteMaterialDataVO materialDataVO : quoteColumnList) {
                        for (PurchaseTenderQuoteMaterial quoteMaterial : materialDataVO.getMaterialDataList()) {
                            PurchaseTenderControlPriceSetting priceSetting = new PurchaseTenderControlPriceSetting();
                            priceSetting.setSubpackageId(subpackageId);
                            priceSetting.setTenderBidLetterId(bidLetterVO.getId());
                            priceSetting.setTenderBidLetterName(bidLetterVO.getName());
                            priceSetting.setQuoteColumnField(materialDataVO.getField());
                            priceSetting.setQuoteColumnName(materialDataVO.getTitle());
                            // 采购品信息
                            priceSetting.setMaterialId(quoteMaterial.getMaterialId());
                            priceSetting.setMaterialNumber(quoteMaterial.getMaterialNumber());
                            priceSetting.setMaterialName(quoteMaterial.getMaterialName());
                            priceSetting.setMaterialDesc(quoteMaterial.getMaterialDesc());
                            priceSettingList.add(priceSetting);
                        }
                    }
                }
            } else {
                // Here each letter's customizeFieldModel JSON is parsed into column models, and
                // only columns in the tender offers category are kept; the "0" quoteBidLetter skip
                // is not applied. Example: two letters, each with four columns of which one is an
                // offers column, give two rows with no material fields.
                for (PurchaseTenderBidLetterVO bidLetterVO : tenderBidTetterVoList) {
                    String customizeFieldModel = bidLetterVO.getCustomizeFieldModel();
                    List<CustomColumnModel> customColumnList = FastJsonUtils.toList(customizeFieldModel, CustomColumnModel.class);
                    for (CustomColumnModel tenderCustomColumn : customColumnList) {
                        if (!CustomerFieldCategoryEnum.TENDER_OFFERS_COLUMN.getValue().equals(tenderCustomColumn.getFieldCategory())) {
                            continue;
                        }
                        PurchaseTenderControlPriceSetting priceSetting = new PurchaseTenderControlPriceSetting();
                        priceSetting.setSubpackageId(subpackageId);
                        priceSetting.setTenderBidLetterId(bidLetterVO.getId());
                        priceSetting.setTenderBidLetterName(bidLetterVO.getName());
                        priceSetting.setQuoteColumnField(tenderCustomColumn.getField());
                        priceSetting.setQuoteColumnName(tenderCustomColumn.getTitle());
                        priceSettingList.add(priceSetting);
                    }
                }
            }
            // The draft rows have no headId; they get one only if saved through saveMain or
            // updateMain, where insertData sets it.
            result.setControlPriceSettingList(priceSettingList);
            return result;
        }
        else {
            // A stored head is returned with its saved rows, built the same way as in
            // selectBySubpackageId.
            BeanUtils.copyProperties(controlPriceHead, result);
            List<PurchaseTenderControlPriceSetting> priceSettingList=controlPriceSettingService.selectByMainId(controlPriceHead.getId());
            result.setControlPriceSettingList(priceSettingList);
            return result;
        }
    }

    /**
     * A null or empty list inserts nothing. Each row is given the head's id, and the head is
     * passed to SysUtil.setSysParam as the source of the row's system fields. All rows are then
     * saved in batches of 2000; for example, 4500 rows are flushed as 2000, 2000 and 500.
     */
    private void insertData(PurchaseTenderControlPriceHead purchaseTenderControlPriceHead, List<PurchaseTenderControlPriceSetting> purchaseTenderControlPriceSettingList) {
        if (!CollectionUtils.isEmpty(purchaseTenderControlPriceSettingList)) {
            for (PurchaseTenderControlPriceSetting entity : purchaseTenderControlPriceSettingList) {
                // 外键设置
                entity.setHeadId(purchaseTenderControlPriceHead.getId());
                SysUtil.setSysParam(entity, purchaseTenderControlPriceHead);
            }
            controlPriceSettingService.saveBatch(purchaseTenderControlPriceSettingList, 2000);
        }
    }

}
