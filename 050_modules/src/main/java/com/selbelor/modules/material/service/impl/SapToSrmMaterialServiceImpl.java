/*
 * Receives material rows from SAP under the "headList" key and writes them into the purchase
 * material table, matching rows by material number. invoke is the entry point and runs
 * synSrmMaterialNew. That method loads all stored rows for the incoming numbers in one query. It
 * then updates the rows that already exist and batch-inserts the rest. synSrmMaterial is an older
 * per-row variant that runs one lookup per incoming row. Both methods build the same
 * tenant-stamped reply, log elapsed time and a row count, and read the first generated material
 * template to fill template fields.
 */
package com.selbelor.modules.material.service.impl;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.util.DateUtils;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.integration.enumerate.InterfaceEnum;
import com.selbelor.modules.integration.service.OpenApiService;
import com.selbelor.modules.material.entity.PurchaseMaterialHead;
import com.selbelor.modules.material.mapper.PurchaseMaterialHeadMapper;
import com.selbelor.modules.material.runner.Constants;
import com.selbelor.modules.material.service.PurchaseMaterialHeadService;
import com.selbelor.modules.material.vo.ReturnCustomerBaseVO;
import com.selbelor.modules.template.entity.TemplateHead;
import com.selbelor.modules.template.enumerate.TemplateStatusEnum;
import com.selbelor.modules.template.service.TemplateHeadService;

import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.CollectionUtils;

@Component
public class SapToSrmMaterialServiceImpl implements OpenApiService {

    private static final Log log = LogFactory.getLog(SapToSrmMaterialServiceImpl.class);

    @Resource
    private PurchaseMaterialHeadMapper purchaseMaterialHeadMapper;
    @Resource
    PurchaseMaterialHeadService purchaseMaterialHeadService;
    @Autowired
    private TemplateHeadService templateHeadService;

    /**
     * Runs the batch sync and discards its reply, always returning an empty JSON object on
     * success. Any failure is logged with its stack and rethrown as a RuntimeException that
     * carries only the message text, so callers lose the original exception type.
     */
    @Override
    public JSONObject invoke(JSONObject param) {
        try {
            synSrmMaterialNew(param);
        } catch (Exception e) {
            log.error("SAP物料同步接口同步失败：", e);
            throw new RuntimeException(e.getMessage());
        }
        return new JSONObject();
    }

    /**
     * Per-row variant: each incoming row costs one select by material_number, so N rows mean N
     * lookups plus one update for each existing match.
     */
    @Transactional
    public JSONObject synSrmMaterial(JSONObject param) {
        long startTime = System.currentTimeMillis(); //获取开始时间
        log.info(" SAP物料同步接口同步 synSrmMaterial 开始执行时间:" + DateUtils.getTimestamp());
        // 返回值数据
        ReturnCustomerBaseVO returnCustomerBaseVO = new ReturnCustomerBaseVO();
        // The reply is stamped with the current tenant and the MATERIAL business type. Its message
        // is fixed before any row is handled.
        returnCustomerBaseVO.setElsAccount(TenantContext.getTenant());
        returnCustomerBaseVO.setBusinessType(InterfaceEnum.MATERIAL.getType());
        log.info("接收SAP物料同步入参：" + param.toString());
        returnCustomerBaseVO.setMessage("接收SAP物料同步--接收成功");
        int i = 0;

        // 获取数据
        String dataList = String.valueOf(param.get("headList"));
        // Rows are bound straight onto PurchaseMaterialHead by fastjson, so only JSON keys
        // matching entity properties are kept.
        List<PurchaseMaterialHead> materialList = JSONArray.parseArray(dataList, PurchaseMaterialHead.class);
        //物料模板
        QueryWrapper<TemplateHead> queryWrapperTemplateHead = new QueryWrapper<>();
        queryWrapperTemplateHead.eq("els_account", TenantContext.getTenant());
        queryWrapperTemplateHead.eq("business_type", "material");
        queryWrapperTemplateHead.eq("template_status", TemplateStatusEnum.GENERATED.getValue());
        // Templates are filtered by current tenant, business type "material" and GENERATED status.
        // Only the first result is used, and when none match the template fields are left as
        // received.
        List<TemplateHead> list = templateHeadService.list(queryWrapperTemplateHead);
        //已存在的物料更新，新物料只设置默认值
        for (PurchaseMaterialHead purchaseMaterialHead : materialList) {
            // 根据materialNumber去查询存在吗，如果存在就更新
            QueryWrapper<PurchaseMaterialHead> queryWrapper = new QueryWrapper();
            queryWrapper.eq("material_number", purchaseMaterialHead.getMaterialNumber());
            // MyBatis-Plus selectOne throws when more than one stored row shares the number, so
            // material numbers are expected to be unique.
            PurchaseMaterialHead materiaHead = purchaseMaterialHeadMapper.selectOne(queryWrapper);

            if (materiaHead == null) {
                //新物料设置默认值
                if (!list.isEmpty()) {
                    log.info("物料模板日志打印：");
                    purchaseMaterialHead.setTemplateAccount(list.get(0).getElsAccount());
                    purchaseMaterialHead.setTemplateName(list.get(0).getTemplateName());
                    purchaseMaterialHead.setTemplateNumber(list.get(0).getTemplateNumber());
                    purchaseMaterialHead.setTemplateVersion(list.get(0).getTemplateVersion());
                }
                purchaseMaterialHead.setBlocDel("0");
                purchaseMaterialHead.setFreeze("0");
                purchaseMaterialHead.setSourceType("sap");
                purchaseMaterialHead.setMaterialDesc(purchaseMaterialHead.getMaterialName());
            } else {
                // Copying the stored id makes updateById target the existing row. The description
                // is overwritten with the incoming name in both branches.
                purchaseMaterialHead.setId(materiaHead.getId());
                purchaseMaterialHead.setMaterialDesc(purchaseMaterialHead.getMaterialName());
                purchaseMaterialHeadMapper.updateById(purchaseMaterialHead);
            }
            // The counter counts every incoming row, whichever branch it took.
            i++;
        }

        long endTime = System.currentTimeMillis();
        long totalTime = endTime - startTime;

        log.info(" SAP物料同步接口同步 synSrmMaterial 花费总时间时间:" + totalTime);
        log.info(" SAP物料同步接口同步 synSrmMaterial 总条数:" + i);
        log.info("接收SAP物料同步出参：" + returnCustomerBaseVO.toString());
        return (JSONObject) JSONObject.toJSON(returnCustomerBaseVO);
    }

    @Transactional
    public JSONObject synSrmMaterialNew(JSONObject param) {
        long startTime = System.currentTimeMillis(); //获取开始时间
        log.info(" SAP物料同步接口同步 synSrmMaterial 开始执行时间:" + DateUtils.getTimestamp());
        AtomicInteger i = new AtomicInteger(0);

        // 返回值数据
        ReturnCustomerBaseVO returnCustomerBaseVO = new ReturnCustomerBaseVO();
        returnCustomerBaseVO.setElsAccount(TenantContext.getTenant());
        returnCustomerBaseVO.setBusinessType(InterfaceEnum.MATERIAL.getType());
        log.info("接收SAP物料同步入参：" + param.toString());
        returnCustomerBaseVO.setMessage("接收SAP物料同步--接收成功");

        // 获取数据
        String dataList = String.valueOf(param.get("headList"));
        List<PurchaseMaterialHead> materialList = JSONArray.parseArray(dataList, PurchaseMaterialHead.class);
        List<String> materialNumbers = materialList.stream()
                .map(PurchaseMaterialHead::getMaterialNumber)
                .collect(Collectors.toList());

        //根据materialNumber查询
        LambdaQueryWrapper<PurchaseMaterialHead> queryWrapper = new LambdaQueryWrapper<>();
        // The guard keeps an empty list from producing an IN clause with no values. With no
        // numbers the query carries no material-number condition.
        if (!CollectionUtils.isEmpty(materialNumbers)) {
            queryWrapper.in(PurchaseMaterialHead::getMaterialNumber, materialNumbers);
        }
        List<PurchaseMaterialHead> materiaHeads = purchaseMaterialHeadMapper.selectList(queryWrapper);
        // Collectors.toMap throws IllegalStateException if two stored rows share a material
        // number.
        Map<String, PurchaseMaterialHead> map = materiaHeads
                .stream()
                .collect(Collectors.toMap(PurchaseMaterialHead::getMaterialNumber, p -> p));

        //物料模板
        LambdaQueryWrapper<TemplateHead> queryWrapperTemplateHead = new LambdaQueryWrapper<>();
        // This template lookup filters on a fixed account literal, while synSrmMaterial filters on
        // the current tenant.
        queryWrapperTemplateHead.eq(BaseEntity::getElsAccount, "1125579");
        queryWrapperTemplateHead.eq(TemplateHead::getBusinessType, "material");
        queryWrapperTemplateHead.eq(TemplateHead::getTemplateStatus, TemplateStatusEnum.GENERATED.getValue());
        // The first matching template is written into static Constants fields, which are shared by
        // every call and thread. When no template matches, those fields keep whatever an earlier
        // call left there.
        templateHeadService.list(queryWrapperTemplateHead)
                .stream()
                .findFirst()
                .ifPresent(e -> {
                    Constants.templateNumber = e.getTemplateNumber();
                    Constants.templateAccount = e.getElsAccount();
                    Constants.templateName = e.getTemplateName();
                    Constants.templateVersion = e.getTemplateVersion();
                });

        //保存或更新
        materialList
                .stream()
                .collect(Collectors.groupingBy(s -> map.containsKey(s.getMaterialNumber())))
                .forEach((flag, list) -> {
                    if (flag) {
                        list
                                .stream()
                                .map(e -> e.updateId(map.get(e.getMaterialNumber()).getId()))
                                .collect(Collectors.toList());

                        for (PurchaseMaterialHead purchaseMaterialHead : list) {
                            purchaseMaterialHeadMapper.updateById(purchaseMaterialHead);
                        }

                        // Updates are counted by list size, whatever updateById reports.
                        i.addAndGet(list.size());
                    } else {
                        list
                                .stream()
                                .map(e -> e.buildPurchaseMaterialHead("sap"))
                                .collect(Collectors.toList());
                        // The insert's returned count is added, so the logged total is updated
                        // rows plus inserted rows.
                        int count = purchaseMaterialHeadMapper.insertBatchSomeColumn(list);
                        i.addAndGet(count);
                    }
                });

        long endTime = System.currentTimeMillis();
        long totalTime = endTime - startTime;

        log.info(" SAP物料同步接口同步 synSrmMaterial 花费总时间时间:" + totalTime);
        log.info(" SAP物料同步接口同步 synSrmMaterial 总条数:" + i.get());
        log.info("接收SAP物料同步出参：" + returnCustomerBaseVO.toString());
        return (JSONObject) JSONObject.toJSON(returnCustomerBaseVO);
    }
}
