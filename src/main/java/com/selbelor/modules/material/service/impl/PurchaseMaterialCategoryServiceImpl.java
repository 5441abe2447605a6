/*
 * Manages purchase material category records: creating them with a generated code when none is
 * given, updating them behind a duplicate-code check, switching them between frozen and normal
 * status, deleting them, and submitting them to OA for approval. Create and update go through the
 * base mapper, while the freeze and thaw status changes go through the injected mapper. The OA
 * submission posts to a named external interface and turns its reply into an ok or error Result.
 */
package com.selbelor.modules.material.service.impl;

import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.modules.integration.service.CallInterfaceService;
import com.selbelor.modules.material.entity.PurchaseMaterialCategory;
import com.selbelor.modules.material.enumerate.MaterialCategoryStatusEnum;
import com.selbelor.modules.material.mapper.PurchaseMaterialCategoryMapper;
import com.selbelor.modules.material.service.PurchaseMaterialCategoryService;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

/**
 * @Description: 物料品类采购关系
 */
@Service
public class PurchaseMaterialCategoryServiceImpl extends BaseServiceImpl<PurchaseMaterialCategoryMapper, PurchaseMaterialCategory> implements PurchaseMaterialCategoryService {

    private static final Logger log = LoggerFactory.getLogger(PurchaseMaterialCategoryServiceImpl.class);

    @Autowired
    private PurchaseMaterialCategoryMapper purchaseMaterialCategoryMapper;

    /**
     * Used only by the save path, to get the next category code for a record that arrives without
     * one.
     */
    @Autowired
    private InvokeBaseRpcService invokeBaseRpcService;

    /**
     * Sends the OA submission through the interface registered under the name "pushEnquiryOA".
     */
    @Autowired
    private CallInterfaceService callInterfaceService;

    /**
     * Every new category starts in NEW status no matter what the caller sends.
     */
    @Override
    public void savePurchaseMaterialCategory(PurchaseMaterialCategory purchaseMaterialCategory) {
        // 如果物料分类编号为空，自动生成编号
        if (StrUtil.isBlank(purchaseMaterialCategory.getCategoryCode())) {
            // The code is generated only when the caller leaves it blank; a code the caller
            // supplies is not checked for duplicates here.
            String nextCode = invokeBaseRpcService.getNextCode("categoryCode", purchaseMaterialCategory);
            purchaseMaterialCategory.setCategoryCode(nextCode);
        }

        // 设置状态为新建
        purchaseMaterialCategory.setCategoryStatus(MaterialCategoryStatusEnum.NEW.getValue());
        // The insert runs only after the code and the NEW status are both set, so the stored row
        // always has them.
        super.baseMapper.insert(purchaseMaterialCategory);

    }

    @Override
    public void updatePurchaseMaterialCategory(PurchaseMaterialCategory purchaseMaterialCategory) {
        QueryWrapper<PurchaseMaterialCategory> queryWrapper = new QueryWrapper<>();
        queryWrapper.eq("category_code", purchaseMaterialCategory.getCategoryCode());
        // For example, updating id A with code X passes when X is unused or used only by A, and
        // fails when X also belongs to id B.
        List<PurchaseMaterialCategory> code = super.baseMapper.selectList(queryWrapper);
        // Rejects the update if the code is used more than once, or once by a row with a different
        // id, so a record may keep its own code.
        if(!CollectionUtils.isEmpty(code) && code.size() > 1 || (!CollectionUtils.isEmpty(code) && !code.get(0).getId().equals(purchaseMaterialCategory.getId()))){
            // The category code appears both in the fallback text and as the argument for the
            // translation key, so either message names the clashing code.
            throw new ELSBootException(I18nUtil.translate("i18n_alert_MKdejSLzAAoWWWWWW_cb8a8ba", "存在相同的物料分类编码：" + purchaseMaterialCategory.getCategoryCode(),new String[]{purchaseMaterialCategory.getCategoryCode()}));
        }
        super.baseMapper.updateById(purchaseMaterialCategory);
    }

    @Override
    public void frozenPurchaseMaterialCode(String id) {
        // A new object holding only id and status is used so the update changes just the status
        // column.
        PurchaseMaterialCategory materialCategory = new PurchaseMaterialCategory();
        materialCategory.setId(id);
        materialCategory.setCategoryStatus(MaterialCategoryStatusEnum.FROZEN.getValue());
        purchaseMaterialCategoryMapper.updateById(materialCategory);
    }

    /**
     * Reverses a freeze by setting the status back to NORMAL, with the same id-and-status-only
     * object used for freezing.
     */
    @Override
    public void thawPurchaseMaterialCode(String id) {
        PurchaseMaterialCategory materialCategory = new PurchaseMaterialCategory();
        materialCategory.setId(id);
        materialCategory.setCategoryStatus(MaterialCategoryStatusEnum.NORMAL.getValue());
        purchaseMaterialCategoryMapper.updateById(materialCategory);
    }

    @Override
    public void delPurchaseMaterialCategory(String id) {
        super.baseMapper.deleteById(id);
    }

    /**
     * Removes every row whose id appears in the list in a single mapper call.
     */
    @Override
    public void delBatchPurchaseMaterialCategory(List<String> idList) {
        super.baseMapper.deleteBatchIds(idList);
    }


    /**
     * 物料品类调用OA提交审批接口
     */
    @Override
    public Result<?> pushMaterialCategoryToOA(PurchaseMaterialCategory VO) {
        // 调用OA提交办审批流程（拟定））
        JSONObject body = new JSONObject();
        // 查询物料品类
        PurchaseMaterialCategory dbHead = super.baseMapper.selectById(VO.getId());

        log.info("PurchaseEnquiryHeadServiceImpl.pushMaterialCategoryToOA请求参数：");

        // 调用OA推送接口
        Result<?> response = callInterfaceService.callInterfacePost("pushEnquiryOA", body);

        // The whole response is logged before its success flag is checked, so failed calls are
        // recorded as well.
        log.info("PurchaseMaterialCategoryServiceImpl.pushMaterialCategoryToOA响应结果：" + response.toString());
        // A failed call and a successful call whose reply does not report success both return the
        // same error Result, so the caller cannot tell them apart.
        if (response.isSuccess()) {
            // The response message is expected to be JSON that contains an "out" field.
            JSONObject jsonObject = JSONObject.parseObject(response.getMessage());
            String returnType = jsonObject.getString("out");
            // Success is judged by a substring match on the "out" text, so any reply containing
            // "成功", such as "提交成功", counts as accepted.
            if (returnType.contains("成功")) {
                return Result.ok("提交物料品类oa审批成功！");
            }else{
                return Result.error("提交物料品类oa审批失败！");
            }
        }else{
            return Result.error("提交物料品类oa审批失败！");
        }

    }
}
