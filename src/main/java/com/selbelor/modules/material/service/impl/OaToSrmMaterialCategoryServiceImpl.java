/*
 * Writes approval results for material category change requests back into stored change records.
 * invoke is the entry point and calls synSrmMaterialCategory. That method parses the headList
 * array into change VOs and finds each stored change record by its change number. A rejected
 * record is marked rejected; an approved one is processed and pushed from the stored data, then
 * marked finished. Any exception is logged and rethrown unchecked, so status updates already made
 * in the call roll back with the transaction.
 */
package com.selbelor.modules.material.service.impl;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.common.enumerate.AuditStatusEnum;
import com.selbelor.common.util.DateUtils;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.integration.enumerate.InterfaceEnum;
import com.selbelor.modules.integration.service.OpenApiService;
import com.selbelor.modules.material.entity.MaterialCategoryInfoChange;
import com.selbelor.modules.material.mapper.MaterialCategoryInfoChangeMapper;
import com.selbelor.modules.material.service.MaterialCategoryInfoChangeService;
import com.selbelor.modules.material.vo.MaterialCategoryInfoChangeVO;
import com.selbelor.modules.material.vo.ReturnCustomerBaseVO;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;
import org.springframework.transaction.annotation.Transactional;

/**
 * @Description: OA物料分类信息同步接口
 */
@Component
public class OaToSrmMaterialCategoryServiceImpl implements OpenApiService {

    private static final Log log = LogFactory.getLog(OaToSrmMaterialCategoryServiceImpl.class);

    @Autowired
    private MaterialCategoryInfoChangeService materialCategoryInfoChangeService;

    @Autowired
    private MaterialCategoryInfoChangeMapper materialCategoryInfoChangeMapper;

    @Override
    @Transactional
    public JSONObject invoke(JSONObject param) {
        // The reply built by synSrmMaterialCategory is not passed on, so a successful call to
        // invoke always returns an empty JSON object.
        try {
            synSrmMaterialCategory(param);
        } catch (Exception e) {
            log.error("OA物料品类审批后回写同步接口失败：", e);
            // Only the message goes into the rethrown exception, and the full stack trace stays in
            // the log entry above. Because it is unchecked, Spring's default transaction rules
            // roll the call back.
            throw new RuntimeException(e.getMessage());
        }
        return new JSONObject();
    }

    @Transactional
    public JSONObject synSrmMaterialCategory(JSONObject param) {

        long startTime = System.currentTimeMillis();
        log.info(" OA物料品类审批后回写同步接口 synSrmMaterialCategory 开始执行时间:" + DateUtils.getTimestamp());

        // 定义接口出参
        AtomicInteger i = new AtomicInteger(0);
        // The reply holds the tenant, the business type and a fixed received message, and its
        // content does not depend on how many items were matched or updated.
        ReturnCustomerBaseVO returnCustomerBaseVO = new ReturnCustomerBaseVO();
        returnCustomerBaseVO.setElsAccount(TenantContext.getTenant());
        returnCustomerBaseVO.setBusinessType(InterfaceEnum.MATERIAL.getType());

        // 接受参数
        log.info("接收OA物料品类审批后回写同步入参：" + param.toString());
        returnCustomerBaseVO.setMessage("接收OA物料品类审批后回写同步--接收成功");
        // headList is turned into text and then parsed again, so it can arrive either as a JSON
        // array or as the string form of one.
        String dataList = String.valueOf(param.get("headList"));
        List<MaterialCategoryInfoChangeVO> materialCategoryInfoChangeList = JSONArray.parseArray(dataList, MaterialCategoryInfoChangeVO.class);

        // 保存物料品类变更数据
        for (MaterialCategoryInfoChangeVO materialCategoryInfoChangeObject : materialCategoryInfoChangeList) {

            // 根据物料品类变更单号，拿到下的物料品类变更信息详情对象
            QueryWrapper<MaterialCategoryInfoChange> queryWrapper = new QueryWrapper<>();
            // Only the change number and audit status of each incoming item are read. An item
            // whose change number matches no stored record is skipped without error.
            queryWrapper.eq("change_number", materialCategoryInfoChangeObject.getChangeNumber());
            MaterialCategoryInfoChange materialCategoryInfoChange = materialCategoryInfoChangeMapper.selectOne(queryWrapper);

            // 如果存在，走审批后流程
            if (materialCategoryInfoChange != null) {

                // 审批状态："0" 表示不同意，其余视为同意
                if("0".equals(materialCategoryInfoChangeObject.getAuditStatus())){
                    // 如果是不同意的话，更新物料品类审批状态为：审批驳回
                    materialCategoryInfoChange.setAuditStatus(AuditStatusEnum.AUDIT_REJECT.getValue());
                    // Rejection only changes the status, and no processing or push happens for
                    // that record.
                    materialCategoryInfoChangeMapper.updateById(materialCategoryInfoChange);
                }else{
                    // 把entity对象复制到vo
                    MaterialCategoryInfoChangeVO materialCategoryInfoChangeVo = new MaterialCategoryInfoChangeVO();
                    // The VO handed on is filled from the stored entity, not from the incoming
                    // item, so any other fields sent by the caller have no effect.
                    BeanUtils.copyProperties(materialCategoryInfoChange, materialCategoryInfoChangeVo);

                    // 处理物料品类变更信息
                    materialCategoryInfoChangeService.dealMaterialCategoryInfo(materialCategoryInfoChangeVo);

                    // 推送物料品类
                    materialCategoryInfoChangeService.pushMaterialCategory(materialCategoryInfoChange.getId());

                    // 更新物料品类变更的审批状态为已完成
                    materialCategoryInfoChange.setAuditStatus(AuditStatusEnum.AUDIT_FINISH.getValue());
                    // The finished status is written only after both processing and push return
                    // normally; if either throws, the whole call fails and rolls back.
                    materialCategoryInfoChangeMapper.updateById(materialCategoryInfoChange);
                }

            }
        }

        //花费总时间计算
        long endTime = System.currentTimeMillis();
        // Elapsed wall time in milliseconds, used only for the log line below.
        long totalTime = endTime - startTime;
        log.info(" 接收OA物料品类审批后回写同步 synSrmMaterial 花费总时间时间:" + totalTime);
        return (JSONObject) JSONObject.toJSON(returnCustomerBaseVO);
    }
}
