/*
 * Pulls changed price records from SAP through the SRM interface, replaces the matching local
 * price records, and then creates or updates material source entries for the same rows. execute
 * builds the request window from the last stored execution time and rejects an SAP error reply. It
 * then deletes existing records by source number and normalizes each returned row. Only rows with
 * a known supplier, a positive net price and both dates are saved, in one batch. The stored
 * execution time is then moved forward so the next run asks only for later changes, and
 * createMaterialSource runs last on every returned row.
 */
package com.selbelor.modules.price.job;

import cn.hutool.core.text.CharSequenceUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.baomidou.mybatisplus.core.toolkit.StringUtils;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.selbelor.common.api.service.JobRpcService;
import com.selbelor.common.constant.CommonConstant;
import com.selbelor.common.enumerate.AuditStatusEnum;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.ListColumnQueryBuilder;
import com.selbelor.modules.base.api.dto.TemplateHeadDTO;
import com.selbelor.modules.material.api.enumerate.MaterialSourceStatusEnum;
import com.selbelor.modules.material.entity.PurchaseMaterialSource;
import com.selbelor.modules.material.enumerate.MaterialSourceTypeEnum;
import com.selbelor.modules.material.mapper.PurchaseMaterialSourceMapper;
import com.selbelor.modules.material.service.PurchaseMaterialSourceService;
import com.selbelor.modules.order.api.service.QuartzJobRpcService;
import com.selbelor.modules.price.enumerate.MaterialCreateSourceTypeEnum;
import com.selbelor.modules.price.enumerate.PriceStatusEnum;
import com.selbelor.modules.price.mapper.PurchaseInformationRecordsMapper;
import com.selbelor.modules.price.vo.PurchaseInformationRecordsSAPVO;
import com.selbelor.modules.supplier.entity.SupplierMasterData;
import com.selbelor.modules.supplier.mapper.SupplierMasterDataMapper;
import com.selbelor.modules.system.entity.ElsTax;
import com.selbelor.modules.system.enums.SrmInterfaceCodeEnum;
import com.selbelor.modules.system.service.CodeGeneratorService;
import com.selbelor.modules.system.service.ElsTaxService;
import com.selbelor.modules.system.util.SrmCallInterfaceUtil;
import com.selbelor.modules.system.vo.ReturnSRMBaseVO;
import com.selbelor.modules.system.vo.SRMRequestBaseVO;
import com.selbelor.modules.template.entity.TemplateHead;
import com.selbelor.modules.template.service.TemplateHeadService;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("pullPriceJob")
public class PullPriceJob implements JobRpcService {
    private static final Logger log = LoggerFactory.getLogger(PullPriceJob.class);
    private static final Logger logger = LoggerFactory.getLogger(PullPriceJob.class);

    @Resource
    private PurchaseInformationRecordsMapper purchaseInformationRecordsMapper;
    @Resource
    private PurchaseMaterialSourceMapper purchaseMaterialSourceMapper;
    @Resource
    private SupplierMasterDataMapper supplierMasterDataMapper;
    @Autowired
    private ElsTaxService elsTaxService;
    @Autowired
    private CodeGeneratorService codeGeneratorService;
    @Autowired
    private InvokeBaseRpcService invokeBaseRpcService;
    @Autowired
    private SrmCallInterfaceUtil srmCallInterfaceUtil;
    @Autowired
    private PurchaseMaterialSourceService purchaseMaterialSourceService;
    @Resource
    private TemplateHeadService templateHeadService;
    @Resource
    private QuartzJobRpcService quartzJobRpcService;
    @Override
    public void execute(String s) {
        logger.info("sys price  start ----------------");
        // Null on the first run; toJson and the end of execute both treat null as midnight today.
        Date lastExecutionTime = quartzJobRpcService.findByJobNameKey("pullPriceJob");
        //本次查询开始时间
        Date queryStartTime = new Date();
        //调用SAP接口拉取价格
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        SimpleDateFormat sdft = new SimpleDateFormat("HH:mm:ss");
        ReturnSRMBaseVO returnSRMBaseVO = this.callSAPInterFace(SrmInterfaceCodeEnum.PULL_PRICE_SAP.getValue(),
                this.toJson(lastExecutionTime,sdf,sdft));
        String data = returnSRMBaseVO.getData();
        JSONObject returnMap = JSON.parseObject(data);
        String e_type = returnMap.getString("E_TYPE");
        // An error reply aborts the run before any delete or save, and the stored execution time
        // is left unchanged.
        if ("E".equals(e_type)) {
            logger.error("定时任务价格主数据同步失败:{}", returnMap.getString("E_MESSAGE"));
            throw new ELSBootException("定时任务价格主数据" + returnMap.getString("E_MESSAGE"));
        }
        String elsAccount = JSONObject.parseObject(s).getString("elsAccount");
        // Resolved before any database change, so a blank account or a missing price template
        // stops the run with nothing deleted.
        TemplateHead templateHead = this.getTemplateHead(elsAccount);
        //解析返回值并入库
        String et_eina = returnMap.getString("ET_EINA");
        List<PurchaseInformationRecordsSAPVO> list = JSONArray.parseArray(et_eina, PurchaseInformationRecordsSAPVO.class);
        // 按来源编号删除价格记录表中已存在的数据
        Set<String> InfoNumberSet = list.stream().map(PurchaseInformationRecordsSAPVO::getSourceNumber).collect(Collectors.toSet());
        purchaseInformationRecordsMapper.deleteByInfoNumber(InfoNumberSet);

        List<PurchaseInformationRecordsSAPVO> informationRecordsSAPVOList = new ArrayList<>();
        list.forEach(var ->{
            var.setInfoRecordNumber(codeGeneratorService.getNextCode("srmPriceNumber", ""));
            var.setSourceType("SAP");
            // SAP marks deleted rows with "X"; any other value is stored as not deleted ("0").
            if (var.getDeleted().equals("X")){
                var.setDeleted("1");
            }else{
                var.setDeleted("0");
            }
            // Strips leading zeros, e.g. "0000012345" becomes "12345"; an all-zero code becomes
            // empty.
            var.setSupplierCode(var.getSupplierCode().replaceAll("^0*",""));
            log.info("当前物料编码var.getMaterialNumber()："+var.getMaterialNumber());
            var.setMaterialNumber(var.getMaterialNumber().replaceAll("^0*",""));
            // Joined with fbk30 and split back on "_" further down, e.g. "1000" and "North" give
            // "1000_North", then "1000". A factory code that itself contains "_" keeps only its
            // part before the first "_".
            var.setFactory(var.getFactory() +"_" + var.getFbk30());
            var.setId(IdWorker.getIdStr());
            var.setElsAccount(elsAccount);
            var.setCreateBy("interface");
            var.setUpdateBy("interface");
            var.setCreateTime(new Date());
            var.setAuditStatus(AuditStatusEnum.AUDIT_FINISH.getValue());
            var.setRecordStatus(PriceStatusEnum.EFFECTIVE.getValue());
            var.setUpdateTime(new Date());
            var.setTemplateAccount(templateHead.getElsAccount());
            var.setTemplateNumber(templateHead.getTemplateNumber());
            var.setTemplateVersion(templateHead.getTemplateVersion());
            var.setTemplateName(templateHead.getTemplateName());
            var.setFactory(var.getFactory().split("_")[0]);
            // Converts a price per 1, 10, 100, 1000 or 10000 units into a price per unit, e.g.
            // 250.00 with unit "100" gives 2.5. Dividing by a power of ten always ends, so the
            // exact divide cannot throw. Any other unit leaves the price unchanged.
            if (StringUtils.isNotBlank(var.getPriceUnit()) && ("1".equals(var.getPriceUnit()) || "10".equals(var.getPriceUnit()) ||"100".equals(var.getPriceUnit())
                    || "1000".equals(var.getPriceUnit()) || "10000".equals(var.getPriceUnit()))){
                var.setPrice(var.getPrice().divide(new BigDecimal(var.getPriceUnit()).setScale(6, RoundingMode.HALF_UP)));
            }
            if (StringUtils.isNotBlank(var.getTaxCode())){
                ElsTax oneElsTaxByCode = elsTaxService.getOneElsTaxByCode(elsAccount, var.getTaxCode());
                var.setTaxRate(oneElsTaxByCode.getTaxRate() + "");
                // Net price = gross / (1 + whole-number rate / 100), at scale 6 with rounding mode
                // 4 (half up). Example: 113 at rate 13 gives 113 / 1.13 = 100.000000. intValue
                // drops any fraction of the rate, so 13.5 is treated as 13.
                BigDecimal netPrice = var.getPrice().divide((BigDecimal.ONE.add(new BigDecimal(oneElsTaxByCode.getTaxRate().intValue()).divide(new BigDecimal(100)))), 6, 4);
                var.setNetPrice(netPrice);
            }
            // 查供应商
            LambdaQueryWrapper<SupplierMasterData> lambdaQueryWrapper = new LambdaQueryWrapper<>();
            // Matches the stripped supplier code and takes the first row only.
            lambdaQueryWrapper.eq(SupplierMasterData::getSupplierCode, var.getSupplierCode().replaceAll("^0*",""))
                    .last("limit 1");
            SupplierMasterData supplierMasterData = supplierMasterDataMapper.selectOne(lambdaQueryWrapper);
            // The return ends this row only. A row is kept only with a supplier, a net price
            // strictly above zero (compareTo is 1) and both dates.
            if (Objects.isNull(supplierMasterData) || !(var.getNetPrice().compareTo(BigDecimal.ZERO) == 1) || Objects.isNull(var.getEffectiveDate()) || Objects.isNull(var.getExpiryDate())){
                return;
            }
            var.setToElsAccount(supplierMasterData.getToElsAccount());
            var.setSupplierName(supplierMasterData.getSupplierName());
            informationRecordsSAPVOList.add(var);
        });
        //保存价格记录 (only the rows that passed the checks above)
        purchaseInformationRecordsMapper.replaceAllPriceRecord(informationRecordsSAPVOList);
        // The next window starts at this run's query start time. On the first run it is set to
        // midnight today.
        if (null != lastExecutionTime) {
            quartzJobRpcService.updateByJobNameKey("pullPriceJob",queryStartTime);
        }else{
            Date date1 = null;
            try {
                // Midnight today, built by formatting today's date and appending 00:00:00. It
                // matches the window toJson uses when no time is stored.
                date1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(sdf.format(new Date()) + " 00:00:00");
            } catch (ParseException e) {
                throw new RuntimeException(e);
            }
            quartzJobRpcService.updateByJobNameKey("pullPriceJob", date1);
        }
        logger.info("定时任务同步价格主数据成功");
        logger.info("开始创建物料货源清单----start-------");
        // Gets the full returned list, not only the saved rows. Rows dropped above still carry the
        // normalized codes and factory, but no supplier name or target account.
        createMaterialSource(list);
        logger.info("开始创建物料货源清单----end-------");
    }
    /**
     * Each row is checked against the database, not against sourceList. Two new rows with the same
     * key in one batch therefore both become new entries, while rows that already exist only get
     * their dates updated.
     */
    private void createMaterialSource(List<PurchaseInformationRecordsSAPVO> list) {
        List<PurchaseMaterialSource> sourceList = new ArrayList<>();
        // The first default "materialSource" template is used for every new entry, so at least one
        // must exist when any row is new.
        List<TemplateHeadDTO> templateList = invokeBaseRpcService.getDefaultTemplateByType("materialSource");
        for (PurchaseInformationRecordsSAPVO records : list) {
            LambdaQueryWrapper<PurchaseMaterialSource> wrapper = Wrappers.lambdaQuery();
            // Match key: material number, factory, purchase org and supplier code, which is stored
            // in fbk3.
            ListColumnQueryBuilder.lambdaWrapperEqOrNullBuilder(wrapper, PurchaseMaterialSource::getMaterialNumber, records.getMaterialNumber());
            ListColumnQueryBuilder.lambdaWrapperEqOrNullBuilder(wrapper, PurchaseMaterialSource::getFactory, records.getFactory());
            ListColumnQueryBuilder.lambdaWrapperEqOrNullBuilder(wrapper, PurchaseMaterialSource::getPurchaseOrg, records.getPurchaseOrg());
            ListColumnQueryBuilder.lambdaWrapperEqOrNullBuilder(wrapper, PurchaseMaterialSource::getFbk3, records.getSupplierCode());
            List<PurchaseMaterialSource> materialSourcesList = purchaseMaterialSourceService.list(wrapper);
            if (materialSourcesList.size() > 0) {
                // Only the effective and expiry dates are set on this entity, and the update
                // applies to every row the wrapper matches.
                PurchaseMaterialSource source = new PurchaseMaterialSource();
                source.setEffectiveDate(records.getEffectiveDate());
                source.setExpiryDate(records.getExpiryDate());
                purchaseMaterialSourceService.update(source, wrapper);
            } else {
                PurchaseMaterialSource source = new PurchaseMaterialSource();
                // Copies same-named properties from the price row first; the setters below then
                // override or add fields.
                BeanUtils.copyProperties(records, source);
                source.setTemplateNumber(templateList.get(0).getTemplateNumber());
                source.setTemplateName(templateList.get(0).getTemplateName());
                source.setTemplateVersion(templateList.get(0).getTemplateVersion().toString());
                source.setTemplateAccount(templateList.get(0).getElsAccount());
                source.setToElsDesc(records.getSupplierName());
                // The source is passed to the code generator after its template fields are set.
                source.setSourceId(invokeBaseRpcService.getNextCode("materialSourceNumber", source));
                source.setMaterialDesc(records.getMaterialName());
                source.setFbk2(records.getPurchaseUnit());
                source.setFbk3(records.getSupplierCode());
                source.setId(IdWorker.getIdStr());
                source.setDeleted(CommonConstant.DEL_FLAG_0);
                source.setSourceSystem("SAP");
                source.setMaterialSourceType(MaterialSourceTypeEnum.MATERIAL.getValue());
                source.setCreateTime(new Date());
                source.setUpdateTime(new Date());
                source.setFlowId(null);
                source.setFactory(records.getFactory());
                // fbk30 from SAP holds the factory name, also used briefly in the factory join
                // above.
                source.setFactoryName(records.getFbk30());
                source.setAuditStatus(AuditStatusEnum.AUDIT_FINISH.getValue());
                source.setStatus(MaterialSourceStatusEnum.EFFECTIVE.getValue());
                source.setSourceType(MaterialCreateSourceTypeEnum.PRICE.getValue());
                sourceList.add(source);
            }
        }
        // New entries are saved in one batch after the loop; updates were already applied one by
        // one.
        purchaseMaterialSourceMapper.replaceAllMaterialSource(sourceList);
    }

    /**
     * Builds the SAP request: four table entries that carry only their names, plus I_DATUM and
     * I_UTIME as the window start. Example: a stored time of 2:05:09 PM gives I_UTIME "14:05:09".
     */
    private String toJson(Date lastExecutionTime, SimpleDateFormat sdf, SimpleDateFormat sdft) {

        Map<String, Object> all = new HashMap<>();
        Map<String,Object> IT_WERKS = new HashMap<>();
        IT_WERKS.put("tableName","IT_WERKS");
        Map<String,Object> ET_EINA = new HashMap<>();
        ET_EINA.put("tableName","ET_EINA");
        Map<String,Object> IT_LIFNR = new HashMap<>();
        IT_LIFNR.put("tableName","IT_LIFNR");
        Map<String,Object> parameterList = new HashMap<>();
        if (null != lastExecutionTime) {
            parameterList.put("I_DATUM",sdf.format(lastExecutionTime));
            parameterList.put("I_UTIME",sdft.format(lastExecutionTime));
        }else{
            parameterList.put("I_DATUM",sdf.format(new Date()));
            parameterList.put("I_UTIME","00:00:00");
        }
        Map<String,Object> IT_MATNR = new HashMap<>();
        IT_MATNR.put("tableName","IT_MATNR");

        all.put("IT_WERKS",IT_WERKS);
        all.put("ET_EINA",ET_EINA);
        all.put("IT_LIFNR",IT_LIFNR);
        all.put("parameterList",parameterList);
        all.put("IT_MATNR",IT_MATNR);

        return JSON.toJSONString(all);
    }
    /**
     * Takes the first "price" template for the account and throws if the account is blank or it
     * has no such template.
     */
    private TemplateHead getTemplateHead(String elsAccount) {
        if (CharSequenceUtil.isBlank(elsAccount)) {
            throw new ELSBootException(I18nUtil.translate("", "用户凭证为空！"));
        }
        List<TemplateHead> list = templateHeadService.getAllByAccountAndType(elsAccount, "price");
        if (list.isEmpty()) {
            throw new ELSBootException(I18nUtil.translate("",  "未配置业务模板！请联系管理员"));
        }
        return list.get(0);
    }
    /**
     * The request always carries the fixed account "100000", not the job's elsAccount.
     */
    private ReturnSRMBaseVO callSAPInterFace(String businessType, String json) {
        SRMRequestBaseVO baseVO = new SRMRequestBaseVO();
        baseVO.setElsAccount("100000");
        baseVO.setBusinessType(businessType);
        baseVO.setData(json);
        return srmCallInterfaceUtil.srmCallInterface(baseVO);
    }
}
