/*
 * Takes an inspection-lot payload pushed from SAP as a JSON object and stores it as a purchase IQC
 * approval. invoke turns the paired date and time strings into Dates, binds the payload to a
 * PurchaseIqcApprovalVO and passes it to saveIqcApproval. saveIqcApproval validates and normalizes
 * the header through checkIqcApproval, stamps the default iqcApproval business template onto the
 * VO, then hands it to the approval service to persist. The remaining check methods assert
 * required fields on operations, result summaries, defects and result details, and
 * checkIqcOperation descends into each operation's summaries. Every failed check throws an
 * IllegalArgumentException from Spring's Assert.
 */
package com.selbelor.modules.quality.api.impl;

import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.convert.Convert;
import cn.hutool.core.date.DateUtil;
import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.common.util.DateUtils;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.modules.base.api.dto.TemplateHeadDTO;
import com.selbelor.modules.base.api.service.SimpleOpenApiRpcService;
import com.selbelor.modules.quality.entity.PurchaseIqcDefect;
import com.selbelor.modules.quality.entity.PurchaseIqcOperation;
import com.selbelor.modules.quality.entity.PurchaseIqcResultDetail;
import com.selbelor.modules.quality.entity.PurchaseIqcResultSum;
import com.selbelor.modules.quality.rpc.service.QualityInvokeAccountRpcService;
import com.selbelor.modules.quality.service.PurchaseIqcApprovalService;
import com.selbelor.modules.quality.vo.PurchaseIqcApprovalVO;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import java.util.Date;
import java.util.List;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

/**
 * 同步SAP系统的检验批、工序、缺陷、检验特性、结果明细数据至SRM
 */
@Service
public class SynSapIqcServiceImpl implements SimpleOpenApiRpcService {

    private static final Logger log = LoggerFactory.getLogger(SynSapIqcServiceImpl.class);

    /**
     * Persists the validated, template-stamped VO through saveIqcApprovalBySap.
     */
    @Autowired
    private PurchaseIqcApprovalService purchaseIqcApprovalService;

    /**
     * Supplies the default business template that is applied to each incoming lot.
     */
    @Autowired
    private InvokeBaseRpcService baseRpcService;

    @Resource
    private QualityInvokeAccountRpcService qualityInvokeAccountRpcService;

    /**
     * Any RuntimeException rolls back the transaction, including the IllegalArgumentException
     * thrown by the Assert checks downstream. A lot that fails validation or saving therefore
     * leaves nothing behind.
     */
    @SrmTransaction(rollbackFor = RuntimeException.class)
    @Override
    public JSONObject invoke(JSONObject jsonObject) {
        log.info("IQC检验同步接口开始：" + DateUtils.formatDateTime());
        // An empty payload gets an error Result serialized to JSON rather than an exception. A
        // successful sync returns null.
        if (jsonObject.isEmpty()) {
            log.error("IQC检验同步参数为空;");
            return JSONObject.parseObject(JSONObject.toJSONString(Result.error("接口入参为空，同步失败;")));
        }
        JSONObject params = Convert.convert(JSONObject.class, jsonObject);
        // 设置检验结束结束时间：VEZEITERF
        String vdatum = (String) params.get("VDATUM");
        String vezeiterf = (String) params.get("VEZEITERF");
        if (StrUtil.isNotBlank(vdatum) && StrUtil.isNotBlank(vezeiterf)) {
            Date vezeiterfDate = DateUtil.parse(vdatum + " " + vezeiterf);
            params.put("VEZEITERF", vezeiterfDate);
        }

        // 设置检验结束开始时间：VEZEITAEN
        String vaedatum = (String) params.get("VAEDATUM");
        String vezeitaen = (String) params.get("VEZEITAEN");
        if (StrUtil.isNotBlank(vaedatum) && StrUtil.isNotBlank(vezeitaen)) {
            Date vezeitaenDate = DateUtil.parse(vaedatum + " " + vezeitaen);
            params.put("VEZEITAEN", vezeitaenDate);
        }
        // Rebinding through a JSON string maps the raw SAP keys, including the Date values put
        // above, onto the VO's fields.
        PurchaseIqcApprovalVO purchaseIqcApprovalVO = JSONObject.parseObject(params.toString(), PurchaseIqcApprovalVO.class);
        this.saveIqcApproval(purchaseIqcApprovalVO);

        log.info("IQC检验同步接口结束：" + DateUtils.formatDateTime());
        return null;
    }

    /**
     * 保存做产品质量检验单数据
     * @param iqcApproval
     */
    private void saveIqcApproval(PurchaseIqcApprovalVO iqcApproval) {
        // Validation runs first and also strips leading zeros from the material and supplier
        // codes, so the template lookup and the save see normalized values.
        checkIqcApproval(iqcApproval);
        List<TemplateHeadDTO> templateHeadDtoList = baseRpcService.getDefaultTemplateByType("iqcApproval");
        // When no default template of type iqcApproval is configured, Assert throws
        // IllegalArgumentException with the translated message.
        Assert.notEmpty(templateHeadDtoList, I18nUtil.translate("i18n_alert_VWERnRItESIr_4064e770", "请先配置采购订单业务模板"));
        // When several defaults come back, the first one in the list is used.
        TemplateHeadDTO templateHeadDTO = templateHeadDtoList.get(0);
        iqcApproval.setTemplateName(templateHeadDTO.getTemplateName());
        iqcApproval.setTemplateNumber(templateHeadDTO.getTemplateNumber());
        iqcApproval.setTemplateVersion(templateHeadDTO.getTemplateVersion());
        iqcApproval.setTemplateAccount(templateHeadDTO.getElsAccount());
        purchaseIqcApprovalService.saveIqcApprovalBySap(iqcApproval);
    }

    /**
     * 校验IQC检验单
     * @param purchaseIqcApproval
     */
    private void checkIqcApproval(PurchaseIqcApprovalVO purchaseIqcApproval) {
        // hasText rejects null, empty and whitespace-only strings, while notNull rejects only
        // null. The first failing assertion throws and skips the remaining checks.
        Assert.notNull(purchaseIqcApproval.getPrueflos(), "检验批不能为空");
        Assert.hasText(purchaseIqcApproval.getSelmatnr(), "物料编码不能为空");
        // 去除头部多个0
        String materialNumger = purchaseIqcApproval.getSelmatnr().replaceAll("^(0+)", "");
        purchaseIqcApproval.setSelmatnr(materialNumger);
        Assert.hasText(purchaseIqcApproval.getMaktx(), "物料描述不能为空");
        Assert.hasText(purchaseIqcApproval.getWerk(), "工厂不能为空");
        Assert.hasText(purchaseIqcApproval.getCharg(), "批次号不能为空");
        Assert.notNull(purchaseIqcApproval.getPaendterm(), "检验结束不能为空");

        Assert.hasText(purchaseIqcApproval.getLifnr(), "供应商不能为空");
        // 去除头部多个0
        String supplierCode = purchaseIqcApproval.getLifnr().replaceAll("^(0+)", "");
        purchaseIqcApproval.setLifnr(supplierCode);
        Assert.hasText(purchaseIqcApproval.getName1(), "供应商描述不能为空");

        Assert.hasText(purchaseIqcApproval.getEbeln(), "采购订单不能为空");
        Assert.notNull(purchaseIqcApproval.getEbelp(), "采购订单行项目不能为空");
        Assert.hasText(purchaseIqcApproval.getMblnr(), "物料凭证不能为空");
        Assert.notNull(purchaseIqcApproval.getZeile(), "物料凭证行项目不能为空");

        Assert.notNull(purchaseIqcApproval.getLosmenge(), "检验批数量不能为空");
        Assert.notNull(purchaseIqcApproval.getLmengeist(), "实际批数量不能为空");
        Assert.notNull(purchaseIqcApproval.getGesstichpr(), "采样大小不能为空");
        Assert.notNull(purchaseIqcApproval.getLmengesch(), "缺陷数量不能为空");
    }

    /**
     * 检验工序项目数据校验
     * @param purchaseIqcApproval
     */
    private void checkIqcOperation(PurchaseIqcApprovalVO purchaseIqcApproval) {
        // A null or empty operation list passes without checks. Otherwise every operation must
        // carry a node, step, plant and control key, and its result summaries are then checked in
        // turn.
        List<PurchaseIqcOperation> iqcOperationList = purchaseIqcApproval.getItIqcoperationList();
        if (CollUtil.isEmpty(iqcOperationList)) {
            return;
        }
        iqcOperationList.forEach(iqcOperation -> {
            Assert.notNull(iqcOperation.getPlnkn(), "节点不能为空");
            Assert.hasText(iqcOperation.getVornr(), "检验步骤不能为空");
            Assert.hasText(iqcOperation.getWerks(), "工厂不能为空");
            Assert.hasText(iqcOperation.getSteus(), "控制码不能为空");

            checkIqcResultSum(iqcOperation);
        });
    }

    /**
     * 检验工序缺陷项目数据校验
     * @param purchaseIqcApproval
     */
    private void checkIqcDefect(PurchaseIqcApprovalVO purchaseIqcApproval) {
        // Defects follow the same pattern. An empty list is accepted, and each present defect
        // needs an item number, a code group, its short text and a defect code.
        List<PurchaseIqcDefect> iqcDefectList = purchaseIqcApproval.getItIqcdefectList();
        if (CollUtil.isEmpty(iqcDefectList)) {
            return;
        }
        purchaseIqcApproval.getItIqcdefectList().forEach(iqcDefect -> {
            Assert.notNull(iqcDefect.getPosnr(), "缺陷编号不能为空");
            Assert.hasText(iqcDefect.getFegrp(), "缺陷代码组不能为空");
            Assert.hasText(iqcDefect.getKurztext(), "缺陷代码组短文本不能为空");
            Assert.hasText(iqcDefect.getFecod(), "缺陷代码不能为空");
        });
    }

    /**
     * 结果摘要项目数据校验
     * @param iqcOperation
     */
    private void checkIqcResultSum(PurchaseIqcOperation iqcOperation) {
        // Called once per operation from checkIqcOperation, and an empty summary list passes. Each
        // summary must carry a characteristic number, counter, characteristic, plant, version,
        // text, sampling procedure, unit, sampling factor, recording status, sample size and
        // inspected count.
        List<PurchaseIqcResultSum> iqcResultSumList = iqcOperation.getItIqcresultsumList();
        if (CollUtil.isEmpty(iqcResultSumList)) {
            return;
        }
        iqcOperation.getItIqcresultsumList().forEach(iqcResultSum -> {
            Assert.notNull(iqcResultSum.getMerknr(), "检验特性编号不能为空");
            Assert.notNull(iqcResultSum.getZaehl(), "检验特性计数器不能为空");
            Assert.hasText(iqcResultSum.getVerwmerkm(), "检验特性不能为空");

            Assert.hasText(iqcResultSum.getWerks(), "工厂不能为空");
            Assert.hasText(iqcResultSum.getMkversion(), "检验特性版本不能为空");
            Assert.hasText(iqcResultSum.getKurztext(), "检验特性短文本不能为空");

            Assert.hasText(iqcResultSum.getStichprver(), "采样过程不能为空");

            Assert.hasText(iqcResultSum.getProbemgeh(), "采样计量单位不能为空");
            Assert.notNull(iqcResultSum.getPruefeinh(), "采样的采样数量因子不能为空");

            Assert.hasText(iqcResultSum.getStatusr(), "结果记录状态不能为空");
            Assert.notNull(iqcResultSum.getSollstpumf(), "检验特性采样大小不能为空");
            Assert.notNull(iqcResultSum.getAnzwertg(), "已检验数不能为空");
        });
    }

    /**
     * 检验结果明细项目数据校验
     * @param iqcResultSum
     */
    private void checkIqcResultDetail(PurchaseIqcResultSum iqcResultSum) {
        // An empty detail list passes. Each detail row needs a unit number, valuation, measured
        // value, original input, defect class and defect class text, and the first missing field
        // stops the check with that field's message.
        List<PurchaseIqcResultDetail> iqcResultDetailList = iqcResultSum.getItIqcresultdetailList();
        if (CollUtil.isEmpty(iqcResultDetailList)) {
            return;
        }
        iqcResultSum.getItIqcresultdetailList().forEach(iqcResultDetail -> {
            Assert.notNull(iqcResultDetail.getStuecknr(), "检验单元编号不能为空");

            Assert.hasText(iqcResultDetail.getMbewertg(), "检验结果评估不能为空");

            Assert.notNull(iqcResultDetail.getMesswert(), "计量值不能为空");
            Assert.hasText(iqcResultDetail.getOriginalInput(), "初始值不能为空");
            Assert.hasText(iqcResultDetail.getFehlklas(), "缺陷类别不能为空");
            Assert.notNull(iqcResultDetail.getKurztext(), "缺陷类别文本不能为空");
        });
    }
}
