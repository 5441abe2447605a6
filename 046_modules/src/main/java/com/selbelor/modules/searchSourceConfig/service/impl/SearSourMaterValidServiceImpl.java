/*
 * Checks material data from a sourcing document against the search-source configuration rows of
 * its purchasing organization, which are loaded through the head mapper. validMaterial checks only
 * the search-source type, while validMaterialAmount runs the same type check and then, for each
 * threshold row, an amount check chosen by that row's statistical type. The type check skips rows
 * whose category code is set but matches no material, and rows with a blank code always apply.
 * When the organization has no configuration rows, either entry point returns without checking.
 */
package com.selbelor.modules.searchSourceConfig.service.impl;

import cn.hutool.core.util.StrUtil;

import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.modules.bidding.entity.PurchaseBiddingItem;
import com.selbelor.modules.demand.entity.PurchaseRequestItem;
import com.selbelor.modules.ebidding.entity.PurchaseEbiddingItem;
import com.selbelor.modules.enquiry.entity.PurchaseEnquiryItem;
import com.selbelor.modules.searchSourceConfig.enums.AmountThresholdValidEnum;
import com.selbelor.modules.searchSourceConfig.mapper.PurchaseSearchSourceConfigHeadMapper;
import com.selbelor.modules.searchSourceConfig.service.SearSourMaterValidService;
import com.selbelor.modules.searchSourceConfig.utils.SearSourConfigUtil;
import com.selbelor.modules.searchSourceConfig.vo.MaterialAmountDataVo;
import com.selbelor.modules.searchSourceConfig.vo.MaterialAmountValidVo;
import com.selbelor.modules.searchSourceConfig.vo.MaterialDataValidParamVo;
import com.selbelor.modules.searchSourceConfig.vo.MaterialDataVo;
import com.selbelor.modules.searchSourceConfig.vo.PurAmountThresItemVo;
import com.selbelor.modules.searchSourceConfig.vo.PurSourceTypeItemVo;
import com.selbelor.modules.searchSourceConfig.vo.base.IMaterialAmountDataValidParam;

import javax.annotation.Resource;

import java.math.BigDecimal;
import java.util.List;
import java.util.stream.Collectors;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.CollectionUtils;

/**
 * @Description: 搜寻源物料校验
 */
@Service
public class SearSourMaterValidServiceImpl implements SearSourMaterValidService {

    /**
     * Supplies the configuration rows per purchasing organization code, with one query for type
     * rows and one for amount-threshold rows.
     */
    @Resource
    private PurchaseSearchSourceConfigHeadMapper headMapper;

    /***
     * 获取搜寻源类型明细
     * @param purOrgCode 采购组织编码
     * @return java.util.List<com.selbelor.modules.searchSourceConfig.vo.PurSourceTypeItemVo>
     */
    private List<PurSourceTypeItemVo> getSourTypeItems(String purOrgCode) {
        return headMapper.getMaterSourType(purOrgCode);
    }

    /***
     * 获取物料金额阈值明细
     * @param purOrgCode 采购组织编码
     * @return java.util.List<com.selbelor.modules.searchSourceConfig.vo.PurAmountThresItemVo>
     */
    private List<PurAmountThresItemVo> getMaterAmountThres(String purOrgCode) {
        return headMapper.getMaterAmountThres(purOrgCode);
    }

    /***
     * 校验搜寻源类型
     * @param itemVos 明细
     * @param materialDataVos 物料数据
     * @param searchSourceType 搜寻源类型
     * @return void
     */
    private <T extends PurSourceTypeItemVo, R extends MaterialDataVo> void
    validSearSourType(List<T> itemVos, List<R> materialDataVos, String searchSourceType) {
        // Distinct non-blank category codes across the materials; materials without a code add
        // nothing.
        List<String> cateCodes = materialDataVos.stream().filter(dataVo -> StrUtil.isNotBlank(dataVo.getCateCode()))
                .map(MaterialDataVo::getCateCode).distinct().collect(Collectors.toList());
        itemVos.forEach(itemVo -> {
            // A row with a category code applies only if some material has that code, and a row
            // with a blank code is always checked. With materials A and B and rows A, C and blank,
            // rows A and blank are checked and C is skipped.
            if (StrUtil.isNotBlank(itemVo.getCateCode()) && !cateCodes.contains(itemVo.getCateCode())) {
                return;
            }
            // Passes the row's category code, the requested search-source type and the type
            // configured on the row to the shared check.
            SearSourConfigUtil.validSearSourType(itemVo.getCateCode(),
                    searchSourceType, itemVo.getSearchSourceType());
        });
    }

    /***
     * 校验物料金额
     * @param itemVos 明细
     * @param materialAmountDataVos 物料金额数据
     * @param totalAmount 物料总金额
     * @return void
     */
    private void validMaterialAmount(List<PurAmountThresItemVo> itemVos,
                                     List<MaterialAmountDataVo> materialAmountDataVos, BigDecimal totalAmount) {
        // Each threshold row gets its own validation object holding that row's code and threshold,
        // while every row shares the same total and material list; with rows A and blank, two
        // checks run over the same materials.
        itemVos.forEach(itemVo -> {
            MaterialAmountValidVo validVo = new MaterialAmountValidVo();
            validVo.setCateCode(itemVo.getCateCode());
            validVo.setAmountThreshold(itemVo.getAmountThreshold());
            validVo.setTotalAmount(totalAmount);
            validVo.setMaterialDataVos(materialAmountDataVos);
            // The row's statistical type selects which AmountThresholdValidEnum constant performs
            // the check.
            AmountThresholdValidEnum.of(itemVo.getStatisticalType()).amountThreshValid(validVo);
        });
    }

    /***
     * 搜寻源物料校验
     * @param validParamVo 校验参数
     * @return void
     */
    @SrmTransaction(rollbackFor = Exception.class)
    @Override
    public void validMaterial(MaterialDataValidParamVo validParamVo) {
        // Nothing is checked when the organization code is blank or no material data is given.
        if (StrUtil.isBlank(validParamVo.getPurOrgCode()) || CollectionUtils.isEmpty(validParamVo.getMaterialDataVos())) {
            return;
        }

        List<PurSourceTypeItemVo> itemVos = this.getSourTypeItems(validParamVo.getPurOrgCode());
        // An organization without configured type rows is not restricted.
        if (CollectionUtils.isEmpty(itemVos)) {
            return;
        }
        this.validSearSourType(itemVos, validParamVo.getMaterialDataVos(), validParamVo.getSearchSourceType());
    }

    /***
     * 搜寻源物料-金额阈值校验
     * @param validParam 校验参数
     * @return void
     */
    @SrmTransaction(rollbackFor = Exception.class)
    @Override
    public void validMaterialAmount(IMaterialAmountDataValidParam validParam) {
        // This entry point has no early return for a blank code or an empty material list; it ends
        // early only when the organization has no threshold rows.
        List<PurAmountThresItemVo> itemVos = this.getMaterAmountThres(validParam.getPurOrgCode());
        if (CollectionUtils.isEmpty(itemVos)) {
            return;
        }

        // Threshold rows are also type rows, so the type check runs on them first, and a type
        // failure stops the call before any amount is checked.
        this.validSearSourType(itemVos, validParam.getMaterialDataVos(), validParam.getSearchSourceType());
        // Checks the materials against each row's amount threshold, using the total from the
        // parameter.
        this.validMaterialAmount(itemVos, validParam.getMaterialDataVos(), validParam.getTotalAmount());
    }

    // ======================================================================>> 以下为预留的校验 ！ <<========================================================================== ↓↓↓↓↓↓↓

    /***
     * 发布询价校验
     * @param purchaseOrg 采购组织标识
     * @param itemList 明细
     * @return void
     */
    @Transactional(readOnly = true, rollbackFor = Exception.class)
    @Override
    public void publishEnquiry(String purchaseOrg, List<PurchaseEnquiryItem> itemList) {
    }

    /***
     * 发布竞价校验
     * @param purchaseOrg 采购组织标识
     * @param itemList 明细
     * @return void
     */
    @Transactional(readOnly = true, rollbackFor = Exception.class)
    @Override
    public void publishEbidding(String purchaseOrg, List<PurchaseEbiddingItem> itemList) {
    }

    /***
     * 发布招标校验
     * @param purchaseOrg 采购组织标识
     * @param itemList 明细
     * @return void
     */
    @Transactional(readOnly = true, rollbackFor = Exception.class)
    @Override
    public void publishBidding(String purchaseOrg,  List<PurchaseBiddingItem> itemList) {
    }

    /***
     * 需求池下推校验
     * @param searchSourceType 搜寻源类型
     * @param purchaseOrg 采购组织标识
     * @param itemList 明细
     * @return void
     */
    @Transactional(readOnly = true, rollbackFor = Exception.class)
    @Override
    public void requestPoolValid(String searchSourceType, String purchaseOrg,
                                 List<PurchaseRequestItem> itemList) {
    }
}
