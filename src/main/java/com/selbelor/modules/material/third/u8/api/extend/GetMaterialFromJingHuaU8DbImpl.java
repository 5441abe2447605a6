/*
 * Imports material master rows returned by a database query into local purchase material heads and
 * their unit rows. before puts a fixed SQL query into the request body. after checks the result's
 * status codes and matches each returned row, keyed by Partnum, against all existing materials
 * loaded once into a map. Unknown numbers become new heads seeded from the default material
 * template. Known ones are overwritten only when name, class or unit differ, and both kinds get
 * two freshly generated unit rows. Heads are then inserted or updated in batches of 2000, and the
 * new unit rows are saved last.
 */
package com.selbelor.modules.material.third.u8.api.extend;

import cn.hutool.core.collection.CollectionUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.selbelor.common.enumerate.AuditStatusEnum;
import com.selbelor.common.system.vo.LoginUser;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.DictDTO;
import com.selbelor.modules.base.api.dto.TemplateHeadDTO;
import com.selbelor.modules.base.api.service.BaseRpcService;
import com.selbelor.modules.base.api.service.InterfaceCustomExtendRpcService;
import com.selbelor.modules.base.api.service.TemplateRpcService;
import com.selbelor.modules.material.entity.PurchaseMaterialCode;
import com.selbelor.modules.material.entity.PurchaseMaterialHead;
import com.selbelor.modules.material.entity.PurchaseMaterialUnit;
import com.selbelor.modules.material.service.PurchaseMaterialCodeService;
import com.selbelor.modules.material.service.PurchaseMaterialHeadService;
import com.selbelor.modules.material.service.PurchaseMaterialUnitService;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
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
 * U8 获取物料数据 数据库方式
 */
@Service
public class GetMaterialFromJingHuaU8DbImpl implements InterfaceCustomExtendRpcService {

    private static final Logger log = LoggerFactory.getLogger(GetMaterialFromJingHuaU8DbImpl.class);

    @Resource
    private PurchaseMaterialHeadService purchaseMaterialHeadService;

    @Resource
    private PurchaseMaterialCodeService purchaseMaterialCodeService;

    @Resource
    private PurchaseMaterialUnitService purchaseMaterialUnitService;

    @Resource
    private BaseRpcService baseRpcService;

    @Resource
    private TemplateRpcService templateRpcService;

    @Override
    public JSONObject before(JSONObject obj, Object custom) {
        // The query text goes back in the "body" field of the same obj, which is mutated in place
        // and returned.
        String sql ="select * from MINdMatQQT_Q3SendInfo";
        obj.put("body",sql);
        return obj;
    }

    @Override
    public JSONObject after(JSONObject interfaceResult, JSONObject paramObj, Object custom) {
        log.info("GetMaterialFromJingHuaU8DbImpl --> after result Data:{}", interfaceResult.toJSONString());

        // Assert throws IllegalArgumentException if either status code is not 200 or the row array
        // is null or empty, so nothing is written in those cases.
        JSONArray u8ItemList = handlerResultListInfo(interfaceResult);
        Assert.notEmpty(u8ItemList, "暂无物料数据需要同步");

        //新增的物料
        List<PurchaseMaterialHead> insertList = new ArrayList<>();
        //更新的物料
        List<PurchaseMaterialHead> updateList = new ArrayList<>();
        //物料单位
        List<PurchaseMaterialUnit> unitList = new ArrayList<>();

        // Its sub-account and id are written as creator and updater on every new head and as
        // updater on every changed head.
        LoginUser loginUser = SysUtil.getLoginUser();

        // 基础模板默认值
        List<TemplateHeadDTO> templateList = templateRpcService.getDefaultTemplateByType("material");
        Assert.notEmpty(templateList, "请先配置物料主数据默认模板");
        // When several default templates are returned, only the first is used; its default values
        // seed every new head.
        TemplateHeadDTO template = templateList.get(0);
        Map<String, String> headDefaultValue = templateRpcService.getDefaultValueMap(template.getElsAccount(), template.getTemplateNumber(), String.valueOf(template.getTemplateVersion()));

        // 数据字典 单位
        List<DictDTO> dictList = baseRpcService.queryDictItemsByCode("unitCode", TenantContext.getTenant());

        // 物料分类
        Map<String, String> codeMap = purchaseMaterialCodeService.list().stream().collect(Collectors.toMap(PurchaseMaterialCode::getCateCode, PurchaseMaterialCode::getCateName, (newVal, oldVal) -> oldVal));
        // 已存在的物料
        Map<String, PurchaseMaterialHead> materialMap = purchaseMaterialHeadService.list().stream().collect(Collectors.toMap(PurchaseMaterialHead::getMaterialNumber, Function.identity(), (newVal, oldVal) -> oldVal));

        // codeMap and materialMap are built once before the loop. On repeated keys the later entry
        // wins, because toMap passes the existing value first to the merge function. New heads are
        // never added to materialMap, so each row is matched only against materials that existed
        // before this call.
        for (Object object : u8ItemList) {
            JSONObject item = (JSONObject) object;

            String materialNumber = item.getString("Partnum");
            PurchaseMaterialHead dbHead = materialMap.get(materialNumber);
            // The unit name from the row is translated to its dictionary code; this is null when
            // no dictionary text matches.
            String unit = getUnitCodeByName(item.getString("Unit"), dictList);

            String cateCode = item.getString("MatClass");
            if (dbHead == null) {
                // 新建物料
                PurchaseMaterialHead insert = JSON.parseObject(JSON.toJSONString(headDefaultValue), PurchaseMaterialHead.class);
                insert.setId(IdWorker.getIdStr());
                insert.setElsAccount(TenantContext.getTenant());
                insert.setTemplateNumber(template.getTemplateNumber());
                insert.setTemplateName(template.getTemplateName());
                insert.setTemplateAccount(template.getElsAccount());
                insert.setTemplateVersion(template.getTemplateVersion());
                insert.setMaterialNumber(materialNumber);
                //名称和描述都取自接口返回的 MatName
                insert.setMaterialName(item.getString("MatName"));
                insert.setMaterialDesc(item.getString("MatName"));
                insert.setCateCode(cateCode);
                insert.setCateName(codeMap.get(cateCode));
                insert.setCateLevelCode("1");
                insert.setBaseUnit(unit);
                insert.setPurchaseUnit(unit);
                insert.setNeedAudit("0");
                insert.setSubmitStatus("0");
                insert.setAuditStatus(AuditStatusEnum.NO_AUDIT_REQUIRED.getValue());
                insert.setSourceType("erp");
                insert.setCreateBy(loginUser.getSubAccount());
                insert.setCreateById(loginUser.getId());
                insert.setCreateTime(new Date());
                insert.setUpdateBy(loginUser.getSubAccount());
                insert.setUpdateById(loginUser.getId());
                insert.setUpdateTime(new Date());
                insertList.add(insert);
                // generateUnit also sets the head's purchase and repertory unit. Because
                // insertList holds this same object, those values are included when the heads are
                // saved below.
                unitList.addAll(generateUnit(insert));
            } else {
                // 更新已存在的物料
                if(isUpdate(dbHead, item, unit)) {
                    dbHead.setMaterialName(item.getString("MatName"));
                    dbHead.setMaterialDesc(item.getString("MatName"));
                    dbHead.setCateCode(cateCode);
                    dbHead.setCateName(codeMap.get(cateCode));
                    dbHead.setBaseUnit(unit);
                    dbHead.setPurchaseUnit(unit);
                    dbHead.setUpdateBy(loginUser.getSubAccount());
                    dbHead.setUpdateById(loginUser.getId());
                    dbHead.setUpdateTime(new Date());
                    updateList.add(dbHead);
                    unitList.addAll(generateUnit(dbHead));
                }
            }
        }

        if (CollectionUtil.isNotEmpty(insertList)) {
            // Inserts run in batches of 2000 rows per batch.
            purchaseMaterialHeadService.saveBatch(insertList, 2000);
        }

        if (CollectionUtil.isNotEmpty(updateList)) {
            purchaseMaterialHeadService.updateBatchById(updateList, 2000);
            // The ids of updated heads are passed to deleteByMainIdList before the fresh unit rows
            // are saved below. Reversing that order would hand the newly saved rows to the same
            // call.
            List<String> headIdList = updateList.stream().map(PurchaseMaterialHead::getId).distinct().collect(Collectors.toList());
            purchaseMaterialUnitService.deleteByMainIdList(headIdList);
        }

        if (CollectionUtil.isNotEmpty(unitList)) {
            purchaseMaterialUnitService.saveBatch(unitList, 2000);
        }

        // The interface result is returned unchanged; the sync only has side effects on stored
        // data.
        return interfaceResult;
    }

    private JSONArray handlerResultListInfo(JSONObject obj) {
        // The outer "code" and the nested "status" must both be 200, and each payload's own
        // message becomes the exception text. A missing "result" object makes the next line throw
        // a NullPointerException.
        Assert.isTrue(obj.getIntValue("code") == 200, obj.getString("message"));
        JSONObject result = obj.getJSONObject("result");
        Assert.isTrue(result.getIntValue("status") == 200, result.getString("message"));

        // The row array is nested under result.result.
        return result.getJSONArray("result");
    }

    private String getUnitCodeByName(String unitName, List<DictDTO> dictList) {
        // The text-to-value map is rebuilt on every call, which means once per row. When texts
        // repeat the later entry wins, and an unknown or null name gives null.
        Map<String, String> unitMap = dictList.stream().collect(Collectors.toMap(DictDTO::getText, DictDTO::getValue, (newVal, oldVal) -> oldVal));
        return unitMap.get(unitName);
    }

    /**
     * Builds two default 1:1 unit rows for the head, type "0" and type "1", both converting the
     * base unit to itself. For example, base unit KG yields two rows reading 1 KG = 1 KG.
     */
    private List<PurchaseMaterialUnit> generateUnit(PurchaseMaterialHead head) {
        List<PurchaseMaterialUnit> purchaseMaterialUnitList = new ArrayList<>();
        PurchaseMaterialUnit purchaseUnit = new PurchaseMaterialUnit();
        purchaseUnit.setType("0");
        purchaseUnit.setBasicUnit(head.getBaseUnit());
        purchaseUnit.setObjectUnit(head.getBaseUnit());
        // The purchase unit on the head is set to the base unit here, the same value it already
        // holds.
        head.setPurchaseUnit(purchaseUnit.getObjectUnit());
        purchaseUnit.setElsAccount(head.getElsAccount());
        purchaseUnit.setCreateBy(head.getCreateBy());
        purchaseUnit.setCreateTime(head.getCreateTime());
        purchaseUnit.setUpdateBy(head.getUpdateBy());
        purchaseUnit.setUpdateTime(head.getUpdateTime());
        purchaseUnit.setDeleted(head.getDeleted());
        purchaseUnit.setBasicAmount(BigDecimal.ONE);
        purchaseUnit.setObjectAmount(BigDecimal.ONE);
        purchaseUnit.setChangeUnit("=");
        purchaseUnit.setIsDefault("1");
        purchaseUnit.setHeadId(head.getId());
        purchaseUnit.setElsAccount(head.getElsAccount());
        // Runs after the explicit field copies, so any field it sets takes the head's value last.
        SysUtil.setSysParam(purchaseUnit, head);
        purchaseMaterialUnitList.add(purchaseUnit);

        PurchaseMaterialUnit repertoryUnit = new PurchaseMaterialUnit();
        repertoryUnit.setType("1");
        repertoryUnit.setBasicUnit(head.getBaseUnit());
        repertoryUnit.setObjectUnit(head.getBaseUnit());
        // The repertory unit is set only here, so heads written by after receive it through this
        // call.
        head.setRepertoryUnit(repertoryUnit.getObjectUnit());
        repertoryUnit.setElsAccount(head.getElsAccount());
        repertoryUnit.setCreateBy(head.getCreateBy());
        repertoryUnit.setCreateTime(head.getCreateTime());
        repertoryUnit.setUpdateBy(head.getUpdateBy());
        repertoryUnit.setUpdateTime(head.getUpdateTime());
        repertoryUnit.setDeleted(head.getDeleted());
        repertoryUnit.setBasicAmount(BigDecimal.ONE);
        repertoryUnit.setObjectAmount(BigDecimal.ONE);
        repertoryUnit.setChangeUnit("=");
        repertoryUnit.setIsDefault("1");
        repertoryUnit.setHeadId(head.getId());
        repertoryUnit.setElsAccount(head.getElsAccount());
        SysUtil.setSysParam(repertoryUnit, head);
        purchaseMaterialUnitList.add(repertoryUnit);

        return purchaseMaterialUnitList;
    }

    private boolean isUpdate(PurchaseMaterialHead dbHead, JSONObject item, String interfaceUnit) {
        // Returns true when any of unit, name or class differs. The unit compared is the resolved
        // dictionary code, while the class is the raw MatClass value.
        return !(isSame(dbHead.getBaseUnit(), interfaceUnit)
                && isSame(dbHead.getMaterialName(), item.getString("MatName"))
                && isSame(dbHead.getCateCode(), item.getString("MatClass")));
    }

    private boolean isSame(String source, String target) {
        // A null is treated as an empty string, so null versus "" does not count as a change.
        source = source == null ? "" : source;
        target = target == null ? "" : target;
        return source.equals(target);
    }
}
