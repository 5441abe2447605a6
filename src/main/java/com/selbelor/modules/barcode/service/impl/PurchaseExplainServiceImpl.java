/*
 * Resolves barcodes scanned inside the purchasing system and encrypts lists of barcodes, building
 * on the inherited BaseExplainService for rule parsing, short-code lookup and the original-barcode
 * response. barCodeExplain is the entry point: it rejects blank content, then picks a path by
 * explain strategy. Strategy 0 returns the barcode unparsed, 2 uses rule parsing, and any other
 * value reads the barcode pool library. The library path maps each pool item to an explain item
 * and may write a scan record. The rule and short-code mappers reach the base class through
 * overridden setters that carry the injection annotation.
 */
package com.selbelor.modules.barcode.service.impl;

import cn.hutool.core.util.StrUtil;

import com.selbelor.common.util.AssertI18nUtil;
import com.selbelor.modules.account.api.dto.LoginUserDTO;
import com.selbelor.modules.barcode.encryption.base.IEncryption;
import com.selbelor.modules.barcode.entity.PurchaseBarcodePoolRecord;
import com.selbelor.modules.barcode.enumerate.EncryptionEnum;
import com.selbelor.modules.barcode.enumerate.I18nBarCodeEnum;
import com.selbelor.modules.barcode.mapper.ElsBarCodeShortCodeMapper;
import com.selbelor.modules.barcode.mapper.ElsBarcodeRuleHeadMapper;
import com.selbelor.modules.barcode.mapper.PurchaseBarcodePoolHeadMapper;
import com.selbelor.modules.barcode.mapper.PurchaseBarcodePoolRecordMapper;
import com.selbelor.modules.barcode.service.PurchaseExplainService;
import com.selbelor.modules.barcode.service.impl.base.BaseExplainService;
import com.selbelor.modules.barcode.utils.BarCodeSubUtil;
import com.selbelor.modules.barcode.vo.BarCodeEncryptionVO;
import com.selbelor.modules.barcode.vo.BarCodeExplainItemVO;
import com.selbelor.modules.barcode.vo.BarCodeExplainReqVO;
import com.selbelor.modules.barcode.vo.BarCodeExplainRespVO;
import com.selbelor.modules.barcode.vo.BarCodePoolItemVO;

import javax.annotation.Resource;

import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import org.apache.shiro.SecurityUtils;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.CollectionUtils;

/**
 * 采购系统内部条码解析
 */
@Service
public class PurchaseExplainServiceImpl extends BaseExplainService implements PurchaseExplainService {

    /**
     * Serves two lookups by barcode: the pool items to explain and the head id that a scan record
     * points to.
     */
    @Resource
    private PurchaseBarcodePoolHeadMapper poolHeadMapper;
    @Resource
    private PurchaseBarcodePoolRecordMapper poolRecordMapper;

    /**
     * Overriding the setter only to annotate it lets the container inject the mapper, which is
     * then handed straight to the base class setter.
     */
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
     * 扫描记录(采购)
     */
    private void savePoolRecord(String barCodeContent, int saveOperaRecord) {
        //0 表示不保存扫描日志
        if (0 == saveOperaRecord) {
            // Only 0 skips logging; any other value writes one record per scan.
            return;
        }
        PurchaseBarcodePoolRecord poolRecord = new PurchaseBarcodePoolRecord();
        //当前登录用户
        LoginUserDTO sysUser = (LoginUserDTO) SecurityUtils.getSubject().getPrincipal();
        // Links the record to the pool head found by the scanned barcode content.
        poolRecord.setHeadId(poolHeadMapper.getIdByBarCode(barCodeContent));
        poolRecord.setBusinessType("扫描条码");
        poolRecord.setOperation("扫描");
        poolRecord.setOperator(sysUser.getSubAccount());
        poolRecord.setOperateTime(new Date());
        poolRecordMapper.insert(poolRecord);
    }

    /**
     * 条码库解析数据
     *
     * @param barCodeContent 待解析条码
     * @return 条码具体值
     */
    @Override
    protected List<BarCodeExplainItemVO> barCodeLibrary(String barCodeContent) {
        List<BarCodePoolItemVO> itemVOS = poolHeadMapper.getPoolItemByBarCode(barCodeContent);
        // Fails with LIBRARY_NOT_FOUND when the barcode has no pool items.
        AssertI18nUtil.isTrue(CollectionUtils.isEmpty(itemVOS), I18nBarCodeEnum.LIBRARY_NOT_FOUND);
        // Each pool item becomes one explain item in the same order, copying business type, field
        // name and raw attribute.
        List<BarCodeExplainItemVO> explainItemVOS = itemVOS.stream().map(itemVO -> {
            BarCodeExplainItemVO explainItemVO = new BarCodeExplainItemVO();
            explainItemVO.setAttrType(itemVO.getBusinessType());
            explainItemVO.setAttrName(itemVO.getBusinessFieldName());
            explainItemVO.setOriginalValue(itemVO.getAttribute());
            //使用了code码
            if ("1".equals(itemVO.getUsedCode())) {
                String shortCodeValue = getShortCodeValue(itemVO.getAttribute(), itemVO.getCodeType());
                explainItemVO.setShortCode(shortCodeValue);
            }
            return explainItemVO;
        }).collect(Collectors.toList());
        return explainItemVOS;
    }

    /**
     * 条码库解析
     *
     * @param barCodeContent 待解析条码
     * @return 条码解析结果
     */
    @Override
    protected BarCodeExplainRespVO explainByLibrary(String barCodeContent, int saveOperaRecord) {
        // Lookup runs first so an unknown barcode fails before any scan record is written.
        List<BarCodeExplainItemVO> itemVOS = barCodeLibrary(barCodeContent);
        //记录扫描日志
        savePoolRecord(barCodeContent, saveOperaRecord);
        // The response pairs the base class's original-barcode value with the explained items.
        return new BarCodeExplainRespVO(originalBarcode(barCodeContent), itemVOS);
    }

    /**
     * 条码解析
     *
     * @param barCodeExplainReqVO 待解析条码
     * @return 条码解析结果
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public BarCodeExplainRespVO barCodeExplain(BarCodeExplainReqVO barCodeExplainReqVO) {
        // Blank content fails before any strategy runs; because the method is transactional with
        // rollbackFor Exception, an exception on any later step rolls back a scan record already
        // inserted.
        AssertI18nUtil.isTrue(StrUtil.isBlank(barCodeExplainReqVO.getBarCodeContent()), I18nBarCodeEnum.BAR_CODE_IS_NULL);
        //不解析
        if (0 == barCodeExplainReqVO.getExplainStrategy()) {
            return new BarCodeExplainRespVO(originalBarcode(barCodeExplainReqVO.getBarCodeContent()));
        }
        //规则解析
        else if (2 == barCodeExplainReqVO.getExplainStrategy()) {
            // Rule parsing never writes a scan record, whatever saveOperaRecord holds.
            return explainByRule(barCodeExplainReqVO.getBarCodeContent());
        }
        //条码库解析
        else {
            // This branch takes every strategy value other than 0 and 2, not just the library
            // value.
            return explainByLibrary(barCodeExplainReqVO.getBarCodeContent(), barCodeExplainReqVO.getSaveOperaRecord());
        }
    }

    /**
     * 条码加密
     *
     * @param barCodes 待加密条码
     * @return 加密后的结果
     */
    @Override
    public List<BarCodeEncryptionVO> barCodeEncrypt(List<String> barCodes) {
        // A null or empty list fails with ENCRYPTION_DATA_NULL before any barcode is processed.
        AssertI18nUtil.isTrue(CollectionUtils.isEmpty(barCodes), I18nBarCodeEnum.ENCRYPTION_DATA_NULL);
        List<BarCodeEncryptionVO> encryptionVOS = barCodes.stream().map(barCode -> {
            //获取条码加密类型
            String encryptionType = BarCodeSubUtil.subLastChar(barCode);
            //根据加密类型获取具体的加密方式
            IEncryption iEncryption = EncryptionEnum.of(encryptionType);
            //条码明文加密
            String cipherBarCode = iEncryption.plainTextEncrypt(BarCodeSubUtil.removeLastChar(barCode));
            // The type marker is appended back after the cipher text, so each encrypted value
            // keeps the same trailing marker as its input.
            return new BarCodeEncryptionVO(barCode, cipherBarCode + encryptionType);
        }).collect(Collectors.toList());
        return encryptionVOS;
    }
}
