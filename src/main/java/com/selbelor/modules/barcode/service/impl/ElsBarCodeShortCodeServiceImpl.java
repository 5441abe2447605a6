package com.selbelor.modules.barcode.service.impl;

import cn.hutool.core.util.NumberUtil;
import cn.hutool.core.util.StrUtil;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.selbelor.common.system.base.entity.ParentEntity;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.AssertI18nUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.barcode.entity.ElsBarCodeShortCode;
import com.selbelor.modules.barcode.enumerate.ElsBarCodeShortCodeEnum;
import com.selbelor.modules.barcode.enumerate.I18nBarCodeEnum;
import com.selbelor.modules.barcode.mapper.ElsBarCodeShortCodeMapper;
import com.selbelor.modules.barcode.service.ElsBarCodeShortCodeService;
import com.selbelor.modules.barcode.vo.ShortCodeReqVO;
import com.selbelor.modules.barcode.vo.ShortCodeRespVO;

import java.util.ArrayList;
import java.util.List;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 条码简码：租户下“简码类型+原值”与“简码类型+简码值”各自唯一；年、月、日类型的原值须是有效数值
 */
@Service
public class ElsBarCodeShortCodeServiceImpl extends BaseServiceImpl<ElsBarCodeShortCodeMapper, ElsBarCodeShortCode>
        implements ElsBarCodeShortCodeService {

    /**
     * Runs the same validation as update; with a blank id no existing row is excluded, so any
     * existing pair with the same type and value in this tenant is a clash.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public void saveElsBarCodeShortCode(ElsBarCodeShortCode shortCode) {
        check(shortCode);
        baseMapper.insert(shortCode);
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void updateElsBarCodeShortCode(ElsBarCodeShortCode shortCode) {
        // The uniqueness checks skip this record's own id, so saving it with unchanged values does
        // not clash with itself.
        check(shortCode);
        baseMapper.updateById(shortCode);
    }

    @Override
    public void delElsBarCodeShortCode(String id) {
        baseMapper.deleteById(id);
    }

    @Override
    public void delBatchElsBarCodeShortCode(List<String> idList) {
        baseMapper.deleteBatchIds(idList);
    }

    @Override
    public List<ShortCodeRespVO> getShortCodeValue(List<ShortCodeReqVO> reqVOList) {
        // A null or empty request list is rejected here, before size() below is called on it.
        AssertI18nUtil.isTrue(reqVOList == null || reqVOList.isEmpty(), I18nBarCodeEnum.SHORT_CODE_DATA_NULL);
        List<ShortCodeRespVO> result = new ArrayList<>(reqVOList.size());
        // One mapper query per request. The results keep the request order and echo the original
        // value and type back, so callers can match answers to requests.
        for (ShortCodeReqVO req : reqVOList) {
            ShortCodeRespVO resp = new ShortCodeRespVO();
            resp.setOriginalValue(req.getOriginalValue());
            resp.setShortCodeType(req.getShortCodeType());
            // The lookup is limited to the current tenant from TenantContext.
            resp.setShortCodeValue(baseMapper.getShortCodeValue(req.getOriginalValue(), req.getShortCodeType(), TenantContext.getTenant()));
            result.add(resp);
        }
        return result;
    }

    /**
     * All three fields must be non-blank. For year, month and day types the trimmed original value
     * must be an integer in range: "02" passes as month 2, while "13" or "1.5" fail. Other types
     * get no format check.
     */
    private void check(ElsBarCodeShortCode shortCode) {
        AssertI18nUtil.isTrue(StrUtil.isBlank(shortCode.getShortCodeType()), I18nBarCodeEnum.SHORT_CODE_TYPE_IS_NULL);
        AssertI18nUtil.isTrue(StrUtil.isBlank(shortCode.getOriginalValue()), I18nBarCodeEnum.SHORT_CODE_ORIGINAL_VALUE_IS_NULL);
        AssertI18nUtil.isTrue(StrUtil.isBlank(shortCode.getShortCodeValue()), I18nBarCodeEnum.SHORT_CODE_SHORT_CODE_VALUE_IS_NULL);
        String type = shortCode.getShortCodeType();
        String original = shortCode.getOriginalValue().trim();
        if (ElsBarCodeShortCodeEnum.SHORT_CODE_TYPE_YEAR.value().equals(type)) {
            AssertI18nUtil.isTrue(!inRange(original, 1, 9999), I18nBarCodeEnum.SHORT_CODE_YEAR_VALUE_INVALID);
        } else if (ElsBarCodeShortCodeEnum.SHORT_CODE_TYPE_MONTH.value().equals(type)) {
            AssertI18nUtil.isTrue(!inRange(original, 1, 12), I18nBarCodeEnum.SHORT_CODE_MONTH_VALUE_INVALID);
        } else if (ElsBarCodeShortCodeEnum.SHORT_CODE_TYPE_DAY.value().equals(type)) {
            AssertI18nUtil.isTrue(!inRange(original, 1, 31), I18nBarCodeEnum.SHORT_CODE_DAY_VALUE_INVALID);
        }
        // The duplicate checks run only after the format checks pass. Each one is limited to the
        // same tenant and short code type.
        AssertI18nUtil.isTrue(exists(shortCode, ElsBarCodeShortCode::getOriginalValue, shortCode.getOriginalValue()),
                I18nBarCodeEnum.SHORT_CODE_ORIGINAL_VALUE_IS_EXISTS);
        AssertI18nUtil.isTrue(exists(shortCode, ElsBarCodeShortCode::getShortCodeValue, shortCode.getShortCodeValue()),
                I18nBarCodeEnum.SHORT_CODE_SHORT_CODE_VALUE_IS_EXISTS);
    }

    private boolean exists(ElsBarCodeShortCode shortCode,
                           com.baomidou.mybatisplus.core.toolkit.support.SFunction<ElsBarCodeShortCode, ?> column, String value) {
        LambdaQueryWrapper<ElsBarCodeShortCode> wrapper = new LambdaQueryWrapper<>();
        // On update the record's own id is excluded. On insert the id is blank and this condition
        // is skipped.
        wrapper.eq(ParentEntity::getElsAccount, TenantContext.getTenant())
                .eq(ElsBarCodeShortCode::getShortCodeType, shortCode.getShortCodeType())
                .eq(column, value)
                .ne(StrUtil.isNotBlank(shortCode.getId()), ParentEntity::getId, shortCode.getId());
        return baseMapper.selectCount(wrapper) > 0;
    }

    private static boolean inRange(String value, int min, int max) {
        // isInteger is checked first, so parseInt below never sees a non-numeric string.
        if (!NumberUtil.isInteger(value)) {
            return false;
        }
        int number = Integer.parseInt(value);
        return number >= min && number <= max;
    }
}
