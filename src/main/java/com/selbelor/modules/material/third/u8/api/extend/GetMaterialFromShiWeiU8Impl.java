/*
 * Pulls material records from a U8 ERP interface and inserts or updates them in the purchase
 * material master data. before runs first and writes a body with an update-time window into the
 * request object. In incremental mode that window starts at the highest ERP modify time already
 * stored in fbk11 for the account. after then checks the response, maps each returned record onto
 * a PurchaseMaterialHead using the first default material template, splits records into inserts
 * and updates by material number, and rebuilds two unit rows per head. fbk11 links the two calls,
 * since after writes it and the next before reads it.
 */
package com.selbelor.modules.material.third.u8.api.extend;

import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.date.DateUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.baomidou.mybatisplus.core.toolkit.StringUtils;
import com.selbelor.common.constant.CommonConstant;
import com.selbelor.common.enumerate.AuditStatusEnum;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.util.ConvertUtils;
import com.selbelor.common.util.DateUtils;
import com.selbelor.modules.account.api.service.AccountRpcService;
import com.selbelor.modules.base.api.dto.TemplateHeadDTO;
import com.selbelor.modules.base.api.service.BaseRpcService;
import com.selbelor.modules.base.api.service.InterfaceCustomExtendRpcService;
import com.selbelor.modules.base.api.service.TemplateRpcService;
import com.selbelor.modules.material.entity.PurchaseMaterialCode;
import com.selbelor.modules.material.entity.PurchaseMaterialHead;
import com.selbelor.modules.material.entity.PurchaseMaterialUnit;
import com.selbelor.modules.material.enumerate.MaterialPurchaseTypeEnum;
import com.selbelor.modules.material.service.PurchaseMaterialCodeService;
import com.selbelor.modules.material.service.PurchaseMaterialHeadService;
import com.selbelor.modules.material.service.PurchaseMaterialUnitService;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

/**
 * 获取U8的物料档案列表并同步到物料主数据
 */
@Service
public class GetMaterialFromShiWeiU8Impl implements InterfaceCustomExtendRpcService {

    private static final Logger log = LoggerFactory.getLogger(GetMaterialFromShiWeiU8Impl.class);

    @Resource
    private PurchaseMaterialHeadService purchaseMaterialHeadService;
    @Resource
    private PurchaseMaterialCodeService purchaseMaterialCodeService;
    @Resource
    private PurchaseMaterialUnitService purchaseMaterialUnitService;
    @Resource
    private BaseRpcService baseRpcService;
    @Resource
    private AccountRpcService accountRpcService;
    @Resource
    private TemplateRpcService templateRpcService;

    /**
     * Fills obj.body with updateTimeBegin and updateTimeEnd and returns the same obj it was given;
     * custom must be a JSONObject carrying bus_account, and its custom_param may override
     * isIncrement and both bounds.
     */
    @Override
    public JSONObject before(JSONObject obj, Object custom) {
        JSONObject customObj = (JSONObject) custom;
        String elsAccount = customObj.getString("bus_account");
        JSONObject body = new JSONObject();
        // Incremental mode is the default; only an explicit false in custom_param.isIncrement
        // turns it off, while a missing or null flag keeps it on.
        boolean isIncrement = true;
        String updateTimeBegin = "";
        // The default end is the formatted current date followed by 23:59:59, so the window covers
        // records changed at any time today.
        String updateTimeEnd = DateUtils.formatDate(new Date(), "yyyy-MM-dd") + " 23:59:59";
        if (customObj.containsKey("custom_param") && null != customObj.getJSONObject("custom_param")) {
            JSONObject customParam = customObj.getJSONObject("custom_param");
            Boolean incrementParam = customParam.getBoolean("isIncrement");
            if (incrementParam != null) {
                isIncrement = incrementParam;
            }
            if (StringUtils.isNotBlank(customParam.getString("updateTimeBegin"))) {
                updateTimeBegin = customParam.getString("updateTimeBegin");
            }
            if (StringUtils.isNotBlank(customParam.getString("updateTimeEnd"))) {
                updateTimeEnd = customParam.getString("updateTimeEnd");
            }
        }
        // 同步物料时最大的ErpModifyDate
        // 增量
        if (isIncrement) {
            // fbk11 holds times formatted yyyy-MM-dd HH:mm:ss, a fixed-width layout, so the string
            // max is also the latest time. With no rows for the account, IFNULL gives a blank
            // value and the begin is left unchanged. In incremental mode a stored time replaces
            // any updateTimeBegin passed in custom_param.
            String erpModifyDate = (String) purchaseMaterialHeadService.getMap(new QueryWrapper<PurchaseMaterialHead>()
                    .select("IFNULL(max(fbk11), '') as erpModifyDate")
                    .eq("els_account", elsAccount)).get("erpModifyDate");
            if (StringUtils.isNotBlank(erpModifyDate)) {
                updateTimeBegin = erpModifyDate;
            }

        }
        body.put("updateTimeBegin", updateTimeBegin);
        body.put("updateTimeEnd", updateTimeEnd);
        obj.put("body", body);
        log.info("GetMaterialFromShiWeiU8Impl before -> obj 【{}】 custom 【{}】", JSON.toJSONString(obj), custom);
        return obj;
    }

    /**
     * Turns a successful U8 response into material heads and units, and returns the same result
     * object; when data is empty it only sets a message and writes nothing to the database.
     */
    @Override
    public JSONObject after(JSONObject result, JSONObject obj, Object custom) {
        JSONObject customObj = (JSONObject) custom;
        String elsAccount = customObj.getString("bus_account");
        // Two failure levels are checked in order: the outer code must be 200, then
        // result.IsSucceed must be true; either failure throws ELSBootException with the message
        // or Dsc text from the response.
        if (result.getIntValue("code") != 200) {
            throw new ELSBootException(result.getString("message"));
        }
        JSONObject resultBody = result.getJSONObject("result");
        if (!resultBody.getBooleanValue("IsSucceed")) {
            throw new ELSBootException(resultBody.getString("Dsc"));
        }
        JSONArray dataList = resultBody.getJSONArray("data");
        if (CollUtil.isEmpty(dataList)) {
            result.put("message", "暂无物料数据需要同步");
            return result;
        }
        log.info("GetMaterialFromShiWeiU8Impl after -> data size 【{}】", dataList.size());

        // 查找到物料主数据默认模板
        List<TemplateHeadDTO> templateList = templateRpcService.getDefaultTemplateByType("material");
        // Assert.notEmpty throws IllegalArgumentException with this message when no default
        // material template exists; only the first template returned supplies defaults and
        // template fields.
        Assert.notEmpty(templateList, "请先配置物料主数据默认模板");
        TemplateHeadDTO template = templateList.get(0);
        Map<String, String> headDefaultValue = templateRpcService.getDefaultValueMap(template.getElsAccount(),
                template.getTemplateNumber(), String.valueOf(template.getTemplateVersion()));

        // 查物料编码
        Map<String, PurchaseMaterialCode> codeMap = purchaseMaterialCodeService.list().stream().collect(Collectors.toMap(PurchaseMaterialCode::getCateCode, Function.identity()));
        // 收集需要比较的物料编号
        List<String> materialNumbers = dataList.stream().map(item -> ((JSONObject) item).getString("materialNumber"))
                .distinct()
                .collect(Collectors.toList());
        // 查物料信息
        Map<String, PurchaseMaterialHead> materialMap = new HashMap<>();
        // This guard keeps an empty IN list out of the query; when it is skipped, materialMap
        // stays empty and every record becomes an insert.
        if (CollectionUtil.isNotEmpty(materialNumbers)) {
            LambdaQueryWrapper<PurchaseMaterialHead> materialWrapper = new LambdaQueryWrapper<PurchaseMaterialHead>().eq(PurchaseMaterialHead::getElsAccount, elsAccount).eq(PurchaseMaterialHead::getBlocDel, "0").in(PurchaseMaterialHead::getMaterialNumber, materialNumbers);
            // Only rows of this account with blocDel 0 are matched. If two such rows share a
            // material number, the merge function returns its second argument, so the row met
            // later in the list wins and its id is the one updated.
            materialMap = purchaseMaterialHeadService.list(materialWrapper).stream().collect(Collectors.toMap(PurchaseMaterialHead::getMaterialNumber, Function.identity(), (newVal, oldVal) -> oldVal));
        }
        List<PurchaseMaterialHead> saveList = new ArrayList<>();
        List<PurchaseMaterialHead> updateList = new ArrayList<>();
        List<PurchaseMaterialUnit> unitList = new ArrayList<>();
        for (Object data : dataList) {
            JSONObject object = (JSONObject) data;
            // Date strings are parsed to Date before conversion so the head's createTime and
            // updateTime receive date values; blank or missing values are left as they are.
            if (StringUtils.isNotBlank(object.getString("createTime"))) {
                object.put("createTime", DateUtil.parseDateTime(object.getString("createTime")));
            }
            if (StringUtils.isNotBlank(object.getString("updateTime"))) {
                object.put("updateTime", DateUtil.parseDateTime(object.getString("updateTime")));
            }
            // Each record is mapped onto a new head together with the template's default value
            // map; the fixed ERP-source settings below are then written over whatever came from
            // the record or the defaults.
            PurchaseMaterialHead purchaseMaterialHead = ConvertUtils.convertDefault(PurchaseMaterialHead.class, object, headDefaultValue);
            purchaseMaterialHead.setTemplateNumber(template.getTemplateNumber());
            purchaseMaterialHead.setTemplateName(template.getTemplateName());
            purchaseMaterialHead.setTemplateAccount(template.getElsAccount());
            purchaseMaterialHead.setTemplateVersion(template.getTemplateVersion());
            purchaseMaterialHead.setNeedAudit("0");
            purchaseMaterialHead.setSubmitStatus("0");
            purchaseMaterialHead.setAuditStatus(AuditStatusEnum.NO_AUDIT_REQUIRED.getValue());
            purchaseMaterialHead.setSourceType("erp");
            purchaseMaterialHead.setBlocDel("0");
            purchaseMaterialHead.setFreeze("0");
            String materialNumber = purchaseMaterialHead.getMaterialNumber();
            purchaseMaterialHead.setMaterialDesc(purchaseMaterialHead.getMaterialName());
            // A blank purchase unit falls back to the base unit.
            if (StringUtils.isBlank(purchaseMaterialHead.getPurchaseUnit())) {
                purchaseMaterialHead.setPurchaseUnit(purchaseMaterialHead.getBaseUnit());
            }
            // The match is exact and case-sensitive: True gives 1, while true, False or null all
            // give 0; the same holds for fbk1 and fbk2.
            purchaseMaterialHead.setCheckQuality("True".equals(purchaseMaterialHead.getCheckQuality()) ? "1" : "0");
            purchaseMaterialHead.setFbk1("True".equals(purchaseMaterialHead.getFbk1()) ? "1" : "0");
            purchaseMaterialHead.setFbk2("True".equals(purchaseMaterialHead.getFbk2()) ? "1" : "0");
            // ERP的更新时间存入fbk11，作为下次增量同步的起点
            if (purchaseMaterialHead.getUpdateTime() != null) {
                // The ERP time moves into fbk11 and updateTime is cleared, so the next before call
                // starts from here and the unit rows copied from this head also get a null
                // updateTime. A record without updateTime leaves fbk11 as conversion set it.
                purchaseMaterialHead.setFbk11(DateUtil.formatDateTime(purchaseMaterialHead.getUpdateTime()));
                purchaseMaterialHead.setUpdateTime(null);
            }
            //固定交期安排
            purchaseMaterialHead.setDeliveryArrange("4");
            purchaseMaterialHead.setPurchaseType(MaterialPurchaseTypeEnum.EXTERNAL_PROCUREMENT.getValue());
            //新增物料
            if (materialMap.get(materialNumber) == null) {
                purchaseMaterialHead.setId(IdWorker.getIdStr());
                saveList.add(purchaseMaterialHead);
            }
            // 更新物料
            else {
                purchaseMaterialHead.setId(materialMap.get(materialNumber).getId());
                updateList.add(purchaseMaterialHead);
            }
            // Units are built only after the id is set, because each unit copies the head id as
            // its headId.
            unitList.addAll(generateUnit(purchaseMaterialHead));
        }
        if (!saveList.isEmpty()) {
            // Inserts and updates are written in batches of 2000 rows.
            purchaseMaterialHeadService.saveBatch(saveList, 2000);
        }
        if (!updateList.isEmpty()) {
            purchaseMaterialHeadService.updateBatchById(updateList, 2000);
            List<String> headIdList = updateList.stream().map(BaseEntity::getId).distinct().collect(Collectors.toList());
            // Old unit rows of updated heads are deleted before the new units are saved below, so
            // each head ends with just the two rows from generateUnit instead of gaining two more
            // on every sync; new heads need no delete.
            purchaseMaterialUnitService.deleteByMainIdList(headIdList);
        }
        // Units are saved after the heads, so every headId here refers to a head written above.
        if (CollectionUtil.isNotEmpty(unitList)) {
            purchaseMaterialUnitService.saveBatch(unitList, 2000);
        }
        return result;
    }

    /**
     * 生成默认的采购单位和库存单位
     */
    private List<PurchaseMaterialUnit> generateUnit(PurchaseMaterialHead purchaseMaterialHead) {
        // Both units map the base unit to itself at 1:1 with the = sign, for example base unit PCS
        // gives 1 PCS = 1 PCS, and both are marked as default; their audit fields are copied from
        // the head.
        List<PurchaseMaterialUnit> purchaseMaterialUnitList = new ArrayList<>();
        PurchaseMaterialUnit purchaseUnit = new PurchaseMaterialUnit();
        purchaseUnit.setType("0");
        purchaseUnit.setBasicUnit(purchaseMaterialHead.getBaseUnit());
        purchaseUnit.setObjectUnit(purchaseMaterialHead.getBaseUnit());
        purchaseUnit.setElsAccount(purchaseMaterialHead.getElsAccount());
        purchaseUnit.setCreateBy(purchaseMaterialHead.getCreateBy());
        purchaseUnit.setCreateTime(purchaseMaterialHead.getCreateTime());
        purchaseUnit.setUpdateBy(purchaseMaterialHead.getUpdateBy());
        purchaseUnit.setUpdateTime(purchaseMaterialHead.getUpdateTime());
        purchaseUnit.setDeleted(purchaseMaterialHead.getDeleted());
        purchaseUnit.setBasicAmount(BigDecimal.ONE);
        purchaseUnit.setObjectAmount(BigDecimal.ONE);
        purchaseUnit.setChangeUnit("=");
        purchaseUnit.setIsDefault("1");
        // This overrides the deleted flag copied from the head a few lines up, so the unit is
        // stored with DEL_FLAG_0 whatever the head carried.
        purchaseUnit.setDeleted(CommonConstant.DEL_FLAG_0);
        purchaseUnit.setHeadId(purchaseMaterialHead.getId());
        purchaseMaterialUnitList.add(purchaseUnit);

        PurchaseMaterialUnit repertoryUnit = new PurchaseMaterialUnit();
        // Apart from type 1, this unit takes the same values as the purchase unit above, including
        // the base unit on both sides.
        repertoryUnit.setType("1");
        repertoryUnit.setBasicUnit(purchaseMaterialHead.getBaseUnit());
        repertoryUnit.setObjectUnit(purchaseMaterialHead.getBaseUnit());
        repertoryUnit.setElsAccount(purchaseMaterialHead.getElsAccount());
        repertoryUnit.setCreateBy(purchaseMaterialHead.getCreateBy());
        repertoryUnit.setCreateTime(purchaseMaterialHead.getCreateTime());
        repertoryUnit.setUpdateBy(purchaseMaterialHead.getUpdateBy());
        repertoryUnit.setUpdateTime(purchaseMaterialHead.getUpdateTime());
        repertoryUnit.setDeleted(purchaseMaterialHead.getDeleted());
        repertoryUnit.setBasicAmount(BigDecimal.ONE);
        repertoryUnit.setObjectAmount(BigDecimal.ONE);
        repertoryUnit.setChangeUnit("=");
        repertoryUnit.setIsDefault("1");
        repertoryUnit.setDeleted(CommonConstant.DEL_FLAG_0);
        repertoryUnit.setHeadId(purchaseMaterialHead.getId());
        purchaseMaterialUnitList.add(repertoryUnit);
        return purchaseMaterialUnitList;
    }
}
