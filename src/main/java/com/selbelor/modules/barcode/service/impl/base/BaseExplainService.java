package com.selbelor.modules.barcode.service.impl.base;

import cn.hutool.core.util.StrUtil;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.common.system.base.entity.ParentEntity;
import com.selbelor.common.util.AssertI18nUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.barcode.encryption.base.IEncryption;
import com.selbelor.modules.barcode.entity.ElsBarCodeShortCode;
import com.selbelor.modules.barcode.entity.ElsBarcodeRuleHead;
import com.selbelor.modules.barcode.entity.ElsBarcodeRuleItem;
import com.selbelor.modules.barcode.enumerate.BarcodeResolveTypeEnum;
import com.selbelor.modules.barcode.enumerate.EncryptionEnum;
import com.selbelor.modules.barcode.enumerate.EncryptionTypeEnum;
import com.selbelor.modules.barcode.enumerate.I18nBarCodeEnum;
import com.selbelor.modules.barcode.mapper.ElsBarCodeShortCodeMapper;
import com.selbelor.modules.barcode.mapper.ElsBarcodeRuleHeadMapper;
import com.selbelor.modules.barcode.mapper.ElsBarcodeRuleItemMapper;
import com.selbelor.modules.barcode.utils.BarCodeSubUtil;
import com.selbelor.modules.barcode.vo.BarCodeExplainItemVO;
import com.selbelor.modules.barcode.vo.BarCodeExplainRespVO;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import javax.annotation.Resource;

/**
 * 条码解析的公共部分：还原原始条码、按条码规则拆分属性、取短码。
 * <p>
 * 生成的条码由正文、（按规则解析时）规则编码和最后一位加密方式组成；加密时正文为
 * “属性拼接串 + 规则编码”的密文。按条码池解析的部分由采购方、销售方各自实现。
 */
public abstract class BaseExplainService {

    private ElsBarcodeRuleHeadMapper ruleHeadMapper;

    private ElsBarCodeShortCodeMapper shortCodeMapper;

    @Resource
    private ElsBarcodeRuleItemMapper ruleItemMapper;

    public void setRuleHeadMapper(ElsBarcodeRuleHeadMapper ruleHeadMapper) {
        this.ruleHeadMapper = ruleHeadMapper;
    }

    public void setShortCodeMapper(ElsBarCodeShortCodeMapper shortCodeMapper) {
        this.shortCodeMapper = shortCodeMapper;
    }

    /**
     * 从条码池取条码的属性
     */
    protected abstract List<BarCodeExplainItemVO> barCodeLibrary(String barCodeContent);

    /**
     * 按条码池解析
     *
     * @param saveOperaRecord 1时记录一次扫描操作
     */
    protected abstract BarCodeExplainRespVO explainByLibrary(String barCodeContent, int saveOperaRecord);

    /**
     * 还原原始条码：最后一位为加密方式（DES、3DES、AES）时解密正文；不是加密条码或解密失败时原样返回。
     */
    protected String originalBarcode(String barCodeContent) {
        // The last character is read as the encryption type. An empty or null input gives "",
        // which never matches a cipher type, so the input comes back unchanged.
        String type = BarCodeSubUtil.subLastChar(barCodeContent);
        if (!isCipherType(type)) {
            return barCodeContent;
        }
        try {
            return EncryptionEnum.of(type).cipherTextDecrypt(BarCodeSubUtil.removeLastChar(barCodeContent));
        } catch (RuntimeException e) {
            return barCodeContent;
        }
    }

    /**
     * 按条码规则解析：由条码末尾的规则编码找到当前租户按规则解析的条码规则，再按规则行的长度依次截出各属性，
     * 使用短码的属性还原为原始值。
     */
    protected BarCodeExplainRespVO explainByRule(String barCodeContent) {
        String type = BarCodeSubUtil.subLastChar(barCodeContent);
        boolean cipher = isCipherType(type);
        // The type character is stripped only for a cipher type or the "no encryption" marker.
        // Otherwise the whole content is the body, so a code without a type suffix still resolves.
        String body = cipher || EncryptionTypeEnum.NO.value().equals(type) ? BarCodeSubUtil.removeLastChar(barCodeContent) : barCodeContent;
        ElsBarcodeRuleHead ruleHead = findRule(body);
        AssertI18nUtil.isTrue(ruleHead == null, I18nBarCodeEnum.RULE_CODE_NOT_FOUND);
        String ruleCode = ruleHead.getRuleNumber();
        // The rule code is the tail of the body. For example, body "ABC123R01" with rule code
        // "R01" leaves "ABC123". findRule only returns rules shorter than the body, so this is
        // never empty.
        String plain = body.substring(0, body.length() - ruleCode.length());
        if (cipher) {
            IEncryption encryption = EncryptionEnum.of(type);
            plain = encryption.cipherTextDecrypt(plain);
            // The decrypted text is attributes plus rule code, so the code is cut off again. If
            // the text does not end with it, the text is kept whole.
            if (plain.endsWith(ruleCode)) {
                plain = plain.substring(0, plain.length() - ruleCode.length());
            }
        }
        List<ElsBarcodeRuleItem> ruleItems = ruleItemMapper.selectList(new QueryWrapper<ElsBarcodeRuleItem>().lambda()
                .eq(ElsBarcodeRuleItem::getHeadId, ruleHead.getId()));
        // Items are ordered by numeric item number, so "2" comes before "10". Non-numeric or null
        // numbers go last, and ties keep query order because List.sort is stable.
        ruleItems.sort(Comparator.comparing(item -> StrUtil.nullToEmpty(item.getItemNumber()), Comparator.comparing(BaseExplainService::numberKey)));
        List<BarCodeExplainItemVO> items = new ArrayList<>();
        int pos = 0;
        for (ElsBarcodeRuleItem ruleItem : ruleItems) {
            // Items without a length take no characters. Once the text is used up, later items add
            // no entry, so the result can have fewer items than the rule.
            if (ruleItem.getLength() == null || pos >= plain.length()) {
                continue;
            }
            // The last item is cut short at the end of the text. For example, with length 10, pos
            // 8 and item length 4, the value is characters 8 to 10.
            int end = Math.min(plain.length(), pos + ruleItem.getLength());
            String value = plain.substring(pos, end);
            pos = end;
            BarCodeExplainItemVO itemVO = new BarCodeExplainItemVO();
            itemVO.setAttrType(ruleItem.getBusinessType());
            itemVO.setAttrName(ruleItem.getBusinessFieldName());
            if ("1".equals(ruleItem.getUsedCode())) {
                itemVO.setShortCode(value);
                itemVO.setOriginalValue(getOriginalValue(value, ruleItem.getCodeType()));
            } else {
                itemVO.setOriginalValue(value);
            }
            items.add(itemVO);
        }
        // The returned original barcode is the plain text without the rule code, decrypted when
        // encrypted, not the scanned content.
        return new BarCodeExplainRespVO(plain, items);
    }

    /**
     * 取属性值在当前租户下的短码
     */
    protected String getShortCodeValue(String attribute, String codeType) {
        // Looked up only within the current tenant.
        return shortCodeMapper.getShortCodeValue(attribute, codeType, TenantContext.getTenant());
    }

    private String getOriginalValue(String shortCodeValue, String codeType) {
        List<ElsBarCodeShortCode> codes = shortCodeMapper.selectList(new QueryWrapper<ElsBarCodeShortCode>().lambda()
                .eq(ParentEntity::getElsAccount, TenantContext.getTenant())
                .eq(ElsBarCodeShortCode::getShortCodeValue, shortCodeValue)
                .eq(StrUtil.isNotBlank(codeType), ElsBarCodeShortCode::getShortCodeType, codeType));
        // With no match, the short code itself stands as the original value. With several matches,
        // the first row returned wins.
        return codes.isEmpty() ? shortCodeValue : codes.get(0).getOriginalValue();
    }

    /**
     * 当前租户按规则解析的条码规则中，规则编码最长且是条码正文结尾的那一个
     */
    private ElsBarcodeRuleHead findRule(String body) {
        List<ElsBarcodeRuleHead> rules = ruleHeadMapper.selectList(new QueryWrapper<ElsBarcodeRuleHead>().lambda()
                .eq(ParentEntity::getElsAccount, TenantContext.getTenant())
                .eq(ElsBarcodeRuleHead::getResolveType, BarcodeResolveTypeEnum.RULE.getValue()));
        // The longest matching code wins, so when "01" and "R01" both end the body, "R01" is
        // chosen.
        return rules.stream()
                .filter(rule -> StrUtil.isNotBlank(rule.getRuleNumber()) && body.endsWith(rule.getRuleNumber())
                        && body.length() > rule.getRuleNumber().length())
                .max(Comparator.comparingInt(rule -> rule.getRuleNumber().length()))
                .orElse(null);
    }

    /**
     * Only DES, 3DES and AES count as encrypted. The "no encryption" marker is handled separately
     * in explainByRule.
     */
    private static boolean isCipherType(String type) {
        return Stream.of(EncryptionTypeEnum.DES, EncryptionTypeEnum.THREE_DES, EncryptionTypeEnum.AES)
                .map(EncryptionTypeEnum::value).collect(Collectors.toList()).contains(type);
    }

    /**
     * Non-numeric item numbers map to Integer.MAX_VALUE so they sort after every numeric one.
     */
    private static Integer numberKey(String itemNumber) {
        try {
            return Integer.valueOf(itemNumber);
        } catch (NumberFormatException e) {
            return Integer.MAX_VALUE;
        }
    }
}
