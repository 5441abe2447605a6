/*
 * Implements the before/after hooks of a custom interface call that pulls payment application
 * documents from an external ERP. before fills the request body with query filters for today's
 * date, and after parses the response and stores each returned document as a payment apply head
 * with its item lines. after resolves the suppliers for all returned lines in one lookup and picks
 * the first default "paymentApply" template. It then builds one head and one item list per
 * document and passes them to savePurchasePaymentApply, which inserts the head and then hands the
 * items to insertPaymentApplyItem. The tenant from TenantContext is read in after and again on
 * each save, so it must be set for the whole call.
 */
package com.selbelor.modules.finance.third.u8.api.extend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.common.constant.CommonConstant;
import com.selbelor.common.enumerate.AuditStatusEnum;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.util.DateUtils;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.account.api.service.AccountRpcService;
import com.selbelor.modules.base.api.dto.TemplateHeadDTO;
import com.selbelor.modules.base.api.service.InterfaceCustomExtendRpcService;
import com.selbelor.modules.base.api.service.TemplateRpcService;
import com.selbelor.modules.enterprise.api.dto.ElsEnterpriseInfoDTO;
import com.selbelor.modules.finance.entity.PurchasePaymentApplyHead;
import com.selbelor.modules.finance.entity.PurchasePaymentApplyItem;
import com.selbelor.modules.finance.mapper.PurchasePaymentApplyHeadMapper;
import com.selbelor.modules.finance.mapper.PurchasePaymentApplyItemMapper;
import com.selbelor.modules.finance.rpc.ElsEnterpriseInfoLocalRpcService;
import com.selbelor.modules.finance.service.PurchasePaymentApplyHeadService;
import com.selbelor.modules.supplier.api.dto.SupplierMasterDataDTO;
import com.selbelor.modules.supplier.api.service.SupplierMasterDataRpcService;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;
import org.springframework.util.CollectionUtils;

/**
 * srm获取付款申请接口
 */
@Service
public class GetPaymentApplyFromLuoShiU8ServiceImpl implements InterfaceCustomExtendRpcService {

    private static final Logger log = LoggerFactory.getLogger(GetPaymentApplyFromLuoShiU8ServiceImpl.class);

    /**
     * Head service, template lookup, supplier master data, account and enterprise services plus
     * the two mappers are container-injected; of these, after and its helpers call the template,
     * supplier and enterprise services and both mappers.
     */
    @Resource
    private PurchasePaymentApplyHeadService purchasePaymentApplyHeadService;

    @Resource
    private TemplateRpcService templateRpcService;

    @Resource
    private SupplierMasterDataRpcService supplierMasterDataRpcService;

    @Resource
    private AccountRpcService accountRpcService;

    @Resource
    private ElsEnterpriseInfoLocalRpcService elsEnterpriseInfoRpcService;

    @Resource
    private PurchasePaymentApplyHeadMapper purchasePaymentApplyHeadMapper;

    @Resource
    private PurchasePaymentApplyItemMapper purchasePaymentApplyItemMapper;


    @Override
    public JSONObject before(JSONObject jsonObject, Object o) {

        JSONObject body = new JSONObject();

        // 单位编码
        body.put("dwbm", "02");

        // 单据日期来自
        body.put("djrq_from", DateUtils.formatDate(new Date(),"yyyy-MM-dd"));

        // 单据状态
        body.put("djzt", "3");

        // 单据日期到
        body.put("djrq_to", DateUtils.formatDate(new Date(),"yyyy-MM-dd"));

        // 第几页
        body.put("page_now", "1");

        // 一页多少
        body.put("page_size", "999");

        // 放入body字段
        jsonObject.put("body", body);

        log.info("SRM获取付款申请单接口，入参为：" + jsonObject);

        return jsonObject;
    }

    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public JSONObject after(JSONObject jsonObject, JSONObject extraJson, Object o) {

        log.info("SRM获取付款申请单接口，出参为：" + jsonObject);

        String elsAccount = TenantContext.getTenant();

        // Two failure paths exist: a non-200 outer code raises with the outer "message", and a 200
        // with a status other than "success" raises with "errormsg" from the result.
        if (CommonConstant.SC_OK_200.equals(jsonObject.getIntValue("code"))) {

            JSONObject result = jsonObject.getJSONObject("result");

            String returnStatus = result.getString("status");

            if ("success".equals(returnStatus)) {

                // The "data" field arrives as a JSON string, not a nested object, so it is parsed
                // a second time here.
                JSONObject data = JSONObject.parseObject(result.getString("data"));

                // 过滤无数据的情况
                Assert.isTrue(!data.getInteger("retcount").equals(BigDecimal.ZERO), "暂无物料数据需要同步");

                JSONArray array = data.getJSONArray("datas");

                // A retcount of 0 ends processing with a null result, before any template or
                // supplier lookup.
                if (data.getInteger("retcount") == 0 ){
                    return null;
                }

                // Only the first default template is used, and its name, number, account and
                // version are copied onto every head created below.
                List<TemplateHeadDTO> templateList = templateRpcService.getDefaultTemplateByType("paymentApply");

                Assert.notEmpty(templateList, "请先配置付款申请默认模板");

                TemplateHeadDTO template = templateList.get(0);

                templateRpcService.getDefaultValueMap(template.getElsAccount(), template.getTemplateNumber(),
                        String.valueOf(template.getTemplateVersion()));

                List<PurchasePaymentApplyHead> purchasePaymentApplyHeadList = new ArrayList<>();
                List<List<PurchasePaymentApplyItem>> paymentApplyItemList = new ArrayList<>();


                // Child lines from every document are merged first, so getSupplierMap can resolve
                // all supplier codes in a single RPC call instead of one call per document.
                JSONArray allChildrenArray = new JSONArray();

                for (Object object : array){
                    JSONObject i = (JSONObject) object;
                    String children = i.getString("childrenvo");
                    JSONArray childrenArray = JSONObject.parseArray(children);
                    allChildrenArray.addAll(childrenArray);
                }

                Map<String, SupplierMasterDataDTO> masterDataMap = getSupplierMap(allChildrenArray);

                for (Object object : array){
                    JSONObject item = (JSONObject) object;

                    String parentvo = item.getString("parentvo");
                    // Each entry of "datas" holds its header and its lines as JSON strings under
                    // "parentvo" and "childrenvo".
                    JSONObject parentJson = JSONObject.parseObject(parentvo);
                    String children = item.getString("childrenvo");
                    JSONArray childrenArray = JSONObject.parseArray(children);

                    checkRequired(parentJson);

                    PurchasePaymentApplyHead applyHead = new PurchasePaymentApplyHead();

                    applyHead.setTemplateName(template.getTemplateName());
                    applyHead.setTemplateNumber(template.getTemplateNumber());
                    applyHead.setTemplateAccount(template.getElsAccount());
                    applyHead.setTemplateVersion(template.getTemplateVersion().toString());

                    applyHead.setElsAccount(elsAccount);


                    // The supplier is looked up by the header's hbbm_code. If no entry matches,
                    // the supplier account and name stay unset and the head is still saved.
                    SupplierMasterDataDTO supplierMasterDataDTO =  masterDataMap.get(parentJson.getString("hbbm_code"));

                    if (null != supplierMasterDataDTO) {
                        // 供应商账户
                        applyHead.setToElsAccount(supplierMasterDataDTO.getToElsAccount());
                        // 供应商名称
                        applyHead.setSupplierName(supplierMasterDataDTO.getSupplierName());
                    }


                    // The ERP document number djbh serves as both the SRM payment apply number and
                    // the peer system number, and the items below copy both from the head.
                    applyHead.setPaymentApplyNumber(parentJson.getString("djbh"));
                    applyHead.setPeerSystemNumber(parentJson.getString("djbh"));
                    applyHead.setPaymentApplyStatus(parentJson.getString("djzt"));
                    applyHead.setPaymentApplyDate(parentJson.getDate("djrq"));

                    applyHead.setCompany(parentJson.getString("dwbm_code"));
                    applyHead.setFbk1(parentJson.getString("deptid_code"));

                    applyHead.setFbk19(parentJson.getString("vouchid"));

                    applyHead.setTaxTotalAmount(parentJson.getBigDecimal("bbje"));
                    applyHead.setDeleted(CommonConstant.NO_0);

                    // Collects the first non-blank ywybm_name among the lines; it becomes the
                    // head's purchase principal, or stays "" when every line lacks it.
                    String ywybm_name = "";

                    List<PurchasePaymentApplyItem> applyItems = new ArrayList<>();

                    for (Object i : childrenArray){
                        JSONObject applyItemJSON = (JSONObject) i;

                        PurchasePaymentApplyItem applyItem = new PurchasePaymentApplyItem();

                        applyItem.setPaymentApplyNumber(applyHead.getPaymentApplyNumber());
                        applyItem.setCurrency(applyItemJSON.getString("bzbm_code"));
                        // The same jfbbje value fills both the closing amount and the pay amount
                        // of a line.
                        applyItem.setClosingAmount(applyItemJSON.getBigDecimal("jfbbje"));
                        applyItem.setPayAmount(applyItemJSON.getBigDecimal("jfbbje"));
                        applyItem.setPeerSystemNumber(applyHead.getPeerSystemNumber());
                        applyItem.setSourceNumber(applyItemJSON.getString("ddh"));
                        applyItem.setInvoiceNumber(applyItemJSON.getString("fph"));
                        if (StringUtils.isBlank(ywybm_name)){
                            ywybm_name = applyItemJSON.getString("ywybm_name");
                        }
                        applyItem.setDeleted(CommonConstant.NO_0);

                        applyItem.setSourceSystem("U8C");
                        applyItem.setFbk1(applyItemJSON.getString("jobid_code"));
                        applyItem.setFbk2(applyItemJSON.getString("jobid_name"));

                        applyItems.add(applyItem);
                    }
                    // The head currency is taken from the first line, so a document needs at least
                    // one child line, or get(0) throws. insertPaymentApplyItem later copies this
                    // currency back onto every line.
                    applyHead.setCurrency(applyItems.get(0).getCurrency());
                    applyHead.setPurchasePrincipal(ywybm_name);

                    savePurchasePaymentApply(applyHead,applyItems);

                }

            } else {
                String errorMsg = result.getString("errormsg");

                throw new ELSBootException(I18nUtil.translate("", "SRM获取ERP付款申请接口失败,失败信息为：" + errorMsg));
            }

        } else {
            throw new ELSBootException("SRM获取ERP付款申请接失败: " + jsonObject.getString("message"));
        }

        return null;
    }

    private void savePurchasePaymentApply(PurchasePaymentApplyHead applyHead, List<PurchasePaymentApplyItem> applyItems) {
        // Enterprise info is fetched once per document for the current tenant; when none is found
        // the purchase name stays unset.
        ElsEnterpriseInfoDTO enterpriseInfo = elsEnterpriseInfoRpcService.getByElsAccount(TenantContext.getTenant());
        if(enterpriseInfo!=null){
            applyHead.setPurchaseName(enterpriseInfo.getName());
        }
        applyHead.setAuditStatus(AuditStatusEnum.AUDIT_FINISH.getValue());
        // The head is inserted before its items so that getId() is available when
        // insertPaymentApplyItem sets each item's headId.
        purchasePaymentApplyHeadMapper.insert(applyHead);
        // 保存子表数据
        insertPaymentApplyItem(applyHead, applyItems);
    }

    /**
     * 保存付款申请单子表数据
     */
    private void insertPaymentApplyItem(PurchasePaymentApplyHead purchasePaymentApplyHead,
                                        List<PurchasePaymentApplyItem> purchasePaymentApplyItemList) {
        // An empty item list skips the batch insert, leaving a head without items.
        if (CollectionUtils.isEmpty(purchasePaymentApplyItemList)) {
            return;
        }
        // Items with a blank item number get their 1-based position; the index advances for every
        // item, so in a list of three where only the third is blank, it gets "3".
        int index = 1;
        for (PurchasePaymentApplyItem entity : purchasePaymentApplyItemList) {
            entity.setHeadId(purchasePaymentApplyHead.getId());
            SysUtil.setSysParam(entity, purchasePaymentApplyHead);
            // Overwrites each line's own currency with the head currency, which came from the
            // first line, so all lines of a document share one currency.
            entity.setCurrency(purchasePaymentApplyHead.getCurrency());
            entity.setPaymentApplyNumber(purchasePaymentApplyHead.getPaymentApplyNumber());
            if (StringUtils.isBlank(entity.getItemNumber())) {
                entity.setItemNumber("" + index);
            }
            index++;
        }
        if (!purchasePaymentApplyItemList.isEmpty()) {
            purchasePaymentApplyItemMapper.insertBatchSomeColumn(purchasePaymentApplyItemList);
        }
    }

    /**
     * Collects the distinct hbbm_code values from the child lines and fetches their supplier
     * master data in one call. Suppliers with a blank code are dropped. Keys are upper-cased
     * codes. When two suppliers map to the same key, e.g. "abc" and "ABC", the merge function
     * returns its second argument, so the one later in the list replaces the earlier.
     */
    private Map<String, SupplierMasterDataDTO> getSupplierMap(JSONArray array) {

        List<String> supplierCodeList = array.stream().map(object -> {
            JSONObject json = (JSONObject) object;
            return json.getString("hbbm_code");
        }).distinct().collect(Collectors.toList());


        List<SupplierMasterDataDTO> supplierList = supplierMasterDataRpcService.getSupplierMasterDataBySupplierCode(supplierCodeList);

        return supplierList.stream()
                .filter(master -> StringUtils.isNotBlank(master.getSupplierCode()))
                .collect(Collectors.toMap(master -> master.getSupplierCode().toUpperCase(), Function.identity(), (newVal, oldVal) -> oldVal));
    }


    private void checkRequired (JSONObject item){

    }

}
