/*
 * Validates and saves tender custom column definitions, and builds a column field code when the
 * caller gives none. Both add and edit run checkParamAndSet first, which can write columnFieldName
 * onto the entity, so the mapper call that follows stores the final code. For tenant "100000" the
 * caller must supply the code. For any other tenant a missing code is generated, and a new record
 * is rejected when its code is already in use. Offer columns must have the type "number" for every
 * tenant.
 */
package com.selbelor.modules.tender.column.service.impl;

import cn.hutool.core.util.StrUtil;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.selbelor.common.constant.CommonConstant;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.tender.column.entity.TenderCustomColumn;
import com.selbelor.modules.tender.column.enumerate.CustomerFieldCategoryEnum;
import com.selbelor.modules.tender.column.mapper.TenderCustomColumnMapper;
import com.selbelor.modules.tender.column.service.TenderCustomColumnService;
import com.selbelor.modules.system.util.Hex;
import com.hankcs.hanlp.HanLP;
import com.hankcs.hanlp.dictionary.py.Pinyin;

import java.util.List;

import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

/**
 * @description: tender_custom_column
 */
@Service
public class TenderCustomColumnServiceImpl extends BaseServiceImpl<TenderCustomColumnMapper, TenderCustomColumn> implements TenderCustomColumnService {

    @Override
    public void add(TenderCustomColumn tenderCustomColumn) {
        // Must run before the insert because it may fill in the generated columnFieldName.
        checkParamAndSet(tenderCustomColumn);
        tenderCustomColumn.setDeleted(CommonConstant.DEL_FLAG_0);
        // The superclass fills the shared header fields, after validation and before the row is
        // written.
        super.setHeadDefaultValue(tenderCustomColumn);
        baseMapper.insert(tenderCustomColumn);
    }

    private void checkParamAndSet(TenderCustomColumn tenderCustomColumn) {
        Assert.isTrue(StrUtil.isNotBlank(tenderCustomColumn.getName()), I18nUtil.translate("i18n_alert_JORxOLVW_ef013dc2", "字段名不能为空！"));
        // For this tenant value the code is never generated and never checked for duplicates; it
        // only has to be non-blank.
        if("100000".equals(TenantContext.getTenant())) {
            Assert.isTrue(StrUtil.isNotBlank(tenderCustomColumn.getColumnFieldName()), I18nUtil.translate("i18n_alert_JOAoxOLVW_58d33728", "字段编码不能为空！"));
        }else {
            // 生成字段名（编码）
            if(StrUtil.isBlank(tenderCustomColumn.getColumnFieldName())){
                tenderCustomColumn.setColumnFieldName(generateColumnFieldName(tenderCustomColumn.getName()));
            }
            // 新增才校验字段是否存在
            if(StrUtil.isBlank(tenderCustomColumn.getId())){
                //校验字段是否被重复使用
                LambdaQueryWrapper<TenderCustomColumn> wrapper = new LambdaQueryWrapper<>();
                // Matches on the code alone, so any other stored row with the same code makes the
                // list non-empty.
                wrapper.eq(TenderCustomColumn::getColumnFieldName,tenderCustomColumn.getColumnFieldName());
                List<TenderCustomColumn> list = this.list(wrapper);
                Assert.isTrue(list.isEmpty(), tenderCustomColumn.getName() + I18nUtil.translate("i18n_alert_JOIMKW_f756a33d", "字段已存在！"));
            }
        }
        // Applies to every tenant and to both add and edit, after the tenant-specific branch has
        // run.
        if(CustomerFieldCategoryEnum.TENDER_OFFERS_COLUMN.getValue().equals(tenderCustomColumn.getFieldCategory())) {
            Assert.isTrue("number".equals(tenderCustomColumn.getFieldType()), tenderCustomColumn.getName() + I18nUtil.translate("i18n_alert_suAjWFROLWJAcW_ee35e660", "报价列的数据只能为数字类型！"));
        }
    }

    @Override
    public void edit(TenderCustomColumn tenderCustomColumn) {
        checkParamAndSet(tenderCustomColumn);
        // updateById returns 0 when no row matched the id, for example when the row was removed
        // meanwhile, so edit reports the data as stale instead of failing silently.
        int count = baseMapper.updateById(tenderCustomColumn);
        Assert.isTrue(count != 0, I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52", "当前数据已失效，请重新刷新后提交更改！"));
    }

    @Override
    public void delete(String id) {
        baseMapper.deleteById(id);
    }

    @Override
    public void deleteBatch(List<String> idList) {
        baseMapper.deleteBatchIds(idList);
    }

    /**
     * 生成字段编码
     * @param name
     * @return
     */
    private String generateColumnFieldName(String name) {
        // The hash covers the whole name and is appended by Integer.toHexString, which is
        // unsigned, so a hash of -1 becomes "ffffffff".
        int keyHashCode = name.hashCode();
        // One Pinyin entry per character of the name; each entry adds one hex chunk to the middle
        // part of the code.
        List<Pinyin> pinyins = HanLP.convertToPinyinList(name);
        StringBuilder stringBuilder = new StringBuilder();
        for(Pinyin s : pinyins) {
            // 取不带声调的拼音
            String headString = s.getPinyinWithoutTone();
            // 求和
            int total = 0;
            // Bytes use the platform default charset.
            byte[] bytes = headString.getBytes();
            for(byte b : bytes) {
                // Subtracting 96 maps 'a' to 1 through 'z' to 26; for "zhang" the total is
                // 26+8+1+14+7 = 56, which is passed to Hex.byteToHex.
                total += b-96;
            }
            // 转为十六进制追加
            stringBuilder.append(Hex.byteToHex(total));
        }
        // 格式：租户编码_拼音编码_名称hash码
        return TenantContext.getTenant()+ "_" + stringBuilder.toString() + "_" + Integer.toHexString(keyHashCode);
    }

}
