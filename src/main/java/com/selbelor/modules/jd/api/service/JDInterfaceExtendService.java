/*
 * Declares the calls into the JD platform, covering the token, the product pool, product detail,
 * price, stock, area lookups, orders, after-sales return orders and message queues. Most results
 * are raw fastjson JSONObject or JSONArray values rather than typed objects, so callers read
 * fields by key. Product messages and return-order messages each have a read method and a matching
 * delete method that takes a messageId.
 */
package com.selbelor.modules.jd.api.service;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.selbelor.modules.base.api.dto.JDOrderDTO;
import com.selbelor.modules.jd.api.dto.JDApplyDetailDTO;
import com.selbelor.modules.jd.api.dto.JDCloseReturnOrderDto;
import com.selbelor.modules.jd.api.dto.JDGoodsAttributeDTO;
import com.selbelor.modules.jd.api.dto.JDWaybillDTO;
import com.selbelor.modules.jd.api.dto.JD_returnOrder_paramDto;
import com.selbelor.modules.jd.api.dto.JdOrderBriefDTO;
import com.selbelor.modules.jd.api.vo.ProductPoolVO;

import java.util.Date;
import java.util.List;
import java.util.Map;

public interface JDInterfaceExtendService {

    String getJDToken();

    /**
     * Takes pool entries of the same type that listProductPool returns and reduces them to plain
     * product number strings.
     */
    List<String> listProductNo(List<ProductPoolVO> productPoolSkus);

    List<ProductPoolVO> listProductPool();

    JSONObject getProductDetail(String skuId);

    JSONObject getProductImage(String skuId);

    JSONArray getProductState(String skuId);

    Map<String, Boolean> checkForOrder(String skuId,String areaId);

    JSONObject getSellPrice(String skuId);

    JSONArray getSellPriceBatch(String skuId);

    /**
     * Takes the same inputs as getStockFromJd but returns a String-to-String map instead of the
     * raw JSONArray.
     */
    Map<String, String> getStock(String skuId, String areaId);

    JSONArray getStockFromJd(String skuId, String areaId);

    JSONArray JD_RETURNORDER(JD_returnOrder_paramDto returnOrderDto);

    JSONArray JD_CLOSE_RETURNORDER(JDCloseReturnOrderDto closeReturnOrderDto);

    JSONObject getCategory(String categoryId);

    JSONObject submitOrder(JDOrderDTO jdOrderDTO);

    JSONObject confirmOrder(String jdOrderId);

    JSONObject cancelOrder(String jdOrderId,String msg);

    JSONObject searchProduct(Map<String,Object> map);

    JSONArray getMessage();

    void delMessage(String messageId);

    JSONObject listProvince();

    /**
     * listCity takes a province, listDistrict a city and listStreet a district, so an address is
     * walked down one level per call.
     */
    JSONObject listCity(String province);

    JSONObject listDistrict(String city);

    JSONObject listStreet(String district);

    Map<String, Boolean> checkAreaLimit(String provinceId,String cityId,String districtId,String street,String skuId);

    JSONObject orderTrack(String jdOrderId,Integer channel);

    public JSONArray getElecReceiptByJdOrderIds(String jdOrderIds);

    JSONArray getSimilarSku(Long skuId);

    JSONObject selectJdOrder(Long id,String jdOrderId);

    /**
     * 更新运单信息 回写
     */
    JSONObject updateSendInfo(JDWaybillDTO info);

    /**
     * 根据批次Id，调用接口查询详情
     */
    JSONObject getApplyDetailInfo(JDApplyDetailDTO info);

    /**
     * 根据sku批量查询一级，二级，三级分类及品牌，规格，颜色，产地
     */
    JSONArray getGoodsAttributes(JDGoodsAttributeDTO info);

    JSONArray getReturnOrderMessage();

    void delReturnOrderMessage(String messageId);

    /**
     * Reuses the return-order parameter DTO as the input for the after-sales outline query.
     */
    JSONObject JD_GET_AFSOUTLINE(JD_returnOrder_paramDto JDGetAfsOutLineParamDTO);

    /**
     * Returns brief order records for the span between the begin and end dates.
     */
    List<JdOrderBriefDTO> checkNewOrder(Date begin,Date end);
}
