/*
 * Checks a set of materials against the sourcing configuration of one purchasing organisation,
 * reading the configuration rows through the head mapper by organisation code. validMaterial
 * checks only the sourcing type, while validMaterialAmount loads amount-threshold rows and runs
 * both the sourcing-type check and the threshold check on them. A config row with a category code
 * applies only when some material carries that code, while a row with a blank code always applies.
 * Failures are reported by SearSourConfigUtil and AmountThresholdValidEnum, and nothing is written
 * here.
 */
package com.selbelor.modules.searchSourceConfig.service.impl;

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

import java.math.BigDecimal;
import java.util.List;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.CollectionUtils;

/**
 * @Description: 寻源配置：物料寻源方式的校验
 */
@Service
public class SearSourMaterValidServiceImpl implements SearSourMaterValidService {

    /**
     * Sole data source of this class; both queries take the purchasing organisation code.
     */
    @Resource
    private PurchaseSearchSourceConfigHeadMapper headMapper;

    /**
     * @Description: 获取 采购寻源类型拆分规则（根据采购组织编码）
     */
    private List<PurSourceTypeItemVo> getSourTypeItems(String purOrgCode) {
        // Loads the sourcing-type rows configured for the organisation.
        return headMapper.getMaterSourType(purOrgCode);
    }

    /**
     * @Description: 获取 采购寻源金额拆分规则（根据采购组织编码）
     */
    private List<PurAmountThresItemVo> getMaterAmountThres(String purOrgCode) {
        // Loads the amount-threshold rows configured for the organisation.
        return headMapper.getMaterAmountThres(purOrgCode);
    }

    /**
     * @Description: 校验 供应商寻源方式是否匹配
     */
    private <T extends PurSourceTypeItemVo, R extends MaterialDataVo> void validSearSourType(List<T> itemVos, List<R> materialDataVos, String searchSourceType) {
        // Collects the distinct, non-blank category codes present in the material data.
        List<String> cateCodes = materialDataVos.stream()
                .filter(dataVo -> StringUtils.isNotBlank(dataVo.getCateCode()))
                .map(MaterialDataVo::getCateCode)
                .distinct().collect(Collectors.toList());
        // With materials in categories A and B and config rows A, C and blank, rows A and blank
        // are checked and C is skipped.
        itemVos.forEach(itemVo -> {
            if (StringUtils.isNotBlank(itemVo.getCateCode())) {
                if (!cateCodes.contains(itemVo.getCateCode())) return;
            }
            // For a blank-code row, the blank code is passed on as it is, together with the
            // requested type and the configured type.
            SearSourConfigUtil.validSearSourType(itemVo.getCateCode(), searchSourceType, itemVo.getSearchSourceType());
        });
    }

    /**
     * @Description: 校验 物料金额统计
     */
    private void validMaterialAmount(List<PurAmountThresItemVo> itemVos, List<MaterialAmountDataVo> materialDataVos, BigDecimal totalAmount) {
        // Each threshold row runs its own check against the full material list and the same total
        // amount.
        itemVos.forEach(itemVo -> {
            MaterialAmountValidVo validVo = new MaterialAmountValidVo();
            validVo.setCateCode(itemVo.getCateCode())
                   .setAmountThreshold(itemVo.getAmountThreshold())
                   .setTotalAmount(totalAmount)
                   .setMaterialDataVos(materialDataVos);
            // The row's statistical type selects which threshold check of AmountThresholdValidEnum
            // runs.
            AmountThresholdValidEnum.of(itemVo.getStatisticalType())
                    .amountThreshValid(validVo);
        });
    }

    @Override
    @SrmTransaction(rollbackFor = Exception.class)
    public void validMaterial(MaterialDataValidParamVo validParamVo) {
        // A blank organisation code or an empty material list skips the check entirely.
        if (StringUtils.isBlank(validParamVo.getPurOrgCode()) ||
            CollectionUtils.isEmpty(validParamVo.getMaterialDataVos())) return;
        List<PurSourceTypeItemVo> itemVos = this.getSourTypeItems(validParamVo.getPurOrgCode());
        // An organisation with no configured rows leaves the materials unchecked.
        if (CollectionUtils.isEmpty(itemVos)) return;
        this.validSearSourType(itemVos, validParamVo.getMaterialDataVos(), validParamVo.getSearchSourceType());
    }

    @Override
    @SrmTransaction(rollbackFor = Exception.class) // 报错才回滚信息
    public void validMaterialAmount(IMaterialAmountDataValidParam validParam) {
        // Unlike validMaterial, there is no guard here for a blank organisation code or empty
        // material data before the query.
        List<PurAmountThresItemVo> itemVos = this.getMaterAmountThres(validParam.getPurOrgCode());
        if (CollectionUtils.isEmpty(itemVos)) return;
        // The threshold rows also serve as sourcing-type rows, which the generic bound of
        // validSearSourType requires them to be.
        this.validSearSourType(itemVos, validParam.getMaterialDataVos(), validParam.getSearchSourceType());
        // The threshold check runs only after every sourcing-type check has passed.
        this.validMaterialAmount(itemVos, validParam.getMaterialDataVos(), validParam.getTotalAmount());

    }


    // ---------------------------------- 发布及需求池校验 ----------------------------------------

    @Override
    @Transactional(readOnly = true, rollbackFor = Exception.class)
    public void publishEnquiry(String purchaseOrg, List<PurchaseEnquiryItem> itemList) {

    }

    @Override
    @Transactional(readOnly = true, rollbackFor = Exception.class)
    public void publishEbidding(String purchaseOrg, List<PurchaseEbiddingItem> itemList) {

    }

    @Override
    @Transactional(readOnly = true, rollbackFor = Exception.class)
    public void publishBidding(String purchaseOrg, List<PurchaseBiddingItem> itemList) {

    }

    @Override
    @Transactional(readOnly = true, rollbackFor = Exception.class)
    public void requestPoolValid(String searchSourceType, String purchaseOrg, List<PurchaseRequestItem> itemList) {

    }
}
