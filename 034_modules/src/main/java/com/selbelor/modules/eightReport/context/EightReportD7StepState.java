/*
 * Runs the D7 step of an 8D report as a Spring state bean, with separate paths for the purchaser
 * and the supplier. The check methods accept the step only when the step-seven record has a
 * non-empty precaution. The do methods then persist that record and move the shared context to the
 * D8 state bean. The supplier path writes two mirrored rows, sale and purchase, whose id and
 * relationId point at each other, then stores a message payload in Redis and sends a notification.
 * The purchaser path only replaces its own purchase row.
 */
package com.selbelor.modules.eightReport.context;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.selbelor.common.util.RedisUtil;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.eightReport.entity.PurchaseEightDisciplinesSeven;
import com.selbelor.modules.eightReport.entity.PurchaseEightDisciplinesZero;
import com.selbelor.modules.eightReport.entity.SaleEightDisciplinesSeven;
import com.selbelor.modules.eightReport.mapper.PurchaseEightDisciplinesZeroMapper;
import com.selbelor.modules.eightReport.service.PurchaseEightDisciplinesSevenService;
import com.selbelor.modules.eightReport.service.SaleEightDisciplinesSevenService;
import com.selbelor.modules.eightReport.vo.PurchaseEightDisciplinesZeroVO;
import com.selbelor.modules.eightReport.vo.SaleEightDisciplinesZeroVO;

import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;
import org.springframework.util.StringUtils;

@Component
public class EightReportD7StepState extends AbstractEightReportState<PurchaseEightDisciplinesZeroMapper, PurchaseEightDisciplinesZero> {
    public static final String CURREMT_STEP = "D7";

    @Autowired
    private PurchaseEightDisciplinesSevenService purchaseEightDisciplinesSevenService;

    @Autowired
    private SaleEightDisciplinesSevenService saleEightDisciplinesSevenService;

    @Autowired
    private RedisUtil redisUtil;
    
    /**
     * 当前步骤类型
     */
    public EightReportD7StepState() {
        // Hands the "D7" step code to the base state class.
        super(CURREMT_STEP);
    }
    /**
     * check采购方当前步骤报告
     *
     * @param eightReportStateContext 8d报告上下文类
     * @return
     */
    @Override
    protected Boolean checkPurchaseStepData(EightReportStateContext eightReportStateContext) {
        // The VO must already hold a non-null step-seven object, because its precaution is read
        // with no null guard.
        PurchaseEightDisciplinesZeroVO purchaseEightDisciplinesZeroVO = (PurchaseEightDisciplinesZeroVO) eightReportStateContext.getPurchaseEightDisciplinesZeroVO();
        PurchaseEightDisciplinesSeven purchaseEightDisciplinesSeven = purchaseEightDisciplinesZeroVO.getEightDisciplinesSeven();
        // Spring's isEmpty rejects null and "", but a whitespace-only precaution such as " "
        // passes here.
        if (StringUtils.isEmpty(purchaseEightDisciplinesSeven.getPrecaution())) {
            return false;
        }
        return true;
    }
    /**
     * check供应商当前步骤报告
     *
     * @param eightReportStateContext 8d报告上下文类
     * @return
     */
    @Override
    protected Boolean checkSaleStepData(EightReportStateContext eightReportStateContext) {
        // On the supplier path the context getter must hold a SaleEightDisciplinesZeroVO; a
        // purchase VO here throws ClassCastException.
        SaleEightDisciplinesZeroVO saleEightDisciplinesZeroVO = (SaleEightDisciplinesZeroVO) eightReportStateContext.getPurchaseEightDisciplinesZeroVO();
        SaleEightDisciplinesSeven saleEightDisciplinesSeven = saleEightDisciplinesZeroVO.getEightDisciplinesSeven();
        if (StringUtils.isEmpty(saleEightDisciplinesSeven.getPrecaution())) {
            return false;
        }
        return true;
    }
    /**
     * 供应商该步骤业务处理逻辑
     *
     * @param eightReportStateContext 8d报告上下文类
     */
    @Override
    protected void doSaleEightReportStateStep(EightReportStateContext eightReportStateContext) {

        SaleEightDisciplinesZeroVO saleEightDisciplinesZeroVO = (SaleEightDisciplinesZeroVO) eightReportStateContext.getPurchaseEightDisciplinesZeroVO();

        // Clears earlier step-seven rows on both sides before inserting, so a re-submit replaces
        // them rather than duplicating. The purchase side is keyed by the sale header's
        // relationId, which is the linked purchase header, and the sale side by the sale header
        // id.
        purchaseEightDisciplinesSevenService.deleteByMainId(saleEightDisciplinesZeroVO.getRelationId());
        saleEightDisciplinesSevenService.deleteByMainId(saleEightDisciplinesZeroVO.getId());

        SaleEightDisciplinesSeven saleEightDisciplinesSeven = saleEightDisciplinesZeroVO.getEightDisciplinesSeven();
        saleEightDisciplinesSeven.setEightDisciplinesNumber(saleEightDisciplinesZeroVO.getEightDisciplinesNumber());
        saleEightDisciplinesSeven.setHeadId(saleEightDisciplinesZeroVO.getId());
        // Two fresh ids are made: id names the sale row, and relationId becomes the id of the
        // purchase mirror built below.
        saleEightDisciplinesSeven.setId(IdWorker.getIdStr());
        saleEightDisciplinesSeven.setRelationId(IdWorker.getIdStr());
        SysUtil.setSysParam(saleEightDisciplinesSeven, saleEightDisciplinesZeroVO);

        // Set after setSysParam, so this timestamp is the one stored whatever that call wrote.
        saleEightDisciplinesSeven.setUpdateTime(new Date());


        // The copy takes every matching property and then swaps the links. For example, a sale row
        // with id A and relationId B yields a purchase row with id B and relationId A, whose
        // headId is the purchase header (the sale VO's relationId).
        PurchaseEightDisciplinesSeven purchaseEightDisciplinesSeven = new PurchaseEightDisciplinesSeven();
        BeanUtils.copyProperties(saleEightDisciplinesSeven, purchaseEightDisciplinesSeven);
        purchaseEightDisciplinesSeven.setId(saleEightDisciplinesSeven.getRelationId());
        purchaseEightDisciplinesSeven.setRelationId(saleEightDisciplinesSeven.getId());
        purchaseEightDisciplinesSeven.setHeadId(saleEightDisciplinesZeroVO.getRelationId());

        // Both rows are inserted before the context moves on to D8.
        purchaseEightDisciplinesSevenService.insert(purchaseEightDisciplinesSeven);

        saleEightDisciplinesSevenService.insert(saleEightDisciplinesSeven);

        // Advances the shared context to the D8 state bean, which is looked up from the Spring
        // context.
        eightReportStateContext.Handle(SpringContextUtils.getBean(EightReportD8StepState.class));

        // 消息发送
        Map<String, JSONObject> receiveParamMap = new HashMap<>();
        JSONObject urlParam = new JSONObject();
        // Points the message link at the purchase-side row id, because the recipient is the
        // purchaser.
        urlParam.put("id", purchaseEightDisciplinesSeven.getId());
        urlParam.put("businessType", "eightDisciplines");
        urlParam.put("templateName", saleEightDisciplinesZeroVO.getTemplateName());
        urlParam.put("templateNumber", saleEightDisciplinesZeroVO.getTemplateNumber());
        urlParam.put("templateAccount", saleEightDisciplinesZeroVO.getTemplateAccount());
        urlParam.put("templateVersion", saleEightDisciplinesZeroVO.getTemplateVersion());
        // Keys the URL parameters by the recipient account, the same account later passed as the
        // only receiver.
        receiveParamMap.put(saleEightDisciplinesZeroVO.getToElsAccount(), urlParam);
        // 存入redis并设置过期时间（48小时）
        String redisId = IdWorker.getIdStr();
        // Serialising and then re-parsing gives a JSONObject copy of the VO, so urlParams can be
        // added without changing the VO.
        JSONObject jsonObject = JSONObject.parseObject(JSONObject.toJSONString(saleEightDisciplinesZeroVO));
        jsonObject.put("urlParams", receiveParamMap);
        // The key "sys:message:" plus redisId ties this payload to the redisId passed to
        // sendMessage below.
        redisUtil.set("sys:message:" + redisId, jsonObject, 172800L);
        // Sent from the supplier's elsAccount to a single-element list holding toElsAccount.
        super.sendMessage(saleEightDisciplinesZeroVO.getElsAccount(),"eightDisciplines","publishSupplier", redisId,
                "eightReportD7StepStateBusDataServiceImpl",Collections.singletonList(saleEightDisciplinesZeroVO.getToElsAccount()));

    }
    /**
     * 采购方该步骤业务处理逻辑
     *
     * @param eightReportStateContext 8d报告上下文类
     */
    @Override
    protected void doPurchaseEightReportStateStep(EightReportStateContext eightReportStateContext) {
        // Unlike the supplier path, this path sets no relationId and writes no sale mirror, Redis
        // payload or message.
        PurchaseEightDisciplinesZeroVO purchaseEightDisciplinesZeroVO = (PurchaseEightDisciplinesZeroVO) eightReportStateContext.getPurchaseEightDisciplinesZeroVO();
        // 删除之前的保存数据
        purchaseEightDisciplinesSevenService.deleteByMainId(purchaseEightDisciplinesZeroVO.getId());
        PurchaseEightDisciplinesSeven purchaseEightDisciplinesSeven = purchaseEightDisciplinesZeroVO.getEightDisciplinesSeven();
        purchaseEightDisciplinesSeven.setEightDisciplinesNumber(purchaseEightDisciplinesZeroVO.getEightDisciplinesNumber());
        purchaseEightDisciplinesSeven.setHeadId(purchaseEightDisciplinesZeroVO.getId());
        purchaseEightDisciplinesSeven.setId(IdWorker.getIdStr());
        SysUtil.setSysParam(purchaseEightDisciplinesSeven, purchaseEightDisciplinesZeroVO);
        purchaseEightDisciplinesSeven.setUpdateTime(new Date());

        purchaseEightDisciplinesSevenService.insert(purchaseEightDisciplinesSeven);

        eightReportStateContext.Handle(SpringContextUtils.getBean(EightReportD8StepState.class));
    }
}
