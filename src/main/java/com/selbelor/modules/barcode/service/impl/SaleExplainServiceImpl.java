package com.selbelor.modules.barcode.service.impl;

import cn.hutool.core.util.StrUtil;

import com.selbelor.common.util.AssertI18nUtil;
import com.selbelor.modules.barcode.enumerate.I18nBarCodeEnum;
import com.selbelor.modules.barcode.mapper.ElsBarCodeShortCodeMapper;
import com.selbelor.modules.barcode.mapper.ElsBarcodeRuleHeadMapper;
import com.selbelor.modules.barcode.mapper.SaleBarcodePoolHeadMapper;
import com.selbelor.modules.barcode.service.SaleExplainService;
import com.selbelor.modules.barcode.service.impl.base.BaseExplainService;
import com.selbelor.modules.barcode.vo.BarCodeExplainItemVO;
import com.selbelor.modules.barcode.vo.BarCodeExplainReqVO;
import com.selbelor.modules.barcode.vo.BarCodeExplainRespVO;
import com.selbelor.modules.barcode.vo.BarCodePoolItemVO;

import java.util.List;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

/**
 * 销售方条码解析：不解析时只还原原始条码，按规则解析或按销售方条码池解析
 */
@Service
public class SaleExplainServiceImpl extends BaseExplainService implements SaleExplainService {

    @Resource
    private SaleBarcodePoolHeadMapper poolHeadMapper;

    @Resource
    @Override
    public void setRuleHeadMapper(ElsBarcodeRuleHeadMapper ruleHeadMapper) {
        super.setRuleHeadMapper(ruleHeadMapper);
    }

    @Resource
    @Override
    public void setShortCodeMapper(ElsBarCodeShortCodeMapper shortCodeMapper) {
        super.setShortCodeMapper(shortCodeMapper);
    }

    /**
     * Maps each pool attribute line of the barcode to one explain item. A short code is looked up
     * only when usedCode is "1".
     */
    @Override
    protected List<BarCodeExplainItemVO> barCodeLibrary(String barCodeContent) {
        List<BarCodePoolItemVO> itemVOS = poolHeadMapper.getPoolItemByBarCode(barCodeContent);
        AssertI18nUtil.isTrue(CollectionUtils.isEmpty(itemVOS), I18nBarCodeEnum.LIBRARY_NOT_FOUND);
        return itemVOS.stream().map(itemVO -> {
            BarCodeExplainItemVO explainItemVO = new BarCodeExplainItemVO();
            explainItemVO.setAttrType(itemVO.getBusinessType());
            explainItemVO.setAttrName(itemVO.getBusinessFieldName());
            explainItemVO.setOriginalValue(itemVO.getAttribute());
            if ("1".equals(itemVO.getUsedCode())) {
                explainItemVO.setShortCode(getShortCodeValue(itemVO.getAttribute(), itemVO.getCodeType()));
            }
            return explainItemVO;
        }).collect(Collectors.toList());
    }

    @Override
    protected BarCodeExplainRespVO explainByLibrary(String barCodeContent, int saveOperaRecord) {
        // The response carries the restored original barcode together with the pool attribute
        // items.
        return new BarCodeExplainRespVO(originalBarcode(barCodeContent), barCodeLibrary(barCodeContent));
    }

    @Override
    public BarCodeExplainRespVO barCodeExplain(BarCodeExplainReqVO reqVO) {
        // Blank content is checked before any strategy is chosen.
        AssertI18nUtil.isTrue(StrUtil.isBlank(reqVO.getBarCodeContent()), I18nBarCodeEnum.BAR_CODE_IS_NULL);
        // Strategy 0 only restores the original barcode and 2 parses by rule. Any other value,
        // including 1, uses the pool.
        if (0 == reqVO.getExplainStrategy()) {
            return new BarCodeExplainRespVO(originalBarcode(reqVO.getBarCodeContent()));
        } else if (2 == reqVO.getExplainStrategy()) {
            return explainByRule(reqVO.getBarCodeContent());
        }
        return explainByLibrary(reqVO.getBarCodeContent(), reqVO.getSaveOperaRecord());
    }
}
