/*
 * Hooks around an outbound interface call that pushes a bidding line to a remote service. before()
 * takes the call's JSON and the bidding header VO, then adds a header block with an auth token and
 * a body built from the first bidding item. after() reads the remote reply and, on success, sets
 * audit status on the header and on that first item and stores the returned id and version on the
 * item. Request item, supplier and material-code lookups use services fetched from the Spring
 * context at call time, and each takes the first matching row. after() reads the item list from
 * the VO, so it needs the same VO that was passed to before().
 */
package com.selbelor.modules.bidding.extend;

import cn.hutool.core.collection.CollectionUtil;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.modules.base.api.service.InterfaceCustomExtendRpcService;
import com.selbelor.modules.bidding.entity.PurchaseBiddingHead;
import com.selbelor.modules.bidding.entity.PurchaseBiddingItem;
import com.selbelor.modules.bidding.service.PurchaseBiddingHeadService;
import com.selbelor.modules.bidding.service.PurchaseBiddingItemService;
import com.selbelor.modules.bidding.vo.PurchaseBiddingHeadVO;
import com.selbelor.modules.demand.entity.PurchaseRequestItem;
import com.selbelor.modules.demand.service.PurchaseRequestItemService;
import com.selbelor.modules.extend.api.service.GetDaoYiTokenService;
import com.selbelor.modules.material.entity.PurchaseMaterialCode;
import com.selbelor.modules.material.service.PurchaseMaterialCodeService;
import com.selbelor.modules.supplier.entity.SupplierMasterData;
import com.selbelor.modules.supplier.service.SupplierMasterDataService;

import java.math.BigDecimal;
import java.util.List;

import javax.annotation.Resource;
import javax.validation.Valid;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;

@Service("putBiddingToDaoYiBean")
public class PutBiddingToDaoYiBean implements InterfaceCustomExtendRpcService {

    @Resource
    private GetDaoYiTokenService getDaoYiTokenService;

    /**
     * A new token is requested from the token service on every call.
     */
    private JSONObject getReqHeaderParam() {
        JSONObject HeaderParam = new JSONObject();
        HeaderParam.put("X-Auth0-Token",getDaoYiTokenService.GetDaoYiToken());
        HeaderParam.put("Content-Type","application/json");
        return HeaderParam;
    }

    /**
     * 调用接口前，组装参数
     *
     */
    private JSONObject getReqBodyParam(PurchaseBiddingHeadVO purchaseBiddingHeadVO){

        JSONObject body = new JSONObject();
        JSONObject variables = new JSONObject();
        // With an empty or null item list, the body still carries loginUserId and an empty
        // variables object.
        if(CollectionUtil.isNotEmpty(purchaseBiddingHeadVO.getPurchaseBiddingItemList())) {
            @Valid
            List<PurchaseBiddingItem> purchaseBiddingItemList = purchaseBiddingHeadVO.getPurchaseBiddingItemList();
            // Only this first item is mapped, even when the bidding has several lines.
            PurchaseBiddingItem purchaseBiddingItem = purchaseBiddingItemList.get(0);
            //采购申请
            PurchaseRequestItem purchaseRequestItems = this.getPurchaseRequestItems(purchaseBiddingItem);
            //物料组
            String cateCode = purchaseBiddingItem.getCateCode();
            //供应商信息
            SupplierMasterData suppilerMasters = this.getSuppilerMasters(purchaseBiddingItem.getToElsAccount());

            // The request item is found by the bidding item's source number and item number. Its
            // fbk2 and fbk1 fields supply the request-order and material-name values.
            variables.put("所属需求申请单",purchaseRequestItems.getFbk2());
            variables.put("srm寻源单号", purchaseBiddingItem.getBiddingNumber());
            // The material-code lookup runs only for a non-blank category code. The matched row's
            // id is written under both category keys.
            if (StringUtils.isNotBlank(cateCode)){
                PurchaseMaterialCode purchaseMaterialCodes = this.getPurchaseMaterialCodes(cateCode);
                variables.put("物料大类", purchaseMaterialCodes.getId());
                variables.put("物料子类", purchaseMaterialCodes.getId());
            }
            variables.put("物料名称", purchaseRequestItems.getFbk1());
            // Amounts are rounded to two decimals, half-up. For example, a quantity of 12.345 is
            // sent as 12.35, and 12.344 as 12.34.
            variables.put("需求数量", purchaseBiddingItem.getRequireQuantity().setScale(2, BigDecimal.ROUND_HALF_UP));
            // The supplier-name key is left out entirely when no supplier row matches the item's
            // toElsAccount.
            if (suppilerMasters!=null) variables.put("供应商名称", suppilerMasters.getFbk2());
            // The tax rate text is parsed as an integer, so "13" becomes 13. Text such as "13.0"
            // makes Integer.valueOf throw NumberFormatException.
            variables.put("税率",Integer.valueOf(purchaseBiddingItem.getTaxRate()));
            variables.put("税码", purchaseBiddingItem.getTaxCode());
            variables.put("币别", "1");
            variables.put("含税单价", purchaseBiddingItem.getPrice().setScale(2, BigDecimal.ROUND_HALF_UP));
            variables.put("含税总价", purchaseBiddingItem.getTaxAmount().setScale(2, BigDecimal.ROUND_HALF_UP));
            variables.put("未税单价", purchaseBiddingItem.getNetPrice().setScale(2, BigDecimal.ROUND_HALF_UP));
            variables.put("净价", purchaseBiddingItem.getNetPrice().setScale(2, BigDecimal.ROUND_HALF_UP));
            variables.put("备注", "");
        }
        body.put("loginUserId","YOUR_LOGIN_USER_ID");
        body.put("variables",variables);
        return body;
    }

    /**
     * Returns the first supplier row whose to_els_account equals the given account, or null when
     * none matches. With several matches, the pick depends on the order the service returns.
     */
    private SupplierMasterData getSuppilerMasters(String toElsAccount){
        SupplierMasterData supplierMasterData = null;
        SupplierMasterDataService bean = SpringContextUtils.getBean(SupplierMasterDataService.class);
        QueryWrapper<SupplierMasterData> supplierMasterDataQueryWrapper = new QueryWrapper<>();
        supplierMasterDataQueryWrapper.eq("to_els_account",toElsAccount);
        List<SupplierMasterData> list = bean.list(supplierMasterDataQueryWrapper);
        if(list.size() > 0){
            supplierMasterData = list.get(0);
        }
        return supplierMasterData;
    }

    /**
     * Returns the first material-code row with the given cate_code, or null when the list is
     * empty.
     */
    private PurchaseMaterialCode getPurchaseMaterialCodes(String cateCode){
        PurchaseMaterialCode purchaseMaterialCode = null;
        PurchaseMaterialCodeService bean = SpringContextUtils.getBean(PurchaseMaterialCodeService.class);
        QueryWrapper<PurchaseMaterialCode> queryWrapper = new QueryWrapper<>();
        queryWrapper.eq("cate_code",cateCode);
        List<PurchaseMaterialCode> list = bean.list(queryWrapper);
        if(CollectionUtil.isNotEmpty(list)){
            purchaseMaterialCode = list.get(0);
        }
        return purchaseMaterialCode;
    }

    /**
     * Both request_number (taken from the bidding item's source number) and item_number must
     * match. Returns the first hit, or null.
     */
    private PurchaseRequestItem getPurchaseRequestItems(PurchaseBiddingItem purchaseBiddingItem){
        PurchaseRequestItemService bean = SpringContextUtils.getBean(PurchaseRequestItemService.class);
        PurchaseRequestItem purchaseRequestItem = null;
        QueryWrapper<PurchaseRequestItem> queryWrapper = new QueryWrapper<>();
        queryWrapper.eq("request_number",purchaseBiddingItem.getSourceNumber());
        queryWrapper.eq("item_number",purchaseBiddingItem.getItemNumber());
        List<PurchaseRequestItem> list = bean.list(queryWrapper);
        if(CollectionUtil.isNotEmpty(list)){
            purchaseRequestItem = list.get(0);
        }
        return purchaseRequestItem;
    }

    /**
     *调用接口之前，获取业务Bean
     * @param jsonObject
     * @param bean
     * @return
     */
    @Override
    public JSONObject before(JSONObject jsonObject, Object bean) {

        // The incoming JSON object is modified in place and returned with header_param and body
        // keys added.
        PurchaseBiddingHeadVO purchaseBiddingHeadVO = (PurchaseBiddingHeadVO) bean;
        //1.设置 request请求的header参数
        jsonObject.put("header_param",this.getReqHeaderParam());

        //2.设置入参
        jsonObject.put("body",this.getReqBodyParam(purchaseBiddingHeadVO));

        return jsonObject;
    }

    @Override
    public JSONObject after(JSONObject jsonObject, JSONObject otherJsonObject, Object bean) {
        PurchaseBiddingHeadVO purchaseBiddingHeadVO = (PurchaseBiddingHeadVO) bean;
        // The outer code must equal Integer 200 and the nested result code must equal Integer 0.
        // equals compares boxed values, so a code held as a string or a long does not match, and
        // nothing is updated.
        if(jsonObject.get("code").equals(200)){
            JSONObject result = (JSONObject) jsonObject.get("result");
            if (result.get("code").equals(0)){
                JSONObject data = (JSONObject) result.get("data");
                // version goes through String.valueOf, so a numeric version is stored as text. id
                // is cast directly, so it must already be a string.
                String version = String.valueOf(data.get("version"));
                String id = (String) data.get("id");

                PurchaseBiddingHeadService purchaseBiddingHeadService = SpringContextUtils.getBean(PurchaseBiddingHeadService.class);
                PurchaseBiddingItemService prchaseBiddingItemService = SpringContextUtils.getBean(PurchaseBiddingItemService.class);
                @Valid
                List<PurchaseBiddingItem> purchaseBiddingItemList = purchaseBiddingHeadVO.getPurchaseBiddingItemList();
                PurchaseBiddingItem purchaseBiddingItem = purchaseBiddingItemList.get(0);
                // The fresh head entity gets every same-named property copied from the VO.
                // updateById therefore writes the VO's header values together with the new audit
                // status.
                PurchaseBiddingHead purchaseBiddingHead = new PurchaseBiddingHead();
                BeanUtils.copyProperties(purchaseBiddingHeadVO,purchaseBiddingHead);
                purchaseBiddingHead.setAuditStatus("1");
                // The first item, the one sent in before(), gets audit status "1" and stores the
                // remote id in fbk2 and the version in fbk3.
                purchaseBiddingItem.setAuditStatus("1");
                purchaseBiddingItem.setFbk2(id);
                purchaseBiddingItem.setFbk3(version);
                purchaseBiddingHeadService.updateById(purchaseBiddingHead);
                prchaseBiddingItemService.updateById(purchaseBiddingItem);
            }

        }
        // The result is null whether or not the records were updated.
        return null;
    }

}
