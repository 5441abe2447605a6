/*
 * Order and account helpers for marketplace callbacks: fetch order details from the remote order
 * API through InterfaceUtil, create the buyer's account, persist a platform instance with its
 * linked third-party row, and report the new instance back over MQ. handlerOrderInfo drives that
 * path and calls findThirdPartInstanceByOrderId, getOrderDetail,
 * CreateAccountUtil.creationProcess, checkForOrderId and saveInstance in that order. Instances are
 * keyed by order id. The lookups merge the platform row and third-party row into one
 * ThirdPartyInstanceAndXcVo whose id is the platform instance id. Mappers and utilities are
 * fetched from the Spring context on each call rather than injected, and subclasses such as
 * AuthUserBizBusinessServiceImpl reuse these protected helpers.
 */
package com.selbelor.modules.third.jdyxc.service.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.selbelor.api.dto.BaseCreateAccountDto;
import com.selbelor.common.constant.CommonConstant;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.InterfaceUtil;
import com.selbelor.common.util.MqUtil;
import com.selbelor.common.util.RedisUtil;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.modules.base.api.dto.ConnectorConfigDTO;
import com.selbelor.modules.enterprise.entity.ElsEnterpriseInfo;
import com.selbelor.modules.enterprise.mapper.ElsEnterpriseInfoMapper;
import com.selbelor.modules.system.entity.ThirdAccount;
import com.selbelor.modules.system.mapper.ThirdAccountMapper;
import com.selbelor.modules.third.base.entity.ThirdPartyInstance;
import com.selbelor.modules.third.base.entity.ThirdPartyInstanceXc;
import com.selbelor.modules.third.base.enums.ThirdTypeEnum;
import com.selbelor.modules.third.base.mapper.ThirdPartyInstanceMapper;
import com.selbelor.modules.third.base.mapper.ThirdPartyInstanceXcMapper;
import com.selbelor.modules.third.base.vo.ThirdPartyInstanceAndXcVo;
import com.selbelor.modules.third.jdyxc.service.vo.OrderInstanceCallBackVO;
import com.selbelor.modules.third.jdyxc.util.XcUtil;
import com.selbelor.modules.third.util.CreateAccountUtil;

import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Component;

@Component
public class BizBusinessManager {


    private static final Logger log = LoggerFactory.getLogger(BizBusinessManager.class);

    /**
     * Source type set on the account DTOs built here and in AuthUserBizBusinessServiceImpl.
     */
    public static String EXTERNAL_SYSTEM = "external_system";
    private String CLOUD_MARKET = "rocketmq.xcCallOrder.sendOrder";


    /**
     * 检查用户uid 是否已添加
     * true 可以添加
     * @return
     * @param userId
     */
    protected Boolean checkForUserId(String userId){
        // Any row whose userId equals the given value counts as already added, so true means no
        // account exists yet.
        ThirdAccountMapper thirdAccountMapper = SpringContextUtils.getBean(ThirdAccountMapper.class);
        List<ThirdAccount> accountList = thirdAccountMapper
                .selectList(new LambdaQueryWrapper<ThirdAccount>().eq(ThirdAccount::getUserId, userId));
        if (CollectionUtils.isEmpty(accountList)) {
            return true;
        }
        return false;
    }


    /**
     * 根据云市场返回的实例ID 查询实例详情，包括系统平台实例 和 第三方实例信息
     * @param id 云市场返回到实例Id
     * @return
     */
    protected ThirdPartyInstanceAndXcVo getThirdPartyInstanceAndXcVo(String id){
        ThirdPartyInstanceMapper instanceMapper = SpringContextUtils.getBean(ThirdPartyInstanceMapper.class);
        ThirdPartyInstanceXcMapper instanceXcMapper = SpringContextUtils.getBean(ThirdPartyInstanceXcMapper.class);
        ThirdPartyInstanceAndXcVo thirdPartyInstanceAndXcVo = new ThirdPartyInstanceAndXcVo();
        log.info("BizBusinessManager-->getThirdPartyInstanceAndXcVo id：{}",id);
        // The id is the platform instance id; a missing row throws ELSBootException with a
        // translated message.
        ThirdPartyInstance thirdPartyInstance = instanceMapper.selectById(id);
        if (thirdPartyInstance==null){
            throw  new ELSBootException(I18nUtil.translate("i18n_alert_xMKAcWSMKm_6df691b2","不存在类型，获取失败"));
        }
        // The platform row's thirdId points to its linked third-party row.
        ThirdPartyInstanceXc thirdPartyInstanceXc = instanceXcMapper.selectById(thirdPartyInstance.getThirdId());
        BeanUtils.copyProperties(thirdPartyInstance,thirdPartyInstanceAndXcVo);
        // Copied second, so properties on both rows take the third-party values, id included; the
        // next line restores the platform instance id.
        BeanUtils.copyProperties(thirdPartyInstanceXc,thirdPartyInstanceAndXcVo);
        // 订单实体Id
        thirdPartyInstanceAndXcVo.setId(thirdPartyInstance.getId());
        return thirdPartyInstanceAndXcVo;
    }


    /**
     * 获取订单信息并处理
     * @return
     */
    protected ThirdPartyInstanceAndXcVo handlerOrderInfo(String orderIdEncry, Long orderId) throws Exception {
        log.info("BizBusinessManager-->handlerOrderInfo orderId：{}, orderIdEncry：{}",orderId,orderIdEncry);
        // 判断此orderid  是否已完成  如果已经完成  则不再进行创建
        ThirdPartyInstanceAndXcVo dbXcVO = findThirdPartInstanceByOrderId(orderId.toString());
        if (null!=dbXcVO) return dbXcVO;
        //获取订单详情
        JSONObject orderDetail = getOrderDetail(orderIdEncry);
        //订单信息
        JSONObject orderInfo = orderDetail.getJSONObject("orderInfo");
        //应用信息
        JSONObject appInfo = orderDetail.getJSONObject("appInfo");
        //商城用户信息
        JSONObject buyerInfo = orderDetail.getJSONObject("buyerInfo");
        //购买方企业信息
        JSONObject buyerCompanyInfo = orderDetail.getJSONObject("buyerCompanyInfo");


        // The sections are read without null checks, so a missing orderInfo, appInfo or buyerInfo
        // throws NullPointerException to the caller.
        Integer buyTime = orderInfo.getInteger("buyTime");
        Long paytime = orderInfo.getLong("paytime");
        String appId = appInfo.getString("appId");
        String appName = appInfo.getString("appName");
        String unionId = buyerInfo.getString("unionId");
        String userName = buyerInfo.getString("userName");

        Date date = new Date();
        BaseCreateAccountDto baseCreateAccountDto =new BaseCreateAccountDto();
        // The account key is the numeric order id joined to the buyer's unionId, e.g. order 123
        // and unionId abc give 123-abc.
        baseCreateAccountDto.setUserUuid(orderId.toString() + "-"+ buyerInfo.getString("unionId"));
        baseCreateAccountDto.setPhoneNumber(buyerInfo.getString("phone"));
        baseCreateAccountDto.setSubName(buyerInfo.getString("userName"));
        baseCreateAccountDto.setThirdType(ThirdTypeEnum.THIRD_JD_XC.getValue());
        baseCreateAccountDto.setSourceType(EXTERNAL_SYSTEM);

        // Without a company name the buyer gets a generated one from the Redis counter, e.g. a
        // counter value of 6 gives 星辰云市场_6.
        if (null != buyerCompanyInfo && buyerCompanyInfo.containsKey("companyName")){
            baseCreateAccountDto.setCompanyName(buyerCompanyInfo.getString("companyName"));
        }else {
            baseCreateAccountDto.setCompanyName("星辰云市场_"+ getCompanyNumber());
        }

        // The account is created before the instance is saved, because the returned elsAccount
        // becomes the instance's foreign key.
        String elsAccount = CreateAccountUtil.creationProcess(baseCreateAccountDto);
        ThirdPartyInstanceAndXcVo instanceAndXcVo = new ThirdPartyInstanceAndXcVo();
        // Checked again after account creation. If an instance for the order exists by now,
        // nothing is saved or sent, and the empty vo created above is returned instead of a stored
        // one.
        if (!checkForOrderId(orderId.toString())){
            //保存实例信息
            instanceAndXcVo = saveInstance(elsAccount, orderIdEncry, orderId, orderDetail, buyTime,
                    paytime, appId, appName, unionId, userName, date);

            // The callback carries a fresh id, the new platform instance id, open time now and the
            // computed expiry in epoch milliseconds. It is wrapped as data with level 0 before
            // being sent over MQ.
            OrderInstanceCallBackVO callBackVO = new OrderInstanceCallBackVO();
            callBackVO.setId(IdWorker.getIdStr());
            callBackVO.setOrderIdEncry(orderIdEncry);
            callBackVO.setInstanceId(Long.valueOf(instanceAndXcVo.getId()));
            callBackVO.setServiceOpenTime(date.getTime());
            callBackVO.setServiceExpireTime(instanceAndXcVo.getInstanceExpireTime().getTime());
            callBackVO.setPushNumber(Double.valueOf("0"));
            callBackVO.setElsAccount("100000");
            JSONObject o = new JSONObject();
            o.put("data",callBackVO);
            o.put("level",0);
            MqUtil.sendOrderInstanceCallBack(o.toJSONString());


        }


        return instanceAndXcVo;


    }



    /**
     *  根据userUuid 订单Id
     */
     protected ThirdAccount getThirdRelationElsAccount(String orderId){
        // Matches with LIKE, so any account whose thirdUserUuid contains the order id qualifies,
        // which covers the orderId-uid keys; only the first row returned is used, and null means
        // none.
        ThirdAccountMapper thirdAccountMapper = SpringContextUtils.getBean(ThirdAccountMapper.class);
        List<ThirdAccount> thirdAccountList = thirdAccountMapper
                .selectList(new LambdaQueryWrapper<ThirdAccount>().like(ThirdAccount::getThirdUserUuid, orderId));
        if (CollectionUtils.isNotEmpty(thirdAccountList)) {
            return thirdAccountList.get(0);
        }
        return null;
    }

    /**
     * 根据第三方实例 查询基础信息
     * @param orderId
     * @return
     */
     protected ElsEnterpriseInfo getElsEnterpriseInfo(String orderId){
        // Goes from order id to instance to enterprise: null when no instance has this order id,
        // otherwise the enterprise found by the instance's elsAccount.
        ThirdPartyInstanceAndXcVo thirdPartyInstanceAndXcVo = findThirdPartInstanceByOrderId(orderId);
        if (null==thirdPartyInstanceAndXcVo) return null;
        ElsEnterpriseInfoMapper enterpriseInfoMapper = SpringContextUtils.getBean(ElsEnterpriseInfoMapper.class);
        return enterpriseInfoMapper.getByElsAccount(thirdPartyInstanceAndXcVo.getElsAccount());

    }


    /**
     * 保存第三方实例信息
     * @param elsAccount
     * @param orderIdEncry
     * @param orderId
     * @param orderDetail
     * @param buyTime
     * @param paytime
     * @param appId
     * @param appName
     * @param unionId
     * @param userName
     * @param date
     * @return
     */
    protected ThirdPartyInstanceAndXcVo saveInstance(String elsAccount, String orderIdEncry, Long orderId, JSONObject orderDetail, Integer buyTime, Long paytime, String appId, String appName, String unionId, String userName, Date date) {
        ThirdPartyInstanceMapper instanceMapper = SpringContextUtils.getBean(ThirdPartyInstanceMapper.class);
        ThirdPartyInstanceXcMapper instanceXcMapper = SpringContextUtils.getBean(ThirdPartyInstanceXcMapper.class);

        log.info("BizBusiness-->handlerOrderInfo【show】input 【orderIdEncry:{}、orderId:{}、detail:{}、buyTime:{}、paytime:{}、appId:{}、appName:{}、unionId:{}、userName:{}】",orderIdEncry,orderId, JSONObject.toJSONString(orderDetail),buyTime,paytime,appId, appName, unionId, userName);

        // orderInfo is dereferenced directly, so the detail must contain it.
        String orderNumber = orderDetail.getJSONObject("orderInfo").getString("orderNumber");

        // Each section of the detail is stored as its JSON text. The trial flag is set to yes, the
        // unit is months, and the expiry is the given date plus buyTime months, so a null paytime
        // or buyTime throws while unboxing.
        ThirdPartyInstanceAndXcVo instanceVO = new ThirdPartyInstanceAndXcVo();
        // 加密订单Id
        instanceVO.setOrderIdEncry(orderIdEncry);
        //关联外键
        instanceVO.setElsAccount(elsAccount);
        //订单编号
        instanceVO.setOrderNumber(orderNumber);
        //支付时间
        instanceVO.setPayTime(new Date(paytime));
        //订单信息
        instanceVO.setOrderInfo(getString(orderDetail.getJSONObject("orderInfo")));
        //应用信息
        instanceVO.setAppInfo(getString(orderDetail.getJSONObject("appInfo")));
        //增值服务信息，可能为null
        instanceVO.setServiceInfo(getString(orderDetail.getJSONObject("serviceInfo")));
        //第三方服务商信息
        instanceVO.setSupplierInfo(getString(orderDetail.getJSONObject("supplierInfo")));
        //用户预留的联系信息
        instanceVO.setContactInfo(getString(orderDetail.getJSONArray("contactInfoList")));
        //环境配置信息
        instanceVO.setProductEnvtInfo(getString(orderDetail.getJSONObject("productEnvtInfo")));
        //用户信息
        instanceVO.setBuyerInfo(getString(orderDetail.getJSONObject("buyerInfo")));
        //企业信息
        instanceVO.setBuyerCompanyInfo(getString(orderDetail.getJSONObject("buyerCompanyInfo")));
        //商品摘要信息，例如：区域、集群ID、集群名称等内容
        instanceVO.setOrderItemSummaryInfo(getString(orderDetail.getJSONObject("orderItemSummaryInfoDTO")));
        //api调用次数
        instanceVO.setApiQuoteInfo(getString(orderDetail.getJSONArray("apiQuoteInfoDTOList")));
        //购买的分组
        instanceVO.setBuyGroups(getString(orderDetail.getJSONObject("buyGroups")));
        //分组梯度的单价
        instanceVO.setGroupGrads(getString(orderDetail.getJSONObject("groupGrads")));
        //模型信息
        instanceVO.setModelInfos(getString(orderDetail.getJSONObject("modelInfos")));
        //功能信息
        instanceVO.setBuyFeatures(getString(orderDetail.getJSONObject("buyFeatures")));
        //购买的服务
        instanceVO.setBuyServices(getString(orderDetail.getJSONObject("buyServices")));
        //支付信息
        instanceVO.setOrderPaymentItemList(getString(orderDetail.getJSONArray("orderPaymentItemList")));
        //机构信息
        instanceVO.setInstitutionInfo(getString(orderDetail.getJSONObject("institutionInfo")));
        //销售信息
        instanceVO.setSalesInfo(getString(orderDetail.getJSONObject("salesInfo")));
        //订单ID
        instanceVO.setOrderId(orderId.toString());
        //商城用户Id
        instanceVO.setAccountId(unionId);
        //商城用户名称
        instanceVO.setAccountName(userName);
        //商品id
        instanceVO.setProductId(appId);
        //商品名称
        instanceVO.setProductName(appName);
        // 是否试用
        instanceVO.setTrial(CommonConstant.STATUS_YES);
        //购买时长
        instanceVO.setTimeSpan(buyTime);
        //m:按月购买
        instanceVO.setTimeUnit("m");
        //服务过期时间
        instanceVO.setInstanceExpireTime(getInstanceExpireTime(date, buyTime));
        // New instances start with status no and notice state 1; updateNoticeState is the method
        // that changes the notice state.
        instanceVO.setStatus(CommonConstant.STATUS_NO);
        //消息通知状态
        instanceVO.setNoticeState("1");
        ThirdPartyInstance thirdPartyInstance = new ThirdPartyInstance();
        ThirdPartyInstanceXc instanceXc = new ThirdPartyInstanceXc();
        // The same vo fills both entities, each taking the properties whose names it shares with
        // the vo.
        BeanUtils.copyProperties(instanceVO,thirdPartyInstance);
        BeanUtils.copyProperties(instanceVO,instanceXc);
        thirdPartyInstance.setDeleted(CommonConstant.STATUS_NO);
        thirdPartyInstance.setStatus(CommonConstant.STATUS_NO);
        // 保存到三方系统实例
        instanceXcMapper.insert(instanceXc);
        thirdPartyInstance.setThirdType(ThirdTypeEnum.THIRD_JD_XC.getValue());
        thirdPartyInstance.setThirdId(instanceXc.getId());
        instanceMapper.insert(thirdPartyInstance);
        // 回填平台实例id
        instanceVO.setId(thirdPartyInstance.getId());
        return instanceVO;
    }


    public JSONObject getOrderDetail(String orderIdEncry) {
        // The connector configuration and the interface call use the fixed account 100000, not the
        // buyer's account.
        String elsAccount = "100000";
        // 星辰云 接口
        ConnectorConfigDTO connectorConfig = XcUtil.getConnectorConfigDto(elsAccount);
        //请求 URL 链接参数
        JSONObject urlParam = new JSONObject();
        // 加密订单Id
        urlParam.put("orderIdEncry", orderIdEncry);
        JSONObject params = new JSONObject();
        // 登录账号
        params.put("bus_account", elsAccount);
        // 接口编码
        params.put("srm_interface_code", "getXCYOrderDetail");

        params.put("url_param", urlParam);

        // The URL parameters are turned into a Map through a JSON round trip and passed with the
        // API path and GET to build the request header.
        JSONObject headerParam = XcUtil.buildHeader("/amkapi/order/orderDetail", "GET", JSON.parseObject(urlParam.toJSONString(), Map.class), connectorConfig);
        params.put("header_param", headerParam);

        InterfaceUtil interfaceUtil = SpringContextUtils.getBean(InterfaceUtil.class);
        JSONObject result = interfaceUtil.callInterface(elsAccount, "", params, new JSONObject());

        // A response without a success flag throws NullPointerException on unboxing; false throws
        // ELSBootException carrying the whole response.
        if (!result.getBoolean("success")) {
            log.error("接口请求出错 {}", result.toJSONString());
            throw new ELSBootException("接口请求出错：" + result.toJSONString());
        }
        // This unwrapped result is what handlerOrderInfo reads orderInfo, appInfo, buyerInfo and
        // buyerCompanyInfo from.
        return XcUtil.getResultV2(result);
    }


    public JSONObject getOrderList() {
        String elsAccount = "100000";
        // 星辰云 接口
        ConnectorConfigDTO connectorConfig = XcUtil.getConnectorConfigDto(elsAccount);

        JSONObject params = new JSONObject();
        // 登录账号
        params.put("bus_account", elsAccount);
        // 接口编码
        params.put("srm_interface_code", "getXCYOrderList");


        // Same call pattern as getOrderDetail but with no URL parameters, so a null parameter map
        // goes into the header building.
        JSONObject headerParam = XcUtil.buildHeader("/amkapi/supplier/orderList", "GET", null, connectorConfig);
        params.put("header_param", headerParam);

        InterfaceUtil interfaceUtil = SpringContextUtils.getBean(InterfaceUtil.class);
        JSONObject result = interfaceUtil.callInterface(elsAccount, "", params, new JSONObject());

        if (!result.getBoolean("success")) {
            log.error("接口请求出错 {}", result.toJSONString());
            throw new ELSBootException("接口请求出错：" + result.toJSONString());
        }
        return XcUtil.getResultV2(result);
    }



    /**
     * Serializes one section of the order detail to text for storage; a section absent from the
     * detail arrives here as null.
     */
    protected String getString(JSONObject jsonObject) {
        return JSONObject.toJSONString(jsonObject);
    }

    protected String getString(JSONArray jsonObject) {
        return JSONObject.toJSONString(jsonObject);
    }

    /**
     * Adds whole months with Calendar, which clamps the day of month, e.g. the 31st plus one month
     * becomes the last day of a 30-day month. A buyTime of 12 gives the same day one year later,
     * and a null timeSpan throws on unboxing.
     */
    protected Date getInstanceExpireTime(Date date, Integer timeSpan) {
        Calendar cal = Calendar.getInstance(); //得到日历
        cal.setTime(date);//把给定时间赋给日历
        cal.add(Calendar.MONTH, timeSpan);  //月份加
        return cal.getTime();
    }


    /**
     * Keeps a running number in the Redis key xc_company_number. When the key is absent, 1 is
     * stored and returned. Otherwise the stored value is cast to Integer, incremented and written
     * back, e.g. 5 becomes 6 and 6 is returned.
     */
    protected String getCompanyNumber(){
        RedisUtil redisUtil = SpringContextUtils.getBean(RedisUtil.class);
        String result = "1";
        if (redisUtil.hasKey("xc_company_number")){
            Integer count = (Integer)redisUtil.get("xc_company_number");
            count++;
            redisUtil.set("xc_company_number",count);
            return count.toString();
        }else{
            redisUtil.set("xc_company_number",1);
            return  result;
        }

    }

    /**
     * 根据orderId 查询实例详情，包括系统平台实例 和 第三方实例信息
     * @param orderId
     * @return
     */
    public ThirdPartyInstanceAndXcVo findThirdPartInstanceByOrderId(String orderId){
        ThirdPartyInstanceXcMapper instanceXcMapper = SpringContextUtils.getBean(ThirdPartyInstanceXcMapper.class);
        ThirdPartyInstanceAndXcVo thirdPartyInstanceAndXcVo = new ThirdPartyInstanceAndXcVo();
        ThirdPartyInstanceMapper instanceMapper = SpringContextUtils.getBean(ThirdPartyInstanceMapper.class);
        // Assumes at most one platform instance per order id; no match returns null.
        ThirdPartyInstance thirdPartyInstance =  instanceMapper.selectOne(new LambdaQueryWrapper<ThirdPartyInstance>()
                .eq(ThirdPartyInstance::getOrderId,orderId));
        if (null==thirdPartyInstance){
            return null;
        }
        ThirdPartyInstanceXc thirdPartyInstanceXc = instanceXcMapper.selectById(thirdPartyInstance.getThirdId());
        BeanUtils.copyProperties(thirdPartyInstance,thirdPartyInstanceAndXcVo);
        // As in getThirdPartyInstanceAndXcVo, third-party values win on shared properties and the
        // id is then reset to the platform instance id.
        BeanUtils.copyProperties(thirdPartyInstanceXc,thirdPartyInstanceAndXcVo);
        // 订单实体Id
        thirdPartyInstanceAndXcVo.setId(thirdPartyInstance.getId());
        return thirdPartyInstanceAndXcVo;
    }


    /**
     * Unlike checkForUserId, true here means a record already exists for the order id.
     */
    public boolean checkForOrderId(String orderId){
        ThirdPartyInstanceMapper instanceMapper = SpringContextUtils.getBean(ThirdPartyInstanceMapper.class);
        List<ThirdPartyInstance> thirdPartyInstances = instanceMapper.selectList(new LambdaQueryWrapper<ThirdPartyInstance>()
                .eq(ThirdPartyInstance::getOrderId, orderId));
        if (CollectionUtils.isNotEmpty(thirdPartyInstances)) {
            return true;
        }
        return false;
    }

    /**
     *  更新该订单的消息通知状态
     * @param id  实例id
     * @param state   消息通知状态
     */
    public void updateNoticeState(String id,String state){
        // Only the id and notice state are set on the entity passed to updateById.
        ThirdPartyInstance partyInstance = new ThirdPartyInstance();
        partyInstance.setId(id);
        partyInstance.setNoticeState(state);
        ThirdPartyInstanceMapper instanceMapper = SpringContextUtils.getBean(ThirdPartyInstanceMapper.class);
        instanceMapper.updateById(partyInstance);
    }



}
