/*
 * Syncs inventory records from an ERP material query into purchase material heads and their unit
 * rows, through two hooks called around the external request. before() adds a request body to the
 * outgoing JSON: a date window ending today, a company unit code and a fixed "dr" flag. after()
 * checks the response, builds one head per returned record from the default material template's
 * default values plus the record's fields, and matches heads to existing rows by material number.
 * Matched heads are updated and new ones inserted, then the unit rows of updated heads are
 * replaced. Each processed head gets two unit rows from generateUnit.
 */
package com.selbelor.modules.material.third.u8.api.extend;

import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.selbelor.api.dto.BaseDTO;
import com.selbelor.common.constant.CommonConstant;
import com.selbelor.common.enumerate.AuditStatusEnum;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.util.DateUtils;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.account.api.dto.ElsSubAccountDTO;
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
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

@Service
public class GetMaterialFromManXiaoBaoU8Impl implements InterfaceCustomExtendRpcService {
    private static final Logger log = LoggerFactory.getLogger(GetMaterialFromManXiaoBaoU8Impl.class);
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
    /**
     * Supplies the default "material" template and its default field values, which after() uses as
     * the base for every head it builds.
     */
    @Resource
    private TemplateRpcService templateRpcService;

    /**
     * Writes the "body" into the given jsonObject and returns that same instance, so the caller's
     * object is changed in place.
     */
    @Override
    public JSONObject before(JSONObject jsonObject, Object custom) {
        try {
            // custom must be a JSONObject; any other type throws ClassCastException, and a null
            // custom throws NullPointerException on the next line.
            JSONObject c = (JSONObject) custom;
            // nullToDefault only replaces a null "company", so an empty string is sent as an empty
            // unitcode.
            String company = StrUtil.nullToDefault(c.getString("company"), "0103");
            // 调用u8接口参数
            JSONObject body = new JSONObject();
            String nowDate = DateUtils.formatDate(new Date(), "yyyy-MM-dd");
            // The start is a date derived from today with an offset of -3 through formatAddDate,
            // and the times 00:00:00 and 23:59:59 make the window cover whole days at both ends.
            body.put("startTs", DateUtils.formatAddDate(nowDate, "yyyy-MM-dd", -3) + " 00:00:00");
            body.put("endTs", nowDate + " 23:59:59");
            body.put("dr", "0");
            body.put("unitcode", company);
            jsonObject.put("body", body);
            log.info("SRM获取ERP物料主数据接口，入参为：" + jsonObject);
            return jsonObject;
        } catch (Throwable ex) {
            throw ex;
        }
    }

    /**
     * Only a response with code 200 and result status "success" reaches the database work; every
     * other outcome throws ELSBootException. The response object itself is always returned
     * unchanged.
     */
    @Override
    public JSONObject after(JSONObject jsonObject, JSONObject paramObj, Object custom) {
        log.info("SRM获取ERP物料主数据接口，出参为：" + jsonObject);
        // 处理返回值
        if (CommonConstant.SC_OK_200.equals(jsonObject.getIntValue("code"))) {
            JSONObject result = jsonObject.getJSONObject("result");
            String returnStatus = result.getString("status");
            if ("success".equals(returnStatus)) {
                // The "data" payload arrives as a JSON string inside result, so it is parsed a
                // second time here.
                JSONObject data = JSONObject.parseObject(result.getString("data"));
                // A zero retcount returns early, before any template lookup or table load.
                if (data.getBigDecimal("retcount").equals(BigDecimal.ZERO)) {
                    return jsonObject;
                }
                JSONArray materialArray = data.getJSONArray("datas");
                List<TemplateHeadDTO> templateList = templateRpcService.getDefaultTemplateByType("material");
                // With no default template, Assert throws IllegalArgumentException and nothing is
                // written; when there are several, only the first is used.
                Assert.notEmpty(templateList, "请先配置物料主数据默认模板");
                TemplateHeadDTO template = templateList.get(0);
                // The template version is passed as a string, so the defaults are looked up by
                // account, number and version text.
                Map<String, String> headDefaultValue = templateRpcService.getDefaultValueMap(template.getElsAccount(), template.getTemplateNumber(), String.valueOf(template.getTemplateVersion()));
                baseRpcService.queryDictItemsByCode("unitCode", TenantContext.getTenant());
                // 获取所有账户 Map
                Map<String, String> accountMap = accountRpcService.getAllByAccount(TenantContext.getTenant()).stream().collect(Collectors.toMap(ElsSubAccountDTO::getSubAccount, BaseDTO::getId));
                // 获取所有物料分类编码Map
                Map<String, PurchaseMaterialCode> codeMap = purchaseMaterialCodeService.list().stream().collect(Collectors.toMap(PurchaseMaterialCode::getCateCode, Function.identity()));
                // 当前数据库的物料集合
                Map<String, PurchaseMaterialHead> materialMap = purchaseMaterialHeadService.list().stream()
                        .collect(Collectors.toMap(PurchaseMaterialHead::getMaterialNumber, Function.identity(), (newVal, oldVal) -> oldVal));

                List<PurchaseMaterialHead> saveList = new ArrayList<>();
                List<PurchaseMaterialHead> updateList = new ArrayList<>();
                List<PurchaseMaterialUnit> unitList = new ArrayList<>();
                for (int i = 0; i < materialArray.size(); i++) {
                    JSONObject materialJson = new JSONObject();
                    // The record's fields sit under parentvo.invbasVo and are copied into a fresh
                    // object. A record without either level throws NullPointerException.
                    materialJson.putAll(materialArray.getJSONObject(i).getJSONObject("parentvo").getJSONObject("invbasVo"));
                    // 校验必填参数
                    checkRequired(materialJson);
                    // 遇到分类为Z的数据时停止处理
                    if ("Z".equals(materialJson.getString("invclcode"))) {
                        // This ends the loop instead of skipping the record. For records A, then a
                        // "Z" record B, then C, only A is saved, and B and C are not.
                        break;
                    }
                    String invcode = materialJson.getString("invcode");
                    // 获取默认值
                    PurchaseMaterialHead purchaseMaterialHead = JSON.parseObject(JSON.toJSONString(headDefaultValue), PurchaseMaterialHead.class);
                    purchaseMaterialHead.setMaterialNumber(invcode);
                    purchaseMaterialHead.setMaterialName(materialJson.getString("invname"));
                    purchaseMaterialHead.setMaterialDesc(materialJson.getString("invname"));
                    purchaseMaterialHead.setMaterialModel(materialJson.getString("invtype"));
                    purchaseMaterialHead.setMaterialSpec(materialJson.getString("invspec"));
                    purchaseMaterialHead.setCateCode(materialJson.getString("invclcode"));
                    purchaseMaterialHead.setCateName(materialJson.getString("invclname"));
                    // cateLevelCode is only copied for a known category; otherwise it keeps
                    // whatever the template default supplied.
                    if (codeMap.containsKey(materialJson.getString("invclcode"))) {
                        purchaseMaterialHead.setCateLevelCode(codeMap.get(materialJson.getString("invclcode")).getCateLevelCode());
                    }
                    purchaseMaterialHead.setCreateBy(materialJson.getString("creator"));
                    // The creator's sub-account name becomes createBy, and its account ID becomes
                    // createById, or "" when the name is not in accountMap.
                    purchaseMaterialHead.setCreateById(accountMap.getOrDefault(materialJson.getString("creator"), ""));
                    purchaseMaterialHead.setCreateTime(materialJson.getDate("createtime"));
                    purchaseMaterialHead.setUpdateBy(materialJson.getString("modifier"));
                    purchaseMaterialHead.setUpdateById(accountMap.getOrDefault(materialJson.getString("modifier"), ""));
                    purchaseMaterialHead.setUpdateTime(materialJson.getDate("modifytime"));
                    purchaseMaterialHead.setRemark(materialJson.getString("memo"));
                    purchaseMaterialHead.setBaseUnit(materialJson.getString("meascode"));
                    // 采购单位与基本单位相同
                    purchaseMaterialHead.setPurchaseUnit(materialJson.getString("meascode"));

                    purchaseMaterialHead.setBrand(materialJson.getString("invpinpai"));
                    purchaseMaterialHead.setDeliveryArrange("");
                    purchaseMaterialHead.setFbk2(materialJson.getString("invmnecode"));
                    purchaseMaterialHead.setFbk3(materialJson.getString("forinvname"));
                    purchaseMaterialHead.setFbk4(materialJson.getString("invshortname"));
                    purchaseMaterialHead.setFbk5(materialJson.getString("taxitemscode"));//物料税表编码
                    purchaseMaterialHead.setFbk6(materialJson.getString("taxitemsname"));//物料税表名称
                    purchaseMaterialHead.setElsAccount(TenantContext.getTenant());
                    purchaseMaterialHead.setTemplateNumber(template.getTemplateNumber());
                    purchaseMaterialHead.setTemplateName(template.getTemplateName());
                    purchaseMaterialHead.setTemplateAccount(template.getElsAccount());
                    purchaseMaterialHead.setTemplateVersion(template.getTemplateVersion());
                    // 不需要审核
                    purchaseMaterialHead.setNeedAudit("0");
                    // 默认提交状态
                    purchaseMaterialHead.setSubmitStatus("0");
                    // 审核状态：不需要审核
                    purchaseMaterialHead.setAuditStatus(AuditStatusEnum.NO_AUDIT_REQUIRED.getValue());
                    // 数据来源为ERP接口
                    purchaseMaterialHead.setSourceType("erp");
                    // 质检标识
                    purchaseMaterialHead.setCheckQuality("0");

                    // 默认外部采购，交货安排为4
                    purchaseMaterialHead.setPurchaseType(MaterialPurchaseTypeEnum.EXTERNAL_PROCUREMENT.getValue());
                    // This overrides the empty deliveryArrange set above, so every head leaves
                    // with "4".
                    purchaseMaterialHead.setDeliveryArrange("4");
                    // A match keeps the existing row's ID, so updateBatchById overwrites that row
                    // with the freshly built values.
                    if (materialMap.containsKey(invcode)) {
                        purchaseMaterialHead.setId(materialMap.get(invcode).getId());
                        updateList.add(purchaseMaterialHead);
                    } else {
                        //雪花id
                        purchaseMaterialHead.setId(IdWorker.getIdStr());
                        saveList.add(purchaseMaterialHead);
                    }
                    // 生成计量单位相关数据
                    unitList.addAll(generateUnit(purchaseMaterialHead));
                }
                if (!saveList.isEmpty()) {
                    // Writes go in batches of 2000 rows.
                    purchaseMaterialHeadService.saveBatch(saveList, 2000);
                }
                if (!updateList.isEmpty()) {
                    purchaseMaterialHeadService.updateBatchById(updateList, 2000);
                    // Only updated heads can already own unit rows, so only their IDs are cleared.
                    // The delete runs before unitList is saved, so the new rows for those heads
                    // are not removed.
                    List<String> headIdList = updateList.stream().map(BaseEntity::getId).distinct().collect(Collectors.toList());
                    purchaseMaterialUnitService.deleteByMainIdList(headIdList);
                }
                // unitList holds two rows for every head processed before any "Z" break, covering
                // both new and updated heads.
                if (CollectionUtil.isNotEmpty(unitList)) {
                    purchaseMaterialUnitService.saveBatch(unitList, 2000);
                }
            } else {
                // The ERP's errormsg is carried into the exception text, and it appears as "null"
                // when absent.
                String errorMsg = result.getString("errormsg");
                throw new ELSBootException("SRM获取ERP物料主数据接口失败,失败信息为：" + errorMsg);
            }
        } else {
            // The platform's own message is used when the call did not return code 200.
            throw new ELSBootException("调用接口平台失败: " + jsonObject.getString("message"));
        }
        return jsonObject;
    }

    /**
     * 校验必填参数
     */
    private void checkRequired(JSONObject materialJson) {
        // 存货编码
        Assert.notNull(materialJson.get("invcode"), "存货编码不能为空");
        // Each Assert.notNull throws IllegalArgumentException with its message. A key that is
        // absent or holds JSON null fails, but an empty string passes.
        Assert.notNull(materialJson.get("invname"), "存货名称不能为空");
        Assert.notNull(materialJson.get("pk_invcl"), "存货分类不能为空");
        Assert.notNull(materialJson.get("pk_measdoc"), "主计量单位不能为空");
    }

    /**
     * 生成计量单位相关数据
     */
    private List<PurchaseMaterialUnit> generateUnit(PurchaseMaterialHead purchaseMaterialHead) {
        // Builds exactly two unit rows for the head, one of type "0" and one of type "1". Both map
        // the base unit onto itself at 1 to 1, with changeUnit "=" and the default flag "1".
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
        // deleted is set a second time here, so the row ends with DEL_FLAG_0 whatever the head
        // carried.
        purchaseUnit.setDeleted(CommonConstant.DEL_FLAG_0);
        // headId comes from the head, so the head's ID must be set before this method is called.
        purchaseUnit.setHeadId(purchaseMaterialHead.getId());
        purchaseMaterialUnitList.add(purchaseUnit);
        // The type "1" row repeats the same values as the type "0" row and differs only in its
        // type.
        PurchaseMaterialUnit repertoryUnit = new PurchaseMaterialUnit();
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
        // The caller adds both rows to unitList, and they are saved only after the head batches
        // are written.
        return purchaseMaterialUnitList;
    }
}
