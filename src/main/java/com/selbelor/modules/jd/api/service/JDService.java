package com.selbelor.modules.jd.api.service;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.selbelor.modules.jd.api.dto.JDApplyDetailDTO;
import com.selbelor.modules.jd.api.dto.JDGoodsAttributeDTO;
import com.selbelor.modules.jd.api.dto.JDProductDTO;
import com.selbelor.modules.jd.api.dto.JDWaybillDTO;
import com.selbelor.modules.jd.api.vo.JDMallVO;
import com.selbelor.modules.jd.api.vo.JDSearchVO;

import java.util.List;
import java.util.Map;

/**
 * Business-level JD operations that sync data into local storage and answer mall and search
 * queries.
 */
public interface JDService {

    /**
     * 根据京东库存池的商品编码,更新商品详情，属性
     */
    void synJDProduct();

    /**
     * 查询京东库存池中的商品编号
     */
    List<String> listProductNo();

    /**
     * 查询商品详情并保存
     * @param skuId 京东SKU ID
     */
    void saveProduct(String skuId);

    /**
     * 更新商品的图片
     * 根据京东的skuID
     * @param skuId 京东SKU ID
     */
    JSONObject updateProductImage(String skuId);

    /**
     * 同步所有地区信息
     */
    void synAddress();

    /**
     * 同步京东推送的商品变动情况
     */
    void synMessage();

    /**
     * 同步售后变动消息的定时任务
     */
    void synReturnOrderMessageJob();

    /**
     * 搜索商品
     * @param jdSearchVO 搜索条件
     * @param pageNo 页码
     * @param pageSize 每页条数
     */
    IPage<JDProductDTO> search(JDSearchVO jdSearchVO, int pageNo, int pageSize);

    /**
     * 商城页面显示数据查询
     */
    JDMallVO searchJdMall(JDSearchVO jdSearchVO, int pageNo, int pageSize);

    /**
     * 查询该区域是否可以下单，不考虑库存
     * @param areaId 区域
     */
    Map<String, Boolean> checkForOrder(String skuIds,String areaId);


    /**
     * 检测地址是否支持配送
     * @param provinceId 一级地址
     * @param cityId 二级地址
     * @param districtId 三级地址
     */
    Map<String,Boolean> checkAreaLimit(String provinceId,String cityId,String districtId,String street,String skuId);

    /**
     * 订单跟踪
     */
    JSONObject orderTrack(String jdOrderId,int channel);

    /**
     * 申请下载电子配送凭证
     * @param jdOrderIds  订单列表用逗号分隔
     */
    JSONArray getElecReceiptByJdOrderIds(String jdOrderIds);

    /**
     * 同步商品价格
     */
    String refreshJdSkuPrice(List<String> ids);

    /**
     * 同步商品价格
     */
    String refreshJdSkuPriceByGoodsNumber(String goodsNumber);

    /**
     * Takes the SKU as a Long, while most other calls here take it as a String.
     */
    JSONArray getSimilarSku(Long skuId);

    /**
     * Either the local id or the JD order id may identify the order.
     */
    JSONObject selectJdOrder(Long id, String jdOrderId);

    /**
     * 获取商品详情信息
     */
    JSONObject getDetail(String skuId);

    /**
     * 获取商品的库存信息
     */
    JSONObject getStock(String skuId,int num);

    /**
     * Writes waybill details back and returns the raw response.
     */
    JSONObject updateSendInfo(JDWaybillDTO info);

    /**
     * Looks up details by the batch id carried in the DTO.
     */
    JSONObject getApplyDetailInfo(JDApplyDetailDTO info);

    /**
     * 根据sku批量查询一级，二级，三级分类及品牌，规格，颜色，产地
     */
    JSONArray getGoodsAttributes(JDGoodsAttributeDTO info);

    /**
     * 逆向同步接口
     * 1.查询售后单逆向物流
     * 2.生成售后单
     */
    void queryAfSoutlineAndCreateReturnOrder(String jdOrderId,String applyId,String returnOrderId);
}
