/*
 * Serves payment-apply heads to an RPC caller as strings through PurchasePaymentApplyHeadService.
 * queryHeadPageList sets the tenant account on a probe, puts the keyword in a parameter map and
 * calls the "paymentApply" permission setup before generating the wrapper. It then orders by
 * creation time descending, pages, runs dictionary translation and returns the page JSON with keys
 * replaced under "PurchasePaymentApplyHead". queryDetail requires a payment apply number or a
 * supplier name and branches on the number of matching heads. One match is reloaded by id as a VO,
 * translated to JSON and re-keyed from the template named on the head; zero or several return a
 * message.
 */
package com.selbelor.modules.ai.service.impl;

import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.aspect.DictTranslateAspect;
import com.selbelor.aspect.param.DictTranslateAspectParam;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.RpcService;
import com.selbelor.common.service.DictTranslateService;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.common.system.util.PermissionDataQueryUtil;
import com.selbelor.common.util.JsonKeyReplaceUtil;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.SrmUtil;
import com.selbelor.common.util.TemplateUtil;
import com.selbelor.common.util.ai.PageListJsonKeyReplaceUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.ai.service.PaymentApplyAiRpcService;
import com.selbelor.modules.base.api.dto.TemplateHeadDTO;
import com.selbelor.modules.finance.entity.PurchasePaymentApplyHead;
import com.selbelor.modules.finance.service.PurchasePaymentApplyHeadService;
import com.selbelor.modules.finance.vo.PurchasePaymentApplyHeadVO;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;

@RpcService
public class PaymentApplyAiRpcServiceImpl implements PaymentApplyAiRpcService {

    /**
     * Supplies page, list and queryById for payment-apply heads; injected by Spring.
     */
    @Autowired
    private PurchasePaymentApplyHeadService purchasePaymentApplyHeadService;

    @Override
    public String queryHeadPageList(String keyWord, Integer pageNo, Integer pageSize) {
        PurchasePaymentApplyHead param = new PurchasePaymentApplyHead();
        // Only the tenant account from TenantContext goes on the probe. The keyword is carried
        // separately below.
        param.setElsAccount(TenantContext.getTenant());
        Map<String,String[]> parameterMap = new HashMap<>();
        // A one-element array is used because the map takes String[] values in the shape of
        // servlet request parameters.
        parameterMap.put("keyWord",new String[]{keyWord});
        // The permission setup for "paymentApply" is called with the login user and must come
        // before initQueryWrapper to keep the same order as queryDetail.
        PermissionDataQueryUtil.setPermissionByBussinessType(SrmUtil.getLoginUser(), "paymentApply");
        QueryWrapper<PurchasePaymentApplyHead> queryWrapper = QueryGenerator.initQueryWrapper(param,parameterMap);
        Page<PurchasePaymentApplyHead> page = new Page<PurchasePaymentApplyHead>(pageNo, pageSize);
        // Newest-created rows first: pageNo 3 with pageSize 10 returns the 21st to 30th newest
        // matches.
        queryWrapper.lambda().orderByDesc(PurchasePaymentApplyHead::getCreateTime);
        IPage<PurchasePaymentApplyHead> pageList = purchasePaymentApplyHeadService.page(page, queryWrapper);
        DictTranslateAspect dictTranslateAspect = SpringContextUtils.getBean(DictTranslateAspect.class);
        // Result.ok(pageList) exists only to feed the aspect and its return is ignored; pageList
        // is serialized next.
        dictTranslateAspect.dictTranslate(Result.ok(pageList));
        JSONObject pageObj = SrmUtil.toJSONObject(pageList);
        // Page JSON, the login user's id and "PurchasePaymentApplyHead" go to the key replacement,
        // and its output is the method's result.
        return PageListJsonKeyReplaceUtil.replaceKey(pageObj, SrmUtil.getLoginUser().getId(), "PurchasePaymentApplyHead");
    }

    @Override
    public String queryDetail(String paymentApplyNumber, String supplierName) {
        // Both inputs blank (null, empty or whitespace) returns this prompt without querying.
        // Either one alone is enough to continue.
        if(StrUtil.isBlank(paymentApplyNumber) && StrUtil.isBlank(supplierName)){
            return "付款申请编号、供应商名称至少传入一个！";
        }
        // Only the apply number and supplier name are placed on this probe, and the empty
        // parameter map means no keyword input is supplied.
        PurchasePaymentApplyHead param = new PurchasePaymentApplyHead();
        param.setPaymentApplyNumber(paymentApplyNumber);
        param.setSupplierName(supplierName);
        // The "paymentApply" permission setup is invoked before the wrapper is built, matching the
        // page query.
        PermissionDataQueryUtil.setPermissionByBussinessType(SrmUtil.getLoginUser(), "paymentApply");
        QueryWrapper<PurchasePaymentApplyHead> queryWrapper = QueryGenerator.initQueryWrapper(param,new HashMap<>());
        List<PurchasePaymentApplyHead> headList = purchasePaymentApplyHeadService.list(queryWrapper);
        // More than one hit returns the candidate list, one hit returns the detail, and none
        // returns the not-found text.
        if (headList.size() > 1 ){
            //取出付款申请编号和供应商名称准备输出
            Map<String, String> headMap = headList.stream().collect(Collectors.toMap(PurchasePaymentApplyHead::getPaymentApplyNumber, PurchasePaymentApplyHead::getSupplierName, (key1, key2) -> key1));
            // In the map above, duplicate apply numbers keep their first supplier: P1→S1 then
            // P1→S2 print as {P1=S1}, with no fixed entry order.
            return "查询到多条付款申请数据，请明确一下入参，查到数据如下："+headMap.toString();
        } else if (headList.size() == 1) {
            //查到一条数据时根据单号和供应商名称，提供明细信息
            PurchasePaymentApplyHead head = headList.get(0);
            // The matched row's id is used to load the VO form through queryById; the list row
            // itself is not what gets translated.
            PurchasePaymentApplyHeadVO headVO = purchasePaymentApplyHeadService.queryById(head.getId());
            DictTranslateService dictTranslateService = SpringContextUtils.getBean(DictTranslateService.class);
            // parseJson converts the VO to a JSONObject under a default DictTranslateAspectParam;
            // this is the object re-keyed at the end.
            JSONObject jsonObject = dictTranslateService.parseJson(headVO,new DictTranslateAspectParam());
            // The template comes from the list row's template account, number and version, the
            // version passed as a string via String.valueOf.
            TemplateHeadDTO template = TemplateUtil.getConfig(head.getTemplateAccount(), head.getTemplateNumber(), String.valueOf(head.getTemplateVersion()));
            // No template means no key mapping, so this message is returned and the translated
            // JSON is not used.
            if (template == null) {
                return "付款申请对应的业务模板不存在，无法展示！";
            }
            //json替换为模板配置（或者中文key）的形式
            Map<String, String> keyMap = JsonKeyReplaceUtil.parseMapping(template);
            // parseMapping builds the key mapping from the template, and replaceKey applies it to
            // the translated JSON for the returned string.
            return JsonKeyReplaceUtil.replaceKey(jsonObject,keyMap);
        }else{
            //没查到数据
            return "未查到相关付款申请数据";
        }
    }
}
