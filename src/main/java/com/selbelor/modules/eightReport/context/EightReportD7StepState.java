/*
 * Runs step D7 of the 8D report for either side. The check methods pass only when the step-seven
 * precaution text is non-blank. The do methods replace the stored step-seven row for the report
 * header and then move the context to the D8 state bean. On the sale side, the row is also
 * mirrored into a purchase-side row whose id and relation id are swapped with the sale row's, so
 * each row points at the other. The counterpart account is then notified by a message whose
 * payload is parked in Redis under a generated key.
 */
package com.selbelor.modules.eightReport.context;

import cn.hutool.core.util.StrUtil;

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

/**
 * 8D改进报告第七步具体类
 *
 */
@Component
public class EightReportD7StepState extends AbstractEightReportState<PurchaseEightDisciplinesZeroMapper, PurchaseEightDisciplinesZero>{
    /**
     * Step code handed to the base constructor; D8 passes "D8" the same way.
     */
    public static final String CURREMT_STEP = "D7";

    /**
     * Used on both paths: the sale path deletes and inserts the mirrored purchase rows with it,
     * and the purchase path writes its own rows.
     */
    @Autowired
    private PurchaseEightDisciplinesSevenService purchaseEightDisciplinesSevenService;
    @Autowired
    private SaleEightDisciplinesSevenService saleEightDisciplinesSevenService;
    /**
     * Holds the message payload that sendMessage later refers to by key.
     */
    @Autowired
    private RedisUtil redisUtil;

    public EightReportD7StepState(){
        super(CURREMT_STEP);
    }

    @Override
    protected Boolean checkPurchaseStepData(EightReportStateContext eightReportStateContext) {
        // The context keeps the report as a plain Object, so each side casts it to its own VO
        // type; this check expects a purchase VO to be stored.
        PurchaseEightDisciplinesZeroVO purchaseEightDisciplinesZeroVO = (PurchaseEightDisciplinesZeroVO) eightReportStateContext.getPurchaseEightDisciplinesZeroVO();
        PurchaseEightDisciplinesSeven purchaseEightDisciplinesSeven = purchaseEightDisciplinesZeroVO.getEightDisciplinesSeven();
        //是否应采取的其他紧急关键性预防措施和检查
        if(StrUtil.isBlank(purchaseEightDisciplinesSeven.getPrecaution())){
            // A null, empty or whitespace-only precaution fails the check, e.g. "  " returns
            // false.
            return false;
        }
        return true;
    }

    @Override
    protected Boolean checkSaleStepData(EightReportStateContext eightReportStateContext) {
        // The same getter serves the sale side; the stored object must be a
        // SaleEightDisciplinesZeroVO or the cast throws ClassCastException.
        SaleEightDisciplinesZeroVO saleEightDisciplinesZeroVO = (SaleEightDisciplinesZeroVO) eightReportStateContext.getPurchaseEightDisciplinesZeroVO();
        SaleEightDisciplinesSeven saleEightDisciplinesSeven = saleEightDisciplinesZeroVO.getEightDisciplinesSeven();
        //是否应采取的其他紧急关键性预防措施和检查
        if(StrUtil.isBlank(saleEightDisciplinesSeven.getPrecaution())){
            return false;
        }
        return true;
    }

    @Override
    protected void doSaleEightReportStateStep(EightReportStateContext eightReportStateContext) {
        // The sale header's relationId is used below as the id of the linked purchase header, both
        // to clear its step-seven rows and to re-parent the purchase copy.
        SaleEightDisciplinesZeroVO saleEightDisciplinesZeroVO = (SaleEightDisciplinesZeroVO) eightReportStateContext.getPurchaseEightDisciplinesZeroVO();
        //删除采购第七步数据
        purchaseEightDisciplinesSevenService.deleteByMainId(saleEightDisciplinesZeroVO.getRelationId());
        //先清空第七步的数据
        saleEightDisciplinesSevenService.deleteByMainId(saleEightDisciplinesZeroVO.getId());
        //保存第七步状态的数据
        SaleEightDisciplinesSeven saleEightDisciplinesSeven = saleEightDisciplinesZeroVO.getEightDisciplinesSeven();
        saleEightDisciplinesSeven.setEightDisciplinesNumber(saleEightDisciplinesZeroVO.getEightDisciplinesNumber());
        saleEightDisciplinesSeven.setHeadId(saleEightDisciplinesZeroVO.getId());
        // A fresh id is generated on every save, since the earlier rows for this header were
        // deleted above.
        saleEightDisciplinesSeven.setId(IdWorker.getIdStr());
        //随机生成 一个关联主键id
        saleEightDisciplinesSeven.setRelationId(IdWorker.getIdStr());
        // Fills the common system fields from the header VO; this runs before the copy, so the
        // purchase row inherits them.
        SysUtil.setSysParam(saleEightDisciplinesSeven, saleEightDisciplinesZeroVO);
        saleEightDisciplinesSeven.setUpdateTime(new Date());

        //复制采购侧
        PurchaseEightDisciplinesSeven purchaseEightDisciplinesSeven = new PurchaseEightDisciplinesSeven();
        // Copies every matching property, including the ids just set, which the next three lines
        // then overwrite.
        BeanUtils.copyProperties(saleEightDisciplinesSeven, purchaseEightDisciplinesSeven);
        // Swapped ids: if the sale row has id A and relation id B, the purchase row gets id B and
        // relation id A, which links the pair both ways.
        purchaseEightDisciplinesSeven.setId(saleEightDisciplinesSeven.getRelationId());
        purchaseEightDisciplinesSeven.setRelationId(saleEightDisciplinesSeven.getId());
        // Re-parents the copy under the purchase header instead of the sale header it inherited
        // from the copy.
        purchaseEightDisciplinesSeven.setHeadId(saleEightDisciplinesZeroVO.getRelationId());
        purchaseEightDisciplinesSevenService.insert(purchaseEightDisciplinesSeven);

        // The D8 transition below runs through the context before the message is built, so
        // whatever D8's handling does happens first.
        saleEightDisciplinesSevenService.insert(saleEightDisciplinesSeven);

        //设置状态流转到下一步
        eightReportStateContext.Handle(SpringContextUtils.getBean(EightReportD8StepState.class));
        //发送消息通知对方
        Map<String, JSONObject> receiveParamMap = new HashMap<>();
        // The receiver's URL parameters point at the purchase-side copy by its id, together with
        // the template fields of the sale header.
        JSONObject urlParam = new JSONObject();
        urlParam.put("id", purchaseEightDisciplinesSeven.getId());
        urlParam.put("businessType", "eightDisciplines");
        urlParam.put("templateName", saleEightDisciplinesZeroVO.getTemplateName());
        urlParam.put("templateNumber", saleEightDisciplinesZeroVO.getTemplateNumber());
        urlParam.put("templateAccount", saleEightDisciplinesZeroVO.getTemplateAccount());
        urlParam.put("templateVersion", saleEightDisciplinesZeroVO.getTemplateVersion());
        // Keyed by the counterpart account, so these parameters are tied to that one recipient.
        receiveParamMap.put(saleEightDisciplinesZeroVO.getToElsAccount(), urlParam);
        // A generated id serves as the Redis key; the same key is passed to sendMessage so the
        // message can find the stored payload.
        String redisKey = IdWorker.getIdStr();
        // Serializing and re-parsing with fastjson turns the VO into a separate JSONObject, so
        // urlParams can be added without touching the VO.
        JSONObject jsonObject = JSONObject.parseObject(JSONObject.toJSONString(saleEightDisciplinesZeroVO));
        //将消息数据存入Redis
        jsonObject.put("urlParams", receiveParamMap);
        // The payload is stored under "sys:message:" plus the key, with 172800 as the expiry
        // argument to RedisUtil.set.
        redisUtil.set("sys:message:"+redisKey, jsonObject, 172800L);
        //发送消息,具体实现完全动态化，要在下面的消息编码中定义具体的实现Bean名字即可
        super.sendMessage(saleEightDisciplinesZeroVO.getElsAccount(), "eightDisciplines", "publishSupplier", redisKey, "eightReportD7StepStateBusDataServiceImpl", Collections.singletonList(saleEightDisciplinesZeroVO.getToElsAccount()));
    }

    @Override
    protected void doPurchaseEightReportStateStep(EightReportStateContext eightReportStateContext) {
        // The purchase path writes only its own step-seven row: no mirror row and no message.
        PurchaseEightDisciplinesZeroVO purchaseEightDisciplinesZeroVO = (PurchaseEightDisciplinesZeroVO) eightReportStateContext.getPurchaseEightDisciplinesZeroVO();
        //先清空第七步的数据
        purchaseEightDisciplinesSevenService.deleteByMainId(purchaseEightDisciplinesZeroVO.getId());
        //保存第七步状态的数据
        PurchaseEightDisciplinesSeven purchaseEightDisciplinesSeven = purchaseEightDisciplinesZeroVO.getEightDisciplinesSeven();
        purchaseEightDisciplinesSeven.setEightDisciplinesNumber(purchaseEightDisciplinesZeroVO.getEightDisciplinesNumber());
        purchaseEightDisciplinesSeven.setHeadId(purchaseEightDisciplinesZeroVO.getId());
        // A new id is generated on each save; unlike the sale path, no relationId is generated
        // here.
        purchaseEightDisciplinesSeven.setId(IdWorker.getIdStr());
        SysUtil.setSysParam(purchaseEightDisciplinesSeven, purchaseEightDisciplinesZeroVO);
        purchaseEightDisciplinesSeven.setUpdateTime(new Date());
        // Inserted after the header's earlier step-seven rows were cleared above.
        purchaseEightDisciplinesSevenService.insert(purchaseEightDisciplinesSeven);
        //设置状态流转到下一步
        eightReportStateContext.Handle(SpringContextUtils.getBean(EightReportD8StepState.class));
    }
}
