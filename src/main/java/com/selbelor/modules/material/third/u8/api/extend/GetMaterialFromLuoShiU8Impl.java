/*
 * Pulls material master data from an ERP through an interface-platform hook and stores it as
 * purchase material heads with their unit rows. before builds the request body, with a fixed page
 * size and either a six-day incremental window or a caller-given time range. after checks the
 * platform and ERP status, maps each returned record onto a head seeded from the default material
 * template, and splits records into inserts or updates by material number. It then replaces the
 * unit rows of the written heads. In full mode getPageInfo requests the next page, and the shared
 * custom object carries custom_param, url_param, bus_account and body between calls.
 */
package com.selbelor.modules.material.third.u8.api.extend;

import cn.hutool.core.collection.CollectionUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.selbelor.common.constant.CommonConstant;
import com.selbelor.common.enumerate.AuditStatusEnum;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.util.DateUtils;
import com.selbelor.common.util.InterfaceUtil;
import com.selbelor.common.util.SpringContextUtils;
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
import java.util.Calendar;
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
 * 获取ERP物料档案
 */
@Service
public class GetMaterialFromLuoShiU8Impl implements InterfaceCustomExtendRpcService {

  private static final Logger log = LoggerFactory.getLogger(GetMaterialFromLuoShiU8Impl.class);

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

  @Override
  public JSONObject before(JSONObject jsonObject, Object custom) {
    JSONObject body = new JSONObject();
    JSONObject customObject = (JSONObject) custom;
    //分页信息
    body.put("page_now", 1);
    // getPageInfo reads this page size back from the sent body to decide whether another page
    // remains.
    body.put("page_size", 1000);
    //是否删除标识
    body.put("dr", "0");
    // Incremental unless custom_param explicitly holds isIncrement=false; a missing custom_param
    // or a missing or null flag keeps incremental mode.
    boolean isIncrement = true;
    if (customObject.containsKey("custom_param") && null != customObject.getJSONObject("custom_param")) {
      isIncrement = !Boolean.FALSE.equals(customObject.getJSONObject("custom_param").getBoolean("isIncrement"));
    }
    //增量拉取
    if (isIncrement) {
      //SRM增量接口默认传入当天和前5天日期
      Calendar calendar = Calendar.getInstance();
      // A run on day D sends D-5 00:00:00 through D 23:59:59, covering six calendar days.
      calendar.add(Calendar.DAY_OF_YEAR, -5);
      Date date = calendar.getTime();
      body.put("startTs", DateUtils.formatDate(date, "yyyy-MM-dd") + " 00:00:00");
      body.put("endTs", DateUtils.formatDate(new Date(), "yyyy-MM-dd") + " 23:59:59");
    } else {
      //已有其他参数
      if (null != customObject.getString("url_param")) {
        // In full mode a set url_param marks a follow-up call, so the incoming request is passed
        // on as it is rather than rebuilt.
        return jsonObject;
      }
      // The range is copied without any format check; a missing key puts null into the body.
      String startTs = customObject.getJSONObject("custom_param").getString("startTs");
      String endTs = customObject.getJSONObject("custom_param").getString("endTs");
      body.put("startTs", startTs);
      body.put("endTs", endTs);
      // Marks the custom object so that later passes through before take the early return above.
      customObject.put("url_param", "getMaterialFromLuoShi");
    }
    jsonObject.put("body", body);
    log.info("SRM获取ERP物料主数据接口，入参为：" + jsonObject);
    return jsonObject;
  }

  @Override
  public JSONObject after(JSONObject jsonObject, JSONObject paramObj, Object custom) {
    log.info("SRM获取ERP物料主数据接口，出参为：" + jsonObject);
    JSONObject customObj = (JSONObject) custom;
    // 调用平台结果状态
    if (CommonConstant.SC_OK_200.equals(jsonObject.getIntValue("code"))) {
      JSONObject result = jsonObject.getJSONObject("result");
      // ERP数据接口调用返回状态
      String returnStatus = result.getString("status");
      if (("success").equals(returnStatus)) {
        // The ERP payload arrives as JSON text inside result.data and is parsed here.
        JSONObject data = JSONObject.parseObject(result.getString("data"));
        Assert.isTrue(!data.getInteger("retcount").equals(BigDecimal.ZERO), "暂无物料数据需要同步");
        JSONArray materialArray = data.getJSONArray("datas");
        // An empty page returns null before any template lookup or database write.
        if (data.getInteger("retcount") == 0) {
          return null;
        }
        // 获取默认模板
        List<TemplateHeadDTO> templateList = templateRpcService.getDefaultTemplateByType("material");
        Assert.notEmpty(templateList, "请先配置物料主数据默认模板");
        // When several default templates exist, the first one returned is used for every head.
        TemplateHeadDTO template = templateList.get(0);
        // The template's default field values seed each head built in the loop below.
        Map<String, String> headDefaultValue = templateRpcService.getDefaultValueMap(template.getElsAccount(), template.getTemplateNumber(), String.valueOf(template.getTemplateVersion()));
        baseRpcService.queryDictItemsByCode("unitCode", TenantContext.getTenant());
        Map<String, String> accountMap = accountRpcService.getAllByAccount(TenantContext.getTenant()).stream().collect(Collectors.toMap(ElsSubAccountDTO::getSubAccount, ElsSubAccountDTO::getId));
        // Collectors.toMap has no merge function here, so two local categories sharing a category
        // code make it throw IllegalStateException.
        Map<String, PurchaseMaterialCode> codeMap = purchaseMaterialCodeService.list().stream().collect(Collectors.toMap(PurchaseMaterialCode::getCateCode, Function.identity()));
        // The merge function returns its second argument, so on a duplicate material number the
        // entry listed later wins, and its id is the one updated.
        Map<String, PurchaseMaterialHead> materialMap = purchaseMaterialHeadService.list().stream().collect(Collectors.toMap(PurchaseMaterialHead::getMaterialNumber, Function.identity(), (newVal, oldVal) -> oldVal));
        List<PurchaseMaterialHead> saveList = new ArrayList<>();
        List<PurchaseMaterialHead> updateList = new ArrayList<>();
        List<PurchaseMaterialUnit> unitList = new ArrayList<>();
        // 调用成功
        for (int i = 0; i < materialArray.size(); i++) {
          JSONObject materialJson = new JSONObject();
          // Only the parentvo part of each ERP record is read.
          materialJson.putAll(materialArray.getJSONObject(i).getJSONObject("parentvo"));
          // A failed check throws IllegalArgumentException and ends the page with nothing saved,
          // because all writes happen after the loop.
          checkRequired(materialJson);
          // A record in category Z stops the loop, so it and every record after it on this page
          // are not imported.
          if ("Z".equals(materialJson.getString("invclcode"))) {
            break;
          }
          String invcode = materialJson.getString("invcode");
          // Round-tripping the default value map through JSON turns template defaults into head
          // fields, which the setters below then overwrite.
          PurchaseMaterialHead purchaseMaterialHead = JSON.parseObject(JSON.toJSONString(headDefaultValue), PurchaseMaterialHead.class);
          purchaseMaterialHead.setMaterialNumber(invcode);
          purchaseMaterialHead.setMaterialName(materialJson.getString("invname"));
          purchaseMaterialHead.setMaterialDesc(materialJson.getString("invname"));
          purchaseMaterialHead.setMaterialModel(materialJson.getString("invtype"));
          purchaseMaterialHead.setMaterialSpec(materialJson.getString("invspec"));
          purchaseMaterialHead.setCateCode(materialJson.getString("invclcode"));
          purchaseMaterialHead.setCateName(materialJson.getString("invclname"));
          // The level code is filled only when the ERP category code exists locally; otherwise the
          // template default stays.
          if (codeMap.containsKey(purchaseMaterialHead.getCateCode())) {
            purchaseMaterialHead.setCateLevelCode(codeMap.get(materialJson.getString("invclcode")).getCateLevelCode());
          }
          purchaseMaterialHead.setCreateBy(materialJson.getString("creator"));
          // A creator who matches no sub-account of the tenant gets an empty id rather than null.
          purchaseMaterialHead.setCreateById(accountMap.getOrDefault(materialJson.getString("creator"), ""));
          purchaseMaterialHead.setCreateTime(materialJson.getDate("createtime"));
          purchaseMaterialHead.setUpdateBy(materialJson.getString("modifier"));
          purchaseMaterialHead.setUpdateById(accountMap.getOrDefault(materialJson.getString("modifier"), ""));
          purchaseMaterialHead.setUpdateTime(materialJson.getDate("modifytime"));
          purchaseMaterialHead.setRemark(materialJson.getString("memo"));
          // The ERP's single measure code serves as both base and purchase unit.
          purchaseMaterialHead.setBaseUnit(materialJson.getString("meascode"));
          purchaseMaterialHead.setPurchaseUnit(materialJson.getString("meascode"));
          purchaseMaterialHead.setBrand(materialJson.getString("invpinpai"));
          purchaseMaterialHead.setFbk2(materialJson.getString("invmnecode"));
          purchaseMaterialHead.setFbk3(materialJson.getString("forinvname"));
          purchaseMaterialHead.setFbk4(materialJson.getString("invshortname"));
          purchaseMaterialHead.setFbk5(materialJson.getString("taxitemscode"));
          purchaseMaterialHead.setFbk6(materialJson.getString("taxitemsname"));
          purchaseMaterialHead.setElsAccount(TenantContext.getTenant());
          purchaseMaterialHead.setTemplateNumber(template.getTemplateNumber());
          purchaseMaterialHead.setTemplateName(template.getTemplateName());
          purchaseMaterialHead.setTemplateAccount(template.getElsAccount());
          purchaseMaterialHead.setTemplateVersion(template.getTemplateVersion());
          purchaseMaterialHead.setNeedAudit("0");
          purchaseMaterialHead.setSubmitStatus("0");
          purchaseMaterialHead.setAuditStatus(AuditStatusEnum.NO_AUDIT_REQUIRED.getValue());
          purchaseMaterialHead.setSourceType("erp");
          //默认免检
          purchaseMaterialHead.setCheckQuality("0");
          //外采件
          purchaseMaterialHead.setPurchaseType(MaterialPurchaseTypeEnum.EXTERNAL_PROCUREMENT.getValue());
          //排产安排
          purchaseMaterialHead.setDeliveryArrange("4");

          // Matching is by material number against heads loaded before the loop, so an existing
          // head keeps its id and is overwritten in full.
          if (materialMap.containsKey(invcode)) {
            //更新
            purchaseMaterialHead.setId(materialMap.get(invcode).getId());
            updateList.add(purchaseMaterialHead);
          } else {
            //新增
            purchaseMaterialHead.setId(IdWorker.getIdStr());
            saveList.add(purchaseMaterialHead);
          }
          // Runs after the id is set, because each unit row stores the head id.
          unitList.addAll(generateUnit(purchaseMaterialHead));

        }
        if (!saveList.isEmpty()) {
          purchaseMaterialHeadService.saveBatch(saveList, 2000);
        }
        if (!updateList.isEmpty()) {
          purchaseMaterialHeadService.updateBatchById(updateList, 2000);
          List<String> headIdList = updateList.stream().map(PurchaseMaterialHead::getId).distinct().collect(Collectors.toList());
          // Old unit rows of updated heads are deleted before the new rows are saved below;
          // reversing the order would delete the rows just inserted.
          purchaseMaterialUnitService.deleteByMainIdList(headIdList);
        }
        if (CollectionUtil.isNotEmpty(unitList)) {
          purchaseMaterialUnitService.saveBatch(unitList, 2000);
        }
        // Same incremental rule as in before, reread because after gets its own custom object.
        boolean isIncrement = true;
        if (customObj.containsKey("custom_param") && null != customObj.getJSONObject("custom_param")) {
          isIncrement = !Boolean.FALSE.equals(customObj.getJSONObject("custom_param").getBoolean("isIncrement"));
        }
        //全量拉取时继续请求下一页
        if (!isIncrement) {
          // Only full mode pages; incremental mode handles one page of the window.
          getPageInfo(jsonObject, paramObj, custom);
        }
      } else {
        String errorMsg = result.getString("errormsg");
        // The platform call succeeded, but the ERP reported a non-success status.
        throw new ELSBootException("SRM获取ERP物料主数据接口失败,失败信息为：" + errorMsg);
      }

    } else {
      // The platform itself returned a code other than 200.
      throw new ELSBootException("调用接口平台失败: " + jsonObject.getString("message"));
    }
    return jsonObject;
  }

  /**
   * Decides from the ERP's total count whether another page exists and, if so, sends the request
   * for it.
   */
  private void getPageInfo(JSONObject jsonObject, JSONObject object, Object custom) {
    JSONObject customObj = (JSONObject) custom;
    String elsAccount = customObj.getString("bus_account");
    JSONObject resultData = jsonObject.getJSONObject("result");
    JSONObject data = resultData.getJSONObject("data");
    Integer count = data.getInteger("allcount");
    // The body of the request just sent supplies the current page number and size.
    JSONObject body = JSONObject.parseObject(object.getString("body"));
    Integer page = body.getInteger("page_now");
    Integer page_size = body.getInteger("page_size");
    // Copies the interface code from the finished request so the follow-up call targets the same
    // interface.
    customObj.put("srm_interface_code", object.getString("srm_interface_code"));
    // With allcount 2500 and size 1000, page 1 (2500>=1000) and page 2 (2500>=2000) each request
    // another page, while page 3 (2500>=3000) stops.
    if (count >= ((page) * page_size)) {
      String param = null != customObj.getString("url_param") ? customObj.getString("url_param") : null;
      body.put("page_now", (page + 1));
      body.put("page_size", page_size);
      customObj.put("url_param", param);
      customObj.put("body", body);
      // Hands the custom object with the incremented page to InterfaceUtil.callInterface under the
      // bus_account tenant.
      SpringContextUtils.getBean(InterfaceUtil.class).callInterface(elsAccount, null, customObj, custom);
    }
  }

  /**
   * Assert.notNull rejects only missing or null values, so empty strings pass; the category and
   * unit checks use the pk_ keys, not the invclcode and meascode fields that the mapping reads.
   */
  private void checkRequired(JSONObject materialJson) {
    Assert.notNull(materialJson.get("invcode"), "存货编码不能为空");
    Assert.notNull(materialJson.get("invname"), "存货名称不能为空");
    Assert.notNull(materialJson.get("pk_invcl"), "存货分类不能为空");
    Assert.notNull(materialJson.get("pk_measdoc"), "主计量单位不能为空");
  }

  /**
   * Builds two default unit rows for a head, each converting its base unit to itself at 1:1, with
   * type 0 and type 1 as the only difference.
   */
  private List<PurchaseMaterialUnit> generateUnit(PurchaseMaterialHead purchaseMaterialHead) {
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
    // The later setDeleted with DEL_FLAG_0 overwrites this value.
    purchaseUnit.setDeleted(purchaseMaterialHead.getDeleted());
    purchaseUnit.setBasicAmount(BigDecimal.ONE);
    purchaseUnit.setObjectAmount(BigDecimal.ONE);
    purchaseUnit.setChangeUnit("=");
    purchaseUnit.setIsDefault("1");
    purchaseUnit.setDeleted(CommonConstant.DEL_FLAG_0);
    purchaseUnit.setHeadId(purchaseMaterialHead.getId());
    purchaseMaterialUnitList.add(purchaseUnit);

    PurchaseMaterialUnit repertoryUnit = new PurchaseMaterialUnit();
    // Mirrors the type 0 row in every field apart from the type.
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
