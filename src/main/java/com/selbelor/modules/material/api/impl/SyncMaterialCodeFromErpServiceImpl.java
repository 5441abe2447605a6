/*
 * Receives a JSON array of material category records from an external call and upserts them into
 * the purchase material code table for the current tenant. doCreateInvoke validates each element
 * and matches it by category code against stored rows. It then either fills a fresh record or
 * refreshes the matched one, and collects every record for one batch save after the loop. The
 * remaining overrides supply the business type key, the export columns built from
 * PurchaseMaterialHeadVO and the item list name this integration declares.
 */
package com.selbelor.modules.material.api.impl;

import cn.hutool.core.bean.BeanUtil;
import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.convert.Convert;
import cn.hutool.core.util.StrUtil;
import cn.hutool.json.JSONUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.selbelor.common.constant.CommonConstant;
import com.selbelor.common.excel.ExcelExportClassColumnDTO;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.util.ClassTypeBuilder;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.TemplateConfigHeadDTO;
import com.selbelor.modules.base.api.dto.TemplateConfigItemDTO;
import com.selbelor.modules.base.api.dto.TemplateHeadDTO;
import com.selbelor.modules.base.api.service.OpenApiRpcService;
import com.selbelor.modules.material.entity.PurchaseMaterialCode;
import com.selbelor.modules.material.enumerate.MaterialCateStatusEnum;
import com.selbelor.modules.material.service.PurchaseMaterialCodeService;
import com.selbelor.modules.material.vo.PurchaseMaterialHeadVO;
import com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class SyncMaterialCodeFromErpServiceImpl implements OpenApiRpcService {

    private static final Logger log = LoggerFactory.getLogger(SyncMaterialCodeFromErpServiceImpl.class);

    @Autowired
    private PurchaseMaterialCodeService purchaseMaterialCodeService;

    @Override
    public JSONObject doCreateInvoke(JSONArray array, TemplateHeadDTO templateHead, Map<String, String> defaultHeadMap, Map<String, String> defaultItemMap) {
        log.info("SyncMaterialCodeFromErpParams:{}", JSONUtil.toJsonStr(array));
        // The tenant is read once before the loop and stamped only on new records; matched records
        // keep their stored account.
        String account = TenantContext.getTenant();
        List<PurchaseMaterialCode> headList = new ArrayList<>();
        for (Object itemObj : array) {
            JSONObject item = Convert.convert(JSONObject.class, itemObj);
            // Empty objects such as {} are skipped rather than failing the category checks below.
            if(item.size()==0){
                continue;
            }

            // 物料分类不能为空
            PurchaseMaterialCode head = JSON.parseObject(item.toString(), PurchaseMaterialCode.class);
            // A blank code or name throws before anything is saved, because the batch save runs
            // only after the loop, so one bad element rejects the whole array.
            if(StrUtil.isBlank(head.getCateCode())){
                throw new ELSBootException("物料分类编码(cateCode)不能为空");
            }
            if(StrUtil.isBlank(head.getCateName())){
                throw new ELSBootException("物料分类名称(cateName)不能为空");
            }

            // 判断是否存在
            List<PurchaseMaterialCode> list = purchaseMaterialCodeService.list(Wrappers.<PurchaseMaterialCode>lambdaQuery().eq(PurchaseMaterialCode::getCateCode, head.getCateCode()));
            if(CollUtil.isEmpty(list)){
                // Fields named by keys of defaultHeadMap are set from the map onto the parsed
                // record. The id, account and deleted flag are set afterwards, so the defaults
                // cannot override them.
                BeanUtil.copyProperties(defaultHeadMap, head);
                head.setId(SysUtil.getAssignId(head));
                head.setElsAccount(account);
                head.setDeleted(CommonConstant.DEL_FLAG_0);
                if(StrUtil.isBlank(head.getCateStatus())){
                    head.setCateStatus(MaterialCateStatusEnum.NORMAL.getValue());
                }

            }else{
                // Only the first match is updated, and only the six category fields below are
                // copied from the input; any other incoming field is dropped.
                PurchaseMaterialCode materialCode = list.get(0);
                materialCode.setCateCode(head.getCateCode());
                materialCode.setCateName(head.getCateName());
                materialCode.setRemark(head.getRemark());
                materialCode.setCateLevelCode(head.getCateLevelCode());
                materialCode.setUpCateCode(head.getUpCateCode());
                materialCode.setUpCateName(head.getUpCateName());
                // A non-blank incoming status is not applied to a matched row, so it keeps its
                // stored status; a blank incoming status resets it to NORMAL.
                if(StrUtil.isBlank(head.getCateStatus())){
                    materialCode.setCateStatus(MaterialCateStatusEnum.NORMAL.getValue());
                }
                head = materialCode;
            }
            head.setSourceType("1");
            headList.add(head);
        }
        // 保存数据
        if(!headList.isEmpty()){
            // Records with a stored id are updated and new ones inserted, flushed in chunks of
            // 2000, so 4500 records go in chunks of 2000, 2000 and 500.
            purchaseMaterialCodeService.saveOrUpdateBatch(headList, 2000);
        }
        return null;
    }

    @Override
    public void doParamCheck(JSONArray array, TemplateHeadDTO templateHead, Map<String, String> defaultHeadMap, Map<String, String> defaultItemMap, List<TemplateConfigHeadDTO> configHeadList, List<TemplateConfigItemDTO> configItemList) {

    }

    @Override
    public String getBusinessType() {
        return "refundsDelivery";
    }

    @Override
    public List<ExcelExportClassColumnDTO> getBusinessClass() {
        return ClassTypeBuilder.buildClassTypeList(PurchaseMaterialHeadVO.class, null, null);
    }

    @Override
    public List<String> supportItemList() {
        return Lists.newArrayList("purchaseMaterialItemList");
    }
}
